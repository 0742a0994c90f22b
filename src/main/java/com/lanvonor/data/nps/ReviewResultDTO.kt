/*
 * Gson model of the review post response: a next action in one of three variants, of which only
 * the group chat variant carries data, a group id.
 */
package com.lanvonor.data.nps

import com.google.gson.annotations.SerializedName

data class ReviewResultDTO(
    @SerializedName("next_action") val nextAction: NextActionDTO
) {

    sealed class NextActionDTO {
        object StoreReviewDTO : NextActionDTO()

        data class OpenGroupChatRoomActionDTO(
            @SerializedName("data") val data: OpenGroupChatRoomActionDataDTO
        ) : NextActionDTO()

        object NoActionDTO : NextActionDTO()
    }

    data class OpenGroupChatRoomActionDataDTO(
        @SerializedName("broadcast_post_group_id") val broadcastPostGroupId: Long
    )
}
