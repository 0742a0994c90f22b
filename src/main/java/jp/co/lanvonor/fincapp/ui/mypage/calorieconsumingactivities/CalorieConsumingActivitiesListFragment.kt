/*
 * Shows the calorie-consuming activity categories as an expandable list and hands picked
 * activities to the host. The view model's categoryItemList drives the screen: InProgress shows
 * the spinner, Failure shows the error layout, and Success hides both and submits the flattened
 * items to the adapter. A fetch is requested each time the view is created and again from the
 * reload button. Category taps go back to the view model to toggle expansion. Activity taps go to
 * the host context when it implements ListItemListener.
 */
package jp.co.lanvonor.fincapp.ui.mypage.calorieconsumingactivities

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.lanvonor.domain.common.legacy.Resource
import jp.co.lanvonor.fincapp.databinding.FragmentCalorieConsumingActivitiesListBinding
import jp.co.lanvonor.fincapp.di.Injectable
import jp.co.lanvonor.fincapp.ui.util.autoCleared
import jp.co.lanvonor.fincapp.utils.analytics.FincTrackedFragment
import jp.co.fincapp.R
import javax.inject.Inject

class CalorieConsumingActivitiesListFragment : FincTrackedFragment(), Injectable {
    companion object {
        fun newInstance() = CalorieConsumingActivitiesListFragment()
    }

    override fun getTrackingName(): String = "CALORIE_CONSUMING_ACTIVITIES_LIST"

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * viewModelFactory must already be injected when this is first read, which happens in
     * onViewCreated.
     */
    private val viewModel by viewModels<CalorieConsumingActivitiesListViewModel> { viewModelFactory }

    private var binding by autoCleared<FragmentCalorieConsumingActivitiesListBinding>()
    /**
     * The adapter is lazy, so it is built once per fragment instance and kept across view
     * recreation, while the binding is cleared with each view.
     */
    private val adapter by lazy {
        CalorieConsumingActivitiesListAdapter(object : CategoryViewHolder.CategoryListener {
            override fun click(item: ActivityItemCategoryViewData) {
                viewModel.changeCategoryOpened(item.code)
            }
        }, object : ActivityViewHolder.ActivityListener {
            override fun click(item: ActivityItemActivityViewData) {
                listItemListener?.onListItemClicked(item)
            }
        })
    }

    /**
     * This is null when the host context does not implement ListItemListener, and activity taps
     * are then ignored.
     */
    private var listItemListener: ListItemListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val binding =
            FragmentCalorieConsumingActivitiesListBinding.inflate(inflater, container, false)
        // The binding is stored in the autoCleared property so it is released with the view.
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val actionBar = (activity as? AppCompatActivity)?.supportActionBar
        actionBar?.title = getString(R.string.calorie_consuming_activities_list_title)

        binding.recycler.adapter = adapter

        binding.errorLayout.reloadButton.setOnClickListener {
            viewModel.requestActivityList()
        }

        // The observer is tied to viewLifecycleOwner, so it stops when the view is destroyed. Each
        // state leaves at most one of the error and progress layouts visible.
        viewModel.categoryItemList.observe(viewLifecycleOwner) {
            when (it) {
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

                    // A Failure keeps whatever list was submitted before, because only Success
                    // changes the adapter.
                    adapter.submitList(it.data.toItems())
                }
            }
        }

        // The fetch runs on every view creation, for example after the fragment returns from the
        // back stack.
        viewModel.requestActivityList()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listItemListener = context as? ListItemListener
    }

    interface ListItemListener {
        fun onListItemClicked(item: ActivityItemActivityViewData)
    }
}
