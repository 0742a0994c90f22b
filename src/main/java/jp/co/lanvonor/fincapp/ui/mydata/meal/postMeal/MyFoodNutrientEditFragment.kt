/*
 * Shows the nutrients of one registered food for editing. All state lives in a MyFoodListViewModel
 * scoped to the activity, so other fragments in that activity share it. onResume asks the view
 * model to fetch the nutrition list. The nutritionList observer then fills the adapter and shows
 * the completion button. Each typed value reaches the view model through the adapter's listener.
 * Confirming the dialog sends the edit for myFoodId and disables the button. The updatedMyFood
 * observer then either clears the input and swaps in the food list, or re-enables the button on
 * failure.
 */
package jp.co.lanvonor.fincapp.ui.mydata.meal.postMeal

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.lanvonor.domain.common.legacy.Resource
import javax.inject.Inject
import jp.co.lanvonor.fincapp.databinding.FragmentMyFoodNutrientEditBinding
import jp.co.lanvonor.fincapp.ui.mydata.meal.MyFoodListFragment
import jp.co.lanvonor.fincapp.ui.mydata.meal.MyFoodListViewModel
import jp.co.lanvonor.fincapp.ui.mydata.meal.myFood.MyFoodNutritionItemListAdapter
import jp.co.lanvonor.fincapp.ui.util.autoCleared
import jp.co.lanvonor.fincapp.utils.analytics.FincTrackedDaggerFragment
import jp.co.lanvonor.fincapp.utils.setVisible
import jp.co.fincapp.R

class MyFoodNutrientEditFragment : FincTrackedDaggerFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Taken from the activity's store, so it is the same instance other fragments in this activity
     * get; viewModelFactory must be injected before the first access.
     */
    private val viewModel: MyFoodListViewModel by activityViewModels { viewModelFactory }

    private var binding: FragmentMyFoodNutrientEditBinding by autoCleared()

    /**
     * Read once on first use. requireArguments throws if the fragment has no arguments, and a
     * Bundle without this key yields 0, so build the fragment through newInstance.
     */
    private val myFoodId: Long by lazy {
        requireArguments().getLong(ARG_MY_FOOD_EDIT_ID)
    }

    /**
     * Forwards each nutrient value the adapter reports to the view model, keyed by nameKey.
     */
    private val myFoodNutrientRegistrationListener =
        object : MyFoodNutritionItemListAdapter.MyFoodNutritionRegistrationListener {
            override fun nutritionInputResult(
                nameKey: String,
                name: String,
                amount: Float,
                unit: String
            ) {
                viewModel.registerNutritionInput(nameKey, name, amount, unit)
            }
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMyFoodNutrientEditBinding.inflate(inflater)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Enabled from the start, so system back always runs here and keeps the entered values in
        // the view model before leaving; tied to viewLifecycleOwner, it is removed when the view
        // is destroyed.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                viewModel.saveTemporarilyRegisterNutrition()
                parentFragmentManager.popBackStack()
            }
        }

        (activity as AppCompatActivity).onBackPressedDispatcher
            .addCallback(viewLifecycleOwner, callback)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.apply {
            setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
            setTitle(R.string.my_food_nutrition_registration_title)
            // Same save-then-pop steps as system back, so both ways out keep the typed values.
            setNavigationOnClickListener {
                viewModel.saveTemporarilyRegisterNutrition()
                parentFragmentManager.popBackStack()
            }
        }

        val adapter = MyFoodNutritionItemListAdapter(myFoodNutrientRegistrationListener)
        binding.recyclerView.adapter = adapter

        // The completion button stays hidden until a list has arrived.
        viewModel.nutritionList.observe(viewLifecycleOwner) { nutritionList ->
            adapter.setItem(nutritionList)
            binding.buttonEditCompleted.setVisible(true)
        }

        viewModel.updatedMyFood.observe(viewLifecycleOwner) {
            when (it) {
                is Resource.Success<*> -> {
                    viewModel.clearInputStore()

                    viewModel.itemList.removeObservers(viewLifecycleOwner)

                    // Uses replace without addToBackStack, so the food list takes R.id.container
                    // and back does not return to this screen.
                    parentFragmentManager.beginTransaction().apply {
                        replace(R.id.container, MyFoodListFragment.newInstance())
                        commit()
                    }
                }

                is Resource.Failure<*> -> {
                    // The button was disabled on confirm; enabling it again lets the user retry,
                    // while other Resource states leave it unchanged.
                    binding.buttonEditCompleted.isEnabled = true
                }
            }
        }

        binding.buttonEditCompleted.setOnClickListener {
            showEditConfirmAlertDialog()
        }
    }

    private fun showEditConfirmAlertDialog() {
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.my_food_nutrition_edit_confirm_dialog_text)
            .setPositiveButton(R.string.my_food_item_registration_back_dialog_ok) { _, _ ->
                viewModel.completeEditMyFood(myFoodId)
                // Disabled right after sending to block a second submit until updatedMyFood
                // reports failure or the screen is replaced.
                binding.buttonEditCompleted.isEnabled = false
            }
            .setNegativeButton(R.string.my_food_item_registration_back_dialog_cancel) { _, _ ->

            }
            .show()
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, including a return from another screen, so the list is refetched
        // each time.
        viewModel.fetchRegisteredNutritionList()
    }

    override fun getTrackingName(): String = "MY_FOOD_NUTRITION_EDIT"

    companion object {
        private const val ARG_MY_FOOD_EDIT_ID = "ARG_MY_FOOD_EDIT_ID"

        fun newInstance(myFoodId: Long): MyFoodNutrientEditFragment {
            return MyFoodNutrientEditFragment()
                    .apply {
                        arguments = Bundle().apply {
                            putLong(ARG_MY_FOOD_EDIT_ID, myFoodId)
                        }
                    }
        }
    }
}
