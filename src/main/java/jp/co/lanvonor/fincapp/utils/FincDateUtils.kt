/*
 * Date helpers: a start-of-day string, formatting and parsing with patterns held in string
 * resources keyed by a Format value, and a relative "how long ago" label. Formatting and parsing
 * both get their pattern from getFormattedDateString, so it follows the current resource
 * configuration. Relative labels go to OldFincDateUtils for Japanese and otherwise use Android's
 * relative span for up to six days.
 */
package jp.co.lanvonor.fincapp.utils

import android.content.Context
import android.text.format.DateUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import jp.co.fincapp.R
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.Duration
import org.threeten.bp.OffsetDateTime

/**
 * 与えられたタイムスタンプをもとに指定したフォーマットでStart of Today（今日の0:00）のString返す
 *
 * @param format フォーマット
 * @param nowInMillis タイムスタンプ in millis
 */
fun getStartOfToday(format: String, nowInMillis: Long = FincTime.currentTimeMillis()): String {
  // Calendar uses the default time zone, so the result is midnight in that zone.
  val cal = Calendar.getInstance()
  cal.timeInMillis = nowInMillis
  cal.set(Calendar.HOUR_OF_DAY, 0)
  cal.set(Calendar.MINUTE, 0)
  cal.set(Calendar.SECOND, 0)
  cal.set(Calendar.MILLISECOND, 0)
  return SimpleDateFormat(format).format(cal.getTime())
}

fun Date.format(context: Context, format: Format): String =
    format(getFormattedDateString(context, format))

@Throws(java.text.ParseException::class)
fun String.parse(context: Context, format: Format): Date =
    SimpleDateFormat(getFormattedDateString(context, format)).parse(this)

@JvmName("contextFormattedDateString") fun Context.getFormattedDateString(format: Format): String = getFormattedDateString(this, format)

fun getFormattedDateString(context: Context, format: Format): String {
  return when (format) {
    Format.YYYYMMDD_SLASH -> context.getString(R.string.yyyyMMDD_SLASH)
    Format.YYYYMMDDJP -> context.getString(R.string.yyyyMMDDJP)
    Format.YYYYMMDD -> context.getString(R.string.yyyyMMdd)
    Format.YYYYMMDDHHMM -> context.getString(R.string.yyyyMMddHHmm)
    Format.YYYYMMDDKKMM -> context.getString(R.string.yyyyMMddkkmm)
    Format.YYYYMMDDEHHMM -> context.getString(R.string.yyyyMMddEHHmm)
    Format.MMDDHHMM -> context.getString(R.string.MMddHHmm)
    Format.HHMM -> context.getString(R.string.HHmm)
    Format.MMdd -> context.getString(R.string.MMdd)
  }
}

fun OffsetDateTime.getRelativeDateString(context: Context): String {
  // Epoch seconds times 1000 gives milliseconds, so sub-second precision is dropped before
  // conversion.
  return DateTime(this.toEpochSecond() * 1000, DateTimeZone.UTC)
      .toDate().getRelativeDateString(context)
}

fun Date.getRelativeDateString(context: Context): String {
  // for getting specific format per locale, use converter in original define
  if (context.resources.configuration.locale.language == Locale.JAPANESE.language) {
    // Any locale whose language is Japanese, with or without a country, takes this path.
    return OldFincDateUtils.convertToDisplayedDate(context, this)
  }

  val now = DateTime.now()
  val target = DateTime(this)
  val duration = Duration(target, now)
  // A future target gives a negative duration, which is clamped to zero days and so still gets a
  // relative string.
  val diffDays = if (duration.standardDays < 0) 0L else duration.standardDays

  // standardDays truncates, so 6 days 23 hours counts as 6 and gets a relative string, while 7
  // days or more gives the older-than-one-week resource.
  return when (diffDays) {
    in 0L..6L ->
      DateUtils.getRelativeTimeSpanString(
          target.toDate().time,
          now.toDate().time,
          0L
      ).toString()
    else -> context.getString(R.string.older_than_one_week)
  }.toString()
}
