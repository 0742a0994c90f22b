/*
 * Helpers for anonymous users. isAnonymousUserObservable maps the cached "me" data through
 * AnonymousUserCheckMapper to a Boolean. showUpgradeAccountDialog builds an AlertDialog whose
 * title, message and button texts come from lookups keyed by AnonymousUserCheckType. LOGOUT has
 * its own title and button texts. Every other type has no title and shares the common upgrade
 * buttons, differing only in its message.
 */
package jp.co.lanvonor.fincapp.utils

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface

import androidx.annotation.StringRes

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import jp.co.lanvonor.fincapp.domain.model.common.AnonymousUserCheckType
import jp.co.lanvonor.fincapp.domain.network.AnonymousUserCheckMapper
import jp.co.lanvonor.fincapp.domain.network.MeHandler
import jp.co.fincapp.R

abstract class AnonymousUserCheckUtils {
    companion object {

        @JvmStatic
        fun isAnonymousUserObservable(context: Context): Observable<Boolean> {
            return MeHandler.getCacheMe(context)
                .map(AnonymousUserCheckMapper())
                .subscribeOn(Schedulers.io())
        }

        @JvmStatic
        fun showUpgradeAccountDialog(context: Context, checkType: AnonymousUserCheckType, positiveListener: DialogInterface.OnClickListener?) {
            // Passing a null negative listener means the negative button only dismisses the
            // dialog.
            showUpgradeAccountDialog(context, checkType, positiveListener, null)
        }


        @JvmStatic
        fun showUpgradeAccountDialog(context: Context, checkType: AnonymousUserCheckType, positiveListener: DialogInterface.OnClickListener? = null,
                                     negativeListener: DialogInterface.OnClickListener? = null) {
            val dialogTitleId = getDialogTitleId(checkType)
            val dialogMessageId = getDialogMessageId(checkType)
            val dialogPositiveButtonId = getDialogPositiveButtonId(checkType)
            val dialogNegativeButtonId = getDialogNegativeButtonId(checkType)
            // The context must be able to host a dialog window, such as an Activity.
            val builder = AlertDialog.Builder(context)
            // A null title id, which every type except LOGOUT gives, leaves the dialog without a
            // title.
            if (dialogTitleId != null) {
                builder.setTitle(dialogTitleId)
            }
            builder.setMessage(dialogMessageId)
            builder.setPositiveButton(dialogPositiveButtonId, positiveListener)
            builder.setNegativeButton(dialogNegativeButtonId, negativeListener)
            // show creates and displays the dialog in one step, and nothing is returned, so
            // callers cannot dismiss it themselves.
            builder.show()
        }

        @StringRes
        private fun getDialogTitleId(type: AnonymousUserCheckType): Int? {
            return when (type) {
                AnonymousUserCheckType.LOGOUT -> R.string.anonymous_logout_title
                else -> null
            }
        }

        @StringRes
        private fun getDialogMessageId(type: AnonymousUserCheckType): Int {
            // This when has no else branch, so adding a type to the enum will not compile until it
            // gets a message here.
            return when (type) {
                AnonymousUserCheckType.LOGOUT -> R.string.anonymous_logout_message
                AnonymousUserCheckType.COMMON -> R.string.upgrade_account_dialot_message
                AnonymousUserCheckType.TEST_RESULT -> R.string.test_result_alert_message
                AnonymousUserCheckType.DIET_COACH -> R.string.diet_coach_alert_message
                AnonymousUserCheckType.CONNECT_DATA_SOURCE -> R.string.upgrade_connect_data_source_message
            }
        }

        @StringRes
        private fun getDialogPositiveButtonId(type: AnonymousUserCheckType): Int {
            return when (type) {
                AnonymousUserCheckType.LOGOUT -> R.string.anonymous_logout_register_button
                else -> R.string.upgrade_request_positive_button
            }
        }

        @StringRes
        private fun getDialogNegativeButtonId(type: AnonymousUserCheckType): Int {
            return when (type) {
                AnonymousUserCheckType.LOGOUT -> R.string.anonymous_logout_agree_button
                else -> R.string.upgrade_request_negative_button
            }
        }
    }
}
