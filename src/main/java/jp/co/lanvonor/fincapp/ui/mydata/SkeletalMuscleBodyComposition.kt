/*
 * Describes the skeletal muscle entry: its title, its type, a one-row graph summary and a
 * description drawable id fixed at -1.
 */
package jp.co.lanvonor.fincapp.ui.mydata

import android.content.Context
import com.lanvonor.domain.mydata.Type
import jp.co.lanvonor.fincapp.ui.common.unit.SkeletalMuscleViewModel
import jp.co.lanvonor.fincapp.ui.common.unit.UnitViewInterface
import jp.co.fincapp.R

class SkeletalMuscleBodyComposition(context: Context) : BodyComposition(context) {
    /**
     * Unlike SubFatBodyComposition, no drawable resource is set here; the override returns this -1
     * as it is.
     */
    private val descriptionDrawableIdValue: Int = -1

    override val title: String get() = context.getString(R.string.skeletal_muscle)

    override val type: Type get() = Type.SKELETAL_MUSCLE

    fun getUnitInterface(): UnitViewInterface = SkeletalMuscleViewModel(1.0)

    override val descriptionDrawableId: Int get() = descriptionDrawableIdValue

    /**
     * Recomputed on each read, with the unit taken from a new SkeletalMuscleViewModel built with
     * 1.0 and null as the middle argument.
     */
    override val bodyCompositionGraphSummary: List<BodyCompositionGraphSummary> get() {
        val itemName = context.getString(R.string.current_value)
        val unit = getUnitInterface().getUnit(context)
        return listOf(BodyCompositionGraphSummary(itemName, null, unit))
    }
}
