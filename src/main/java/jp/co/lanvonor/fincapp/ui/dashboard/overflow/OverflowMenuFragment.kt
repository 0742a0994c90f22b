/*
 * Shows the rows loaded by OverflowMenuViewModel and turns each row or banner tap into starting an
 * activity, most through a createIntent factory. The fragment injects itself in onAttach before
 * the lazy view model can first be read. onCreateView builds the adapter and the views in code,
 * and onViewCreated then observes viewModel.menu, replacing every row on each success. The adapter
 * calls back through OtherClickHandler and the two lambdas given to it. Rows that carry a URL
 * share openWeb, and taps on action buttons and the Plus landing page are logged through the view
 * model first.
 */
package jp.co.lanvonor.fincapp.ui.dashboard.overflow

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import co.jp.lanvonor.domain.banner.Banner
import co.jp.lanvonor.domain.mall.RequestTop
import co.jp.lanvonor.domain.overflow.AlaItem
import co.jp.lanvonor.domain.overflow.BasicInfoOtherItem
import co.jp.lanvonor.domain.overflow.DataConfigurationOtherItem
import co.jp.lanvonor.domain.overflow.DietCoachJobApplicationOtherItem
import co.jp.lanvonor.domain.overflow.DietCoachManualExaminationOtherItem
import co.jp.lanvonor.domain.overflow.DietCoachManualOtherItem
import co.jp.lanvonor.domain.overflow.FincShop
import co.jp.lanvonor.domain.overflow.GroupOtherItem
import co.jp.lanvonor.domain.overflow.HelpOtherItem
import co.jp.lanvonor.domain.overflow.InformationItem
import co.jp.lanvonor.domain.overflow.PayslipOtherItem
import co.jp.lanvonor.domain.overflow.PrePostOtherItem
import co.jp.lanvonor.domain.overflow.PreferentialServiceOtherItem
import co.jp.lanvonor.domain.overflow.QRCodeItem
import co.jp.lanvonor.domain.overflow.RankingOtherItem
import co.jp.lanvonor.domain.overflow.SettingItem
import co.jp.lanvonor.domain.overflow.TaskManagementOtherItem
import co.jp.lanvonor.domain.overflow.UserSearchOtherItem

import com.lanvonor.domain.common.legacy.Resource
import com.lanvonor.socialgroup.grouplist.view.GroupListActivity

import dagger.android.support.AndroidSupportInjection

import java.util.Date
import javax.inject.Inject

import jp.co.lanvonor.analytics.tracking.models.internal.BannerClickLog
import jp.co.lanvonor.analytics.tracking.tracker.KinesisFirehoseTracker
import jp.co.lanvonor.fincapp.domain.Screen
import jp.co.lanvonor.fincapp.domain.model.analytics.internal.BannerImpressionLogger
import jp.co.lanvonor.fincapp.domain.model.analytics.internal.DeepLinkFrom
import jp.co.lanvonor.fincapp.domain.model.common.WebComponent
import jp.co.lanvonor.fincapp.group.ranking.ui.list.RankingListActivity
import jp.co.lanvonor.fincapp.ui.chat.ChatRoomActivity
import jp.co.lanvonor.fincapp.ui.dashboard.AffiliatePerkActivity
import jp.co.lanvonor.fincapp.ui.dashboard.HelpActivity
import jp.co.lanvonor.fincapp.ui.dashboard.MallBrowseActivity
import jp.co.lanvonor.fincapp.ui.dashboard.QRCodeScannerActivity
import jp.co.lanvonor.fincapp.ui.debug.FincDebugMenuActivity
import jp.co.lanvonor.fincapp.ui.mission.missionlist.MissionListActivity
import jp.co.lanvonor.fincapp.ui.mydata.lifelog.LifeLogDataSourceSettingActivity
import jp.co.lanvonor.fincapp.ui.notification.NotificationActivity
import jp.co.lanvonor.fincapp.ui.other.AccountUpgradeFormActivity
import jp.co.lanvonor.fincapp.ui.search.SearchActivity
import jp.co.lanvonor.fincapp.ui.settings.SettingActivity
import jp.co.lanvonor.fincapp.ui.settings.email.EmailSettingActivity
import jp.co.lanvonor.fincapp.ui.timelinefeed.UserTimelineFeedActivity
import jp.co.lanvonor.fincapp.ui.webview.InternalWebViewActivity
import jp.co.lanvonor.fincapp.ui.webview.compose.FincPlusLpWebViewActivity
import jp.co.lanvonor.fincapp.utils.FincAccountUtils
import jp.co.lanvonor.fincapp.utils.FincUrlSchemeUtils
import jp.co.fincapp.R

/**
 * The "other" menu shown by OverflowMenuActivity: the server-built list of menu rows in a grid of
 * 3 spans, refreshed by a pull and on resume. Each row click opens its screen.
 */
class OverflowMenuFragment : Fragment(), OtherClickHandler,
    SwipeRefreshLayout.OnRefreshListener {

    /**
     * Set by AndroidSupportInjection in onAttach; reading viewModel before that fails because this
     * lateinit is still unset.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to this fragment, so the observer and every click handler use one instance, and it
     * outlives configuration changes.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(OverflowMenuViewModel::class.java)
    }

    /**
     * Lazy, so the user id is read at the first banner event, not when the fragment is created.
     */
    private val bannerImpressionLogger by lazy {
        BannerImpressionLogger(
            userId = FincAccountUtils.getUserId().toString(), screen = Screen.Other()
        )
    }

    /**
     * Assigned in onCreateView; the span lookup and the observer read it, so neither may run
     * before the view exists.
     */
    private lateinit var adapter: OthersSettingAdapter

    /**
     * Nullable and cleared in onDestroyView so the fragment holds no destroyed view; the observer
     * reaches it through ?. for that reason.
     */
    private var swipeRefreshLayout: SwipeRefreshLayout? = null

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach so the factory is set before any later step can
        // need it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // No layout file: a pull-to-refresh wrapping the menu list.
        val context = inflater.context
        // onActionItemAttachedToWindow saves a view log for an action row each time that row is
        // attached to the window.
        adapter = OthersSettingAdapter(
            this,
            onClickActionButton = ::onActionButtonClicked,
            onActionItemAttachedToWindow = { viewModel.saveLogOnView(it) }
        )
        val recyclerView = RecyclerView(context).apply {
            // Span sizes come from the adapter: with 3 spans, a row giving 3 fills the width and a
            // row giving 1 takes a third, so three such rows share a line.
            layoutManager = GridLayoutManager(context, SPAN_COUNT).also {
                it.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int =
                        this@OverflowMenuFragment.adapter.getSpanSize(position)
                }
            }
            // Qualified because inside apply a bare adapter would mean the RecyclerView's own
            // adapter property.
            adapter = this@OverflowMenuFragment.adapter
        }
        return SwipeRefreshLayout(context).apply {
            addView(recyclerView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // The fragment is the listener, so a pull calls onRefresh.
            setOnRefreshListener(this@OverflowMenuFragment)
            swipeRefreshLayout = this
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.setTitle(R.string.settings_category_title_others)
        // Tied to viewLifecycleOwner, so the observer goes away with the view and a new one is
        // added when the view is rebuilt.
        viewModel.menu.observe(viewLifecycleOwner) { resource ->
            swipeRefreshLayout?.isRefreshing = resource is Resource.InProgress
            when (resource) {
                is Resource.Success -> {
                    // Clearing before adding replaces the rows wholesale; there is no diffing
                    // against the old list.
                    adapter.clear()
                    adapter.addAllMenuItem(resource.data.menus)
                }
                is Resource.Failure ->
                    Toast.makeText(requireContext(), R.string.error_load_message, Toast.LENGTH_SHORT).show()
                else -> Unit
            }
        }
        // Loads only on a first creation; after a restore the view model is asked for nothing
        // here, and LiveData hands its last value to the new observer.
        if (savedInstanceState == null) viewModel.loadOverflowMenuPage()
    }

    override fun onResume() {
        super.onResume()
        // Called on every resume, including the first one right after the initial load.
        viewModel.onResume()
    }

    override fun onDestroyView() {
        // Cleared before super so no later callback touches the old layout.
        swipeRefreshLayout = null
        super.onDestroyView()
    }

    /**
     * Runs when the user pulls the list down.
     */
    override fun onRefresh() = viewModel.onRefresh()

    private fun onActionButtonClicked(item: MenuActionTypeViewObject) {
        // The click is logged first, whatever screen then opens.
        viewModel.saveLogOnClick(item)
        val context = requireContext()
        // The when covers each kind of action; Unknown is logged above but opens nothing.
        when (item) {
            is MenuActionTypeViewObject.OpenInternalWeb ->
                startActivity(
                    InternalWebViewActivity.createIntent(
                        context,
                        WebComponent(item.url, requiresAuth = true, titleRes = item.title)
                    )
                )
            is MenuActionTypeViewObject.OpenHelp ->
                startActivity(HelpActivity.createIntent(context))
            is MenuActionTypeViewObject.OpenGroupChatRoom ->
                startActivity(
                    ChatRoomActivity.createIntent(context, item.broadcastPostGroupRoomUniqueIdentifier)
                )
            is MenuActionTypeViewObject.OpenFincProPreferentialTreatmentPage ->
                startActivity(AffiliatePerkActivity.createIntent(context))
            MenuActionTypeViewObject.Unknown -> Unit
        }
    }

    /**
     * Shared by every row that only carries a URL: an internal web view that requires auth and has
     * no title resource.
     */
    private fun openWeb(url: String) {
        startActivity(
            InternalWebViewActivity.createIntent(requireContext(), WebComponent(url, requiresAuth = true))
        )
    }

    override fun onBannerImageLoaded(position: Int, uniqueId: Date) {
        // Both banner logs use the same position name, and uniqueId is passed through unchanged.
        bannerImpressionLogger.saveImageLoading(BANNER_NAME, uniqueId, position)
    }

    override fun onBannerDisplayed(banner: Banner, itemCount: Int, uniqueId: Date) {
        bannerImpressionLogger.saveDisplay(BANNER_NAME, uniqueId, itemCount)
    }

    override fun onViewPagerClicked(banner: Banner, itemCount: Int) {
        // Without an activity the tap does nothing.
        val activity = activity ?: return
        // If the URL gives no native intent, this returns before logging, so a click is logged
        // only when a screen opens.
        val intent = FincUrlSchemeUtils.getNativeNavigationIntent(
            activity, banner.url, DeepLinkFrom.UNDEFINED
        ) ?: return
        startActivity(intent)
        // Logged after startActivity; displayIndex is the itemCount given by the adapter.
        KinesisFirehoseTracker.getInstance().saveFincAppActionLog(
            BannerClickLog(
                positionName = BANNER_NAME,
                bannerId = banner.id,
                campaignName = banner.campaignName.orEmpty(),
                displayIndex = itemCount
            )
        )
    }

    override fun onProfileClicked(menuId: Int) {
        startActivity(UserTimelineFeedActivity.createIntent(requireContext(), menuId))
    }

    override fun onMissionClicked() {
        startActivity(MissionListActivity.createIntent(requireContext()))
    }

    override fun onPlusLpClicked() {
        viewModel.savePlusLpInServiceLogOnClick()
        // Logged before the landing page opens.
        startActivity(FincPlusLpWebViewActivity.createIntent(requireContext(), "menu", ""))
    }

    override fun onFincShopClicked(fincShop: FincShop) {
        // Opens the mall top with an empty request map; the fincShop argument is not used.
        startActivity(MallBrowseActivity.createIntent(requireContext(), RequestTop(emptyMap())))
    }

    override fun onInformationClicked(informationItem: InformationItem) {
        // Turns off the information row's notification state before the notification list opens.
        adapter.updateNotificationItem(false)
        startActivity(NotificationActivity.createIntent(requireContext()))
    }

    override fun onPreferentialServiceClicked(item: PreferentialServiceOtherItem) = openWeb(item.url)

    override fun onAlaClicked(item: AlaItem) = openWeb(item.url)

    override fun onQRCodeClicked(item: QRCodeItem) {
        startActivity(QRCodeScannerActivity.createIntent(requireContext()))
    }

    override fun onSettingClicked(item: SettingItem) {
        startActivity(SettingActivity.createIntent(requireContext()))
    }

    override fun onDataConfigurationClicked(item: DataConfigurationOtherItem) {
        startActivity(LifeLogDataSourceSettingActivity.createIntent(requireContext()))
    }

    override fun onGroupsClicked(item: GroupOtherItem) {
        startActivity(GroupListActivity.createIntent(requireContext()))
    }

    override fun onHelpClicked(item: HelpOtherItem) {
        startActivity(HelpActivity.createIntent(requireContext()))
    }

    override fun onPayslipItemClicked(item: PayslipOtherItem) = openWeb(item.url)

    override fun onTaskManagementClicked(item: TaskManagementOtherItem) = openWeb(item.url)

    override fun onBasicInfoItemClicked(item: BasicInfoOtherItem) = openWeb(item.url)

    override fun onDietCoachJobApplicationClicked(item: DietCoachJobApplicationOtherItem) =
        openWeb(item.url)

    override fun onDietCoachManualClicked(item: DietCoachManualOtherItem) = openWeb(item.url)

    override fun onDietCoachManualExaminationClicked(item: DietCoachManualExaminationOtherItem) =
        openWeb(item.url)

    override fun onUserSearchClicked(item: UserSearchOtherItem) {
        startActivity(SearchActivity.createIntent(requireContext()))
    }

    override fun onRankingClicked(item: RankingOtherItem) {
        startActivity(RankingListActivity.createIntent(requireContext()))
    }

    override fun onDebugItemClicked() {
        startActivity(FincDebugMenuActivity.createIntent(requireContext()))
    }

    override fun onPrePostClicked(item: PrePostOtherItem) = openWeb(item.url)

    override fun onRegisterSignInMailAndPassword() {
        startActivity(EmailSettingActivity.createIntent(requireContext()))
    }

    override fun onSignUpClicked() {
        startActivity(AccountUpgradeFormActivity.createIntent(requireContext()))
    }

    companion object {
        /**
         * Span sizes given by the adapter must not exceed this count.
         */
        private const val SPAN_COUNT = 3
        /**
         * Position name used in the impression and click logs.
         */
        private const val BANNER_NAME = "other_banner"

        /**
         * Takes no arguments, and none are put in the fragment's arguments bundle.
         */
        fun newInstance(): OverflowMenuFragment = OverflowMenuFragment()
    }
}
