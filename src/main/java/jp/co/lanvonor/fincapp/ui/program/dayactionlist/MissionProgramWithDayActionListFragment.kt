/*
 * Shows the user's joined mission programs in a horizontal carousel above a horizontal list of
 * that day's actions, with one dot indicator tied to both lists. Data comes from two view-model
 * LiveData streams of Resource values, and each drives the shared refresh spinner and error layout
 * before its list goes to its own adapter. Adapter callbacks send clicks to the view model for
 * logging and reward handling, or start detail screens; a QR scan result also returns to the view
 * model. All observers are attached before viewModel.onViewCreated() and dotIndicator.initialize()
 * run at the end of onViewCreated.
 */
package jp.co.lanvonor.fincapp.ui.program.dayactionlist

import android.app.Activity
import android.content.Intent
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanvonor.domain.common.legacy.Resource
import com.lanvonor.domain.newchat.Message
import com.lanvonor.domain.newchat.NewRoomId
import com.lanvonor.domain.program.Mission
import com.lanvonor.domain.program.MissionProgram
import com.google.android.material.snackbar.Snackbar
import javax.inject.Inject
import jp.co.lanvonor.fincapp.databinding.FragmentMissionProgramWithDayActionListBinding
import jp.co.lanvonor.fincapp.domain.model.analytics.internal.DeepLinkFrom
import jp.co.lanvonor.fincapp.ui.MainActivity
import jp.co.lanvonor.fincapp.ui.common.PaddingDecoration
import jp.co.lanvonor.fincapp.ui.dashboard.QRCodeScannerActivity
import jp.co.lanvonor.fincapp.ui.mypage.calorieconsumingactivities.PeekingLinearLayoutManager
import jp.co.lanvonor.fincapp.ui.program.common.MissionItemViewHolder
import jp.co.lanvonor.fincapp.ui.program.common.RequirementsActionButtonClickedHandler
import jp.co.lanvonor.fincapp.ui.program.common.viewdata.MissionActionViewData
import jp.co.lanvonor.fincapp.ui.program.common.viewdata.MissionProgramViewData
import jp.co.lanvonor.fincapp.ui.program.detail.MissionProgramDetailActivity
import jp.co.lanvonor.fincapp.ui.util.autoCleared
import jp.co.lanvonor.fincapp.utils.GravitySnapHelper
import jp.co.lanvonor.fincapp.utils.analytics.FincTrackedDaggerFragment
import jp.co.fincapp.R
import timber.log.Timber

/**
 * The close icon only reaches the host screen when the hosting activity implements the nested
 * Listener interface.
 */
@StabilityInferred(parameters = 0)
class MissionProgramWithDayActionListFragment : FincTrackedDaggerFragment() {

    // region injection

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    // endregion

    // region variables

    private var binding: FragmentMissionProgramWithDayActionListBinding by autoCleared()
    /**
     * Created on first access with the injected factory, so injection must have happened before
     * onViewCreated first touches it.
     */
    private val viewModel: MissionProgramWithDayActionListViewModel by viewModels { viewModelFactory }

    // endregion

    // region life cycle

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToParent is false because the fragment manager adds the returned root view to the
        // container itself.
        binding = FragmentMissionProgramWithDayActionListBinding.inflate(
            inflater,
            container,
            false,
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The close click is always logged, but the as? cast means the back callback is skipped
        // when the activity does not implement Listener.
        binding.closeIconView.setOnClickListener {
            viewModel.sendCloseButtonClickLog()
            (requireActivity() as? Listener)?.onMissionItemListBackButtonClicked()
        }

        // The spinner stays on until the first emission from either list stream sets isRefreshing
        // from its own Resource state.
        binding.swipeRefreshLayout.run {
            isRefreshing = true // 初期状態でtrueにしておく
            setOnRefreshListener {
                viewModel.refresh()
            }
        }

        binding.errorLayout.run {
            // The retry button uses the same refresh path as the swipe gesture.
            reloadButton.setOnClickListener {
                viewModel.refresh()
            }
        }

        // 初期表示時の表示設定
        binding.joinedProgramEmptyList.run {
            // The empty-state texts and icon are set once here; the observer on the program list
            // only toggles the container's visibility.
            missionProgramNoListItemTextTitle.text =
                getString(R.string.mission_program_today_actions_empty_program_state_title)
            missionProgramNoListItemTextDescription.text =
                getString(R.string.mission_program_today_actions_empty_program_state_description)
            emptyIcon.setImageResource(R.drawable.ic_tabbar_program)
            // SRC_IN keeps the icon's shape and replaces its colour with the primary colour.
            emptyIcon.setColorFilter(
                ContextCompat.getColor(requireContext(), R.color.finc_primary),
                PorterDuff.Mode.SRC_IN
            )
            missionProgramNoListItemButton.visibility = View.VISIBLE
        }

        binding.programRecyclerView.run {
            addItemDecoration(
                PaddingDecoration(
                    8,
                    8,
                    PaddingDecoration.PaddingOrientation.HORIZONTAL,
                )
            )
            GravitySnapHelper(Gravity.CENTER).attachToRecyclerView(this)
            layoutManager = PeekingLinearLayoutManager(
                context = context,
                orientation = LinearLayoutManager.HORIZONTAL,
                reverseLayout = false,
                peekDp = 32,
            )
            // This adapter is built when the fragment is constructed, unlike the lazily built
            // action adapter below.
            adapter = todayActionProgramListAdapter
        }
        binding.dotIndicator.run {
            // The dot indicator gets both recycler views so that it can follow the program
            // carousel and the action list together.
            setUpperRecyclerView(binding.programRecyclerView)
        }

        binding.missionActionRecyclerView.run {
            val lm = LinearLayoutManager(context)
            lm.orientation = LinearLayoutManager.HORIZONTAL
            layoutManager = lm
            GravitySnapHelper(Gravity.CENTER).attachToRecyclerView(this)
            // The first read of this lazy property builds the action adapter here.
            adapter = missionProgramWithDayActionListAdapter
        }
        binding.dotIndicator.run {
            setLowerRecyclerView(binding.missionActionRecyclerView)
        }

        binding.missionProgramWithDayActionBottomButton.setOnClickListener {
            // The click is logged before the view model acts on it.
            viewModel.sendAllRewardButtonClickLog()
            viewModel.onBottomButtonClicked()
        }

        binding.joinedProgramEmptyList.run {
            missionProgramNoListItemButton.setOnClickListener {
                // Opens MainActivity with a Uri that has only an authority, so where it leads
                // depends on how MainActivity reads its intent data.
                val intent = Intent(requireContext(), MainActivity::class.java)
                intent.data = Uri.Builder()
                    .authority("mission_program")
                    .build()
                startActivity(intent)
            }
        }

        // Both list observers write the same spinner and error views, so the last emission wins: a
        // Success here hides the spinner even if the action list is still InProgress. When value()
        // is null the observer returns early, and the current list stays on screen.
        viewModel.dayActionListWithLatestMessage.observe(viewLifecycleOwner) {
            binding.swipeRefreshLayout.isRefreshing = it is Resource.InProgress
            binding.errorLayout.root.isVisible = it is Resource.Failure
            val items = it.value() ?: return@observe

            // The empty state depends only on the program list; an empty action list does not show
            // it.
            binding.joinedProgramEmptyList.container.visibility =
                if (items.isEmpty()) View.VISIBLE else View.GONE
            todayActionProgramListAdapter.submitList(items)
        }

        viewModel.dayActionLists.observe(viewLifecycleOwner) {
            binding.swipeRefreshLayout.isRefreshing = it is Resource.InProgress
            binding.errorLayout.root.isVisible = it is Resource.Failure
            val items = it.value() ?: return@observe

            missionProgramWithDayActionListAdapter.submitList(items)
            // The indicator is refreshed after the action list changes, not after the program
            // list.
            binding.dotIndicator.update()
        }

        viewModel.rewardAccepted.observe(viewLifecycleOwner, ::onRewardAccepted)

        viewModel.bottomButtonIsEnabled.observe(viewLifecycleOwner) {
            binding.missionProgramWithDayActionBottomButton.isEnabled = it
        }

        // The emitted value is ignored; the success and failure observers differ only in the
        // message shown on the same check-in view.
        viewModel.achievedFromQR.observe(viewLifecycleOwner) {
            binding.qrCheckinView.show(
                resources.getString(R.string.mission_program_qr_checkin_succeeded),
            )
        }
        viewModel.achievedErrorFromQR.observe(viewLifecycleOwner) {
            binding.qrCheckinView.show(
                resources.getString(R.string.mission_program_qr_checkin_failed),
            )
        }

        // Called after every observer is attached, so the first loads it starts reach the UI.
        viewModel.onViewCreated()
        binding.dotIndicator.initialize()
    }

    // endregion

    // region QR

    private val activityResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Only a RESULT_OK return that carries data is passed on; a cancel or empty result
                // is ignored.
                val data = result?.data ?: return@registerForActivityResult
                // A missing extra does not stop the call; it is passed to the view model as an
                // empty string.
                val actionCode = data.getStringExtra("action_code") ?: ""
                val uniqueKey = data.getStringExtra("unique_key") ?: ""
                viewModel.onOpenQRCodeActionClicked(actionCode, uniqueKey)
            }
        }

    // endregion

    // region RequirementsActionButton

    private val requirementsActionButtonClickHandler by lazy {
        // Being lazy, it calls requireContext() only at the first button click, once the fragment
        // is attached.
        RequirementsActionButtonClickedHandler(
            context = requireContext(),
            DeepLinkFrom.PROGRAM_MISSION,
            listener = object : RequirementsActionButtonClickedHandler.Listener {
                override fun onSelfReportingActionClicked(button: MissionActionViewData.ActionButtonViewData) {
                    viewModel.onSelfReportingActionClicked(button)
                }

                override fun onOpenTryContentsActionClicked(button: MissionActionViewData.ActionButtonViewData) {
                    viewModel.onOpenTryContentsActionClicked(button)
                }

                override fun onOpenQRCodeActionClicked(button: MissionActionViewData.ActionButtonViewData) {
                    // The button is not passed on; the scan result comes back through
                    // activityResult, which then calls the view model.
                    activityResult.launch(QRCodeScannerActivity.createIntent(requireContext()))
                }
            }
        )
    }

    // endregion

    // region Adapter

    private val todayActionProgramListAdapter = TodayActionProgramListAdapter(
        object : TodayActionProgramViewHolder.TodayActionProgramListener {
            override fun onMissionProgramImageClicked(
                programId: MissionProgram.Identifier,
                pressPosition: Int,
            ) {
                // The program id is logged as a string with the pressed position before the detail
                // screen opens.
                viewModel.sendProgramImageClickLog(programId.value.toString(), pressPosition)
                startActivity(
                    MissionProgramDetailActivity.createIntent(
                        requireContext(),
                        programId.value,
                    ),
                )
            }

            override fun onMissionProgramToChatButtonClicked(
                programId: MissionProgram.Identifier,
            ) {
                // The same detail screen opens with chat = true instead of the default view.
                startActivity(
                    MissionProgramDetailActivity.createIntent(
                        requireContext(),
                        programId.value,
                        chat = true,
                    )
                )
            }

            override fun onChatMessageClicked(
                programId: MissionProgram.Identifier,
                messageId: Message.UserMessage.Id,
                roomId: NewRoomId,
            ) {
                // The destination holds the program, room and message ids so that the detail
                // screen can open that exact chat message.
                startActivity(
                    MissionProgramDetailActivity.createIntent(
                        requireContext(),
                        MissionProgramDetailActivity.MissionProgramDetailDestination.ChatMessage(
                            deliveredProgramId = programId.value,
                            roomId = roomId.value,
                            messageId = messageId.value,
                        ),
                    )
                )
            }
        }
    )

    /**
     * The listener reads the lazy click handler only when a requirement button is pressed, so
     * neither is built before the list is used.
     */
    private val missionProgramWithDayActionListAdapter by lazy {
        MissionProgramWithDayActionListAdapter(
            object : MissionItemViewHolder.ViewHolderListener {
                override fun onRequirementsActionButtonClicked(
                    button: MissionActionViewData.ActionButtonViewData,
                    id: Long,
                    index: Int,
                ) {
                    viewModel.sendActionButtonClickLog(button, id, index)
                    // The log is sent first, then the handler chooses the action by button type;
                    // self-reporting, try-contents and QR clicks come back through its listener
                    // above.
                    requirementsActionButtonClickHandler.onClicked(button)
                }

                override fun onAcceptRewardButtonClicked(action: Mission.Action) {
                    viewModel.onAcceptRewardButtonClicked(action)
                }

                // Transition link clicks do nothing on this screen.
                override fun onTransitionLinkClicked(button: MissionActionViewData.ActionButtonViewData) {}
            }
        )
    }

    // endregion

    // region reward

    private fun onRewardAccepted(resource: Resource<*>) {
        // Reacts to the reward-acceptance result; InProgress changes nothing on screen.
        when (resource) {
            is Resource.Success -> {
                // Success data is cast to MissionProgramViewData.Reward and shown with the done
                // animation drawable.
                binding.rewardReceiveView.show(
                    resource.data as MissionProgramViewData.Reward,
                    R.drawable.action_done_animations,
                )
            }
            is Resource.Failure -> {
                // A failure is logged with its error and the user sees a short snackbar.
                Timber.e(resource.error)
                Snackbar.make(
                    requireView(),
                    R.string.mission_program_mission_item_list_reward_accept_failed,
                    Snackbar.LENGTH_SHORT,
                )
                    .show()
            }
            is Resource.InProgress -> {
            }
        }
    }

    // endregion

    interface Listener {
        /**
         * Called when the close icon is tapped, after the close log has been sent.
         */
        fun onMissionItemListBackButtonClicked()
    }

    companion object {
        /**
         * Takes no arguments; the screen loads everything through its view model.
         */
        fun newInstance() = MissionProgramWithDayActionListFragment()
    }

    override fun getTrackingName(): String {
        // A fixed name returned to the tracking base fragment for this screen.
        return "PROGRAM_MISSION_TODAY_ACTIONS_LIST"
    }
}
