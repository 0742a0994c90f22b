/*
 * Declares menstruation data access as RxJava Observables: a calendar over a Joda interval, one
 * day's data at a given time, and storing one day's post.
 */
package co.jp.lanvonor.domain.menstruation

import co.jp.lanvonor.domain.cache.AlwaysInvalidStrategy
import co.jp.lanvonor.domain.cache.CacheStrategy

import io.reactivex.Observable

import org.joda.time.DateTime
import org.joda.time.Interval

interface MenstruationRepository {
    /**
     * Callers that omit strategy get AlwaysInvalidStrategy.
     */
    fun getMenstruationCalendar(interval: Interval, strategy: CacheStrategy = AlwaysInvalidStrategy)
            : Observable<FincMenstruationCalendarModel>

    fun getMenstruationDailyData(time: DateTime, strategy: CacheStrategy = AlwaysInvalidStrategy)
            : Observable<FincMenstruationDailyData>

    /**
     * Takes the post shape and emits the day back in its read shape.
     */
    fun storeDailyMenstruationData(data: FincMenstruationPostData): Observable<FincMenstruationDailyData>
}
