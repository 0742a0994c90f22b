/*
 * Holds the counters and running averages that FrameProfiler fills for one activity and turns them
 * into a text report. The profiler mutates each AverageValue in place. The FPS, percentage and
 * remaining-time values are derived only when toString runs. Each FPS and percentage value passes
 * through verifyValue, so a division with no frames yields 0 instead of infinity or NaN.
 */
package jp.co.lanvonor.analytics.tracking.profilers

data class FrameStatistics(
    private val activityName: String,
    val animationAvgMs: AverageValue = AverageValue(),
    val gpuCommandAvgMs: AverageValue = AverageValue(),
    val drawingAvgMs: AverageValue = AverageValue(),
    val inputHandlingAvg: AverageValue = AverageValue(),
    val layoutMeasureAvgMs: AverageValue = AverageValue(),
    val swapBuffersAvgMs: AverageValue = AverageValue(),
    val syncAvgMs: AverageValue = AverageValue(),
    val unknownDelayAvg: AverageValue = AverageValue(),
    val frameAvgDuration: AverageValue = AverageValue(),
    val errorFramesTimestamps: MutableList<Long> = mutableListOf(),
    var errorFrames: Int = 0,
    var waringFrames: Int = 0,
    var totalFrames: Int = 0
) {
    /**
     * These values are recomputed on every toString call, so later frames change them, as they do
     * the averages printed directly.
     */
    private val averageFps get() = verifyValue(1000f / frameAvgDuration.average)

    /**
     * Example: a shortest frame of 12.5 ms gives 1000 / 12.5 = 80 FPS.
     */
    private val minFps get() = verifyValue(1000f / frameAvgDuration.minValue)//shortest frame time gives the highest FPS

    private val maxFps get() = verifyValue(1000f / frameAvgDuration.maxValue)//longest frame time gives the lowest FPS

    /**
     * With 5 warning frames out of 50, 5 / 50 = 0.1 becomes 10%. With totalFrames at 0 the
     * division gives NaN or infinity, which verifyValue turns into 0 before scaling.
     */
    private val percentageBelow60Fps get() = verifyValue(waringFrames.toFloat() / totalFrames.toFloat()) * 100f

    private val percentageBelow24Fps get() = verifyValue(errorFrames.toFloat() / totalFrames.toFloat()) * 100f

    /**
     * Every frame that is neither a warning nor an error counts here, including one of exactly 17
     * ms.
     */
    private val percentageOver60Fps
        get() = verifyValue(((totalFrames - (errorFrames + waringFrames)).toFloat() / totalFrames.toFloat())) * 100f

    /**
     * Subtraction chains left to right through AverageValue.minus, so only the averages carry
     * over: a 16 ms frame average minus stages summing to 12 ms reports 4 ms.
     */
    private val otherDurationAvg: AverageValue
        get() = frameAvgDuration - animationAvgMs - gpuCommandAvgMs - drawingAvgMs -
            inputHandlingAvg - layoutMeasureAvgMs - swapBuffersAvgMs - syncAvgMs - unknownDelayAvg

    /**
     * Every property is read at call time, so calling this again after more frames prints updated
     * numbers.
     */
    override fun toString(): String {
        return """
    -------- Results for $activityName --------
            Average frame duration : $frameAvgDuration ms ~ $averageFps FPS
            Max FPS(frame per second): ${frameAvgDuration.minValue} ms ~ $minFps FPS
            Min FPS(frame per second): ${frameAvgDuration.maxValue} ms ~ $maxFps FPS
            Error frame (frames which took more than 40ms)timestamps: $errorFramesTimestamps
            Detailed breakdown:
                - Average time spent on animations: $animationAvgMs ms
                - Average time spent on gpu commands: $gpuCommandAvgMs ms
                - Average time spent drawing: $drawingAvgMs ms
                - Average time spent on input handling: $inputHandlingAvg ms
                - Average time spent layout measuring: $layoutMeasureAvgMs ms
                - Average time spent swapping buffers: $swapBuffersAvgMs ms
                - Average time spent sync: $syncAvgMs ms
                - Average time spent in others: $otherDurationAvg ms
                - Percentage of frames below 60FPS: $percentageBelow60Fps%
                - Percentage of frames below 24FPS: $percentageBelow24Fps%
                - Percentage of frames over 60FPS: $percentageOver60Fps%
            For more info about these values check: https://developer.android.com/reference/android/view/FrameMetrics.html
        """
    }

    private fun verifyValue(value: Float): Float {
        // value != value is true only for NaN, which compares unequal to itself.
        if (value == Float.NEGATIVE_INFINITY || value == Float.POSITIVE_INFINITY || value != value) {
            return 0f
        }
        return value
    }
}
