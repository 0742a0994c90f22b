/*
 * Shows the My Space tab as a four-column grid list fed by MySpaceViewModel, and turns taps on its
 * profile, chat, community, menu and service rows into view model log calls and screen launches.
 * onViewCreated does the setup in one pass: it subscribes to the Rx event bus, uses up a one-time
 * chat redirect stored in the arguments, registers LiveData observers, builds the adapter with
 * five listener objects, configures the RecyclerView, then calls viewModel.onViewCreated and sets
 * up the overlay ad. The view model, scoped to the fragment, holds the screen state. The fragment
 * itself keeps only the adapter, the bus subscription and an optional host listener taken in
 * onAttach. The bus subscription opened in onViewCreated is closed in onDestroyView.
 */
package jp.co.lanvonor.fincapp.ui.myspace

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView

import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.lanvonor.domain.fichat.FiChatRoomSummary
import com.lanvonor.domain.fichat.FiChatRoomUniqueIdentifier
import com.lanvonor.domain.fichat.FiChatRoomUniqueIdentifier.FiChatRoomId
import com.lanvonor.domain.main.MainNavIntentParameter
import com.lanvonor.domain.nec.lspfsvc.MySpaceBanner
import com.lanvonor.domain.users.domainobject.FincUserId
import com.lanvonor.socialgroup.grouplist.view.GroupListActivity

import jp.co.lanvonor.fincapp.di.Injectable
import jp.co.lanvonor.fincapp.domain.FincRxBusEventSubscriber
import jp.co.lanvonor.fincapp.domain.FincRxEventSubscription
import jp.co.lanvonor.fincapp.domain.Screen
import jp.co.lanvonor.fincapp.domain.model.common.WebComponent
import jp.co.lanvonor.fincapp.group.ranking.ui.list.RankingListActivity
import jp.co.lanvonor.fincapp.ui.chat.ChatActivity
import jp.co.lanvonor.fincapp.ui.chat.ChatRoomActivity
import jp.co.lanvonor.fincapp.ui.common.AdBannerView
import jp.co.lanvonor.fincapp.ui.mission.missionlist.MissionListActivity
import jp.co.lanvonor.fincapp.ui.mydata.EditProfileActivity
import jp.co.lanvonor.fincapp.ui.nec.lspfsvc.NecLspfSvcActivity
import jp.co.lanvonor.fincapp.ui.other.AccountUpgradeFormActivity
import jp.co.lanvonor.fincapp.ui.user.FriendConnectionActivity
import jp.co.lanvonor.fincapp.ui.webview.InternalWebViewActivity
import jp.co.lanvonor.fincapp.utils.dpToPx
import jp.co.lanvonor.fincapp.utils.findView
import jp.co.lanvonor.fincapp.utils.observeNonNull
import jp.co.lanvonor.fincapp.utils.analytics.FincTrackedFragment
import jp.co.fincapp.R

import timber.log.Timber

@StabilityInferred(parameters = 0)
class MySpaceFragment : FincTrackedFragment(), Injectable,
    SwipeRefreshLayout.OnRefreshListener {

    /**
     * Implemented by the host context to learn whether the user is a Fincrew; onAttach picks it up
     * only if the context implements it.
     */
    interface FincrewStatusListener {
        fun onFincrewStatusChanged(isFincrew: Boolean)
    }

    /**
     * Null when the attaching context does not implement FincrewStatusListener; status updates
     * from the view model are then dropped.
     */
    private var fincrewStatusListener: FincrewStatusListener? = null

    companion object {

        /**
         * Prefixed with the class simple name so the key does not clash with other keys in the
         * same Bundle.
         */
        private val ARGS_CHAT_REDIRECT_REQUEST =
            "${MySpaceFragment::class.java.simpleName}.args.ChatRedirectRequest"

        /**
         * Builds a redirect request from the navigation host, path string and queries and stores
         * it as a Serializable argument; onViewCreated reads it once and then removes it.
         */
        fun newInstance(intentParameter: MainNavIntentParameter): Fragment {
            val data = Bundle()
            data.putSerializable(
                ARGS_CHAT_REDIRECT_REQUEST,
                MySpaceRedirectRequest.create(
                    intentParameter.host,
                    intentParameter.path.path,
                    intentParameter.queries
                )
            )
            return MySpaceFragment().apply {
                arguments = data
            }
        }

        /**
         * Creates the fragment with no arguments, so onViewCreated finds no redirect request and
         * launches no chat.
         */
        fun newInstance(): MySpaceFragment = MySpaceFragment()

    }

    /**
     * Must be assigned before viewModel is first read; the lazy delegate below reads it, and
     * reading an unassigned lateinit property throws.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Assigned in onViewCreated after the items observer that uses it is registered. This works
     * because LiveData delivers to an observer only once the view lifecycle reaches STARTED, which
     * is after onViewCreated returns.
     */
    private lateinit var mySpaceAdapter: MySpaceAdapter

    /**
     * Lazy, so the factory is read on first use and not at construction. Scoped to this fragment,
     * so the same instance survives view recreation and configuration changes.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(MySpaceViewModel::class.java)
    }

    /**
     * Looked up on every access, so a recreated view is always the one found.
     */
    private val swipeRefreshLayout: SwipeRefreshLayout?
        get() = findView(R.id.swipe_refresh_layout)

    /**
     * Resolved on each access, like the other view getters here; null when no view exists.
     */
    private val recyclerView: RecyclerView?
        get() = findView(R.id.my_space_components)

    /**
     * Paired with eventSubscriber: subscribed in onViewCreated and unsubscribed in onDestroyView,
     * so bus events are forwarded while a view exists.
     */
    private val eventSubscription = FincRxEventSubscription()

    /**
     * Forwards every bus event to the view model without filtering. Built with the fragment, but
     * it reads the lazy viewModel only when an event arrives.
     */
    private val eventSubscriber = FincRxBusEventSubscriber { event ->
        viewModel.onReceiveRxEvent(event)
    }

    private val accountNavigation: ViewGroup?
        get() = findView(R.id.account_navigation)

    private val accountNavigationText: TextView?
        get() = findView(R.id.account_navigation_text)

    private val accountNavigationCloseButton: ImageButton?
        get() = findView(R.id.account_navigation_close)

    /**
     * Looked up through view directly instead of findView; null before onCreateView and after the
     * view is destroyed.
     */
    private val overlayAdContainer: AdBannerView?
        get() = view?.findViewById(R.id.overlay_ad_container)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_my_space, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Subscribed first in view setup; the matching unsubscribe is in onDestroyView.
        eventSubscription.subscribeToStatusChanges(eventSubscriber)

        // Chatからの画面遷移に対応する
        val args = arguments?.getSerializable(ARGS_CHAT_REDIRECT_REQUEST) as? MySpaceRedirectRequest
        // Only a ChatRedirectRequest leads to a chat launch. Other MySpaceRedirectRequest types
        // are ignored, and so is a missing or non-matching argument, for which the as? cast yields
        // null.
        if (args is ChatRedirectRequest) {
            // A null chatId also skips the redirect.
            args.chatId?.let { chatId ->
                requestOldChatRooms(chatId, args.targetType)
            }
        }
        // Removed after reading so the redirect runs once. A recreated view, for example after a
        // configuration change, then finds no argument and does not launch the chat again.
        arguments?.remove(ARGS_CHAT_REDIRECT_REQUEST)
        // Launches ChatActivity for each room the view model emits, using the room's name,
        // subtitle and id and the emitted target type.
        viewModel.requestedChatRoom.observeNonNull(viewLifecycleOwner) { (targetType, chatFiChat) ->
            val context = requireContext().applicationContext
            val intent = ChatActivity.createIntent(
                context,
                chatFiChat.chatRoom.name,
                chatFiChat.chatRoom.subtitle,
                chatFiChat.chatRoom.chatRoomId,
                targetType
            )
            // Assigning flags replaces any flags createIntent set. With FLAG_ACTIVITY_CLEAR_TOP,
            // if ChatActivity is already in the task, the activities above it are closed and no
            // second copy is stacked.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(intent)
        }
        // Each emission is passed whole to addAllItem; the adapter decides how it merges with the
        // rows already shown.
        viewModel.mySpaceViewObjectsLiveData.observe(viewLifecycleOwner) { items ->
            mySpaceAdapter.addAllItem(items)
        }
        // The fragment itself is the refresh listener, so a pull calls onRefresh, which calls
        // viewModel.onRefresh.
        swipeRefreshLayout?.apply {
            setOnRefreshListener(this@MySpaceFragment)
            setColorSchemeResources(
                R.color.timeline_green,
                R.color.timeline_red,
                R.color.timeline_blue,
                R.color.timeline_yellow
            )
        }
        viewModel.isRefreshing.observe(viewLifecycleOwner) {
            // A null value turns the spinner off.
            swipeRefreshLayout?.isRefreshing = it ?: false
        }
        // Reaches the host only when onAttach found a listener.
        viewModel.fincrewStatus.observe(viewLifecycleOwner) { status ->
            fincrewStatusListener?.onFincrewStatusChanged(status.isFincrew)
        }
        // There is one listener object for each row kind. The adapter is built after the observers
        // above, which is fine because they receive nothing until the view starts.
        mySpaceAdapter = MySpaceAdapter(
            object : MySpaceProfileViewHolder.MySpaceProfileListener {
                override fun onEditClick() {
                    // The click log is sent before the edit screen is launched.
                    viewModel.sendEditProfileClickLog()
                    startActivity(EditProfileActivity.createIntent(requireContext()))
                }

                override fun onReloadClick() {
                    viewModel.reloadUserProfile()
                }

                override fun onFollowerClicked(fincUserId: FincUserId) {
                    startActivity(
                        FriendConnectionActivity.createIntentFollowers(
                            requireContext(),
                            fincUserId
                        )
                    )
                }

                override fun onFollowingClicked(fincUserId: FincUserId) {
                    startActivity(
                        FriendConnectionActivity.createIntentFollowees(
                            requireContext(),
                            fincUserId
                        )
                    )
                }
            },
            object :
                MySpaceCommunityChatRoomListViewHolder.MySpaceCommunityListener {
                override fun onCarouselClick(chatRoom: FiChatRoomSummary, position: Int) {
                    // Only the numeric id is reused: the room is always opened as a group chat
                    // room, whatever subtype the summary's id has.
                    viewModel.sendCommunityItemClickLog(chatRoom, position)
                    startActivity(
                        ChatRoomActivity.createIntent(
                            requireContext(),
                            FiChatRoomUniqueIdentifier.FiChatRoomId.GroupChatRoomId(
                                chatRoom.chatRoomId.id
                            )
                        )
                    )
                }

                override fun onReloadClick() {
                    viewModel.reloadCommunityChatList()
                }

                override fun sendPVLog(chatRoom: FiChatRoomSummary, position: Int) {
                    viewModel.sendCommunityItemShowLog(chatRoom, position)
                }
            },
            object : MySpaceChatRoomListViewHolder.MySpaceChatListListener {

                override fun onCarouselClick(chatRoom: FiChatRoomSummary, position: Int) {
                    // Logs first, then picks the screen by id subtype. User, official account,
                    // admin and coaching rooms open ChatActivity with the fixed target type 2, 3,
                    // 1 and 5 in that order. Group rooms open ChatRoomActivity, and any other id
                    // type gets only the log.
                    viewModel.sendChatItemClickLog(chatRoom.chatRoomId, position)
                    when (val chatRoomId = chatRoom.chatRoomId) {
                        is FiChatRoomId.DirectChatRoomId.UserChatRoomId -> {
                            // requireContext() throws if the fragment is detached when the tap
                            // arrives; the same holds for every launch in these listeners.
                            requireContext().startActivity(
                                ChatActivity.createIntent(
                                    requireContext(),
                                    chatRoom.title,
                                    chatRoom.subtitle,
                                    chatRoom.chatRoomId.id,
                                    2
                                )
                            )
                        }
                        is FiChatRoomId.DirectChatRoomId.OfficialAccountChatRoomId -> {
                            requireContext().startActivity(
                                ChatActivity.createIntent(
                                    requireContext(),
                                    chatRoom.title,
                                    chatRoom.subtitle,
                                    chatRoom.chatRoomId.id,
                                    3
                                )
                            )
                        }
                        is FiChatRoomId.DirectChatRoomId.AdminChatRoomId -> {
                            requireContext().startActivity(
                                ChatActivity.createIntent(
                                    requireContext(),
                                    chatRoom.title,
                                    chatRoom.subtitle,
                                    chatRoom.chatRoomId.id,
                                    1
                                )
                            )
                        }
                        is FiChatRoomId.GroupChatRoomId -> {
                            requireContext().startActivity(
                                ChatRoomActivity.createIntent(
                                    requireContext(),
                                    chatRoom.chatRoomId
                                )
                            )
                        }
                        is FiChatRoomId.ChatCoachingRoomId -> {
                            requireContext().startActivity(
                                ChatActivity.createIntent(
                                    requireContext(),
                                    chatRoom.title,
                                    chatRoom.subtitle,
                                    chatRoom.chatRoomId.id,
                                    5
                                )
                            )
                        }
                        else -> Unit
                    }
                }

                override fun onReloadClick() {
                    viewModel.reloadChatRoomList()
                }

                override fun sendPVLog(chatRoom: FiChatRoomSummary, position: Int) {
                    viewModel.sendChatItemShowLog(chatRoom, position)
                }
            },
            object : MySpaceMenuViewHolder.MySpaceMenuListener {
                override fun onClick(item: MySpaceMenuViewObject) {
                    // Menu actions other than mission, social group and ranking are ignored and
                    // send no log.
                    when (item.action) {
                        is MySpaceMenuViewObject.Action.OpenMission -> {
                            viewModel.sendMenuMissionClickLog()
                            startActivity(MissionListActivity.createIntent(requireContext()))
                        }
                        is MySpaceMenuViewObject.Action.OpenSocialGroup -> {
                            viewModel.sendMenuStepGroupClickLog()
                            startActivity(GroupListActivity.createIntent(requireContext()))
                        }
                        is MySpaceMenuViewObject.Action.OpenRanking -> {
                            viewModel.sendMenuStepRankingClickLog()
                            startActivity(RankingListActivity.createIntent(requireContext()))
                        }
                        else -> {
                        }
                    }
                }
            },
            object :
                MySpaceLspfServiceListViewHolder.MySpaceLspfServiceListener {
                override fun onItemClick(bannerItem: MySpaceBanner, position: Int) {
                    viewModel.sendServiceItemClickLog(bannerItem, position)
                    // Debug log of the action before it is dispatched.
                    Timber.d("action-type: ${bannerItem.action}")
                    // The when is used as a statement, so it compiles without covering every
                    // action type; Unknown only logs a warning.
                    when (val action = bannerItem.action) {
                        MySpaceBanner.ActionType.ShowLspfPortal -> {
                            startActivity(
                                NecLspfSvcActivity.createIntentForPortalLink(
                                    requireContext()
                                )
                            )
                        }
                        is MySpaceBanner.ActionType.ShowLspfTenant -> {
                            // The tenant id is passed to the activity in its string form.
                            val tenantId = action.tenantId
                            startActivity(
                                NecLspfSvcActivity.createIntentForTenantLink(
                                    requireContext(),
                                    tenantId.toString()
                                )
                            )
                        }
                        is MySpaceBanner.ActionType.ShowFincWebViewWithAuth -> {
                            // Opens the banner's URI in the in-app web view with requiresAuth set
                            // to true.
                            startActivity(
                                InternalWebViewActivity.createIntent(
                                    requireContext(),
                                    WebComponent(
                                        action.uri.toString(),
                                        requiresAuth = true
                                    )
                                )
                            )
                        }
                        MySpaceBanner.ActionType.Unknown -> {
                            Timber.w("Unexpected action-type: ${bannerItem.action}")
                        }
                    }
                }

                override fun onReloadClick() {
                    viewModel.reloadLspfServiceList()
                }

                override fun sendPVLog(bannerItem: MySpaceBanner, position: Int) {
                    viewModel.sendServiceItemShowLog(bannerItem, position)
                }
            }
        )
        // Only OpenAccountUpgrade has a handler; other view actions are dropped here.
        viewModel.getViewAction().observe(viewLifecycleOwner) { action ->
            when (action) {
                is MySpaceViewAction.OpenAccountUpgrade -> {
                    startActivity(AccountUpgradeFormActivity.createIntent(requireContext()))
                }
                else -> Unit
            }
        }
        // The pair's first value switches the banner between VISIBLE and GONE, and GONE frees its
        // layout space. The second value selects the sign-up message when true and the
        // unauthenticated-email message when false.
        viewModel.showAccountNavigation.observe(viewLifecycleOwner) {
            accountNavigation?.visibility = if (it.first) View.VISIBLE else View.GONE
            accountNavigationText?.setText(
                if (it.second) R.string.need_sign_up_message else R.string.not_authenticated_email
            )
        }
        // If the list view is absent, this block is skipped and the list gets no layout manager,
        // decoration or adapter.
        recyclerView?.let { recyclerView ->
            recyclerView.layoutManager = GridLayoutManager(
                recyclerView.context,
                4
            ).also {
                // Each row's width in the four-column grid comes from the adapter: a span size of
                // 4 fills the whole row, 2 takes half and 1 takes a quarter.
                it.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int =
                        mySpaceAdapter.getSpanSize(position)
                }
            }
            // Spacing comes from a dimension resource plus 8dp converted to pixels for the current
            // display.
            recyclerView.addItemDecoration(
                GridDecoration(
                    recyclerView.context.resources.getDimensionPixelSize(R.dimen.my_space_recycler_padding),
                    recyclerView.context.dpToPx(8)
                )
            )
            recyclerView.adapter = mySpaceAdapter
        }
        accountNavigation?.setOnClickListener {
            viewModel.onClickAccountNavigation()
        }
        accountNavigationCloseButton?.setOnClickListener {
            viewModel.onAccountNavigationCloseClicked()
        }

        // Called after every observer and listener above is in place, and before the ad setup.
        viewModel.onViewCreated()

        initAdView()
    }

    /**
     * Public entry the host uses to report that this tab was selected; forwarded unchanged.
     */
    fun onSelectedTab() {
        viewModel.onSelectedTab()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including returns from the screens launched here.
        viewModel.onResume()
    }

    /**
     * Screen name reported by the tracked base class.
     */
    override fun getTrackingName(): String = Screen.MySpace().getString()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The as? cast leaves the listener null, without throwing, when the host does not
        // implement the interface.
        fincrewStatusListener = context as? FincrewStatusListener
    }

    /**
     * Called by SwipeRefreshLayout on a pull; the spinner state comes back through the
     * isRefreshing observer.
     */
    override fun onRefresh() = viewModel.onRefresh()

    override fun onDestroyView() {
        // Undoes the subscription from onViewCreated so the subscriber stops forwarding events
        // once the view is gone.
        eventSubscription.unSubscribeFromStatusChanges(eventSubscriber)
        super.onDestroyView()
    }

    /**
     * Handles a chat redirect from the arguments. Target type 4 opens the id as a group chat room
     * and 7 opens it as a broadcast post group. Every other value is handed to the view model
     * together with the context.
     */
    private fun requestOldChatRooms(chatId: Int, targetType: Int) {
        // Returns without doing anything when the fragment is detached.
        val context = context ?: return
        when (targetType) {
            4 -> {
                // コミュニティ画面へ遷移する
                startActivity(
                    ChatRoomActivity.createIntent(
                        context,
                        FiChatRoomId.GroupChatRoomId(chatId)
                    )
                )
            }
            7 -> {
                startActivity(
                    ChatRoomActivity.createIntent(
                        context,
                        FiChatRoomUniqueIdentifier.BroadcastPostGroupRoomUniqueIdentifier(
                            FiChatRoomUniqueIdentifier.BroadcastPostGroupIdentifier.BroadcastPostGroupId(
                                chatId
                            )
                        )
                    )
                )
            }
            else -> {
                viewModel.requestOldChatRooms(context, targetType, chatId)
            }
        }
    }

    /**
     * Loads the overlay banner for each non-null ad request and hides the container on any error
     * emission. Both observers are tied to the view lifecycle.
     */
    private fun initAdView() {
        viewModel.getOverlayBannerAdRequest().observe(viewLifecycleOwner) { bannerAdRequest ->
            bannerAdRequest?.let {
                overlayAdContainer?.loadBanner(it)
            }
        }
        viewModel.getOverlayBannerAdRequestError().observe(viewLifecycleOwner) {
            overlayAdContainer?.hide()
        }
    }

}
