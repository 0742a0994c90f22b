/*
 * Shows a program group chat room: it reads a room id and a message id from its arguments, builds
 * a ProgramChatViewModel from them, and draws the chat with Compose by passing the view model's
 * state into ProgramChatView and sending user actions back to it. Once the view exists, it
 * subscribes to the view model's event streams and turns each one into a dialog, a finish of the
 * host activity, or a callback to the activity. Pressing a dialog's confirm button calls back into
 * the view model, which closes the loop. Whether an unread message exists is also passed to a view
 * model shared with the host activity.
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

import evmero.ChatMessagePostData
import evmero.MessageId

import javax.inject.Inject

import jp.co.lanvonor.fincapp.ui.newchat.ChatDefaultHandler
import jp.co.lanvonor.fincapp.ui.newchat.ChatModalUIHandler
import jp.co.lanvonor.fincapp.ui.newchat.MessageViewData
import jp.co.lanvonor.fincapp.ui.newchat.ProgramChatView
import jp.co.lanvonor.fincapp.utils.analytics.FincTrackedDaggerFragment
import jp.co.fincapp.R

import kotlinx.coroutines.launch

class ProgramGroupChatFragment : FincTrackedDaggerFragment() {

    @Inject
    lateinit var viewModelFactory: ProgramChatViewModel.Factory
    /**
     * Read once and cached; requireArguments throws if the fragment has no arguments, which
     * newInstance always sets.
     */
    private val roomId by lazy { NewRoomId(requireArguments().getLong(ARG_ROOM_ID)) }
    /**
     * The factory needs the injected viewModelFactory, so viewModel must not be read before
     * injection has run.
     */
    private val viewModel: ProgramChatViewModel by viewModels {
        ProgramChatViewModel.provideFactory(viewModelFactory, roomId, messageId)
    }
    /**
     * Lazy, so it is only built on first use in observeViewModel; it relies on the view model and
     * its listener.
     */
    private val chatModalUIHandler: ChatModalUIHandler by lazy {
        ChatModalUIHandler(this, viewModel.chatModalUiHandlerListener)
    }
    /**
     * Scoped to the host activity, so this instance is shared with the activity and with any other
     * fragment in it that asks for the same type.
     */
    private val missionProgramChatViewModel: MissionProgramChatViewModel by activityViewModels()

    /**
     * The host activity may implement this; if it does not, image-open events are dropped.
     */
    interface Listener {
        fun onImageMessageClicked(message: Message.UserMessage, roomId: NewRoomId)
    }

    override fun getTrackingName(): String = "MISSION_PROGRAM_CHAT_ROOM"
    /**
     * Ignores params and tracks the room id as text instead, e.g. room 42 sends "42".
     */
    override fun startTracking(params: String) {
        super.startTracking(roomId.value.toString())
    }

    /**
     * A getter, so it reads the arguments again on each access; it is read when the view model
     * factory is called.
     */
    private val messageId: Message.UserMessage.Id
        get() = Message.UserMessage.Id(requireArguments().getLong(ARG_MESSAGE_ID))

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Each collectAsState call subscribes to one view model flow, so a change in any of them
        // recomposes ProgramChatView with the new value.
        return ComposeView(requireContext()).apply {
            setContent {
                ProgramChatView(
                    chatLogs = viewModel.chatLogs.collectAsState().value,
                    progressVisible = viewModel.progressVisible.collectAsState().value,
                    isPostingMessage = viewModel.isPostingMessage.collectAsState().value,
                    unreadOldestMessage = viewModel.unreadOldestMessage.collectAsState().value,
                    unreadLatestMessage = viewModel.unreadLatestMessage.collectAsState().value,
                    featuredMessageId = viewModel.featuredMessageId.collectAsState().value,
                    shouldScrollToUnread = viewModel.shouldScrollToUnread.collectAsState().value,
                    onLoadMore = viewModel::onLoadMore,
                    onUnreadLatestMessageVisible = viewModel::onUnreadLatestMessageVisible,
                    lastVisibleItem = ::lastVisibleItem,
                    onOptionMenuClicked = viewModel::onOptionMenuClicked,
                    onSendChatMessage = { messageBody -> viewModel.onTextSendClicked(messageBody) }
                )
            }
        }
    }


    /**
     * Passes the last message visible on screen to the view model as the list scrolls.
     */
    private fun lastVisibleItem(data: MessageViewData) {
        viewModel.visibleLastItemOnScreenScroll(data)
    }

    /**
     * The collectors are started before viewModel.onViewCreated, so they are already active when
     * the view model begins its work.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
        viewModel.onViewCreated()
    }

    private fun observeViewModel() {
        // The handler collects the modal state itself, using the fragment passed in when it was
        // built.
        chatModalUIHandler.collectModalState(viewModel.modalState)
        // Every collector below runs in the view lifecycle's scope and is cancelled when the view
        // is destroyed, so the dialogs never outlive the view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.standardAnswerComponentState.collect {
                when (it) {
                    // Only OPTION shows the option chooser; every other state is ignored here.
                    ChatDefaultHandler.StandardAnswerComponentState.OPTION -> chatModalUIHandler.standardPostUIOptionChooser.show()
                    else -> Unit
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // The value sent is not used; any emission closes the whole activity.
            viewModel.chatRoomInvalid.collect {
                requireActivity().finish()
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.notFoundError.collect {
                showNotFoundDialog()
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.messageNotFoundError.collect {
                showMessageNotFoundDialog()
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.openImageDetail.collect {
                // A safe cast: if the activity does not implement Listener, the event is dropped
                // without error.
                val listener = requireActivity() as? Listener
                listener?.onImageMessageClicked(it, roomId)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.confirmDeleteMessage.collect { messageId ->
                showConfirmDeleteMessageDialog(messageId)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.confirmHideMessage.collect { messageId ->
                showConfirmHideMessageDialog(messageId)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.confirmReportMessage.collect { messageId ->
                showConfirmReportMessageDialog(messageId)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.failedToSendImage.collect { errorMessage ->
                showFailedToImageMessageDialog(errorMessage)
            }
        }
        // These two are LiveData rather than flows, observed with the view lifecycle; the failed
        // post data is given back to the dialog so the same message can be sent again.
        viewModel.sendFailed.observe(viewLifecycleOwner) { data ->
            showRepostMessageDialog(data!!)
        }
        viewModel.reportSucceeded.observe(viewLifecycleOwner) {
            showReportSucceededDialog()
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // True when an unread latest message exists and false when it is null, so the shared
            // view model can show or hide its notification.
            viewModel.unreadLatestMessage.collect { latestMessage ->
                missionProgramChatViewModel.onGroupChatNotificationChanged(latestMessage != null)
            }
        }
    }

    /**
     * Pressing OK leaves the screen; activity?.finish does nothing if the fragment is already
     * detached.
     */
    private fun showNotFoundDialog() {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.error_not_found_chat_room_title)
            .setMessage(R.string.error_not_found_chat_room_message)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                activity?.finish()
            }
            .show()
    }

    /**
     * Works the same way as the room-not-found dialog, but for a message id that cannot be found.
     */
    private fun showMessageNotFoundDialog() {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.error_not_found_chat_messageId_title)
            .setMessage(R.string.error_not_found_chat_messageId_message)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                activity?.finish()
            }
            .show()
    }

    /**
     * The cancel button's empty lambda only closes the dialog, and nothing is sent to the view
     * model.
     */
    private fun showConfirmDeleteMessageDialog(messageId: MessageId) {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.mission_program_chat_confirm_delete_title)
            .setPositiveButton(R.string.mission_program_chat_confirm_delete) { _, _ ->
                viewModel.deleteChatMessage(messageId)
            }
            .setNegativeButton(android.R.string.cancel) { _, _ -> }
            .show()
    }

    /**
     * Hiding goes through the view model only after the user confirms.
     */
    private fun showConfirmHideMessageDialog(messageId: MessageId) {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.mission_program_chat_confirm_hide_title)
            .setMessage(R.string.mission_program_chat_confirm_hide_message)
            .setPositiveButton(R.string.mission_program_chat_confirm_hide) { _, _ ->
                viewModel.hideChatMessage(messageId)
            }
            .setNegativeButton(android.R.string.cancel) { _, _ -> }
            .show()
    }

    /**
     * A successful report later shows up through reportSucceeded.
     */
    private fun showConfirmReportMessageDialog(messageId: MessageId) {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.mission_program_chat_confirm_report_title)
            .setMessage(R.string.mission_program_chat_confirm_report_message)
            .setPositiveButton(R.string.mission_program_chat_confirm_report) { _, _ ->
                viewModel.reportChatMessage(messageId)
            }
            .setNegativeButton(android.R.string.cancel) { _, _ -> }
            .show()
    }

    /**
     * Shows the error text from the view model as it is, with no title.
     */
    private fun showFailedToImageMessageDialog(errorMessage: String) {
        AlertDialog.Builder(requireContext())
            .setMessage(errorMessage)
            .setPositiveButton(android.R.string.ok) { _, _ -> }
            .show()
    }

    /**
     * OK sends the same ChatMessagePostData to repostMessage; cancel drops it.
     */
    private fun showRepostMessageDialog(data: ChatMessagePostData) {
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.mission_program_chat_repost_message)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                viewModel.repostMessage(data)
            }
            .setNegativeButton(android.R.string.cancel) { _, _ -> }
            .show()
    }

    private fun showReportSucceededDialog() {
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.mission_program_chat_report_succeeded_message)
            .setPositiveButton(android.R.string.ok) { _, _ -> }
            .show()
    }

    /**
     * Passes the resume to the view model after the fragment's own handling.
     */
    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    /**
     * Tells the view model that the screen is no longer visible.
     */
    override fun onStop() {
        super.onStop()
        viewModel.onStop()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // Up closes an open standard-answer panel first; the activity is only finished
                // when the panel state is NONE.
                if (viewModel.standardAnswerComponentState.value ==
                    ChatDefaultHandler.StandardAnswerComponentState.NONE
                ) {
                    activity?.finish()
                } else {
                    viewModel.hideStandardAnswerComponent()
                }
                // Returns true in both cases, so the Up press is treated as handled and goes no
                // further.
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        private const val ARG_ROOM_ID = "ARG_ROOM_ID"
        private const val ARG_MESSAGE_ID = "ARG_MESSAGE_ID"

        /**
         * Stores both ids as longs under the keys that roomId and messageId read back later.
         */
        fun newInstance(roomId: NewRoomId, messageId: Message.UserMessage.Id): ProgramGroupChatFragment {
            return ProgramGroupChatFragment().apply {
                arguments = Bundle().apply {
                    putLong(ARG_ROOM_ID, roomId.value)
                    putLong(ARG_MESSAGE_ID, messageId.value)
                }
            }
        }
    }
}
