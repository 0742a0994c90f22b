/*
 * Shows the mission statuses for the MissionListOpenParam stored in its arguments, in a
 * RecyclerView inside a swipe-to-refresh layout. onViewCreated wires up the views, observes
 * viewModel.missionStatuses and then calls showMissionStatuses. Each Resource that arrives
 * controls the refresh spinner, the not-found message and the adapter contents, and pulling down
 * calls refresh on the view model. Tapping a grouper mission that has an assignment opens
 * MissionStatusActivity. The fragment must be built through newInstance so that the argument
 * exists.
 */
package jp.co.lanvonor.fincapp.ui.mission.missionstatuslist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.lanvonor.domain.common.RepositoryException
import com.lanvonor.domain.common.legacy.Resource
import com.lanvonor.domain.mission.GrouperGroupMissionAssignmentId
import com.lanvonor.domain.mission.MissionType
import jp.co.lanvonor.fincapp.ui.common.SpaceItemDecoration
import jp.co.lanvonor.fincapp.ui.mission.missionstatus.MissionListOpenParam
import jp.co.lanvonor.fincapp.ui.mission.missionstatus.MissionOpenParam
import jp.co.lanvonor.fincapp.ui.mission.missionstatus.MissionStatusActivity
import jp.co.lanvonor.fincapp.utils.DisplayUtils
import jp.co.lanvonor.fincapp.utils.observeNonNull
import jp.co.lanvonor.fincapp.utils.setVisible
import jp.co.fincapp.R

class MissionStatusListFragment : Fragment(), SwipeRefreshLayout.OnRefreshListener {

    /**
     * Built on first access in onViewCreated. A missing argument or one of the wrong type fails
     * the cast, and a fragment with no activity throws.
     */
    private val viewModel: MissionStatusListViewModel by lazy {
        val missionListOpenParam = arguments?.getSerializable(ARG_MISSION_LIST_OPEN_PARAM) as MissionListOpenParam
        val activity = activity ?: throw NullPointerException("activity must not be null.")
        ViewModelProvider(
            this,
            MissionStatusListViewModel.Factory(missionListOpenParam, activity)
        ).get(MissionStatusListViewModel::class.java)
    }
    /**
     * The adapter is created with the fragment and outlives its view; only the click lambda needs
     * a context, and it reads it at tap time.
     */
    private val adapter: MissionStatusListAdapter = MissionStatusListAdapter { missionStatus ->
        val context = context ?: return@MissionStatusListAdapter
        // Only GROUPER missions that have an assignment id navigate; taps on any other item do
        // nothing.
        if (missionStatus.mission.missionType == MissionType.GROUPER) {
            missionStatus.missionAssignment?.id?.let {
                startActivity(
                    MissionStatusActivity.createIntent(
                        context,
                        MissionOpenParam.GrouperGroupMission(
                            GrouperGroupMissionAssignmentId(it)
                        )
                    )
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_mission_status_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val notFoundErrorView: TextView = view.findViewById(R.id.not_found_error)
        // This id is taken from the data module's R class, not the app's.
        val recyclerView: RecyclerView = view.findViewById(com.lanvonor.data.R.id.recycler_view)
        val swipeRefreshLayout: SwipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout)
        val toolbar: Toolbar = view.findViewById(R.id.toolbar)
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_24dp_gray)
        // The back arrow finishes the whole host activity instead of popping the fragment.
        toolbar.setNavigationOnClickListener { activity?.finish() }
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.addItemDecoration(
            SpaceItemDecoration(12, true)
        )
        // The pull distance is a third of the display height; for example, a display 2400 px tall
        // needs an 800 px pull before a refresh starts.
        val offset = swipeRefreshLayout.context?.let {
            DisplayUtils.getDisplayMetrics(it).heightPixels / 3
        } ?: 0
        swipeRefreshLayout.setOnRefreshListener(this)
        swipeRefreshLayout.setDistanceToTriggerSync(offset)
        swipeRefreshLayout.setColorSchemeResources(
            R.color.timeline_green,
            R.color.timeline_red,
            R.color.timeline_blue,
            R.color.timeline_yellow
        )
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so a
        // recreated view does not get a duplicate observer.
        viewModel.missionStatuses.observeNonNull(viewLifecycleOwner) { resource ->
            notFoundErrorView.setVisible(
                resource is Resource.Failure && resource.error is RepositoryException.DataNotFoundException
            )
            swipeRefreshLayout.setRefreshing(
                resource is Resource.InProgress
            )
            // Only a Success replaces the rows; InProgress and Failure keep whatever was shown
            // before.
            if (resource is Resource.Success) {
                adapter.setItems(resource.data.pagingResult.data)
            }
        }
        // Runs every time the view is created, including when the fragment comes back from the
        // back stack.
        viewModel.showMissionStatuses()
    }

    override fun onRefresh() {
        viewModel.refresh()
    }

    companion object {
        /**
         * The param is stored as a Serializable, and the view model reads it back with the same
         * key.
         */
        fun newInstance(missionListOpenParam: MissionListOpenParam): MissionStatusListFragment {
            val fragment = MissionStatusListFragment()
            val args = Bundle()
            args.putSerializable(ARG_MISSION_LIST_OPEN_PARAM, missionListOpenParam)
            fragment.arguments = args
            return fragment
        }
    }
}

/**
 * Key shared by newInstance, which writes the argument, and the view model initializer, which
 * reads it.
 */
private const val ARG_MISSION_LIST_OPEN_PARAM = "arg_mission_list_open_param"
