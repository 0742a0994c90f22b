/*
 * Hosts a program support chat screen as a Fragment whose UI is a Compose tree backed by a
 * room-scoped view model. Room and message ids travel in the arguments bundle and are read lazily
 * to build that view model through an injected factory. The Compose content collects the view
 * model's state flows and sends user actions back to it. After the view is created, event flows
 * are collected on the view lifecycle to show dialogs, finish the activity, or notify the host
 * activity and an activity-scoped view model. Resume and stop are relayed to the view model, and
 * the home button either closes the standard answer component or finishes the activity.
 */
package jp.co.lanvonor.fincapp.ui.program.chat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.lanvonor.domain.newchat.Message
import com.lanvonor.domain.newchat.NewRoomId
import evmero.MessageId
import javax.inject.Inject
import jp.co.lanvonor.fincapp.ui.newchat.ChatDefaultHandler
import jp.co.lanvonor.fincapp.ui.newchat.ChatModalUIHandler
import jp.co.lanvonor.fincapp.ui.newchat.MessageViewData
import jp.co.lanvonor.fincapp.ui.newchat.ProgramChatView
import jp.co.lanvonor.fincapp.utils.analytics.FincTrackedDaggerFragment
import jp.co.fincapp.R
import kotlinx.coroutines.launch

class ProgramSupportChatFragment : FincTrackedDaggerFragment() {
    companion object {
        private const val ARG_ROOM_ID = "ARG_ROOM_ID"
        private const val ARG_MESSAGE_ID = "ARG_MESSAGE_ID"
        private const val TRACKING_NAME = "MISSION_PROGRAM_CHAT_ROOM"

        /**
         * When roomId is null the room key is left out of the bundle, so the lazy roomId later
         * reads the Bundle.getLong default of 0 and builds NewRoomId(0).
         */
        fun newInstance(roomId: NewRoomId?, messageId: Message.UserMessage.Id) =
            ProgramSupportChatFragment()
                .apply {
                    val args = Bundle()
                        .also {
                            if (roomId != null) {
                                it.putLong(ARG_ROOM_ID, roomId.value)
                            }
                            it.putLong(ARG_MESSAGE_ID, messageId.value)
                        }
                    arguments = args
                }
    }

    @Inject
    lateinit var viewModelFactory: ProgramChatViewModel.Factory

    /**
     * Read on first access, so it must not be touched before arguments are set; requireArguments
     * throws if the fragment has no arguments bundle.
     */
    internal val roomId: NewRoomId by lazy {
        NewRoomId(requireArguments().getLong(ARG_ROOM_ID))
    }
    private val messageId: Message.UserMessage.Id by lazy {
        Message.UserMessage.Id(requireArguments().getLong(ARG_MESSAGE_ID))
    }

    /**
     * The factory lambda runs when viewModel is first read, so viewModelFactory must already be
     * injected by then and the roomId and messageId arguments must be present.
     */
    private val viewModel: ProgramChatViewModel by viewModels {
        ProgramChatViewModel.provideFactory(viewModelFactory, roomId, messageId)
    }

    /**
     * Implemented by the host activity; the fragment casts with as?, so image clicks are silently
     * dropped if the activity does not implement it.
     */
    interface Listener {

        fun onImageMessageClicked(message: Message.UserMessage, roomId: NewRoomId)
    }

    /**
     * Built on first use, which happens in observeViewModel; creating it also forces the view
     * model to be created.
     */
    internal val chatModalUIHandler: ChatModalUIHandler by lazy {
        ChatModalUIHandler(this, viewModel.chatModalUiHandlerListener)
    }

    /**
     * Scoped to the activity, so it is shared with other fragments of the same activity and
     * outlives this fragment's view.
     */
    private val missionProgramChatViewModel: MissionProgramChatViewModel by activityViewModels()

    // The room id is tracked in place of the given params.
    override fun startTracking(params: String) {
        // For example a room id of 42 is reported as "42"; this reads roomId, so it needs the
        // arguments bundle.
        super.startTracking(roomId.value.toString())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return ComposeView(requireContext()).apply {
            setContent {
                // Each collectAsState recomposes ProgramChatView when its flow emits, so the chat
                // view always shows the latest view model values.
                val chatLogs = viewModel.chatLogs.collectAsState()
                val progressVisible = viewModel.progressVisible.collectAsState()
                val isPostingMessage = viewModel.isPostingMessage.collectAsState()
                val unreadOldestMessage = viewModel.unreadOldestMessage.collectAsState()
                val unreadLatestMessage = viewModel.unreadLatestMessage.collectAsState()
                val featuredMessageId = viewModel.featuredMessageId.collectAsState()
                val shouldScrollToUnread = viewModel.shouldScrollToUnread.collectAsState()

                // Scroll-to-bottom, list scrolling and input lock are fixed to false here; only
                // unread scrolling is driven by the view model.
                ProgramChatView(
                    chatLogs = chatLogs.value,
                    progressVisible = progressVisible.value,
                    isPostingMessage = isPostingMessage.value,
                    unreadOldestMessage = unreadOldestMessage.value,
                    unreadLatestMessage = unreadLatestMessage.value,
                    shouldScrollToBottom = false,
                    shouldScrollMessagesList = false,
                    featuredMessageId = featuredMessageId.value,
                    shouldScrollToUnread = shouldScrollToUnread.value,
                    onLoadMore = viewModel::onLoadMore,
                    onUnreadLatestMessageVisible = viewModel::onUnreadLatestMessageVisible,
                    lastVisibleItem = { lastVisibleItem(it) },
                    onOptionMenuClicked = viewModel::onOptionMenuClicked,
                    onSendChatMessage = { viewModel.onTextSendClicked(it) },
                    needInputLock = false
                )
            }
        }
    }

    /**
     * Forwards the last visible message on scroll so the view model can track what has been seen.
     */
    internal fun lastVisibleItem(it: MessageViewData) {
        viewModel.visibleLastItemOnScreenScroll(it)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collectors are launched before the view model is notified, so events it emits in
        // reaction to onViewCreated already have subscribers.
        observeViewModel()
        viewModel.onViewCreated()
    }

    private fun observeViewModel() {
        chatModalUIHandler.collectModalState(viewModel.modalState)

        // These collectors use the view's lifecycleScope and stay active until the view is
        // destroyed. reportSucceeded below is tied to viewLifecycleOwner as well.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.standardAnswerComponentState.collect { standardAnswerViewState ->
                when (standardAnswerViewState) {
                    // Only the OPTION state opens the chooser; every other state is ignored by
                    // this collector.
                    ChatDefaultHandler.StandardAnswerComponentState.OPTION -> {
                        chatModalUIHandler.standardPostUIOptionChooser.show()
                    }
                    else -> {}
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.chatRoomInvalid.collect {
                // Any emission means the room cannot be used, so the whole activity is closed
                // rather than just this fragment.
                requireActivity().finish()
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.notFoundError.collect {
                showNotFoundDialog()
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.openImageDetail.collect { message ->
                (requireActivity() as? Listener)?.onImageMessageClicked(message, roomId)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.confirmDeleteMessage.collect {
                showConfirmDeleteMessageDialog(it)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.confirmHideMessage.collect {
                showConfirmHideMessageDialog(it)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.confirmReportMessage.collect {
                showConfirmReportMessageDialog(it)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.failedToSendImage.collect {
                showFailedToImageMessageDialog(it)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.unreadLatestMessage.collect {
                // A non-null unread latest message turns the shared support chat notification on;
                // null turns it off.
                missionProgramChatViewModel.onSupportChatNotificationChanged(it != null)
            }
        }
        // Unlike the flows above this is LiveData, observed with viewLifecycleOwner so it stops
        // when the view is destroyed.
        viewModel.reportSucceeded.observe(viewLifecycleOwner) {
            showReportSucceededDialog()
        }
    }

    internal fun showNotFoundDialog() {
        // Pressing OK closes the activity; activity? skips that if the fragment has already been
        // detached.
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.error_not_found_chat_room_title)
            .setMessage(R.string.error_not_found_chat_room_message)
            .setPositiveButton(android.R.string.ok) { _, _ -> activity?.finish() }
            .show()
    }

    internal fun showConfirmDeleteMessageDialog(id: MessageId) {
        // The delete only runs when the user confirms; cancel just dismisses the dialog.
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.mission_program_chat_confirm_delete_title)
            .setMessage(R.string.mission_program_chat_confirm_delete_message)
            .setPositiveButton(R.string.mission_program_chat_confirm_delete) { _, _ ->
                viewModel.deleteChatMessage(id)
            }
            .setNegativeButton(android.R.string.cancel) { _, _ -> }
            .show()
    }

    internal fun showConfirmHideMessageDialog(id: MessageId) {
        // Same confirm pattern as delete, calling hideChatMessage with the same id.
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.mission_program_chat_confirm_hide_title)
            .setMessage(R.string.mission_program_chat_confirm_hide_message)
            .setPositiveButton(R.string.mission_program_chat_confirm_hide) { _, _ ->
                viewModel.hideChatMessage(id)
            }
            .setNegativeButton(android.R.string.cancel) { _, _ -> }
            .show()
    }

    internal fun showConfirmReportMessageDialog(id: MessageId) {
        // Confirming sends the report; success comes back through reportSucceeded, which shows its
        // own dialog.
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.mission_program_chat_confirm_report_title)
            .setMessage(R.string.mission_program_chat_confirm_report_message)
            .setPositiveButton(R.string.mission_program_chat_confirm_report) { _, _ ->
                viewModel.reportChatMessage(id)
            }
            .setNegativeButton(android.R.string.cancel) { _, _ -> }
            .show()
    }

    internal fun showFailedToImageMessageDialog(errorMessage: String) {
        // The text comes straight from the view model's failedToSendImage event, with no title.
        AlertDialog.Builder(requireContext())
            .setMessage(errorMessage)
            .setPositiveButton(android.R.string.ok) { _, _ -> }
            .show()
    }

    private fun showReportSucceededDialog() {
        // Shown once for each reportSucceeded emission that reaches an active observer.
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.mission_program_chat_report_succeeded_message)
            .setPositiveButton(android.R.string.ok) { _, _ -> }
            .show()
    }

    override fun onResume() {
        super.onResume()
        // Relayed after super so the view model sees resume only once the fragment is resumed.
        viewModel.onResume()
    }

    override fun onStop() {
        super.onStop()
        // Relayed after super to pair with onResume.
        viewModel.onStop()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // The home button first closes an open standard answer component and only finishes
                // the activity when the state is NONE; either way the event is consumed by
                // returning true.
                if (viewModel.standardAnswerComponentState.value == ChatDefaultHandler.StandardAnswerComponentState.NONE) {
                    activity?.finish()
                } else {
                    viewModel.hideStandardAnswerComponent()
                }
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    /**
     * Used together with the room id from startTracking to identify this screen.
     */
    override fun getTrackingName(): String = TRACKING_NAME

}
