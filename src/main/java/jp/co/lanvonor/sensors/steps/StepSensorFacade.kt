/*
 * Turns step-counter sensor totals into per-hour step counts kept in a private SharedPreferences
 * file, and answers queries over those counts. saveTotalSteps only holds the newest total in
 * memory. saveNow must follow it to add the difference from the last saved total to the current
 * hour's chunk, so a saveNow with no new total adds nothing. Each chunk has a steps_ key with its
 * count and a recorded_ key with the count known to be on the server.
 * increaseByServerChunkStepCounts raises both keys, and getNotRecordedChunkStepCounts compares
 * them. The two writing methods are synchronized on the object.
 */
package jp.co.lanvonor.sensors.steps

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.hardware.Sensor
import android.hardware.SensorManager
import jp.co.lanvonor.sensors.steps.model.ChunkStepCount
import jp.co.lanvonor.sensors.steps.util.DateUtils
import jp.co.lanvonor.sensors.steps.util.Logger

/**
 * 歩数センサーの累計値から1時間ごとの歩数（チャンク）を端末に記録する。
 *
 * センサーの累計値は saveTotalSteps で受け取り、saveNow で前回保存した累計値との差を今の1時間のチャンクに足す。
 * 端末の再起動で累計値が前回より小さくなったときは、その値をそのまま差とする。
 * 各チャンクにはサーバーに記録済みの歩数も持ち、まだ記録していない分を getNotRecordedChunkStepCounts で返す。
 */
object StepSensorFacade {

    private const val PREFERENCE_FILE = ".preference.key.step.chunks"
    private const val KEY_LAST_TOTAL = "last_total"
    /**
     * Chunk keys are a prefix followed by the chunk's hour start in millis, written as a decimal
     * Long. chunks() parses that suffix back, so a key with any other suffix is skipped.
     */
    private const val KEY_STEPS_PREFIX = "steps_"
    private const val KEY_RECORDED_PREFIX = "recorded_"

    /** これより古いチャンクは保存時に消す */
    private const val KEEP_DAYS = 8L
    /**
     * This is 86,400,000 ms, so the pruning cutoff is a fixed 691,200,000 ms (8 × 24 h) before
     * now, not a count of calendar days.
     */
    private const val DAY_MILLIS = 24L * 60 * 60 * 1000

    /** センサーから最後に受け取った累計値。まだ無ければ -1 */
    @Volatile
    private var latestTotal = -1

    /**
     * センサーの累計値を受け取る。前回と違う値なら true（saveNow で保存するものがある）
     */
    @JvmStatic
    fun saveTotalSteps(totalSteps: Int): Boolean {
        // Negative totals and repeats of the last value are refused, but 0 is accepted. A false
        // result means a saveNow for this value would add no steps.
        if (totalSteps < 0 || totalSteps == latestTotal) return false
        latestTotal = totalSteps
        return true
    }

    /**
     * 受け取った累計値の増分を今の1時間のチャンクに足して保存する
     */
    @JvmStatic
    @Synchronized
    fun saveNow(context: Context) {
        // The volatile field is read once, so a concurrent saveTotalSteps cannot change the value
        // between the check and the write.
        val total = latestTotal
        if (total < 0) return
        val preferences = preferences(context)
        // The default of -1 marks that no total has been saved yet.
        val lastTotal = preferences.getInt(KEY_LAST_TOTAL, -1)
        // The new total becomes the baseline on every path, including the first value and a reset,
        // so the next increase is measured from it.
        val editor = preferences.edit().putInt(KEY_LAST_TOTAL, total)
        // 初めての値は基準にするだけ。再起動で累計が戻ったときは今の累計値がそのまま増分
        val increase = when {
            // Example: a saved total of 5000 and a new total of 5120 give 120. After a reboot, a
            // new total of 300 is below 5000, so all 300 steps count.
            lastTotal < 0 -> 0
            total < lastTotal -> total
            else -> total - lastTotal
        }
        // Old chunks are pruned only on saves that add steps.
        if (increase > 0) {
            val now = System.currentTimeMillis()
            val chunk = DateUtils.getStartOfHour(now)
            // The sum starts from the committed value, not from edits still pending in this
            // editor; the synchronized method keeps two saves from interleaving.
            editor.putInt(KEY_STEPS_PREFIX + chunk, preferences.getInt(KEY_STEPS_PREFIX + chunk, 0) + increase)
            removeOlderThan(preferences, editor, now - KEEP_DAYS * DAY_MILLIS)
        }
        // apply updates the in-memory preferences at once and writes the file in the background.
        editor.apply()
        Logger.log("saveNow total=$total increase=$increase")
    }

    /**
     * sinceMillis 以降のチャンクを古い順に返す
     */
    @JvmStatic
    fun getChunkStepsSince(context: Context, sinceMillis: Long): List<ChunkStepCount>? =
        chunks(preferences(context)).filter { it.unixTimeMillis >= sinceMillis }

    /**
     * The upper bound Long.MAX_VALUE takes in every chunk from today's 0:00 on.
     */
    @JvmStatic
    fun getTodaySteps(context: Context): Int =
        stepsBetween(context, DateUtils.getStartOfToday(), Long.MAX_VALUE)

    @JvmStatic
    fun getYesterdaySteps(context: Context): Int {
        // Midnight is computed once, so yesterday's range ends exactly where today's begins:
        // [previous 0:00, today 0:00).
        val today = DateUtils.getStartOfToday()
        return stepsBetween(context, DateUtils.getStartOfPreviousDay(today), today)
    }

    /**
     * サーバーにある歩数を取り込む。各チャンクは端末とサーバーの多い方になり、サーバーの値までは記録済みになる。
     */
    @JvmStatic
    @Synchronized
    fun increaseByServerChunkStepCounts(context: Context, serverChunkStepCounts: List<ChunkStepCount>) {
        val preferences = preferences(context)
        val editor = preferences.edit()
        // Server times are cut to the hour start, so they match the local chunk keys.
        serverChunkStepCounts.forEach { server ->
            val chunk = DateUtils.getStartOfHour(server.unixTimeMillis)
            // Values are read from committed preferences. Example: local 300 and server 500 store
            // 500 steps with 500 recorded. Server 200 keeps 300 steps with at least 200 recorded,
            // which leaves the chunk unrecorded.
            val local = preferences.getInt(KEY_STEPS_PREFIX + chunk, 0)
            editor.putInt(KEY_STEPS_PREFIX + chunk, maxOf(local, server.steps))
            val recorded = preferences.getInt(KEY_RECORDED_PREFIX + chunk, 0)
            editor.putInt(KEY_RECORDED_PREFIX + chunk, maxOf(recorded, server.steps))
        }
        editor.apply()
    }

    /**
     * サーバーに記録した歩数より端末の歩数が多いチャンク（端末の歩数で返す）
     */
    @JvmStatic
    fun getNotRecordedChunkStepCounts(context: Context): List<ChunkStepCount>? {
        val preferences = preferences(context)
        // A missing recorded_ key counts as 0. Each returned chunk carries its whole local count,
        // not the unrecorded remainder.
        return chunks(preferences).filter {
            it.steps > preferences.getInt(KEY_RECORDED_PREFIX + it.unixTimeMillis, 0)
        }
    }

    /**
     * 歩数計（累計歩数）センサーがある端末かどうか
     */
    @JvmStatic
    fun isValidStepSensorDevice(context: Context): Boolean {
        // The feature flag is checked first. A missing service or a missing sensor also gives
        // false.
        if (!context.packageManager.hasSystemFeature(PackageManager.FEATURE_SENSOR_STEP_COUNTER)) return false
        val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as? SensorManager ?: return false
        return sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER) != null
    }

    /**
     * The range is half-open: fromMillis is included and untilMillis is excluded.
     */
    private fun stepsBetween(context: Context, fromMillis: Long, untilMillis: Long): Int =
        chunks(preferences(context))
            .filter { it.unixTimeMillis in fromMillis until untilMillis }
            .sumOf { it.steps }

    /**
     * All keys are scanned. recorded_ keys drop out through the prefix filter, and the results are
     * sorted by hour, oldest first.
     */
    private fun chunks(preferences: SharedPreferences): List<ChunkStepCount> =
        preferences.all.keys
            .filter { it.startsWith(KEY_STEPS_PREFIX) }
            .mapNotNull { key ->
                key.removePrefix(KEY_STEPS_PREFIX).toLongOrNull()?.let { ChunkStepCount(it, preferences.getInt(key, 0)) }
            }
            .sortedBy { it.unixTimeMillis }

    /**
     * Removals only go into the caller's editor and take effect when the caller applies it. Each
     * removed chunk loses both its steps_ and its recorded_ key.
     */
    private fun removeOlderThan(preferences: SharedPreferences, editor: SharedPreferences.Editor, limitMillis: Long) {
        chunks(preferences).filter { it.unixTimeMillis < limitMillis }.forEach {
            editor.remove(KEY_STEPS_PREFIX + it.unixTimeMillis)
            editor.remove(KEY_RECORDED_PREFIX + it.unixTimeMillis)
        }
    }

    private fun preferences(context: Context): SharedPreferences =
        context.getSharedPreferences(PREFERENCE_FILE, Context.MODE_PRIVATE)
}
