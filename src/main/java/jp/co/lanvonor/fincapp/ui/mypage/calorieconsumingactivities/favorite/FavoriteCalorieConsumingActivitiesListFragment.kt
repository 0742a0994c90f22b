/*
 * Shows the user's favorite calorie-consuming activities as a reorderable list. A view model
 * supplies the data and handles deletions and bulk saves, and this fragment reflects each of its
 * three result streams in the views. Deleting asks for confirmation first, then removes the item
 * from the adapter's current list once the deletion succeeds. An options-menu item toggles edit
 * mode: the first tap enables editing, the second sends the reordered list to the view model, and
 * the mode ends only after that save succeeds. The add button is disabled while the favorites are
 * at their limit.
 */
package jp.co.lanvonor.fincapp.ui.mypage.calorieconsumingactivities.favorite

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import com.lanvonor.domain.common.legacy.Resource
import com.lanvonor.domain.lifelog.calorieconsumingactivity.FavoriteCalorieConsumingActivity
import javax.inject.Inject
import jp.co.lanvonor.fincapp.databinding.FragmentFavoriteCalorieConsumingActivitiesListBinding
import jp.co.lanvonor.fincapp.ui.util.autoCleared
import jp.co.lanvonor.fincapp.utils.analytics.FincTrackedDaggerFragment
import jp.co.fincapp.R

class FavoriteCalorieConsumingActivitiesListFragment : FincTrackedDaggerFragment() {

    companion object {
        fun newInstance() = FavoriteCalorieConsumingActivitiesListFragment()
    }

    /**
     * Implemented by the host activity, which handles navigation to the screen for adding a
     * favorite.
     */
    interface FragmentListener {
        fun onFavoriteListAddButtonClicked()
    }

    /**
     * Set in onAttach. It stays null when the host does not implement FragmentListener, and then
     * the add button does nothing.
     */
    private var listener: FragmentListener? = null

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel by viewModels<FavoriteCalorieConsumingActivitiesListViewModel> { viewModelFactory }

    private var binding by autoCleared<FragmentFavoriteCalorieConsumingActivitiesListBinding>()

    /**
     * This lazy and itemTouchHelper refer to each other. That still works because the adapter's
     * listener reads itemTouchHelper only inside onStartDrag, which runs after the adapter is
     * built.
     */
    private val favoriteActivitiesListAdapter by lazy {
        FavoriteCalorieConsumingActivitiesListAdapter(
            object : FavoriteCalorieConsumingActivitiesListViewHolder.FavoriteActivityListener {
                // The item is only deleted if the user confirms in the dialog; cancelling does
                // nothing.
                override fun onDestroyButtonClick(item: FavoriteCalorieConsumingActivity) {
                    AlertDialog.Builder(requireContext())
                        .setMessage(R.string.calorie_consuming_activities_favorite_delete_confirmation)
                        .setPositiveButton(R.string.calorie_consuming_activities_dialog_ok) { _, _ ->
                            viewModel.onItemDestroyButtonClicked(item)
                        }
                        .setNegativeButton(R.string.calorie_consuming_activities_dialog_cancel, null)
                        .create()
                        .show()
                }

                // Dragging is started on demand from the view holder instead of by long-press.
                override fun onStartDrag(viewHolder: FavoriteCalorieConsumingActivitiesListViewHolder) {
                    itemTouchHelper.startDrag(viewHolder)
                }
            }
        )
    }

    private val itemTouchHelper: ItemTouchHelper by lazy { ItemTouchHelper(favoriteActivitiesListAdapter.dragHelper) }

    /**
     * Captured in onPrepareOptionsMenu, so the bulk-update observer can reset its title; it is
     * null until the menu has been prepared.
     */
    private var menuItemEdit: MenuItem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed so that onCreateOptionsMenu and onOptionsItemSelected are called for this
        // fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentFavoriteCalorieConsumingActivitiesListBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as? AppCompatActivity)?.supportActionBar?.title = getString(R.string.calorie_consuming_activities_favorite_list_title)

        // Shows "-" in place of the maximum until the first successful fetch replaces it.
        binding.noticeText.text =
            getString(R.string.calorie_consuming_activities_favorite_list_notice, "-")
        binding.favoriteItemsRecycler.also {
            // The helper must be attached before drag callbacks from the adapter can do anything.
            itemTouchHelper.attachToRecyclerView(binding.favoriteItemsRecycler)
            it.adapter = favoriteActivitiesListAdapter
        }
        // Lets the user retry after a failed fetch.
        binding.errorLayout.reloadButton.setOnClickListener {
            viewModel.fetch()
        }

        // The error layout and the progress bar are shown alternately; only on success are the
        // list, the notice and the add button updated.
        viewModel.favoriteActivities.observe(viewLifecycleOwner) { status ->
            when (status) {
                is Resource.InProgress -> {
                    binding.errorLayout.root.visibility = View.GONE
                    binding.progressBar.root.visibility = View.VISIBLE
                }
                is Resource.Failure -> {
                    binding.errorLayout.root.visibility = View.VISIBLE
                    binding.progressBar.root.visibility = View.GONE
                }
                is Resource.Success -> {
                    binding.errorLayout.root.visibility = View.GONE
                    binding.progressBar.root.visibility = View.GONE
                    favoriteActivitiesListAdapter.submitList(status.data.favoriteActivities)
                    binding.noticeText.text = getString(
                        R.string.calorie_consuming_activities_favorite_list_notice,
                        status.data.calorieConsumingActivitiesMaximum.toString()
                    )
                    binding.addButton.apply {
                        // At the limit, the click listener and the ripple are removed and the text
                        // turns gray, so the button looks and acts disabled. Below the limit, all
                        // three are restored.
                        if (status.data.isReachedLimit) {
                            setOnClickListener(null)
                            foreground = null
                            setTextColor(
                                requireContext().getColor(R.color.calorie_consuming_activities_sub_item_gray)
                            )
                        } else {
                            setOnClickListener {
                                listener?.onFavoriteListAddButtonClicked()
                            }
                            foreground = getSelectableItemBackground()
                            setTextColor(
                                requireContext().getColor(R.color.calorie_consuming_activities_text_pink)
                            )
                        }

                    }
                }
            }
        }

        // The success data is the code of the deleted activity. For example, if it is the code of
        // the second of three items, the list is resubmitted with the other two and the screen is
        // not fetched again.
        viewModel.destroyStatus.observe(viewLifecycleOwner) { status ->
            when (status) {
                is Resource.InProgress -> {
                    binding.progressBar.root.visibility = View.VISIBLE
                }
                is Resource.Failure -> {
                    binding.progressBar.root.visibility = View.GONE
                }
                is Resource.Success -> {
                    binding.progressBar.root.visibility = View.GONE
                    favoriteActivitiesListAdapter.submitList(
                        favoriteActivitiesListAdapter.getCurrentList().filterNot {
                            it.activity.code == status.data
                        }
                    )
                }
            }
        }

        // Only a successful save leaves edit mode and restores the menu title; after a failure the
        // list stays editable so the user can try again.
        viewModel.bulkUpdateResult.observe(viewLifecycleOwner) { status ->
            when (status) {
                is Resource.InProgress -> {
                    binding.progressBar.root.visibility = View.VISIBLE
                }
                is Resource.Failure -> {
                    binding.progressBar.root.visibility = View.GONE
                }
                is Resource.Success -> {
                    binding.progressBar.root.visibility = View.GONE
                    menuItemEdit?.title = getString(R.string.calorie_consuming_activities_favorite_list_edit_menu)
                    favoriteActivitiesListAdapter.editEnabled = false
                }
            }
        }

        // Fetches each time the view is created, so a recreated view is filled again.
        viewModel.fetch()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as? FragmentListener
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Inflates the edit item only when the menu has no visible items yet, so items are not
        // added twice when the menu is rebuilt.
        if (!menu.hasVisibleItems()) {
            inflater.inflate(R.menu.menu_favorite_calorie_consuming_activities_list_edit, menu)
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        menuItemEdit = menu.findItem(R.id.edit_favorite_list)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.edit_favorite_list -> {
                // The second tap submits the current, possibly reordered, list. editEnabled stays
                // true here until the bulkUpdateResult observer sees success.
                if (favoriteActivitiesListAdapter.editEnabled) {
                    viewModel.listEditCompleted(favoriteActivitiesListAdapter.getCurrentList())
                } else {
                    // The first tap switches the title to the "complete" label and enables
                    // dragging in the adapter.
                    item.title = getString(R.string.calorie_consuming_activities_favorite_list_edit_complete_menu)
                    favoriteActivitiesListAdapter.editEnabled = true
                }
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    /**
     * Reads the theme's selectableItemBackground drawable, which is used as the ripple foreground
     * for the enabled add button.
     */
    private fun getSelectableItemBackground(): Drawable? {
        val typedArray = requireContext().obtainStyledAttributes(
            intArrayOf(com.appsflyer.R.attr.selectableItemBackground)
        )
        val drawableFromTheme = typedArray.getDrawable(0)
        // The drawable is read before recycling, because the TypedArray must not be used after
        // recycle.
        typedArray.recycle()

        return drawableFromTheme
    }

    /**
     * A fixed name that identifies this screen to FincTrackedDaggerFragment.
     */
    override fun getTrackingName() = "FAVORITE_CALORIE_CONSUMING_ACTIVITIES_LIST"
}
