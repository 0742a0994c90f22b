/*
 * Describes the basal-metabolism entry: its type, localized title and one current-value summary
 * whose unit comes from BmrViewModel, with no value set yet.
 */
package jp.co.lanvonor.fincapp.ui.mydata

import android.content.Context
import com.lanvonor.domain.mydata.Type
import jp.co.lanvonor.fincapp.ui.common.unit.BmrViewModel
import jp.co.lanvonor.fincapp.ui.common.unit.UnitViewInterface
import jp.co.fincapp.R

class BmrBodyComposition(
    context: Context,
) : BodyComposition(context) {
    override val type: Type = Type.BMR
    override val title: String
        get() = context.getString(R.string.basal_metabolism)
    override val bodyCompositionGraphSummary: List<BodyCompositionGraphSummary>
        get() = listOf(
            BodyCompositionGraphSummary(
                headerTitle = context.getString(R.string.current_value),
                value = null,
                unit = unitInterface.getUnit(context),
            )
        )
    /**
     * Uses -1 rather than the base class's null default for the description image.
     */
    override val descriptionDrawableId: Int = -1

    /**
     * Created anew on every read, with 1.0 passed in.
     */
    val unitInterface: UnitViewInterface
        get() = BmrViewModel(1.0)
}
