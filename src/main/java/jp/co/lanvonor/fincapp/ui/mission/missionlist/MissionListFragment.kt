/*
 * Shows one mission list, whose type comes from a serialized "type" argument, in a
 * swipe-to-refresh RecyclerView backed by a view model scoped to this fragment. onAttach hands the
 * injected use case to the view model. onViewCreated wires the views and observes the list, status
 * and popup streams. onResume starts the popup and list loads. Reward popups come one at a time:
 * each dismissal asks the view model for the next, and tapping a mission opens its detail sheet.
 */
package jp.co.lanvonor.fincapp.ui.mission.missionlist

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.lanvonor.domain.mission.MissionCompleteFlagUseCase
import javax.inject.Inject
import jp.co.lanvonor.fincapp.domain.model.missions.Mission
import jp.co.lanvonor.fincapp.domain.model.missions.UserMission
import jp.co.lanvonor.fincapp.ui.mission.missiondetailedsheet.MissionDetailedSheetActivity
import jp.co.lanvonor.fincapp.ui.mission.missionpopup.MissionPopupDialogFragment
import jp.co.lanvonor.fincapp.utils.DisplayUtils
import jp.co.lanvonor.fincapp.utils.analytics.FincTrackedDaggerFragment
import jp.co.lanvonor.fincapp.utils.setVisible
import jp.co.fincapp.R

@StabilityInferred(parameters = 0)
class MissionListFragment : FincTrackedDaggerFragment(), SwipeRefreshLayout.OnRefreshListener,
    MissionPopupDialogFragment.OnClickListener {

    @Inject
    lateinit var missionCompleteUseCase: MissionCompleteFlagUseCase

    private val TRACKING_NAME = "mission_list"
    /**
     * The cast throws if the argument is missing or of another type, so instances must be built
     * through newInstance.
     */
    private val type: MissionListType by lazy { arguments?.getSerializable("type") as MissionListType }

    private val adapter: MissionListAdapter by lazy {
        // UserMission rows open the detail sheet by id and need a context, while Mission entries
        // open it by signature without one.
        MissionListAdapter(object : MissionListAdapter.OnEventListener {
            override fun onItemClicked(item: UserMission) {
                context?.let {
                    startActivity(MissionDetailedSheetActivity.createIntent(it, item.id))
                }
            }
            override fun onMissionClicked(item: Mission) {
                startActivity(MissionDetailedSheetActivity.createIntent(item.signature))
            }
        })
    }

    companion object {
        fun newInstance(type: MissionListType): MissionListFragment {
            return MissionListFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("type", type)
                }
            }
        }
    }

    /**
     * Looked up on every access and null while no view exists, so each use goes through ?. and
     * does nothing then.
     */
    private val emptyMessage
        get() = view?.findViewById<TextView>(R.id.empty_message)

    private val refreshLayout
        get() = view?.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)

    private val viewModel: MissionListSheetViewModel by lazy {
        // First touched in onAttach after super.onAttach, so the host activity is already set; the
        // factory gets the list type, and ViewModelProvider keeps the same instance across
        // configuration changes.
        val hostActivity = activity ?: throw NullPointerException("activity must not be null.")
        ViewModelProvider(this, MissionListSheetViewModel.Factory(hostActivity.application, type)).get(MissionListSheetViewModel::class.java)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The use case is not given to the factory, so it is passed here, before any load started
        // in onResume.
        viewModel.setMissionCompleteUseCase(missionCompleteUseCase)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.layout_mission_list_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpBindings()
        setHasOptionsMenu(true)
        // The overlay is shown for CLOSE, hidden for ACTIVE and left as inflated for any other
        // type.
        view.findViewById<View>(R.id.masked_for_closed_missions)?.apply {
            when (type) {
                MissionListType.ACTIVE -> this.setVisible(false)
                MissionListType.CLOSE -> this.setVisible(true)
                else -> {}
            }
        }
    }

    private fun bindMissionList(list: List<MissionListItemType>) {
        // Emptiness drives the message here, but the status observer hides it again whenever
        // status is not SUCCESS.
        emptyMessage?.apply { this.setVisible(list.isEmpty()) }
        adapter.addAllItem(list)
    }

    private fun getDistanceToTrigger(): Int {
        val context = context ?: return 0
        val maxDistance = DisplayUtils.getDisplayMetrics(context).heightPixels
        // A display 1920 pixels tall gives a 640-pixel pull distance; without a context it returns
        // 0.
        return maxDistance / 3
    }

    private fun setUpBindings() {
        val reloadButton = view?.findViewById<Button>(R.id.reload_button)
        val recyclerView = view?.findViewById<RecyclerView>(com.lanvonor.data.R.id.recycler_view)
        val errorLayout = view?.findViewById<LinearLayout>(R.id.error_layout)

        refreshLayout?.apply {
            setOnRefreshListener(this@MissionListFragment)

            setDistanceToTriggerSync(getDistanceToTrigger())
            setColorSchemeResources(
                R.color.timeline_green,
                R.color.timeline_red,
                R.color.timeline_blue,
                R.color.timeline_yellow
            )
        }

        recyclerView?.adapter = adapter
        reloadButton?.setOnClickListener { onRefresh() }

        // Observers are tied to the view lifecycle, so they are dropped with the view and re-added
        // on the next onViewCreated; null lists are ignored.
        viewModel
            .missionList
            .observe(viewLifecycleOwner) {
                it?.let { items ->
                    bindMissionList(items.itemList)
                }
            }
        // Each view checks its own status: SUCCESS shows the list, LOADING the spinner and ERROR
        // the error layout, so any other status hides all three.
        viewModel
            .status
            .observe(viewLifecycleOwner) { status ->
                recyclerView?.apply { this.setVisible(status == MissionListSheetViewModel.Status.SUCCESS) }
                refreshLayout?.isRefreshing = status == MissionListSheetViewModel.Status.LOADING
                errorLayout?.apply { this.setVisible(status == MissionListSheetViewModel.Status.ERROR) }
                if (status != MissionListSheetViewModel.Status.SUCCESS) {
                    emptyMessage?.apply { this.setVisible(false) }
                }
            }
        viewModel
            .unreadMissionDialog
            .observe(viewLifecycleOwner) {
                // A popup opens only when the mission has at least one reward; the pair's first
                // value sets the dialog type, and this fragment is the target so the dialog can
                // call onDismissPopup.
                if (it != null && it.second.rewards.isNotEmpty()) {
                    MissionPopupDialogFragment
                        .newInstance(
                            mission = it.second,
                            type = it.first.missionDialogType,
                            targetFragment = this,
                        )
                        .show(requireFragmentManager(), null)
                }
            }
        // Called after the observers are registered.
        viewModel.subscribePopupNotifications()
    }

    override fun onResume() {
        super.onResume()

        // Both loads run on every resume, so coming back from the detail sheet reloads the list
        // and pending popups.
        viewModel.loadUnreadMissionPopups()
        viewModel.loadMissionListData()
    }

    override fun getTrackingName() = TRACKING_NAME
    /**
     * Both the swipe gesture and the reload button come through here.
     */
    override fun onRefresh() = viewModel.loadMissionListData()
    override fun onDestroy() {
        refreshLayout?.apply {
            setOnRefreshListener(null)
        }
        super.onDestroy()
    }
    /**
     * Dismissing one popup asks the view model for the next, so popups appear one after another.
     */
    override fun onDismissPopup() = viewModel.nextPopupNotification()

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Only ACTIVE lists get the menu; other types clear it, which also removes items added by
        // the host.
        when (type) {
            MissionListType.ACTIVE -> inflater.inflate(R.menu.menu_mission_list, menu)
            else -> menu.clear()
        }
    }
}
