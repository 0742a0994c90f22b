/*
 * Keeps one boolean, the missions-complete flag, in a private SharedPreferences file named by
 * fileKey. The outer class forwards every read and write to the nested SharedPreference wrapper.
 */
package com.lanvonor.data.mission

import android.content.Context

class MissionsCompleteFlagLocalDataStore(private val pref: SharedPreference) {
    class SharedPreference(context: Context, fileKey: String) {
        private val pref = context.getSharedPreferences(fileKey, Context.MODE_PRIVATE)

        internal fun saveMissionsCompleteFlag(flag: Boolean) {
            // apply() commits to memory at once and writes to disk in the background.
            pref.edit().putBoolean(IS_MISSIONS_COMPLETE_FLAG, flag).apply()
        }

        internal fun getMissionsCompleteFlag(): Boolean {
            // Returns false until a value has been saved.
            return pref.getBoolean(IS_MISSIONS_COMPLETE_FLAG, false)
        }

        companion object {
            private const val IS_MISSIONS_COMPLETE_FLAG = "IS_MISSIONS_COMPLETE_FLAG_1234"
        }
    }

    fun saveMissionsCompleteFlag(flag: Boolean) {
        this.pref.saveMissionsCompleteFlag(flag)
    }

    fun getMissionsCompleteFlag(): Boolean {
        return this.pref.getMissionsCompleteFlag()
    }
}
