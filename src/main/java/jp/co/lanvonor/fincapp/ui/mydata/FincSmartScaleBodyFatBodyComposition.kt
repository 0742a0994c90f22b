package jp.co.lanvonor.fincapp.ui.mydata

import android.content.Context

import com.lanvonor.domain.mydata.Type

import jp.co.lanvonor.fincapp.ui.common.unit.BodyFatViewModel
import jp.co.lanvonor.fincapp.ui.common.unit.UnitViewInterface
import jp.co.fincapp.R

class FincSmartScaleBodyFatBodyComposition(context: Context) : BodyComposition(context) {

    override fun getTitle(): String {
        return context.getString(R.string.body_fat)
    }

    override fun getType(): Type {
        return Type.FINC_SMART_SCALE_BODY_FAT
    }

    private val descriptionDrawableId = R.drawable.img_all_bodyfatpercentage
    override fun getDescriptionDrawableId(): Int? {
        return descriptionDrawableId
    }

    /**
     * Returns a new unit model holding 1.0 on every call; the summary below reads only its unit
     * text.
     */
    fun getUnitInterface(): UnitViewInterface {
        return BodyFatViewModel(1.0)
    }

    /**
     * One summary row: the "now" label, a null value and the body-fat unit label.
     */
    override fun getBodyCompositionGraphSummary(): List<BodyCompositionGraphSummary> {
        return listOf(
            BodyCompositionGraphSummary(
                context.getString(R.string.graph_now),
                null,
                getUnitInterface().getUnit(context)
            )
        )
    }

}
