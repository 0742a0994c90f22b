/*
 * Turns a chart view's raw touches into gesture callbacks through a platform GestureDetector.
 * onTouch reports start and end itself and feeds every event to the detector, whose callbacks
 * record the gesture in lastGesture and forward it. The listener is read through a function on
 * each callback, so it can be swapped or be null at any time.
 */
package jp.co.lanvonor.fincapp.ui.chart.listener

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

/**
 * Passes the touches on a chart to its OnChartGestureListener as taps, long presses and flings.
 */
open class ChartTouchListener(private val listener: () -> OnChartGestureListener?) :
    GestureDetector.SimpleOnGestureListener(), View.OnTouchListener {

    enum class ChartGesture { NONE, DRAG, X_ZOOM, Y_ZOOM, PINCH_ZOOM, ROTATE, SINGLE_TAP, DOUBLE_TAP, LONG_PRESS, FLING }

    /**
     * Created on the first touch, because it needs a context, which comes from the touched view.
     */
    private var detector: GestureDetector? = null
    /**
     * Never reset between touch sequences, so it holds the last gesture recognized in any earlier
     * sequence until a new one is recognized.
     */
    protected var lastGesture = ChartGesture.NONE

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        val gestureDetector = detector ?: GestureDetector(v.context, this).also { detector = it }
        when (event.actionMasked) {
            // The start callback receives the gesture from the previous touch sequence, since
            // nothing in this sequence has been recognized yet.
            MotionEvent.ACTION_DOWN -> listener()?.onChartGestureStart(event, lastGesture)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // The up event goes to the detector before the end callback, so a tap or fling it
                // completes is already in lastGesture when the end is reported.
                gestureDetector.onTouchEvent(event)
                listener()?.onChartGestureEnd(event, lastGesture)
                return true
            }
        }
        gestureDetector.onTouchEvent(event)
        return true
    }

    override fun onDown(e: MotionEvent): Boolean = true

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        lastGesture = ChartGesture.SINGLE_TAP
        listener()?.onChartSingleTapped(e)
        return true
    }

    override fun onDoubleTap(e: MotionEvent): Boolean {
        lastGesture = ChartGesture.DOUBLE_TAP
        listener()?.onChartDoubleTapped(e)
        return true
    }

    override fun onLongPress(e: MotionEvent) {
        lastGesture = ChartGesture.LONG_PRESS
        listener()?.onChartLongPressed(e)
    }

    override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        lastGesture = ChartGesture.FLING
        // A fling without a starting event still becomes the last gesture, but it is not
        // forwarded.
        if (e1 != null) listener()?.onChartFling(e1, e2, velocityX, velocityY)
        return true
    }
}
