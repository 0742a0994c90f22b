/*
 * Popup view that shows the details of one night's sleep: the record date, the start–end clock
 * times, the total time asleep, and the minutes and percentage for each of three stages. It
 * inflates its layout into itself in init. Each view is found again on every access through
 * findViewById. Every public property pushes its value into the text views from its setter. The
 * initial default values never run those setters, so the texts stay as the layout defines them
 * until each property is assigned.
 */
package jp.co.lanvonor.fincapp.ui.mypage.sleep.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit

import jp.co.lanvonor.fincapp.ui.mypage.sleep.StatusTimeInMinutes
import jp.co.fincapp.R

class SleepDetailPopup @kotlin.jvm.JvmOverloads constructor(context: Context,
                                                            attributeSet: AttributeSet? = null,
                                                            defStyleAttr: Int = 0)
    : ConstraintLayout(context, attributeSet, defStyleAttr) {
    private val recordedAtView: TextView get() = findViewById<TextView>(R.id.recorded_at)
    private val sleepTimeView: TextView get() = findViewById<TextView>(R.id.sleep_time)
    private val sleepDurationView: TextView get() = findViewById<TextView>(R.id.sleep_duration)
    private val deepTimeView: TextView get() = findViewById<TextView>(R.id.deep_time)
    private val lightTimeView: TextView get() = findViewById<TextView>(R.id.light_time)
    private val awakeTimeView: TextView get() = findViewById<TextView>(R.id.awake_time)
    private val deepTimeRatioView: TextView get() = findViewById<TextView>(R.id.deep_time_ratio)
    private val lightTimeRatioView: TextView get() = findViewById<TextView>(R.id.light_time_ratio)
    private val awakeTimeRatioView: TextView get() = findViewById<TextView>(R.id.awake_time_ratio)

    init {
        View.inflate(context, R.layout.view_sleep_detail_popup, this)
    }

    var recordedAt: LocalDate = LocalDate.now()
        set(value) {
            field = value
            recordedAtView.text = field.format(DAY_FORMAT)
        }

    /**
     * Each of startedAt and endedAt redraws both time texts. After only one of them is assigned,
     * the text pairs it with the other's current value.
     */
    var startedAt: OffsetDateTime = OffsetDateTime.now()
        set(value) {
            field = value
            applyTimeTextView()
        }

    var endedAt: OffsetDateTime = OffsetDateTime.now()
        set(value) {
            field = value
            applyTimeTextView()
        }

    /**
     * Stage times and ratios are redrawn only when a whole new value is assigned. The percentages
     * use float division of each stage by the sum of the three stages. For example, deep 90, light
     * 240 and awake 30 give a total of 360 and ratios of 25, about 66.67 and about 8.33. The
     * string resource decides the rounding.
     */
    var statusTimeInMinutes = StatusTimeInMinutes(0, 0, 0)
        set(value) {
            field = value
            deepTimeView.text = createTimeTextHourAndMinutes(value.deep.toLong())
            lightTimeView.text = createTimeTextHourAndMinutes(value.light.toLong())
            awakeTimeView.text = createTimeTextHourAndMinutes(value.awake.toLong())
            val total = value.deep + value.light + value.awake
            deepTimeRatioView.text = resources.getString(
                    R.string.sleep_time_percent, value.deep / total.toFloat() * 100)
            lightTimeRatioView.text =
                    resources.getString(R.string.sleep_time_percent, value.light / total.toFloat() * 100)
            awakeTimeRatioView.text =
                    resources.getString(R.string.sleep_time_percent, value.awake / total.toFloat() * 100)
        }

    /**
     * The total is counted in whole minutes, so partial minutes are dropped. For example, 23:30 to
     * 06:45 on the next day gives 435 minutes, which is shown as 7 hours 15 minutes.
     */
    private fun applyTimeTextView() {
        sleepDurationView.text = resources.getString(
                R.string.sleep_duration_format, startedAt.format(TIME_FORMAT),
                endedAt.format(TIME_FORMAT))
        sleepTimeView.text =
                createTimeTextHourAndMinutes(ChronoUnit.MINUTES.between(startedAt, endedAt))
    }

    /**
     * Splits a minute count into hours and the remaining minutes. When there are no full hours,
     * the minutes-only format is used, so 45 gives just 45 minutes and 125 gives 2 hours 5
     * minutes.
     */
    private fun createTimeTextHourAndMinutes(min: Long): String {
        val hour = (min / 60).toInt()
        val minutes = (min % 60).toInt()
        return if (hour == 0) {
            resources.getString(R.string.sleep_time_just_minutes_format, minutes)
        } else {
            resources.getString(R.string.sleep_time_format, hour, minutes)
        }
    }

    /**
     * The formatters are built once and shared by every instance.
     */
    companion object {
        private val DAY_FORMAT: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy/MM/dd")
        private val TIME_FORMAT: DateTimeFormatter = DateTimeFormatter.ofPattern("HH:mm")
    }
}
