/*
 * Shows the details of one food item in a fixed screen layout, using data held by a
 * PostUserMealViewModel that lives at the host activity's scope. The view model is looked up
 * lazily through a Dagger-injected factory, so injection in onCreate has to happen before anything
 * reads viewModel. Once the view exists, the fragment observes foodDetail, and each Success
 * emission fills every row again: the name and manufacturer, the reference serving, calories, the
 * three macronutrients and the other nutrients. Each row is filled through bindItemView. The
 * toolbar's back button passes control to the view model instead of popping the back stack here.
 */
package jp.co.lanvonor.fincapp.ui.mydata.meal

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.lanvonor.domain.common.legacy.Resource
import com.lanvonor.domain.meal.Nutrient

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

import jp.co.lanvonor.fincapp.utils.setVisible
import jp.co.lanvonor.fincapp.utils.analytics.FincTrackedFragment
import jp.co.fincapp.R

/**
 * 食品の詳細情報を表示するFragment
 */
class UserMealFoodDetailFragment : FincTrackedFragment() {

    /**
     * AndroidSupportInjection sets this in onCreate; reading viewModel before then fails because
     * the lateinit field is still unset.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * It is scoped to the activity rather than the fragment, so the instance and its foodDetail
     * come from the activity's ViewModelStore and outlive this fragment's view. The lazy lookup
     * needs an attached activity; if it runs while the fragment is detached, it throws the
     * NullPointerException below.
     */
    private val viewModel: PostUserMealViewModel by lazy {
        activity?.run {
            ViewModelProvider(this, viewModelFactory).get(PostUserMealViewModel::class.java)
        } ?: throw NullPointerException("activity must not be null.")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so viewModelFactory is ready before any later
        // lifecycle step can touch viewModel.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_food_detail, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
        toolbar.setTitle(R.string.food_post_detail_title)
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
        // Back navigation is decided by the view model's back(), not by this fragment.
        toolbar.setNavigationOnClickListener { viewModel.back() }

        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so a
        // recreated view gets exactly one observer and no writes reach a dead view. Only Success
        // changes the views here.
        viewModel.foodDetail.observe(viewLifecycleOwner, Observer { resource ->
            when (resource) {
                is Resource.Success -> {
                    // Every field below is written again on each Success, so a later emission
                    // fully replaces what an earlier one showed.
                    val food = resource.data

                    // 食品タイトル
                    val titleView = view.findViewById<View>(R.id.title_view)
                    // title_text comes from com.lanvonor.data.R. The section headers and bindItemView
                    // use the same id, so every included item layout must define it.
                    titleView.findViewById<TextView>(com.lanvonor.data.R.id.title_text).text = food.name
                    // TextUtils.isEmpty treats null and "" alike, so the manufacturer line is
                    // shown only when there is actual manufacturer text.
                    with(titleView.findViewById<TextView>(R.id.maker_text)) {
                        text = food.manufacturer
                        setVisible(!TextUtils.isEmpty(food.manufacturer))
                    }

                    // 基準となる単位
                    val referenceServings =
                        if (!TextUtils.isEmpty(food.unitName)) {
                            // When unitName is non-empty, both unitName and the quantity text are
                            // passed into the post_user_meal_unit_name_format_detail format. When
                            // unitName is null or empty, only the quantity text is shown.
                            getString(
                                R.string.post_user_meal_unit_name_format_detail,
                                food.unitName,
                                food.getQuantityText()
                            )
                        } else {
                            food.getQuantityText()
                        }
                    // Each row is an included item layout, found by its own id, and bindItemView
                    // fills its label and amount.
                    val amountView = view.findViewById<View>(R.id.amount_view)
                    amountView.bindItemView(R.string.post_user_meal_reference_servings, referenceServings)

                    // 基準カロリー
                    val calorieView = view.findViewById<View>(R.id.calorie_view)
                    calorieView.bindItemView(
                        R.string.post_user_calorie_per_servings,
                        food.getCaloriesToIntText()
                    )

                    // 三大栄養素
                    view.findViewById<View>(R.id.main_nutrient_header)
                        .findViewById<TextView>(com.lanvonor.data.R.id.title_text)
                        .setText(R.string.post_user_meal_macros)

                    // Section headers such as main_nutrient_header above get only a label on the
                    // shared title_text id, not an amount. Each macronutrient amount is chosen by
                    // passing the Nutrient subclass to getNutrientAmountText.
                    val carbohydrateView = view.findViewById<View>(R.id.carbohydrate_view)
                    carbohydrateView.bindItemView(
                        R.string.user_meal_carbohydrates,
                        food.getNutrientAmountText(Nutrient.Carbohydrate::class.java)
                    )

                    val proteinsView = view.findViewById<View>(R.id.proteins_view)
                    proteinsView.bindItemView(
                        R.string.user_meal_proteins,
                        food.getNutrientAmountText(Nutrient.Protein::class.java)
                    )

                    val fatsView = view.findViewById<View>(R.id.fats_view)
                    fatsView.bindItemView(
                        R.string.user_meal_fats,
                        food.getNutrientAmountText(Nutrient.Fat::class.java)
                    )

                    // その他栄養素
                    view.findViewById<View>(R.id.nutrient_header)
                        .findViewById<TextView>(com.lanvonor.data.R.id.title_text)
                        .setText(R.string.post_user_meal_nutrients)

                    val saltView = view.findViewById<View>(R.id.salt_view)
                    // Salt is the one nutrient row that takes its text from getSaltEquivalent
                    // instead of getNutrientAmountText.
                    saltView.bindItemView(R.string.post_user_meal_salt_quivalent, food.getSaltEquivalent())

                    val dietaryFiberView = view.findViewById<View>(R.id.dietary_fiber_view)
                    // The remaining rows all follow the same pattern: one row id, one label string
                    // and one Nutrient subclass. Adding a nutrient means adding a matching row to
                    // fragment_food_detail as well as a block here.
                    dietaryFiberView.bindItemView(
                        R.string.post_user_meal_fiber,
                        food.getNutrientAmountText(Nutrient.DietaryFiber::class.java)
                    )

                    val vitaminB1View = view.findViewById<View>(R.id.vitamin_b1_view)
                    vitaminB1View.bindItemView(
                        R.string.post_user_meal_vitamin_b1,
                        food.getNutrientAmountText(Nutrient.VitaminB1::class.java)
                    )

                    val vitaminB2View = view.findViewById<View>(R.id.vitamin_b2_view)
                    vitaminB2View.bindItemView(
                        R.string.post_user_meal_vitamin_b2,
                        food.getNutrientAmountText(Nutrient.VitaminB2::class.java)
                    )

                    val vitaminB12View = view.findViewById<View>(R.id.vitamin_b12_view)
                    vitaminB12View.bindItemView(
                        R.string.post_user_meal_vitamin_b12,
                        food.getNutrientAmountText(Nutrient.VitaminB12::class.java)
                    )

                    val niacinView = view.findViewById<View>(R.id.niacin_view)
                    niacinView.bindItemView(
                        R.string.post_user_meal_niacin,
                        food.getNutrientAmountText(Nutrient.Niacin::class.java)
                    )

                    val vitaminCView = view.findViewById<View>(R.id.vitamin_c_view)
                    vitaminCView.bindItemView(
                        R.string.post_user_meal_vitamin_c,
                        food.getNutrientAmountText(Nutrient.VitaminC::class.java)
                    )

                    val vitaminDView = view.findViewById<View>(R.id.vitamin_d_view)
                    vitaminDView.bindItemView(
                        R.string.post_user_meal_vitamin_d,
                        food.getNutrientAmountText(Nutrient.VitaminD::class.java)
                    )

                    val ironView = view.findViewById<View>(R.id.iron_view)
                    ironView.bindItemView(
                        R.string.post_user_meal_iron,
                        food.getNutrientAmountText(Nutrient.Iron::class.java)
                    )

                    val calciumView = view.findViewById<View>(R.id.calcium_view)
                    calciumView.bindItemView(
                        R.string.post_user_meal_calcium,
                        food.getNutrientAmountText(Nutrient.Calcium::class.java)
                    )

                    val potassiumView = view.findViewById<View>(R.id.potassium_view)
                    potassiumView.bindItemView(
                        R.string.post_user_meal_potassium,
                        food.getNutrientAmountText(Nutrient.Potassium::class.java)
                    )

                    val magnesiumView = view.findViewById<View>(R.id.magnesium_view)
                    magnesiumView.bindItemView(
                        R.string.post_user_meal_magnesium,
                        food.getNutrientAmountText(Nutrient.Magnesium::class.java)
                    )
                }
                is Resource.Failure -> {
                    // TODO: エラー時
                }
                else -> {}
            }
        })
    }

    override fun getTrackingName(): String = ""

    /**
     * This extension is called on a row view. Both title_text and amount_text must exist inside
     * that row, or findViewById returns null and the setText or text assignment throws a
     * NullPointerException.
     */
    private fun View.bindItemView(@StringRes titleResId: Int, textStr: String) {
        findViewById<TextView>(com.lanvonor.data.R.id.title_text).setText(titleResId)
        findViewById<TextView>(R.id.amount_text).text = textStr
    }

    companion object {
        /**
         * It returns a new fragment with no arguments, because everything it shows is read from
         * the activity-scoped view model rather than from a Bundle.
         */
        fun createIntent() = UserMealFoodDetailFragment()
    }
}
