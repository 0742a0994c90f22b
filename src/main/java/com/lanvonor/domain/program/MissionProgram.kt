/*
 * Describes one mission program: its identity, image, tags, counts, term status and join
 * eligibility, with nested types modelling the id, join conditions and term.
 */
package com.lanvonor.domain.program

import co.jp.lanvonor.domain.common.Image

/**
 * totalRewardMile and programUniqueKey are the only nullable fields, so callers must handle them
 * being missing.
 */
data class MissionProgram(
    val id: Identifier,
    val mainImage: Image,
    val title: String,
    val tags: List<Tag>,
    val memberCounts: Int,
    val termDescription: String,
    val missionTotalCount: Int,
    val isJoined: Boolean,
    val termStatus: TermStatus,
    val isJoinable: Boolean,
    val joinCondition: JoinCondition,
    val totalRewardMile: Int?,
    val mission: Mission,
    val programUniqueKey: String?
) {

    /**
     * A distinct wrapper keeps program ids from being confused with other Long values.
     */
    data class Identifier(val value: Long)

    data class Tag(val code: String, val name: String)

    /**
     * Sealed, so a when over its cases can be exhaustive without an else branch.
     */
    sealed class JoinCondition {

        object Free : JoinCondition()

        object Undefined : JoinCondition()

        /**
         * The only case that carries data, a subscription status.
         */
        data class PlusReboot(val subscriptionStatus: SubscriptionStatus) : JoinCondition()

        enum class SubscriptionStatus {
            /**
             * plus初回
             */
            FIRST_TIME,

            /**
             * plus未購読
             */
            EXPIRED,

            /**
             * plus購読中
             */
            UNDER_SUBSCRIPTION,

            /**
             * plusステータスの取得ができない場合
             */
            UNDEFINED
        }
    }

    enum class TermStatus {
        /**
         * 開催前
         */
        BEFORE_TERM,

        /**
         * 開催中
         */
        IN_TERM,

        /**
         * 開催後
         */
        AFTER_TERM
    }
}
