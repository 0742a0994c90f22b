/*
 * Screen callbacks for showing progress, rendering a loaded calendar model, and handling a failed
 * load.
 */
package jp.co.lanvonor.fincapp.ui.mypage.menstruationcalendar;

import jp.co.lanvonor.fincapp.domain.model.menstruation.MenstruationCalendarModel;

public interface MenstruationCalendarView {
    void showProgressBar(boolean display);
    void displayCalendar(MenstruationCalendarModel calendarModel);
    void onErrorLoadingCalendar(Throwable t);
}
