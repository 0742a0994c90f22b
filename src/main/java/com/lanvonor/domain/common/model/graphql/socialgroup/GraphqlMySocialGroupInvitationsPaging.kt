/*
 * Wraps one paged result of FincSocialGroupInvitation, which Gson reads from the JSON key
 * mySocialGroupInvitationsPaging.
 */
package com.lanvonor.domain.common.model.graphql.socialgroup

import com.lanvonor.domain.common.model.socialgroup.FincSocialGroupInvitation
import com.lanvonor.domain.common.model.v4.FincPagingResult
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The Kotlin property can be renamed freely, but the SerializedName value must match the JSON key.
 */
class GraphqlMySocialGroupInvitationsPaging(

    @SerializedName("mySocialGroupInvitationsPaging")
    val socialGroupPaging: FincPagingResult<FincSocialGroupInvitation, Int>

): Serializable
