/*
 * Reads and saves the step notification setting, each both as Rx and as a Flow of Result.
 */
package com.lanvonor.domain.step

import io.reactivex.Completable
import io.reactivex.Single
import kotlinx.coroutines.flow.Flow

interface StepNotificationSettingRepository {
    fun fetch(): Single<Boolean>
    fun fetchAsFlow(): Flow<Result<Boolean>>
    fun save(): Completable
    fun saveAsFlow(): Flow<Result<Unit>>
}
