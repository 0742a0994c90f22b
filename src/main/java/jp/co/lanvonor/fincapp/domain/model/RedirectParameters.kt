/*
 * Allows a redirect only when hash and signature are both non-empty and host is exactly
 * "redirect".
 */
package jp.co.lanvonor.fincapp.domain.model

import android.text.TextUtils

class RedirectParameters(private val host: String, val hash: String, val signature: String) {

    fun canRedirect(): Boolean {
        return !TextUtils.isEmpty(hash)
                && !TextUtils.isEmpty(signature)
                && TextUtils.equals(host, "redirect")
    }
}
