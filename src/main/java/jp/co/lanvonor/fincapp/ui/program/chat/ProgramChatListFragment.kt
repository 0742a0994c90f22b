package jp.co.lanvonor.fincapp.ui.program.chat

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.drawable.toBitmap
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import coil.ImageLoader
import coil.request.ImageRequest
import coil.target.Target
import com.lanvonor.domain.newchat.Message
import com.lanvonor.domain.newchat.NewRoomId
import com.lanvonor.domain.program.MissionProgram
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import java.io.Serializable
import javax.inject.Inject
import jp.co.lanvonor.fincapp.databinding.FragmentProgramChatListBinding
import jp.co.lanvonor.fincapp.utils.analytics.FincTrackedDaggerFragment
import jp.co.fincapp.R
import jp.wasabeef.blurry.Blurry

class ProgramChatListFragment : FincTrackedDaggerFragment() {

    interface Listener {
        fun moveProgramButtonClicked(programId: MissionProgram.Identifier)
    }

    @Inject
    lateinit var viewModelFactory: ProgramChatListViewModel.Factory

    private var _binding: FragmentProgramChatListBinding? = null

    /**
     * The factory reads programId and chatDestination from the arguments, so the arguments must be
     * set, as newInstance does, before the view model is first used.
     */
    private val viewModel by viewModels<ProgramChatListViewModel> {
        ProgramChatListViewModel.provideFactory(viewModelFactory, programId, chatDestination)
    }

    private val programId: MissionProgram.Identifier by lazy {
        // requireArguments throws if no arguments were set. A missing program id reads as 0.
        MissionProgram.Identifier(requireArguments().getLong(ARG_PROGRAM_ID))
    }

    private val missionProgramChatViewModel: MissionProgramChatViewModel by activityViewModels()

    /**
     * This is re-read from the arguments on every access. A missing or non-matching value falls
     * back to Unspecified.
     */
    private val chatDestination: ProgramChatDestination
        get() = requireArguments().getSerializable(ARG_CHAT_DESTINATION) as? ProgramChatDestination
            ?: ProgramChatDestination.Unspecified

    /**
     * Valid only between onCreateView and onDestroyView, and throws outside that window.
     */
    private val binding: FragmentProgramChatListBinding
        get() = _binding!!

    class ChatListTabAdapter(
        fragment: Fragment,
        private val container: ChatRoomsContainerViewData,
        private val destination: ProgramChatDestination,
    ) :
        FragmentStateAdapter(fragment) {

        /**
         * Only a Message destination carries a message id. Any other destination yields 0, which
         * is still wrapped in a Message.UserMessage.Id and passed to the child fragment.
         */
        private val messageId: Long = when (destination) {
            is ProgramChatDestination.Message -> {
                destination.messageId
            }
            else -> 0L
        }

        override fun getItemCount(): Int {
            // There are two pages only when both rooms exist. A single room gets one page and no
            // tabs.
            return if (container.supportChat != null && container.groupChat != null) {
                2
            } else {
                1
            }
        }

        override fun createFragment(position: Int): Fragment {
            // If both rooms are null, this branch still runs and passes a null room id to the
            // support chat fragment.
            return if (container.groupChat == null) {
                ProgramSupportChatFragment.newInstance(
                    container.supportChat?.roomId,
                    Message.UserMessage.Id(messageId)
                )
            } else if (container.supportChat == null) {
                ProgramGroupChatFragment.newInstance(
                    container.groupChat!!.roomId,
                    Message.UserMessage.Id(messageId)
                )
            } else {
                if (position == container.groupChat!!.tabPosition) {
                    ProgramGroupChatFragment.newInstance(
                        container.groupChat!!.roomId,
                        Message.UserMessage.Id(messageId)
                    )
                } else if (position == container.supportChat!!.tabPosition) {
                    ProgramSupportChatFragment.newInstance(
                        container.supportChat!!.roomId,
                        Message.UserMessage.Id(messageId)
                    )
                } else {
                    // With both rooms present, each position must match one room's tabPosition.
                    // The two tabPositions are expected to cover 0 and 1, since getItemCount
                    // returns 2.
                    throw IllegalArgumentException()
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentProgramChatListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.closeButton.setOnClickListener {
            requireActivity().finish()
        }

        binding.moveProgramButton.setOnClickListener {
            // If the host activity does not implement Listener, the click does nothing.
            val listener = requireActivity() as? Listener
            listener?.moveProgramButtonClicked(programId)
        }

        viewModel.programChat.observe(viewLifecycleOwner) { chatRoomsContainerViewData ->
            with(binding.chatRoomPager) {
                // Each emission installs a fresh adapter, so the pages are rebuilt from the latest
                // room data.
                adapter =
                    ChatListTabAdapter(this@ProgramChatListFragment, chatRoomsContainerViewData, chatDestination)
            }
            // When both rooms exist, both images are requested. Each success blurs into the same
            // header view, so the request that finishes last decides the header.
            if (chatRoomsContainerViewData.groupChat != null) {
                applyImageToHeader(chatRoomsContainerViewData.groupChat!!.image.originalImage.url)
            }
            if (chatRoomsContainerViewData.supportChat != null) {
                applyImageToHeader(chatRoomsContainerViewData.supportChat!!.image.originalImage.url)
            }

            binding.chatName.text = if (chatRoomsContainerViewData.groupChat == null) {
                binding.chatName.setTextColor(resources.getColor(R.color.finc_primary, null))
                context?.getText(R.string.chat_list_support)
            } else if (chatRoomsContainerViewData.supportChat == null) {
                binding.chatName.setTextColor(resources.getColor(R.color.finc_primary, null))
                context?.getText(R.string.chat_list_group)
            } else {
                binding.chatName.setTextColor(resources.getColor(R.color.finc_primary, null))
                context?.getText(R.string.chat_list_normal)
            }

            if (chatRoomsContainerViewData.supportChat != null && chatRoomsContainerViewData.groupChat != null) {
                TabLayoutMediator(
                    binding.tabLayout,
                    binding.chatRoomPager
                ) { tab: TabLayout.Tab, i: Int ->
                    if (chatRoomsContainerViewData.groupChat != null && i == chatRoomsContainerViewData.groupChat?.tabPosition) {
                        val chatRoomViewData = chatRoomsContainerViewData.groupChat
                        tab.text = chatRoomViewData?.title
                        if (chatRoomViewData?.hasNotification == true) {
                            addBadge(tab)
                        }
                    } else if (chatRoomsContainerViewData.supportChat != null && i == chatRoomsContainerViewData.supportChat?.tabPosition) {
                        val chatRoomViewData = chatRoomsContainerViewData.supportChat
                        tab.text = chatRoomViewData?.title
                        if (chatRoomViewData?.hasNotification == true) {
                            addBadge(tab)
                        }
                    }
                }.attach()
            } else {
                // With a single room there is nothing to switch between, so the tab strip is
                // hidden.
                binding.tabLayout.visibility = View.GONE
            }
        }

        viewModel.tabPosition.observe(this.viewLifecycleOwner) { tabPosition ->
            binding.chatRoomPager.currentItem = tabPosition
        }

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // A null tab is reported as position 0 to both view models.
                missionProgramChatViewModel.onSelectedTabPosition(tab?.position ?: 0)
                viewModel.selectedTabPosition(tab?.position ?: 0)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })

        missionProgramChatViewModel.groupChatTabBadge.observe(viewLifecycleOwner) { isNew ->
            if (isNew) {
                // Tab index 0 is treated as the group tab and index 1 as the support tab. getTabAt
                // returns null when the tab is absent, for example when the tab layout is hidden
                // for a single room, so the badge change is skipped.
                binding.tabLayout.getTabAt(0)?.let {
                    addBadge(it)
                }
            } else {
                binding.tabLayout.getTabAt(0)?.removeBadge()
            }
        }

        missionProgramChatViewModel.supportTabBadge.observe(viewLifecycleOwner) { isNew ->
            if (isNew) {
                binding.tabLayout.getTabAt(1)?.let {
                    addBadge(it)
                }
            } else {
                binding.tabLayout.getTabAt(1)?.removeBadge()
            }
        }

        viewModel.onViewCreated()
    }

    private fun addBadge(tab: TabLayout.Tab): BadgeDrawable {
        val badge = tab.orCreateBadge
        badge.backgroundColor = resources.getColor(R.color.accent, null)
        badge.horizontalOffset = -30
        return badge
    }

    private fun applyImageToHeader(imageUrl: String) {
        // A new ImageLoader is created for every header image request.
        val loader = ImageLoader(binding.headerView.context)
        loader.enqueue(
            ImageRequest.Builder(binding.headerView.context).data(imageUrl).target(object : Target {
                override fun onStart(placeholder: Drawable?) {}
                override fun onError(error: Drawable?) {}
                override fun onSuccess(result: Drawable) {
                    val headerView = _binding?.headerView ?: return
                    // sampling(2) halves the bitmap size before blurring. The copy gives Blurry a
                    // mutable ARGB_8888 bitmap that is separate from the drawable's own.
                    Blurry.with(context).async().sampling(2)
                        .from(result.toBitmap().copy(Bitmap.Config.ARGB_8888, true))
                        .into(headerView)
                }
            }
            ).build()
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references once the view is gone, while the fragment itself may live on.
        _binding = null
    }

    override fun getTrackingName(): String = "MISSION_PROGRAM_CHAT_ROOM"

    /**
     * Serializable so the destination can be stored in the arguments Bundle.
     */
    sealed class ProgramChatDestination : Serializable {
        data class Room(val roomId: Long) : ProgramChatDestination()

        data class Message(val roomId: Long, val messageId: Long) : ProgramChatDestination()

        object Unspecified : ProgramChatDestination()
    }

    companion object {
        /**
         * Without a destination, chatDestination resolves to Unspecified and the message id passed
         * to child fragments is 0.
         */
        fun newInstance(programId: MissionProgram.Identifier) = ProgramChatListFragment().apply {
            arguments = Bundle().apply {
                putLong(ARG_PROGRAM_ID, programId.value)
            }
        }

        fun newInstance(programId: MissionProgram.Identifier, roomId: Long) =
            ProgramChatListFragment().apply {
                arguments = Bundle().apply {
                    putLong(ARG_PROGRAM_ID, programId.value)
                    putSerializable(ARG_CHAT_DESTINATION, ProgramChatDestination.Room(roomId))
                }
            }

        fun newInstance(programId: MissionProgram.Identifier, roomId: Long, messageId: Long) =
            ProgramChatListFragment().apply {
                arguments = Bundle().apply {
                    putLong(ARG_PROGRAM_ID, programId.value)
                    putSerializable(ARG_CHAT_DESTINATION, ProgramChatDestination.Message(roomId, messageId))
                }
            }

        private const val ARG_PROGRAM_ID = "ARG_PROGRAM_ID"
        private const val ARG_CHAT_DESTINATION = "ARG_CHAT_DESTINATION"
    }
}
