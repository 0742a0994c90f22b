/*
 * Stores a tutorial flag through UserFincSharedPrefHelper and exposes it as a read-write property.
 */
package jp.co.lanvonor.fincapp.ui.mypage.menstruationcalendar

import android.content.Context
import jp.co.lanvonor.fincapp.utils.UserFincSharedPrefHelper

class MenstruationPageStatusManager(context: Context) {

    private val pref = UserFincSharedPrefHelper(context)

    /**
     * Reads true until a value has been stored under the key.
     */
    var isFirstShown: Boolean
        get() = pref.getBoolean("com.lanvonor.preference.key.menstruation_tutorial", true)
        set(isFirstShown) {
            pref.commitBoolean("com.lanvonor.preference.key.menstruation_tutorial", isFirstShown)
        }


}
