/*
 * Gives the base preference helper a separate private preferences file that holds device-level
 * values.
 */
package jp.co.lanvonor.fincapp.utils

import android.content.Context
import android.content.SharedPreferences

class DeviceFincSharedPrefHelper(context: Context) : FincSharedPrefHelper(context) {
  override val fincPreferences: SharedPreferences = context.getSharedPreferences("jp.co.fincapp.device_preferences", Context.MODE_PRIVATE)

  companion object
}
