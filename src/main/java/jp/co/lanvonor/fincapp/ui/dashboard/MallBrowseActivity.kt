/*
 * Forwards an incoming request to the subscription store. The request is parsed from a VIEW
 * intent's data URI, or else read from the serialized MallRequest extra that createIntent sets.
 * When a request is present, the converted request opens SubscriptionStoreActivity; when it is
 * not, LaunchActivity opens instead. In both cases this activity finishes at once.
 */
package jp.co.lanvonor.fincapp.ui.dashboard

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import co.jp.lanvonor.data.oauth.AuthDataStore
import co.jp.lanvonor.domain.mall.MallRequest
import co.jp.lanvonor.domain.mall.toSubscriptionStoreRequest
import dagger.android.AndroidInjection
import jp.co.lanvonor.fincapp.ui.launch.LaunchActivity
import jp.co.lanvonor.fincapp.ui.subscriptionStore.SubscriptionStoreActivity
import javax.inject.Inject

/**
 * A dispatcher that will forward an Intent based on the given [MallRequest].
 */
class MallBrowseActivity : AppCompatActivity() {

    @Inject lateinit var dataStore: AuthDataStore

    /**
     * A VIEW intent with a data URI wins over the extra. A VIEW intent without data falls through
     * to the extra, and if that is also absent, request is null.
     */
    private val request: MallRequest? by lazy {
        val uri = intent.data
        if (Intent.ACTION_VIEW == intent.action && uri != null) {
            MallRequest.create(uri)
        } else {
            intent.getSerializableExtra(KEY_REQUEST_TYPE) as MallRequest?
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, following the dagger-android convention.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        if (request != null) {
            // The !! holds because the lazy value cannot change after the null check.
            val intent = SubscriptionStoreActivity.createIntent(this, request!!.toSubscriptionStoreRequest())
            startActivity(intent)
        } else {
            startActivity(Intent(this, LaunchActivity::class.java))
        }
        finish()
    }

    companion object {
        private const val KEY_REQUEST_TYPE = "request_type"

        fun createIntent(context: Context, request: MallRequest): Intent {
            val intent = Intent(context, MallBrowseActivity::class.java)
            // The extra is read back with getSerializableExtra, so MallRequest must be
            // Serializable.
            intent.putExtra(KEY_REQUEST_TYPE, request)
            return intent
        }
    }
}
