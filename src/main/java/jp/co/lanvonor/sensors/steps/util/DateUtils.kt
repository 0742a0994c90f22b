/*
 * Computes hour and day boundaries in the device's default time zone by clearing the smaller
 * fields of a fresh Calendar. StepSensorFacade uses these values as chunk keys and as daily
 * ranges.
 */
package jp.co.lanvonor.sensors.steps.util

import java.util.Calendar

object DateUtils {

    /**
     * 今日の0:00（端末のタイムゾーン）の Unix 時間（millisec）
     */
    fun getStartOfToday(): Long = getStartOfDay(System.currentTimeMillis())

    /**
     * timeMillis を含む日の0:00（端末のタイムゾーン）
     */
    fun getStartOfDay(timeMillis: Long): Long = Calendar.getInstance().apply {
        timeInMillis = timeMillis
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }.timeInMillis

    /**
     * timeMillis を含む1時間の始まり
     */
    fun getStartOfHour(timeMillis: Long): Long = Calendar.getInstance().apply {
        // Example: 10:37:12.500 becomes 10:00:00.000 on the same day.
        timeInMillis = timeMillis
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }.timeInMillis

    /**
     * timeMillis を含む日の前日の0:00
     */
    fun getStartOfPreviousDay(timeMillis: Long): Long = Calendar.getInstance().apply {
        timeInMillis = getStartOfDay(timeMillis)
        // Calendar rolls over month and year ends, and it keeps local 0:00, so across a
        // daylight-saving change the day can be 23 or 25 hours long.
        add(Calendar.DAY_OF_MONTH, -1)
    }.timeInMillis
}
