/*
 * Holds a calendar screen's data, error and loading state, and forwards each change to the view
 * through observable delegates.
 */
package jp.co.lanvonor.fincapp.ui.mypage.menstruationcalendar

import jp.co.lanvonor.fincapp.domain.model.menstruation.MenstruationCalendarModel
import kotlin.properties.Delegates

class MenstruationCalendarViewModel(private val view: MenstruationCalendarView) {

    /**
     * The view is called only for a non-null value that differs from the old one, so repeating a
     * value or resetting to null never reaches it.
     */
    var calendar: MenstruationCalendarModel? by Delegates.observable(null) { _, oldValue, newValue ->
        if (oldValue != newValue && newValue != null) {
            view.displayCalendar(newValue)
        }
    }
    
    var error: Throwable? by Delegates.observable(null) { _, oldValue, newValue ->
        if (oldValue != newValue && newValue != null) {
            view.onErrorLoadingCalendar(newValue)
        }
    }

    /**
     * Because only null is filtered, changing true to false still calls showProgressBar(false).
     */
    var loading: Boolean? by Delegates.observable(null) { _, oldValue, newValue ->
        if (oldValue != newValue && newValue != null) {
            view.showProgressBar(newValue)
        }
    }


}
