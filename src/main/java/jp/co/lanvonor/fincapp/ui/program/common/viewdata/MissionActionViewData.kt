/*
 * Turns a domain mission action into the display data for one row of a mission list, including the
 * state of its action button and an optional link card. The companion create functions chain
 * together: the progress must be a Rate, and the achievement status and requirement type must map
 * to their view counterparts. If any of these cannot be mapped, the whole result is null.
 * ActionButtonViewData derives its background, active flag, label and link-card icon and text
 * lazily from three inputs: the achievement status, the requirement's enabled flag and the mapped
 * action type. The Fincweb, external-browser and try-contents types become link variants only when
 * an image, non-empty text and enabledAfterTerm are all present.
 */
package jp.co.lanvonor.fincapp.ui.program.common.viewdata

import android.content.Context

import androidx.annotation.DrawableRes

import com.lanvonor.domain.meal.UserMeal
import com.lanvonor.domain.program.Mission

import jp.co.fincapp.R

/**
 * Holds the raw action as dto next to the values derived from it, so the data-class equality and
 * copy cover all six constructor values. identifier and title are read through dto on each access
 * rather than stored.
 */
data class MissionActionViewData(
    val dto: Mission.Action,
    val decorationStyle: ProgramPresentationViewData.DecorationStyleViewData,
    val progressRate: Mission.Action.Progress.Rate,
    val rewardMile: Int?,
    val actionButton: ActionButtonViewData,
    val showTransitionLink: Boolean
) {
    /**
     * Converts the underlying value of the action id to text on every read; for example, an id
     * whose value is 42 gives "42".
     */
    val identifier: String
        get() = dto.id.value.toString()
    val title: String
        get() = dto.title

    /**
     * Pairs the action with its already-mapped status and type. Each derived property below is
     * lazy, so it is computed on first read and then cached for the life of this instance.
     */
    class ActionButtonViewData(
        val action: Mission.Action,
        val achievementStatus: AchievementStatusViewData,
        val actionType: ActionTypeViewData
    ) {
        @get:DrawableRes
        val buttonBackground by lazy {
            // Only two cases get the gradient: ACHIEVED with requirements enabled, and REWARDED.
            // NOT_ACHIEVED gives the light gray shape in both of its branches, and ACHIEVED with
            // requirements disabled also falls back to gray.
            when (achievementStatus) {
                AchievementStatusViewData.NOT_ACHIEVED -> {
                    if (action.requirements.isEnabled) {
                        R.drawable.drawable_rounded_light_gray_radius_12
                    } else {
                        R.drawable.drawable_rounded_light_gray_radius_12
                    }
                }

                AchievementStatusViewData.ACHIEVED -> {
                    if (action.requirements.isEnabled) {
                        R.drawable.drawable_rounded_gradient_button
                    } else {
                        R.drawable.drawable_rounded_light_gray_radius_12
                    }
                }

                AchievementStatusViewData.REWARDED -> {
                    R.drawable.drawable_rounded_gradient_button
                }
            }
        }

        val isActive by lazy {
            // The enabled flag counts as-is before achievement and inverted afterwards.
            // NOT_ACHIEVED with isEnabled true gives true, while ACHIEVED or REWARDED with
            // isEnabled true gives false.
            when (achievementStatus) {
                AchievementStatusViewData.NOT_ACHIEVED -> action.requirements.isEnabled
                else -> !action.requirements.isEnabled
            }
        }

        /** 遷移リンクがあるかのフラグ */
        val hasTransitionLink by lazy {
            // Every subtype is listed without an else, so a new ActionTypeViewData subtype will
            // not compile here until it is classified. Only the three link variants answer true.
            when (actionType) {
                is ActionTypeViewData.OpenExternalBrowserAndTransitionLinkWithoutAuth,
                is ActionTypeViewData.OpenFincwebWithTransitionLinkWithoutAuth,
                is ActionTypeViewData.OpenTryContentsWithTransitionLink
                -> true

                ActionTypeViewData.LifelogBodyWeightRecord,
                is ActionTypeViewData.LifelogMealRecord,
                ActionTypeViewData.LifelogSleepRecord,
                ActionTypeViewData.LifelogStepRecord,
                ActionTypeViewData.LifelogCalorieConsumingActivityRecord,
                is ActionTypeViewData.OpenExternalBrowserWithoutAuth,
                is ActionTypeViewData.OpenFincwebWithoutAuth,
                ActionTypeViewData.SelfReporting,
                is ActionTypeViewData.OpenTryContents,
                ActionTypeViewData.QRCode
                -> false
            }
        }

        /** ActionTypeが遷移リンクのUIを利用する場合の画像URL */
        val transitionLinkThumbnailUrl by lazy {
            // Unlike the other switches over the type, this one has an else branch, so a new
            // subtype would get null here instead of causing a compile error.
            when (actionType) {
                is ActionTypeViewData.OpenExternalBrowserAndTransitionLinkWithoutAuth -> actionType.imageUrl
                is ActionTypeViewData.OpenFincwebWithTransitionLinkWithoutAuth -> actionType.imageUrl
                is ActionTypeViewData.OpenTryContentsWithTransitionLink -> actionType.imageUrl
                else -> null
            }
        }

        /**
         * This is lazy so that it reads enabledAfterTerm only after construction has finished. As
         * a plain property declared above that field, it would see the field still null, and null
         * == false would make it false for every action. A link is closed only when requirements
         * are disabled and enabledAfterTerm is exactly false; for example, disabled with
         * enabledAfterTerm true stays open.
         */
        private val transitionLinkClosed by lazy {
            !action.requirements.isEnabled && enabledAfterTerm == false
        }

        /** 期間終了後もクリックできるかのフラグ */
        private val enabledAfterTerm: Boolean? = when (actionType) {
            is ActionTypeViewData.OpenExternalBrowserAndTransitionLinkWithoutAuth -> actionType.enabledAfterTerm
            is ActionTypeViewData.OpenFincwebWithTransitionLinkWithoutAuth -> actionType.enabledAfterTerm
            is ActionTypeViewData.OpenTryContentsWithTransitionLink -> actionType.enabledAfterTerm
            // Types that are not links carry no such flag and get null, which keeps
            // transitionLinkClosed false for them.
            ActionTypeViewData.LifelogBodyWeightRecord,
            is ActionTypeViewData.LifelogMealRecord,
            ActionTypeViewData.LifelogSleepRecord,
            ActionTypeViewData.LifelogStepRecord,
            ActionTypeViewData.LifelogCalorieConsumingActivityRecord,
            is ActionTypeViewData.OpenExternalBrowserWithoutAuth,
            is ActionTypeViewData.OpenFincwebWithoutAuth,
            ActionTypeViewData.SelfReporting,
            is ActionTypeViewData.OpenTryContents,
            ActionTypeViewData.QRCode -> null
        }

        /** 外部リンクUIの場合のアイコン */
        @get:DrawableRes
        val transitionLinkIcon by lazy {
            // A closed link shows no icon (null). Otherwise the external-browser variant shows the
            // external-link icon, and the Fincweb and try-contents variants show a right arrow.
            when (actionType) {
                is ActionTypeViewData.OpenExternalBrowserAndTransitionLinkWithoutAuth -> {
                    if (transitionLinkClosed) {
                        null
                    } else {
                        R.drawable.ic_external_link
                    }
                }

                is ActionTypeViewData.OpenFincwebWithTransitionLinkWithoutAuth -> if (transitionLinkClosed) {
                    null
                } else {
                    R.drawable.ic_keyboard_arrow_right_black_24
                }

                is ActionTypeViewData.OpenTryContentsWithTransitionLink -> if (transitionLinkClosed) {
                    null
                } else {
                    R.drawable.ic_keyboard_arrow_right_black_24
                }

                // 以下は遷移リンクUIでないため無し
                ActionTypeViewData.LifelogBodyWeightRecord,
                is ActionTypeViewData.LifelogMealRecord,
                ActionTypeViewData.LifelogSleepRecord,
                ActionTypeViewData.LifelogStepRecord,
                ActionTypeViewData.LifelogCalorieConsumingActivityRecord,
                is ActionTypeViewData.OpenExternalBrowserWithoutAuth,
                is ActionTypeViewData.OpenFincwebWithoutAuth,
                ActionTypeViewData.SelfReporting,
                is ActionTypeViewData.OpenTryContents,
                ActionTypeViewData.QRCode -> null
            }
        }

        /**
         * Before achievement, the button shows the requirement's own title. After it, the label
         * comes from string resources, either for accepting the reward or for already rewarded,
         * which is why a Context is required.
         */
        fun buildText(context: Context): String {
            return when (achievementStatus) {
                AchievementStatusViewData.NOT_ACHIEVED -> action.requirements.title
                AchievementStatusViewData.ACHIEVED -> context.getString(R.string.mission_program_action_list_accept_reward)
                AchievementStatusViewData.REWARDED -> context.getString(R.string.mission_program_action_list_rewarded)
            }
        }

        /** 遷移リンクUIの文言 (エラー系はstringから取得する) */
        fun transitionLinkTitleText(context: Context): String {
            // Types that are not links return an empty string, not null. For link variants, a
            // closed link gives the finished message from resources, and an open one gives the
            // variant's own text.
            return when (actionType) {
                // イレギュラーケース
                ActionTypeViewData.LifelogBodyWeightRecord,
                is ActionTypeViewData.LifelogMealRecord,
                ActionTypeViewData.LifelogSleepRecord,
                ActionTypeViewData.LifelogStepRecord,
                is ActionTypeViewData.OpenExternalBrowserWithoutAuth,
                is ActionTypeViewData.OpenFincwebWithoutAuth,
                ActionTypeViewData.SelfReporting,
                ActionTypeViewData.LifelogCalorieConsumingActivityRecord,
                is ActionTypeViewData.OpenTryContents,
                ActionTypeViewData.QRCode -> ""

                is ActionTypeViewData.OpenExternalBrowserAndTransitionLinkWithoutAuth -> {
                    if (transitionLinkClosed) {
                        context.getString(R.string.mission_program_transition_link_finished)
                    } else {
                        actionType.text
                    }
                }

                is ActionTypeViewData.OpenFincwebWithTransitionLinkWithoutAuth -> {
                    if (transitionLinkClosed) {
                        context.getString(R.string.mission_program_transition_link_finished)
                    } else {
                        actionType.text
                    }
                }

                is ActionTypeViewData.OpenTryContentsWithTransitionLink -> {
                    if (transitionLinkClosed) {
                        context.getString(R.string.mission_program_transition_link_finished)
                    } else {
                        actionType.text
                    }
                }
            }
        }

        /**
         * A view-side copy of the domain status that leaves out UNDEFINED, so every switch over it
         * in this class stays exhaustive with three cases.
         */
        enum class AchievementStatusViewData {
            NOT_ACHIEVED,
            ACHIEVED,
            REWARDED;

            companion object {
                /**
                 * UNDEFINED maps to null. That makes ActionButtonViewData.create return null, and
                 * in turn MissionActionViewData.create, for that action.
                 */
                fun create(dto: Mission.Action.AchievementStatus): AchievementStatusViewData? {
                    return when (dto) {
                        Mission.Action.AchievementStatus.UNDEFINED -> null
                        Mission.Action.AchievementStatus.NOT_ACHIEVED -> NOT_ACHIEVED
                        Mission.Action.AchievementStatus.ACHIEVED -> ACHIEVED
                        Mission.Action.AchievementStatus.REWARDED -> REWARDED
                    }
                }
            }
        }

        /**
         * Flattens the domain action type. Each link-capable domain type splits into a plain
         * variant and a link variant that also carries an image URL, text and enabledAfterTerm.
         */
        sealed class ActionTypeViewData {
            object SelfReporting : ActionTypeViewData()
            object LifelogStepRecord : ActionTypeViewData()
            object LifelogSleepRecord : ActionTypeViewData()
            object LifelogBodyWeightRecord : ActionTypeViewData()
            data class LifelogMealRecord(
                val mealType: UserMeal.Type
            ) : ActionTypeViewData() {

                companion object {
                    /**
                     * Keeps the meal type only when the domain asks for input of a specific meal;
                     * NoNeed and Undefined both become UserMeal.Type.UNKNOWN.
                     */
                    fun create(domain: Mission.Action.ActionType.LifelogMealRecord): LifelogMealRecord {
                        return LifelogMealRecord(
                            mealType = when (val optionalAction = domain.optionalAction) {
                                is Mission.Action.ActionType.LifelogMealRecord.OptionalAction.InputSpecific -> optionalAction.mealType
                                is Mission.Action.ActionType.LifelogMealRecord.OptionalAction.NoNeed,
                                is Mission.Action.ActionType.LifelogMealRecord.OptionalAction.Undefined -> UserMeal.Type.UNKNOWN
                            }
                        )
                    }
                }
            }

            object LifelogCalorieConsumingActivityRecord : ActionTypeViewData()
            data class OpenFincwebWithoutAuth(
                val url: String
            ) : ActionTypeViewData()

            data class OpenExternalBrowserWithoutAuth(
                val url: String
            ) : ActionTypeViewData()

            data class OpenFincwebWithTransitionLinkWithoutAuth(
                val url: String,
                val imageUrl: String,
                val text: String,
                val enabledAfterTerm: Boolean
            ) : ActionTypeViewData()

            data class OpenExternalBrowserAndTransitionLinkWithoutAuth(
                val url: String,
                val imageUrl: String,
                val text: String,
                val enabledAfterTerm: Boolean
            ) : ActionTypeViewData()

            data class OpenTryContents(
                val permalinkHash: String
            ) : ActionTypeViewData()

            data class OpenTryContentsWithTransitionLink(
                val permalinkHash: String,
                val imageUrl: String,
                val text: String,
                val enabledAfterTerm: Boolean
            ) : ActionTypeViewData()

            object QRCode : ActionTypeViewData()

            companion object {
                /**
                 * Returns null for Undefined, which stops button creation and so removes the row.
                 */
                fun create(domain: Mission.Action.ActionType): ActionTypeViewData? {
                    return when (domain) {
                        is Mission.Action.ActionType.Undefined -> null

                        is Mission.Action.ActionType.OpenFincwebWithoutAuth -> {
                            // The link variant needs all three of the image, non-empty text and
                            // enabledAfterTerm. If any one is missing, for example when text is
                            // "", the result falls back to the plain variant that holds only the
                            // URL.
                            if (domain.image == null ||
                                domain.text.isNullOrEmpty() ||
                                domain.enabledAfterTerm == null
                            ) {
                                ActionTypeViewData.OpenFincwebWithoutAuth(
                                    url = domain.url
                                )
                            } else {
                                // The !! operators on image and text depend on the null and empty
                                // checks just above, which exclude those cases before this branch
                                // is reached.
                                ActionTypeViewData.OpenFincwebWithTransitionLinkWithoutAuth(
                                    url = domain.url,
                                    imageUrl = domain.image!!.url,
                                    text = domain.text!!,
                                    enabledAfterTerm = domain.enabledAfterTerm ?: true
                                )
                            }
                        }

                        is Mission.Action.ActionType.OpenExternalBrowserWithoutAuth -> {
                            // Applies the same three-field rule as the Fincweb branch, producing
                            // the pair of external-browser variants.
                            if (domain.image == null ||
                                domain.text.isNullOrEmpty() ||
                                domain.enabledAfterTerm == null
                            ) {
                                ActionTypeViewData.OpenExternalBrowserWithoutAuth(
                                    url = domain.url
                                )
                            } else {
                                ActionTypeViewData.OpenExternalBrowserAndTransitionLinkWithoutAuth(
                                    url = domain.url,
                                    imageUrl = domain.image!!.url,
                                    text = domain.text!!,
                                    enabledAfterTerm = domain.enabledAfterTerm ?: true
                                )
                            }
                        }

                        is Mission.Action.ActionType.SelfReporting -> {
                            // Types that carry no extra data map to the singleton objects.
                            ActionTypeViewData.SelfReporting
                        }

                        is Mission.Action.ActionType.LifelogStepRecord -> {
                            ActionTypeViewData.LifelogStepRecord
                        }

                        is Mission.Action.ActionType.LifelogMealRecord -> {
                            // Delegates so that the meal-type extraction stays alongside
                            // LifelogMealRecord.
                            LifelogMealRecord.create(domain)
                        }

                        is Mission.Action.ActionType.LifelogSleepRecord -> {
                            ActionTypeViewData.LifelogSleepRecord
                        }

                        is Mission.Action.ActionType.LifelogBodyWeightRecord -> {
                            ActionTypeViewData.LifelogBodyWeightRecord
                        }

                        is Mission.Action.ActionType.LifelogCalorieConsumingActivityRecord -> {
                            ActionTypeViewData.LifelogCalorieConsumingActivityRecord
                        }

                        is Mission.Action.ActionType.OpenTryContents -> {
                            // Applies the same three-field rule again, but keyed by permalinkHash
                            // instead of a URL.
                            if (domain.image == null ||
                                domain.text.isNullOrEmpty() ||
                                domain.enabledAfterTerm == null
                            ) {
                                ActionTypeViewData.OpenTryContents(
                                    permalinkHash = domain.permalinkHash
                                )
                            } else {
                                ActionTypeViewData.OpenTryContentsWithTransitionLink(
                                    permalinkHash = domain.permalinkHash,
                                    imageUrl = domain.image!!.url,
                                    text = domain.text!!,
                                    enabledAfterTerm = domain.enabledAfterTerm ?: true
                                )
                            }
                        }

                        is Mission.Action.ActionType.QRCode -> {
                            ActionTypeViewData.QRCode
                        }
                    }
                }
            }
        }

        companion object {
            fun create(
                action: Mission.Action
            ): ActionButtonViewData? {
                // The status is mapped first, and its elvis return exits before the type is
                // mapped. If either value cannot be mapped, the result is null and there is no
                // button.
                val achievementStatus = AchievementStatusViewData.create(action.achievementStatus) ?: return null
                val actionType = ActionTypeViewData.create(action.requirements.type) ?: return null
                return ActionButtonViewData(
                    action = action,
                    achievementStatus = achievementStatus,
                    actionType = actionType
                )
            }
        }
    }

    companion object {
        /**
         * The defaults give a Normal decoration and no transition link, so a caller that passes
         * only the action gets the plain row.
         */
        fun create(
            action: Mission.Action,
            decorationStyle: ProgramPresentationViewData.DecorationStyleViewData = ProgramPresentationViewData.DecorationStyleViewData.Normal,
            showTransitionLink: Boolean = false
        ): MissionActionViewData? {

            // Arguments are evaluated in the order written, and a return null inside one leaves
            // create before the constructor runs. So a progress that is not a Rate, or a button
            // that cannot be built, drops the whole row. A reward that is not FincMile only leaves
            // rewardMile null.
            return MissionActionViewData(
                dto = action,
                decorationStyle = decorationStyle,
                progressRate = action.progress as? Mission.Action.Progress.Rate ?: return null,
                rewardMile = (action.reward as? Mission.Reward.FincMile)?.value,
                actionButton = ActionButtonViewData.create(action) ?: return null,
                showTransitionLink = showTransitionLink
            )
        }
    }

}
