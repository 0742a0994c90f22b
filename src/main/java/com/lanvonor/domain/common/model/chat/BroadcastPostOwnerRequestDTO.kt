/*
 * A request body that nests the owner under the "broadcast_post_owner" key.
 */
package com.lanvonor.domain.common.model.chat

import com.google.gson.annotations.SerializedName

data class BroadcastPostOwnerRequestDTO(
    @SerializedName("broadcast_post_owner")
    val broadcastPostOwner: BroadcastPostOwnerDTO
)
