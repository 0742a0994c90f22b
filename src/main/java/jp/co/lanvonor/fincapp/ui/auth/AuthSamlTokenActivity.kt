/*
 * Takes a token from the launching intent and passes it to the view model for verification once
 * the activity is created, then reacts to the observed result. Success restarts the app through
 * LogoutManager. A failure logs the error and shows its message in a dialog whose OK button also
 * restarts the app. Injection must run before the view model is first read, because its lazy
 * creation uses the injected factory.
 */
package jp.co.lanvonor.fincapp.ui.auth

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.lanvonor.domain.common.legacy.Resource
import dagger.android.AndroidInjection
import javax.inject.Inject
import jp.co.lanvonor.fincapp.domain.LogoutManager
import timber.log.Timber

/**
 *
 * Samlトークンを使って認証する画面
 */
class AuthSamlTokenActivity : AppCompatActivity() {

    /* Lazy */

    private val token: String by lazy {
        // A missing extra becomes an empty string, which is still passed to verify.
        intent.getStringExtra(KEY_TOKEN) ?: ""
    }

    private val viewModel: AuthSamlTokenViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(AuthSamlTokenViewModel::class.java)
    }

    /* Dependency Injection by Dagger */

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /* Lifecycle */

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        // The observer is attached before verify is called, and InProgress states are ignored.
        viewModel.verifyTokenResult.observe(this) {
            when (it) {
                is Resource.InProgress -> {
                }
                is Resource.Success -> {
                    startActivity(LogoutManager.getRestartAppIntent(this))
                }
                is Resource.Failure -> {
                    Timber.e(it.error)
                    AlertDialog.Builder(this)
                        .setMessage(it.message)
                        .setPositiveButton(android.R.string.ok) { _, _ ->
                            startActivity(LogoutManager.getRestartAppIntent(this))
                        }
                        .show()
                }
            }
        }

        viewModel.verify(token)
    }

    companion object {
        private const val KEY_TOKEN = "token"

        @JvmStatic
        fun createIntent(
            context: Context,
            token: String
        ): Intent {
            val intent = Intent(context, AuthSamlTokenActivity::class.java)
            // This is the only place KEY_TOKEN is written; the lazy token reads it back under the
            // same key.
            intent.putExtra(KEY_TOKEN, token)
            return intent
        }
    }
}
