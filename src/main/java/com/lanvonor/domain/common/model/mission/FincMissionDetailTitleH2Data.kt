/*
 * Payload for H2 header title components, read from the "title" key.
 */
package com.lanvonor.domain.common.model.mission

import com.google.gson.annotations.SerializedName

data class FincMissionDetailTitleH2Data(
    @SerializedName("title")
    val title: String
) : FincMissionDetailData()
