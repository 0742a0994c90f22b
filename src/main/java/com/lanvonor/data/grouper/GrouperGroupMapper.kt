/*
 * Maps grouper DTOs from the remote API into domain models. Two input shapes end in the same
 * GrouperGroupStatus: a flat GrouperGroupStatusDTO, whose groupType picks the id class, and a
 * CommunityUserStatusDTO, which splits user status from community data. Organizers in both paths
 * go through converToOrganizer, and images go through toImageUrl.
 */
package com.lanvonor.data.grouper

import com.lanvonor.data.fichat.toImageUrl
import com.lanvonor.domain.common.model.grouper.CommunityDTO
import com.lanvonor.domain.common.model.grouper.CommunityUserStatusDTO
import com.lanvonor.domain.common.model.grouper.GrouperGroupDTO
import com.lanvonor.domain.common.model.grouper.GrouperGroupStatusDTO
import com.lanvonor.domain.common.model.grouper.GrouperGroupType
import com.lanvonor.domain.common.model.grouper.OrganizerDTO
import com.lanvonor.domain.grouper.CommunityGroupId
import com.lanvonor.domain.grouper.GrouperGroup
import com.lanvonor.domain.grouper.GrouperGroupId
import com.lanvonor.domain.grouper.GrouperGroupStatus
import com.lanvonor.domain.grouper.JoinStatus
import com.lanvonor.domain.grouper.Organizer
import com.lanvonor.domain.grouper.OrganizerType
import com.lanvonor.domain.grouper.Signature
import com.lanvonor.domain.grouper.SocialGroupId
import com.lanvonor.domain.grouper.UnknownGroupId

/**
 * The nested group goes through convertToGrouperGroup, so its id class follows the DTO's
 * groupType.
 */
fun GrouperGroupStatusDTO.convertToGrouperGroupStatus(): GrouperGroupStatus {
    return GrouperGroupStatus(
        JoinStatus.parse(this.joinStatus),
        this.isInvitable,
        this.grouperGroup.convertToGrouperGroup()
    )
}

/**
 * Missing values get fallbacks here: null organizers become an empty list, a null userCount
 * becomes 0 and a null requireAgreement becomes false. Absent images and signature stay null, and
 * isLeavable is passed as it stands.
 */
fun GrouperGroupDTO.convertToGrouperGroup(): GrouperGroup {
    return GrouperGroup(
        getGrouperGroupId(this),
        this.name,
        this.organizers?.map { it.converToOrganizer() } ?: emptyList(),
        this.coverImage?.toImageUrl(),
        this.headerImage?.toImageUrl(),
        this.userCount ?: 0L,
        this.description,
        this.signature?.let { Signature(it) },
        this.isLeavable,
        this.requireAgreement ?: false
    )
}

/**
 * Join status comes from userStatus, while invitability and the group itself come from community.
 */
fun CommunityUserStatusDTO.toGrouperGroupStatus(): GrouperGroupStatus {
    val userStatus = this.userStatus
    val community = this.community

    return GrouperGroupStatus(
        JoinStatus.parse(userStatus.joinStatus),
        community.isInvitable,
        community.toGrouperGroup()
    )
}

// The leavable and agreement flags keep the GrouperGroup defaults.
fun CommunityDTO.toGrouperGroup(): GrouperGroup {
    // Unlike convertToGrouperGroup, no field gets a null fallback, and the id is always a
    // CommunityGroupId.
    return GrouperGroup(
        CommunityGroupId(this.id),
        this.name,
        this.organizers.map { it.converToOrganizer() },
        this.coverImage.toImageUrl(),
        this.headerImage.toImageUrl(),
        this.userCount,
        this.description,
        Signature(this.signUpSignature)
    )
}

/**
 * The raw organizerType string is resolved by OrganizerType.parse, and the image is converted with
 * no null check.
 */
fun OrganizerDTO.converToOrganizer(): Organizer {
    return Organizer(
        OrganizerType.parse(this.organizerType),
        this.fincUserId,
        this.displayName,
        this.image.toImageUrl()
    )
}

/**
 * A type other than social group or community still maps: its raw groupId is wrapped in
 * UnknownGroupId.
 */
private fun getGrouperGroupId(dto: GrouperGroupDTO): GrouperGroupId {
    return when (dto.groupType) {
        GrouperGroupType.SOCIAL_GROUP -> SocialGroupId(dto.groupId)
        GrouperGroupType.COMMUNITY -> CommunityGroupId(dto.groupId)
        else -> UnknownGroupId(dto.groupId)
    }
}
