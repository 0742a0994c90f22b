/*
 * Lets the user pick a birth date with three NumberPickers for year, month and day and reports the
 * choice through OnClickListener. The view registers itself as the change listener of all three
 * pickers. Year and month changes recompute the day picker's maximum through updateMaxDay. The
 * shared calendar field serves as scratch space that setDefaultValues and updateMaxDay both
 * overwrite. Either setDefaultValues overload can narrow the year range and preset a date from
 * yyyy-MM-dd strings; submit builds a Date from the three values, and skip only forwards the
 * click.
 */
package jp.co.lanvonor.fincapp.ui.concierge.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.LinearLayout
import android.widget.NumberPicker
import com.lanvonor.domain.common.model.FincAiChatBlock
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import jp.co.lanvonor.fincapp.utils.setVisible
import jp.co.fincapp.R
import timber.log.Timber

/**
 * 生年月日入力
 */
class BirthdayPicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), NumberPicker.OnValueChangeListener {

    companion object {
    }

    private val yearPicker: NumberPicker get() = findViewById(R.id.year_picker)
    private val monthPicker: NumberPicker get() = findViewById(R.id.month_picker)
    private val dayPicker: NumberPicker get() = findViewById(R.id.day_picker)
    private val submitButton: Button get() = findViewById(R.id.submit_button)
    private val skipButton: Button get() = findViewById(R.id.skip_button)

    /**
     * The init helpers read this before anything else writes it, so the initial year and day
     * ranges come from today's date.
     */
    private val calendar = Calendar.getInstance()

    var onClickListener: OnClickListener? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_birthday_picker, this, true)

        initYearPicker()
        initMonthPicker()
        initDayPicker()
        initSubmitButton()
    }

    fun setSkippable(visible: Boolean) {
        skipButton.setVisible(visible)
    }

    /**
     * フォーマット： yyyy-MM-dd
     */
    fun setDefaultValues(minDate: String, maxDate: String, defDate: String) {
        // Each date is parsed in its own try, so a failure leaves earlier assignments in place;
        // only IllegalArgumentException is caught, and a ParseException from a malformed string
        // propagates to the caller.
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        try {
            calendar.time = sdf.parse(minDate)
            // Only the year of minDate and maxDate is applied; their month and day set no limit.
            yearPicker.minValue = calendar[Calendar.YEAR]
        } catch (e: IllegalArgumentException) {
            Timber.e(e)
        }
        try {
            calendar.time = sdf.parse(maxDate)
            yearPicker.maxValue = calendar[Calendar.YEAR]
        } catch (e: IllegalArgumentException) {
            Timber.e(e)
        }
        try {
            calendar.time = sdf.parse(defDate)
            yearPicker.value = calendar[Calendar.YEAR]
            // Calendar months are 0-based and the picker's are 1-based. Setting a value in code
            // does not fire onValueChange, so dayPicker's max is recomputed here for this month.
            monthPicker.value = calendar[Calendar.MONTH] + 1
            // also runs updateMaxDay after the day has been read but before it is assigned, so a
            // default of the 31st is not clamped to 30 by a maximum left over from init;
            // updateMaxDay overwrites calendar, but the day is already taken.
            dayPicker.value = calendar[Calendar.DAY_OF_MONTH].also { updateMaxDay(monthPicker.value) }
        } catch (e: IllegalArgumentException) {
            Timber.e(e)
        }
    }

    /**
     * フォーマット： yyyy-MM-dd
     */
    @Throws(ParseException::class)
    fun setDefaultValues(values: FincAiChatBlock.FincAiChatDefaultValues?) {
        // A null argument leaves every picker unchanged.
        values?.let {
            val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            try {
                calendar.time = sdf.parse(values.minDate)
                yearPicker.minValue = calendar[Calendar.YEAR]
            } catch (e: IllegalArgumentException) {
                Timber.e(e)
            }
            try {
                calendar.time = sdf.parse(values.maxDate)
                yearPicker.maxValue = calendar[Calendar.YEAR]
            } catch (e: IllegalArgumentException) {
                Timber.e(e)
            }
            try {
                calendar.time = sdf.parse(values.defaultDate)
                yearPicker.value = calendar[Calendar.YEAR]
                monthPicker.value = calendar[Calendar.MONTH] + 1
                // Same order as the String overload: read the day, adjust the maximum, then assign
                // the day.
                dayPicker.value = calendar[Calendar.DAY_OF_MONTH].also { updateMaxDay(monthPicker.value) }
            } catch (e: IllegalArgumentException) {
                Timber.e(e)
            }
        }
    }

    private fun initYearPicker() {
        val year = calendar[Calendar.YEAR]
        // Birth years span from 130 to 13 years before the current year; with current year Y the
        // range is Y-130 to Y-13.
        yearPicker.maxValue = year - 13
        yearPicker.minValue = year - 130
        yearPicker.setOnValueChangedListener(this)
    }

    private fun initMonthPicker() {
        // Calendar months run 0 to 11, so the picker shows 1 to 12.
        monthPicker.maxValue = calendar.getMaximum(Calendar.MONTH) + 1
        monthPicker.minValue = calendar.getMinimum(Calendar.MONTH) + 1
        monthPicker.setOnValueChangedListener(this)
    }

    private fun initDayPicker() {
        // The range comes from the month the calendar holds at construction and is corrected only
        // by a month or year change or setDefaultValues.
        dayPicker.maxValue = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        dayPicker.minValue = calendar.getActualMinimum(Calendar.DAY_OF_MONTH)
        dayPicker.setOnValueChangedListener(this)
    }

    private fun initSubmitButton() {
        submitButton.setOnClickListener {
            val c = Calendar.getInstance()
            // Month is shifted back to 0-based (picker 3 becomes Calendar month 2); the fresh
            // Calendar keeps the current time of day because only year, month and day are set.
            c[yearPicker.value, monthPicker.value - 1] = dayPicker.value
            onClickListener?.onSubmitClick(c.time)
        }
        skipButton.setOnClickListener {
            onClickListener?.onSkipClick()
        }
    }

    override fun onValueChange(picker: NumberPicker?, oldVal: Int, newVal: Int) {
        // Day picker changes also arrive here and match no branch; a null picker does nothing.
        when (picker?.id) {
            R.id.month_picker -> updateMaxDay(newVal)
            R.id.year_picker -> updateMaxDay(monthPicker.value)
        }
    }

    private fun updateMaxDay(month: Int) {
        // The month and year pickers trigger this. February's length follows yearPicker's
        // value.
        calendar.set(yearPicker.value, month - 1, 1)
        // The day is fixed at 1 before the month length is read, so a stale day such as 31 cannot
        // roll the calendar into the next month.
        val maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        // Lowering maxValue makes NumberPicker clamp a larger current day; day 31 becomes 28 on
        // switching to February of a non-leap year.
        if (dayPicker.maxValue != maxDay) {
            dayPicker.maxValue = maxDay
        }
    }

    /**
     * onSubmitClick receives the Date built from the three pickers; onSkipClick carries no data.
     */
    interface OnClickListener {
        fun onSubmitClick(date: Date)
        fun onSkipClick()
    }
}
