/*
 * Shows a share dialog for a movie: it fills a preview image, a description and an optional banner
 * from the view model, then hands a tapped Twitter, Facebook or LINE button to the matching
 * composer. Inputs arrive as Intent extras written by createIntent and read lazily into parameters
 * and displayFrom, and parameters feeds the view model factory. Control goes one way: a button tap
 * calls requestSnsShare, and the composer opens later from snsSharedDataObserver when
 * snsSharedData emits. Facebook and Twitter deliver their results through onActivityResult, which
 * must forward them to callbackManager and FincTwitterUtil so the share callbacks run.
 */
package jp.co.lanvonor.fincapp.ui.common.movieplayer

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.net.toUri
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import co.jp.lanvonor.domain.common.SnsShareKind
import coil.size.Scale
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.share.Sharer
import com.lanvonor.domain.common.model.ShareContent
import com.lanvonor.domain.common.model.v4.FincBanners
import com.twitter.sdk.android.core.Callback
import com.twitter.sdk.android.core.Result
import com.twitter.sdk.android.core.TwitterAuthConfig
import com.twitter.sdk.android.core.TwitterException
import com.twitter.sdk.android.core.TwitterSession
import java.util.Date
import jp.co.lanvonor.fincapp.domain.model.analytics.internal.DeepLinkFrom
import jp.co.lanvonor.fincapp.domain.model.common.AnonymousUserCheckType
import jp.co.lanvonor.fincapp.domain.model.common.SnsSharedData
import jp.co.lanvonor.fincapp.tracking.FacebookShareDialog
import jp.co.lanvonor.fincapp.ui.common.coil.loadImage
import jp.co.lanvonor.fincapp.ui.other.AccountUpgradeFormActivity
import jp.co.lanvonor.fincapp.utils.AnonymousUserCheckUtils
import jp.co.lanvonor.fincapp.utils.FincAccountUtils
import jp.co.lanvonor.fincapp.utils.FincUrlSchemeUtils
import jp.co.lanvonor.fincapp.utils.ShareUtils
import jp.co.lanvonor.fincapp.utils.analytics.FincTrackedActivity
import jp.co.lanvonor.fincapp.utils.dpToPx
import jp.co.lanvonor.sns.twitter.FincTwitterUtil
import jp.co.fincapp.R
import timber.log.Timber

class MovieShareDialogActivity : FincTrackedActivity(), View.OnClickListener {

    /**
     * The safe cast gives null when the extra is missing or holds another type, and the factory
     * then receives null.
     */
    private val parameters: MovieParameters? by lazy {
        intent.getSerializableExtra("deep_link_params") as? MovieParameters
    }

    /**
     * Built on first access, so the first observer or onCreate call that touches it creates the
     * view model with the already resolved parameters.
     */
    private val viewModel: MovieShareViewModel by lazy {
        val factory = MovieShareViewModel.Factory(this.application, parameters)
        ViewModelProvider(this, factory).get(MovieShareViewModel::class.java)
    }

    private var imageView: ImageView? = null
    private var descriptionText: TextView? = null
    private var bannerView: ImageView? = null
    private var closeButton: ImageView? = null
    private val displayFrom: String? by lazy {
        intent.getStringExtra("display_from")
    }

    /**
     * Created with the activity; it is the link between the Facebook dialog callback and the
     * results forwarded in onActivityResult.
     */
    private val callbackManager: CallbackManager = CallbackManager.Factory.create()

    /**
     * Each part of the share content is applied separately, so a missing image, description or
     * banner leaves only that view untouched.
     */
    private val shareContentObserver = Observer<ShareContent> {
        setCloseButtonMargin()
        it?.shareImage?.let { shareImage ->
            imageView?.loadImage(shareImage.toUri())
        }
        it?.shareDescription?.let { shareDescription ->
            descriptionText?.text = viewModel.generateDescription(shareDescription)
        }

        it?.shareBanner?.let { fincBanner ->
            val originalWidth = fincBanner.bannerImage.originalImage.width
            val originalHeight = fincBanner.bannerImage.originalImage.height
            // Both original sizes must be non-zero because setBannerView divides by the original
            // width.
            if (originalWidth != 0 && originalHeight != 0) setBannerView(
                fincBanner, originalWidth, originalHeight
            )

        }
    }

    /**
     * Only the three known kinds open a composer; null or any other kind does nothing.
     */
    private val snsSharedDataObserver = Observer<SnsSharedData> {
        when (it?.shareKind) {
            SnsShareKind.FACEBOOK -> openFacebookShareComposer(it)
            SnsShareKind.TWITTER -> openTwitterShareComposer(it)
            SnsShareKind.LINE -> openLineShareComposer(it)
            else -> {
            }
        }
    }

    private fun setBannerView(
        banner: FincBanners.FincBanner,
        originalWidth: Int,
        originalHeight: Int
    ) {
        val url: String = banner.url
        // A null banner view gives width 0, which gives a height of 0.
        val bannerWidth = bannerView?.width ?: 0
        // Taken when the banner is bound, so the click log gets this moment rather than the moment
        // of the click.
        val timestamp = Date()
        bannerView?.layoutParams?.apply {
            // Keeps the image's aspect ratio at the view's current width, with integer division: a
            // 640x200 image in a 1080 px wide view gives 1080 * 200 / 640 = 337 px.
            height = bannerWidth * originalHeight / originalWidth
        }
        bannerView?.loadImage(
            banner.bannerImage.originalImage.url.toUri(), scaleType = Scale.FILL
        )
        bannerView?.setOnClickListener {
            startActivity(
                FincUrlSchemeUtils.getNativeNavigationIntent(this, url, DeepLinkFrom.CHAT)
            )
            viewModel.saveBannerClickLog(banner.id, banner.campaignName, timestamp, displayFrom)
        }
        // The display log is written each time a banner is bound, while the click log is written
        // only from the listener above.
        viewModel.saveBannerDisplayedLog(banner.id, banner.campaignName, displayFrom)
    }

    /**
     * Only an explicit true shows the upgrade dialog; false or null does nothing.
     */
    private val isAnonymousAccountObserver = Observer<Boolean> {
        if (it == true) {
            AnonymousUserCheckUtils.showUpgradeAccountDialog(
                this, AnonymousUserCheckType.COMMON, DialogInterface.OnClickListener { _, _ ->
                    startActivity(AccountUpgradeFormActivity.createIntent(this))
                })
        }
    }

    /**
     * Any emission, null included, reveals all three share buttons.
     */
    private val shareParamsObserver = Observer<String?> {
        findViewById<ImageView>(R.id.twitter_share_button).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.facebook_share_button).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.line_share_button).visibility = View.VISIBLE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_movie_share_dialog)

        initViews()
        // Observers are registered before loadShareContent so whatever it posts reaches them.
        viewModel.shareContent.observe(this, shareContentObserver)
        viewModel.snsSharedData.observe(this, snsSharedDataObserver)
        viewModel.isAnonymousAccount.observe(this, isAnonymousAccountObserver)
        viewModel.shareParam.observe(this, shareParamsObserver)
        viewModel.loadShareContent()
    }

    private fun initViews() {
        imageView = findViewById(R.id.share_preview_image)
        descriptionText = findViewById(R.id.share_description)
        bannerView = findViewById(R.id.share_banner_image)
        closeButton = findViewById(R.id.share_close_button)
        findViewById<ImageView>(R.id.twitter_share_button)?.setOnClickListener(this)
        findViewById<ImageView>(R.id.facebook_share_button)?.setOnClickListener(this)
        findViewById<ImageView>(R.id.line_share_button)?.setOnClickListener(this)
        closeButton?.setOnClickListener(this)
    }

    /**
     * Half the gap between screen width and background width is the space beside the background;
     * if it is larger than the 18 dp margin, negative top and right margins push the close button
     * out over the background's corner.
     */
    private fun setCloseButtonMargin() {
        val margin = dpToPx(18)
        val background = findViewById<ImageView>(R.id.background_image_view)
        val screenWidth = resources.displayMetrics.widthPixels
        // Example: a 1080 px screen and a 900 px background give 90 px; if dpToPx(18) returns 54,
        // then 90 > 54 and the margins become -54.
        val backgroundDiff = screenWidth - background.width
        val defaultMargin = backgroundDiff / 2
        if (defaultMargin > margin) {
            (closeButton?.layoutParams as? RelativeLayout.LayoutParams)?.setMargins(
                0, -margin, -margin, 0
            )
        }
    }

    /**
     * Share buttons only ask the view model; no composer opens here.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.share_close_button -> {
                finish()
            }
            R.id.twitter_share_button -> {
                viewModel.requestSnsShare(this, SnsShareKind.TWITTER)
            }
            R.id.facebook_share_button -> {
                viewModel.requestSnsShare(this, SnsShareKind.FACEBOOK)
            }
            R.id.line_share_button -> {
                viewModel.requestSnsShare(this, SnsShareKind.LINE)
            }
        }
    }

    /**
     * Call Twitter Share composer
     */
    private fun openTwitterShareComposer(snsSharedData: SnsSharedData) {

        // User id and tweet text are read once, before authorization, so both the direct path and
        // the post-sign-in path tweet the same values.
        val coachId = FincAccountUtils.getUserId()
        val tweet = viewModel.getTweet()

        val tweetCallback = object : Callback<Any>() {
            override fun failure(exception: TwitterException) {
                Toast.makeText(
                    this@MovieShareDialogActivity,
                    R.string.post_twitter_failed_message,
                    Toast.LENGTH_SHORT
                ).show()
                Timber.e(exception)
            }

            override fun success(result: Result<Any>?) {
                // The share event is reported only after a successful tweet, not on failure.
                viewModel.notifyShareEvnet(this@MovieShareDialogActivity, snsSharedData, trackingName)
                Toast.makeText(
                    this@MovieShareDialogActivity,
                    R.string.post_twitter_success_message,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        val signInCallback = object : Callback<TwitterSession>() {
            override fun failure(exception: TwitterException) {
                Toast.makeText(
                    this@MovieShareDialogActivity ,
                    R.string.sign_in_twitter_failed_message,
                    Toast.LENGTH_SHORT
                ).show()
                Timber.e(exception)
            }

            // After a successful sign-in the composer opens at once with the captured values.
            override fun success(result: Result<TwitterSession>?) {
                FincTwitterUtil.tweetWithComposer(this@MovieShareDialogActivity, coachId, tweet, tweetCallback)
            }
        }


        // Without app authorization, sign-in runs first and the composer opens from
        // signInCallback; otherwise it opens directly.
        if (!FincTwitterUtil.isAppAuthorized()) {
            FincTwitterUtil.authorizeApp(this, signInCallback)
        } else {
            FincTwitterUtil.tweetWithComposer(this, coachId, tweet, tweetCallback)
        }
    }

    /**
     * Call Facebook Share composer
     */
    private fun openFacebookShareComposer(snsSharedData: SnsSharedData) {
        // Only onSuccess reports the share event; cancel is ignored and errors are only logged.
        val tempCallBack = object : FacebookCallback<Sharer.Result> {
            override fun onCancel() {
            }

            override fun onError(exception: FacebookException) {
                Timber.e(exception)
            }

            override fun onSuccess(result: Sharer.Result) {
                viewModel.notifyShareEvnet(this@MovieShareDialogActivity, snsSharedData, trackingName)
            }

        }

        FacebookShareDialog(this).apply {
            setContentUrl(snsSharedData.shareMessage)
            // Registering with callbackManager lets the dialog's result, forwarded in
            // onActivityResult, reach tempCallBack.
            setCallback(callbackManager, tempCallBack)
            show()
        }

    }

    private fun openLineShareComposer(snsSharedData: SnsSharedData) {
        val shareIntent = ShareUtils.createSnsShareIntent(this, snsSharedData)
        // Looks for an installed activity that matches the kind's launchActivityPath and can
        // handle the share intent.
        val launchPackage =
            ShareUtils.getResolveInfo(this, shareIntent, snsSharedData.shareKind.launchActivityPath)

        // With no match the user picks a target from the chooser; with a match an explicit copy of
        // the intent targets that package and class.
        if (launchPackage == null) {
            ShareUtils.showShareIntentChooser(this, shareIntent)
        } else {
            val newShareIntent = Intent(shareIntent).apply {
                setPackage(launchPackage.activityInfo.packageName)
            }
            startActivity(
                newShareIntent.setClassName(
                    launchPackage.activityInfo.packageName,
                    launchPackage.activityInfo.name
                )
            )
        }
        // Reported right after the launch, whichever path was taken and whatever the user does in
        // the target app.
        viewModel.notifyShareEvnet(this, snsSharedData, trackingName)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result goes to the Facebook callback manager, while Twitter gets only results with
        // its auth request code.
        callbackManager.onActivityResult(requestCode, resultCode, data)
        // Twitter authorization request code
        if (requestCode == TwitterAuthConfig.DEFAULT_AUTH_REQUEST_CODE) {
            FincTwitterUtil.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Passed as trackingName to each share event report.
     */
    override fun getTrackingName(): String {
        return "MOVIE_SHARE"
    }

    companion object {

        /**
         * The extra keys must match the ones read by parameters and displayFrom.
         */
        @JvmStatic
        fun createIntent(context: Context, parameters: MovieParameters, displayFrom: String?): Intent {
            return Intent(context, MovieShareDialogActivity::class.java).apply {
                putExtra("deep_link_params", parameters)
                putExtra("display_from", displayFrom)
            }
        }

    }
}
