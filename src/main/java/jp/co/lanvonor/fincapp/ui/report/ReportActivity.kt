/*
 * Shows a report page in the shared web view. It reads a URL from an ACTION_VIEW intent and passes
 * it, with a default title, to ReportViewModel. It then observes the resulting Resource: on
 * success it sets the title and loads the built URL, and on failure it shows a toast and closes. A
 * subscriber for subscription events is registered in onCreate and removed in onDestroy; when a
 * Purchased event arrives, it reloads the report URL read back from the view model. Injection must
 * run before the view model is first touched, because the lazy property needs the factory.
 */
package jp.co.lanvonor.fincapp.ui.report

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.widget.Toast

import androidx.lifecycle.ViewModelProvider

import com.lanvonor.domain.common.legacy.Resource
import com.lanvonor.domain.subscription.RxBusEventOnSubscription

import dagger.android.AndroidInjection

import javax.inject.Inject

import jp.co.lanvonor.fincapp.domain.FincRxBusEventSubscriber
import jp.co.lanvonor.fincapp.domain.FincRxEventSubscription
import jp.co.lanvonor.fincapp.ui.webview.FincWebViewBaseActivity
import jp.co.lanvonor.fincapp.utils.observeNonNull
import jp.co.fincapp.R

import timber.log.Timber

class ReportActivity : FincWebViewBaseActivity() {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Created on first access, so it must not be read before AndroidInjection.inject has set
     * viewModelFactory in onCreate; the provider hands back the same view model across
     * configuration changes.
     */
    private val viewModel: ReportViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(ReportViewModel::class.java)
    }

    private val eventSubscription = FincRxEventSubscription()
    /**
     * Events other than Purchased fall through the when and are ignored; if the view model holds
     * no report, getReport gives null and nothing is reloaded.
     */
    private val subscriptionPlanPurchasedSubscriber = FincRxBusEventSubscriber { event ->
        when (event) {
            is RxBusEventOnSubscription.Purchased -> {
                val reportUrl = viewModel.getReport()?.url
                if (reportUrl != null) {
                    loadUrl(reportUrl, true)
                }
            }
        }
    }

    override fun shouldReloadAfterNavigationFinished(): Boolean {
        return false
    }

    override fun getTrackingName(): String {
        return ReportActivity::class.java.simpleName
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection comes after super.onCreate and before the first viewModel access below, which
        // needs viewModelFactory.
        AndroidInjection.inject(this)

        // Paired with the removal in onDestroy, so purchase events can reload the page for the
        // activity's whole lifetime.
        eventSubscription.subscribeToStatusChanges(subscriptionPlanPurchasedSubscriber)
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setHomeAsUpIndicator(R.drawable.ic_arrow_back_24dp_gray)
        }

        // This is null unless the intent is ACTION_VIEW with data; the view model then posts a
        // Failure, and the observer below closes the activity.
        val url = paramUrl
        val title = getString(R.string.title_report)
        viewModel.fetchReportLoadUrl(url, title)
        // fetchReportLoadUrl has already replaced the in-progress state with its final Success or
        // Failure before observation starts here.
        viewModel.getReportData().observeNonNull(this) {
            when (it) {
                is Resource.Success -> {
                    Timber.tag(getTrackingName()).d("レポート%s", it.data)
                    // The view model always builds a Success with a Report, so data is not null on
                    // this branch.
                    setTitle(it.data!!.title)
                    loadUrl(it.data!!.url, true)
                }
                is Resource.Failure -> {
                    showErrorToast(R.string.error_load_message)
                    finish()
                }
                else -> Unit
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar up arrow behaves the same as the back button.
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onDestroy() {
        // Passing true also clears the web view's cache files on disk before the activity is torn
        // down.
        webView.clearCache(true)
        eventSubscription.unSubscribeFromStatusChanges(subscriptionPlanPurchasedSubscriber)
        super.onDestroy()
    }

    private fun showErrorToast(messageId: Int) {
        val message = getString(messageId)
        // Uses the application context so the toast can outlive this activity, which finishes
        // right after showing it.
        Toast.makeText(applicationContext, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Re-read from the current intent on each access; any other action or a missing data URI gives
     * null.
     */
    private val paramUrl: String?
        get() {
            val action = intent.action
            val url = intent.data
            return if (TextUtils.equals(Intent.ACTION_VIEW, action) && url != null) {
                url.toString()
            } else {
                null
            }
        }
}
