/*
 * Shows one mission program's missions as a list under a blurred header image, using a view model
 * built for the program id stored in the fragment arguments. The fragment should be created
 * through newInstance, because the id is read back from those arguments. Taps on item buttons go
 * from the adapter listener to a requirements handler. That handler either calls the view model
 * directly or launches a QR scanner, whose OK result is passed back to the view model. LiveData
 * from the view model drives the refresh spinner, the error layout, the list contents, the reward
 * animation and the QR check-in messages.
 */
package jp.co.lanvonor.fincapp.ui.program.mission

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.graphics.drawable.toBitmap
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import coil.ImageLoader
import coil.request.ImageRequest
import coil.target.Target
import com.lanvonor.domain.common.legacy.Resource
import com.lanvonor.domain.program.Mission
import com.lanvonor.domain.program.MissionProgram
import com.google.android.material.snackbar.Snackbar
import javax.inject.Inject
import jp.co.lanvonor.fincapp.databinding.FragmentProgramMissionItemListBinding
import jp.co.lanvonor.fincapp.domain.model.analytics.internal.DeepLinkFrom
import jp.co.lanvonor.fincapp.ui.dashboard.QRCodeScannerActivity
import jp.co.lanvonor.fincapp.ui.program.common.MissionItemAdapter
import jp.co.lanvonor.fincapp.ui.program.common.MissionItemViewHolder
import jp.co.lanvonor.fincapp.ui.program.common.RequirementsActionButtonClickedHandler
import jp.co.lanvonor.fincapp.ui.program.common.viewdata.MissionActionViewData
import jp.co.lanvonor.fincapp.ui.program.common.viewdata.MissionProgramViewData
import jp.co.lanvonor.fincapp.ui.util.autoCleared
import jp.co.lanvonor.fincapp.utils.analytics.FincTrackedDaggerFragment
import jp.co.fincapp.R
import jp.wasabeef.blurry.Blurry
import timber.log.Timber

class MissionItemListFragment : FincTrackedDaggerFragment() {
    @Inject
    lateinit var viewModelFactory: MissionItemListViewModel.Factory
    /**
     * Lazy so the arguments are read only once they are needed; requireArguments throws if the
     * fragment has no arguments, and getLong gives 0 if the key is missing.
     */
    private val missionProgramId: MissionProgram.Identifier by lazy {
        MissionProgram.Identifier(requireArguments().getLong(ARG_MISSION_PROGRAM_ID))
    }
    private val viewModel: MissionItemListViewModel by lazy {
        // The factory ignores modelClass and always builds through the injected factory with this
        // fragment's program id, so only MissionItemListViewModel can be requested from this
        // provider.
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                viewModelFactory.create(missionProgramId) as T
        }).get(MissionItemListViewModel::class.java)
    }
    /**
     * Assigned in onCreateView and then read by click listeners and by observers bound to
     * viewLifecycleOwner.
     */
    private var binding: FragmentProgramMissionItemListBinding by autoCleared()

    /**
     * Registered as a field initializer so registration happens before the fragment is created. A
     * cancelled scan or null data is ignored, and missing extras become empty strings, so the view
     * model always receives two non-null strings.
     */
    private val activityResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                it.data?.let { data ->
                    val actionCode = data.getStringExtra("action_code") ?: ""
                    val uniqueKey = data.getStringExtra("unique_key") ?: ""
                    viewModel.onOpenQRCodeActionClicked(actionCode, uniqueKey)
                }
            }
        }
    /**
     * Lazy because requireContext only works once the fragment is attached, and this handler is
     * first used on a button click.
     */
    private val requirementsActionButtonClickHandler: RequirementsActionButtonClickedHandler by lazy {
        RequirementsActionButtonClickedHandler(
            context = requireContext(),
            deepLinkFrom = DeepLinkFrom.PROGRAM_MISSION,
            listener = object : RequirementsActionButtonClickedHandler.Listener {
                override fun onSelfReportingActionClicked(button: MissionActionViewData.ActionButtonViewData) {
                    viewModel.onSelfReportingActionClicked(button)
                }

                override fun onOpenTryContentsActionClicked(button: MissionActionViewData.ActionButtonViewData) {
                    viewModel.onOpenTryContentsActionClicked(button)
                }

                // The button data is not used here; the action is identified later by the codes
                // the scanner returns.
                override fun onOpenQRCodeActionClicked(button: MissionActionViewData.ActionButtonViewData) {
                    activityResult.launch(QRCodeScannerActivity.createIntent(requireContext()))
                }
            }
        )
    }
    private val missionItemAdapter by lazy {
        MissionItemAdapter(object : MissionItemViewHolder.ViewHolderListener {
            override fun onRequirementsActionButtonClicked(
                button: MissionActionViewData.ActionButtonViewData,
                id: Long,
                index: Int
            ) {
                // The click is logged before the handler acts, so the log is sent even when the
                // handler opens another screen.
                viewModel.sendActionButtonClickLog(button, id)
                requirementsActionButtonClickHandler.onClicked(button)
            }

            override fun onAcceptRewardButtonClicked(action: Mission.Action) {
                viewModel.onAcceptRewardButtonClicked(action)
            }

            // Transition links go straight to the handler without the click log that requirement
            // buttons send.
            override fun onTransitionLinkClicked(button: MissionActionViewData.ActionButtonViewData) {
                requirementsActionButtonClickHandler.onClicked(button)
            }
        })
    }

    /**
     * Implemented by the host activity. It is cast with as?, so with any other host a close click
     * only sends the log.
     */
    interface Listener {
        fun onMissionItemListBackButtonClicked()
    }

    companion object {
        const val ARG_MISSION_PROGRAM_ID = "ARG_MISSION_PROGRAM_ID"

        /**
         * Only the raw long is stored; missionProgramId rebuilds the Identifier from it.
         */
        fun newInstance(missionProgramId: MissionProgram.Identifier): MissionItemListFragment {
            return MissionItemListFragment().apply {
                arguments = bundleOf(
                    ARG_MISSION_PROGRAM_ID to missionProgramId.value
                )
            }
        }
    }

    override fun getTrackingName(): String = "PROGRAM_MISSION_ITEM_LIST"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentProgramMissionItemListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.closeIconView.setOnClickListener {
            viewModel.sendCloseButtonClickLog()
            (requireActivity() as? Listener)?.onMissionItemListBackButtonClicked()
        }
        binding.swipeRefreshLayout.run {
            // The spinner shows at once; the first missionProgram emission then sets it from
            // whether the resource is InProgress.
            isRefreshing = true
            setOnRefreshListener { viewModel.refresh() }
        }
        binding.errorLayout.reloadButton.setOnClickListener { viewModel.refresh() }
        binding.missionItemRecyclerView.adapter = missionItemAdapter

        viewModel.missionProgram.observe(viewLifecycleOwner) {
            binding.swipeRefreshLayout.isRefreshing = it is Resource.InProgress
            binding.errorLayout.root.isVisible = it is Resource.Failure
            // When value() is null, the header and the list keep whatever they last showed.
            it.value()?.let { viewData ->
                applyImageToHeader(viewData.headerImage)
                missionItemAdapter.submitList(viewData.missionItems)
            }
        }
        viewModel.rewardAccepted.observe(viewLifecycleOwner, ::onRewardAccepted)
        viewModel.achievedFromQR.observe(viewLifecycleOwner) {
            binding.qrCheckinView.show(getString(R.string.mission_program_qr_checkin_succeeded))
        }
        viewModel.achievedErrorFromQR.observe(viewLifecycleOwner) {
            binding.qrCheckinView.show(getString(R.string.mission_program_qr_checkin_failed))
        }
        // Called last, after every observer is registered.
        viewModel.onViewCreated()
    }

    private fun applyImageToHeader(url: String) {
        val context = binding.headerView.context
        val headerView = binding.headerView
        // Each call builds a new ImageLoader, so each header update uses its own loader.
        val imageLoader = ImageLoader.Builder(context).build()
        val imageRequest = ImageRequest.Builder(context)
            .data(url)
            .target(object : Target {
                override fun onStart(placeholder: Drawable?) {}
                override fun onError(error: Drawable?) {
                    Timber.e("image load error: $error")
                }

                override fun onSuccess(result: Drawable) {
                    // The drawable is copied into a mutable ARGB_8888 bitmap before blurring. With
                    // sampling(2), Blurry shrinks the image to half its width and height before
                    // blurring, and async() does the work off the main thread.
                    val bitmap = result.toBitmap().copy(Bitmap.Config.ARGB_8888, true)
                    Blurry.with(context)
                        .async()
                        .sampling(2)
                        .from(bitmap)
                        .into(headerView)
                }
            })
            .build()
        imageLoader.enqueue(imageRequest)
    }

    private fun onRewardAccepted(resource: Resource<*>) {
        when (resource) {
            is Resource.Success -> {
                // Success data must be a MissionProgramViewData.Reward, or this cast throws.
                binding.rewardReceiveView.show(
                    reward = resource.data as MissionProgramViewData.Reward,
                    resId = R.drawable.action_done_animations,
                )
            }
            is Resource.Failure -> {
                Timber.e(resource.error)
                // A failure is logged and reported with a short snackbar; any other state falls to
                // the empty else branch and is ignored.
                Snackbar.make(
                    requireView(),
                    R.string.mission_program_mission_item_list_reward_accept_failed,
                    Snackbar.LENGTH_SHORT
                ).show()
            }
            else -> {}
        }
    }
}
