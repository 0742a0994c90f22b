/*
 * Builds the display state for each day cell and caches it. One MenstruationCalendarModel and one
 * LruCache live in the companion and are shared by every instance. getView recycles a holder and
 * binds it. The holder's model comes from the cache, or it is computed from the shared model's
 * notes, intervals and ovulation days and then stored. setCalendar swaps the data and empties the
 * cache, so no cell keeps state from the old model.
 */
package jp.co.lanvonor.fincapp.ui.mypage.menstruationcalendar

import android.content.Context
import android.util.LruCache
import android.view.View
import android.view.ViewGroup
import com.roomorama.caldroid.CaldroidGridAdapter
import hirondelle.date4j.DateTime
import jp.co.lanvonor.fincapp.domain.model.menstruation.FertileInterval
import jp.co.lanvonor.fincapp.domain.model.menstruation.MenstruationCalendarModel
import jp.co.lanvonor.fincapp.ui.mypage.menstruationcalendar.viewmodels.PeriodCellViewModel
import org.joda.time.Interval
import java.util.TimeZone

class MenstruationCalendarAdapter(context: Context, month: Int, year: Int, caldroidData: Map<String, Any>, extraData: Map<String, Any>) : CaldroidGridAdapter(context, month, year, caldroidData, extraData) {

    companion object {
        /**
         * The key includes the page month because the same date can appear in neighbouring month
         * grids, and the view model records that month. The cache is capped at 365 entries.
         */
        private val lruCache: LruCache<Pair<DateTime, Int>, PeriodCellViewModel> = LruCache(365)
        private var calendar: MenstruationCalendarModel? = null

        fun setCalendar(calendar: MenstruationCalendarModel?) {
            this.calendar = calendar
            lruCache.evictAll()
        }
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled view must carry its holder as its tag, or the cast fails.
        val holder = convertView?.let { it.tag as MenstruationCalendarDayViewHolder }
                ?: MenstruationCalendarDayViewHolder.create(parent)
        onBindViewHolder(holder, position)
        return holder.itemView
    }

    private fun onBindViewHolder(holder: MenstruationCalendarDayViewHolder, position: Int) {
        val holderDate = datetimeList[position]
        val model = getCellViewModel(holderDate)
        holder.bind(model)
    }

    private fun getCellViewModel(holderDate: DateTime): PeriodCellViewModel {
        return lruCache.get(Pair(holderDate, month)) ?: createCellViewModel(holderDate)
    }

    private fun createCellViewModel(holderDate: DateTime): PeriodCellViewModel {
        // Converts the date4j date to Joda through epoch milliseconds in the default time zone.
        val convertedDate = org.joda.time.DateTime(holderDate.getMilliseconds(TimeZone.getDefault()))
        val hasNote = calendar?.notes?.any { it.toLocalDate() == convertedDate.toLocalDate() } ?: false
        val hasIntercourse = calendar?.sexualIntercourses?.any { it.toLocalDate() == convertedDate.toLocalDate() } ?: false
        // Adding 1 ms to the end makes Joda's exclusive end include the end instant itself.
        val interval: FertileInterval? = calendar?.fertileIntervals?.find { Interval(it.normalFertileInterval.startDate, it.normalFertileInterval.endDate?.plusMillis(1)).contains(convertedDate) }
        val inFertileInterval = interval != null
        // The optimal window is checked only inside the normal window that matched; it is false
        // otherwise.
        val optimalFertileInterval = interval?.let { Interval(it.optimalFertileInterval.startDate, it.optimalFertileInterval.endDate?.plusMillis(1)).contains(convertedDate) }
                ?: false
        // When the end is missing or not after the start, the interval counts as the single day of
        // its start date.
        val inExpectedMenstruationInterval = calendar?.expectedMenstruationIntervals?.any { if (it.endDate?.isAfter(it.startDate) == true)
                Interval(it.startDate, it.endDate?.plusMillis(1)).contains(convertedDate) else (convertedDate.toLocalDate() == it.startDate.toLocalDate()) } ?: false
        val inMenstruationInterval = calendar?.menstruationIntervals?.any { if (it.endDate?.isAfter(it.startDate) == true)
                Interval(it.startDate, it.endDate?.plusMillis(1)).contains(convertedDate) else (convertedDate.toLocalDate() == it.startDate.toLocalDate()) } ?: false
        val isOvulationDay = calendar?.ovulationDays?.any { it.toLocalDate() == convertedDate.toLocalDate() } ?: false

        val cellViewModel = PeriodCellViewModel(convertedDate, month, hasNote, hasIntercourse, inExpectedMenstruationInterval, inMenstruationInterval, inFertileInterval, isOvulationDay, optimalFertileInterval)
        lruCache.put(Pair(holderDate, month), cellViewModel)
        return cellViewModel
    }
}
