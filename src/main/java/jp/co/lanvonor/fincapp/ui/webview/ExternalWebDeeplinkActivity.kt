/*
 * Opens, in another app, the address carried in the "url" query parameter of an incoming VIEW
 * link, optionally attaching an access token as a browser header. onCreate checks the link, stores
 * it in url, then builds the outgoing intent through createExternalWebIntentObservable on the io
 * scheduler and starts it for result on the main thread. When that app returns, onActivityResult
 * reports RESULT_OK and finishes. A revoked token clears local data and relaunches the app, and
 * any other error finishes. Both subscriptions live in compositeSubscription, which onDestroy
 * clears.
 */
package jp.co.lanvonor.fincapp.ui.webview

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import co.jp.lanvonor.data.oauth.AccessTokenRepository
import co.jp.lanvonor.data.oauth.AuthorizedEnvironment

import dagger.android.AndroidInjection

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import jp.co.lanvonor.fincapp.domain.LogoutManager
import jp.co.lanvonor.fincapp.utils.CooperationAppStartInterface
import jp.co.lanvonor.fincapp.utils.FincUrlSchemeUtils
import jp.co.lanvonor.fincapp.utils.ext.relaunchApp
import jp.co.fincapp.R

import timber.log.Timber

/**
 * An activity that handles external web intents.
 */
@Suppress("DEPRECATION")
class ExternalWebDeeplinkActivity : AppCompatActivity(), CooperationAppStartInterface {

    /**
     * Used both when starting the external app and when matching its result, so the two always
     * agree.
     */
    private var REQUEST_CODE_EXTERNAL_WEB = 0

    @Inject
    lateinit var accessTokenRepository: AccessTokenRepository

    /**
     * Assigned only after every check in onCreate passes; createExternalWebIntentObservable reads
     * it, so calling that earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var url: String

    private val compositeSubscription = CompositeDisposable()

    /**
     * Read from the intent on first use; defaults to false, so without the extra only links
     * passing containsFincDomain are accepted.
     */
    private val allowNotFincDomain: Boolean by lazy {
        intent.getBooleanExtra("EXTRA_ALLOW_NOT_FINC_DOMAIN", false)
    }

    private var isCooperationAppStarted = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so accessTokenRepository is set before any token
        // fetch.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        val action = intent?.action
        // Any action other than VIEW, or a missing data URI, ends the activity at once.
        if (intent != null && Intent.ACTION_VIEW == action && intent.data != null) {
            val urlString = intent.data.toString()
            if (urlString.isEmpty()) {
                finish()
                return
            }
            if (!allowNotFincDomain && !FincUrlSchemeUtils.containsFincDomain(urlString)) {
                finish()
                return
            }
            // A link without a "url" parameter has nothing to open, so it is dropped here.
            if (FincUrlSchemeUtils.getQueryValue(urlString, "url") == null) {
                finish()
                return
            }

            url = urlString

            // The token lookup runs on io; the result comes back on the main thread, where
            // startActivityForResult and Toast must be called.
            val observable = createExternalWebIntentObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

            val disposable = observable
                .subscribe(
                    {
                        try {
                            startActivityForResult(it, REQUEST_CODE_EXTERNAL_WEB)
                        } catch (e: ActivityNotFoundException) {
                            Toast.makeText(this, R.string.no_app_found_error_message, Toast.LENGTH_SHORT).show()
                        }
                    },
                    {
                        Timber.e(it)
                        // A revoked token resets the local cache and then relaunches the app,
                        // instead of just closing.
                        if (it is AuthorizedEnvironment.AccessTokenError.Revoked) {
                            val disposable = LogoutManager.resetLocalCache(this)
                                .subscribeOn(Schedulers.io())
                                .subscribe {
                                    relaunchApp()
                                }
                            compositeSubscription.add(disposable)
                        } else {
                            finish()
                        }
                    }
                )
            compositeSubscription.add(disposable)
        } else {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        compositeSubscription.clear()
    }

    /**
     * The inner "url" value becomes the VIEW target. A header is added only when that target
     * passes containsFincDomain and with_auth parses true; parseBoolean ignores case, so "TRUE"
     * counts but "1" does not. Otherwise the plain intent is wrapped in Single.just.
     */
    private fun createExternalWebIntentObservable(): Single<Intent> {
        val uri = Uri.parse(FincUrlSchemeUtils.getQueryValue(url, "url"))
        val intent = Intent(Intent.ACTION_VIEW, uri)
        if (FincUrlSchemeUtils.containsFincDomain(uri.toString())) {
            val isWithAuth = FincUrlSchemeUtils.getQueryValue(url, "with_auth")
            if (isWithAuth != null && java.lang.Boolean.parseBoolean(isWithAuth)) {
                return accessTokenRepository.getAccessToken()
                    .map {
                        val accessToken = it.rawValue
                        // The raw token is turned into a header bundle and stored under the
                        // browser headers extra on the same intent.
                        intent.putExtra("com.android.browser.headers", FincUrlSchemeUtils.createHeaderBundle(accessToken))
                        intent
                    }
            }
        }
        return Single.just(intent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result for this request counts as completion: RESULT_OK is set whatever resultCode
        // the external app returned.
        if (requestCode == REQUEST_CODE_EXTERNAL_WEB) {
            setResult(Activity.RESULT_OK)
            onCooperationAppStarted()
            finish()
        } else {
            finish()
        }
    }

    override fun isCooperationAppStarted(): Boolean {
        return isCooperationAppStarted
    }

    override fun onCooperationAppCompleted() {
        isCooperationAppStarted = true
    }

    override fun onCooperationAppStarted() {
        isCooperationAppStarted = false
    }

    companion object
}
