package jp.co.lanvonor.fincapp.ui.mypage.meal.top

import androidx.annotation.ColorRes

import com.lanvonor.domain.meal.IntakeCondition
import com.lanvonor.domain.meal.IntakeRecommendRange
import com.lanvonor.domain.meal.NutrientRatio

import jp.co.fincapp.R

/**
 * Turns a usable nutrient state into display values for one graph row. These are a condition label
 * string, a two-color gradient shared by the label and the intake bar, and layout weights on a 0
 * to 1 scale for the intake bar and the recommended range. The derived values are computed once,
 * at construction, from the private domain fields.
 */
data class NutrientStateGraphItemViewObject(
    override val index: Int,
    private val id: String,
    val name: String,
    private val intakeCondition: IntakeCondition,
    private val intakeRatio: NutrientRatio,
    private val intakeRecommendRange: IntakeRecommendRange,
    private val intakeRecommended: String,
    val intakeAmount: String,
    val iconImageUrl: String
) : NutrientStateItem() {
    /**
     * Built from the class simple name, '_' and id, so id "iron" gives
     * "NutrientStateGraphItemViewObject_iron".
     */
    override val identifier: String = NutrientStateGraphItemViewObject::class.java.simpleName + '_' + id

    val conditionLabel = when (intakeCondition) {
        IntakeCondition.SHORT -> R.string.nutrient_state_detail_condition_short
        IntakeCondition.PROPER -> R.string.nutrient_state_detail_condition_proper
        IntakeCondition.OVER -> R.string.nutrient_state_detail_condition_over
        IntakeCondition.UNKNOWN -> R.string.nutrient_state_detail_condition_unknown
    }

    /**
     * SHORT, OVER and UNKNOWN use one color at both ends, which gives a flat fill; only PROPER
     * gets a real gradient.
     */
    val conditionLabelBackgroundColorGradient = when (intakeCondition) {
        IntakeCondition.SHORT -> Pair(
            R.color.nutrient_state_condition_label_short,
            R.color.nutrient_state_condition_label_short
        )
        IntakeCondition.PROPER -> Pair(
            R.color.primary_gradient_start,
            R.color.primary_gradient_end
        )
        IntakeCondition.OVER -> Pair(
            R.color.nutrient_state_condition_label_over,
            R.color.nutrient_state_condition_label_over
        )
        IntakeCondition.UNKNOWN -> Pair(
            R.color.nutrient_state_row_background_white,
            R.color.nutrient_state_row_background_white
        )
    }

    //Graph for base line
    @ColorRes
    val baseGraphColor = R.color.nutrient_state_base_graph

    //Graph for intake
    val intakeGraphColor = conditionLabelBackgroundColorGradient
    val intakeGraphWeight = intakeRatio.value
    /**
     * The intake bar and the space after it split the base line, e.g. a ratio of 0.3 gives weights
     * 0.3 and 0.7.
     */
    val intakeSpaceWeight = 1.0f - intakeRatio.value

    //Graph for recommend range
    val isRecommendRangeValid = intakeRecommendRange.isValid

    @ColorRes
    val recommendRangeColor = R.color.nutrient_state_recommend_range
    val recommendRangeStartSpaceWeight = intakeRecommendRange.minRatio.value
    /**
     * With min 0.4 and max 0.7, the start space, range and end space weights are 0.4, 0.3 and 0.3,
     * which sum to 1.
     */
    val recommendRangeWeight =
        intakeRecommendRange.maxRatio.value - intakeRecommendRange.minRatio.value
    val recommendRangeEndSpaceWeight = 1.0f - intakeRecommendRange.maxRatio.value
}
