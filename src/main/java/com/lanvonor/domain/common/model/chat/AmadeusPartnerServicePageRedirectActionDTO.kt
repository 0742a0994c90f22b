/*
 * A task action variant carrying a client id from "client_id", with its type passed to the base.
 */
package com.lanvonor.domain.common.model.chat

import com.google.gson.annotations.SerializedName

class AmadeusPartnerServicePageRedirectActionDTO(
    type: AmadeusActionType,
    @SerializedName("client_id")
    val clientId: String
) : AmadeusTaskActionDTO(type)
