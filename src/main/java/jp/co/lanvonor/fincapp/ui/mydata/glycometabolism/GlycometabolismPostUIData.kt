/*
 * Wraps one FincGlycometabolismData record and turns its measuredAt and measuredValue into display
 * strings. Each property reads the record again on every access, and both formatters use the
 * device's default time zone.
 */
package jp.co.lanvonor.fincapp.ui.mydata.glycometabolism

import co.jp.lanvonor.domain.glycometabolism.FincGlycometabolismData

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class GlycometabolismPostUIData(
        private var fincGlycometabolismData: FincGlycometabolismData) {

    private var calendar: Calendar? = null

    /**
     * "HH" gives hours 0–23, so midnight shows as 00:00. Locale.ENGLISH keeps digits ASCII
     * whatever the device locale.
     */
    private val timeFormat = SimpleDateFormat("HH:mm", Locale.ENGLISH)
    private val dateFormat = SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH)

    /**
     * Uses calendar when it is set; otherwise it builds a new Calendar from measuredAt on each
     * read.
     */
    val measuredAtCalendar: Calendar
        get() = calendar ?: Calendar.getInstance().apply {
            time = fincGlycometabolismData.measuredAt.toDate()
        }

    val formattedMeasuredAt: String
        get() = timeFormat.format(measuredAtCalendar.time)

    val formattedMeasuredDate: String
        get() = dateFormat.format(fincGlycometabolismData.measuredAt.toDate())

    /**
     * Float text, so 0f shows as "0.0" and 5.6f shows as "5.6".
     */
    val measuredValue: String
        get() = fincGlycometabolismData.measuredValue.toString()

    companion object Factory {
        fun newInstance(fincGlycometabolismData: FincGlycometabolismData): GlycometabolismPostUIData {
            return GlycometabolismPostUIData(fincGlycometabolismData)
        }
    }
}
