/*
 * Holds one comment mapped by Gson from snake_case JSON keys, including the author's public info;
 * implementing FincTryComponentData lets it be passed wherever that type is expected.
 */
package com.lanvonor.domain.common.model.trycontent

import com.lanvonor.domain.common.model.UserPublicInfo
import com.lanvonor.domain.common.model.newtrial.FincTryComponentData
import com.google.gson.annotations.SerializedName
import java.util.Date

data class FincComment(
    @SerializedName("id") val id: Int,
    @SerializedName("comment") val comment: String,
    @SerializedName("content_type") val contentType: String,
    @SerializedName("content_id") val contentId: Int,
    @SerializedName("created_at") val createdAt: Date,
    @SerializedName("updated_at") val updatedAt: Date,
    @SerializedName("user") val user: UserPublicInfo
) : FincTryComponentData
