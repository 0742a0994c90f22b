/*
 * Describes the body-fat entry: its type, localized title and three graph summaries for the
 * starting value, the decrease and the current value. None of them has a value yet, and all use
 * BodyFatViewModel's unit. No description image is set, so the base class's null default applies.
 */
package jp.co.lanvonor.fincapp.ui.mydata

import android.content.Context
import com.lanvonor.domain.mydata.Type
import jp.co.lanvonor.fincapp.ui.common.unit.BodyFatViewModel
import jp.co.lanvonor.fincapp.ui.common.unit.UnitViewInterface
import jp.co.fincapp.R

class BodyFatBodyComposition(
    context: Context,
) : BodyComposition(context) {
    override val type: Type = Type.BODY_FAT
    override val title: String
        get() = context.getString(R.string.body_fat)
    /**
     * Each read rebuilds the list and calls getUnit three times, each time on a fresh
     * BodyFatViewModel from unitInterface.
     */
    override val bodyCompositionGraphSummary: List<BodyCompositionGraphSummary>
        get() = listOf(
            BodyCompositionGraphSummary(
                headerTitle = context.getString(R.string.starting_bodyfat),
                value = null,
                unit = unitInterface.getUnit(context),
            ),
            BodyCompositionGraphSummary(
                headerTitle = context.getString(R.string.decrease),
                value = null,
                unit = unitInterface.getUnit(context),
            ),
            BodyCompositionGraphSummary(
                headerTitle = context.getString(R.string.graph_now),
                value = null,
                unit = unitInterface.getUnit(context),
            ),
        )

    val unitInterface: UnitViewInterface
        get() = BodyFatViewModel(1.0)
}
