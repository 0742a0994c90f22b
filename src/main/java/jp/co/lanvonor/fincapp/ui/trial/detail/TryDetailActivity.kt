/*
 * Shows the detail screen for one "try" content item, keyed by a permalink hash that comes from
 * the intent extra or from a deep-link query parameter. The activity builds its view model from
 * that hash, hosts TryDetailFragment in the container and observes three LiveData streams. Detail
 * data drives the collapsing header (a square image, or a muted looping video), the like count and
 * the footer buttons. Status toggles the menu item, and popup notifications open mission dialogs.
 * App bar scrolling fades the header footer and swaps the toolbar styling, pausing or resuming the
 * video, while the menu item opens a bottom sheet for SNS sharing and problem reports.
 */
package jp.co.lanvonor.fincapp.ui.trial.detail

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Bundle
import android.transition.AutoTransition
import android.transition.TransitionManager
import android.transition.TransitionSet
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import android.app.Activity
import androidx.activity.viewModels
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import co.jp.lanvonor.domain.common.SnsShareKind
import co.jp.lanvonor.domain.newtrial.TryDetail
import co.jp.lanvonor.domain.newtrial.TryDetailHeader
import co.jp.lanvonor.domain.newtrial.TryDetailInfo
import co.jp.lanvonor.domain.popupnotification.PopupNotification
import co.jp.lanvonor.domain.popupnotification.UnreadMissionPopupNotification
import coil.size.Scale
import com.devbrackets.android.exomedia.ui.widget.VideoControlsMobile
import com.devbrackets.android.exomedia.ui.widget.VideoView
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.share.Sharer
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.twitter.sdk.android.core.Callback
import com.twitter.sdk.android.core.Result
import com.twitter.sdk.android.core.TwitterSession
import com.twitter.sdk.android.core.TwitterException
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import jp.co.lanvonor.fincapp.databinding.ActivityTryDetailBinding
import jp.co.lanvonor.fincapp.domain.DomainRegistry
import jp.co.lanvonor.fincapp.domain.Screen
import jp.co.lanvonor.fincapp.domain.model.CacheMe
import jp.co.lanvonor.fincapp.domain.model.common.AnonymousUserCheckType
import jp.co.lanvonor.fincapp.domain.model.common.FincAccountKind
import jp.co.lanvonor.fincapp.domain.model.common.SnsSharedData
import jp.co.lanvonor.fincapp.domain.model.missions.UserMission
import jp.co.lanvonor.fincapp.domain.network.MeHandler
import jp.co.lanvonor.fincapp.tracking.FacebookShareDialog
import jp.co.lanvonor.fincapp.ui.common.AppBarStateChangeListener
import jp.co.lanvonor.fincapp.ui.common.BottomSheetChooser
import jp.co.lanvonor.fincapp.ui.common.FincToolbar
import jp.co.lanvonor.fincapp.ui.common.coil.loadImage
import jp.co.lanvonor.fincapp.ui.common.coil.model.Resize
import jp.co.lanvonor.fincapp.ui.dietcoach.task.FincMoviePlayerActivity
import jp.co.lanvonor.fincapp.ui.mission.missionpopup.MissionPopupDialogFragment
import jp.co.lanvonor.fincapp.ui.other.AccountUpgradeFormActivity
import jp.co.lanvonor.fincapp.ui.timelinefeed.comment.CommentListActivity
import jp.co.lanvonor.fincapp.utils.AnonymousUserCheckUtils
import jp.co.lanvonor.fincapp.utils.DisplayUtils
import jp.co.lanvonor.fincapp.utils.DrawableUtils
import jp.co.lanvonor.fincapp.utils.FincAccountUtils
import jp.co.lanvonor.fincapp.utils.FincNetworkUtils
import jp.co.lanvonor.fincapp.utils.ShareUtils
import jp.co.lanvonor.fincapp.utils.setVisible
import jp.co.lanvonor.fincapp.utils.dpToPx
import jp.co.lanvonor.fincapp.utils.config.isJapan
import jp.co.lanvonor.fincapp.utils.analytics.FincTrackedDaggerActivity
import jp.co.lanvonor.sns.twitter.FincTweet
import jp.co.lanvonor.sns.twitter.FincTwitterUtil
import jp.co.fincapp.R
import kotlin.math.abs
import kotlin.math.max
import timber.log.Timber

/**
 * Implements SnsShareInterface through onSnsShare, which the bottom sheet calls with a fresh
 * SnsSharedData for each share option the user picks.
 */
class TryDetailActivity : FincTrackedDaggerActivity(), SnsShareInterface {
    private lateinit var binding: ActivityTryDetailBinding
    /**
     * The lazy value is fixed on first read, so nothing may read it before onCreate copies a
     * deep-link parameter into the extra; with neither an extra nor a parameter it is the empty
     * string.
     */
    private val permalinkHash: String by lazy {
        intent.getStringExtra(PERMALINK_HASH) ?: ""
    }

    @Inject lateinit var viewModelFactory: TryDetailViewModel.Factory
    /**
     * Built lazily on first access, which is the observe calls in onCreate, by the injected
     * factory with the permalink hash.
     */
    private val model: TryDetailViewModel by viewModels {
        object : ViewModelProvider.AndroidViewModelFactory(application) {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // modelClass is ignored, so the unchecked cast holds only while this factory is
                // asked for TryDetailViewModel.
                return viewModelFactory.create(permalinkHash, application) as T
            }
        }
    }

    override fun getTrackingName(): String = "TryDetailActivity"

    /**
     * The params argument is discarded; tracking always receives "permalink_hash=" followed by the
     * hash.
     */
    override fun startTracking(params: String) {
        super.startTracking("permalink_hash=$permalinkHash")
    }

    private val headerContainer by lazy {
        binding.headerContainer
    }

    private val headerFooter by lazy {
        binding.headerFooter.root
    }
    private val playButton by lazy {
        binding.playButton
    }

    private val likeCountView by lazy {
        binding.headerFooter.tryLikeTotalCount
    }

    private val footer by lazy {
        binding.tryActionFooter.root
    }

    private val tryActionFooterLikeButton by lazy {
        binding.tryActionFooter.likeButton
    }

    private val tryActionFooterCommentButton by lazy {
        binding.tryActionFooter.commentButton
    }

    /**
     * Stays null until onCreateOptionsMenu runs, so the status observer and setProblemMenuIcon use
     * safe calls and do nothing before the menu exists.
     */
    private var problemMenuItem: MenuItem? = null
    /**
     * Replaced by a new dialog each time the Facebook composer is opened.
     */
    private var facebookShareDialog: FacebookShareDialog? = null
    /**
     * Receives every activity result in onActivityResult, so the Facebook share callback can fire.
     */
    private val callbackManager = CallbackManager.Factory.create()
    /**
     * Holds the share, Twitter and problem-report subscriptions; all are disposed in onDestroy.
     */
    private val compositeSubscription = CompositeDisposable()

    private val toolbar: FincToolbar by lazy {
        binding.toolBar
    }

    /**
     * The first access resizes the image to a square as wide as the screen, for example 1080 x
     * 1080 on a 1080-pixel-wide display; setupToolbar touches it so this happens early.
     */
    private val headerImage by lazy {
        binding.tryContentImage.apply {
            val param = layoutParams.apply {
                val pixels = DisplayUtils.getDisplayMetrics(this@TryDetailActivity).widthPixels
                height = pixels
                width = pixels
            }
            layoutParams = param
        }
    }

    /**
     * Same square sizing as the image, but creation also hides the view, so whichever caller
     * touches it first (onResume or prepareMovie) leaves it hidden until prepareMovie shows it.
     */
    private val headerVideo by lazy {
        binding.videoView.apply {
            val param = layoutParams.apply {
                val pixels = DisplayUtils.getDisplayMetrics(this@TryDetailActivity).widthPixels
                height = pixels
                width = pixels
            }
            layoutParams = param
            this.setVisible(false)
        }
    }

    private val gradientView by lazy {
        binding.gradientView
    }
    /**
     * Last detail that was rendered; null marks the next emission as a first render, which sets up
     * the footer and media. REFRESHING resets it so a refresh rebuilds them.
     */
    private var previousTryDetail: TryDetail? = null

    companion object {
        private const val PERMALINK_HASH = "PERMALINK_HASH"

        /**
         * Builds the launch intent that carries the permalink hash under the extra key read by
         * permalinkHash.
         */
        @JvmStatic
        fun createIntent(context: Context, permalinkHash: String): Intent =
            Intent(context, TryDetailActivity::class.java).putExtra(PERMALINK_HASH, permalinkHash)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intentData: Uri? = intent.data
        val permalink: String? = intentData?.getQueryParameter("permalink_hash")
        permalink?.let { intent.putExtra(PERMALINK_HASH, permalink) }
        binding = ActivityTryDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar()
        // Replaces whatever is in the container on each onCreate, recreation included.
        supportFragmentManager.beginTransaction().replace(R.id.container, TryDetailFragment.newInstance(permalinkHash)).commit()

        // Observers are attached only after the binding exists, because each of them touches
        // views.
        model.detailModel.observe(this, observer)
        model.status.observe(this, statusObserver)
        model.popupNotification.observe(this, notificationObserver)
    }

    /**
     * The problem/share menu item is shown only when the status is neither ERROR nor LOADING;
     * ERROR also collapses the app bar with animation.
     */
    private val statusObserver = Observer<TryDetailViewModel.Status?> { status ->
        problemMenuItem?.setVisible(status != TryDetailViewModel.Status.ERROR && status != TryDetailViewModel.Status.LOADING)
        when (status) {
            TryDetailViewModel.Status.ERROR -> binding.appbar.setExpanded(false, true)
            TryDetailViewModel.Status.REFRESHING -> previousTryDetail = null
            else -> {
            }
        }
    }

    /**
     * Detail observer: on Wi-Fi the movie autoplays, so the header footer is hidden for movie
     * content; the play button is hidden for every movie item.
     */
    private val observer = Observer<TryDetail?> {
        Timber.d("tryDetail: $it")
        it?.let { detail ->
            if (detail.hasMovieContent()) {
                if (isWifiConnected()) {
                    headerFooter.visibility = View.INVISIBLE
                }
                playButton.visibility = View.INVISIBLE
            }
            // On the first render there is no previous detail, so the contentInfo check below is
            // always true and updateFooter gets a null previous info with animation off. Later
            // emissions re-render only when contentInfo differs by equals, and then they animate.
            val init = previousTryDetail == null
            if (init) {
                setupFooter(detail)
                prepareMedia(detail.contentInfo)
            }
            if (detail.contentInfo != previousTryDetail?.contentInfo) {
                renderHeaderFooter(detail.contentInfo.header)
                updateFooter(detail.contentInfo, previousTryDetail?.contentInfo, !init)
            }
            previousTryDetail = detail
        }
    }

    /**
     * Only MISSION notifications are handled; the pair's first value is cast to
     * UnreadMissionPopupNotification and the second to UserMission, and any other type is ignored.
     */
    private val notificationObserver = Observer<Pair<PopupNotification?, Any?>?> {
        it?.let {
            when (it.first?.type) {
                PopupNotification.Type.MISSION -> {
                    val notification = it.first as UnreadMissionPopupNotification
                    val userMission = it.second as UserMission
                    // A mission without rewards shows no dialog.
                    if (userMission.rewards.isEmpty()) {
                        return@Observer
                    }
                    MissionPopupDialogFragment.newInstance(userMission, notification.missionDialogType).show(supportFragmentManager, null)
                }

                else -> {
                }
            }
        }
    }

    /**
     * Hides the header footer when there is no header; otherwise it renders the like count and
     * starts the header transition.
     */
    private fun renderHeaderFooter(tryContentHeader: TryDetailHeader?) {
        headerFooter.setVisible(tryContentHeader != null)
        if (tryContentHeader == null) {
            return
        }
        renderLikeTotalCount(tryContentHeader)
        renderTodoTotalCount(tryContentHeader)
    }

    private fun renderTodoTotalCount(tryContentHeader: TryDetailHeader) {
        delayTransition()
    }

    /**
     * Starts an AutoTransition on headerFooter, using the platform short animation duration, so
     * the next layout changes inside it animate.
     */
    private fun delayTransition() {
        val transition: TransitionSet = AutoTransition().apply {
            duration = resources.getInteger(android.R.integer.config_shortAnimTime).toLong()
        }
        TransitionManager.beginDelayedTransition(headerFooter, transition)
    }

    /**
     * The text is always updated but stays hidden at zero or below: a count of 0 hides the view, a
     * count of 12 shows "12".
     */
    private fun renderLikeTotalCount(tryContentHeader: TryDetailHeader) {
        likeCountView.setVisible(tryContentHeader.tryLikeCount > 0)
        likeCountView.text = "${tryContentHeader.tryLikeCount}"
    }

    /**
     * Called once per first render; the image is always loaded, and prepareMovie replaces it with
     * video only when a movie URL exists.
     */
    private fun prepareMedia(contentItem: TryDetailInfo) {
        prepareImage(contentItem)
        prepareMovie(contentItem)
    }

    /**
     * Requests a square image sized to the screen width, with the same placeholder used for
     * loading and errors; a missing originalUrl passes a null uri.
     */
    private fun prepareImage(detailInfo: TryDetailInfo) {
        val resize = DisplayUtils.getDisplayMetrics(this).widthPixels
        val uri = detailInfo.header.image.originalUrl?.let { Uri.parse(it) }
        headerImage.loadImage(uri, R.drawable.placeholder_1_1, R.drawable.placeholder_1_1, scaleType = Scale.FILL, size = Resize(resize, resize))
    }

    /**
     * Runs only when both the movie and its URL are present: it swaps the image for the video,
     * adds volume and fullscreen icons to the controls, starts muted, autoplays on Wi-Fi and
     * loops.
     */
    private fun prepareMovie(information: TryDetailInfo) {
        information.header.movie?.let { movie ->
            movie.movieUrl?.let { movieUrl ->
                headerImage.setVisible(false)
                headerVideo.setVisible(true)
                val controlsMobile = VideoControlsMobile(this)
                // One params object is shared by both extra icons, giving each a 16 dp left
                // margin.
                val iconLayoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    leftMargin = this@TryDetailActivity.dpToPx(16)
                }
                val volumeControlImage = ImageView(this)
                volumeControlImage.apply {
                    setImageResource(R.drawable.selector_volume)
                    // The activated state means sound on; the view starts inactive, with audio
                    // focus off to match volume 0 set below.
                    isActivated = false
                    headerVideo.setHandleAudioFocus(false)
                    setOnClickListener {
                        // A click while inactive sets volume 0.5 and takes audio focus; a click
                        // while active sets volume 0 and drops focus; then the state flips.
                        val isOn = !it.isActivated
                        val volume = if (!it.isActivated) 0.5F else 0.0F
                        headerVideo.setHandleAudioFocus(isOn)
                        headerVideo.setVolume(volume)
                        it.isActivated = !it.isActivated
                    }
                    layoutParams = iconLayoutParams
                }
                controlsMobile.addExtraView(volumeControlImage)
                val fullScreenImage = ImageView(this)
                fullScreenImage.layoutParams = iconLayoutParams
                fullScreenImage.setImageResource(R.drawable.ic_fullscreen_24px)
                fullScreenImage.setOnClickListener {
                    // Opens the movie full screen, passing the content id, type and URL of this
                    // item.
                    val startIntent = FincMoviePlayerActivity.createIntent(this, information.id.toString(), information.contentType, movieUrl, Screen.TryDetail())
                    startActivity(startIntent)
                }
                controlsMobile.addExtraView(fullScreenImage)
                headerVideo.setControls(controlsMobile)
                // Keeps the player from being released when the view detaches from the window.
                headerVideo.setReleaseOnDetachFromWindow(false)
                headerVideo.setVideoURI(Uri.parse(movieUrl))
                // Tapping toggles the controls on ACTION_UP; returning true consumes every touch
                // event on the video.
                headerVideo.setOnTouchListener { v, event ->
                    if (event.action == MotionEvent.ACTION_UP) {
                        if (!controlsMobile.isVisible) {
                            controlsMobile.show()
                        } else {
                            controlsMobile.hide(false)
                        }
                    }
                    true
                }
                // Shows the movie thumbnail as the preview, with black as the fallback; the !!
                // requires the VideoView to expose a preview image view.
                headerVideo.previewImageView!!.loadImage(information.header.movie?.thumbnailUrl?.let { Uri.parse(it) }, android.R.color.black, crossfade = false)
                // Starts muted, matching the inactive volume icon.
                headerVideo.setVolume(0.0F)
                startAutoPlayIfPossible(headerVideo)
                // Restarting on completion makes the header video loop.
                headerVideo.setOnCompletionListener {
                    headerVideo.restart()
                }
            }
        }
    }

    /**
     * Starts playback only when a URI is set and nothing is playing, and hides the play button.
     */
    private fun playVideoIfPossible(videoView: VideoView) {
        videoView.let { view ->
            if (view.videoUri != null && !view.isPlaying) {
                view.start()
                playButton.setVisible(false)
            }
        }
    }

    /**
     * Autoplay happens only on Wi-Fi; it is triggered by the first movie setup, onResume and app
     * bar expansion.
     */
    private fun startAutoPlayIfPossible(videoView: VideoView) {
        if (FincNetworkUtils.isWifi(this)) {
            playVideoIfPossible(videoView)
        }
    }

    /**
     * Pauses only a playing video with a URI and shows the play button so the user can resume; it
     * is triggered by collapse and onPause.
     */
    private fun pauseVideoIfPossible(videoView: VideoView) {
        videoView.let { view ->
            if (view.videoUri != null && view.isPlaying) {
                view.pause()
                playButton.setVisible(true)
            }
        }
    }

    /**
     * last is the newly received info and now the previously shown one; the like button is set
     * from last when there is no previous info or the liked flag changed.
     */
    private fun updateFooter(last: TryDetailInfo, now: TryDetailInfo?, requireAnimation: Boolean) {
        // フッター更新
        if (now === null || last.isLikedByMe != now.isLikedByMe) {
            tryActionFooterLikeButton.select(last.isLikedByMe, requireAnimation)
        }
    }

    /**
     * Runs once per first render; the comment listener keeps the ids from that detail, so later
     * emissions do not change what it passes.
     */
    private fun setupFooter(tryDetail: TryDetail) {
        footer.setVisible(true)
        tryActionFooterLikeButton.setOnClickListener {
            // Requests the opposite of the button's current selected state; the button itself is
            // updated later through updateFooter when new detail arrives.
            model.onLikeClick(!tryActionFooterLikeButton.isSelected, "bottom", Screen.TryDetail())
        }
        tryActionFooterCommentButton.setOnClickListener {
            val intent = CommentListActivity.createIntent(this, tryDetail.contentInfo.id, tryDetail.contentInfo.contentType, tryDetail.contentInfo.permalinkHash, Screen.TryDetail().string)
            startActivity(intent)
        }
    }

    private fun setupToolbar() {
        gradientView.layoutParams = CollapsingToolbarLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            // The gradient is one third of the screen width tall, for example 360 px on a
            // 1080-pixel-wide display.
            height = DisplayUtils.getDisplayMetrics(this@TryDetailActivity).widthPixels / 3
        }
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp)
            setTitle("")
        }
        binding.appbar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            val ratio = max(0F, 1 - abs(verticalOffset / (headerContainer.height / 2F)))
            headerFooter.alpha = ratio
        })

        // The COLLAPSED state applies the collapsed styling; every other state, expanded or in
        // between, restores the expanded styling and may restart autoplay.
        binding.appbar.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout, state: State) {
                when (state) {
                    State.COLLAPSED -> setCollapseToolbar()
                    else -> setExpandToolbar()
                }
            }
        })
        // Lets the layout draw behind the status bar, made transparent so the header shows under
        // it while expanded.
        findViewById<View>(android.R.id.content).systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.statusBarColor = Color.TRANSPARENT
        // Reading the lazy property applies the square sizing.
        headerImage
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_try_content, menu)
        problemMenuItem = menu.findItem(R.id.try_content_problem)
        // The icon starts white-tinted, matching the expanded toolbar.
        setProblemMenuIcon(DrawableUtils.getDrawableWithTintRes(this, R.drawable.ic_share_gray_24dp, R.color.appbar_action_white))
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> finish()
            R.id.try_content_problem -> {
                // The bottom sheet opens only when detail is loaded and the item is enabled;
                // handled items return true.
                if (isProblemReportEnable(item)) {
                    model.detailModel.value?.let {
                        showSettingDialogs(it.contentInfo.contentType, it.contentInfo.id)
                    }
                }
            }
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    /**
     * Collapsed styling: it shows the header title, pauses the video, switches to gray icons and
     * restores the status bar color.
     */
    private fun setCollapseToolbar() {
        val actionBar = supportActionBar ?: return
        model.detailModel.value?.contentInfo?.header?.let {
            actionBar.title = it.title
        }
        pauseVideoIfPossible(headerVideo)
        actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_24dp_gray)
        setProblemMenuIcon(DrawableUtils.getDrawableWithTintRes(this, R.drawable.ic_share_gray_24dp, R.color.sub1))
        window?.statusBarColor = ResourcesCompat.getColor(resources, R.color.status_bar_color, null)
    }

    private fun setExpandToolbar() {
        // Expanded styling undoes the collapsed one and tries autoplay, which plays only on Wi-Fi.
        val actionBar = supportActionBar ?: return
        startAutoPlayIfPossible(headerVideo)
        actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp)
        actionBar.title = ""
        setProblemMenuIcon(DrawableUtils.getDrawableWithTintRes(this, R.drawable.ic_share_gray_24dp, R.color.appbar_action_white))
        window?.statusBarColor = Color.TRANSPARENT
    }

    /**
     * True only when detail data has loaded and the menu item is enabled.
     */
    private fun isProblemReportEnable(menu: MenuItem): Boolean {
        val enableProblemMenu = !(model.detailModel.value == null || menu.isEnabled == false)
        return enableProblemMenu
    }

    private fun setProblemMenuIcon(drawable: Drawable) {
        problemMenuItem?.icon = drawable
    }

    /**
     * Click indices follow the order of addItem calls. In Japan, 0 to 2 share to LINE, Facebook
     * and Twitter, 3 reports a problem and 4 cancels; elsewhere 0 reports and 1 cancels.
     * Reordering items requires changing the when branches.
     */
    private fun showSettingDialogs(contentType: String, contentId: Int) {
        val builder = BottomSheetChooser.Builder(this)
        if (isJapan()) {
            builder.addItem(R.string.share_with_line, R.drawable.ic_sns_line_24)
                    .addItem(R.string.share_with_facebook, R.drawable.ic_sns_facebook_24)
                    .addItem(R.string.share_with_twitter, R.drawable.ic_sns_twitter_24)
                    .addItem(R.string.try_problem_title, R.drawable.ic_report_24dp)
                    .addItem(R.string.try_problem_cancel, R.drawable.ic_close_24dp)
                    .setOnItemClickListener { dialog, index ->
                        when (index) {
                            0 -> onSnsShare(SnsSharedData.Builder.create(SnsShareKind.LINE))
                            1 -> onSnsShare(SnsSharedData.Builder.create(SnsShareKind.FACEBOOK))
                            2 -> onSnsShare(SnsSharedData.Builder.create(SnsShareKind.TWITTER))
                            3 -> problemReport(contentType, contentId, dialog)
                            4 -> dialog.cancel()
                        }
                    }
        } else {
            builder.addItem(R.string.try_problem_title, R.drawable.ic_report_24dp)
                    .addItem(R.string.try_problem_cancel, R.drawable.ic_close_24dp)
                    .setOnItemClickListener { dialog, index ->
                        when (index) {
                            0 -> problemReport(contentType, contentId, dialog)
                            1 -> dialog.cancel()
                        }
                    }
        }

        builder.show()
    }

    /**
     * Loads the cached user on the io scheduler and handles it on the main thread, because the
     * share text embeds the user's display name; the share is dropped if detail is not loaded yet.
     */
    override fun onSnsShare(snsSharedData: SnsSharedData) {
        val singleCurrentUser = MeHandler.getCacheMe(this).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
        val disposable = singleCurrentUser.subscribe({
            val tryContentItem = model.detailModel.value ?: return@subscribe
            // The message is the title, a newline, then the share URL (see getShareContent).
            snsSharedData.shareMessage = getShareContent(it.displayName, tryContentItem.contentInfo)
            // The intent is built for every kind but used only by the LINE branch.
            val intent = ShareUtils.createSnsShareIntent(this, snsSharedData)
            when (snsSharedData.shareKind) {
                SnsShareKind.TWITTER -> openTwitterShareComposer(snsSharedData, this, tryContentItem.contentInfo)
                SnsShareKind.FACEBOOK -> {
                    // Anonymous accounts cannot share to Facebook; they get an upgrade dialog that
                    // opens the account upgrade form.
                    if (it.accountKind is FincAccountKind.Anonymous) {
                        AnonymousUserCheckUtils.showUpgradeAccountDialog(this, AnonymousUserCheckType.COMMON, { _, _ ->
                            startActivity(AccountUpgradeFormActivity.createIntent(this))
                        })
                    } else {
                        openFacebookShareComposer(snsSharedData, it.displayName, tryContentItem.contentInfo)
                    }
                }
                SnsShareKind.LINE -> {
                    val launchActivityPath = snsSharedData.shareKind.launchActivityPath
                    val activityInfo = ShareUtils.getResolveInfo(this, intent, launchActivityPath)
                    resolveActivityShow(activityInfo, this, intent, snsSharedData.shareKind, tryContentItem.contentInfo)
                }
                else -> {
                    showOtherShareChooser(snsSharedData, tryContentItem.contentInfo)
                }
            }
        }, { error -> Timber.e(error) })
        // Added to the shared disposable so a pending lookup is cancelled in onDestroy.
        compositeSubscription.add(disposable)
    }

    /**
     * Shares the content URL rather than the message text; the share log is saved only on success,
     * cancel does nothing and errors are printed.
     */
    private fun openFacebookShareComposer(data: SnsSharedData, name: String, tryContentItem: TryDetailInfo) {
        facebookShareDialog = FacebookShareDialog(this)
        if (data.firstHashTag !== null) {
            data.firstHashTag?.let {
                facebookShareDialog?.setHashTag(it)
            }
        }
        facebookShareDialog?.setCallback(callbackManager,
                object : FacebookCallback<Sharer.Result> {
                    override fun onSuccess(result: Sharer.Result) {
                        saveSnsShareLog(SnsShareKind.FACEBOOK, tryContentItem)
                    }

                    override fun onCancel() {}

                    override fun onError(error: FacebookException) {
                        error.printStackTrace()
                    }
                })?.setContentUrl(getShareUrl(name, tryContentItem))?.show()
    }

    /**
     * If the app is not yet authorized it authorizes first and composes in the session callback;
     * otherwise it composes right away. Both paths first load the cached user id, and the share
     * log is saved only when posting succeeds.
     */
    private fun openTwitterShareComposer(data: SnsSharedData, context: Context, tryContentItem: TryDetailInfo) {
        val id = tryContentItem.id
        val type = tryContentItem.contentType
        val tweet = FincTweet(id, type, data.shareMessage, data.hashTagString, null)
        // Result of the tweet itself: it shows a toast either way and logs the share only on
        // success.
        val showToast = object : Callback<Any>() {
            override fun success(result: Result<Any>) {
                Toast.makeText(context, R.string.post_twitter_success_message, Toast.LENGTH_SHORT).show()
                saveSnsShareLog(SnsShareKind.TWITTER, tryContentItem)
            }

            override fun failure(exception: TwitterException) {
                Timber.e(exception)
                Toast.makeText(context, R.string.post_twitter_failed_message, Toast.LENGTH_SHORT).show()
            }
        }
        val callback = object : Callback<TwitterSession>() {
            override fun success(result: Result<TwitterSession>) {
                // Subscribed inside the authorization callback but still added to the shared
                // disposable, so it is disposed with the activity.
                compositeSubscription.add(MeHandler.getCacheMe(context).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(object : DisposableObserver<CacheMe>() {
                            override fun onComplete() {
                            }

                            override fun onError(e: Throwable) {
                                Timber.e(e)
                                Toast.makeText(context, R.string.sign_in_twitter_failed_message, Toast.LENGTH_SHORT).show()
                            }

                            override fun onNext(me: CacheMe) {
                                FincTwitterUtil.tweetWithComposer(context, me.id, tweet, showToast)
                            }
                        }))
            }

            override fun failure(exception: TwitterException) {
                Timber.e(exception)
                Toast.makeText(context, R.string.sign_in_twitter_failed_message, Toast.LENGTH_SHORT).show()
            }
        }
        if (!FincTwitterUtil.isAppAuthorized()) {
            // The cast requires the context to be an Activity; this activity passes itself.
            FincTwitterUtil.authorizeApp((context as Activity), callback)
        } else {
            compositeSubscription.add(MeHandler.getCacheMe(context).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(object : DisposableObserver<CacheMe>() {
                        override fun onComplete() {
                        }

                        override fun onError(e: Throwable) {
                            Timber.e(e)
                            Toast.makeText(context, R.string.sign_in_twitter_failed_message, Toast.LENGTH_SHORT).show()
                        }

                        override fun onNext(me: CacheMe) {
                            FincTwitterUtil.tweetWithComposer(context, me.id, tweet, showToast)
                        }
                    }))
        }
    }

    override fun onResume() {
        super.onResume()
        // Resumes autoplay on Wi-Fi; onPause pauses the video.
        startAutoPlayIfPossible(headerVideo)
    }

    override fun onPause() {
        super.onPause()
        pauseVideoIfPossible(headerVideo)
    }

    override fun onDestroy() {
        // Cancels pending share, Twitter and report work before the activity is torn down.
        compositeSubscription.dispose()
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        callbackManager.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Only request code 140 is forwarded to FincTwitterUtil. Every result also goes to
            // the callback manager.
            140 -> FincTwitterUtil.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Posts a problem report; on success it shows a toast and closes the sheet unless the activity
     * is finishing. On error it only logs, so the sheet stays open.
     */
    private fun problemReport(contentType: String, contentId: Int, dialog: BottomSheetDialog) {
        val repository = DomainRegistry.networkRepository()
        val single = repository.postProblemReport(contentType, contentId).observeOn(AndroidSchedulers.mainThread())
        compositeSubscription.add(single.subscribe({
            if (!isFinishing) {
                Toast.makeText(this@TryDetailActivity, R.string.timeline_setting_problem_report_post_message, Toast.LENGTH_SHORT).show()
                dialog.cancel()
            }
        }, { error -> Timber.e(error as Throwable) }))
    }

    /**
     * Records the share with the current user id and the content's id and type.
     */
    internal fun saveSnsShareLog(snsShareKind: SnsShareKind, contentItem: TryDetailInfo) {
        ShareUtils.saveSnsShareLog(FincAccountUtils.getUserId(), contentItem.id, contentItem.contentType, snsShareKind)
    }

    private fun getShareContent(name: String, tryContentItem: TryDetailInfo): String =
            tryContentItem.header.title + "\n" + getShareUrl(name, tryContentItem)

    private fun getShareUrl(name: String, tryContentItem: TryDetailInfo): String {
        // Uri.Builder encodes the path and query values, so spaces or symbols in the display name
        // are escaped.
        val builder = Uri.Builder()
        builder
                .scheme("https")
                .authority("share-site.example")
                .appendPath("try")
                .appendPath("detail")
                .appendPath(tryContentItem.permalinkHash)
                .appendQueryParameter("utm_source", "app-android")
                .appendQueryParameter("shared_by", name)
        return builder.build().toString()
    }

    private fun showOtherShareChooser(data: SnsSharedData, contentItem: TryDetailInfo) {
        // The share is logged right after the chooser starts, whether or not the user completes
        // it.
        startActivity(ShareUtils.createOthersIntent(this, data.shareMessage))
        saveSnsShareLog(data.shareKind, contentItem)
    }

    /**
     * With no resolved activity it shows a chooser and logs the kind mapped from the chosen
     * package; the !! requires every chosen app to map to a known kind. Otherwise it launches the
     * resolved component directly with a copy of the intent and logs the given kind.
     */
    private fun resolveActivityShow(activityInfo: ResolveInfo?, context: Context, intent: Intent, snsShareKind: SnsShareKind, tryContentItem: TryDetailInfo) {
        if (activityInfo == null) {
            ShareUtils.showShareIntentChooser(this, intent, object : ShareUtils.ShareAppOpenListener() {
                override fun onSnsAppStarted(activityInfo: ActivityInfo) {
                    val shareKind = SnsShareKind.getSnsShareKind(activityInfo.packageName)
                    saveSnsShareLog(shareKind!!, tryContentItem)
                }
            })
        } else {
            context.startActivity(Intent(intent).setPackage(activityInfo.activityInfo.packageName)
                    .setClassName(activityInfo.activityInfo.packageName, activityInfo.activityInfo.name))
            saveSnsShareLog(snsShareKind, tryContentItem)
        }
    }

    /**
     * True only when the active network reports Wi-Fi transport; a missing manager, network or
     * capabilities gives false.
     */
    private fun isWifiConnected(): Boolean {
        val mConnectivityManager = this.getSystemService(ConnectivityManager::class.java)
        val mNetworkCapabilities: NetworkCapabilities? = mConnectivityManager?.getNetworkCapabilities(mConnectivityManager.activeNetwork)
        return mNetworkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true
    }
}
