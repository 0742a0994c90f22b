/*
 * Gson model of one course photo: an optional id, a nested URL object, a storage key and an
 * analytics status string.
 */
package com.lanvonor.domain.common.model.meal

import com.google.gson.annotations.SerializedName

data class UserMealCourseImageDTO(
    @SerializedName("id")
    val id: Long?,
    @SerializedName("image_url")
    val image: ImageUrlDTO?,
    @SerializedName("image_key")
    val imageKey: String?,
    @SerializedName("analytics_status")
    val analyticsStatus: String?
)
