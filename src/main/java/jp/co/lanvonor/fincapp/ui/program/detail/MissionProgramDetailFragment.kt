/*
 * Shows the detail screen for one delivered mission program, whose id comes from the fragment
 * arguments and keys the view model. The view model's LiveData streams drive the screen:
 * presentation data fills the header, colors, buttons and list, and other streams show reward, QR
 * check-in and join feedback. Taps on missions, presentation links and buttons go back to the view
 * model, or up to the host activity through Listener. QR scanner results return through an
 * activity result launcher. The binding exists only between onCreateView and onDestroyView.
 */
package jp.co.lanvonor.fincapp.ui.program.detail

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.MergeAdapter
import coil.size.Scale
import com.lanvonor.domain.common.legacy.Resource
import com.lanvonor.domain.program.Mission
import com.lanvonor.domain.program.MissionProgram
import com.google.android.material.snackbar.Snackbar
import jp.co.lanvonor.fincapp.databinding.FragmentMissionProgramDetailBinding
import jp.co.lanvonor.fincapp.domain.model.analytics.internal.DeepLinkFrom
import jp.co.lanvonor.fincapp.ui.common.coil.loadImage
import jp.co.lanvonor.fincapp.ui.dashboard.QRCodeScannerActivity
import jp.co.lanvonor.fincapp.ui.program.common.MissionItemAdapter
import jp.co.lanvonor.fincapp.ui.program.common.MissionItemViewHolder
import jp.co.lanvonor.fincapp.ui.program.common.RequirementsActionButtonClickedHandler
import jp.co.lanvonor.fincapp.ui.program.common.viewdata.MissionActionViewData
import jp.co.lanvonor.fincapp.ui.program.common.viewdata.MissionProgramViewData
import jp.co.lanvonor.fincapp.ui.program.common.viewdata.ProgramPresentationViewData
import jp.co.lanvonor.fincapp.utils.analytics.FincTrackedDaggerFragment
import jp.co.fincapp.R
import timber.log.Timber
import javax.inject.Inject

class MissionProgramDetailFragment : FincTrackedDaggerFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment does not hold the old view
     * hierarchy after its view is destroyed.
     */
    private var _binding: FragmentMissionProgramDetailBinding? = null

    @Inject
    lateinit var viewModelFactory: MissionProgramDetailViewModel.Factory

    /**
     * Throws if read outside the view lifecycle. The observers below are tied to
     * viewLifecycleOwner, so they only run while the binding is set.
     */
    private val binding get() = _binding!!

    /**
     * Read lazily on first use. requireArguments throws if no arguments were set, and newInstance
     * is what puts this key in place.
     */
    private val deliveredProgramId by lazy {
        MissionProgram.Identifier(requireArguments().getLong("delivered_program_id"))
    }

    /**
     * The factory needs the program id, so the arguments are first read when the view model is
     * first accessed.
     */
    private val viewModel: MissionProgramDetailViewModel by viewModels {
        MissionProgramDetailViewModel.provideFactory(viewModelFactory, deliveredProgramId)
    }

    // Receives the QR scanner result and passes the scanned action to the view model
    internal val activityResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode != Activity.RESULT_OK) return@registerForActivityResult
        // A result with no intent is ignored, like a result that is not OK.
        val data = result.data ?: return@registerForActivityResult
        // Missing extras become empty strings and are still forwarded, so the view model receives
        // every OK result.
        val resultCode = data.getStringExtra("action_code") ?: ""
        val uniqueKey = data.getStringExtra("unique_key") ?: ""
        viewModel.onOpenQRCodeActionClicked(resultCode, uniqueKey)

    }

    /**
     * Lazy because requireContext needs an attached fragment. It is shared by requirement button
     * clicks and transition link clicks from the mission list.
     */
    internal val requirementsActionButtonClickHandler by lazy {
        RequirementsActionButtonClickedHandler(requireContext(), DeepLinkFrom.PROGRAM_MISSION, object : RequirementsActionButtonClickedHandler.Listener {
            override fun onSelfReportingActionClicked(button: MissionActionViewData.ActionButtonViewData) {
                viewModel.onSelfReportingActionClicked(button)
            }

            override fun onOpenTryContentsActionClicked(button: MissionActionViewData.ActionButtonViewData) {
                viewModel.onOpenTryContentsActionClicked(button)
            }

            // Opens the scanner only; the scanned action reaches the view model later through
            // activityResult above.
            override fun onOpenQRCodeActionClicked(button: MissionActionViewData.ActionButtonViewData) {
                activityResult.launch(QRCodeScannerActivity.createIntent(requireContext()))
            }
        })
    }

    /**
     * Handles presentation content taps. NoAction does nothing; an external link is logged first
     * and then opened with an ACTION_VIEW intent.
     */
    private val presentationContentAdapter by lazy {
        ProgramPresentationContentAdapter(object : ProgramPresentationContentViewHolder.ActionListener {
            override fun onClick(action: ProgramPresentationViewData.ContentViewData.ActionViewData) {
                when (action) {
                    is ProgramPresentationViewData.ContentViewData.ActionViewData.NoAction -> return
                    is ProgramPresentationViewData.ContentViewData.ActionViewData.OpenExternalBrowserWithoutAuth -> {
                        viewModel.sendPresentationLinkClickLog(action.url)
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(action.url)))
                    }
                }
            }
        })
    }

    private val missionItemAdapter by lazy {
        MissionItemAdapter(object : MissionItemViewHolder.ViewHolderListener {

            override fun onRequirementsActionButtonClicked(
                actionButton: MissionActionViewData.ActionButtonViewData,
                missionId: Long,
                index: Int
            ) {
                // Logs the click with its mission id, then runs the shared handler. Transition
                // link clicks below use the same handler but are not logged here.
                viewModel.sendActionButtonClickLog(actionButton, missionId)
                requirementsActionButtonClickHandler.onClicked(actionButton)
            }

            override fun onAcceptRewardButtonClicked(missionAction: Mission.Action) {
                viewModel.onAcceptRewardButtonClicked(missionAction)
            }

            override fun onTransitionLinkClicked(actionButton: MissionActionViewData.ActionButtonViewData) {
                requirementsActionButtonClickHandler.onClicked(actionButton)
            }
        })
    }


    override fun getTrackingName() = "mission_program_detail"

    /**
     * Ignores the passed params and tracks the program id instead, e.g. id 42 gives
     * "program_id=42".
     */
    override fun startTracking(params: String) {
        super.startTracking("program_id=${deliveredProgramId.value}")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMissionProgramDetailBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // On each emission the spinner shows only while InProgress and failures are logged. Any
        // value the resource carries is applied. onApplyProgramDetail is called for every
        // emission, including those with no value.
        viewModel.presentation.observe(viewLifecycleOwner) {
            binding.swipeRefreshLayout.isRefreshing = it is Resource.InProgress
            if (it is Resource.Failure) {
                Timber.e(it.error)
            }
            val value = it.value()
            if (value != null) {
                applyProgramDetail(value)
            }
            viewModel.onApplyProgramDetail()
        }

        viewModel.rewardAccepted.observe(viewLifecycleOwner) {
            when (it) {
                is Resource.Success -> {
                    // The success data is cast to reward view data before the animation is shown.
                    binding.rewardReceiveView.show(it.data as MissionProgramViewData.Reward, R.drawable.action_done_animations)
                }
                is Resource.Failure -> Snackbar.make(requireView(), R.string.mission_program_mission_item_list_reward_accept_failed, Snackbar.LENGTH_SHORT).show()
                else -> Unit
            }
        }
        // Shows a toast, turns the spinner on and then asks the view model to join, so the join
        // request is started from this event.
        viewModel.showJoinAlertDialog.observe(viewLifecycleOwner) {
            Toast.makeText(requireContext(), R.string.mission_program_detail_join_toast_text, Toast.LENGTH_LONG).show()
            binding.swipeRefreshLayout.isRefreshing = true
            viewModel.joinProgramButtonClicked()
        }
        // Handled only when the host activity implements Listener; otherwise the event is dropped.
        viewModel.showMissionProgramDetail.observe(viewLifecycleOwner) {
            (requireActivity() as? Listener)?.seeOtherMissionsButtonClicked(deliveredProgramId)
        }

        viewModel.showPlusRebootLP.observe(viewLifecycleOwner) {
            (requireActivity() as? Listener)?.showPlusRebootLPButtonClicked()
        }


        // The spinner starts on before the first data arrives, and the presentation observer turns
        // it off once loading ends.
        binding.swipeRefreshLayout.apply {
            isRefreshing = true
            setOnRefreshListener {
                viewModel.refresh()
            }
        }
        binding.closeButton.setOnClickListener {
            viewModel.sendCloseButtonClickLog()
            activity?.finish()
        }

        binding.primaryButton.setOnClickListener {
            viewModel.primaryButtonClicked()
        }

        viewModel.isChatNotificationVisible.observe(viewLifecycleOwner) {
            binding.detailChatBadge.visibility = if (it) View.VISIBLE else View.GONE
        }

        viewModel.isChatButtonVisible.observe(viewLifecycleOwner) {
            binding.moveChatButton.visibility = if (it) View.VISIBLE else View.GONE
        }

        viewModel.achievedFromQR.observe(viewLifecycleOwner) {
            binding.qrCheckinView.show(resources.getString(R.string.mission_program_qr_checkin_succeeded))
        }
        viewModel.achievedErrorFromQR.observe(viewLifecycleOwner) {
            binding.qrCheckinView.show(resources.getString(R.string.mission_program_qr_checkin_failed))
        }
        // Called after every observer is registered, so the emissions it triggers are seen.
        viewModel.onViewCreated()
    }

    /**
     * Applies one presentation snapshot. Colors come from the decoration style resources, and both
     * list adapters get new contents each time.
     */
    private fun applyProgramDetail(value: ProgramPresentationViewData) {
        val program = value.program
        val decorationStyle = value.decorationStyle
        val backgroundColor = ContextCompat.getColor(requireContext(), decorationStyle.backgroundColorRes)
        val textColor = ContextCompat.getColor(requireContext(), decorationStyle.textColorRes)
        val subTextColor = ContextCompat.getColor(requireContext(), decorationStyle.subTextColorRes)

        binding.root.setBackgroundColor(backgroundColor)
        binding.programImage.loadImage(Uri.parse(program.mainImageUrl), scaleType = Scale.FIT)
        // At most 10 tags, each prefixed with "#" and joined by spaces, e.g. tags "run" and "walk"
        // give "#run #walk".
        binding.programTags.text = program.tags.take(10).joinToString(" ") { "#${it.name}" }
        binding.programTags.setBackgroundColor(ContextCompat.getColor(requireContext(), decorationStyle.tagBackgroundColorRes))

        binding.programDetailTitle.text = program.title
        binding.programDetailTitle.setTextColor(textColor)

        binding.termDescription.text = program.termDescription
        binding.termDescription.setTextColor(subTextColor)

        binding.programMissionNumber.setTextColor(subTextColor)
        // %,d groups digits using the default locale, e.g. 1234 gives "1,234".
        binding.numberOfMission.text = String.format("%,d", program.missionTotalCount)
        binding.numberOfMission.setTextColor(textColor)
        binding.totalPointTitle.setTextColor(subTextColor)
        binding.totalRewardPoint.setTextColor(textColor)
        // A null total hides both the reward container and the line before it. Otherwise the value
        // goes through toInt() and is formatted with grouping.
        program.totalRewardMile?.toInt().let {
            if (it != null) {
                binding.totalRewardPoint.text = String.format("%,d", it)
                binding.midiumLine.visibility = View.VISIBLE
                binding.totalRewardContainer.visibility = View.VISIBLE
            } else {
                binding.midiumLine.visibility = View.GONE
                binding.totalRewardContainer.visibility = View.GONE
            }
        }
        binding.buttonBackGround.setBackgroundColor(backgroundColor)
        // The isChatButtonVisible observer also sets this visibility, so whichever runs last
        // decides it.
        binding.moveChatButton.visibility = if (program.isJoined) View.VISIBLE else View.GONE
        // Re-set on every apply, which replaces the previous listener.
        binding.moveChatButton.setOnClickListener {
            (requireActivity() as? Listener)?.moveChatButtonClicked(deliveredProgramId)
        }
        binding.primaryButton.text = getString(program.primaryButtonTitle)
        binding.primaryButton.background = ContextCompat.getDrawable(requireContext(), program.primaryButtonBackground)
        binding.primaryButton.setTextColor(ContextCompat.getColor(requireContext(), program.primaryButtonTextColor))
        binding.separatorView.apply {
            setBackgroundColor(ContextCompat.getColor(context, decorationStyle.separatorColorRes))
            visibility = if (program.isVisibleSeparator) View.VISIBLE else View.GONE
        }
        // Joined programs show missions followed by presentation content in one list; otherwise
        // only presentation content is shown.
        binding.mainRecyclerView.adapter = if (program.isJoined) {
            MergeAdapter(missionItemAdapter, presentationContentAdapter)
        } else {
            presentationContentAdapter
        }
        // Both lists are submitted even when the mission adapter is not attached.
        presentationContentAdapter.submitList(value.contentsForDetailView)
        missionItemAdapter.submitList(program.missions)
    }

    companion object {
        /**
         * Puts the id under the key that deliveredProgramId reads.
         */
        fun newInstance(deliveredProgramId: Long) =
            MissionProgramDetailFragment().apply {
                arguments = Bundle().apply {
                    putLong("delivered_program_id", deliveredProgramId)
                }
            }
    }

    /**
     * Implemented by the host activity. The fragment uses a safe cast, so these calls are skipped
     * when the activity does not implement it.
     */
    interface Listener {
        fun moveChatButtonClicked(programId: MissionProgram.Identifier)
        fun seeOtherMissionsButtonClicked(programId: MissionProgram.Identifier)
        fun showPlusRebootLPButtonClicked()
    }
}
