/*
 * Describes the bone mass entry of the body composition views. It supplies the title, the domain
 * type and the explanation image, plus one graph summary labelled with the current-value string,
 * with no value and a unit read from a BoneMassViewModel.
 */
package jp.co.lanvonor.fincapp.ui.mydata

import android.content.Context

import com.lanvonor.domain.mydata.Type

import jp.co.lanvonor.fincapp.ui.common.unit.BoneMassViewModel
import jp.co.lanvonor.fincapp.ui.common.unit.UnitViewInterface
import jp.co.fincapp.R

class BoneMassBodyComposition(context: Context) : BodyComposition(context) {

    override val title: String get() {
        return context.getString(R.string.bone_mass)
    }

    override val type: Type get() {
        return Type.BONE_MASS
    }

    private val descriptionDrawableIdValue = R.drawable.bone_mass_explanation
    override val descriptionDrawableId: Int? get() {
        return descriptionDrawableIdValue
    }

    fun getUnitInterface(): UnitViewInterface {
        // A new instance is built on each call, and callers here read only its unit string.
        return BoneMassViewModel(1.0)
    }

    override val bodyCompositionGraphSummary: List<BodyCompositionGraphSummary> get() {
        return listOf(
            BodyCompositionGraphSummary(
                context.getString(R.string.current_value),
                null,
                getUnitInterface().getUnit(context)
            )
        )
    }

}
