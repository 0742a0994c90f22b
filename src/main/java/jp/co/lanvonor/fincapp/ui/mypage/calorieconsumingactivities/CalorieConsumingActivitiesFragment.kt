/*
 * Shows the exercise tab: a date header with previous and next buttons, a horizontal carousel of
 * that day's exercise records with their calorie total, a favourites list, and native and overlay
 * banner ads. Each part is filled from its own LiveData in CalorieConsumingActivitiesViewModel,
 * and the view model refetches everything on every onResume. Tapping a record opens the edit
 * screen. The add buttons and the favourites open the submit screen for the view model's current
 * date, with the favourite's code when one was tapped. On a fresh view, a RequestParam in the
 * arguments may open the submit screen once. The banner views are resumed, paused and destroyed in
 * step with the fragment.
 */
package jp.co.lanvonor.fincapp.ui.mypage.calorieconsumingactivities

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanvonor.domain.ads.BannerAdRequest
import com.lanvonor.domain.common.legacy.Resource
import com.lanvonor.domain.lifelog.calorieconsumingactivity.FavoriteCalorieConsumingActivity
import com.lanvonor.domain.lifelog.calorieconsumingactivity.UserCalorieConsumingActivity
import java.io.Serializable
import java.time.LocalDate
import jp.co.lanvonor.fincapp.databinding.ViewErrorLayoutBinding
import jp.co.lanvonor.fincapp.databinding.ViewTabCalorieConsumingActivitiesBinding
import jp.co.lanvonor.fincapp.di.Injectable
import jp.co.lanvonor.fincapp.ui.common.AdBannerView
import jp.co.lanvonor.fincapp.ui.mypage.NativeAdListAdapter
import jp.co.lanvonor.fincapp.ui.mypage.calorieconsumingactivities.favorite.FavoriteCalorieConsumingActivitiesListActivity
import jp.co.lanvonor.fincapp.ui.util.autoCleared
import jp.co.lanvonor.fincapp.utils.analytics.FincTrackedFragment
import jp.co.fincapp.R
import javax.inject.Inject

/**
 * マイデータの運動タブ。選んだ日の運動記録とお気に入りを表示し、記録・編集の画面を開く。
 * [RequestParam] が List か Record のときは、最初の表示で記録画面を開く。
 */
class CalorieConsumingActivitiesFragment : FincTrackedFragment(), Injectable {

    /**
     * タブを開いたときに続けて開く画面。
     */
    sealed class RequestParam : Serializable {
        /**
         * Top opens nothing, List opens the submit screen for a date, and Record also passes an
         * exercise code to it.
         */
        object Top : RequestParam()
        data class List(val date: LocalDate) : RequestParam()
        data class Record(val date: LocalDate, val code: String) : RequestParam()
    }

    companion object {
        private const val KEY_REQUEST_PARAM = "request_param"

        /**
         * The parameter travels as a Serializable in the arguments bundle, which the fragment
         * keeps across recreation until openRequestedScreen removes it.
         */
        fun newInstance(param: RequestParam) = CalorieConsumingActivitiesFragment().apply {
            arguments = Bundle().apply { putSerializable(KEY_REQUEST_PARAM, param) }
        }
    }

    override fun getTrackingName() = "CALORIE_CONSUMING_ACTIVITIES"

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Built by the injected factory on first access, so viewModelFactory must be injected before
     * any view model call.
     */
    private val viewModel by viewModels<CalorieConsumingActivitiesViewModel> { viewModelFactory }

    private var binding by autoCleared<ViewTabCalorieConsumingActivitiesBinding>()

    /**
     * The overlay banners, kept apart from the binding, which is cleared before onDestroyView.
     */
    private var adViews = emptyList<AdBannerView>()

    /**
     * Lazy and owned by the fragment rather than the view, so one adapter and listener are reused
     * when the view is created again.
     */
    private val userActivitiesAdapter by lazy {
        UserCalorieConsumingActivitiesAdapter(object :
            UserCalorieConsumingActivitiesViewHolder.UserCalorieConsumingActivitiesListener {
            // The carousel's add cell opens the submit screen with no exercise preselected.
            override fun clickNewUserActivity() = openSubmit(null)

            override fun clickUserActivity(model: UserCalorieConsumingActivity) {
                startActivity(CalorieConsumingActivitiesEditActivity.createIntent(requireContext(), model.id))
            }
        })
    }

    private val favoriteAdapter by lazy {
        CalorieConsumingActivitiesFavoriteItemAdapter(object :
            CalorieConsumingActivitiesFavoriteItemViewHolder.ViewHolderListener {
            override fun onItemClick(item: FavoriteCalorieConsumingActivity) =
                openSubmit(item.calorieConsumingActivity.code)
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The local binding is stored in the auto-cleared property, and its root becomes the
        // fragment's view.
        val binding = ViewTabCalorieConsumingActivitiesBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Records scroll sideways as a carousel, while favourites stack vertically.
        binding.userActivitiesRecycler.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.userActivitiesRecycler.adapter = userActivitiesAdapter
        binding.favoriteItemsRecycler.layoutManager = LinearLayoutManager(context)
        binding.favoriteItemsRecycler.adapter = favoriteAdapter

        binding.swipeRefresh.setOnRefreshListener { viewModel.onRefresh() }
        binding.activitiesDateLeftButton.setOnClickListener { viewModel.onDateLeftButtonClicked() }
        binding.activitiesDateRightButton.setOnClickListener { viewModel.onDateRightButtonClicked() }
        binding.addButton.setOnClickListener { openSubmit(null) }
        binding.floatingSubmitButton.setOnClickListener { openSubmit(null) }
        binding.favoriteItemEditButton.setOnClickListener {
            startActivity(FavoriteCalorieConsumingActivitiesListActivity.createIntent(requireContext()))
        }
        binding.favoriteItemsErrorLayout.reloadButton.setOnClickListener { viewModel.requestFavoriteActivities() }
        // The user-activities error layout is bound from the view by id rather than through the
        // tab binding, and the observer below reuses this binding.
        val userActivitiesErrorLayout = ViewErrorLayoutBinding.bind(view.findViewById(R.id.user_activities_error_layout))
        userActivitiesErrorLayout.reloadButton.setOnClickListener { viewModel.requestUserActivities() }
        initAdViews()

        viewModel.requestDate.observe(viewLifecycleOwner) {
            // INVISIBLE rather than GONE keeps the right button's space, so the date text does not
            // shift when it hides.
            binding.activitiesDate.text = it.dateString
            // 未来の日付には進めない
            binding.activitiesDateRightButton.visibility = if (it.isToday()) View.INVISIBLE else View.VISIBLE
        }
        // The swipe spinner follows only the user-activity request. A failure shows its error
        // layout. Only a success updates the total, the empty state and the carousel, so
        // InProgress and Failure leave the last data shown.
        viewModel.userActivityListViewLiveData.observe(viewLifecycleOwner) { resource ->
            binding.swipeRefresh.isRefreshing = resource is Resource.InProgress
            userActivitiesErrorLayout.root.visibility = if (resource is Resource.Failure) View.VISIBLE else View.GONE
            if (resource is Resource.Success) {
                val data = resource.data
                binding.calorieConsumingValue.text = data.sumCalorie.toString()
                binding.userActivitiesEmpty.visibility = if (data.isEmpty) View.VISIBLE else View.GONE
                binding.userActivities.visibility = if (data.isEmpty) View.GONE else View.VISIBLE
                userActivitiesAdapter.submitList(data.carousels)
            }
        }
        // Favourites have their own error layout and reload button, independent of the records.
        viewModel.favoriteActivities.observe(viewLifecycleOwner) { resource ->
            binding.favoriteItemsErrorLayout.root.visibility =
                if (resource is Resource.Failure) View.VISIBLE else View.GONE
            if (resource is Resource.Success) {
                val data = resource.data
                binding.favoriteItemsCounts.text = data.countSummaryText
                // countSummaryTextColor is a color resource id that is resolved against the
                // current context.
                binding.favoriteItemsCounts.setTextColor(requireContext().getColor(data.countSummaryTextColor))
                // isVisible chooses between the favourites list and the empty message; exactly one
                // of them is shown.
                binding.favoriteItemsEmpty.visibility = if (data.isVisible) View.GONE else View.VISIBLE
                binding.favoriteItemsRecycler.visibility = if (data.isVisible) View.VISIBLE else View.GONE
                favoriteAdapter.submitList(data.favoriteActivities)
            }
        }

        // Only a fresh view, with no saved state, opens the requested screen, so a rotation does
        // not open it again.
        if (savedInstanceState == null) {
            openRequestedScreen()
        }
    }

    override fun onResume() {
        super.onResume()
        // The overlay banners resume with the fragment, and the fetch below runs on every return
        // to the tab.
        adViews.forEach { it.resume() }
        // 記録・編集の画面から戻ったときも最新にする
        viewModel.fetchAll()
    }

    override fun onPause() {
        super.onPause()
        adViews.forEach { it.pause() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Destroyed banners are dropped from the list, so no later pause or resume call reaches
        // them.
        adViews.forEach { it.destroy() }
        adViews = emptyList()
    }

    private fun initAdViews() {
        adViews = listOf(binding.overlayAdContainer, binding.overlayAdRectangleContainer)
        val nativeAdAdapter = NativeAdListAdapter()
        binding.adList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.adList.adapter = nativeAdAdapter
        // InProgress clears the ads before a reload. Success makes the list visible and appends
        // the ads, Failure hides the list, and a null value changes nothing.
        viewModel.nativeAdList.observe(viewLifecycleOwner) { resource ->
            when (resource) {
                is Resource.InProgress -> nativeAdAdapter.clearItems()
                is Resource.Success -> {
                    binding.adList.visibility = View.VISIBLE
                    nativeAdAdapter.addAllItem(resource.data)
                }
                is Resource.Failure -> binding.adList.visibility = View.GONE
                null -> Unit
            }
        }
        // Only a BannerAdRequest loads the banner; any other value is ignored.
        viewModel.overlayBannerAdRequest.observe(viewLifecycleOwner) {
            (it as? BannerAdRequest)?.let(binding.overlayAdContainer::loadBanner)
        }
        viewModel.overlayBannerAdRequestError.observe(viewLifecycleOwner) { binding.overlayAdContainer.hide() }
        viewModel.overlayBannerAdRectangleRequest.observe(viewLifecycleOwner) {
            (it as? BannerAdRequest)?.let(binding.overlayAdRectangleContainer::loadBanner)
        }
        viewModel.overlayBannerAdRectangleRequestError.observe(viewLifecycleOwner) {
            binding.overlayAdRectangleContainer.hide()
        }
    }

    /**
     * The parameter is consumed on the first show, so returning to the tab does not open it again.
     */
    private fun openRequestedScreen() {
        // Missing arguments, or a value that is not a RequestParam, return without opening
        // anything.
        val param = arguments?.getSerializable(KEY_REQUEST_PARAM) as? RequestParam ?: return
        arguments?.remove(KEY_REQUEST_PARAM)
        when (param) {
            is RequestParam.List -> startActivity(
                CalorieConsumingActivitiesSubmitActivity.createIntent(requireContext(), param.date)
            )
            is RequestParam.Record -> startActivity(
                CalorieConsumingActivitiesSubmitActivity.createIntent(requireContext(), param.date, param.code)
            )
            RequestParam.Top -> Unit
        }
    }

    /**
     * Opens the submit screen for viewModel.currentRequestDate; a null code means no exercise is
     * preselected.
     */
    private fun openSubmit(activityCode: String?) {
        startActivity(
            CalorieConsumingActivitiesSubmitActivity.createIntent(
                requireContext(),
                viewModel.currentRequestDate.value,
                activityCode
            )
        )
    }
}
