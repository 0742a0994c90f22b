/*
 * Opens a subscription store destination for a request carried in the launching intent. After
 * checking the request's content key, onCreate fetches through the view model and observes the
 * result. A returned redirect URL becomes an in-app or external view intent. Any bad request,
 * failed fetch or unresolvable URL ends in an error dialog that finishes the activity.
 */
package jp.co.lanvonor.fincapp.ui.subscriptionStore

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.lanvonor.domain.common.legacy.Resource
import com.lanvonor.domain.subscriptionStore.SubscriptionStoreRequest
import com.lanvonor.domain.subscriptionStore.SubscriptionStoreResult
import dagger.android.AndroidInjection
import javax.inject.Inject
import jp.co.lanvonor.fincapp.databinding.ActivitySubscriptionStoreBinding
import jp.co.lanvonor.fincapp.di.Injectable
import jp.co.lanvonor.fincapp.utils.FincUrlSchemeUtils
import jp.co.fincapp.R
import timber.log.Timber

class SubscriptionStoreActivity : AppCompatActivity(), Injectable {

    companion object {
        /**
         * Callers should build the launch intent here so the request is stored under the same key
         * that the request property reads back.
         */
        @JvmStatic
        fun createIntent(context: Context, subscriptionStoreRequest: SubscriptionStoreRequest): Intent {
            return Intent(context, SubscriptionStoreActivity::class.java)
                .putExtra(SUBSCRIPTION_STORE_REQUEST_KEY, subscriptionStoreRequest)
        }

        private const val SUBSCRIPTION_STORE_REQUEST_KEY = "subscription_store_request"
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel: SubscriptionStoreActivityViewModel by viewModels { viewModelFactory }

    /**
     * Read once on first use; a missing extra or one of another type yields null, which onCreate
     * treats as an invalid request.
     */
    private val request: SubscriptionStoreRequest? by lazy {
        intent.getSerializableExtra(SUBSCRIPTION_STORE_REQUEST_KEY) as? SubscriptionStoreRequest
    }

    private lateinit var binding: ActivitySubscriptionStoreBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before viewModel is first read below, since the lazy viewModels delegate needs
        // the injected factory.
        AndroidInjection.inject(this)
        binding = ActivitySubscriptionStoreBinding.inflate(layoutInflater)
        setContentView(binding.root)

        viewModel.subscriptionStoreResult.observe(this) { resource ->
            when(resource) {
                is Resource.Success -> {
                    val redirectUrl = (resource.data as SubscriptionStoreResult).redirectUrl
                    // Prefer an in-app destination; otherwise open the URL externally
                    val intent = FincUrlSchemeUtils.getNativeNavigationIntent(this, redirectUrl)
                        ?: Intent(Intent.ACTION_VIEW, Uri.parse(redirectUrl))
                    try {
                        // finish is reached only if startActivity did not throw, so the activity
                        // stays open for the dialog when no app can handle the URL.
                        startActivity(intent).run {
                            finish()
                        }
                    } catch (e: ActivityNotFoundException) {
                        Timber.i("could not resolve activity with $redirectUrl")
                        showAlertDialog { finish() }
                    }
                }
                is Resource.Failure -> {
                    Timber.i(resource.error)
                    showAlertDialog { finish() }
                }
                is Resource.InProgress -> Unit
            }

            // Shown only for InProgress; a Success or Failure hides it again.
            binding.loadingView.progress.isVisible = resource is Resource.InProgress
        }

        // Null and non-request extras fall to the else branch and get the same dialog as an
        // invalid key.
        when (val request = request) {
            is SubscriptionStoreRequest -> {
                if (request.isContentKeyValid()) {
                    viewModel.fetch(request)
                } else {
                    Timber.i("content_ley is not valid")
                    showAlertDialog { finish() }
                }
            }
            else -> {
                Timber.i("content_ley is not valid")
                showAlertDialog { finish() }
            }
        }
    }

    /**
     * Non-cancelable, so back presses and outside taps cannot dismiss it; the only exit is OK,
     * which runs onClick.
     */
    private fun showAlertDialog(onClick: () -> Unit) {
        AlertDialog.Builder(this)
            .setMessage(R.string.subscription_store_error_message)
            .setPositiveButton(android.R.string.ok) { _, _ -> onClick() }
            .setCancelable(false)
            .show()
    }
}
