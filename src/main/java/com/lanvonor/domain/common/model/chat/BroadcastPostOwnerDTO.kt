/*
 * Identifies a broadcast post owner by an owner type string and a Long id.
 */
package com.lanvonor.domain.common.model.chat

import com.google.gson.annotations.SerializedName

class BroadcastPostOwnerDTO(
    @SerializedName("owner_type")
    val ownerType: String,
    @SerializedName("owner_id")
    val ownerId: Long
)
