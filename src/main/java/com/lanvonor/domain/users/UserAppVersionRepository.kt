package com.lanvonor.domain.users

import io.reactivex.Completable
import io.reactivex.Single

interface UserAppVersionRepository {
    val currentVersionName: Single<String>

    val stepTabLastShownVersion: Single<String>

    /**
     * No argument is passed, so the implementation chooses which version string to store.
     */
    fun saveStepTabLastShownVersion(): Completable
}
