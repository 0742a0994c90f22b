/*
 * Builds a page of weight records from a FincMyDataTimeline. The constructor wraps each timeline
 * content's object in a FincWeightRecordData, and paging state is read from the timeline on
 * demand.
 */
package jp.co.lanvonor.fincapp.domain.model.mydata;

import com.lanvonor.domain.common.model.FincMyDataTimeline;
import com.lanvonor.domain.common.model.FincTimelineContent;
import com.lanvonor.domain.common.model.v3.WeightRecords;

import java.util.ArrayList;

public class FincWeightRecords implements WeightRecords {
    private ArrayList weightRecords = new ArrayList();
    private FincMyDataTimeline fincMyDataTimeline;

    public FincWeightRecords(FincMyDataTimeline fincMyDataTimeline) {
        this.fincMyDataTimeline = fincMyDataTimeline;
        for (FincTimelineContent content : fincMyDataTimeline.getTimeline()) {
            weightRecords.add(new FincWeightRecordData(content.getObject()));
        }
    }

    public Integer getNextPage() {
        return fincMyDataTimeline.getNextPage();
    }

    public boolean getHasNext() {
        // Inverts the timeline's end flag: more pages are reported until that flag is set.
        return !fincMyDataTimeline.isEndFlag();
    }

    public boolean hasRecords() {
        // Reflects only the list built in the constructor, so an empty timeline gives false.
        return !weightRecords.isEmpty();
    }

    public ArrayList getRecords() {
        // Returns the internal list itself, not a copy.
        return weightRecords;
    }
}
