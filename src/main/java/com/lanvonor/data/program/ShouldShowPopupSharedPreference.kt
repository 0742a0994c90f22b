/*
 * Keeps one boolean popup flag in a private SharedPreferences file named by fileKey and exposes it
 * through RxJava types.
 */
package com.lanvonor.data.program

import android.content.Context
import android.content.SharedPreferences

import com.lanvonor.data.util.SharedPreferenceDataStore

import io.reactivex.Completable
import io.reactivex.Single

class ShouldShowPopupSharedPreference(
    private val context: Context,
    private val fileKey: String
) : SharedPreferenceDataStore(context) {

    /**
     * Overrides the parent's store so reads and writes go to the fileKey file.
     */
    override fun getSharedPreferences(): SharedPreferences =
        context.getSharedPreferences(fileKey, Context.MODE_PRIVATE)


    /**
     * Reads eagerly at call time, not on subscribe; an unset key yields true.
     */
    fun getShouldShowPopup(): Single<Boolean> {
        return Single.just(
            getBoolean(
                SHOULD_SHOW_POPUP,
                true
            )
        )
    }

    /**
     * The write happens during this call, before an already-completed Completable is returned.
     */
    fun saveShouldShowPopup(shouldShowPopup: Boolean): Completable {
        commitBoolean(SHOULD_SHOW_POPUP, shouldShowPopup)
        return Completable.complete()
    }

    companion object {
        private const val SHOULD_SHOW_POPUP = "com.lanvonor.preference.mission_program.should_show_popup"
    }
}
