/*
 * One weight record's view: time, weight, id, day string, period label and timezone flag.
 */
package com.lanvonor.domain.common.model.v3;

import java.util.Date;

public interface WeightRecordData {

    Date getMeasuredAt();

    float getWeight();

    int getId();

    String getDate();

    String getMorningOrNight();

    boolean showPostTimezone();
}
