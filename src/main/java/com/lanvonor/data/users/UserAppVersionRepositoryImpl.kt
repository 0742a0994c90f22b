package com.lanvonor.data.users

import com.lanvonor.domain.users.UserAppVersionRepository
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Implementation of user app version repository interface
 */
class UserAppVersionRepositoryImpl(private val appVersionSharedPreferenceDataStore: AppVersionSharedPreferenceDataStore) : UserAppVersionRepository {

    /**
     * Single.just captures the value when the property is read, not when subscribed.
     */
    override val currentVersionName: Single<String>
        get() = Single.just(appVersionSharedPreferenceDataStore.currentVersionName)

    override val stepTabLastShownVersion: Single<String>
        get() = Single.just(appVersionSharedPreferenceDataStore.getLastStepTabShownVersionName())

    /**
     * Saving happens as soon as this is called.
     */
    override fun saveStepTabLastShownVersion(): Completable = appVersionSharedPreferenceDataStore.saveLastStepTabShownVersion()
}
