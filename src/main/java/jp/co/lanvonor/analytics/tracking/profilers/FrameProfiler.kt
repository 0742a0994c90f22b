/*
 * Classifies each rendered frame of a window by its total duration and feeds the per-stage
 * durations into a FrameStatistics. Once registered on a Window, frameProcessorListener receives
 * one callback per frame and hands a copy of the metrics to processMetric. processMetric counts
 * warning and error frames, records the timestamps of error frames and, except for the first drawn
 * frame, adds every stage time to the running averages. results renders the accumulated statistics
 * as text.
 */
package jp.co.lanvonor.analytics.tracking.profilers

import android.os.Build
import android.view.FrameMetrics
import android.view.Window
import androidx.annotation.RequiresApi
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

/**
 * FrameMetrics and its listener exist only from API 24, so callers must check the version before
 * creating this.
 */
@RequiresApi(api = Build.VERSION_CODES.N)
data class FrameProfiler(
    val activityName: String
) {

    /**
     * When true, slow and very slow frames are also logged through Timber; they are counted either
     * way.
     */
    var strictMode = false

    private val warningLevelMs = 17f //frame ms should me lower than 17ms to render 60 frames per second

    private val errorLevelMs = 40f // frame ms should me lower than 40ms to render 25 frames per second

    val frameStatistics: FrameStatistics = FrameStatistics(activityName)

    val results: String
        get() = frameStatistics.toString()

    /**
     * processMetric works on a copy made with the FrameMetrics copy constructor and runs on
     * whatever thread delivers the callback.
     */
    val frameProcessorListener = Window.OnFrameMetricsAvailableListener { window, frameMetrics, dropCountSinceLastInvocation ->
        processMetric(FrameMetrics(frameMetrics))
        Observable.just(Unit)
            .subscribeOn(Schedulers.computation())
            .subscribe()
    }

    /**
     * Get metrics in ms
     */
    private fun getMetricInMs(metric: FrameMetrics, id: Int): Float {
        // getMetric returns durations in nanoseconds, so multiplying by 1E-6 gives milliseconds:
        // 16,600,000 ns becomes 16.6 ms.
        return metric.getMetric(id) * 1E-6f
    }

    /**
     * Gets frame timestamp
     */
    private fun getVSyncTimestamp(metric: FrameMetrics): Long {
        return metric.getMetric(FrameMetrics.VSYNC_TIMESTAMP)
    }

    /**
     * Process a main frame metric
     */
    private fun processMetric(metric: FrameMetrics) {


        //Verify frame speed

        //Get frame ms
        val frameMs = getMetricInMs(metric, FrameMetrics.TOTAL_DURATION)
        // Both ranges are inclusive, so 17 ms counts as good, 25 ms and exactly 40 ms count as
        // warnings, and 45 ms or any negative value falls to the error branch.
        when {
            frameMs in (0f..warningLevelMs) -> Unit //nothing to do we are good
            frameMs <= errorLevelMs && warningLevelMs <= frameMs -> {
                frameStatistics.waringFrames++
                if (strictMode) {
                    Timber.w("Slow frame detected (under 60 fps): $frameMs ms")
                }

            }
            else -> {
                //error case, frames above 40 ms
                frameStatistics.errorFrames++
                frameStatistics.errorFramesTimestamps.add(getVSyncTimestamp(metric))
                if (strictMode) {
                    Timber.e("Very slow frame detected (under 25 fps): $frameMs ms")
                }
            }
        }
        // The flag affects only the averages and totalFrames, so a slow first frame still raises
        // waringFrames or errorFrames without raising totalFrames.
        val isFirstFrame = metric.getMetric(FrameMetrics.FIRST_DRAW_FRAME) == 1L

        //metric details, information available here: https://developer.android.com/reference/android/view/FrameMetrics.html
        val animationTimeMs = getMetricInMs(metric, FrameMetrics.ANIMATION_DURATION)
        val buffersSwapMs = getMetricInMs(metric, FrameMetrics.SWAP_BUFFERS_DURATION)
        val drawingMs = getMetricInMs(metric, FrameMetrics.DRAW_DURATION)
        val inputMs = getMetricInMs(metric, FrameMetrics.INPUT_HANDLING_DURATION)
        val layoutMs = getMetricInMs(metric, FrameMetrics.LAYOUT_MEASURE_DURATION)
        val syncMs = getMetricInMs(metric, FrameMetrics.SYNC_DURATION)
        val gpuCommandMs = getMetricInMs(metric, FrameMetrics.COMMAND_ISSUE_DURATION)
        val unknownMs = getMetricInMs(metric, FrameMetrics.UNKNOWN_DELAY_DURATION)

        if (!isFirstFrame) { //the first drawn frame is left out of the averages
            frameStatistics.animationAvgMs.addValue(animationTimeMs)
            frameStatistics.drawingAvgMs.addValue(drawingMs)
            frameStatistics.gpuCommandAvgMs.addValue(gpuCommandMs)
            frameStatistics.inputHandlingAvg.addValue(inputMs)
            frameStatistics.layoutMeasureAvgMs.addValue(layoutMs)
            frameStatistics.swapBuffersAvgMs.addValue(buffersSwapMs)
            frameStatistics.frameAvgDuration.addValue(frameMs)
            frameStatistics.unknownDelayAvg.addValue(unknownMs)
            frameStatistics.syncAvgMs.addValue(syncMs)
            // totalFrames counts only the averaged frames and is the denominator of every
            // percentage in FrameStatistics.
            frameStatistics.totalFrames++
        }
    }
}
