/*
 * Converts network DTOs for mission programs into domain models. MissionProgramDTO and its nested
 * tag, reward-summary and join-condition types map the JSON keys through Gson annotations, and the
 * extension functions below turn program, latest-message and mission-item responses into domain
 * objects. Mapping runs top-down: a mission item maps its actions, and each action maps its
 * reward, progress and requirements. Requirements in turn map their type-specific detail and their
 * disabled reason. Unknown strings mostly fall back to an Undefined or UNKNOWN value, but the
 * mission item term status throws instead.
 */
package com.lanvonor.data.program

import com.lanvonor.domain.common.model.LegacyImageDTO
import com.google.gson.annotations.SerializedName
import com.lanvonor.domain.meal.UserMeal
import com.lanvonor.domain.newchat.Message
import com.lanvonor.domain.newchat.NewRoomId
import com.lanvonor.domain.program.Mission
import com.lanvonor.domain.program.MissionItems
import com.lanvonor.domain.program.MissionProgram
import com.lanvonor.domain.program.MissionProgramLatestMessage
import com.lanvonor.domain.program.MissionProgramWithDayActionList

/**
 * Every field is non-null except masterCode. termStatus is kept as a raw string and is not mapped
 * in this file.
 */
data class MissionProgramDTO(
    @SerializedName("id") val id: Long,
    @SerializedName("main_image") val mainImage: LegacyImageDTO,
    @SerializedName("title") val title: String,
    @SerializedName("tags") val tags: List<TagDTO>,
    @SerializedName("term_description") val termDescription: String,
    @SerializedName("mission_total_count") val missionTotalCount: Int,
    @SerializedName("reward_summaries") val rewardSummaries: List<RewardSummaryDTO>,
    @SerializedName("is_joined") val isJoined: Boolean,
    @SerializedName("term_status") val termStatus: String,
    @SerializedName("is_joinable") val isJoinable: Boolean,
    @SerializedName("join_condition") val joinCondition: JoinConditionDTO,
    @SerializedName("mission") val mission: MissionDTO,
    @SerializedName("master_code") val masterCode: String?
) {
    data class TagDTO constructor(
        @SerializedName("code") val code: String,
        @SerializedName("name") val name: String
    )

    /**
     * Only FincMileDTO carries a value. toTotalRewardMile below reads the first FincMileDTO in a
     * list of these and ignores UndefinedDTO entries.
     */
    sealed class RewardSummaryDTO {
        data class FincMileDTO constructor(@SerializedName("value") val value: Int) :
            RewardSummaryDTO()

        object UndefinedDTO : RewardSummaryDTO()
    }

    /**
     * PlusRebootDTO keeps the subscription status as a raw string. FreeDTO and UndefinedDTO carry
     * no data.
     */
    sealed class JoinConditionDTO {
        object FreeDTO : JoinConditionDTO()
        data class PlusRebootDTO constructor(@SerializedName("subscription_status") val subscriptionStatus: String) :
            JoinConditionDTO()
        object UndefinedDTO : JoinConditionDTO()
    }

}

/**
 * totalRewardMile is a plain Int taken from the first FincMile summary. For example, summaries of
 * [Undefined, FincMile(30), FincMile(50)] give 30, and a list with no FincMile entries gives 0.
 */
fun WithDayActionsMissionProgramDTO.toDomain(): MissionProgramWithDayActionList =
    MissionProgramWithDayActionList(
        identifier = MissionProgram.Identifier(id),
        title = title,
        termDescription = termDescription,
        imageUrl = mainImage.toDomain(),
        totalRewardMile = toTotalRewardMile().value,
        actions = actions.map { it.toDomain() }
    )

/**
 * Each field is null-tolerant. A missing message or user detail makes messageId and message null.
 * A missing room makes roomId null and hasRoomNotification false. Any missing link in the sender
 * icon chain yields an empty URL rather than null.
 */
fun RoomWithLatestOwnerOrOfficialMessageDTO.toDomain(): MissionProgramLatestMessage =
    MissionProgramLatestMessage(
        messageId = message?.userMessageDetail?.let { Message.UserMessage.Id(it.id) } ,
        message = message?.userMessageDetail?.content?.textDetail?.text,
        roomId = room?.let { NewRoomId(it.master.id) },
        hasRoomNotification = room?.hasNotification ?: false,
        senderIconUrl = message?.userMessageDetail?.sender?.icon?.original?.url ?: ""
    )

/**
 * A term status this mapping does not know, in any single mission, throws out of the whole list
 * conversion.
 */
fun MissionItemsDTO.toDomain(): MissionItems = MissionItems(missions.map { it.toDomain() })

/**
 * Term status is strict: a value outside the three known strings throws IllegalArgumentException.
 * By contrast, the action status below falls back to UNDEFINED.
 */
fun MissionDTO.MissionItemDTO.toDomain(): Mission.MissionItem =
    Mission.MissionItem(
        id = Mission.MissionItem.Identifier(id),
        title = title,
        description = description,
        termStatus = when (termStatus) {
            "before_term" -> Mission.MissionItem.TermStatus.BEFORE_TERM
            "after_term" -> Mission.MissionItem.TermStatus.AFTER_TERM
            "in_term" -> Mission.MissionItem.TermStatus.IN_TERM
            else -> throw IllegalArgumentException("Unsupported term_status `$termStatus`")
        },
        termDescription = termDescription,
        actions = actions.map { it.toDomain() }
    )

/**
 * Any unrecognised achievement status maps to UNDEFINED instead of failing. Reward, progress and
 * requirements are each delegated to their own mappers below.
 */
fun MissionDTO.ActionDTO.toDomain(): Mission.Action =
    Mission.Action(
        id = Mission.Action.Identifier(id),
        achievementStatus = when (achievementStatus) {
            "achieved" -> Mission.Action.AchievementStatus.ACHIEVED
            "rewarded" -> Mission.Action.AchievementStatus.REWARDED
            "not_achieved" -> Mission.Action.AchievementStatus.NOT_ACHIEVED
            else -> Mission.Action.AchievementStatus.UNDEFINED
        },
        title = title,
        reward = reward.toDomain(),
        progress = progress.toDomain(),
        requirements = requirements.toDomain()
    )

/**
 * The when is exhaustive over the sealed RewardDTO, so adding a subclass there requires a new
 * branch here before this compiles.
 */
fun MissionDTO.RewardDTO.toDomain(): Mission.Reward = when (this) {
    is MissionDTO.RewardDTO.FincMileDTO -> Mission.Reward.FincMile(value)
    is MissionDTO.RewardDTO.UndefinedDTO -> Mission.Reward.Undefined
}

/**
 * The four Rate counts and values are passed through unchanged, with no range checks.
 */
fun MissionDTO.ActionDTO.ProgressDTO.toDomain(): Mission.Action.Progress = when (this) {
    is MissionDTO.ActionDTO.ProgressDTO.RateDTO -> Mission.Action.Progress.Rate(
        totalCount = totalCount,
        achievedCount = achievedCount,
        rateValue = rateValue,
        unitValue = unitValue
    )
    is MissionDTO.ActionDTO.ProgressDTO.UndefinedDTO -> Mission.Action.Progress.Undefined
}

/**
 * The type string selects the action type, and any unknown string becomes ActionType.Undefined.
 * Three types carry a separate detail object: the two browser types and open_try_contents. For
 * these, the matching detail field must be present, or the !! throws NullPointerException. Lifelog
 * meal records likewise require lifelogContentsMealDetail.
 */
fun MissionDTO.ActionDTO.RequirementsDTO.toDomain(): Mission.Action.Requirements =
    Mission.Action.Requirements(
        title = title,
        type = when (type) {
            "open_external_browser_without_auth" -> {
                val detail = openExternalBrowserWithoutAuthDetail!!
                Mission.Action.ActionType.OpenExternalBrowserWithoutAuth(
                    url = detail.url,
                    image = detail.image?.toDomain(),
                    text = detail.text,
                    enabledAfterTerm = detail.enabledAfterTerm
                )
            }
            "open_fincweb_without_auth" -> {
                val detail = openFincwebWithoutAuthDetail!!
                Mission.Action.ActionType.OpenFincwebWithoutAuth(
                    url = detail.url,
                    image = detail.image?.toDomain(),
                    text = detail.text,
                    enabledAfterTerm = detail.enabledAfterTerm
                )
            }
            "self_reporting" -> Mission.Action.ActionType.SelfReporting
            "lifelog_sleep_record" -> Mission.Action.ActionType.LifelogSleepRecord
            "open_try_contents" -> {
                val detail = openTryContentsDetail!!
                Mission.Action.ActionType.OpenTryContents(
                    permalinkHash = detail.permalinkHash,
                    image = detail.image?.toDomain(),
                    text = detail.text,
                    enabledAfterTerm = detail.enabledAfterTerm
                )
            }
            "lifelog_body_weight_record" -> Mission.Action.ActionType.LifelogBodyWeightRecord
            "lifelog_step_record" -> Mission.Action.ActionType.LifelogStepRecord
            "qr_code" -> Mission.Action.ActionType.QRCode
            "lifelog_calorie_consuming_activity_record" -> Mission.Action.ActionType.LifelogCalorieConsumingActivityRecord
            "lifelog_meal_record" -> {
                val mealDetail = lifelogContentsMealDetail!!
                // The optional action has three outcomes. With "input_specific", the meal type
                // string is mapped, so "lunch" becomes LUNCH and "brunch" becomes UNKNOWN. A null
                // type means NoNeed. Any other string becomes Undefined.
                Mission.Action.ActionType.LifelogMealRecord(optionalAction = when (mealDetail.optionalActionType) {
                    "input_specific" -> {
                        val mealType = when (mealDetail.optionalActionInputMealType) {
                            "breakfast" -> UserMeal.Type.BREAKFAST
                            "lunch" -> UserMeal.Type.LUNCH
                            "dinner" -> UserMeal.Type.DINNER
                            "snack" -> UserMeal.Type.SNACK
                            else -> UserMeal.Type.UNKNOWN
                        }
                        Mission.Action.ActionType.LifelogMealRecord.OptionalAction.InputSpecific(mealType)
                    }
                    // The null check comes before else, so a missing optional action type becomes
                    // NoNeed, not Undefined.
                    null -> Mission.Action.ActionType.LifelogMealRecord.OptionalAction.NoNeed
                    else -> Mission.Action.ActionType.LifelogMealRecord.OptionalAction.Undefined
                })
            }
            else -> Mission.Action.ActionType.Undefined
        },
        isEnabled = isEnabled,
        isEnabledFalseDetail = isEnabledFalseDetail?.toDomain()
    )

/**
 * Only "today_achieved" and "out_of_term" are recognised. Every other reason string maps to
 * UNDEFINED.
 */
fun MissionDTO.ActionDTO.RequirementsDTO.IsEnabledFalseDetailDTO.toDomain(): Mission.Action.Requirements.IsEnabledFalseDetail =
    Mission.Action.Requirements.IsEnabledFalseDetail(
        reason = when (reason) {
            "today_achieved" -> Mission.Action.Requirements.ActionIsEnabledFalseReason.TODAY_ACHIEVED
            "out_of_term" -> Mission.Action.Requirements.ActionIsEnabledFalseReason.OUT_OF_TERM
            else -> Mission.Action.Requirements.ActionIsEnabledFalseReason.UNDEFINED
        }
    )

// Falls back to a zero-mile reward when no FincMile summary is present.
private fun WithDayActionsMissionProgramDTO.toTotalRewardMile(): MissionProgramDTO.RewardSummaryDTO.FincMileDTO =
    rewardSummaries.filterIsInstance<MissionProgramDTO.RewardSummaryDTO.FincMileDTO>().firstOrNull()
        ?: MissionProgramDTO.RewardSummaryDTO.FincMileDTO(0)
