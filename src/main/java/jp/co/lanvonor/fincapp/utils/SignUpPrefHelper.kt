/*
 * Stores one nullable string under a fixed preference key through the base helper; load passes
 * null as the default.
 */
package jp.co.lanvonor.fincapp.utils

import android.content.Context

/**
 * サインアップ前に受け取った招待コードを保持する
 */
class SignUpPrefHelper(context: Context) : FincSharedPrefHelper(context) {

    private val INVITATION_CODE = "sign_up_invitation_code"

    fun save(code: String?) {
        applyString(INVITATION_CODE, code)
    }

    fun load(): String? = getString(INVITATION_CODE, null)
}
