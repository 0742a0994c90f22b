/*
 * Has no screen flow of its own: it asks the diet coach service for the help URL of an optional
 * article id, opens it with an ACTION_VIEW intent, and finishes in every case. The request runs on
 * the IO scheduler and delivers on the main thread. Its disposable is held in
 * compositeSubscription and disposed in onDestroy, so no callback reaches a destroyed activity.
 */
package jp.co.lanvonor.fincapp.ui.dashboard

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import jp.co.lanvonor.fincapp.api.FincServiceFactory
import jp.co.lanvonor.fincapp.utils.analytics.FincTrackedActivity
import jp.co.fincapp.R
import timber.log.Timber

class HelpActivity : FincTrackedActivity() {

    private val compositeSubscription = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_help)
        // This is null when the intent came from createIntent(context), and that null is passed on
        // to getHelpUrl.
        val section = intent.getStringExtra(KEY_ARTICLE_ID)
        val subscription = FincServiceFactory.getInstance(this)
            .createDietCoachService()
            .getHelpUrl(section)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ fincUrl ->
                if (!fincUrl.url.isNullOrEmpty()) {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(fincUrl.url)))
                }
                finish()
            }, { t ->
                Timber.e(t)
                // On failure the error is logged and the activity closes without showing anything.
                finish()
            })
        compositeSubscription.add(subscription)
    }

    override fun onDestroy() {
        compositeSubscription.dispose()
        super.onDestroy()
    }

    override fun getTrackingName(): String {
        return "HELP"
    }

    companion object {

        private const val KEY_ARTICLE_ID = "article_id_key"

        fun createIntent(context: Context): Intent {
            return Intent(context, HelpActivity::class.java)
        }

        @JvmStatic
        fun createIntent(context: Context, articleId: String): Intent {
            val intent = Intent(context, HelpActivity::class.java)
            intent.putExtra(KEY_ARTICLE_ID, articleId)
            return intent
        }
    }
}
