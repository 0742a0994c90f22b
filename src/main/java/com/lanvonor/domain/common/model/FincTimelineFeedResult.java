/*
 * Holds one page of timeline feeds with its page number, page size limit and a hasNext flag
 * telling whether a further page exists. Entries are typed as the FincTimelineFeed base class, so
 * each one may be any of its subclasses.
 */
package com.lanvonor.domain.common.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FincTimelineFeedResult {
    @SerializedName(value = "page")
    public final int page;

    @SerializedName(value = "limit")
    public final int limit;

    @SerializedName(value = "has_next")
    public final boolean hasNext;

    @SerializedName(value = "data")
    public final List<FincTimelineFeed> fincTimelineFeeds;

    public FincTimelineFeedResult(int page, int limit, boolean hasNext, List<FincTimelineFeed> fincTimelineFeeds) {
        this.page = page;
        this.limit = limit;
        this.hasNext = hasNext;
        this.fincTimelineFeeds = fincTimelineFeeds;
    }
}
