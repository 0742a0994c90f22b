/*
 * Carries a single markdown_text string as a FincTryComponentData.
 */
package com.lanvonor.domain.common.model.newtrial

import com.google.gson.annotations.SerializedName

data class FincLineMarkdownData(
    @SerializedName("markdown_text") val markdownText: String
) : FincTryComponentData
