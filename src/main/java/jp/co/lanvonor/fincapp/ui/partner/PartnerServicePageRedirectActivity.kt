/*
 * A screen with no layout that reads a client id from its intent, hands it to the view model and
 * waits for one of two outcomes. On a URL it opens that address with an ACTION_VIEW intent and
 * closes. On an error, or when the id is absent, it just closes.
 */
package jp.co.lanvonor.fincapp.ui.partner

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import dagger.android.AndroidInjection
import javax.inject.Inject
import jp.co.lanvonor.fincapp.utils.observeNonNull

class PartnerServicePageRedirectActivity : AppCompatActivity() {

    companion object {
        private const val EXTRA_CLIENT_ID = "extra_client_id"

        fun createIntent(context: Context, clientId: String): Intent {
            return Intent(context, PartnerServicePageRedirectActivity::class.java).apply {
                putExtra(EXTRA_CLIENT_ID, clientId)
            }
        }
    }

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel: PartnerServicePageRedirectViewModel by viewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection has to come before the first read of viewModel, because the lazy viewModels
        // delegate uses the lateinit factory.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        // Both observers are registered before the client id is submitted, so a result that
        // arrives right away still reaches this screen.
        viewModel.redirectUrl.observeNonNull(this) { url ->
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            finish()
        }

        viewModel.redirectError.observeNonNull(this) {
            finish()
        }

        val clientId = intent.getStringExtra(EXTRA_CLIENT_ID)

        if (clientId != null) {
            viewModel.redirectWithClientId(clientId)
        } else {
            finish()
        }
    }
}
