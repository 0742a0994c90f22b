/*
 * Wraps an invitation code, saves it through SignUpPrefHelper, and exposes it as a one-entry map
 * under "code" for submission.
 */
package jp.co.lanvonor.fincapp.domain.model.common

import android.content.Context
import jp.co.lanvonor.fincapp.utils.SignUpPrefHelper

/** 招待コード */
class InvitationCode(private var code: String?, private var hasAccount: Boolean) {

    companion object {
        /**
         * Returns the stored raw string, not an InvitationCode.
         */
        fun restoreFromLocal(context: Context): String? = SignUpPrefHelper(context).load()
    }

    private val KEY_NAME = "code"

    fun saveToLocal(context: Context) {
        SignUpPrefHelper(context).save(code)
    }

    fun getSubmitParameter(): Map<String, String?> {
        return mapOf(KEY_NAME to code)
    }
}
