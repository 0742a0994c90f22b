/*
 * Wraps one paged result of UserPublicInfo, with Int as its second type argument, which Gson reads
 * from the JSON key mySocialGroupInvitableUsersPaging.
 */
package com.lanvonor.domain.common.model.graphql.socialgroup

import com.lanvonor.domain.common.model.UserPublicInfo
import com.lanvonor.domain.common.model.v4.FincPagingResult
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Java serialization of this wrapper also needs the paging result and its elements to be
 * Serializable.
 */
class GraphqlMySocialGroupInvitableUsersPaging(
    @SerializedName("mySocialGroupInvitableUsersPaging")
    val mySocialGroupInvitableUsersPaging: FincPagingResult<UserPublicInfo, Int>
): Serializable
