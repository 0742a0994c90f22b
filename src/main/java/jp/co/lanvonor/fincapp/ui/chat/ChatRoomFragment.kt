/*
 * Binds a chat room screen to ChatViewModel. onViewCreated wires the log list, the footer, the
 * popups and the menus, then registers observers that redraw views from the view model's LiveData,
 * then asks the view model to show the room. Input from the footer, the log adapter and the menus
 * is handed straight to view model calls. The view model answers through modalState, which
 * handleModalState turns into activity launches, permission requests, a confirmation dialog or a
 * toast. Permission and activity results flow back into the view model. onDestroyView tears down
 * the view, while the adapters and the view model stay with the fragment instance.
 */
package jp.co.lanvonor.fincapp.ui.chat

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.devbrackets.android.exomedia.ui.widget.VideoView
import com.lanvonor.domain.common.Video
import com.lanvonor.domain.fichat.ChatBotMenuItemCommand
import com.lanvonor.domain.fichat.FiChatCommandAction
import com.lanvonor.domain.fichat.FiChatRoomUniqueIdentifier
import com.lanvonor.domain.grouper.SocialGroupId
import com.lanvonor.socialgroup.common.FincMenuFragment

import evmero.ChatMessageAction
import evmero.FunctionalMenuComponent
import evmero.PostingMessageIdentifier

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import jp.co.lanvonor.fincapp.databinding.ActivityChatBinding
import jp.co.lanvonor.fincapp.domain.Screen
import jp.co.lanvonor.fincapp.ui.concierge.widget.ChatActionFooterListener
import jp.co.lanvonor.fincapp.ui.group.GroupInvitationShareActivity
import jp.co.lanvonor.fincapp.ui.partner.PartnerServicePageRedirectActivity
import jp.co.lanvonor.fincapp.ui.ranking.RankingDetailActivity
import jp.co.lanvonor.fincapp.ui.socialgroup.groupedit.EditGroupActivity
import jp.co.lanvonor.fincapp.ui.socialgroup.invitation.InvitableUserListActivity
import jp.co.lanvonor.fincapp.ui.socialgroup.invitation.groupuserlist.GroupUserListActivity
import jp.co.lanvonor.fincapp.utils.CameraManager
import jp.co.lanvonor.fincapp.utils.FincPermissionUtils
import jp.co.lanvonor.fincapp.utils.ShareUtils
import jp.co.lanvonor.fincapp.utils.setVisible
import jp.co.fincapp.R

/**
 * One chat room: the log, the input footer and the room's menus, all driven by [ChatViewModel].
 * The room is fetched when the view is created and connected while the screen is resumed.
 */
class ChatRoomFragment : Fragment(), ChatLogAdapter.ChatLogEventListener, ChatActionFooterListener {

    companion object {
        /**
         * Bundle key under which newInstance stores the room identifier and from which the
         * viewModel initializer reads it back.
         */
        private const val ARGS_CHAT_ROOM_IDENTIFIER = "args_chat_room_identifier"
        /** Not 300: CameraManager starts the camera and the photo picker with 300, whatever the source. */
        private const val REQUEST_STAMP = 400

        /**
         * Stores the identifier as a Serializable in the arguments, so a fragment recreated by the
         * system gets the same room; nothing reads it until viewModel is first used.
         */
        fun newInstance(chatRoomIdentifier: FiChatRoomUniqueIdentifier): ChatRoomFragment =
            ChatRoomFragment().apply {
                arguments = Bundle().apply { putSerializable(ARGS_CHAT_ROOM_IDENTIFIER, chatRoomIdentifier) }
            }
    }

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null whenever no view exists;
     * callbacks that can run outside that span reach it through safe calls.
     */
    private var binding: ActivityChatBinding? = null
    /**
     * Holds the scrollPosition subscription; onDestroyView calls clear, not dispose, so the same
     * container can take a new subscription when the view is created again.
     */
    private val disposables = CompositeDisposable()
    /**
     * Lives as long as the fragment, not the view, and is attached to each new RecyclerView in
     * onViewCreated; log events come back to this fragment.
     */
    private val adapter = ChatLogAdapter(this)
    /** A group room's tasks, as rows between the log and the input (its chat bots are in the footer's bot list). */
    private val functionalMenuAdapter = object : FunctionalMenuAdapter() {
        // A tapped row is passed to the view model unchanged.
        override fun onItemClicked(component: FunctionalMenuComponent) = viewModel.executeFunctionalMenuComponent(component)
    }
    /** The room's option menu, opened from the toolbar's menu button as the ranking page opens its own. */
    private val optionMenuChooser: FincMenuFragment by lazy {
        FincMenuFragment().apply {
            setItemListener { viewModel.handleOptionMenu(it); dismiss() }
        }
    }
    /** The image button's sheet, as the program support chat offers it: a photo from the library, or one taken. */
    private val imageSourceChooser: ChatOptionMenuChooser by lazy {
        // The items carry the tags "photo" and "camera". The select listener asks for the camera
        // only for "camera" and treats any other value as a library pick. Cancelling the sheet
        // resets the answer component state, as a failed pick does in handleModalState.
        ChatOptionMenuChooser.Builder(requireContext())
            .setGridSpanCount(4f)
            .addItem(R.string.camera_photo_select_title, R.drawable.ic_chat_folder, "photo")
            .addItem(R.string.camera_title, R.drawable.ic_chat_camera, "camera")
            .setItemSelectListener { _, value -> if (value == "camera") viewModel.requestCamera() else viewModel.requestImagePick() }
            .setOnCancelListener { viewModel.resetAnswerComponentState() }
            .build()
    }

    /**
     * Built on first use, which needs the arguments and an attached activity. requireArguments
     * throws when no arguments were set, and the cast fails when the stored value is not a
     * FiChatRoomUniqueIdentifier. ViewModelProvider(this) scopes it to this fragment, so the
     * instance survives configuration changes and the factory runs only when none exists yet.
     */
    private val viewModel: ChatViewModel by lazy {
        val identifier = requireArguments().getSerializable(ARGS_CHAT_ROOM_IDENTIFIER) as FiChatRoomUniqueIdentifier
        ViewModelProvider(this, ChatViewModel.Factory(requireActivity().application, identifier))
            .get(ChatViewModel::class.java)
    }

    /**
     * Inflates without attaching to the container, since the fragment manager attaches the root
     * itself, and keeps the binding for later callbacks.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ActivityChatBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A local non-null copy for the setup below; nothing is wired if no binding exists.
        val binding = binding ?: return
        // The toolbar back button takes the same path as onBackPressed: close the open input
        // first, otherwise finish.
        binding.backButton.setOnClickListener { onBackPressed() }
        // The log comes newest first (ChatViewModel): laid out from the bottom, the newest message shows there.
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext()).apply { reverseLayout = true }
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Older messages are loaded when the top of the log is reached.
                if (!recyclerView.canScrollVertically(-1) && viewModel.endPage.value != true) {
                    // Reached only when canScrollVertically(-1) is false, meaning nothing lies
                    // further up, and endPage is not true; a null endPage counts as more pages
                    // left.
                    viewModel.pagingNext()
                }
            }
        })
        // Footer events come to this fragment until onDestroyView detaches the listener.
        binding.chatSelectionContainer.chatActionFooterListener = this
        // Looked up by id rather than through the binding; the functionalMenus observer shows or
        // hides this same view.
        view.findViewById<RecyclerView>(R.id.functional_menu_list).adapter = functionalMenuAdapter
        // Each popup scrolls before it reads: reading clears the message it scrolls to.
        view.findViewById<View>(R.id.past_unread_popup).setOnClickListener {
            viewModel.scrollToUnmarkedPosition()
            viewModel.readAllPastChatMessage()
        }
        view.findViewById<View>(R.id.new_message_popup).setOnClickListener {
            viewModel.scrollToUnconfirmedPosition()
            viewModel.readAllNewChatMessage()
        }

        // The launching intent's title and subtitle are shown at once; values later posted to the
        // view model's title and subtitle replace them.
        activity?.intent?.getStringExtra(ChatActivity.EXTRA_TITLE)?.let { binding.titleView.text = it }
        activity?.intent?.getStringExtra(ChatActivity.EXTRA_SUBTITLE)?.let { binding.subTitleView.text = it }
        // Observers are registered before showChatRoom, so the view reacts to whatever that call
        // posts.
        observeViewModel(binding)
        viewModel.showChatRoom()
        // Lets onCreateOptionsMenu run, which adds the menu button only when the option sheet has
        // items.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Re-run through invalidateOptionsMenu each time optionMenus changes, so this check sees
        // the latest items.
        if (!optionMenuChooser.isEmpty()) inflater.inflate(R.menu.ranking_detail, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the menu button is handled here; any other item goes to the default handling.
        if (item.itemId != R.id.ranking_menu) return super.onOptionsItemSelected(item)
        optionMenuChooser.show(parentFragmentManager, null)
        return true
    }

    private fun observeViewModel(binding: ActivityChatBinding) {
        viewModel.title.observe(viewLifecycleOwner) { binding.titleView.text = it }
        viewModel.subtitle.observe(viewLifecycleOwner) { binding.subTitleView.text = it }
        // A null value hides the progress view, as null does in the other Boolean observers below.
        viewModel.progressVisible.observe(viewLifecycleOwner) { binding.progress.setVisible(it == true) }
        // A null list clears the log.
        viewModel.chatLogs.observe(viewLifecycleOwner) { adapter.setItems(it.orEmpty()) }
        viewModel.optionMenus.observe(viewLifecycleOwner) { menus ->
            optionMenuChooser.setItems(menus.orEmpty().map { it.menuItem })
            // Asks the activity to rebuild its options menu, which calls onCreateOptionsMenu again
            // with the new items.
            activity?.invalidateOptionsMenu()
        }
        viewModel.functionalMenus.observe(viewLifecycleOwner) { menus ->
            functionalMenuAdapter.setItems(menus.orEmpty())
            // The list is hidden both for null and for an empty menu list.
            binding.root.findViewById<View>(R.id.functional_menu_list).setVisible(!menus.isNullOrEmpty())
        }
        viewModel.pastUnreadPopupVisible.observe(viewLifecycleOwner) {
            binding.root.findViewById<View>(R.id.past_unread_popup).setVisible(it == true)
        }
        viewModel.newMessagePopupVisible.observe(viewLifecycleOwner) {
            binding.root.findViewById<View>(R.id.new_message_popup).setVisible(it == true)
        }
        viewModel.chatBotMenus.observe(viewLifecycleOwner) {
            binding.chatSelectionContainer.setChatBotList(it.orEmpty())
        }
        // Text, stamp and image inputs are enabled together, and only when the value is true; null
        // disables them.
        viewModel.formEnabled.observe(viewLifecycleOwner) { enabled ->
            val isEnabled = enabled == true
            binding.chatSelectionContainer.chatEditTextEnable(isEnabled)
            binding.chatSelectionContainer.stampButtonViewEnable(isEnabled)
            binding.chatSelectionContainer.imageButtonViewEnable(isEnabled)
        }
        // The send button is active unless a post is in flight; null counts as not posting.
        viewModel.isPostingMessage.observe(viewLifecycleOwner) { posting ->
            binding.chatSelectionContainer.sendButtonViewActive(posting != true)
        }
        viewModel.standardAnswerComponentState.observe(viewLifecycleOwner) { state ->
            val footer = binding.chatSelectionContainer
            // The bot list is shown only in the CHAT_BOT state and hidden in every other state,
            // null included.
            footer.chatBotSelectionVisibility(state == ChatViewModel.StandardAnswerComponentState.CHAT_BOT)
            // STAMP launches the stamp selector for a result under REQUEST_STAMP, OPTION opens the
            // image source sheet, KEY_BOARD shows the keyboard, and any other state, null
            // included, hides it.
            when (state) {
                ChatViewModel.StandardAnswerComponentState.STAMP ->
                    startActivityForResult(StampSelectorActivity.createIntent(requireContext()), REQUEST_STAMP)
                ChatViewModel.StandardAnswerComponentState.OPTION -> imageSourceChooser.show()
                ChatViewModel.StandardAnswerComponentState.KEY_BOARD -> footer.showKeyBoard(footer)
                else -> footer.hideKeyBoard(footer)
            }
        }
        viewModel.modalState.observe(viewLifecycleOwner) { handleModalState(it) }
        // Any emission shows the not-found message and finishes the host activity; the emitted
        // value is not read.
        viewModel.notFoundError.observe(viewLifecycleOwner) {
            Toast.makeText(requireContext(), R.string.error_not_found_chat_room_message, Toast.LENGTH_SHORT).show()
            activity?.finish()
        }
        // Any emission closes the host activity without a message.
        viewModel.chatRoomInvalid.observe(viewLifecycleOwner) { activity?.finish() }
        // The only Rx subscription here. It is delivered on the main thread because it touches the
        // RecyclerView, and it ends when onDestroyView clears disposables.
        disposables.add(
            viewModel.scrollPosition
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { position ->
                    if (position != null && position >= 0) {
                        // Null and negative positions are ignored, and the rest are clamped to the
                        // adapter's range. With 20 items, 50 scrolls to 19. With an empty adapter
                        // the upper bound is -1, so coerceAtLeast brings it back to 0.
                        binding.recyclerView.scrollToPosition(position.coerceAtMost(adapter.itemCount - 1).coerceAtLeast(0))
                    }
                }
        )
    }

    private fun handleModalState(state: ChatViewModel.ModalState?) {
        // Null and states not listed fall to the else branch and do nothing. Most states start
        // another screen. The permission states ask through CameraManager with request codes 100
        // and 200, and SelectingImage lets CameraManager start the camera or the picker with the
        // view model's path and type.
        when (state) {
            is ChatViewModel.ModalState.Navigation -> startActivity(state.intent)
            is ChatViewModel.ModalState.PermissionRequest.CameraPermissionRequest ->
                CameraManager.requestPermissions(100, this)
            is ChatViewModel.ModalState.PermissionRequest.ImagePickPermissionRequest ->
                CameraManager.requestPermissions(200, this)
            is ChatViewModel.ModalState.SelectingImage ->
                CameraManager.startCameraOrImagePick(this, state.imagePath, state.imageSelectType)
            is ChatViewModel.ModalState.CameraPermissionError,
            is ChatViewModel.ModalState.ImagePickPermissionError,
            is ChatViewModel.ModalState.FailImageSelect -> {
                // Both permission errors and a failed image pick end the same way: the answer
                // component state is reset, then a generic error toast is shown.
                viewModel.resetAnswerComponentState()
                Toast.makeText(requireContext(), R.string.error_message_unknown, Toast.LENGTH_SHORT).show()
            }
            is ChatViewModel.ModalState.SocialGroupInvite ->
                startActivity(InvitableUserListActivity.createIntent(requireContext(), state.socialGroupId))
            is ChatViewModel.ModalState.SocialGroupMember ->
                startActivity(GroupUserListActivity.createIntent(requireContext(), state.socialGroupId))
            is ChatViewModel.ModalState.SocialGroupSetting ->
                startActivity(EditGroupActivity.createIntent(requireContext(), state.socialGroupId))
            is ChatViewModel.ModalState.Ranking -> startActivity(
                RankingDetailActivity.createIntent(requireContext(), SocialGroupId(state.socialGroupId.toLong()))
            )
            is ChatViewModel.ModalState.GroupInvite ->
                startActivity(GroupInvitationShareActivity.createIntent(requireContext(), state.ownerInfo))
            is ChatViewModel.ModalState.PartnerServicePage ->
                startActivity(PartnerServicePageRedirectActivity.createIntent(requireContext(), state.clientId))
            is ChatViewModel.ModalState.LeavingCommunity -> AlertDialog.Builder(requireContext())
                .setMessage(R.string.message_leave_community)
                .setPositiveButton(android.R.string.ok) { _, _ -> viewModel.handleChatMenu(state.command) }
                .setNegativeButton(android.R.string.cancel, null)
                .show()
            is ChatViewModel.ModalState.Share -> startActivity(
                ShareUtils.createOthersIntentWithImage(
                    requireContext(), state.message, state.bitmap, Screen.Chat(), "message_share", state.logParams
                )
            )
            else -> Unit
        }
    }

    /**
     * Connects on each resume; paired with the disconnect in onPause, this keeps the room
     * connected only while the fragment is resumed.
     */
    override fun onResume() {
        super.onResume()
        viewModel.connectToChatRoom()
    }

    override fun onPause() {
        viewModel.disconnectToChatRoom()
        super.onPause()
    }

    /**
     * Clears the scroll subscription, detaches the footer listener and drops the binding, so no
     * callback reaches views that are gone; the adapters and the view model are kept for the next
     * view.
     */
    override fun onDestroyView() {
        disposables.clear()
        binding?.chatSelectionContainer?.clearChatActionFooterListener()
        binding = null
        super.onDestroyView()
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // FincPermissionUtils asks with the permission type's ordinal as the request code.
        when (requestCode) {
            // The view model is told only that a result arrived; grantResults is not passed on,
            // and other request codes are ignored.
            FincPermissionUtils.PermissionType.TAKE_PHOTO.ordinal -> viewModel.setCameraPermissionResult()
            FincPermissionUtils.PermissionType.PICK_IMAGE.ordinal -> viewModel.setImagePickPermissionResult()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Runs for every result, cancelled ones and unknown request codes included, before
        // resultCode is checked.
        viewModel.resetAnswerComponentState()
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            // The stamp id is read from "extra_stamp_id". A missing extra gives -1 and is dropped,
            // while 0 and above are posted. A null intent posts nothing.
            REQUEST_STAMP -> data?.getIntExtra("extra_stamp_id", -1)?.takeIf { it >= 0 }?.let { viewModel.postStamp(it) }
            // The image result under 300 hands the whole intent, possibly null, to the view model.
            300 -> viewModel.postImage(data)
        }
    }

    /**
     * An open input component is closed first; otherwise the screen closes.
     */
    fun onBackPressed() {
        // Finishes the activity only when hideStandardAnswerComponent returns false.
        if (!viewModel.hideStandardAnswerComponent()) {
            activity?.finish()
        }
    }

    // ChatActionFooterListener

    override fun chatBotSelectionClicked(isVisible: Boolean) = viewModel.switchBotSelectorVisibility()

    override fun onTextSendClicked(text: String) {
        // Text made only of whitespace is ignored and left in the field; otherwise it is posted
        // and the field is emptied.
        if (text.isBlank()) return
        viewModel.postText(text)
        binding?.chatSelectionContainer?.chatEditTextSet("")
    }

    override fun stampViewClicked() = viewModel.showStampSelectorVisibility()

    override fun onOptionChooserClicked() = viewModel.showStandardAnswerOptionChooser()

    override fun chatEditTextFocused(isFocused: Boolean) = viewModel.focusEditText(isFocused)

    override fun chatBotItemClicked(command: ChatBotMenuItemCommand) = viewModel.handleChatMenu(command)

    // ChatLogEventListener

    override fun onUserIconClicked(position: Int) = Unit

    /**
     * The image URL is opened by whichever app handles ACTION_VIEW for it.
     */
    override fun onImageClicked(imageUrl: String) {
        startActivity(Intent(Intent.ACTION_VIEW, android.net.Uri.parse(imageUrl)))
    }

    override fun onImageUploadCancelClicked(identifier: PostingMessageIdentifier) = viewModel.cancelPosting(identifier)

    override fun onActionClicked(action: ChatMessageAction, view: View) {
        // Branches are tried in order: a MessageCaptureShareAction reaches
        // tryToExecuteCommandAction with the tapped view before the wider FiChatCommandAction
        // branch can match. Other action types are ignored.
        when (action) {
            is ChatMessageAction.ChatDeeplinkMessageAction -> viewModel.handleUrl(action.url)
            is FiChatCommandAction.MessageCaptureShareAction -> viewModel.tryToExecuteCommandAction(action, view)
            is FiChatCommandAction -> viewModel.tryToPostChatCommand(action)
            else -> Unit
        }
    }

    /**
     * Passes the player's reported duration together with the URL.
     */
    override fun onVideoPlayed(videoView: VideoView, videoUrl: String) =
        viewModel.saveVideoStartRecord(videoView.duration, videoUrl)

    override fun onVideoStopped() = viewModel.saveVideoEndRecord()

    override fun onVideoClickListener(video: Video) = Unit

    override fun onUrlClicked(url: String) = viewModel.handleUrl(url)

    /**
     * Each log view attached to the window passes its identifier to readChatMessage.
     */
    override fun onLogViewAttached(identifier: FiChatContentViewData.ContentViewIdentifier) =
        viewModel.readChatMessage(identifier)
}
