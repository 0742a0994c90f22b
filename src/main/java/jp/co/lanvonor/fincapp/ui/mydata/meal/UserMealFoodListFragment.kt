/*
 * Shows a food picker for a meal entry: the toolbar search field feeds text into the
 * activity-scoped PostUserMealViewModel, and the RecyclerView follows its foodList LiveData. Each
 * emission is a Triple of list type, recorded foods and search results, and the type decides which
 * adapter is installed. Injection in onCreate must run before viewModel is first read, because the
 * lazy property needs viewModelFactory. When the view is created again, the last searched word is
 * put back into the field so the earlier list comes back.
 */
package jp.co.lanvonor.fincapp.ui.mydata.meal

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanvonor.domain.common.legacy.Resource
import com.lanvonor.domain.meal.Food
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import jp.co.lanvonor.fincapp.ui.common.BottomSheetChooser
import jp.co.lanvonor.fincapp.ui.common.RecyclerViewEndlessScrollListener
import jp.co.lanvonor.fincapp.ui.mydata.meal.PostUserMealViewModel.FoodListType
import jp.co.lanvonor.fincapp.ui.mypage.meal.FoodContentViewHolder
import jp.co.lanvonor.fincapp.ui.mypage.meal.FoodEmptyViewHolder
import jp.co.lanvonor.fincapp.ui.mypage.meal.UserRecordedFoodAdapter
import jp.co.lanvonor.fincapp.utils.analytics.FincTrackedFragment
import jp.co.fincapp.R

class UserMealFoodListFragment : FincTrackedFragment() {
    override fun getTrackingName() = ""

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Held in a field so the listener attached after an earlier search can be removed before a new
     * one is added, keeping one listener on the list.
     */
    private var scrollListener: RecyclerViewEndlessScrollListener? = null

    /**
     * Scoped to the host activity, so every fragment of that activity shares one instance; reading
     * it while detached throws NullPointerException.
     */
    internal val viewModel: PostUserMealViewModel by lazy {
        activity?.let {
            ViewModelProvider(it, viewModelFactory).get(PostUserMealViewModel::class.java)
        } ?: throw NullPointerException("activity must not be null.")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so viewModelFactory is set before anything can resolve the
        // lazy viewModel.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_food_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Declared here and assigned inside the toolbar block so it is still in scope for
        // restoring the query at the end.
        val searchView: SearchView
        view.findViewById<Toolbar>(R.id.toolbar).apply {
            setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
            setNavigationOnClickListener {
                hideKeyboard()
                viewModel.back()
            }
            inflateMenu(R.menu.menu_post_meal_list)
            val searchViewItem = menu.findItem(R.id.search)
            searchView = searchViewItem.actionView as SearchView
            // Together with expandActionView below, this opens the search field at once instead of
            // showing only an icon.
            searchView.isIconified = false
            searchView.queryHint = this@UserMealFoodListFragment.context?.getString(R.string.post_user_meal_search_food)
            searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextChange(newText: String?): Boolean {
                    // Null or blank text resets through preSearch and any other text searches at
                    // once, so results follow each keystroke; returning false keeps the default
                    // SearchView handling.
                    if (newText.isNullOrBlank()) {
                        viewModel.preSearch()
                    } else {
                        viewModel.searchFood(newText)
                    }
                    return false
                }

                override fun onQueryTextSubmit(query: String?): Boolean {
                    return false
                }
            })
            searchViewItem.expandActionView()
        }

        view.findViewById<RecyclerView>(R.id.food_list).apply {
            addItemDecoration(DividerItemDecoration(this@UserMealFoodListFragment.context, DividerItemDecoration.VERTICAL))
            val recyclerLayoutManager = LinearLayoutManager(view.context)
            layoutManager = recyclerLayoutManager

            val searchAdapter = createSearchFoodAdapter()

            viewModel.foodList.observe(viewLifecycleOwner, Observer<Triple<FoodListType, Resource<List<Food>>, Resource<List<Food>>>?> {
                // Null emissions are ignored.
                val triple = it ?: return@Observer
                val adapter = triple.first
                when (adapter) {
                    FoodListType.RECORDED -> {
                        // A failure is logged and shown as an empty list, and success uses its
                        // data; any other state returns without changing the current adapter.
                        val foods = when (val foodsResource = triple.second) {
                            is Resource.Failure -> {
                                viewModel.postFoodListRecordedErrorLog(foodsResource.error)
                                emptyList()
                            }
                            is Resource.Success -> foodsResource.data
                            else -> return@Observer
                        }

                        // A fresh adapter is built for every RECORDED emission.
                        this.adapter = UserRecordedFoodAdapter(
                            foods = foods,
                            onItemClickListener = {
                                viewModel.selectFood(it)
                            },
                            onMenuItemClickListener = { food ->
                                hideKeyboard()
                                this@UserMealFoodListFragment.context?.let {
                                    BottomSheetChooser.Builder(it)
                                        .addItem(R.string.user_meal_delete_history, R.drawable.ic_delete_black_24dp, food.id.toString())
                                        .setOnItemSelectedListener { sheet, _ ->
                                            sheet.dismiss()
                                        }
                                        .create()
                                        .show()
                                }
                            },
                            onAddMenuItemClickListener = {
                                hideKeyboard()
                                viewModel.addFood(it)
                                viewModel.sendAddedFoodLog(targetFood = it, recordCategory = "manual")
                            }
                        )
                    }
                    // Only the third element is read here; the recorded list in the second is
                    // ignored.
                    FoodListType.SEARCHED -> {
                        val searchedList = triple.third

                        // The progress view comes from the data module's resources; it is visible
                        // only while results are InProgress and hidden for every other state.
                        view.findViewById<View>(com.lanvonor.data.R.id.progress).apply {
                            visibility = if (searchedList is Resource.InProgress) View.VISIBLE else View.GONE
                        }

                        when (searchedList) {
                            is Resource.Success -> {
                                // One adapter instance, made once per view, is reused for every
                                // search result.
                                searchAdapter.addAllItem(searchedList.data)
                                this.adapter = searchAdapter
                                // With no results it returns before swapping scroll listeners, so
                                // any listener from an earlier search stays attached.
                                if (searchedList.data.isEmpty()) {
                                    return@Observer
                                }

                                scrollListener?.let { removeOnScrollListener(it) }
                                scrollListener = object : RecyclerViewEndlessScrollListener(recyclerLayoutManager) {
                                    override fun onLoadMore(page: Int) {

                                    }
                                }
                                scrollListener?.let { addOnScrollListener(it) }
                            }
                            is Resource.Failure -> {
                                // Failures are only logged; the adapter and spinner state stay as
                                // set above.
                                viewModel.postFoodListErrorLog(searchedList.error)
                            }
                            else -> Unit
                        }
                    }
                    else -> Unit
                }
            })
        }

        // Setting the query also passes through the text listener above, so a blank word calls
        // preSearch and any other word calls searchFood; updateFoodListType is then called only
        // for a non-empty word.
        val searchedWord = viewModel.searchedWord
        searchView.setQuery(searchedWord, true)
        if (searchedWord.isNotEmpty()) {
            viewModel.updateFoodListType(searchedWord)
        }
    }

    /**
     * Builds the adapter for search results, with one listener for food rows and one for the empty
     * state. Adding a food hides the keyboard, adds it and logs it with the "manual" category,
     * matching the recorded list.
     */
    private fun createSearchFoodAdapter(): UserMealFoodAdapter {
        return UserMealFoodAdapter(
            object : FoodContentViewHolder.UserMealFoodContentListener {
                override fun onItemClickListener(food: Food) {
                    viewModel.selectFood(food)
                }

                override fun onAddItemClickListener(food: Food) {
                    hideKeyboard()
                    viewModel.addFood(food = food)
                    viewModel.sendAddedFoodLog(food, "manual")
                }
            },
            object : FoodEmptyViewHolder.UserMealFoodEmptyListener {
                override fun onAddRequestMenuClickListener() {
                    // Opens an external web page through ACTION_VIEW with FLAG_ACTIVITY_CLEAR_TOP.
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://docs.google.com/forms/d/e/FORM_ID/viewform")).apply {
                        flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    })
                    hideKeyboard()
                }
            }
        )
    }

    /**
     * Does nothing unless the activity has a focused view, because that view's window token is
     * needed to close the keyboard; it is called before going back, opening the menu sheet and
     * adding food.
     */
    internal fun hideKeyboard() {
        activity?.currentFocus?.let {
            val inputMethodManager = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager?
            inputMethodManager?.hideSoftInputFromWindow(it.windowToken, 0)
        }
    }

    companion object {
        /**
         * Returns a new fragment with no arguments set.
         */
        fun createIntent(): UserMealFoodListFragment {
            return UserMealFoodListFragment()
        }
    }
}
