/*
 * Says, as a Flow of Result, whether invitations are available for a social group.
 */
package com.lanvonor.domain.socialgroup

import kotlinx.coroutines.flow.Flow

interface SocialGroupRepository {
    fun fetchSocialGroupsInvitationsAvailable(socialGroupId: Int): Flow<Result<Boolean>>
}
