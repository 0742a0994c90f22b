/*
 * Contract for reading menstruation data as Observables under a given cache strategy: calendar
 * information for a Joda-Time interval, and daily data for one date-time.
 */
package co.jp.lanvonor.data.menstruation;

import co.jp.lanvonor.domain.cache.CacheStrategy;
import co.jp.lanvonor.domain.menstruation.FincMenstruationCalendarModel;
import co.jp.lanvonor.domain.menstruation.FincMenstruationDailyData;

import io.reactivex.Observable;

import org.joda.time.DateTime;
import org.joda.time.Interval;

public interface MenstruationDataStore {
    Observable<FincMenstruationCalendarModel> getMenstruationCalendarInfo(Interval interval, CacheStrategy cacheStrategy);

    Observable<FincMenstruationDailyData> getMenstruationDailyData(DateTime dateTime, CacheStrategy cacheStrategy);
}
