/*
 * Adapts one timeline object to the v3 WeightRecordData interface. Weight, the morning-or-night
 * label and the date come from the wrapped object, while the id, measurement time and timezone
 * flag are fixed values.
 */
package jp.co.lanvonor.fincapp.domain.model.mydata;

import com.lanvonor.domain.common.model.FincTimelineContent;
import com.lanvonor.domain.common.model.v3.WeightRecordData;

import java.util.Date;

public class FincWeightRecordData implements WeightRecordData {
    FincTimelineContent.TimelineObject timelineObject;

    public FincWeightRecordData(FincTimelineContent.TimelineObject timelineObject) {
        this.timelineObject = timelineObject;
    }

    public int getId() {
        // Fixed at -1 for every record; no id is read from the timeline object.
        return -1;
    }

    public float getWeight() {
        return timelineObject.getWeight();
    }

    public String getMorningOrNight() {
        return timelineObject.getMorningOrNight();
    }

    public Date getMeasuredAt() {
        // Always null, so the only time information available is the string from getDate().
        return null;
    }

    public String getDate() {
        return timelineObject.getDate();
    }

    public boolean showPostTimezone() {
        return true;
    }
}
