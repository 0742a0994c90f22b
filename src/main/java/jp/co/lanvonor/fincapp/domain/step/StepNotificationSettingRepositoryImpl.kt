/*
 * Reads and sets a step notification on/off setting through StepNotificationPreference, each in
 * RxJava and Flow form. Reads surface errors as onError or Result.failure; saves always store
 * true, so nothing here turns the setting off.
 */
package jp.co.lanvonor.fincapp.domain.step

import android.content.Context

import com.lanvonor.domain.step.StepNotificationSettingRepository

import io.reactivex.Completable
import io.reactivex.Single

import jp.co.lanvonor.sensors.steps.util.StepNotificationPreference

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class StepNotificationSettingRepositoryImpl(private val context: Context): StepNotificationSettingRepository {
    private val stepNotificationPreference = StepNotificationPreference(context)

    override fun fetch(): Single<Boolean> {
        // Single.create delays the read until subscription, and an Exception goes to onError.
        return Single.create { emitter ->
            try {
                val value = stepNotificationPreference.getStepNotificationSettingBoolean()
                emitter.onSuccess(value)
            } catch (e: Exception) {
                emitter.onError(e)
            }
        }
    }

    override fun save(): Completable {
        // If the commit throws, Completable.create reports it as an error instead of completing.
        return Completable.create { emitter ->
            stepNotificationPreference.commitStepNotificationSetting(true)
            emitter.onComplete()
        }
    }

    override fun fetchAsFlow(): Flow<Result<Boolean>> = flow {
        emit(
            try {
                Result.success(stepNotificationPreference.getStepNotificationSettingBoolean())
            } catch (e: Throwable) {
                Result.failure(e)
            }
        )
    }

    /**
     * Unlike fetchAsFlow, a failing commit is not wrapped in Result and is thrown to the
     * collector.
     */
    override fun saveAsFlow(): Flow<Result<Unit>> = flow {
        stepNotificationPreference.commitStepNotificationSetting(true)
        emit(Result.success(Unit))
    }
}
