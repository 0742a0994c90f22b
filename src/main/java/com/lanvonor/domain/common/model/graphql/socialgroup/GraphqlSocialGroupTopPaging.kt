/*
 * Carries a page of social groups and a page of group members, which Gson parses together from one
 * JSON object.
 */
package com.lanvonor.domain.common.model.graphql.socialgroup

import com.lanvonor.domain.common.model.socialgroup.FincSocialGroup
import com.lanvonor.domain.common.model.socialgroup.FincSocialGroupMember
import com.lanvonor.domain.common.model.v4.FincPagingResult
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The members key matches the one in GraphqlSocialGroupMemberPaging, so both classes read member
 * pages the same way.
 */
class GraphqlSocialGroupTopPaging(
    @SerializedName("socialGroupsPaging")
    val socialGroupPaging: FincPagingResult<FincSocialGroup, Int>,
    @SerializedName("socialGroupUsersPaging")
    val socialGroupUsersPaging: FincPagingResult<FincSocialGroupMember, Int>
): Serializable
