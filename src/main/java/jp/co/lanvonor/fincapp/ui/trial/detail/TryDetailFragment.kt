/*
 * Shows one "try" content item as a RecyclerView list of components, loaded by TryDetailViewModel
 * for the permalink hash passed in the fragment arguments. The view model's status LiveData drives
 * the swipe-refresh spinner, the error layout and toasts, and its detailModel LiveData feeds the
 * component list into the adapter. The listener objects declared below are handed to the adapter
 * and route clicks from its view holders either to navigation (new activities) or to view model
 * calls. Read-status events from the app bus update the adapter, and an overlay banner ad is
 * resumed, reloaded and reset alongside the screen.
 */
package jp.co.lanvonor.fincapp.ui.trial.detail

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import co.jp.lanvonor.domain.common.HashTag
import co.jp.lanvonor.domain.newtrial.TryAuthorComponent
import co.jp.lanvonor.domain.newtrial.TryCardComponent
import co.jp.lanvonor.domain.newtrial.TryCellComponent
import co.jp.lanvonor.domain.newtrial.TryCommentComponent
import co.jp.lanvonor.domain.newtrial.TryCommentFooterComponent
import co.jp.lanvonor.domain.newtrial.TryComponent
import co.jp.lanvonor.domain.newtrial.TryConciergeTagsComponent
import co.jp.lanvonor.domain.newtrial.TryDetail
import co.jp.lanvonor.domain.newtrial.TryDetailCarouselItemComponent
import co.jp.lanvonor.domain.newtrial.TryImageAndCaptionComponent
import co.jp.lanvonor.domain.trial.PartialTryContent
import co.jp.lanvonor.domain.trial.TryPartialContentCell
import co.jp.lanvonor.domain.trial.TryReadStatus

import com.devbrackets.android.exomedia.ui.widget.VideoView
import com.lanvonor.domain.common.model.UserPublicInfo
import com.google.android.material.bottomsheet.BottomSheetDialog

import dagger.android.support.DaggerFragment
import javax.inject.Inject

import jp.co.lanvonor.analytics.tracking.tracker.AppEventsTracker
import jp.co.lanvonor.fincapp.databinding.FragmentTryDetailBinding
import jp.co.lanvonor.fincapp.domain.FincRxBusEventSubscriber
import jp.co.lanvonor.fincapp.domain.FincRxEventSubscription
import jp.co.lanvonor.fincapp.domain.Screen
import jp.co.lanvonor.fincapp.domain.model.analytics.internal.DeepLinkFrom
import jp.co.lanvonor.fincapp.domain.model.common.SnsSharedData
import jp.co.lanvonor.fincapp.domain.model.common.WebComponent
import jp.co.lanvonor.fincapp.ui.common.AdBannerView
import jp.co.lanvonor.fincapp.ui.common.BottomSheetChooser
import jp.co.lanvonor.fincapp.ui.conciergetaglist.ConciergeTagListActivity
import jp.co.lanvonor.fincapp.ui.timelinefeed.UserTimelineFeedActivity
import jp.co.lanvonor.fincapp.ui.timelinefeed.comment.CommentListActivity
import jp.co.lanvonor.fincapp.ui.trial.TryActionButtonsViewHolder
import jp.co.lanvonor.fincapp.ui.trial.TryAuthorViewHolder
import jp.co.lanvonor.fincapp.ui.trial.TryCommentHeaderViewHolder
import jp.co.lanvonor.fincapp.ui.trial.TryCommentViewHolder
import jp.co.lanvonor.fincapp.ui.trial.TryComponentMovieViewHolder
import jp.co.lanvonor.fincapp.ui.trial.TryComponentsAdapter
import jp.co.lanvonor.fincapp.ui.trial.TryConciergeTagsViewHolder
import jp.co.lanvonor.fincapp.ui.trial.TryHashTagResultActivity
import jp.co.lanvonor.fincapp.ui.userhashtags.UserHashTagsActivity
import jp.co.lanvonor.fincapp.ui.util.autoCleared
import jp.co.lanvonor.fincapp.ui.webview.InternalWebViewActivity
import jp.co.lanvonor.fincapp.utils.FincUrlSchemeUtils
import jp.co.lanvonor.fincapp.utils.setVisible
import jp.co.fincapp.R

@StabilityInferred(parameters = 0)
class TryDetailFragment : DaggerFragment() {
    /**
     * Supplied by Dagger and used only inside the factory lambda of `model`, so the view model
     * must not be touched before injection has happened.
     */
    @Inject
    lateinit var viewModelFactory: TryDetailViewModel.Factory
    /**
     * Holds the bus subscription made in onViewCreated; it is released in onDestroy.
     */
    private val eventSubscription = FincRxEventSubscription()
    private val screen: Screen = Screen.TryDetail()
    /**
     * Assigned in onCreateView; the status observers read it, so they rely on the view existing
     * when LiveData delivers.
     */
    private var binding by autoCleared<FragmentTryDetailBinding>()
    private var reportUserDialog: BottomSheetDialog? = null
    /**
     * Evaluated once on first use; if there are no arguments or no stored hash it becomes an empty
     * string. The view model factory and the analytics log both read it.
     */
    private val currentPermalinkHash: String by lazy {
        arguments?.let { arguments ->
            arguments.getString(EXTRA_PERMALINK_HASH)
        } ?: ""
    }

    /**
     * Bus events that are not TryReadStatus are ignored; matching ones are passed to the adapter
     * so it can reflect the read state.
     */
    private val tryContentReadSubscriber: FincRxBusEventSubscriber = FincRxBusEventSubscriber { event ->
        val tryReadStatus = event as? TryReadStatus ?: return@FincRxBusEventSubscriber
        adapter.notifyTryContentRead(tryReadStatus)
    }

    /**
     * A single tag opens the hash tag result screen with the tag's string form and id, while "see
     * all" opens the full concierge tag list built from the component's tags.
     */
    private val conciergeHashTagListener = object : TryConciergeTagsViewHolder.ConciergeHashTagsClickListener {
        override fun onHashTagClick(tag: HashTag, position: Int) {
            val context = context ?: return
            startActivity(TryHashTagResultActivity.createIntent(context, tag.toString(), tag.id))
        }

        override fun onSeeAllClicked(component: TryConciergeTagsComponent, position: Int) {
            val context = context ?: return
            val tags = component.data.tags
            startActivity(ConciergeTagListActivity.createIntent(context, tags))
        }
    }

    /**
     * Every click is logged first, and then the component type decides what opens. Types not
     * listed here are only logged, and image components with no link URL open nothing.
     */
    private val onItemClickListener = object : TryComponentsAdapter.OnItemClickListener {
        override fun onComponentClicked(component: TryComponent, position: Int, hasVideo: Boolean) {
            model.sendComponentClickLog(component)
            when (component) {
                is TryCellComponent -> openTryDetail(component.data)
                is TryImageAndCaptionComponent -> {
                    val linkUrl : String? = component.data.linkUrl
                    if (linkUrl != null) openUrlFromImageLink(linkUrl)
                }
                is TryDetailCarouselItemComponent -> openTryDetail(component.data)
                is TryCommentFooterComponent -> openCommentActivity()
                is TryCardComponent -> openTryDetail(component.data)
            }
        }
    }

    /**
     * Resolved lazily from the host activity. If the activity does not implement SnsShareInterface
     * this is null, and both share listeners then do nothing.
     */
    private val snsShareHandler: SnsShareInterface? by lazy { activity as? SnsShareInterface }

    private val onSnsShareButtonClickListener = object : TryComponentsAdapter.OnSnsShareButtonClickListener {
        override fun onShareButtonClicked(sharedData: SnsSharedData) {
            snsShareHandler?.onSnsShare(sharedData)
        }
    }

    private val onFollowAuthorClickListener = object : TryAuthorViewHolder.OnAuthorClickListener {
        override fun onFollowClick(isFollowed: Boolean, component: TryAuthorComponent) {
            // The "try_detail" string tells the view model which screen the follow came from.
            model.onFollowAuthorClick(isFollowed, component, "try_detail")
        }

        override fun onAuthorClick(authorId: Int) {
            val context = context ?: return
            startActivity(UserTimelineFeedActivity.createIntent(context, authorId))
        }
    }

    private val tryActionButtonsListener = object : TryActionButtonsViewHolder.TryActionButtonsClickListener {
        override fun onLikeButtonClick(isLiked: Boolean, menuType: String) {
            model.onLikeClick(isLiked, menuType, Screen.TryDetail())
        }

        override fun onTryButtonClick(menuType: String) {
            model.onTryClick(menuType, Screen.TryDetail())
        }

        override fun onShareButtonClick(snsSharedData: SnsSharedData) {
            snsShareHandler?.onSnsShare(snsSharedData)
        }
    }

    private val onCommentClickListener = object : TryCommentViewHolder.OnCommentClickListener {

        override fun onProfileImageClick(component: TryCommentComponent) {
            openUserTimeline(component.data.user)
        }

        override fun onUserNameClick(component: TryCommentComponent) {
            openUserTimeline(component.data.user)
        }

        // The report type string and the comment id identify what gets reported if the user picks
        // the first dialog item.
        override fun onSettingClick(component: TryCommentComponent) {
            showProblemReportDialog("Try::Comment", component.data.id)
        }
    }

    private val onPostCommentClickListener = object : TryCommentHeaderViewHolder.OnCommentClickListener {
        override fun onPostCommentClick() {
            openCommentActivity()
        }
    }

    // Video events are not handled on this screen.
    private val pickupVideoPlayerListener = object : TryComponentMovieViewHolder.PickUpVideoPlayerListener {
        override fun onVideoPlayed(tryContent: PartialTryContent, videoView: VideoView) {
        }

        override fun onVideoStopped() {
        }
    }

    private val onClickHashTagListener = object : TryDetailDescriptionViewHolder.OnClickHashTagListener {
        override fun onClickHashTag(hashtag: String) {
            val context = context ?: return
            startActivity(UserHashTagsActivity.createIntent(context, hashtag))
        }
    }

    /**
     * Kotlin runs property initializers in declaration order, so every listener passed here must
     * be declared above this line or it would still be null. `model` is declared later, but the
     * listeners only read it inside their methods, at click time.
     */
    private val adapter = TryDetailAdapter(onItemClickListener = onItemClickListener, pickUpVideoPlayerListener = pickupVideoPlayerListener, tci = null, tryConciergeConciergeHashTagsListener = conciergeHashTagListener, tryActionButtonsClickListener = tryActionButtonsListener, commentClickListener = onCommentClickListener, commentHeaderClickListener = onPostCommentClickListener, followAuthorClickListener = onFollowAuthorClickListener, onClickHashTagListener = onClickHashTagListener, listener = onSnsShareButtonClickListener)

    /**
     * Created lazily through viewModels. The factory ignores `modelClass` and always builds the
     * view model from the injected factory, using the permalink hash and the application, then
     * casts the result.
     */
    private val model: TryDetailViewModel by viewModels<TryDetailViewModel> {
        object : ViewModelProvider.AndroidViewModelFactory(requireActivity().application) {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return viewModelFactory.create(currentPermalinkHash, requireActivity().application) as T
            }
        }
    }


    /**
     * Observers are registered here against the fragment's lifecycle rather than the view's, so
     * they are added once per fragment instance.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupBindings()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentTryDetailBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is a fragment field, so it outlives the view and is reattached each time a
        // view is created.
        getRecyclerView()?.adapter = adapter
        // Starts receiving read-status events; they are handled until onDestroy unsubscribes.
        eventSubscription.subscribeToStatusChanges(tryContentReadSubscriber)
        binding.reloadButton.setOnClickListener { onRefresh() }
        initAdView()
    }

    /**
     * Logs one viewed-content analytics event for this hash each time the host activity is
     * created.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        AppEventsTracker.logViewedContentEvent("try", currentPermalinkHash)
    }

    /**
     * A new banner ad request is made on every resume, not only on the first one.
     */
    override fun onResume() {
        super.onResume()
        overlayAdContainer?.resume()
        model.fetchBannerAd()
    }

    /**
     * Detaches the long-lived adapter from the view that is being destroyed, and frees the ad
     * view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        getRecyclerView()?.adapter = null
        overlayAdContainer?.destroy()
    }

    override fun onDestroy() {
        super.onDestroy()
        eventSubscription.unSubscribe()
    }

    /**
     * Opens the in-app web view only when the cell is flagged to open in the web and has a URL.
     * For example, isOpenInWeb true with a null webUrl falls through to a native TryDetailActivity
     * for the cell's permalink hash.
     */
    private fun openTryDetail(tryDetail: TryPartialContentCell) {
        val context = context ?: return
        val webUrl = tryDetail.webUrl
        if (tryDetail.isOpenInWeb && webUrl != null) {
            val webComponent = WebComponent(
                    url = webUrl,
                    title = tryDetail.title
            )
            startActivity(InternalWebViewActivity.createIntent(context, webComponent))
        } else {
            startActivity(TryDetailActivity.createIntent(context, tryDetail.permalinkHash))
        }
    }

    /**
     * Empty URLs are ignored. A URL the app scheme utility can map to a native screen opens that
     * screen; any other URL goes to an ACTION_VIEW intent.
     */
    private fun openUrlFromImageLink(url: String) {
        if (url.isEmpty()) {
            return
        }
        val activity = activity ?: return
        
        val intent = FincUrlSchemeUtils.getNativeNavigationIntent(
                activity,
                url,
                DeepLinkFrom.UNDEFINED
        )
        startActivity(intent ?: Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /**
     * The item index follows the order of addItem: 0 is report and 1 is cancel. The dialog is
     * stored so the SUCCESS_REPORTING_USER status can close it after the report succeeds.
     */
    private fun showProblemReportDialog(type: String, targetId: Int) {
        val context = context ?: return
        BottomSheetChooser.Builder(context)
                .addItem(R.string.try_problem_title, R.drawable.ic_report_24dp)
                .addItem(R.string.try_problem_cancel, R.drawable.ic_close_24dp)
                .setOnItemClickListener { dialog, which ->
                    reportUserDialog = dialog
                    when (which) {
                        0 -> model.reportProblem(type, targetId)
                        1 -> dialog.cancel()
                    }
                }
                .show()
    }

    /**
     * Besides returning the layout, each call sets the refresh listener and the colors again. The
     * result comes from the binding and is never null.
     */
    private fun getSwipeRefreshLayout(): SwipeRefreshLayout? {
        with(binding.swipeRefreshLayout) {
            setOnRefreshListener { onRefresh() }
            setColorSchemeResources(R.color.timeline_green, R.color.timeline_red, R.color.timeline_blue, R.color.timeline_yellow)
            return this
        }
    }

    /**
     * Looks the list up by an id from the data module's R class. Each call also turns off change
     * animations, so updates from notifyTryContentRead do not crossfade items.
     */
    private fun getRecyclerView(): RecyclerView? {
        val recyclerView = view?.findViewById<RecyclerView>(com.lanvonor.data.R.id.recycler_view)
        (recyclerView?.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        return recyclerView
    }

    /**
     * Looked up again on every access, and null whenever the fragment has no view.
     */
    private val overlayAdContainer: AdBannerView?
        get() = view?.findViewById<AdBannerView>(R.id.overlay_ad_container)

    /**
     * Opens comments only when detailModel holds a TryDetail with contentInfo; otherwise nothing
     * happens.
     */
    private fun openCommentActivity() {
        (model.detailModel.value as? TryDetail)?.let { tryDetail ->
            tryDetail.contentInfo?.let { contentInfo ->
                val context = context ?: return
                startActivity(CommentListActivity.createIntent(
                        context,
                        contentInfo.id,
                        contentInfo.contentType,
                        contentInfo.permalinkHash,
                        "try_detail"
                ))
            }
        }
    }

    private fun openUserTimeline(userPublicInfo: UserPublicInfo) {
        val context = context ?: return
        startActivity(UserTimelineFeedActivity.createIntent(context, userPublicInfo.fincUserId))
    }

    /**
     * The list is hidden and the error layout shown only for ERROR. LOADING and REFRESHING turn
     * the spinner on. SUCCESS_REPORTING_USER shows a toast and closes the report dialog but leaves
     * the spinner as it was.
     */
    private fun setupBindings() {
        model.status.observe(this) {
            getRecyclerView()?.setVisible(it != TryDetailViewModel.Status.ERROR)
            binding.tryErrorLayout.setVisible(it == TryDetailViewModel.Status.ERROR)
            when (it) {
                TryDetailViewModel.Status.LOADING,
                TryDetailViewModel.Status.REFRESHING -> getSwipeRefreshLayout()?.isRefreshing = true
                null,
                TryDetailViewModel.Status.SUCCESS,
                TryDetailViewModel.Status.NONE,
                TryDetailViewModel.Status.REPORTING_USER,
                TryDetailViewModel.Status.ERROR_REPORTING_USER -> getSwipeRefreshLayout()?.isRefreshing = false
                TryDetailViewModel.Status.ERROR -> {
                    Toast.makeText(context, R.string.try_detail_is_empty, Toast.LENGTH_SHORT).show()
                    getSwipeRefreshLayout()?.isRefreshing = false
                }
                TryDetailViewModel.Status.SUCCESS_REPORTING_USER -> {
                    Toast.makeText(context, R.string.timeline_setting_problem_report_post_message, Toast.LENGTH_SHORT).show()
                    reportUserDialog?.cancel()
                }
            }
        }

        // Null values are skipped; each non-null detail replaces the adapter's items with its
        // components.
        model.detailModel.observe(this) { tryDetail ->
            tryDetail ?: return@observe
            adapter.updateItems(tryDetail.components)
        }
    }

    /**
     * Observed with the view's lifecycle because both handlers touch the ad view. Any error value
     * hides the ad container.
     */
    private fun initAdView() {
        model.overlayBannerAdRequest.observe(viewLifecycleOwner) { request ->
            request ?: return@observe
            overlayAdContainer?.loadBanner(request)
        }
        model.overlayBannerAdRequestError.observe(viewLifecycleOwner) {
            overlayAdContainer?.hide()
        }
    }

     /**
      * Used by both swipe-to-refresh and the error reload button; the banner is reset before the
      * view model reloads.
      */
     private fun onRefresh() {
         overlayAdContainer?.resetBanner()
         model.refresh()
     }

    companion object {
        /**
         * The hash stored here is what currentPermalinkHash reads back to build the view model.
         */
        fun newInstance(permalinkHash: String): TryDetailFragment {
            return TryDetailFragment().apply {
                arguments = Bundle().apply {
                    putString(EXTRA_PERMALINK_HASH, permalinkHash)
                }
            }
        }

        private const val EXTRA_PERMALINK_HASH = "PERMALINK_HASH"
    }
}
