/*
 * Describes the water-content body composition: the title comes from string resources, the type is
 * Type.WATER, and the graph has one summary row whose value is left null and whose unit comes from
 * a TotalBodyWaterViewModel.
 */
package jp.co.lanvonor.fincapp.ui.mydata

import android.content.Context
import com.lanvonor.domain.mydata.Type
import jp.co.lanvonor.fincapp.ui.common.unit.TotalBodyWaterViewModel
import jp.co.lanvonor.fincapp.ui.common.unit.UnitViewInterface
import jp.co.fincapp.R

class WaterBodyComposition(context: Context) : BodyComposition(context) {

    override val descriptionDrawableId: Int = -1
    override val title: String
        get() = context.getString(R.string.water_content_percentage)

    override val type: Type
        get() = Type.WATER

    /**
     * This is a getter, so every read builds a new TotalBodyWaterViewModel, passing 1.0 as given.
     */
    val unitInterface: UnitViewInterface
        get() = TotalBodyWaterViewModel(1.0)

    /**
     * The single current-value row has no value here, so only its header and unit are filled in.
     */
    override val bodyCompositionGraphSummary: List<BodyCompositionGraphSummary>
        get() = listOf(
            BodyCompositionGraphSummary(
                headerTitle = context.getString(R.string.current_value),
                value = null,
                unit = unitInterface.getUnit(context)
            )
        )
}
