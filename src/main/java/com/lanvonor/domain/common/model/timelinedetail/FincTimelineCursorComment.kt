/*
 * Holds one page of timeline comments read by Gson, with a limit and a cursor that may be null.
 */
package com.lanvonor.domain.common.model.timelinedetail

import com.lanvonor.domain.common.model.FincTimelineFeedDetail
import com.google.gson.annotations.SerializedName

class FincTimelineCursorComment(
    @SerializedName("cursor") val cursor: Int?,
    @SerializedName("limit") val limit: Int,
    @SerializedName("data") val comments: List<FincTimelineFeedDetail.Comment>
)
