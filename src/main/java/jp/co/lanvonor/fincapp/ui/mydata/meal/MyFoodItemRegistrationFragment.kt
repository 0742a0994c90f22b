/*
 * Runs the screen where the user enters the fields of a new my-food item, sharing one
 * MyFoodListViewModel with the host activity and its other fragments. Adapter callbacks push each
 * field's text, validity and selection into the view model. Observers of the item list and of
 * overall validity drive the list and the next button. Next stores the input and moves on to the
 * nutrient screen. Back, from the system or the toolbar, asks for confirmation, then clears the
 * input and returns to the list screen.
 */
package jp.co.lanvonor.fincapp.ui.mydata.meal

import android.app.AlertDialog
import android.content.Context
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
import jp.co.lanvonor.fincapp.databinding.FragmentMyFoodItemRegistrationBinding
import jp.co.lanvonor.fincapp.ui.mydata.meal.myFood.MyFoodRegistrationItemListAdapter
import jp.co.lanvonor.fincapp.ui.mydata.meal.myFood.MyFoodRegistrationItemViewType
import jp.co.lanvonor.fincapp.ui.util.autoCleared
import jp.co.lanvonor.fincapp.utils.analytics.FincTrackedFragment
import jp.co.fincapp.R

class MyFoodItemRegistrationFragment : FincTrackedFragment() {

    companion object {

        fun newInstance(): MyFoodItemRegistrationFragment {
            return MyFoodItemRegistrationFragment()
        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private var binding: FragmentMyFoodItemRegistrationBinding by autoCleared()

    /**
     * Scoped to the activity, so the entered items stay alive while fragments are swapped in
     * R.id.container and the nutrient screen can read them.
     */
    private val viewModel: MyFoodListViewModel by activityViewModels { viewModelFactory }

    /**
     * The adapter reports through this listener; every callback except help forwards to the view
     * model, which owns all input state.
     */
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

        override fun inputValidationResult(key: MyFoodRegistrationItemViewType, isValid: Boolean) {
            viewModel.inputItemValidation(key, isValid)
        }

        override fun itemSelected(input: MyFoodRegistrationItemViewType) {
            viewModel.filterItem(input)
        }
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so viewModelFactory is set before the lazy
        // viewModel can be created.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMyFoodItemRegistrationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Assumes the host is an AppCompatActivity. The callback is bound to viewLifecycleOwner,
        // so it is removed when this view is destroyed and stops catching back presses after
        // navigation.
        val onBackPressedDispatcher = (activity as AppCompatActivity).onBackPressedDispatcher
        onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {

            override fun handleOnBackPressed() {
                setBackButtonAlertDialog()
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.apply {
            setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
            setTitle(R.string.my_food_item_registration_title)
            setNavigationOnClickListener {
                setBackButtonAlertDialog()
            }
        }
        binding.recyclerView.adapter = MyFoodRegistrationItemListAdapter(myFoodRegistrationItemListener)

        viewModel.itemList.observe(viewLifecycleOwner) {
            // The adapter set above is read back from the RecyclerView rather than kept in a
            // field, so it is always the one for the current view.
            val adapter = binding.recyclerView.adapter as MyFoodRegistrationItemListAdapter
            adapter.setItem(it)
            // The next button stays hidden until the first item list arrives.
            binding.buttonRegistrationCompletedNext.visibility = View.VISIBLE
        }

        viewModel.inputValidation.observe(viewLifecycleOwner) {
            // Enabled state follows the view model's combined validation, so next is pressable
            // only while it reports true.
            binding.buttonRegistrationCompletedNext.isEnabled = it
        }

        binding.buttonRegistrationCompletedNext.setOnClickListener {
            val fragmentManager = parentFragmentManager
            val transaction = fragmentManager.beginTransaction()
            // Saved before the replace so the nutrient fragment, using the same activity-scoped
            // view model, sees this input.
            viewModel.saveTemporarilyRegisterItem()
            transaction.replace(R.id.container, MyFoodNutrientRegistrationFragment.newInstance())
            // Added to the back stack, so back from the nutrient screen returns here, where
            // onResume fetches the list again.
            transaction.addToBackStack(null)
            transaction.commit()
        }
    }

    private fun setBackButtonAlertDialog() {
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.my_food_item_registration_back_dialog_text)
            .setPositiveButton(R.string.my_food_item_registration_back_dialog_ok) { _, _ ->
                viewModel.clearInputStore()
                // Detaches the list observer before leaving, so the cleared input cannot trigger
                // this view's observer again.
                viewModel.itemList.removeObservers(viewLifecycleOwner)
                val transaction = parentFragmentManager.beginTransaction()
                // This replace is not added to the back stack, so the registration screen cannot
                // be returned to with back.
                transaction.replace(R.id.container, MyFoodListFragment.newInstance())
                transaction.commit()
            }
            .setNegativeButton(R.string.my_food_item_registration_back_dialog_cancel) { _, _ -> }
            .show()
    }

    override fun onResume() {
        super.onResume()
        // Called on every resume, including a return from the nutrient screen, so the list is
        // refreshed from the view model each time.
        viewModel.fetchRegistrationItemList()
    }

    override fun getTrackingName() = "MY_FOOD_ITEM_REGISTRATION"
}
