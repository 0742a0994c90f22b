/*
 * Describes a mission as plain immutable data: a list of items, each with a term status and a list
 * of actions, and each action carrying its achievement status, reward, progress and requirements.
 * The nested sealed classes and enums are closed sets of cases, so a `when` over them can be
 * exhaustive without an else branch. Most of them include an undefined case. `isInTerm` is the
 * only logic.
 */
package com.lanvonor.domain.program

import co.jp.lanvonor.domain.common.Image
import com.lanvonor.domain.meal.UserMeal

data class Mission(
    val items: List<MissionItem>,
) {
    data class MissionItem(
        val id: Identifier,
        val title: String,
        val description: String,
        val termStatus: TermStatus,
        val termDescription: String,
        val actions: List<Action>,
    ) {
        /**
         * A separate wrapper type keeps item ids from being mixed up with action ids, even though
         * both wrap a Long.
         */
        data class Identifier(val value: Long)

        /**
         * 期間ステータス
         */
        enum class TermStatus {
            //期間前
            BEFORE_TERM,
            //期間中
            IN_TERM,
            //終了後
            AFTER_TERM,
        }

        /**
         * Only IN_TERM counts, so BEFORE_TERM and AFTER_TERM both give false.
         */
        fun isInTerm(): Boolean {
            return this.termStatus == TermStatus.IN_TERM
        }
    }

    data class Action(
        val id: Identifier,
        val achievementStatus: AchievementStatus,
        val title: String,
        val reward: Reward,
        val progress: Progress,
        val requirements: Requirements
    ) {
        /**
         * Distinct from MissionItem.Identifier, so the two ids cannot be passed in each other's
         * place.
         */
        data class Identifier(val value: Long)

        enum class AchievementStatus {
            //達成可能
            NOT_ACHIEVED,
            //達成済み（報酬受取可能）
            ACHIEVED,
            //達成済み（報酬受取済み）
            REWARDED,
            // 未定義
            UNDEFINED
            ;
        }

        /**
         * Kinds that need no extra data are singleton objects, compared by identity. Kinds with a
         * payload are data classes, compared by their fields.
         */
        sealed class ActionType {
            object LifelogStepRecord : ActionType()
            object LifelogBodyWeightRecord : ActionType()
            object LifelogSleepRecord : ActionType()
            data class LifelogMealRecord(
                val optionalAction: OptionalAction
            ) : ActionType() {
                /**
                 * Used only by the meal-record action. Only InputSpecific names a meal type.
                 */
                sealed class OptionalAction {
                    object Undefined : OptionalAction()
                    object NoNeed : OptionalAction()
                    data class InputSpecific(val mealType: UserMeal.Type) : OptionalAction()
                }
            }
            object SelfReporting : ActionType()
            object QRCode : ActionType()
            /**
             * The three link-opening kinds share the same nullable image, text and
             * enabledAfterTerm fields. A null enabledAfterTerm is a third state, apart from true
             * and false.
             */
            data class OpenFincwebWithoutAuth(
                val url: String,
                val image: Image?,
                val text: String?,
                val enabledAfterTerm: Boolean?
            ) : ActionType()
            data class OpenExternalBrowserWithoutAuth(
                val url: String,
                val image: Image?,
                val text: String?,
                val enabledAfterTerm: Boolean?
            )  : ActionType()
            data class OpenTryContents(
                val permalinkHash: String,
                val image: Image?,
                val text: String?,
                val enabledAfterTerm: Boolean?
            )  : ActionType()
            object LifelogCalorieConsumingActivityRecord : ActionType()
            // 未定義
            object Undefined : ActionType()
        }

        /**
         * The constructor does no checks, so isEnabled and isEnabledFalseDetail are stored as
         * given.
         */
        data class Requirements(
            val title: String,
            val type: ActionType,
            val isEnabled: Boolean,
            val isEnabledFalseDetail: IsEnabledFalseDetail?,
        ) {
            enum class ActionIsEnabledFalseReason {
                TODAY_ACHIEVED,
                OUT_OF_TERM,
                // 未定義
                UNDEFINED
                ;
            }

            data class IsEnabledFalseDetail(val reason: ActionIsEnabledFalseReason)
        }

        sealed class Progress {
            /**
             * rateValue is stored as given and is not computed from achievedCount and totalCount.
             */
            data class Rate(
                val totalCount: Int,
                val achievedCount: Int,
                val rateValue: Double,
                val unitValue: String
            ) : Progress()

            /**
             * 未定義
             */
            object Undefined : Progress()
        }
    }

    /**
     * Only FincMile carries an amount.
     */
    sealed class Reward {
        //マイル
        data class FincMile(val value: Int) : Reward()

        //未定義
        object Undefined : Reward()
    }
}
