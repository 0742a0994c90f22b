/*
 * Payload for markdown line components, holding the raw "text" value.
 */
package com.lanvonor.domain.common.model.mission

import com.google.gson.annotations.SerializedName

data class FincMissionDetailLineMarkdownData (
    @SerializedName("text")
    val text: String
) : FincMissionDetailData()
