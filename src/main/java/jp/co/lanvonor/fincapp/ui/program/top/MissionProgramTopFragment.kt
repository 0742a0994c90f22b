/*
 * Shows the mission program top screen: a recommended program banner, a carousel of programs not
 * yet joined and one of joined programs, each with its own empty-state panel, plus a banner ad,
 * information popups and a one-time tutorial dialog. The view model owns all data, and
 * onViewCreated registers LiveData observers that fill the views and switch each carousel between
 * its list and its empty panel. Item clicks come back from the adapters to this fragment, which
 * sends a click log before opening the detail activity with a slide-up transition. The companion
 * builds the fragment from a deep link, storing a detail destination in the arguments that
 * onViewCreated opens and then removes. Lifecycle callbacks forward resume, pause, hidden-state
 * and popup-dismiss events to the view model and the ad container.
 */
package jp.co.lanvonor.fincapp.ui.program.top

import android.content.Context
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import coil.size.Scale
import com.lanvonor.domain.ads.BannerAdRequest
import com.lanvonor.domain.main.MainNavIntentParameter
import com.lanvonor.domain.program.MissionProgram
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import jp.co.lanvonor.fincapp.databinding.FragmentProgramTopBinding
import jp.co.lanvonor.fincapp.ui.common.PaddingDecoration
import jp.co.lanvonor.fincapp.ui.common.coil.loadImage
import jp.co.lanvonor.fincapp.ui.mission.missionpopup.MissionPopupDialogFragment
import jp.co.lanvonor.fincapp.ui.popup.InformationViewFragment
import jp.co.lanvonor.fincapp.ui.popup.toPopUpViewData
import jp.co.lanvonor.fincapp.ui.program.detail.MissionProgramDetailActivity
import jp.co.lanvonor.fincapp.ui.program.tutorial.TutorialSlideShowDialogFragment
import jp.co.lanvonor.fincapp.utils.GravitySnapHelper
import jp.co.lanvonor.fincapp.utils.analytics.FincTrackedDaggerFragment
import jp.co.fincapp.R
import timber.log.Timber

/**
 * Serves as the listener for both popup types, and both dismiss callbacks end in the same view
 * model call.
 */
class MissionProgramTopFragment :
    FincTrackedDaggerFragment(),
    MissionPopupDialogFragment.OnClickListener,
    InformationViewFragment.OnPopupClickListener {

    /**
     * Assigned anew in each onCreateView; being lateinit, any access before the first inflation
     * throws.
     */
    private lateinit var binding: FragmentProgramTopBinding

    /**
     * Set by AndroidSupportInjection in onAttach; the viewModels delegate below reads it only on
     * first access, which comes after injection.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to this fragment, so the same instance is shared by every view the fragment creates.
     */
    val viewModel: MissionProgramTopViewModel by viewModels { viewModelFactory }

    /**
     * Each carousel has its own helper, kept as a field so onDestroyView can detach it; both snap
     * to the center.
     */
    private val unJoinedProgramSnapListener =
        GravitySnapHelper(Gravity.CENTER)

    private val joinedProgramSnapListener =
        GravitySnapHelper(Gravity.CENTER)

    /**
     * Built lazily on first use in onViewCreated. The click listener resolves the context and
     * activity at click time, and the "program_top_not_joined_carousel" label lets the click log
     * tell this carousel apart from the joined one.
     */
    private val missionProgramListAdapter by lazy {
        MissionProgramListAdapter(
            object : MissionNotJoinedProgramTopListViewHolder.NotJoinedMissionProgramListItemListener {
                override fun onClicked(programId: MissionProgram.Identifier, position: Int) {
                    viewModel.sendClickLog(programId.value, position, "program_top_not_joined_carousel")
                    startActivity(MissionProgramDetailActivity.createIntent(requireContext(), programId.value))
                    requireActivity().overridePendingTransition(
                        R.anim.slide_up,
                        R.anim.stay
                    )
                }
            }
        )
    }
    /**
     * Same click flow as the not-joined adapter, except that the log label is
     * "program_top_joined_carousel".
     */
    private val joinedMissionProgramListAdapter by lazy {
        JoinedMissionProgramListAdapter(
            object : JoinedMissionProgramTopListViewHolder.JoinedMissionProgramListItemListener {
                override fun onClicked(programId: MissionProgram.Identifier, position: Int) {
                    viewModel.sendClickLog(programId.value, position, "program_top_joined_carousel")
                    startActivity(MissionProgramDetailActivity.createIntent(requireContext(), programId.value))
                    requireActivity().overridePendingTransition(
                        R.anim.slide_up,
                        R.anim.stay
                    )
                }
            }
        )
    }


    /**
     * Re-read from the arguments on every access, and Unspecified when there are no arguments, no
     * key or a value of another type. The when in onViewCreated reads it again inside each branch,
     * which gives the same object because the key is removed only after the when.
     */
    private val destination: MissionProgramDetailActivity.MissionProgramDetailDestination
        get() = (arguments?.getSerializable("extra_mission_detail_destination") as? MissionProgramDetailActivity.MissionProgramDetailDestination)
            ?: MissionProgramDetailActivity.MissionProgramDetailDestination.Unspecified

    override fun onAttach(context: Context) {
        // Injection must precede super.onAttach so viewModelFactory is set before anything can
        // touch viewModel.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without the container.
        binding = FragmentProgramTopBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.swipeRefresh.apply {
            // The spinner is shown from the start and turned off only when the isRefreshing
            // LiveData reports false.
            isRefreshing = true
            setOnRefreshListener {
                // A pull refreshes both the program data and the banner ad.
                viewModel.refresh()
                refreshAdBanner()
            }
        }

        // Both empty panels share the layout, icon and tint; only the title and description
        // strings differ between the joined and not-joined sections.
        binding.unJoinedProgramEmptyList.missionProgramNoListItemTextTitle.text =
            getString(R.string.mission_program_top_empty_unjoined_item_state_title)
        binding.unJoinedProgramEmptyList.missionProgramNoListItemTextDescription.text =
            getString(R.string.mission_program_top_empty_unjoined_item_state_description)
        binding.unJoinedProgramEmptyList.emptyIcon.setImageResource(R.drawable.ic_tabbar_program)
        // SRC_IN paints the icon's opaque pixels in the primary color while keeping its
        // transparency.
        binding.unJoinedProgramEmptyList.emptyIcon.setColorFilter(
            ContextCompat.getColor(requireContext(), R.color.finc_primary), PorterDuff.Mode.SRC_IN
        )
        binding.unJoinedProgramEmptyList.missionProgramNoListItemTextDescription.text =
            getString(R.string.mission_program_top_empty_unjoined_item_state_description)

        binding.joinedProgramEmptyList.missionProgramNoListItemTextTitle.text =
            getString(R.string.mission_program_top_empty_joined_item_state_title)
        binding.joinedProgramEmptyList.missionProgramNoListItemTextDescription.text =
            getString(R.string.mission_program_top_empty_joined_item_state_description)
        binding.joinedProgramEmptyList.emptyIcon.setImageResource(R.drawable.ic_tabbar_program)
        binding.joinedProgramEmptyList.emptyIcon.setColorFilter(
            ContextCompat.getColor(requireContext(), R.color.finc_primary), PorterDuff.Mode.SRC_IN
        )

        // Each emission redraws the banner and its texts, and installs a new click listener bound
        // to that emission's program.
        viewModel.recommendProgram.observe(viewLifecycleOwner) { data ->
            binding.recommendedProgram.loadImage(
                Uri.parse(data.bannerImageUrl.toString()),
                scaleType = Scale.FIT
            )
            binding.recommendedSectionTitle.text = data.title
            binding.recommendedProgramHeading.text = data.heading
            binding.recommendedProgramDescription.text = data.description
            // colorRes is a resource id, turned into a color with the current context; the one
            // color is applied to all three texts.
            val textStyle = ContextCompat.getColor(requireContext(), data.textStyle.colorRes)
            binding.recommendedSectionTitle.setTextColor(textStyle)
            binding.recommendedProgramHeading.setTextColor(textStyle)
            binding.recommendedProgramDescription.setTextColor(textStyle)
            binding.recommendedProgram.setOnClickListener {
                // The recommended banner is a single item, so it is always logged at position 0.
                viewModel.sendClickLog(data.programSummary.id.value, 0, "program_top_recommended")
                startActivity(
                    MissionProgramDetailActivity.createIntent(
                        requireContext(),
                        data.programSummary.id.value,
                    )
                )
                requireActivity().overridePendingTransition(
                    R.anim.slide_up,
                    R.anim.stay
                )
            }
        }

        // The list and its empty panel are never visible at the same time; the adapter receives
        // the data in either case.
        viewModel.notJoinedPrograms.observe(viewLifecycleOwner, Observer { data ->
            binding.unJoinedProgramList.visibility =
                if (data.programSummaries.isEmpty()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            binding.unJoinedProgramEmptyList.container.visibility =
                if (data.programSummaries.isEmpty()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            missionProgramListAdapter.addAllItem(data)
        })

        // Unlike the not-joined section, this one also takes its title and subtitle from the data.
        viewModel.joinedPrograms.observe(viewLifecycleOwner, Observer { data ->
            binding.joinedProgramSectionTitle.text = data.title
            binding.joinedProgramSectionSubTitle.text = data.subtitle
            binding.joinedProgramList.visibility = if (data.programSummaries.isEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }
            binding.joinedProgramEmptyList.container.visibility =
                if (data.programSummaries.isEmpty()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            joinedMissionProgramListAdapter.addAllItem(data)
        })

        // This observer ends the spinner started when the view was created, and the one started by
        // a pull.
        viewModel.isRefreshing().observe(viewLifecycleOwner) { isRefreshing ->
            binding.swipeRefresh.isRefreshing = isRefreshing
        }

        viewModel.popup.observe(viewLifecycleOwner) {
            // Every emission shows a new dialog with this fragment as its listener, so a dismiss
            // returns through onPopupDismissed.
            InformationViewFragment.newInstance(it.toPopUpViewData(requireContext()), this)
                .show(parentFragmentManager, null)
        }

        viewModel.shouldShowTutorialPopup.observe(viewLifecycleOwner) { shouldShowTutorialPopup ->
            if (!shouldShowTutorialPopup) return@observe
            TutorialSlideShowDialogFragment.newInstance()
                .show(parentFragmentManager, "mission_program_top")
            // False emissions are ignored; on true the view model is told straight after the
            // dialog is posted.
            viewModel.tutorialPopupShown()
        }

        // The snap helper is attached here, but it is kept as a field and detached in
        // onDestroyView.
        binding.unJoinedProgramList.apply {
            unJoinedProgramSnapListener.attachToRecyclerViewWithFraction(this)
            val adapterSpace = 8
            val paddingOrientation = PaddingDecoration.PaddingOrientation.HORIZONTAL
            addItemDecoration(
                PaddingDecoration(
                    adapterSpace,
                    adapterSpace,
                    paddingOrientation,
                    0,
                    2
                )
            )
            layoutManager = PeekingGridLayoutManager(requireContext(), 2, 0, false, 16)
            adapter = missionProgramListAdapter
        }

        // Configured with the same decoration and layout manager values as the not-joined list;
        // only the snap helper and adapter differ.
        binding.joinedProgramList.apply {
            joinedProgramSnapListener.attachToRecyclerViewWithFraction(this)
            val adapterSpace = 8
            val paddingOrientation = PaddingDecoration.PaddingOrientation.HORIZONTAL
            addItemDecoration(
                PaddingDecoration(
                    adapterSpace,
                    adapterSpace,
                    paddingOrientation,
                    0,
                    2
                )
            )
            layoutManager = PeekingGridLayoutManager(requireContext(), 2, 0, false, 16)
            adapter = joinedMissionProgramListAdapter
        }

        // Registers the ad observers with the other observers, before the view model is notified.
        initAdView()

        // Called only after every observer is registered, so the view model's first emissions find
        // them in place.
        viewModel.onViewCreated()

        // The destination is removed from the arguments once handled, so it is opened only the
        // first time the view is created. Every branch except Unspecified opens the
        // detail screen with the same slide-up transition as a list click.
        when (destination) {
            is MissionProgramDetailActivity.MissionProgramDetailDestination.ChatMessage ->
                MissionProgramDetailActivity.createIntent(requireContext(), destination).run {
                    startActivity(this)
                    requireActivity().overridePendingTransition(
                        R.anim.slide_up,
                        R.anim.stay
                    )
                }

            is MissionProgramDetailActivity.MissionProgramDetailDestination.ChatRoom ->
                MissionProgramDetailActivity.createIntent(requireContext(), destination).run {
                    startActivity(this)
                    requireActivity().overridePendingTransition(
                        R.anim.slide_up,
                        R.anim.stay
                    )
                }

            is MissionProgramDetailActivity.MissionProgramDetailDestination.ProgramDetail ->
                MissionProgramDetailActivity.createIntent(requireContext(), destination).run {
                    startActivity(this)
                    requireActivity().overridePendingTransition(
                        R.anim.slide_up,
                        R.anim.stay
                    )
                }

            is MissionProgramDetailActivity.MissionProgramDetailDestination.ProgramDetailWithId ->
                MissionProgramDetailActivity.createIntent(requireContext(), destination).run {
                    startActivity(this)
                    requireActivity().overridePendingTransition(
                        R.anim.slide_up,
                        R.anim.stay
                    )
                }

            MissionProgramDetailActivity.MissionProgramDetailDestination.Unspecified -> Unit
            else -> {}
        }
        // With null arguments there is nothing to remove, and destination was already Unspecified.
        arguments?.remove("extra_mission_detail_destination")
    }

    private fun initAdView() {
        // A null request is skipped, so the container is left as it was.
        viewModel.bannerAdRequest.observe(
            viewLifecycleOwner,
            Observer<BannerAdRequest?> { request ->
                request?.let { binding.adContainer.loadBanner(it) }
            }
        )
        // Any error emission hides the ad container; its value is not read.
        viewModel.bannerAdRequestError.observe(viewLifecycleOwner, Observer {
            binding.adContainer.hide()
        })
    }

    private fun refreshAdBanner() {
        // The current banner is reset first; the new request then arrives through the
        // bannerAdRequest observer, which loads it.
        binding.adContainer.resetBanner()
        viewModel.refreshBannerAd()
    }

    override fun onResume() {
        super.onResume()
        // The view model is told first, then the ad view resumes, and a banner fetch is requested
        // on every resume.
        viewModel.onResume()
        binding.adContainer.resume()
        viewModel.fetchBannerAd()
    }

    override fun onPause() {
        super.onPause()
        binding.adContainer.pause()
    }

    /**
     * Fragments toggled with show or hide get this call instead of pause and resume, so the view
     * model learns about visibility here.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        viewModel.onHiddenChanged(hidden)
    }

    override fun onDismissPopup() {
        // One of the two dismiss callbacks; onPopupDismissed below ends in the same view model
        // call.
        viewModel.onPupupDismissed()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The ad view is destroyed and both snap helpers detached because the views are gone while
        // the fragment and its helper fields remain for the next view.
        binding.adContainer.destroy()
        unJoinedProgramSnapListener.detachFromRecyclerView()
        joinedProgramSnapListener.detachFromRecyclerView()
    }

    /**
     * The same string serves as the fragment tag of the tutorial dialog.
     */
    override fun getTrackingName() = "mission_program_top"

    override fun onPopupDismissed() = viewModel.onPupupDismissed()

    companion object {
        // Without arguments, destination resolves to Unspecified and no detail screen opens.
        fun newInstance() = MissionProgramTopFragment()

        // Turns a deep link into a destination bundle; paths other than "/chat/room" and "/detail"
        // leave the bundle empty.
        fun newInstance(intentParameter: MainNavIntentParameter): Fragment {
            val bundle = Bundle()
            val fragment = MissionProgramTopFragment()
            try {
                // Any failure below is caught and logged, and since each putSerializable runs only
                // after its destination is fully built, the bundle then stays empty and the
                // fragment opens with the Unspecified destination. A toLong on a non-numeric
                // value ends up here.
                when (intentParameter.path.path.toString()) {
                    "/chat/room" -> {
                        // A room link reaches ChatRoom when "message_id" is absent or empty.
                        // Missing delivered_program_id or room_id default to 0.
                        if (intentParameter.queries["message_id"].isNullOrEmpty()) {
                            // For example, delivered_program_id=12 and room_id=3 with no
                            // message_id give ChatRoom(12, 3).
                            bundle.putSerializable(
                                "extra_mission_detail_destination",
                                MissionProgramDetailActivity.MissionProgramDetailDestination.ChatRoom(
                                    deliveredProgramId = intentParameter.queries["delivered_program_id"]?.toLong()
                                        ?: 0,
                                    roomId = intentParameter.queries["room_id"]?.toLong() ?: 0,
                                )
                            )
                        } else {
                            // With message_id=5 added to the example above, this gives
                            // ChatMessage(12, 3, 5).
                            bundle.putSerializable(
                                "extra_mission_detail_destination",
                                MissionProgramDetailActivity.MissionProgramDetailDestination.ChatMessage(
                                    deliveredProgramId = intentParameter.queries["delivered_program_id"]?.toLong()
                                        ?: 0,
                                    roomId = intentParameter.queries["room_id"]?.toLong() ?: 0,
                                    messageId = intentParameter.queries["message_id"]?.toLong() ?: 0,
                                )
                            )
                        }
                    }

                    "/detail" -> {
                        // This when has no else, so a "/detail" link with neither key stores
                        // nothing and opens no detail screen.
                        when {
                            // "unique_key" is checked first, so the delivered_program_id branch
                            // is reached only when unique_key is absent or empty.
                            !intentParameter.queries["unique_key"].isNullOrEmpty() -> {
                                // For example, unique_key=abc with delivered_program_id=12 gives
                                // ProgramDetail("abc"), and the id is not read.
                                bundle.putSerializable(
                                    "extra_mission_detail_destination",
                                    MissionProgramDetailActivity.MissionProgramDetailDestination.ProgramDetail(
                                        intentParameter.queries["unique_key"] ?: ""
                                    )
                                )
                            }

                            !intentParameter.queries["delivered_program_id"].isNullOrEmpty() -> {
                                // For example, delivered_program_id=12 gives
                                // ProgramDetailWithId(12), while delivered_program_id=x throws on
                                // toLong and ends in the catch below.
                                bundle.putSerializable(
                                    "extra_mission_detail_destination",
                                    MissionProgramDetailActivity.MissionProgramDetailDestination.ProgramDetailWithId(
                                        intentParameter.queries["delivered_program_id"]?.toLong()
                                            ?: 0L
                                    )
                                )
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // Only logged at error level; the fragment is still built and returned.
                Timber.e("Failed to parse intentParameter : $e")
            }
            // Set even when the bundle is empty, so destination finds arguments without the key
            // and resolves to Unspecified.
            fragment.arguments = bundle
            return fragment
        }
    }
}
