/*
 * Wraps the JSON target_tags array as a list of TargetTagDTO entries.
 */
package com.lanvonor.domain.common.model

import com.google.gson.annotations.SerializedName

data class TargetTagsDTO(
    @SerializedName("target_tags")
    val targetTags: List<TargetTagDTO>
)
