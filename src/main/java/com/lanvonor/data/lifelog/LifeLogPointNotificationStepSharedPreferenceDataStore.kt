/*
 * Keeps the last opened step and date in SharedPreferences under two fixed keys and exposes the
 * reads as Rx sources. Each read runs inside create, so the preference is read again on every
 * subscription. Writes use apply and return at once.
 */
package com.lanvonor.data.lifelog

import android.content.SharedPreferences
import io.reactivex.Maybe
import io.reactivex.Single

class LifeLogPointNotificationStepSharedPreferenceDataStore(
    private val sharedPreferences: SharedPreferences
) {
    fun loadLastOpenDate(): Maybe<String> {
        // A missing key and a stored empty string both complete without a value, so callers cannot
        // tell the two apart.
        return Maybe.create { emitter ->
            sharedPreferences.getString(PREFERENCE_KEY_LAST_OPEN_DATE, null)
                .also { lastOpenDate ->
                    if (!lastOpenDate.isNullOrEmpty()) {
                        emitter.onSuccess(lastOpenDate)
                    } else {
                        emitter.onComplete()
                    }
                }
        }
    }

    fun loadLastOpenStep(): Single<Int> {
        // Emits 0 when no step has ever been saved.
        return Single.create { emitter ->
            emitter.onSuccess(sharedPreferences.getInt(PREFERENCE_KEY_LAST_OPEN_STEP, 0))
        }
    }

    fun saveLastOpenDate(date: String) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // read that follows sees the new date.
        sharedPreferences.edit()
            .putString(PREFERENCE_KEY_LAST_OPEN_DATE, date)
            .apply()
    }

    fun saveLastOpenStep(lastStep: Int) {
        // This is a separate edit from the date, so the two keys are not committed together.
        sharedPreferences.edit()
            .putInt(PREFERENCE_KEY_LAST_OPEN_STEP, lastStep)
            .apply()
    }

    companion object {
        private const val PREFERENCE_KEY_LAST_OPEN_DATE =
            "com.lanvonor.preference.LifeLogPointNotification.step.last_open_date"

        private const val PREFERENCE_KEY_LAST_OPEN_STEP =
            "com.lanvonor.preference.LifeLogPointNotification.step.last_step"
    }
}
