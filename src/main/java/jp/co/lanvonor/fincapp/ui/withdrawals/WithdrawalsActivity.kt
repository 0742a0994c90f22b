/*
 * Shows the account withdrawal web page once the base activity is set up. The form loads only when
 * authDataStore reports an authorized user; otherwise the app is relaunched.
 */
package jp.co.lanvonor.fincapp.ui.withdrawals

import android.net.Uri
import android.os.Bundle

import co.jp.lanvonor.data.oauth.AuthDataStore

import javax.inject.Inject

import jp.co.lanvonor.fincapp.ui.webview.FincWebViewBaseActivity
import jp.co.lanvonor.fincapp.utils.ext.relaunchApp

/**
 * 退会画面
 */
class WithdrawalsActivity : FincWebViewBaseActivity() {

    @Inject
    internal lateinit var authDataStore: AuthDataStore

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (authDataStore.isAuthorized) {
            // The URL has no percent escapes, so Uri.decode returns it unchanged.
            loadUrl(Uri.decode("https://webapp.example/withdrawals/applies/new"), true)
        } else {
            relaunchApp()
        }
    }
}
