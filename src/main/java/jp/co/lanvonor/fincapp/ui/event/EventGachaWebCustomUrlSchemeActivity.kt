/*
 * Receives a view intent or explicit launch carrying a referrer, routes the user onward, then
 * finishes itself so it never stays on the back stack. An authorized user goes to an in-app web
 * view of the gacha integration URL, with the referrer carried in the state parameter; anyone else
 * is sent to LaunchActivity.
 */
package jp.co.lanvonor.fincapp.ui.event

import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import co.jp.lanvonor.data.oauth.AuthDataStore

import dagger.android.AndroidInjection

import javax.inject.Inject

import jp.co.lanvonor.fincapp.domain.model.common.WebComponent
import jp.co.lanvonor.fincapp.ui.MainActivity
import jp.co.lanvonor.fincapp.ui.launch.LaunchActivity
import jp.co.lanvonor.fincapp.ui.webview.InternalWebViewActivity
import jp.co.lanvonor.fincapp.utils.FincUrlSchemeUtils
import jp.co.fincapp.R

class EventGachaWebCustomUrlSchemeActivity : AppCompatActivity() {

    companion object {}

    @Inject
    internal lateinit var authDataStore: AuthDataStore

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection happens before super.onCreate, so authDataStore is ready before it is read
        // below.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        // For a view intent, the referrer query parameter of the data URI is used, e.g. a URI
        // ending in ?referrer=top yields "top", and a missing parameter gives an empty string.
        val referrer =
                if (intent.action != null && Intent.ACTION_VIEW == intent.action && intent.data != null) {
                    FincUrlSchemeUtils.getQueryValue("${intent.data}", "referrer") ?: ""
                } else if (intent.hasExtra("referrer")) {
                    intent.getStringExtra("referrer")
                } else {
                    ""
                }
        if (authDataStore.isAuthorized()) {
            // The referrer is URI-encoded behind "referrer%3A", the percent-encoded form of
            // "referrer:".
            val url = "https://partners-api.example/clients/gacha/accounts/me/integration/code" +
                    "?scope=write_finc_point" +
                    "&state=referrer%3A${Uri.encode(referrer)}"
            val intent = InternalWebViewActivity.createIntent(
                    this,
                    WebComponent(
                            url,
                            getString(R.string.event_gacha_title),
                            true,
                            null
                    )
            )

            // As task root, MainActivity is placed beneath the web view so back returns into the
            // app instead of leaving it.
            if (isTaskRoot) {
                startActivities(arrayOf(MainActivity.createIntent(this), intent))
            } else {
                startActivity(intent)
            }
        } else {
            startActivity(Intent(this, LaunchActivity::class.java))
        }
        finish()
    }
}
