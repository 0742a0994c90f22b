/*
 * Describes the BMI entry for body-composition screens: its type, localized title, one
 * current-value summary with no value yet, and a description image.
 */
package jp.co.lanvonor.fincapp.ui.mydata

import android.content.Context
import com.lanvonor.domain.mydata.Type
import jp.co.lanvonor.fincapp.ui.common.unit.BmiViewModel
import jp.co.lanvonor.fincapp.ui.common.unit.UnitViewInterface
import jp.co.fincapp.R

class BmiBodyComposition(
    context: Context,
) : BodyComposition(context) {
    override val type: Type = Type.BMI
    override val title: String
        get() = context.getString(R.string.bmi)
    /**
     * Rebuilt on each read; the unit text comes from a new BmiViewModel each time.
     */
    override val bodyCompositionGraphSummary: List<BodyCompositionGraphSummary>
        get() = listOf(
            BodyCompositionGraphSummary(
                headerTitle = context.getString(R.string.current_value),
                value = null,
                unit = unitInterface.getUnit(context),
            )
        )
    override val descriptionDrawableId: Int = R.drawable.bmi_explanation

    /**
     * A new instance is created on every access.
     */
    val unitInterface: UnitViewInterface
        get() = BmiViewModel()
}
