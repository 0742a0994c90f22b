/*
 * Describes the visceral fat level entry: its title, type VISCERAL_FAT and a one-row graph
 * summary. descriptionDrawableId is not overridden, so the value from BodyComposition applies.
 */
package jp.co.lanvonor.fincapp.ui.mydata

import android.content.Context
import com.lanvonor.domain.mydata.Type
import jp.co.lanvonor.fincapp.ui.common.unit.UnitViewInterface
import jp.co.lanvonor.fincapp.ui.common.unit.VisceralFatViewModel
import jp.co.fincapp.R

@SuppressWarnings("MagicNumber")
class VisceralFatBodyComposition(context: Context) : BodyComposition(context) {
    override val title: String get() = context.getString(R.string.visceral_fat_level)

    override val type: Type get() = Type.VISCERAL_FAT

    fun getUnitInterface(): UnitViewInterface = VisceralFatViewModel(1.0)

    /**
     * Recomputed on each read, with the unit from a new VisceralFatViewModel built with 1.0.
     */
    override val bodyCompositionGraphSummary: List<BodyCompositionGraphSummary> get() {
        val itemName = context.getString(R.string.current_value)
        val unit = getUnitInterface().getUnit(context)
        return listOf(BodyCompositionGraphSummary(itemName, null, unit))
    }
}
