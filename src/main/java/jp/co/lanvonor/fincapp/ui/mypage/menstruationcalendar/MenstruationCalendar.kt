/*
 * A Caldroid fragment that shows period data. It swaps in its own title bar and grid layout, and
 * it builds every month page with a MenstruationCalendarAdapter. It keeps each adapter it creates,
 * so that assigning `calendar` pushes the model into the adapters' shared state and redraws every
 * page at once. Weekday labels and the month title are formatted by briefly changing the JVM
 * default locale to the app's locale. The optional range bounds only decide whether the previous
 * and next arrows are visible.
 */
package jp.co.lanvonor.fincapp.ui.mypage.menstruationcalendar

import android.os.Bundle
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.gson.Gson
import com.roomorama.caldroid.CaldroidFragment
import com.roomorama.caldroid.CaldroidGridAdapter
import com.roomorama.caldroid.CalendarHelper
import com.roomorama.caldroid.WeekdayArrayAdapter
import hirondelle.date4j.DateTime
import jp.co.lanvonor.fincapp.domain.model.menstruation.MenstruationCalendarModel
import jp.co.lanvonor.fincapp.domain.model.menstruation.WeekDay
import jp.co.lanvonor.fincapp.utils.FincLocaleUtil
import jp.co.lanvonor.fincapp.utils.setVisible
import jp.co.fincapp.R
import org.joda.time.LocalDate
import java.text.SimpleDateFormat
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale

open class MenstruationCalendar(private val calendarRangeFrom: Date? = null, private val calendarRangeTo: Date? = null) : CaldroidFragment() {

    /**
     * Holds every adapter returned by getNewDatesGridAdapter for the current view. onCreateView
     * clears it before the parent class builds new pages.
     */
    private val pagerAdapters: ArrayList<MenstruationCalendarAdapter> = ArrayList()

    var calendar: MenstruationCalendarModel? = null
        set(value) {
            field = value
            MenstruationCalendarAdapter.setCalendar(value)
            pagerAdapters.forEach { it.notifyDataSetChanged() }
        }

    private var nextMonth: View? = null
    private var previousMonth: View? = null
    private var calendarTitleTextView: TextView? = null

    override fun getDaysOfWeek(): ArrayList<String> {
        val result = ArrayList<String>()

        // Swap the locales
        val language = FincLocaleUtil.currentLocale
        val locale = Locale(language)
        val previousLocale = Locale.getDefault()
        // The default locale stays changed until the restore at the end of this method, so any
        // other code that reads the default in between sees the app locale.
        Locale.setDefault(locale)

        val df = SimpleDateFormat("EEE", Locale.getDefault())
        // This date is a Sunday. Shifting it by startDayOfWeek minus SUNDAY makes the first label
        // the configured first day, e.g. a Monday start gives an offset of 2 − 1 = 1.
        var startDateTime = DateTime(2017, 9, 3, 0, 0, 0, 0)
        startDateTime = startDateTime.plusDays(startDayOfWeek - CaldroidFragment.SUNDAY)

        val gson = Gson()

        for (i in 0..6) {
            val dateForDay = CalendarHelper.convertDateTimeToDate(startDateTime)
            val dateStr = df.format(dateForDay)
            val day = dateStr.capitalize()
            val weekDay = startDateTime.weekDay
            val weekDayObj = WeekDay(day, weekDay)
            // Each entry is a JSON-encoded WeekDay rather than a bare name. These strings reach
            // PeriodWeekDayAdapter through daysOfWeek.
            result.add(gson.toJson(weekDayObj))

            startDateTime = startDateTime.plusDays(1)
        }

        // Reset default locale
        Locale.setDefault(previousLocale)

        return result
    }

    override fun refreshMonthTitleTextView() {
        // Caldroid months are 1-based and GregorianCalendar months are 0-based, so month 3 becomes
        // index 2.
        val cal = GregorianCalendar(year, month - 1, 1)
        // Swap the locales
        val language = FincLocaleUtil.currentLocale
        val locale = Locale(language)
        val previousLocale = Locale.getDefault()
        Locale.setDefault(locale)

        // Format the month name and year
        val monthTitle = DateUtils.formatDateTime(context, cal.timeInMillis,
                DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_NO_MONTH_DAY or DateUtils.FORMAT_SHOW_YEAR)

        // The title view is null until onCreateView has found it, so an early call only changes
        // the locale and restores it.
        if (calendarTitleTextView != null) {
            calendarTitleTextView?.text = monthTitle.capitalize()
        }

        // Reset default locale
        Locale.setDefault(previousLocale)
    }

    override fun getNewDatesGridAdapter(month: Int, year: Int): CaldroidGridAdapter {
        // A missing context throws at once instead of creating an adapter that cannot inflate
        // cells.
        val adapter =  MenstruationCalendarAdapter(context
                ?: throw NullPointerException("context must not be null."), month, year,
                getCaldroidData(), extraData)
        pagerAdapters.add(adapter)
        return adapter
    }

    override fun setCalendarDateTime(dateTime: DateTime) {
        this.month = dateTime.month
        this.year = dateTime.year

        val date = CalendarHelper.convertDateTimeToDate(dateTime)
        // Each arrow is updated only when its bound is set. Previous stays visible while the shown
        // date is after the start bound.
        if (calendarRangeFrom != null) {
            previousMonth?.setVisible(date.after(calendarRangeFrom))
        }
        if (calendarRangeTo != null) {
            // The cutoff is one month before the end bound. If the range ends on the 15th of month
            // M, a shown date on the 1st of M−1 keeps the arrow, while the 1st of M hides it.
            nextMonth?.setVisible(date.before(LocalDate(calendarRangeTo).minusMonths(1).toDate()))
        }

        //update calendar
        caldroidListener?.onChangeMonth(this.month, this.year)
        refreshMonthTitleTextView()
    }

    private fun replaceWith(view: View, layoutRes: Int): View? {
        // The replacement is inflated with the parent for layout params but not attached, then
        // inserted at the old index to keep sibling order. A detached view returns null, which
        // leaves every title-derived field null.
        val parent = (view.parent as? ViewGroup)
        if (parent != null) {
            val i = parent.indexOfChild(view)
            parent.removeView(view)
            val replacement = LayoutInflater.from(view.context).inflate(layoutRes, parent, false)
            parent.addView(replacement, i)
            return replacement
        }
        return null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        pagerAdapters.clear()
        val view = super.onCreateView(inflater, container, savedInstanceState) as ViewGroup
        view.run {
            // This throws if the grid layout has no view with this id.
            val titleView = findViewById<View>(R.id.calendar_title_view)!!
            val title = replaceWith(titleView, R.layout.period_calendar_title)
            nextMonth = title?.findViewById(R.id.next_month)
            previousMonth = title?.findViewById(R.id.previous_month)
            val popUpView = title?.findViewById<View>(R.id.caption)
            calendarTitleTextView = title?.findViewById(R.id.date)
            // Both arrows refresh the title after moving so that it matches the new month.
            nextMonth?.setOnClickListener {
                nextMonth()
                refreshMonthTitleTextView()
            }
            previousMonth?.setOnClickListener {
                prevMonth()
                refreshMonthTitleTextView()
            }
            popUpView?.setOnClickListener {
                popUpCalendarCaption.show(popUpView)
            }
            (getWeekdayGridView().layoutParams as ViewGroup.MarginLayoutParams).run { setMargins(0, 0, 0, 0) }
            getWeekdayGridView().requestLayout()
            refreshMonthTitleTextView()
            return view
        }
    }

    override fun getNewWeekdayAdapter(resId: Int): WeekdayArrayAdapter {
        // daysOfWeek holds the JSON strings built by getDaysOfWeek, not plain names.
        return PeriodWeekDayAdapter(activity
                ?: throw NullPointerException("activity must not be null."), android.R.layout.simple_list_item_1, daysOfWeek, resId)
    }

    override fun getGridViewRes(): Int {
        return R.layout.period_calendar
    }

    /**
     * Built on the first caption tap, which needs an attached activity.
     */
    private val popUpCalendarCaption: MenstruationCalendarCaption by lazy {
        MenstruationCalendarCaption.create(activity ?: throw NullPointerException("activity must not be null."))
    }
}
