/*
 * Describes the smart-scale body fat entry of the body composition views. It supplies the title,
 * the FINC_SMART_SCALE_BODY_FAT type and an explanation image, plus one graph summary labelled
 * with the graph-now string, with no value and a unit taken from a BodyFatViewModel.
 */
package jp.co.lanvonor.fincapp.ui.mydata

import android.content.Context

import com.lanvonor.domain.mydata.Type

import jp.co.lanvonor.fincapp.ui.common.unit.BodyFatViewModel
import jp.co.lanvonor.fincapp.ui.common.unit.UnitViewInterface
import jp.co.fincapp.R

class FincSmartScaleBodyFatBodyComposition(context: Context) : BodyComposition(context) {

    override val title: String get() {
        return context.getString(R.string.body_fat)
    }

    override val type: Type get() {
        return Type.FINC_SMART_SCALE_BODY_FAT
    }

    private val descriptionDrawableIdValue = R.drawable.img_all_bodyfatpercentage
    override val descriptionDrawableId: Int? get() {
        return descriptionDrawableIdValue
    }

    fun getUnitInterface(): UnitViewInterface {
        // Built anew on each call, and only its unit string is used here.
        return BodyFatViewModel(1.0)
    }

    override val bodyCompositionGraphSummary: List<BodyCompositionGraphSummary> get() {
        return listOf(
            BodyCompositionGraphSummary(
                context.getString(R.string.graph_now),
                null,
                getUnitInterface().getUnit(context)
            )
        )
    }

}
