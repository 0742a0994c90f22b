/*
 * Shows the user's saved foods, lets them add one to the current meal, edit or delete it, or open
 * registration for a new one, and hands an added food back to the calling activity. A header
 * adapter and an item adapter are merged into one RecyclerView, and each successful list result
 * from the view model becomes items that share one click listener. The edit and registration
 * screens replace this one in R.id.container and are pushed onto the back stack, while the back
 * key and toolbar arrow finish the whole activity. Injection in onAttach must finish before the
 * view model is first read, because its factory is injected.
 */
package jp.co.lanvonor.fincapp.ui.mydata.meal

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.MergeAdapter
import android.app.AlertDialog
import com.lanvonor.domain.common.legacy.Resource
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import jp.co.lanvonor.fincapp.databinding.FragmentMyFoodListBinding
import jp.co.lanvonor.fincapp.ui.common.BottomSheetChooser
import jp.co.lanvonor.fincapp.ui.mydata.meal.myFood.MyFoodListHeaderAdapter
import jp.co.lanvonor.fincapp.ui.mydata.meal.myFood.MyFoodListItem
import jp.co.lanvonor.fincapp.ui.mydata.meal.myFood.MyFoodListItemAdapter
import jp.co.lanvonor.fincapp.ui.mydata.meal.myFood.MyFoodListItemViewObject
import jp.co.lanvonor.fincapp.utils.analytics.FincTrackedFragment
import jp.co.fincapp.R

@StabilityInferred(parameters = 0)
class MyFoodListFragment : FincTrackedFragment() {
    private lateinit var binding: FragmentMyFoodListBinding

    companion object {
        fun newInstance(): MyFoodListFragment {
            return MyFoodListFragment()
        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * activityViewModels scopes the view model to the host activity, so other fragments of that
     * activity asking for this type get the same instance, and it outlives this fragment's view.
     */
    private val viewModel: MyFoodListViewModel by activityViewModels { viewModelFactory }

    override fun onAttach(context: Context) {
        // Runs before super.onAttach so viewModelFactory is set before anything can resolve the
        // lazily created view model.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding is kept in a lateinit field that onViewCreated and the observers read, so it
        // must be inflated here before any of them run.
        binding = FragmentMyFoodListBinding.inflate(inflater)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Handle the back key by finishing the activity
        val activity = this.activity as AppCompatActivity
        // Tied to viewLifecycleOwner, so the callback is removed when this view is destroyed, for
        // example when registration or edit replaces this fragment; back then pops the back stack
        // normally instead of finishing.
        activity.onBackPressedDispatcher.addCallback(viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    activity.finish()
                }
            })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            toolbar.apply {
                setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
                setTitle(R.string.post_user_meal_my_food_list_title)
                setNavigationOnClickListener {
                    activity?.finish()
                }
            }
            val myFoodListHeaderAdapter = MyFoodListHeaderAdapter()
            val myFoodListItemAdapter = MyFoodListItemAdapter()
            val concatAdapter = MergeAdapter(myFoodListHeaderAdapter, myFoodListItemAdapter)

            recyclerView.apply {
                setHasFixedSize(true)
                (itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
                addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
                adapter = concatAdapter
            }

            // Only Resource.Success replaces the list; every other state is ignored, so the rows
            // already shown stay on screen.
            viewModel.myFoodList.observe(viewLifecycleOwner) { resolvedResource ->
                when (resolvedResource) {
                    is Resource.Success -> {
                        myFoodListItemAdapter.submitList(resolvedResource.data.map { item ->
                            createMyFoodListItems(
                                item)
                        })
                    }
                    else -> {}
                }
            }

            // The list and the empty-state view are always given opposite visibilities, so exactly
            // one of them is shown.
            viewModel.isMyFoodListEmpty.observe(viewLifecycleOwner) { isEmpty ->
                binding.recyclerView.visibility = if (isEmpty) View.VISIBLE else View.GONE
                binding.myFoodEmptyStateView.root.visibility = if (!isEmpty) View.VISIBLE else View.GONE
            }

            viewModel.startRegistrationButtonEnabled.observe(viewLifecycleOwner) {
                isEnabled -> binding.myFoodStartRegistrationButton.isEnabled = isEnabled
            }

            myFoodStartRegistrationButton.setOnClickListener {
                parentFragmentManager.beginTransaction().let {
                    // Replacing the container with addToBackStack lets back return to this list
                    // after registration.
                    it.replace(R.id.container, MyFoodItemRegistrationFragment.newInstance())
                    it.addToBackStack(null)
                    it.commit()
                }
            }

            // The added food goes back to the caller as an extra under "add_my_food" with result
            // code 102, and the activity then closes.
            viewModel.addedMyFood.observe(viewLifecycleOwner) { addedMyFood ->
                activity?.setResult(102, Intent().apply {
                    putExtra("add_my_food", addedMyFood)
                })
                activity?.finish()
            }

            // Started after every observer is registered; each result reaches this screen through
            // the LiveData observed above.
            viewModel.fetchMyFoodList()
        }
    }

    private fun createMyFoodListItems(item: MyFoodListItemViewObject): MyFoodListItem {
        // Every item gets the same listener object, so item clicks are routed back here by the
        // item's Long id.
        return MyFoodListItem(item, myFoodListItemClickListener)
    }

    /**
     * Created when the fragment is constructed; its callbacks use requireContext and
     * parentFragmentManager, which only work while the fragment is attached.
     */
    private val myFoodListItemClickListener = object : MyFoodListItemAdapter.MyFoodListItemClickListener {
        override fun onAddItemClicked(item: Long) {
            viewModel.addMyFoodToUserMealCourse(item)
        }

        override fun onItemMenuClicked(item: Long) {
            val chooserBuilder = BottomSheetChooser.Builder(requireContext())
                .addItem(R.string.my_food_item_list_edit_text, R.drawable.ic_edit_24, "MY_FOOD_LIST_ITEM_MENU_EDIT")
                .addItem(R.string.my_food_item_list_delete_text, R.drawable.ic_delete_black_24dp, "MY_FOOD_LIST_ITEM_MENU_DELETE")

            // The keys match the tags given to addItem, and each known key dismisses the sheet
            // after acting; any other key leaves it open.
            chooserBuilder.setOnItemSelectedListener { dialog, key ->
                if (key == "MY_FOOD_LIST_ITEM_MENU_EDIT") {
                    parentFragmentManager.beginTransaction().let {
                        it.replace(R.id.container, MyFoodItemEditFragment.newInstance(item))
                        it.addToBackStack(null)
                        it.commit()
                    }
                    dialog.dismiss()
                    return@setOnItemSelectedListener
                }
                if (key == "MY_FOOD_LIST_ITEM_MENU_DELETE") {
                    // The confirm dialog is built from the fragment's context, so it stays up
                    // after the sheet is dismissed.
                    showDeleteConfirmAlertDialog(item)
                    dialog.dismiss()
                    return@setOnItemSelectedListener
                }
            }.create().show()
        }
    }

    private fun showDeleteConfirmAlertDialog(itemId: Long) {
        val dialog = AlertDialog.Builder(requireContext())
        dialog.apply {
            setMessage(R.string.my_food_item_delete_confirm_dialog_text)

            // Only the positive button deletes; the negative button has no listener and just
            // closes the dialog.
            setPositiveButton(R.string.my_food_item_registration_back_dialog_ok, DialogInterface.OnClickListener { _, _ ->
                viewModel.deleteMyFood(itemId)
            })

            setNegativeButton(R.string.my_food_item_registration_back_dialog_cancel, null)

            show()
        }
    }

    override fun getTrackingName(): String {
        // This fixed name identifies the screen to the FincTrackedFragment base class.
        return "MY_FOOD_LIST"
    }
}
