/*
 * One page of the user's data timeline for a given year and month. It carries the entries plus
 * paging state: nextPage for the following request and endFlag when no more pages remain.
 */
package com.lanvonor.domain.common.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FincMyDataTimeline {

    @SerializedName("year")
    public final int year;
    @SerializedName("month")
    public final int month;
    /**
     * Page number to ask for next. It is stored as given and has no meaning once endFlag is true.
     */
    @SerializedName("next_page")
    public final int nextPage;
    /**
     * Set when the timeline has no further pages; isEndFlag exposes it.
     */
    @SerializedName("end_flag")
    public final boolean endFlag;
    @SerializedName("timeline")
    public final List<FincTimelineContent> timeline;

    public FincMyDataTimeline(int year, int month, int nextPage, boolean endFlag, List<FincTimelineContent> timeline) {
        this.year = year;
        this.month = month;
        this.nextPage = nextPage;
        this.endFlag = endFlag;
        this.timeline = timeline;
    }

    public int getNextPage() {
        return nextPage;
    }

    public List<FincTimelineContent> getTimeline() {
        return timeline;
    }

    public boolean isEndFlag() {
        return endFlag;
    }
}
