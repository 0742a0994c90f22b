/*
 * Exposes a local boolean flag through Rx types. Saving writes true and removing writes false, so
 * after removal the flag reads back as false.
 */
package com.lanvonor.data.mission

import com.lanvonor.domain.mission.MissionCompleteFlagRepository
import io.reactivex.Completable
import io.reactivex.Single

class MissionCompleteFlagRepositoryImpl(
    private val store: MissionsCompleteFlagLocalDataStore
) : MissionCompleteFlagRepository {

    /**
     * Completable.create defers the write until subscription; nothing is stored if the result is
     * never subscribed.
     */
    override fun saveMissionCompleteFlag(): Completable =
        Completable.create { emitter ->
            store.saveMissionsCompleteFlag(true)
            emitter.onComplete()
        }

    override fun getMissionCompleteFlag(): Single<Boolean> =
        Single.just(store.getMissionsCompleteFlag())

    override fun removeMissionCompleteFlag(): Completable =
        Completable.create { emitter ->
            store.saveMissionsCompleteFlag(false)
            emitter.onComplete()
        }
}
