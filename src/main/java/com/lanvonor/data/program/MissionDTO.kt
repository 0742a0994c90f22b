/*
 * Gson-mapped data classes for a mission list response, in which each mission carries its term
 * state and a list of actions. Each action holds a reward, a progress value and a requirements
 * block with optional detail objects. ProgressDTO and RewardDTO are abstract sealed classes, so
 * Gson can fill those fields only through a registered adapter that picks either the data variant
 * or the Undefined object.
 */
package com.lanvonor.data.program

import com.lanvonor.domain.common.model.LegacyImageDTO
import com.google.gson.annotations.SerializedName

/**
 * Root of the response. Missions keep the order of the JSON items array.
 */
data class MissionDTO(
    @SerializedName("items")
    val items: List<MissionItemDTO>,
) {
    /**
     * One mission. termStatus and achievementStatus are kept as raw strings, with no mapping to
     * fixed values in this class.
     */
    data class MissionItemDTO(
        @SerializedName("id")
        val id: Long,
        @SerializedName("title")
        val title: String,
        @SerializedName("description")
        val description: String,
        @SerializedName("term_status")
        val termStatus: String,
        @SerializedName("term_description")
        val termDescription: String,
        @SerializedName("actions")
        val actions: List<ActionDTO>,
    )

    /**
     * One action within a mission. reward, progress and requirements are declared non-null, each a
     * single object rather than a list.
     */
    data class ActionDTO(
        @SerializedName("id")
        val id: Long,
        @SerializedName("achievement_status")
        val achievementStatus: String,
        @SerializedName("title")
        val title: String,
        @SerializedName("reward")
        val reward: RewardDTO,
        @SerializedName("progress")
        val progress: ProgressDTO,
        @SerializedName("requirements")
        val requirements: RequirementsDTO,
    ) {
        /**
         * Progress is either a rate or the field-less UndefinedDTO singleton.
         */
        sealed class ProgressDTO {
            /**
             * All four values are stored as sent. Nothing here ties rateValue to achievedCount and
             * totalCount or checks that achievedCount stays within totalCount.
             */
            data class RateDTO(
                @SerializedName("total_count")
                val totalCount: Int,
                @SerializedName("achieved_count")
                val achievedCount: Int,
                @SerializedName("rate_value")
                val rateValue: Double,
                @SerializedName("unit_value")
                val unitValue: String,
            ) : ProgressDTO()

            /**
             * Shared singleton with no state, so every undefined progress is the same instance.
             */
            @Suppress("PropertyName")
            object UndefinedDTO : ProgressDTO()
        }

        /**
         * type is a free string. The class does not link it to which of the five detail fields is
         * set, so any of them may be null or filled.
         */
        data class RequirementsDTO(
            @SerializedName("title")
            val title: String,
            @SerializedName("type")
            val type: String,
            @SerializedName("is_enabled")
            val isEnabled: Boolean,
            @SerializedName("is_enabled_false_detail")
            val isEnabledFalseDetail: IsEnabledFalseDetailDTO?,
            @SerializedName("open_fincweb_without_auth_detail")
            val openFincwebWithoutAuthDetail: OpenFincwebWithoutAuthDetail?,
            @SerializedName("open_external_browser_without_auth_detail")
            val openExternalBrowserWithoutAuthDetail: OpenExternalBrowserWithoutAuthDetail?,
            @SerializedName("lifelog_contents_meal_detail")
            val lifelogContentsMealDetail: LifelogContentsMealDetail?,
            @SerializedName("open_try_contents_detail")
            val openTryContentsDetail: OpenTryContentsDetailDTO?,
        ) {
            /**
             * Holds only a reason string for a disabled requirement.
             */
            data class IsEnabledFalseDetailDTO(
                @SerializedName("reason")
                val reason: String,
            )

            // お試しセクションへの動線用データオブジェクト
            data class OpenTryContentsDetailDTO(
                @SerializedName("permalink_hash")
                val permalinkHash: String,
                @SerializedName("image")
                val image: LegacyImageDTO?,
                @SerializedName("text")
                val text: String?,
                @SerializedName("enabled_after_term")
                val enabledAfterTerm: Boolean?
            )

            /**
             * For enabledAfterTerm, null (key absent) stays distinct from false.
             */
            data class OpenFincwebWithoutAuthDetail(
                @SerializedName("url")
                val url: String,
                @SerializedName("image")
                val image: LegacyImageDTO?,
                @SerializedName("text")
                val text: String?,
                @SerializedName("enabled_after_term")
                val enabledAfterTerm: Boolean?,
            )

            /**
             * Same fields as OpenFincwebWithoutAuthDetail. Being a separate class lets callers
             * tell the two apart by type.
             */
            data class OpenExternalBrowserWithoutAuthDetail(
                @SerializedName("url")
                val url: String,
                @SerializedName("image")
                val image: LegacyImageDTO?,
                @SerializedName("text")
                val text: String?,
                @SerializedName("enabled_after_term")
                val enabledAfterTerm: Boolean?,
            )

            /**
             * Both values are optional strings with no default.
             */
            data class LifelogContentsMealDetail(
                @SerializedName("optional_action_type")
                val optionalActionType: String?,
                @SerializedName("optional_action_input_meal_type")
                val optionalActionInputMealType: String?,
            )
        }
    }

    /**
     * Reward is either a FincMileDTO amount or the UndefinedDTO singleton.
     */
    sealed class RewardDTO {
        /**
         * value is an Int taken as sent, with no range check.
         */
        data class FincMileDTO(
            @SerializedName("value")
            val value: Int,
        ) : RewardDTO()

        /**
         * Shared field-less singleton for rewards without a known form.
         */
        @Suppress("PropertyName")
        object UndefinedDTO : RewardDTO()
    }
}
