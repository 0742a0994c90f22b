/*
 * Wraps one FincGlycometabolismData record for list rows; each getter reads the record anew, so
 * formattedMeasuredAt converts measuredAt to a Date on every access.
 */
package jp.co.lanvonor.fincapp.ui.mydata.glycometabolism

import co.jp.lanvonor.domain.glycometabolism.FincGlycometabolismData
import java.util.Date

class GlycometabolismMyData(
    private val fincGlycometabolismData: FincGlycometabolismData
) {

    val formattedMeasuredAt: Date
        get() = fincGlycometabolismData.measuredAt.toDate()

    val measuredValue: Float
        get() = fincGlycometabolismData.measuredValue

    val id: Int
        get() = fincGlycometabolismData.id
}
