/*
 * Receives the gestures made on a chart; ChartTouchListener calls the start, end, tap, long press
 * and fling callbacks.
 */
package jp.co.lanvonor.fincapp.ui.chart.listener

import android.view.MotionEvent

/**
 * Gestures made on a chart.
 */
interface OnChartGestureListener {
    /**
     * When ChartTouchListener calls this on a down, the gesture passed is the one from the
     * previous touch sequence.
     */
    fun onChartGestureStart(me: MotionEvent?, lastPerformedGesture: ChartTouchListener.ChartGesture?)

    fun onChartGestureEnd(me: MotionEvent?, lastPerformedGesture: ChartTouchListener.ChartGesture?)

    fun onChartLongPressed(me: MotionEvent?)

    fun onChartDoubleTapped(me: MotionEvent?)

    fun onChartSingleTapped(me: MotionEvent?)

    fun onChartFling(e1: MotionEvent, e2: MotionEvent, velocityX: Float, velocityY: Float)

    /**
     * Scale and translate are declared here, but ChartTouchListener does not report them.
     */
    fun onChartScale(me: MotionEvent?, scaleX: Float, scaleY: Float)

    fun onChartTranslate(me: MotionEvent?, dX: Float, dY: Float)
}
