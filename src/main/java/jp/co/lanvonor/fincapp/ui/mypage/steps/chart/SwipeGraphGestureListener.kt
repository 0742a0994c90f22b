/*
 * Turns fling gestures on the chart into a LEFT or RIGHT callback. A fling must travel far enough
 * and fast enough horizontally and must not wander too far vertically. Every other chart gesture
 * hook is left empty.
 */
package jp.co.lanvonor.fincapp.ui.mypage.steps.chart

import android.view.MotionEvent
import jp.co.lanvonor.fincapp.ui.chart.listener.ChartTouchListener
import jp.co.lanvonor.fincapp.ui.chart.listener.OnChartGestureListener

class SwipeGraphGestureListener (private val callback: (Direction) -> Unit) : OnChartGestureListener {

    private val SWIPE_MIN_DISTANCE = 120
    private val SWIPE_MAX_OFF_PATH = 4000
    private val SWIPE_THRESHOLD_VELOCITY = 200

    override fun onChartGestureEnd(
        me: MotionEvent?, lastPerformedGesture: ChartTouchListener.ChartGesture?
    ) {
    }

    override fun onChartFling(e1: MotionEvent, e2: MotionEvent, velocityX: Float, velocityY: Float) {
        // Flings that move more than 4000 px vertically are dropped without a callback.
        if (Math.abs(e1.y - e2.y) > SWIPE_MAX_OFF_PATH) {
            return
        }

        // Movement toward smaller x is reported as RIGHT. For example, going from x 500 to x 300
        // covers 200 px, more than 120, and at a velocity of -800 px/s, above 200 in size, it
        // gives RIGHT. Both flags cannot be true at once, since the x difference cannot exceed 120
        // in both directions.
        val swipeRight = (e1.x - e2.x > SWIPE_MIN_DISTANCE
                && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY)
        val swipeLeft = (e2.x - e1.x > SWIPE_MIN_DISTANCE
                && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY)

        when {
            swipeRight -> callback(Direction.RIGHT)
            swipeLeft -> callback(Direction.LEFT)
        }
    }

    override fun onChartGestureStart(
        me: MotionEvent?, lastPerformedGesture: ChartTouchListener.ChartGesture?
    ) {
    }

    override fun onChartLongPressed(me: MotionEvent?) {
    }

    override fun onChartDoubleTapped(me: MotionEvent?) {
    }

    override fun onChartSingleTapped(me: MotionEvent?) {
    }

    override fun onChartScale(me: MotionEvent?, scaleX: Float, scaleY: Float) {
    }

    override fun onChartTranslate(me: MotionEvent?, dX: Float, dY: Float) {
    }

    enum class Direction {
        LEFT, RIGHT
    }

}
