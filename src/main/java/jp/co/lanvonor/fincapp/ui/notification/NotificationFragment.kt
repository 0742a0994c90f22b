/*
 * Shows the user's notification list with pull-to-refresh, an error view with a reload button and
 * a native ad, and turns taps on items into navigation. Setup happens in onActivityCreated: the
 * adapter is built, listeners are wired, each NotificationViewModel LiveData is observed, and then
 * the first load is requested. A tapped item's URL is checked against three kinds of link, in
 * order: concierge scheme, navigation scheme, or a notification-command URI. Command URIs are
 * dispatched first by host and then, for mission programs, by path to an Intent. All views are
 * looked up again on each access, so every use is null-safe once the view is gone.
 */
package jp.co.lanvonor.fincapp.ui.notification

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Space
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.lanvonor.domain.navigator.NavigatorItem
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAdView
import javax.inject.Inject
import jp.co.lanvonor.fincapp.di.Injectable
import jp.co.lanvonor.fincapp.domain.model.analytics.internal.DeepLinkFrom
import jp.co.lanvonor.fincapp.domain.model.common.WebComponent
import jp.co.lanvonor.fincapp.ui.MainActivity
import jp.co.lanvonor.fincapp.ui.common.BottomSheetChooser
import jp.co.lanvonor.fincapp.ui.common.compose.ComposeUiNavigation
import jp.co.lanvonor.fincapp.ui.common.compose.ComposeUiNavigationActivity
import jp.co.lanvonor.fincapp.ui.fitstats.FitStatsActivity
import jp.co.lanvonor.fincapp.ui.fitstats.FitStatsDestination
import jp.co.lanvonor.fincapp.ui.program.dayactionlist.MissionProgramWithDayActionListActivity
import jp.co.lanvonor.fincapp.ui.program.detail.MissionProgramDetailActivity
import jp.co.lanvonor.fincapp.ui.settings.usersAccount.UsersAccountSettingActivity
import jp.co.lanvonor.fincapp.ui.webview.InternalWebViewActivity
import jp.co.lanvonor.fincapp.utils.CooperationAppStartInterface
import jp.co.lanvonor.fincapp.utils.FincLeakCanary
import jp.co.lanvonor.fincapp.utils.FincUrlSchemeUtils
import jp.co.lanvonor.fincapp.utils.observeNonNull
import jp.co.lanvonor.fincapp.utils.setVisible
import jp.co.lanvonor.fincapp.utils.analytics.FincTrackedFragment
import jp.co.fincapp.R
import timber.log.Timber

/**
 * Needs a host Context that implements CooperationAppStartInterface, which onAttach enforces, and
 * field injection of viewModelFactory through Injectable.
 */
class NotificationFragment : FincTrackedFragment(), SwipeRefreshLayout.OnRefreshListener, Injectable {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Lazy, so viewModelFactory must already be injected when the view model is first read; here
     * that first read is in onActivityCreated.
     */
    private val viewModel: NotificationViewModel by lazy {
        ViewModelProvider(
            this,
            viewModelFactory
        )[NotificationViewModel::class.java]
    }
    private var cooperationAppStartInterface: CooperationAppStartInterface? = null
    /**
     * Each of these getters runs findViewById on every access and is null before onCreateView and
     * after the view is destroyed.
     */
    private val swipeRefreshLayout: SwipeRefreshLayout?
        get() = view?.findViewById(R.id.swipe_refresh_layout)
    private val recyclerView: RecyclerView?
        get() = view?.findViewById(R.id.notification_recyclerView)
    private val progress: ProgressBar?
        get() = view?.findViewById(R.id.progress)
    private val reloadButton: Button?
        get() = view?.findViewById(R.id.reload_button)
    private val errorView: LinearLayout?
        get() = view?.findViewById(R.id.error_content)
    private val errorSpacer: Space?
        get() = view?.findViewById(R.id.spacer)
    private val adView: NativeAdView?
        get() = view?.findViewById(R.id.ad_view)
    /**
     * Assigned only in initRecyclerView, which must run before the observers below touch the
     * adapter.
     */
    private lateinit var userNotificationAdapter: UserNotificationAdapter
    override fun getTrackingName(): String = "NOTIFICATION_USER"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(
            R.layout.fragment_notification,
            container,
            false
        )
    }

    /**
     * Order matters: the adapter must exist before observers can deliver items, and refreshDefault
     * comes last so its first emissions reach registered observers.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        retainInstance = true

        initRecyclerView()
        swipeRefreshLayout?.apply {
            setOnRefreshListener(this@NotificationFragment)
            setColorSchemeResources(
                R.color.timeline_green,
                R.color.timeline_red,
                R.color.timeline_blue,
                R.color.timeline_yellow
            )
        }
        reloadButton?.setOnClickListener { onRefresh() }

        // Each emission replaces the whole adapter list with the items of the currently selected
        // filter.
        viewModel.navigatorFilterWithItems.observe(viewLifecycleOwner) { item ->
            userNotificationAdapter.updateItems(item.getItems())
        }

        // A true value swaps the list out for the error view and reload button; false brings the
        // list back.
        viewModel.onError.observeNonNull(viewLifecycleOwner) { hasError ->
            if (!hasError) {
                hideErrorView()
            } else {
                showErrorView()
            }
        }
        // While loading, the progress bar shows only if no swipe refresh is running. A
        // pull-to-refresh gives isRefreshing = true, so the bar stays hidden. A load started by
        // reload or refreshDefault gives false, so the bar is shown. When loading ends, both
        // indicators are cleared.
        viewModel.progressBarVisibility.observeNonNull(viewLifecycleOwner) { isShow ->
            if (isShow) {
                hideErrorView()
                // The pull-to-refresh indicator replaces the progress bar while refreshing
                progress?.setVisible(swipeRefreshLayout?.isRefreshing?.not() ?: true)
            } else {
                progress?.setVisible(isShow)
                swipeRefreshLayout?.isRefreshing = isShow
            }
        }

        // Each emitted item opens a chooser offering to turn off notifications of that kind or to
        // cancel.
        viewModel.disablingNavigatorItem.observeNonNull(viewLifecycleOwner) { navigationItem ->
            context?.let {
                // Item ids are the string resource ids as text
                BottomSheetChooser.Builder(it)
                    .addItem(R.string.navigation_off, R.string.navigation_off.toString())
                    .addItem(android.R.string.cancel, android.R.string.cancel.toString())
                    .setOnItemSelectedListener { dialog, itemId ->
                        when (itemId) {
                            // Selection is matched on the text form of the resource id passed to
                            // addItem, so both sides must use the same conversion.
                            R.string.navigation_off.toString() -> {
                                viewModel.disableNotification(navigationItem)
                                dialog.dismiss()
                            }
                            android.R.string.cancel.toString() -> {
                                dialog.cancel()
                            }
                        }
                    }.show()
            }
        }

        // Emissions without a loaded ad return early, leaving the ad views in their current
        // visibility.
        viewModel.nativeAd.observe(viewLifecycleOwner) { item ->
            val nativeAd = item.nativeAd ?: return@observe
            val headlineView = view?.findViewById<TextView>(R.id.ad_headline)
            headlineView?.text = nativeAd.headline
            val descriptionView = view?.findViewById<TextView>(R.id.ad_description)
            descriptionView?.text = nativeAd.body
            val advertiserView = view?.findViewById<TextView>(R.id.advertiser_name)
            advertiserView?.text = nativeAd.advertiser
            val adAppIcon = view?.findViewById<MediaView>(R.id.ad_app_icon)
            val adContents = view?.findViewById<ConstraintLayout>(R.id.ad_view_contents)

            // The asset views are registered on the NativeAdView before setNativeAd so the ad SDK
            // can bind and track them.
            adView?.headlineView = headlineView
            adView?.bodyView = descriptionView
            adView?.mediaView = adAppIcon
            adView?.advertiserView = advertiserView

            adView?.setNativeAd(nativeAd)
            adView?.setVisible(true)
            adContents?.setVisible(true)
        }

        viewModel.refreshDefault()
    }

    /**
     * URLs matching none of the three kinds, and empty URLs, are ignored without feedback. The
     * concierge check runs first, so a URL matching both scheme tests goes to viewConcierge.
     */
    private fun navigateByUrl(item: NavigatorItem) {
        if (item.url.isEmpty()) return
        val stringUri = item.url
        when {
            FincUrlSchemeUtils.isConciergeSchemeUrl(stringUri) -> viewConcierge(stringUri)
            FincUrlSchemeUtils.isNavigationSchemeUrl(stringUri) -> viewNativeNavigationIntent(stringUri)
            stringUri.isNotificationCommand() -> {
                val uri = Uri.parse(stringUri)
                executeNotificationCommand(NotificationCommandUri(uri))
            }
        }
    }

    /**
     * Wraps a Uri already known to have the notification-command scheme, so
     * executeNotificationCommand only ever sees command URIs.
     */
    data class NotificationCommandUri(val value: Uri)

    private fun executeNotificationCommand(uri: NotificationCommandUri) {
        when (uri.value.host) {
            "fit_stats" -> startActivity(
                FitStatsActivity.createIntent(
                    requireContext(),
                    FitStatsDestination.create(uri.value)
                )
            )
            "step_loto" -> {
                val lotoUrl =
                    WebComponent("https://app-server.example/web/loto/steps/top", requiresAuth = true)
                startActivity(
                    InternalWebViewActivity.createIntent(requireContext(), lotoUrl, true)
                )
            }
            "mission_program" -> {
                startActivity(createMissionProgramIntent(uri.value))
            }
            "steps_gacha" -> {
                startActivity(
                    ComposeUiNavigationActivity.createIntent(
                        requireContext(),
                        ComposeUiNavigation.Gacha.Top
                    )
                )
            }
            "email_registration_complete" -> {
                startActivity(
                    UsersAccountSettingActivity.createIntent(
                        requireContext()
                    )
                )
            }
            else -> {
                Timber.w("Unknown host: ${uri.value.host}")
            }
        }
    }

    /**
     * Uri.parse yields a null scheme for strings without one, and the nullable equals then returns
     * false.
     */
    private fun String.isNotificationCommand(): Boolean {
        return Uri.parse(this).scheme.equals("finc-notification-command")
    }

    private fun initRecyclerView() {
        val listener = object : UserNotificationAdapter.Listener {
            override fun onOptionClicked(notificationItem: NavigatorItem) {
                viewModel.showOption(notificationItem)
            }

            // Navigation is attempted before the item is marked read and the click is logged, and
            // all three run whatever the URL holds.
            override fun onItemClicked(position: Int, item: NavigatorItem) {
                navigateByUrl(item)
                viewModel.notifyRead(item)
                viewModel.sendLogOnItemClick(item.id)
            }
        }
        val filterListener = object : UserNotificationAdapter.FilterListener {
            override fun onItemClicked(item: FilterContent) {
                viewModel.selectedFilter(item)
            }
        }
        userNotificationAdapter = UserNotificationAdapter(listener, filterListener)
        recyclerView?.apply {
            setAdapter(userNotificationAdapter)
            (itemAnimator as DefaultItemAnimator).apply {
                supportsChangeAnimations = false
            }
        }
        recyclerView?.setHasFixedSize(true)
    }

    /**
     * Hides the list and shows the error block, the reload button and the spacer.
     */
    private fun showErrorView() {
        recyclerView?.setVisible(false)
        errorView?.setVisible(true)
        reloadButton?.setVisible(true)
        errorSpacer?.setVisible(true)
    }

    /**
     * Reverses showErrorView for the list, error block and reload button.
     */
    private fun hideErrorView() {
        errorView?.setVisible(false)
        recyclerView?.setVisible(true)
        reloadButton?.setVisible(false)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is CooperationAppStartInterface) {
            cooperationAppStartInterface = context
        }
        // Throws IllegalArgumentException at attach time if the host Context does not implement
        // CooperationAppStartInterface.
        require(cooperationAppStartInterface != null) {
            "CooperationAppStartInterface must be implemented"
        }
    }

    private fun viewNativeNavigationIntent(url: String) {
        // Does nothing once the fragment is detached from its activity.
        val ctx = activity ?: return
        val intent = FincUrlSchemeUtils.getNativeNavigationIntent(ctx, url, DeepLinkFrom.NOTIFICATIONS)
        ctx.startActivity(intent)
    }

    private fun viewConcierge(url: String) {
        // Needs a ComponentActivity host. The result for request code 1001 is delivered to that
        // activity, not to this fragment.
        val ctx = (activity as? ComponentActivity) ?: return
        val intent = FincUrlSchemeUtils.getNativeNavigationIntent(ctx, url, DeepLinkFrom.NOTIFICATIONS)
        ctx.startActivityForResult(intent!!, 1001)
    }

    override fun onDestroyView() {
        FincLeakCanary.watch(this)
        super.onDestroyView()
    }

    /**
     * Called both by the swipe gesture and by the reload button.
     */
    override fun onRefresh() {
        viewModel.refresh()
    }

    override fun onDetach() {
        super.onDetach()
        // Sends the view model's log when the fragment leaves its host.
        viewModel.sendLog()
    }

    private fun createMissionProgramIntent(uri: Uri): Intent {
        // Dispatches on the URI path, for example /program_detail?id=42 opens detail for program
        // "42". Any unmatched path, including a null one, falls back to the mission program top.
        return when (uri.path) {
            "/today_action" -> {
                MissionProgramWithDayActionListActivity.createIntent(
                    requireContext()
                )
            }
            "/top" -> {
                createMissionProgramTopIntent()
            }
            "/chat/room" -> {
                createMissionProgramChatRoomIntent(uri)
            }

            "/program_detail" -> {
                // A missing id query parameter becomes an empty program id and is not rejected.
                val programId = FincUrlSchemeUtils.getQueryValue(uri.toString(), "id") ?: ""
                MissionProgramDetailActivity.createIntent(
                    requireContext(),
                    programId
                )
            }
            else -> {
                createMissionProgramTopIntent()
            }
        }
    }

    private fun createMissionProgramTopIntent(): Intent {
        // Routes through MainActivity with a URI of only scheme and authority, for MainActivity to
        // resolve.
        return Intent(requireContext(), MainActivity::class.java).apply {
            val uri = Uri.Builder()
                .scheme("finc")
                .authority("mission_program")
                .build()
            data = uri
        }
    }

    private fun createMissionProgramChatRoomIntent(uri: Uri): Intent {
        return Intent(requireContext(), MainActivity::class.java).apply {
            // Passes the command URI through unchanged as the Intent data, leaving MainActivity to
            // interpret the chat room path.
            data = Uri.parse(uri.toString())
        }
    }

    companion object {
        /**
         * Takes no arguments; all state comes from the injected view model.
         */
        @JvmStatic
        fun newInstance(): NotificationFragment = NotificationFragment()
    }
}
