/*
 * A shared contract for time pickers: read and set hour and minute, and switch the 24-hour
 * display.
 */
package jp.co.lanvonor.fincapp.ui.common;

public interface ITimePickerCompat {

    /**
     * 时间选择器 获取时间
     */
    int getHour();

    /**
     * 时间选择器获取分钟
     */
    int getMinute();

    /**
     * 时间选择器设置时间
     */
    void setHour(int hour);

    /**
     * 时间选择器设置分钟
     */
    void setMinute(int minute);

    /**
     * 时间选择器设置24小时制
     */
    void use24HourView(boolean b);
}
