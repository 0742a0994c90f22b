/*
 * Lets the user edit the registration items of one saved food, picked by the id passed in its
 * arguments. It asks the activity-scoped MyFoodListViewModel to load that food and shows its items
 * through MyFoodRegistrationItemListAdapter. The adapter's listener sends each input and
 * validation result back to the view model, and the validation LiveData turns the next button on
 * or off. Next saves the input for now and opens MyFoodNutrientEditFragment with the same id.
 * Back, from the toolbar or the system, asks first, then clears the input and returns to
 * MyFoodListFragment.
 */
package jp.co.lanvonor.fincapp.ui.mydata.meal

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import jp.co.lanvonor.fincapp.databinding.FragmentMyFoodItemEditBinding
import jp.co.lanvonor.fincapp.ui.mydata.meal.myFood.MyFoodRegistrationItemListAdapter
import jp.co.lanvonor.fincapp.ui.mydata.meal.myFood.MyFoodRegistrationItemViewType
import jp.co.lanvonor.fincapp.ui.mydata.meal.postMeal.MyFoodNutrientEditFragment
import jp.co.lanvonor.fincapp.utils.analytics.FincTrackedFragment
import jp.co.lanvonor.fincapp.utils.setVisible
import jp.co.fincapp.R

class MyFoodItemEditFragment : FincTrackedFragment() {

    lateinit var binding: FragmentMyFoodItemEditBinding
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Scoped to the activity, so the state held here outlives this fragment and is shared with the
     * nutrient screen. The factory lambda runs on first access, so the view model must not be
     * touched before injection in onAttach.
     */
    private val viewModel: MyFoodListViewModel by activityViewModels { viewModelFactory }
    /**
     * Read lazily from the arguments; requireArguments throws if the fragment was built without
     * them, which is why instances should come from newInstance.
     */
    private val myFoodId by lazy { requireArguments().getLong(ARG_MY_FOOD_EDIT_ID) }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so viewModelFactory is set before anything can read
        // viewModel.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    companion object {
        private const val ARG_MY_FOOD_EDIT_ID = "ARG_MY_FOOD_EDIT_ID"

        /**
         * The id goes into the arguments bundle, so it is still there when the system recreates
         * the fragment.
         */
        fun newInstance(myFoodId: Long): MyFoodItemEditFragment {
            val fragment = MyFoodItemEditFragment()
            val bundle = Bundle().apply {
                putLong(ARG_MY_FOOD_EDIT_ID, myFoodId)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentMyFoodItemEditBinding.inflate(inflater)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // back press
        (activity as AppCompatActivity).onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    setBackButtonAlertDialog()
                }
            }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            toolbar.apply {
                setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
                setTitle(R.string.my_food_item_edit_title)
                setNavigationOnClickListener {
                    setBackButtonAlertDialog()
                }
            }

            val itemListAdapter = MyFoodRegistrationItemListAdapter(myFoodRegistrationItemListener)
            recyclerView.adapter = itemListAdapter
            // Each new list replaces the adapter's items, and the next button becomes visible only
            // once a list has arrived.
            viewModel.itemList.observe(viewLifecycleOwner) {
                itemListAdapter.setItem(it)
                buttonEditCompletedNext.setVisible(true)
            }
            viewModel.inputValidation.observe(viewLifecycleOwner) {
                buttonEditCompletedNext.isEnabled = it
            }
        }
        binding.buttonEditCompletedNext.setOnClickListener {
            // The input is saved before the transaction, so the nutrient screen reads it from the
            // shared view model. addToBackStack lets back return here.
            viewModel.saveTemporarilyRegisterItem()
            parentFragmentManager.beginTransaction().apply {
                replace(R.id.container, MyFoodNutrientEditFragment.newInstance(myFoodId))
                addToBackStack(null)
            }.commit()
        }
        // Called after the observers are registered, on each view creation, so the loaded data
        // reaches them.
        viewModel.initEdit(myFoodId)
    }

    private val myFoodRegistrationItemListener = object :
        MyFoodRegistrationItemListAdapter.MyFoodRegistrationItemListener {
        override fun itemInputResult(key: MyFoodRegistrationItemViewType, result: String) {
            viewModel.registerItemInput(key, result)
        }

        override fun onClickHelp(contentText: String) {
            AlertDialog.Builder(requireContext())
                .setMessage(contentText)
                .show()
        }

        override fun inputValidationResult(
            key: MyFoodRegistrationItemViewType,
            validationResult: Boolean
        ) {
            viewModel.inputItemValidation(key, validationResult)
        }

        override fun itemSelected(input: MyFoodRegistrationItemViewType) {
            viewModel.filterItem(input)
        }
    }

    private fun setBackButtonAlertDialog() {
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.my_food_item_edit_back_dialog_text)
            .setPositiveButton(R.string.my_food_item_registration_back_dialog_ok) { _: DialogInterface, _: Int ->
                viewModel.clearInputStore()
                // Stops list updates to this view before it is swapped out. The replace adds no
                // back stack entry, so back will not return here.
                viewModel.itemList.removeObservers(viewLifecycleOwner)
                parentFragmentManager.beginTransaction().apply {
                    replace(R.id.container, MyFoodListFragment.newInstance())
                }.commit()
            }
            .setNegativeButton(R.string.my_food_item_registration_back_dialog_cancel) { _: DialogInterface, _: Int ->
            }
            .show()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from the nutrient screen, so the item list is
        // fetched again each time.
        viewModel.fetchRegistrationItemList()
    }

    override fun getTrackingName(): String = "MY_FOOD_ITEM_EDIT"
}
