/*
 * Lets the user pick a calorie-consuming activity to add as a favorite, from a list grouped by
 * category. The view model's fetch fills favoriteCategoryItemList, and its Resource states switch
 * between the progress bar, the error layout with its reload button, and the adapter's list.
 * Tapping a category row toggles it open through the view model, and tapping an activity row calls
 * create with that activity's code. createStatus then drives the progress bar, and on success the
 * host is told through onFavoriteActivityCreated if it implements FragmentListener.
 */
package jp.co.lanvonor.fincapp.ui.mypage.calorieconsumingactivities.favorite

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.lanvonor.domain.common.legacy.Resource
import javax.inject.Inject
import jp.co.lanvonor.fincapp.databinding.FragmentFavoriteCalorieConsumingActivitiesSelectBinding
import jp.co.lanvonor.fincapp.ui.util.autoCleared
import jp.co.lanvonor.fincapp.utils.analytics.FincTrackedDaggerFragment
import jp.co.fincapp.R

class FavoriteCalorieConsumingActivitiesSelectFragment : FincTrackedDaggerFragment() {

    companion object {
        fun newInstance(): FavoriteCalorieConsumingActivitiesSelectFragment {
            return FavoriteCalorieConsumingActivitiesSelectFragment()
        }
    }

    /**
     * Implemented by the hosting context, which onAttach picks up; onFavoriteActivityCreated runs
     * once createStatus reports success.
     */
    interface FragmentListener {

        fun onFavoriteActivityCreated()
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Created on first access with the injected factory, so it must not be read before
     * viewModelFactory is set.
     */
    private val viewModel: FavoriteCalorieConsumingActivitiesSelectViewModel by viewModels { viewModelFactory }
    private var binding by autoCleared<FragmentFavoriteCalorieConsumingActivitiesSelectBinding>()
    /**
     * Stays null when the host context does not implement FragmentListener, so a successful create
     * then only hides the progress bar.
     */
    private var fragmentListener: FragmentListener? = null

    /**
     * Built lazily on first use in onViewCreated; category clicks toggle the open state by code,
     * and activity clicks start a create for that code.
     */
    private val adapter: FavoriteCalorieConsumingActivitiesSelectAdapter by lazy {
        FavoriteCalorieConsumingActivitiesSelectAdapter(
            object : CategoryViewHolder.CategoryListener {

                override fun click(item: FavoriteActivityItemCategoryViewData) {
                    viewModel.changeCategoryOpened(item.code)
                }
            },
            object : ActivityViewHolder.ActivityListener {

                override fun click(item: FavoriteActivityItemActivityViewData) {
                    viewModel.create(item.code)
                }
            }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentFavoriteCalorieConsumingActivitiesSelectBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? AppCompatActivity)?.supportActionBar
            ?.setTitle(getString(R.string.calorie_consuming_activities_list_title))

        binding.recycler.adapter = adapter

        binding.errorLayout.reloadButton.setOnClickListener {
            viewModel.fetch()
        }

        viewModel.favoriteCategoryItemList
            .observe(viewLifecycleOwner) {
                // InProgress hides the error layout while loading, and Failure shows it; only
                // Success hands the converted list to the adapter.
                when (it) {
                    is Resource.InProgress -> {
                        binding.errorLayout.root.visibility = GONE
                        binding.progressBar.root.visibility = VISIBLE
                    }
                    is Resource.Failure -> {
                        binding.errorLayout.root.visibility = VISIBLE
                        binding.progressBar.root.visibility = GONE
                    }
                    is Resource.Success -> {
                        binding.errorLayout.root.visibility = GONE
                        binding.progressBar.root.visibility = GONE
                        adapter.submitList(it.data.toItems())
                    }
                }
            }

        viewModel.createStatus
            .observe(viewLifecycleOwner
            ) {
                when (it) {
                    is Resource.InProgress -> {
                        binding.progressBar.root.visibility = VISIBLE
                    }
                    is Resource.Failure -> {
                        // A failed create hides the progress bar without showing the error layout,
                        // so the list stays on screen.
                        binding.progressBar.root.visibility = GONE
                    }
                    is Resource.Success -> {
                        binding.progressBar.root.visibility = GONE
                        fragmentListener?.onFavoriteActivityCreated()
                    }
                }
            }

        // Fetch runs after both observers are attached; the reload button repeats the same call.
        viewModel.fetch()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        fragmentListener = context as? FragmentListener
    }

    override fun getTrackingName() = "FAVORITE_CALORIE_CONSUMING_ACTIVITIES_SELECT"
}
