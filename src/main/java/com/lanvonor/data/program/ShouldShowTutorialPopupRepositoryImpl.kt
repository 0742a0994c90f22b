/*
 * Implements the domain ShouldShowTutorialPopupRepository by delegating straight to the local data
 * store, with no remote source or caching.
 */
package com.lanvonor.data.program

import com.lanvonor.domain.program.ShouldShowTutorialPopupRepository

import io.reactivex.Completable
import io.reactivex.Single

class ShouldShowTutorialPopupRepositoryImpl(
    private val shouldShowTutorialPopupLocalDataStore: ShouldShowTutorialPopupLocalDataStore
) : ShouldShowTutorialPopupRepository {
    override fun fetch(): Single<Boolean> {
        return shouldShowTutorialPopupLocalDataStore.fetch()
    }

    /**
     * Takes no argument: saving always stores false, marking the tutorial as shown.
     */
    override fun save(): Completable {
        return shouldShowTutorialPopupLocalDataStore.saveIsFirstShown()
    }
}
