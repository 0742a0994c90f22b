/*
 * Describes the protein entry of body composition data: its title, its type and a one-row graph
 * summary.
 */
package jp.co.lanvonor.fincapp.ui.mydata

import android.content.Context
import com.lanvonor.domain.mydata.Type
import jp.co.lanvonor.fincapp.ui.common.unit.ProteinViewModel
import jp.co.lanvonor.fincapp.ui.common.unit.UnitViewInterface
import jp.co.fincapp.R

class ProteinBodyComposition(context: Context) : BodyComposition(context) {
    override val title: String get() = context.getString(R.string.protein)

    override val type: Type get() = Type.PROTEIN

    fun getUnitInterface(): UnitViewInterface = ProteinViewModel()

    /**
     * Rebuilt on every read as one row: the current-value label, null as the middle argument and
     * the unit from a fresh ProteinViewModel.
     */
    override val bodyCompositionGraphSummary: List<BodyCompositionGraphSummary> get() {
        val itemName = context.getString(R.string.current_value)
        val unit = getUnitInterface().getUnit(context)
        return listOf(BodyCompositionGraphSummary(itemName, null, unit))
    }
}
