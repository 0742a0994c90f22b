/*
 * Shows a confirmation dialog, then submits the token passed in the launching intent to a partner
 * OAuth repository, and on success offers to open the returned redirect URL. `onCreate` reads the
 * extra and opens the confirm dialog. `postOAuthToken` builds and caches the repository on first
 * use, then `getOAuthTokenSubscription` routes the result to a success dialog or a resend dialog.
 * Every stream goes into one `CompositeDisposable` that `onDestroy` disposes. The cancel buttons
 * and the success button clear the stored token from default shared preferences.
 */
package jp.co.lanvonor.fincapp.ui.oauth

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.PreferenceManager
import co.jp.lanvonor.data.partners.PartnersOAuthRepository
import co.jp.lanvonor.domain.partners.FincOAuthResult
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import jp.co.lanvonor.fincapp.api.FincServiceFactory
import jp.co.fincapp.R
import timber.log.Timber

class OAuthActivity : AppCompatActivity() {

    /**
     * Holds every submission stream so `onDestroy` can dispose them together; RxJava disposes
     * anything added after that at once.
     */
    private val compositeSubscription = CompositeDisposable()
    /**
     * Null until `postOAuthToken` first builds it; later submissions, including resends, reuse the
     * cached instance.
     */
    var partnersOAuthrepository: PartnersOAuthRepository? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without the extra there is nothing to submit, so the activity closes without showing any
        // dialog.
        val intentToken = intent.getStringExtra(EXTRA_TOKEN)
        intentToken?.let {
            showOAuthConnectDialog(it)
        } ?: finish()
    }

    /**
     * Cancel clears the stored token before finishing, but dismissing with back only finishes and
     * leaves it stored.
     */
    private fun showOAuthConnectDialog(token: String) {
        AlertDialog.Builder(this)
            .setMessage(R.string.dialog_message_oauth_app)
            .setPositiveButton(android.R.string.yes) { _, _ ->
                postOAuthToken(token)
            }
            .setNegativeButton(android.R.string.cancel) { _, _ ->
                removeOAuthToken()
                finish()
            }
            .setOnCancelListener { finish() }
            .show()
    }

    /**
     * With a null or empty `redirectUrl` no app is opened, but the token is still cleared and the
     * activity finishes.
     */
    private fun showStartingPartnerAppDialog(result: FincOAuthResult) {
        AlertDialog.Builder(this)
            .setTitle(R.string.dialog_title_oauth_success)
            .setMessage(getString(R.string.dialog_message_start_client_app, result.clientName))
            .setPositiveButton(android.R.string.yes) { _, _ ->
                if (!result.redirectUrl.isNullOrEmpty()) {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(result.redirectUrl)))
                }
                removeOAuthToken()
                finish()
            }
            .setNegativeButton(android.R.string.cancel) { _, _ ->
                removeOAuthToken()
                finish()
            }
            .setOnCancelListener { finish() }
            .show()
    }

    /**
     * `apply` writes the removal asynchronously, so the activity can finish right after without
     * waiting.
     */
    private fun removeOAuthToken() {
        PreferenceManager.getDefaultSharedPreferences(this)
            .edit()
            .remove("com.lanvonor.preference.key.oauth_token")
            .apply()
    }

    /**
     * Resend calls `postOAuthToken` again with the same token, adding a new stream to the
     * composite.
     */
    private fun showOAuthPostErrorDialog(token: String) {
        AlertDialog.Builder(this)
            .setTitle(R.string.dialog_title_oauth_fail)
            .setMessage(R.string.dialog_message_oauth_fail)
            .setPositiveButton(R.string.resend) { _, _ ->
                postOAuthToken(token)
            }
            .setNegativeButton(android.R.string.cancel) { _, _ ->
                removeOAuthToken()
                finish()
            }
            .setOnCancelListener { finish() }
            .show()
    }

    /**
     * The item is dispatched on the main thread so the dialogs can be shown. On error the retry
     * dialog appears first and the subscribe handler then logs it. Null items show nothing.
     */
    private fun getOAuthTokenSubscription(
        repository: PartnersOAuthRepository,
        token: String
    ): Disposable =
        repository.submitToken(token)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .doOnError {
                showOAuthPostErrorDialog(token)
            }
            .doOnNext { it?.let { result -> showStartingPartnerAppDialog(result) } }
            .subscribe({}, { Timber.e(it) })


    private fun postOAuthToken(token: String) {
        partnersOAuthrepository?.let { repository ->
            compositeSubscription.add(getOAuthTokenSubscription(repository, token))
        } ?: run {
            // The single item is emitted on an io thread, but `observeOn` hands it back to the
            // main thread before `doOnNext`. The factory calls therefore run on the main thread,
            // after the current dialog callback returns.
            compositeSubscription.add(
                Observable.just(0)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnError {
                        // Exceptions thrown by the factory calls in `doOnNext` arrive here and
                        // bring up the resend dialog.
                        Timber.e(it)
                        showOAuthPostErrorDialog(token)
                    }
                    .doOnNext {
                        // Build the repository lazily from the partner API service
                        val service = FincServiceFactory.getInstance(this).createPartnerService()
                        // Cached so that a later resend takes the first branch of
                        // `postOAuthToken`.
                        partnersOAuthrepository = PartnersOAuthRepository.Factory.create(service)
                        partnersOAuthrepository?.also { repository ->
                            compositeSubscription.add(getOAuthTokenSubscription(repository, token))
                        }
                    }
                    .subscribe({ }, { th -> Timber.e(th) })
            )
        }
    }

    override fun onDestroy() {
        // Disposing before `super` keeps late results from opening dialogs on a destroyed
        // activity.
        compositeSubscription.dispose()
        super.onDestroy()
    }

    companion object {
        private val EXTRA_TOKEN = OAuthActivity::class.java.simpleName + "extra.token"

        /**
         * This is how callers supply the token extra that `onCreate` requires.
         */
        @JvmStatic
        fun createIntent(context: Context, token: String): Intent =
            Intent(context, OAuthActivity::class.java)
                .apply { putExtra(EXTRA_TOKEN, token) }
    }

}
