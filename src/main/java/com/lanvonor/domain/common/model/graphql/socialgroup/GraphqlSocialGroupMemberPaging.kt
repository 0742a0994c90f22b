/*
 * Carries two paged results that Gson parses together from one JSON object: invitations and member
 * users, each under its own key.
 */
package com.lanvonor.domain.common.model.graphql.socialgroup

import com.lanvonor.domain.common.model.socialgroup.FincSocialGroupInvitation
import com.lanvonor.domain.common.model.socialgroup.FincSocialGroupMember
import com.lanvonor.domain.common.model.v4.FincPagingResult
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Both pages use Int as their second type argument, like the other paging wrappers here.
 */
class GraphqlSocialGroupMemberPaging(
    @SerializedName("socialGroupInvitationsPaging")
    val socialGroupInvitationPaging: FincPagingResult<FincSocialGroupInvitation, Int>,
    @SerializedName("socialGroupUsersPaging")
    val socialGroupUsersPaging: FincPagingResult<FincSocialGroupMember, Int>
): Serializable
