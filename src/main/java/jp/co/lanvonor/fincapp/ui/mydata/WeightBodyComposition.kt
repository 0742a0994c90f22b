/*
 * Describes the weight body composition: the title comes from string resources, the type is
 * Type.WEIGHT, and the graph has three summary rows with null values. Each row takes its unit from
 * a WeightViewModel built on the same context.
 */
package jp.co.lanvonor.fincapp.ui.mydata

import android.content.Context
import com.lanvonor.domain.mydata.Type
import jp.co.lanvonor.fincapp.ui.common.unit.UnitViewInterface
import jp.co.lanvonor.fincapp.ui.common.unit.WeightViewModel
import jp.co.fincapp.R

class WeightBodyComposition(context: Context): BodyComposition(context) {

    override val title: String
        get() = context.getString(R.string.dashboard_weight_title)

    override val type: Type
        get() = Type.WEIGHT

    /**
     * This is a getter, so each of the three rows below calls getUnit on a separate, newly built
     * WeightViewModel.
     */
    val unitInterface: UnitViewInterface
        get() = WeightViewModel(context)

    /**
     * Rows come in a fixed order: starting weight, weight lost, then the current value. All three
     * share the same unit and have no value yet.
     */
    override val bodyCompositionGraphSummary: List<BodyCompositionGraphSummary>
        get() = listOf(
            BodyCompositionGraphSummary(
                context.getString(R.string.starting_weight_prompt),
                null,
                unitInterface.getUnit(context)
            ),
            BodyCompositionGraphSummary(
                context.getString(R.string.lost_weight_prompt),
                null,
                unitInterface.getUnit(context)
            ),
            BodyCompositionGraphSummary(
                context.getString(R.string.graph_now),
                null,
                unitInterface.getUnit(context)
            )
        )
}
