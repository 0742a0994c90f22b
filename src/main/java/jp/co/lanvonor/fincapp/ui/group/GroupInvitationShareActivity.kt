/*
 * Shows a group invitation page in a WebView and turns share commands from that page into share
 * flows for each platform. onCreate sets up the web client and observes the view model's two
 * LiveData streams. It then asks the view model to build the page request from the owner info that
 * createIntent put in the intent extra. Page navigations with the command scheme go to the view
 * model, which publishes share data, and the observer picks LINE, Facebook, Twitter, SMS or a
 * generic chooser by share kind. Twitter sign-in reports back through onActivityResult, so the
 * authorize path finishes only because the result is forwarded there.
 */
package jp.co.lanvonor.fincapp.ui.group

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.webkit.WebView
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import co.jp.lanvonor.domain.common.SnsShareKind
import com.lanvonor.domain.fichat.FiChatRoomUniqueIdentifier
import com.twitter.sdk.android.core.Callback
import com.twitter.sdk.android.core.Result
import com.twitter.sdk.android.core.TwitterAuthConfig
import com.twitter.sdk.android.core.TwitterException
import com.twitter.sdk.android.core.TwitterSession
import dagger.android.AndroidInjection
import javax.inject.Inject
import jp.co.lanvonor.fincapp.domain.model.common.SnsSharedData
import jp.co.lanvonor.fincapp.tracking.FacebookShareDialog
import jp.co.lanvonor.fincapp.ui.common.FincWebViewClient
import jp.co.lanvonor.fincapp.utils.FincAccountUtils
import jp.co.lanvonor.fincapp.utils.ShareUtils
import jp.co.lanvonor.fincapp.utils.analytics.FincTrackedActivity
import jp.co.lanvonor.fincapp.utils.observeNonNull
import jp.co.lanvonor.sns.twitter.FincTweet
import jp.co.lanvonor.sns.twitter.FincTwitterUtil
import jp.co.fincapp.R
import timber.log.Timber

class GroupInvitationShareActivity : FincTrackedActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Lazy, so the factory that AndroidInjection fills in onCreate is set before first use;
     * reading viewModel before inject would throw on the uninitialized lateinit.
     */
    private val viewModel: GroupInvitationShareViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(GroupInvitationShareViewModel::class.java)
    }
    /**
     * Looks the view up on every access, so it returns the WebView only after setContentView has
     * run.
     */
    private val webView: WebView
        get() = findViewById(R.id.webview)

    override fun getTrackingName(): String = GroupInvitationShareActivity::class.java.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must stay ahead of the viewModel use below, since that lazy getter needs the injected
        // factory.
        AndroidInjection.inject(this)
        setContentView(R.layout.activity_group_invitation_share)

        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_arrow_back_24dp_gray)
        }

        webView.apply {
            settings.javaScriptEnabled = true
            webViewClient = object : FincWebViewClient(this@GroupInvitationShareActivity) {
                override fun onPageStartedFailed() {
                    Timber.e("fail to load group invitation page.")
                }

                // Returns true for every URL, so the WebView never navigates by itself; only the
                // finc-web-command scheme triggers an action, and any other link is dropped.
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    val overrideUri = Uri.parse(url)

                    if (overrideUri.scheme == "finc-web-command") {
                        viewModel.executeWebCommand(overrideUri)
                    }

                    return true
                }
            }
        }

        viewModel.apply {
            urlRequest.observeNonNull(this@GroupInvitationShareActivity) {
                // Avoids reloading when a request for the page already shown is delivered again,
                // for example on re-observe.
                if (it.url.toString() == webView.url) return@observeNonNull
                webView.loadUrl(it.url.toString(), it.headers)
            }
            snsShareData.observeNonNull(this@GroupInvitationShareActivity) { data ->
                when (data.shareKind) {
                    SnsShareKind.LINE -> openActivityToShare(data)
                    SnsShareKind.FACEBOOK -> openFacebookShareComposer(data)
                    SnsShareKind.TWITTER -> openTwitterShareComposer(data)
                    SnsShareKind.SMS -> openSmsShare(data)
                    else -> showOtherShareChooser(data)
                }
            }
        }

        // The cast throws if the activity was started without this extra, so callers should start
        // it through createIntent.
        val ownerInfo =
            intent.getSerializableExtra(EXTRA_OWNER_INFO) as FiChatRoomUniqueIdentifier.BroadcastPostGroupIdentifier.OwnerInfo
        viewModel.showInvitationPage(ownerInfo)
    }

    private fun openFacebookShareComposer(data: SnsSharedData) {
        val dialog = FacebookShareDialog(this)
        // A hashtag is added only when the share data has one.
        data.firstHashTag?.let {
            dialog.setHashTag(it)
        }
        // For Facebook the view model puts share_url into shareMessage, so it is used here as the
        // content URL rather than as text.
        dialog.setContentUrl(data.shareMessage).show()
    }

    private fun openTwitterShareComposer(data: SnsSharedData) {
        val tweet = FincTweet(data.shareMessage, data.hashTagString, null)
        val uiCallback = object : Callback<Any>() {
            override fun success(result: Result<Any>) {
                Toast.makeText(
                    this@GroupInvitationShareActivity,
                    R.string.post_twitter_success_message,
                    Toast.LENGTH_SHORT
                ).show()
            }

            override fun failure(exception: TwitterException) {
                Timber.e(exception)
                Toast.makeText(
                    this@GroupInvitationShareActivity,
                    R.string.post_twitter_failed_message,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
        // Read once here so the direct path and the post-sign-in path tweet with the same user id.
        val fincUserId = FincAccountUtils.getFincUserId()
        val authCallback = object : Callback<TwitterSession>() {
            override fun success(result: Result<TwitterSession>) {
                FincTwitterUtil.tweetWithComposer(
                    this@GroupInvitationShareActivity,
                    fincUserId,
                    tweet,
                    uiCallback
                )
            }

            override fun failure(exception: TwitterException) {
                Timber.e(exception)
                Toast.makeText(
                    this@GroupInvitationShareActivity,
                    R.string.sign_in_twitter_failed_message,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
        // When the app is not yet authorized, the composer opens only from authCallback.success
        // after sign-in completes; a failed sign-in shows a toast instead.
        if (!FincTwitterUtil.isAppAuthorized()) {
            FincTwitterUtil.authorizeApp(this, authCallback)
        } else {
            FincTwitterUtil.tweetWithComposer(this, fincUserId, tweet, uiCallback)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results for Twitter's auth request code are forwarded; any other result goes to the
        // base class alone.
        if (requestCode == TwitterAuthConfig.DEFAULT_AUTH_REQUEST_CODE) {
            FincTwitterUtil.onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun openSmsShare(data: SnsSharedData) {
        try {
            val intent = Intent(Intent.ACTION_VIEW).apply {
                // This MIME type targets the messaging app; when no app handles it, the
                // ActivityNotFoundException is caught and a toast is shown instead of crashing.
                type = "vnd.android-dir/mms-sms"
                putExtra("sms_body", data.shareMessage)
            }
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(this, R.string.error_sms_app_not_found, Toast.LENGTH_SHORT).show()
        }
    }

    private fun openActivityToShare(data: SnsSharedData) {
        val shareIntent = ShareUtils.createSnsShareIntent(this, data)

        // arrange share activity
        resolveActivityShow(
            ShareUtils.getResolveInfo(this, shareIntent, data.shareKind.launchActivityPath),
            this,
            shareIntent
        )
    }

    /**
     * When a ResolveInfo for the target app is found, a copy of the intent is pinned to that
     * package and activity class; when it is null, the user gets the chooser.
     */
    private fun resolveActivityShow(info: ResolveInfo?, context: Context, data: Intent) {
        info?.apply {
            context.startActivity(
                Intent(data)
                    .setPackage(activityInfo.packageName)
                    .setClassName(activityInfo.packageName, activityInfo.name)
            )
        } ?: ShareUtils.showShareIntentChooser(this, data)
    }

    private fun showOtherShareChooser(data: SnsSharedData) {
        val intent = ShareUtils.createOthersIntent(this, data.shareMessage)
        startActivity(intent)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        android.R.id.home -> {
            onBackPressed()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        // Passing true also deletes the disk-cached files, not only the in-memory cache.
        webView.clearCache(true)
        super.onDestroy()
    }

    companion object {
        /**
         * The same key is written by createIntent and read in onCreate.
         */
        private const val EXTRA_OWNER_INFO = "extra_owner_info"

        fun createIntent(
            context: Context,
            ownerInfo: FiChatRoomUniqueIdentifier.BroadcastPostGroupIdentifier.OwnerInfo
        ): Intent =
            Intent(context, GroupInvitationShareActivity::class.java).putExtra(EXTRA_OWNER_INFO, ownerInfo)
    }
}
