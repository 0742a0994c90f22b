/*
 * Maps a V2 chat member DTO to a domain member by its member type, choosing the matching id
 * wrapper for users, admins, official accounts and AI members.
 */
package com.lanvonor.data.fichat

import com.lanvonor.domain.common.model.chat.ChatMemberDTO
import com.lanvonor.domain.common.model.chat.MemberType
import com.lanvonor.domain.fichat.FiChatMember
import com.lanvonor.domain.fichat.FiChatMemberId

fun ChatMemberDTO.convertToChatMember(
    userId: Int
): FiChatMember {
    // Only the USER branch compares userId with the raw id, so an admin, official account or AI
    // member whose numeric id happens to equal userId still gets isMe false.
    return when (type) {
        MemberType.USER -> FiChatMember(
            id = FiChatMemberId.UserMemberId(fincUserId = id),
            displayName = displayName,
            image = image.toImageUrl(),
            isMe = userId == id,
        )
        MemberType.ADMIN -> FiChatMember(
            id = FiChatMemberId.AdminMemberId(adminId = id),
            displayName = displayName,
            image = image.toImageUrl(),
            isMe = false,
        )
        MemberType.OFFICIAL_ACCOUNT -> FiChatMember(
            id = FiChatMemberId.OfficialAccountMemberId(id),
            displayName = displayName,
            image = image.toImageUrl(),
            isMe = false,
        )
        // Any type other than these four goes to the else branch and gets UnknownMemberId, keeping
        // its name and image so the member can still be shown.
        MemberType.AI -> FiChatMember(
            id = FiChatMemberId.AiMemberId(id),
            displayName = displayName,
            image = image.toImageUrl(),
            isMe = false,
        )
        else -> {
            // 未定義の場合は現状明示的にUnknownとしておく
            FiChatMember(
                id = FiChatMemberId.UnknownMemberId,
                displayName = displayName,
                image = image.toImageUrl(),
                isMe = false,
            )
        }
    }
}
