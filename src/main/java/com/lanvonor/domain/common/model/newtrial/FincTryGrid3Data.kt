/*
 * Carries the try content cards that Gson reads from the try_content_list key.
 */
package com.lanvonor.domain.common.model.newtrial

import com.lanvonor.domain.common.model.FincTryContentCard
import com.google.gson.annotations.SerializedName

data class FincTryGrid3Data(
    @SerializedName(value = "try_content_list")
    val contentList: List<FincTryContentCard>
) : FincTryComponentData
