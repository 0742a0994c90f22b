/*
 * Describes who sent a notification, filled by Gson from the notification's "from" object. Its
 * image field leads to SenderImageEntity and then to SenderThumbImageEntity for the thumbnail URL.
 */
package com.lanvonor.domain.common.model.notification

import com.google.gson.annotations.SerializedName

data class SenderDTO(
    @SerializedName("id")
    val id: Int,
    @SerializedName("finc_user_id")
    val fincUserId: Int?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("last_name")
    val lastName: String?,
    @SerializedName("first_name")
    val firstName: String?,
    @SerializedName("nickname")
    val nickName: String?,
    @SerializedName("displayname")
    val displayName: String?,
    @SerializedName("image")
    val image: SenderImageEntity,
    @SerializedName("from_type")
    val fromType: String?
)
