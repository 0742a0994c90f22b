/*
 * Wraps one paged result of FincSocialGroup, which Gson reads from the JSON key
 * mySocialGroupsPaging.
 */
package com.lanvonor.domain.common.model.graphql.socialgroup

import com.lanvonor.domain.common.model.socialgroup.FincSocialGroup
import com.lanvonor.domain.common.model.v4.FincPagingResult
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * It uses the same property name as the invitations wrapper but reads a different key.
 */
class GraphqlMySocialGroupsPaging(

    @SerializedName("mySocialGroupsPaging")
    val socialGroupPaging: FincPagingResult<FincSocialGroup, Int>

): Serializable
