/*
 * Shows a paged, pull-to-refresh list of chat rooms held by ChatRoomListViewModel, and opens the
 * matching chat screen when a room row, professional entry or navigation section is tapped. Two
 * local broadcast receivers, registered in onCreate and unregistered in onDestroy, pass room
 * updates and removals to the view model. A bus subscriber sets a flag so that the next onResume
 * refetches the list after a block-status event. When the fragment is given a URL, onViewCreated
 * reads room_type and an id from the URL's query. It then opens a group or broadcast-post room
 * directly, or asks the view model to request the room; that result opens ChatActivity and
 * broadcasts the room's summary back into the list.
 */
package jp.co.lanvonor.fincapp.ui.chat

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.lanvonor.data.R
import com.lanvonor.data.fichat.toFiChatRoomListItem
import com.lanvonor.domain.fichat.FiChatRoomSummary
import com.lanvonor.domain.fichat.FiChatRoomUniqueIdentifier
import com.lanvonor.domain.fichat.ProfessionalChatRoom
import javax.inject.Inject
import jp.co.lanvonor.fincapp.di.Injectable
import jp.co.lanvonor.fincapp.domain.FincRxBusEventSubscriber
import jp.co.lanvonor.fincapp.domain.FincRxEventSubscription
import jp.co.lanvonor.fincapp.domain.model.common.WebComponent
import jp.co.lanvonor.fincapp.domain.network.BlockUserUtil
import jp.co.lanvonor.fincapp.ui.common.RecyclerViewEndlessScrollListener
import jp.co.lanvonor.fincapp.ui.home.MainHelper
import jp.co.lanvonor.fincapp.ui.webview.InternalWebViewActivity
import jp.co.lanvonor.fincapp.utils.FincUrlSchemeUtils
import jp.co.lanvonor.fincapp.utils.analytics.FincTrackedMainFragment
import jp.co.lanvonor.fincapp.utils.observeNonNull

class ChatFragment : FincTrackedMainFragment(), SwipeRefreshLayout.OnRefreshListener, Injectable {

    companion object {
        /**
         * The key resolves to "ChatFragment.args.url", because it is built from the class's simple
         * name.
         */
        private val ARGS_URL = ChatFragment::class.java.simpleName + ".args.url"

        /**
         * A null url is stored as is; onViewCreated reads it back as "" and skips deep-link
         * handling.
         */
        fun newInstance(url: String?): ChatFragment {
            val bundle = Bundle()
            bundle.putString(ARGS_URL, url)
            val fragment = ChatFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    @Volatile
    private var updateRoomsOnResume = false

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * This is built in onViewCreated for each new view, after the view exists, so it reads that
     * view's layout manager. Building it earlier would bind a null layout manager.
     */
    private lateinit var endlessScrollListener: RecyclerViewEndlessScrollListener

    /**
     * The safe cast passes null when the list has no LinearLayoutManager. Each onLoadMore only
     * asks the view model for the next page, which reaches the list through the chatRoomList
     * observer.
     */
    private fun createEndlessScrollListener() = run {
        object : RecyclerViewEndlessScrollListener(recyclerView?.layoutManager as? LinearLayoutManager) {
            override fun onLoadMore(page: Int) {
                viewModel.showNextPage()
            }
        }
    }

    /**
     * The adapter is created once per fragment instance and is attached again to each new
     * RecyclerView in onViewCreated. Taps that arrive while the fragment has no context are
     * ignored.
     */
    private val adapter = ChatRoomListAdapter(
            listItemClickListener = { summary: FiChatRoomSummary ->
                context?.let { context ->
                    // Room type codes passed to ChatActivity: 1 admin, 2 user, 3 official account, 5 chat coaching
                    when (summary.chatRoomId){
                        is FiChatRoomUniqueIdentifier.FiChatRoomId.DirectChatRoomId.UserChatRoomId  -> context.startActivity(ChatActivity.createIntent(context, summary.title, summary.subtitle, summary.chatRoomId.id, 2))
                        is FiChatRoomUniqueIdentifier.FiChatRoomId.DirectChatRoomId.OfficialAccountChatRoomId -> context.startActivity(ChatActivity.createIntent(context, summary.title, summary.subtitle, summary.chatRoomId.id, 3))
                        is FiChatRoomUniqueIdentifier.FiChatRoomId.DirectChatRoomId.AdminChatRoomId -> context.startActivity(ChatActivity.createIntent(context, summary.title, summary.subtitle, summary.chatRoomId.id, 1))
                        is FiChatRoomUniqueIdentifier.FiChatRoomId.GroupChatRoomId ->  context.startActivity(ChatRoomActivity.createIntent(context, summary.chatRoomId))
                        is FiChatRoomUniqueIdentifier.FiChatRoomId.ChatCoachingRoomId -> context.startActivity(ChatActivity.createIntent(context, summary.title, summary.subtitle, summary.chatRoomId.id, 5))
                        else -> Unit
                    }
                }
            },
            navigationSectionClickListener = { component: WebComponent ->
                context?.let {
                    it.startActivity(InternalWebViewActivity.createIntent(it, component))
                    // The log call comes after the activity start and runs only when a context was
                    // available.
                    viewModel.sendLogOnNavigationSectionClick()
                }
            },
            professionalChatRoomItemClickListener = { professionalChatRoom: ProfessionalChatRoom, groupId: Int ->
                val professionalId = professionalChatRoom.groupId
                context?.let {
                    // The room's own groupId is logged as the professional id, and the groupId
                    // that the adapter supplies is logged as the second value.
                    it.startActivity(ChatRoomActivity.createIntent(it, professionalChatRoom.fiChatRoomUniqueIdentifier))
                    viewModel.sendLogOnProfessionalClick(professionalId, groupId)
                }
            },
            contactItemViewListener = { item: ChatRoomListItem ->
                viewModel.sendLogOnChatRoomListItemView(item)
            },
            professionalListItemViewListener = { professionalId: Int, groupId: Int ->
                viewModel.sendLogOnProfessionalView(professionalId, groupId)
            }
    )

    /**
     * The lazy init delays the lookup until first use, which must come after injection has set
     * viewModelFactory; onViewCreated is the first place that uses it.
     */
    internal val viewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(ChatRoomListViewModel::class.java)
    }

    /**
     * These are inner classes so that onReceive can reach this fragment's viewModel.
     */
    private val chatRoomSummaryUpdateBroadcastReceiver = ChatRoomSummaryUpdateBroadcastReceiver()
    private val chatRoomSummaryRemoveBroadcastReceiver = ChatRoomSummaryRemoveBroadcastReceiver()

    /**
     * The view is looked up on every access, so this is null before onCreateView and after
     * onDestroyView.
     */
    private val recyclerView: RecyclerView?
        get() = view?.findViewById(R.id.recycler_view)

    private val swipeRefreshLayout: SwipeRefreshLayout?
        get() = view?.findViewById(jp.co.fincapp.R.id.swipe_refresh)

    private val eventSubscription = FincRxEventSubscription()
    /**
     * Only BlockUserUtil.BlockStatus events set the flag; every other event is ignored.
     */
    private val blockedUserSubscriber = FincRxBusEventSubscriber { blockStatus ->
        if (blockStatus is BlockUserUtil.BlockStatus) { updateRoomsOnResume = true }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a context, nothing is subscribed or registered.
        val context = context ?: return
        eventSubscription.subscribeToStatusChanges(blockedUserSubscriber)
        // These action strings must match the ones used by senders, including
        // notifyChatRoomChanged.
        LocalBroadcastManager.getInstance(context).registerReceiver(chatRoomSummaryUpdateBroadcastReceiver, IntentFilter("action_fi_chat_room_summary_update"))
        LocalBroadcastManager.getInstance(context).registerReceiver(chatRoomSummaryRemoveBroadcastReceiver, IntentFilter("action_fi_chat_room_summary_remove"))
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        endlessScrollListener = createEndlessScrollListener()

        swipeRefreshLayout?.setOnRefreshListener(this)
        val context = context ?: return

        // Observing with viewLifecycleOwner removes these observers along with the view, so a
        // recreated view does not stack duplicates.
        viewModel.chatRoomList.observeNonNull(viewLifecycleOwner){
            adapter.setItems(it)
        }

        // The type is the room type code given to viewModel.request. The summary is broadcast
        // before the activity starts, so the list reflects the requested room.
        viewModel.requestedChatRoom.observeNonNull(viewLifecycleOwner) { (type, response) ->
            val appContext: Context = context.applicationContext
            val chatRoom = response.chatRoom
            val intent = ChatActivity.createIntent(appContext, chatRoom.name, chatRoom.subtitle, chatRoom.chatRoomId, type)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            notifyChatRoomChanged(response.chatRoom.toFiChatRoomListItem())
            startActivity(intent)
        }
        swipeRefreshLayout?.setDistanceToTriggerSync(MainHelper.getSwipeRefreshDistance(context))
        swipeRefreshLayout?.setColorSchemeResources(jp.co.fincapp.R.color.timeline_green, jp.co.fincapp.R.color.timeline_red, jp.co.fincapp.R.color.timeline_blue, jp.co.fincapp.R.color.timeline_yellow)
        recyclerView?.addOnScrollListener(endlessScrollListener)
        recyclerView?.adapter = adapter
        // A missing argument becomes "", which skips the block below.
        val url = arguments?.getString(ARGS_URL) ?: ""
        if (!TextUtils.isEmpty(url)) {
            // The argument is removed after first use, so a view rebuilt from the same arguments
            // does not open the room again.
            arguments?.remove(ARGS_URL)
            val chatId = getChatId(url)
            val chatType = getTargetType(url)
            // For example, "?room_type=user&user_id=42" gives chatId 42 and type 2, which goes to
            // viewModel.request(context, 2, 42).
            if (chatId != -1 && chatType != -1) requestShowChatRoom(chatId, chatType)
        }
        // Runs for every new view, whether or not a deep link was handled.
        viewModel.fetch()
    }

    override fun onDestroyView() {
        // The listener is detached while the view still exists; a fresh one is built for the next
        // view.
        recyclerView?.removeOnScrollListener(endlessScrollListener)
        super.onDestroyView()
    }

    override fun onDestroy() {
        eventSubscription.unSubscribe()
        context?.let { context ->
            LocalBroadcastManager.getInstance(context).unregisterReceiver(chatRoomSummaryUpdateBroadcastReceiver)
            LocalBroadcastManager.getInstance(context).unregisterReceiver(chatRoomSummaryRemoveBroadcastReceiver)
        }
        super.onDestroy()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(jp.co.fincapp.R.layout.fragment_chat_contacts, container, false) as ViewGroup
    }

    /**
     * Returns -1 when room_type is missing or unknown, or when the id is absent. For
     * "group_chat_room", a non-empty broadcast_post_group_id takes priority over
     * group_chat_room_id, so broadcast_post_group_id=9 gives 9.
     */
    private fun getChatId(url: String): Int {
        val roomType = FincUrlSchemeUtils.getQueryValue(url, "room_type")
        if (TextUtils.isEmpty(roomType)) {
            return -1
        }
        val value: String? = when (roomType) {
            "chat_coaching_room" -> FincUrlSchemeUtils.getQueryValue(url, "chat_room_id")
            "group_chat_room" -> {
                if (isBroadcastPostIdEmpty(url)) {
                    FincUrlSchemeUtils.getQueryValue(url, "group_chat_room_id")
                } else {
                    FincUrlSchemeUtils.getQueryValue(url, "broadcast_post_group_id")
                }
            }
            "official_account" -> FincUrlSchemeUtils.getQueryValue(url, "official_account_id")
            "user" -> FincUrlSchemeUtils.getQueryValue(url, "user_id")
            "admin" -> FincUrlSchemeUtils.getQueryValue(url, "admin_id")
            else -> null
        }
        var ret = -1
        try {
            if (value != null) {
                ret = Integer.valueOf(value)
            }
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }

        return ret
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared after one fetch, so any number of block events before a resume
        // causes only one refetch.
        if (updateRoomsOnResume) { viewModel.fetch(); updateRoomsOnResume = false }
    }

    // Maps the URL's room_type to a target type code; 4 is a group chat room, 7 a broadcast post group
    private fun getTargetType(url: String): Int {
        val roomType = FincUrlSchemeUtils.getQueryValue(url, "room_type")
        if (TextUtils.isEmpty(roomType)) {
            return -1
        }
        return when (roomType) {
            "chat_coaching_room" -> 5
            "group_chat_room" -> if (isBroadcastPostIdEmpty(url)) 4 else 7
            "official_account" -> 3
            "user" -> 2
            "admin" -> 1
            else -> -1
        }
    }

    /**
     * True when the parameter is absent or empty.
     */
    private fun isBroadcastPostIdEmpty(url: String): Boolean {
        return TextUtils.isEmpty(FincUrlSchemeUtils.getQueryValue(url, "broadcast_post_group_id"))
    }

    private fun requestShowChatRoom(chatId: Int, targetType: Int) {
        val context = context ?: return
        // Codes 4 and 7 open ChatRoomActivity directly. All other codes go through
        // viewModel.request, whose answer arrives through the requestedChatRoom observer.
        when (targetType) {
            4 -> startActivity(ChatRoomActivity.createIntent(context, FiChatRoomUniqueIdentifier.FiChatRoomId.GroupChatRoomId(chatId)))
            7 -> startActivity(ChatRoomActivity.createIntent(context, FiChatRoomUniqueIdentifier.BroadcastPostGroupRoomUniqueIdentifier(FiChatRoomUniqueIdentifier.BroadcastPostGroupIdentifier.BroadcastPostGroupId(chatId))))
            else -> viewModel.request(context, targetType, chatId)

        }
    }

    /**
     * The action is the same one this fragment registers for, so its own receiver also passes the
     * summary to viewModel.updateRoom.
     */
    internal fun notifyChatRoomChanged(chatRoomListItem: FiChatRoomSummary) {
        val context = context ?: return
        val intent = Intent("action_fi_chat_room_summary_update")
        intent.putExtra("extra_fi_chat_room_summary", chatRoomListItem)
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }

    override fun onRefresh() {
        // The spinner is hidden at once instead of tracking refresh progress.
        swipeRefreshLayout?.isRefreshing = false
        viewModel.refresh()
    }

    override fun getTrackingName() = "CHAT"

    inner class ChatRoomSummaryRemoveBroadcastReceiver : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {
            // Senders must put a FiChatRoomId under extra_fi_chat_room_id; the cast to a non-null
            // type throws if the extra is missing or of another type.
            val chatRoomId: FiChatRoomUniqueIdentifier.FiChatRoomId = intent.getSerializableExtra("extra_fi_chat_room_id") as FiChatRoomUniqueIdentifier.FiChatRoomId
            viewModel.removeRoom(chatRoomId)
        }
    }

    inner class ChatRoomSummaryUpdateBroadcastReceiver : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {
            // The summary comes from notifyChatRoomChanged or another sender of the update action;
            // it must be a non-null FiChatRoomSummary.
            val chatRoomListItem: FiChatRoomSummary = intent.getSerializableExtra("extra_fi_chat_room_summary") as FiChatRoomSummary
            viewModel.updateRoom(chatRoomListItem)
        }
    }
}
