/*
 * Opens a web URL in Chrome and waits for the browser to redirect back into this activity with a
 * "code" query parameter, which it posts to the API before finishing with a result code. The
 * isOnNewIntent flag records whether a redirect arrived since the last resume. onResume reads it
 * to tell a redirect apart from the user simply coming back from the browser. The flag is kept
 * across recreation through the saved instance state.
 */
package jp.co.lanvonor.fincapp.ui.mydata.lifelog

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import androidx.appcompat.app.AlertDialog
import com.lanvonor.data.service.FincDietCoachApiService
import com.lanvonor.domain.util.SchedulerProvider
import dagger.android.support.DaggerAppCompatActivity
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import javax.inject.Inject
import jp.co.fincapp.R

class FitbitLinkageWebViewActivity : DaggerAppCompatActivity() {

    @Inject
    lateinit var schedulerProvider: SchedulerProvider
    @Inject
    lateinit var api: FincDietCoachApiService

    private var isOnNewIntent: Boolean? = null

    private val compositeSubscription = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the activity is recreated, it only restores the flag and does not reopen the
        // browser, so the linkage is not started twice.
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey(STATE_IS_ON_NEW_INTENT)) {
                isOnNewIntent = savedInstanceState.getBoolean(STATE_IS_ON_NEW_INTENT)
            }
            return
        }
        val url = intent.getStringExtra(INTENT_EXTRA_URL)
        if (TextUtils.isEmpty(url)) {
            setResult(Activity.RESULT_CANCELED)
            finish()
            return
        }
        try {
            // setPackage limits the view intent to Chrome, so a device without Chrome throws
            // ActivityNotFoundException. The activity then shows a dialog whose OK button finishes
            // it.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).setPackage("com.android.chrome"))
        } catch (e: ActivityNotFoundException) {
            AlertDialog.Builder(this)
                .setMessage(R.string.please_install_chrome)
                .setPositiveButton(android.R.string.ok) { _, _ -> finish() }
                .show()
        }

    }

    override fun onResume() {
        super.onResume()
        // Returning from the browser without a redirect back into the app cancels the linkage
        if (isOnNewIntent == false) {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
        // The first resume after onCreate sees null and only arms the flag. Once the flag is
        // false, a later resume cancels unless onNewIntent has set it to true first.
        isOnNewIntent = false
    }


    override fun onNewIntent(intent: Intent) {
        isOnNewIntent = true
        super.onNewIntent(intent)

        val code = intent?.data?.getQueryParameter("code")
        // The non-empty check guarantees that code is non-null for the `!!` below.
        if (!TextUtils.isEmpty(code)) {
            postAuthCode(code!!)
        } else {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
    }

    private fun postAuthCode(code: String) {
        val disposable = api.postAuthCode(code)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe(Action {
                // A successful post returns result code 1 and a failure returns 2. Both are
                // distinct from RESULT_CANCELED, which the other exits use.
                setResult(1)
                finish()
            }, Consumer<Throwable> {
                setResult(2)
                finish()
            })

        // Tracking the call lets onDestroy dispose a request that is still pending.
        compositeSubscription.add(disposable)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The flag is written only when it is set, so a null flag stays absent and is restored as
        // null.
        isOnNewIntent?.let { outState.putBoolean(STATE_IS_ON_NEW_INTENT, it) }
    }

    override fun onDestroy() {
        super.onDestroy()
        compositeSubscription.clear()
    }

    companion object {
        private const val INTENT_EXTRA_URL = "url"
        private const val STATE_IS_ON_NEW_INTENT = "is_on_new_intent"

        @JvmStatic
        fun createIntent(context: Context, url: String): Intent {
            return Intent(context, FitbitLinkageWebViewActivity::class.java)
                .putExtra(INTENT_EXTRA_URL, url)
        }
    }
}
