/*
 * Shows connect switches for Facebook, LINE and Twitter, backed by booleans in the default
 * SharedPreferences, and turns switch changes into connect or disconnect calls on
 * SnsSettingViewModel. On start it fetches the social profiles, copies the three connection flags
 * into preferences, then shows SnsSettingFragment. After that, switching a preference on starts
 * that provider's login (Facebook SDK, LINE login activity, or a Twitter URL opened in a Custom
 * Tab), and switching it off disconnects. Login results arrive through callbacks or
 * onActivityResult and go to the view model, with cancel calls on cancellation or error.
 */
package jp.co.lanvonor.fincapp.ui.settings.sns

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.SharedPreferences.OnSharedPreferenceChangeListener
import android.net.Uri
import android.os.Bundle

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.browser.customtabs.CustomTabsIntent
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceManager

import com.facebook.AccessToken
import com.facebook.FacebookException
import com.lanvonor.domain.common.legacy.Resource
import com.linecorp.linesdk.LineApiResponseCode
import com.linecorp.linesdk.Scope
import com.linecorp.linesdk.auth.LineAuthenticationParams
import com.linecorp.linesdk.auth.LineLoginApi

import dagger.android.AndroidInjection
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector

import javax.inject.Inject

import jp.co.lanvonor.sns.facebook.FincFacebookUtil
import jp.co.fincapp.R

import timber.log.Timber

class SnsSettingActivity : AppCompatActivity(), HasAndroidInjector, OnSharedPreferenceChangeListener {

    /**
     * Filled by AndroidInjection.inject and handed out through androidInjector() to injected
     * children of this activity.
     */
    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Lazy, so it is built only after injection has set viewModelFactory; touching it before
     * inject would throw.
     */
    private val viewModel: SnsSettingViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[SnsSettingViewModel::class.java]
    }

    private val preferences: SharedPreferences by lazy { PreferenceManager.getDefaultSharedPreferences(this) }

    companion object {
        @JvmStatic
        fun createIntent(context: Context): Intent {
            return Intent(context, SnsSettingActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come before super.onCreate so the fields are set before any restored
        // fragments ask for them.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sns_setting)

        // 戻るボタンの設定
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        toolbar.setTitle(R.string.others_sns_connect_title)
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
        toolbar.setNavigationOnClickListener { finish() }

        viewModel.socialProfiles.observe(this, Observer {
            when (it) {
                is Resource.InProgress -> {

                }
                is Resource.Success -> {
                    // Without unregistering, a stored false becoming true here would fire
                    // onSharedPreferenceChanged and start a login the user never asked for.
                    preferences.unregisterOnSharedPreferenceChangeListener(this)

                    // apply updates the in-memory values at once, so the fragment created next
                    // already sees them.
                    preferences.edit()
                            .putBoolean(getString(R.string.preference_sns_facebook), it.data.isConnectedFacebook)
                            .putBoolean(getString(R.string.preference_sns_line), it.data.isConnectedLine)
                            .putBoolean(getString(R.string.preference_sns_twitter), it.data.isConnectedTwitter)
                            .apply()
                    // Each success replaces the fragment, so a refetch rebuilds the preference
                    // screen from the values just written.
                    supportFragmentManager
                            .beginTransaction()
                            .replace(com.appsflyer.R.id.content, SnsSettingFragment.newInstance())
                            .commitNow()

                    preferences.registerOnSharedPreferenceChangeListener(this)
                }
                is Resource.Failure -> {
                    // An empty failure message falls back to the generic unknown-error string;
                    // tapping OK closes the screen.
                    val text = when (it.message.isEmpty()) {
                        true -> getString(R.string.error_message_unknown)
                        else -> it.message
                    }
                    AlertDialog.Builder(this)
                            .setMessage(text)
                            .setPositiveButton(android.R.string.ok) { _, _ -> finish() }
                            .show()
                }
            }
        })

        viewModel.twitterAuthenticationUrl.observe(this, Observer {
            when (it) {
                is Resource.InProgress -> {

                }
                is Resource.Success -> {
                    val customTabsIntent = CustomTabsIntent.Builder().build()
                    // The authentication page opens in a Custom Tab built with default options.
                    customTabsIntent.launchUrl(this, Uri.parse(it.data))
                }
                is Resource.Failure -> {
                    Timber.e(it.error)
                    // A failed URL fetch is logged and reported to the view model through
                    // cancelTwitter.
                    viewModel.cancelTwitter()
                }
            }
        })

        // Runs on every onCreate, including after recreation, so the switches are refreshed from
        // the server each time.
        viewModel.fetchSocialProfiles()
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        if (sharedPreferences == null) return

        when (key) {
            getString(R.string.preference_sns_facebook) -> {
                // A missing or removed key reads as false, which takes the disconnect branch.
                when (sharedPreferences.getBoolean(key, false)) {
                    true -> FincFacebookUtil.loginForCognite(this, object : FincFacebookUtil.OnFacebookRequestListener {
                        override fun onFinishLogin(lastName: String?, firstName: String?, gender: String?, email: String?, imageUrl: String?) {
                            // If the SDK reports a finished login but no current token exists, the
                            // listener's own onError runs, which logs and cancels.
                            val token = AccessToken.getCurrentAccessToken()?.token
                            token?.let {
                                viewModel.connectFacebook(it)
                            } ?: onError(FacebookException("no access token"))
                        }

                        override fun onCancelLogin() {
                            viewModel.cancelFacebook()
                        }

                        override fun onError(e: FacebookException) {
                            Timber.e(e)

                            viewModel.cancelFacebook()
                        }
                    })
                    else -> viewModel.disconnectFacebook()
                }
            }
            getString(R.string.preference_sns_line) -> {
                when (sharedPreferences.getBoolean(key, false)) {
                    true -> {
                        val intent = LineLoginApi.getLoginIntent(
                                this,
                                getString(R.string.line_channel_id),
                                LineAuthenticationParams.Builder()
                                        .scopes(listOf(Scope.OPENID_CONNECT, Scope.PROFILE, Scope.OC_EMAIL))
                                        .botPrompt(LineAuthenticationParams.BotPrompt.aggressive)
                                        .build()
                        )
                        // Request code 100 is matched in onActivityResult to read the LINE login
                        // result.
                        startActivityForResult(intent, 100)
                    }
                    else -> viewModel.disconnectLine()
                }
            }
            getString(R.string.preference_sns_twitter) -> {
                when (sharedPreferences.getBoolean(key, false)) {
                    // Only the URL is requested here; opening it happens in the
                    // twitterAuthenticationUrl observer above.
                    true -> viewModel.fetchTwitterAuthenticationUrl()
                    else -> viewModel.disconnectTwitter()
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Every result is forwarded to the Facebook helper first, because the Facebook login also
        // returns through onActivityResult.
        FincFacebookUtil.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 100) {
            // Handle the login result.
            val result = LineLoginApi.getLoginResultFromIntent(data)
            when (result.responseCode) {
                LineApiResponseCode.SUCCESS -> viewModel.connectLine(result)
                LineApiResponseCode.CANCEL -> viewModel.cancelLine()
                // An authentication agent error is treated like a cancel, with no dialog.
                LineApiResponseCode.AUTHENTICATION_AGENT_ERROR -> viewModel.cancelLine()
                else -> {
                    // Any other response code is logged, then a generic error dialog is shown and
                    // cancelLine runs only when OK is tapped.
                    Timber.d(result.responseCode.toString())

                    AlertDialog.Builder(this)
                            .setMessage(R.string.error_message_unknown)
                            .setPositiveButton(android.R.string.ok) { _, _ -> viewModel.cancelLine() }
                            .show()
                }
            }
        }
    }

    override fun onDestroy() {
        // Unregistering here stops preference changes from reaching a destroyed activity.
        preferences.unregisterOnSharedPreferenceChangeListener(this)
        super.onDestroy()
    }

    override fun androidInjector() = androidInjector
}
