/*
 * Shows a user's groups in a ranking list with two sections: marked groups under a title row and
 * unmarked groups under a footer row. The presenter fetches the data and drives the view through
 * the RankingListView callbacks. The options menu switches between edit and save. Saving asks the
 * presenter to store the new marked and unmarked order. A chain of lazy properties wires things
 * together: the adapter forwards clicks to the presenter and drag starts to the touch helper. That
 * touch helper uses a DragHelper built around the same adapter.
 */
package jp.co.lanvonor.fincapp.group.ranking.ui.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.annotation.VisibleForTesting
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import com.lanvonor.data.R as DataR

import jp.co.fincapp.R
import jp.co.lanvonor.fincapp.group.ranking.presenter.RankingListPresenter
import jp.co.lanvonor.fincapp.group.ranking.presenter.RankingListPresenterImpl
import jp.co.lanvonor.fincapp.group.ranking.ui.list.adapter.CompositeRankingListAdapter
import jp.co.lanvonor.fincapp.domain.model.ranking.RankingListModel
import jp.co.lanvonor.fincapp.group.ranking.ui.list.adapter.DragHelper
import jp.co.lanvonor.fincapp.group.ranking.ui.list.adapter.RankingListAdapter
import jp.co.lanvonor.fincapp.ui.socialgroup.groupcreation.CreateGroupActivity
import jp.co.lanvonor.fincapp.utils.findView
import jp.co.lanvonor.fincapp.utils.setVisible

class RankingListFragment : Fragment(), RankingListView {

    /**
     * Sets which menu item shows: edit when false, save when true. Only an edit tap sets it to
     * true, and only a successful save sets it back to false.
     */
    private var isInEditMode = false

    private val adapter: CompositeRankingListAdapter by lazy {
        // The lambdas use presenter and touchHelper only when they are invoked. Building the
        // adapter therefore does not force those lazy values, and the adapter, dragHelper and
        // touchHelper chain does not loop during setup.
        CompositeRankingListAdapter(
            onClickListener = { presenter.onItemClick(it) },
            onStartDrag = { touchHelper.startDrag(it) }
        )
    }

    @VisibleForTesting
    val presenter: RankingListPresenter by lazy { RankingListPresenterImpl(this) }

    private val dragHelper: DragHelper by lazy { DragHelper(adapter) }

    @VisibleForTesting
    val touchHelper: ItemTouchHelper by lazy { ItemTouchHelper(dragHelper) }

    /**
     * This getter and the ones below look the view up again on every access and may return null.
     * That is why every caller uses ?.
     */
    private val recyclerView: RecyclerView? get() = findView(DataR.id.recycler_view) as? RecyclerView

    private val progress: View? get() = findView(DataR.id.progress)

    private val noGroupsEmptyState: NoGroupsEmptyStateView? get() = findView(R.id.no_groups_empty_state) as? NoGroupsEmptyStateView

    private val errorLayout: View? get() = findView(R.id.error_layout)

    private val reloadButton: View? get() = findView(R.id.reload_button)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_my_page_ranking_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        recyclerView?.adapter = adapter
        touchHelper.attachToRecyclerView(recyclerView)
        // Dragging starts switched off, even though the touch helper is already attached.
        dragHelper.setEnableDrag(false)

        reloadButton?.setOnClickListener { presenter.onReloadButtonClick(it.context) }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.group_ranking, menu)
        menu.findItem(R.id.edit)?.setVisible(!isInEditMode)
        menu.findItem(R.id.save)?.setVisible(isInEditMode)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.edit -> {
                adapter.setEditEnabled(true)
                isInEditMode = true
            }
            R.id.save -> {
                // If updateOrder returns false, the fragment stays in edit mode and the save item
                // stays visible, so the user can change the order and try again.
                val success = presenter.updateOrder(
                    adapter.markedItems(),
                    adapter.unmarkedItems()
                )
                if (success) {
                    adapter.setEditEnabled(false)
                    isInEditMode = false
                }
            }
        }
        // rebuild the menu so the edit/save items follow the current mode
        ActivityCompat.invalidateOptionsMenu(activity)
        // Runs after either branch, and also for items that are not handled here.
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        presenter.resume()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.unbind()
    }

    override fun showMyPageGroups(groups: List<RankingListModel>) {
        noGroupsEmptyState?.setVisible(false)
        // The options menu is turned on only when group data arrives. Empty or error states never
        // reach this call.
        setHasOptionsMenu(true)
        // The title row is added before the groups, so it sits at the top of the marked section.
        adapter.addMarkedItem(mutableListOf(RankingListAdapter.TitleModel(getString(R.string.group_ranking_my_page_title))))
        adapter.addMarkedItem(groups.toMutableList())
    }

    override fun showNonMyPageGroups(groups: List<RankingListModel>) {
        setHasOptionsMenu(true)
        // The footer text includes the presenter's limit. For example, a maxMarkedItemCount of 5
        // is formatted into the string as "5".
        adapter.addUnmarkedItem(
            mutableListOf(
                RankingListAdapter.TitleModel(
                    getString(
                        R.string.group_ranking_my_page_footer,
                        presenter.maxMarkedItemCount.toString()
                    )
                )
            )
        )
        adapter.addUnmarkedItem(groups.toMutableList())
    }

    override fun clear() {
        adapter.removeAll()
    }

    override fun showProgress(visible: Boolean) {
        progress?.setVisible(visible)
    }

    override fun setErrorLayoutVisibility(visible: Boolean) {
        errorLayout?.setVisible(visible)
    }

    override fun showNoGroupsEmptyState() {
        noGroupsEmptyState?.setVisible(true)
        noGroupsEmptyState?.setOnMoreInfoListener {
            // If the fragment is no longer attached to an activity, the tap is ignored.
            val context = activity ?: return@setOnMoreInfoListener
            CreateGroupActivity.launchCreateGroup(context, redirectTo = CreateGroupActivity.Redirection.RANKING)
        }
    }

    /**
     * Uses the same maxMarkedItemCount limit that the footer row shows, so the message and the
     * footer stay consistent.
     */
    override fun showMarkedItemsCountError() {
        Toast.makeText(
            context,
            getString(
                R.string.group_ranking_max_items_count_error,
                presenter.maxMarkedItemCount.toString()
            ),
            Toast.LENGTH_SHORT
        ).show()
    }
}
