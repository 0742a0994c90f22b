package com.lanvonor.data.users

import com.lanvonor.domain.users.UserAppVersionRepository
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Implementation of user app version repository interface
 */
class UserAppVersionRepositoryImpl(private val appVersionSharedPreferenceDataStore: AppVersionSharedPreferenceDataStore) : UserAppVersionRepository {

    /**
     * Single.just captures the value when this is called, not when subscribed.
     */
    override fun getCurrentVersionName(): Single<String> =
        Single.just(appVersionSharedPreferenceDataStore.currentVersionName)

    override fun getStepTabLastShownVersion(): Single<String> =
        Single.just(appVersionSharedPreferenceDataStore.getLastStepTabShownVersionName())

    /**
     * Saving happens as soon as this is called.
     */
    override fun saveStepTabLastShownVersion(): Completable = appVersionSharedPreferenceDataStore.saveLastStepTabShownVersion()
}
