/*
 * Wraps a DatePicker that is limited to dates between 130 and 13 years before now and starts at 27
 * years before now. Values are read back through getters that report the month 1-based, and
 * getSelectedDate rebuilds a Date from them.
 */
package jp.co.lanvonor.fincapp.ui.concierge.widget

import android.content.Context
import android.graphics.drawable.ScaleDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.DatePicker
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import jp.co.fincapp.R
import org.joda.time.DateTime
import java.util.Calendar
import java.util.Date

class FincDatePicker(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : LinearLayout(context, attrs, defStyleAttr) {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    private val containerView: LinearLayout
        get() = findViewById(R.id.container)

    private val datePickerView: DatePicker
        get() = findViewById(R.id.date_picker)

    init {
        LayoutInflater.from(context).inflate(R.layout.view_date_picker, this, true)

        val background =
            ContextCompat.getDrawable(context, R.drawable.drawable_scale_date_picker)
        (background as ScaleDrawable).level = 100
        // The drawable must be a ScaleDrawable or the cast throws; a ScaleDrawable at level 0 is
        // not drawn, so a nonzero level is set first.
        ViewCompat.setBackground(containerView, background)

        // Selectable range is 130 to 13 years ago, starting at 27 years ago
        setMaxDate(DateTime.now().minusYears(13).toDate())
        setMinDate(DateTime.now().minusYears(130).toDate())
        // The range is set before the default date so the default falls inside it.
        setDefaultDate(DateTime.now().minusYears(27).toDate())
    }

    /**
     * Public, unlike the min and default setters, so callers can tighten the upper bound after
     * construction.
     */
    fun setMaxDate(maxDate: Date) {
        datePickerView.maxDate = maxDate.time
    }

    private fun setMinDate(date: Date) {
        datePickerView.minDate = date.time
    }

    /**
     * Splits the date into the picker's year, 0-based month and day through a Calendar.
     */
    private fun setDefaultDate(date: Date) {
        Calendar.getInstance().apply {
            time = date
        }.run {
            val year = get(Calendar.YEAR)
            val month = get(Calendar.MONTH)
            val day = get(Calendar.DAY_OF_MONTH)

            datePickerView.updateDate(
                year,
                month,
                day
            )
        }
    }

    /**
     * Starts from the current instant, so the time of day stays at now; the 1-based month is
     * shifted back, so March (3) is stored as Calendar month 2.
     */
    fun getSelectedDate(): Date = Calendar.getInstance().run {
        set(Calendar.YEAR, getSelectedYear())
        set(Calendar.MONTH, getSelectedMonth() - 1)
        set(Calendar.DAY_OF_MONTH, getSelectedDayOfMonth())
        this.time
    }

    fun getSelectedYear(): Int {
        return datePickerView.year
    }

    fun getSelectedMonth(): Int {
        // DatePicker months are 0-based; January is returned as 1.
        return datePickerView.month + 1
    }

    fun getSelectedDayOfMonth(): Int {
        return datePickerView.dayOfMonth
    }
}
