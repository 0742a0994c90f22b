package com.lanvonor.domain.common.model.grouper

import com.lanvonor.domain.common.model.meal.ImageUrlDTO
import com.google.gson.annotations.SerializedName

/**
 * Organizer Domain Transfer Object
 *
 * @property organizerType Type of the organizer, as string.
 * @property fincUserId finc User ID
 * @property displayName Display Name of the organizer
 * @property image Image urls of the organizer
 */
data class OrganizerDTO(
    @SerializedName("organizer_type")
    val organizerType: String,
    @SerializedName("finc_user_id")
    val fincUserId: Long,
    @SerializedName("displayname")
    val displayName: String,
    @SerializedName("image")
    val image: ImageUrlDTO
)
