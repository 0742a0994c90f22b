/*
 * Describes the SUB_FAT entry: its title, its type, an explanation drawable and a one-row graph
 * summary.
 */
package jp.co.lanvonor.fincapp.ui.mydata

import android.content.Context
import com.lanvonor.domain.mydata.Type
import jp.co.lanvonor.fincapp.ui.common.unit.SubFatViewModel
import jp.co.lanvonor.fincapp.ui.common.unit.UnitViewInterface
import jp.co.fincapp.R

class SubFatBodyComposition(context: Context) : BodyComposition(context) {
    /**
     * Held in a private field and returned unchanged by the descriptionDrawableId override.
     */
    private val descriptionDrawableIdValue: Int = R.drawable.sub_fat_explanation

    override val title: String get() = context.getString(R.string.sub_fat)

    override val type: Type get() = Type.SUB_FAT

    fun getUnitInterface(): UnitViewInterface = SubFatViewModel()

    override val descriptionDrawableId: Int get() = descriptionDrawableIdValue

    /**
     * Rebuilt on each read from the current-value label, a null middle argument and the unit from
     * a new SubFatViewModel.
     */
    override val bodyCompositionGraphSummary: List<BodyCompositionGraphSummary> get() {
        val itemName = context.getString(R.string.current_value)
        val unit = getUnitInterface().getUnit(context)
        return listOf(BodyCompositionGraphSummary(itemName, null, unit))
    }
}
