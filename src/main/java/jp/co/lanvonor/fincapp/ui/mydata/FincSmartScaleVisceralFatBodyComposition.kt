/*
 * Describes the smart scale visceral fat entry for the body composition screens: its title string,
 * its Type and one graph summary labelled as the current value, with the unit text taken from
 * FincSmartScaleVisceralFatViewModel.
 */
package jp.co.lanvonor.fincapp.ui.mydata

import android.content.Context
import com.lanvonor.domain.mydata.Type
import jp.co.lanvonor.fincapp.ui.common.unit.FincSmartScaleVisceralFatViewModel
import jp.co.lanvonor.fincapp.ui.common.unit.UnitViewInterface
import jp.co.fincapp.R

class FincSmartScaleVisceralFatBodyComposition(context: Context) : BodyComposition(context) {

    override val title: String get() =
        context.getString(R.string.finc_smart_scale_visceralfat)

    override val type: Type get() = Type.FINC_SMART_SCALE_VISCERAL_FAT

    /**
     * A new view model is built with 1.0 on each access; here it only supplies the unit label.
     */
    val unitInterface: UnitViewInterface get() = FincSmartScaleVisceralFatViewModel(1.0)

    /**
     * The second argument is null, so the summary carries only a label and a unit.
     */
    override val bodyCompositionGraphSummary: List<BodyCompositionGraphSummary> get() =
        listOf(
            BodyCompositionGraphSummary(
                context.getString(R.string.current_value),
                null,
                unitInterface.getUnit(context)
            )
        )
}
