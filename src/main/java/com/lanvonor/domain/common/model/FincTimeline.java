/*
 * Holds one page of timeline content with its endpoints and paging state. The paging state is the
 * end date, an end flag, the current and next page numbers and a recommend pattern value. All
 * fields are fixed at construction and mapped from their JSON keys.
 */
package com.lanvonor.domain.common.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class FincTimeline implements Serializable {

    @SerializedName("timeline")
    public final ArrayList<FincTimelineContent> timelines;

    @SerializedName("timeline_endpoints")
    public final ArrayList<FincTimelineEndPoint> fincTimelineEndpoints;

    @SerializedName("end_date")
    public final String endDate;

    /**
     * Read from end_flag; page and nextPage give the current and following page numbers.
     */
    @SerializedName("end_flag")
    public final boolean endFlag;

    @SerializedName("page")
    public final int page;

    @SerializedName("next_page")
    public final int nextPage;

    /**
     * Kept as the raw int from recommend_pattern, with no interpretation here.
     */
    @SerializedName("recommend_pattern")
    public final int recommendPattern;

    public FincTimeline(ArrayList<FincTimelineContent> timelines, ArrayList<FincTimelineEndPoint> fincTimelineEndpoints, String endDate, boolean endFlag, int page, int nextPage, int recommendPattern) {
        this.timelines = timelines;
        this.fincTimelineEndpoints = fincTimelineEndpoints;
        this.endDate = endDate;
        this.endFlag = endFlag;
        this.page = page;
        this.nextPage = nextPage;
        this.recommendPattern = recommendPattern;
    }
}
