/*
 * Shows the nutrient input rows for a food being registered, backed by a view model shared with
 * the host activity. Each row edit is passed to the view model. Leaving by the toolbar arrow or
 * system back first saves the inputs temporarily, then pops this screen. The completion button
 * starts registration: on success the activity returns result code 102 with the food under
 * "add_my_food" and finishes; on failure the button is re-enabled.
 */
package jp.co.lanvonor.fincapp.ui.mydata.meal

import android.content.Context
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
import com.lanvonor.domain.common.legacy.Resource
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import jp.co.lanvonor.fincapp.databinding.FragmentMyFoodNutrientRegistrationBinding
import jp.co.lanvonor.fincapp.ui.mydata.meal.myFood.MyFoodNutritionItemListAdapter
import jp.co.lanvonor.fincapp.ui.util.autoCleared
import jp.co.lanvonor.fincapp.utils.analytics.FincTrackedFragment
import jp.co.fincapp.R

@StabilityInferred(parameters = 0)
class MyFoodNutrientRegistrationFragment : FincTrackedFragment() {
    companion object {
        fun newInstance(): MyFoodNutrientRegistrationFragment {
            return MyFoodNutrientRegistrationFragment()
        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Scoped to the activity, so inputs entered here are shared with the activity's other
     * fragments and outlive this fragment being popped.
     */
    private val viewModel: MyFoodListViewModel by activityViewModels { viewModelFactory }
    private var binding by autoCleared<FragmentMyFoodNutrientRegistrationBinding>()

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so viewModelFactory is set before viewModel is
        // first read.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentMyFoodNutrientRegistrationBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.let {
            it.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
            it.setTitle(R.string.my_food_nutrition_registration_title)
            it.setNavigationOnClickListener {
                viewModel.saveTemporarilyRegisterNutrition()
                parentFragmentManager.popBackStack()
            }
        }
        binding.recyclerView.adapter = MyFoodNutritionItemListAdapter(myFoodNutrientRegistrationListener)
        viewModel.nutritionList.observe(viewLifecycleOwner, {
            val adapter = binding.recyclerView.adapter as MyFoodNutritionItemListAdapter
            adapter.setItem(it)
            // The completion button is shown only once a list has been delivered.
            binding.buttonRegistrationCompleted.visibility = View.VISIBLE
        })
        binding.buttonRegistrationCompleted.setOnClickListener {
            viewModel.completeRegistrationMyFood()
            // Disabled right after the request to block repeat submissions; only a Failure result
            // enables it again.
            binding.buttonRegistrationCompleted.isEnabled = false
        }
        viewModel.registeredMyFood.observe(viewLifecycleOwner, {
            when (it) {
                is Resource.InProgress -> {
                }
                is Resource.Success -> {
                    // If the fragment is no longer attached, activity is null, so no result is
                    // set, but the input store is still cleared below.
                    activity?.let { activity ->
                        activity.setResult(
                            102, Intent().putExtra("add_my_food", it.data)
                        )
                        activity.finish()
                    }
                    viewModel.clearInputStore()
                }
                is Resource.Failure -> {
                    binding.buttonRegistrationCompleted.isEnabled = true
                }
            }
        })
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (activity as AppCompatActivity).onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                viewModel.saveTemporarilyRegisterNutrition()
                parentFragmentManager.popBackStack()
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen reloads the list.
        viewModel.fetchRegisteredNutritionList()
    }

    override fun getTrackingName(): String {
        return "MY_FOOD_NUTRITION_REGISTRATION"
    }

    private val myFoodNutrientRegistrationListener = object : MyFoodNutritionItemListAdapter.MyFoodNutritionRegistrationListener {
        // Forwards each row's key, name, amount and unit to the view model unchanged.
        override fun nutritionInputResult(nameKey: String, name: String, amount: Float, unit: String) {
            viewModel.registerNutritionInput(nameKey, name, amount, unit)
        }
    }
}
