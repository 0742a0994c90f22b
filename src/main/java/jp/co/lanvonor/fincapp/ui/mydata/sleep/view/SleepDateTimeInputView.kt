/*
 * Maps absolute times to and from the float position used by TimeInputCircleView, counting from a
 * base of local midnight on the day before today, or the day before the date given to setBaseTime.
 * setValues turns Calendars into positions for the circle. The circle's own callback, wired in
 * onAttachedToWindow, turns positions back into epoch millis and passes them to onValueChanged.
 */
package jp.co.lanvonor.fincapp.ui.mydata.sleep.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import java.util.Calendar
import java.util.Date
import jp.co.fincapp.R

class SleepDateTimeInputView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val timeInputCircleView by lazy { findViewById<TimeInputCircleView>(R.id.timeInputCircleView) }
    /**
     * Epoch millis of the base midnight; both conversions measure from it, so changing it shifts
     * the meaning of every later position.
     */
    private var baseTime = 0L

    init {
        // Inflation must come before the lazy timeInputCircleView is first read, or findViewById
        // would find nothing.
        LayoutInflater.from(context).inflate(R.layout.view_sleep_date_time_input, this)

        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DAY_OF_YEAR, -1)
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.MILLISECOND, 0)

        baseTime = calendar.timeInMillis
    }

    var onValueChanged: ((begin: Long, end: Long) -> Unit)? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        timeInputCircleView.isRound = true
        timeInputCircleView.roundValue = 2.5f
        timeInputCircleView.onValueChanged = { begin, end ->
            onValueChanged?.invoke(value2TimeInMillis(begin), value2TimeInMillis(end))
        }
    }

    fun setValues(begin: Calendar, end: Calendar) {
        // Calls are silently ignored when begin is before the base or end is before begin.
        if (baseTime <= begin.timeInMillis && end.timeInMillis >= begin.timeInMillis) {
            timeInputCircleView.setValues(calendar2Value(begin), calendar2Value(end))
        }
    }

    fun setBaseTime(date: Date) {
        val calendar = Calendar.getInstance()
        calendar.time = date
        calendar.add(Calendar.DAY_OF_YEAR, -1)
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.MILLISECOND, 0)

        baseTime = calendar.timeInMillis
    }

    private fun calendar2Value(calendar: Calendar): Float {
        val time = calendar.timeInMillis - baseTime
        // Uses 30 units per hour and 0.5 per minute, with whole hours from Long division and
        // seconds dropped; 23:30 on the base day gives 23*30 + 30*0.5 = 705.
        return (time / oneHourMilliSec) * 30 + (time% oneHourMilliSec / oneMinMilliSec * 0.5f)
    }

    private fun value2TimeInMillis(value: Float): Long {
        // Inverse of calendar2Value: 705 gives hour 23 and minute (705 % 30) / 0.5 = 30, so base +
        // 23h30m.
        val hour = (value / 30).toInt()
        val minute = ((value % 30) / 0.5f).toInt()
        return baseTime + (oneHourMilliSec * hour) + (oneMinMilliSec * minute)
    }

    companion object {
        private const val oneMinMilliSec = 60 * 1000L
        private const val oneHourMilliSec = oneMinMilliSec * 60
    }
}
