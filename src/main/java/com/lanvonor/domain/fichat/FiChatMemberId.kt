/*
 * Tells chat members apart by kind, each variant carrying its own numeric id; UnknownMemberId
 * carries no id and is a single shared object.
 */
package com.lanvonor.domain.fichat

/**
 * bot含むメンバーを識別
 */
sealed class FiChatMemberId {
    data class UserMemberId(val fincUserId: Int) : FiChatMemberId()//一般ユーザー
    data class AdminMemberId(val adminId: Int) : FiChatMemberId()
    data class AiMemberId(val aiId: Int) : FiChatMemberId()//AI
    data class OfficialAccountMemberId(val officialAccountId: Int) : FiChatMemberId()//公式アカウント

    object UnknownMemberId : FiChatMemberId()//不明
}
