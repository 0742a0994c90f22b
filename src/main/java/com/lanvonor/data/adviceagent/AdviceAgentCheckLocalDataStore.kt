/*
 * Keeps one boolean flag per key in a private SharedPreferences file. save marks a key true, fetch
 * returns false for keys never saved, and clear erases every flag.
 */
package com.lanvonor.data.adviceagent

import android.content.Context
import android.content.SharedPreferences

class AdviceAgentCheckLocalDataStore(context: Context) {

  private val preferences: SharedPreferences = (context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE))

  fun fetch(key: String): Boolean {
    return preferences.getBoolean(key, false)
  }

  fun save(key: String) {
    preferences.edit().putBoolean(key, true).apply()
  }

  fun clear() {
    preferences.edit().clear().apply()
  }

  companion object {
    private const val FILE_NAME = "AdviceAgentCheckLocalDataStore"
  }
}
