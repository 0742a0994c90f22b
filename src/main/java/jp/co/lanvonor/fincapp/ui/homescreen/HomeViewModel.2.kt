package jp.co.lanvonor.fincapp.ui.homescreen

import android.net.Uri

import com.lanvonor.domain.healthactivity.HealthActivity
import com.lanvonor.domain.hometop.Badges
import com.lanvonor.domain.hometop.GachaTicketInfo
import com.lanvonor.domain.hometop.HomeBanner
import com.lanvonor.domain.hometop.HomeBannerAction
import com.lanvonor.domain.hometop.HomeBanners
import com.lanvonor.domain.hometop.HomeTop
import com.lanvonor.domain.mile.MileageActivity
import com.lanvonor.domain.pickupactivities.PickUpActivities
import com.lanvonor.domain.promotion.banner.PromotionBanner
import com.lanvonor.domain.rank.RankStatus

import java.text.NumberFormat
import java.util.Locale

import jp.co.lanvonor.fincapp.ui.promotion.banner.PromotionBannerViewData
import jp.co.fincapp.R

private fun RankStatus.toViewData(): UiState.RankStatusViewData {
    // The count to show is the next-rank requirement when present, then the keep-rank requirement,
    // then 0 if both are null.
    val nextRequiredActions = this.nextRankRequiredHealthActionsCount
    val reqHealthActionsCount =
        nextRequiredActions ?: this.currentRankKeepHealthActionsCount ?: 0

    // Both label texts change on isHighestRank. The summary text reads "until rank kept" for the
    // highest rank and "until rank up" otherwise.
    return UiState.RankStatusViewData(
        iconImageUrl = Uri.parse(this.currentRank.iconImage.url),
        currentRankDisplayName = this.currentRank.displayName,
        reqHealthActionsCount = reqHealthActionsCount,
        currentHealthActionsCount = this.currentHealthActionsCount,
        currentRankColorCode = this.currentRank.colorCode,
        rankDescriptionLabelText = if (this.currentRank.isHighestRank) {
            "本日分達成！もっと健康行動をしてみよう！"
        } else {
            "本日分達成！ここからもっと挑戦してランクをあげよう!"
        },
        rankTextSummaryLabelText = if (this.currentRank.isHighestRank) {
            "ランク維持まで"
        } else {
            "ランクアップまで"
        },
        modalRankInfoViewData = UiState.RankStatusViewData.ModalRankInfoViewData(
            title = this.infoDetail.title,
            description = this.infoDetail.description,
        )
    )
}

private fun PickUpActivities.toViewData(): UiState.PickUpActivitiesViewData {
    val healthActivitiesViewData = UiState.PickUpActivitiesViewData.HealthActivitiesViewData(
        healthActivities = this.healthActivities.map { healthActivity ->
            UiState.PickUpActivitiesViewData.HealthActivitiesViewData.HealthActivityViewData(
                title = healthActivity.title,
                imageUrl = Uri.parse(healthActivity.imageUrl.originalUrl),
                actionButtonText = healthActivity.action.title,
                action = healthActivitiesActionType(healthActivity, healthActivity.action.type),
                achievementState = when (healthActivity.achievementState) {
                    HealthActivity.AchievementState.NOT_YET -> UiState.PickUpActivitiesViewData.AchievementState.NOT_YET
                    HealthActivity.AchievementState.DONE -> UiState.PickUpActivitiesViewData.AchievementState.DONE
                }
            )
        },
        allAchievementButtonHidden = this.healthActivities.all {
            it.achievementState == HealthActivity.AchievementState.DONE
        },
        wasActivitiesExist = this.healthActivities.isNotEmpty(),
    )
    // A null mileage list gives null view data. An empty list gives non-null view data with
    // wasActivitiesExist false and the button hidden.
    val mileageActivitiesViewData = this.mileageActivities?.let { milageActivities ->
        UiState.PickUpActivitiesViewData.MileageActivitiesViewData(
            milageActivities = milageActivities.map { mileageActivity ->
                UiState.PickUpActivitiesViewData.MileageActivitiesViewData.MileageActivityViewData(
                    title = mileageActivity.title,
                    imageUrl = Uri.parse(mileageActivity.imageUrl.originalUrl),
                    actionButtonText = mileageActivity.action.title,
                    action = mileageActionType(mileageActivity, mileageActivity.action.type),
                    achievementState = when (mileageActivity.achievementState) {
                        MileageActivity.AchievementState.NOT_YET -> UiState.PickUpActivitiesViewData.AchievementState.NOT_YET
                        MileageActivity.AchievementState.DONE -> UiState.PickUpActivitiesViewData.AchievementState.DONE
                    },
                    rewardMileAmount = mileageActivity.rewardMileAmount
                )
            },
            allAchievementButtonHidden = milageActivities.all {
                it.achievementState == MileageActivity.AchievementState.DONE
            },
            wasActivitiesExist = milageActivities.isNotEmpty()
        )
    }
    return UiState.PickUpActivitiesViewData(
        healthActivitiesViewData = healthActivitiesViewData,
        mileageActivitiesViewData = mileageActivitiesViewData
    )
}

private fun Badges.toViewData(): UiState.BadgesViewData {
    return UiState.BadgesViewData(
        gachaContent = this.gachaContent,
        stepsLotoContent = this.stepsLotoContent,
    )
}

private fun HomeTop.toViewData(): UiState.HomeTopViewData {
    val stepsProgressValuesInfo: List<UiState.HomeTopViewData.StepsProgressValuesInfo> =
        calculateStepsProgressValues(
            currentStepsCount = this.stepsCount,
            stepsGoalCount = this.stepsGoalCount,
        )
    // The marker fields below read indices 1 and 2 directly. This relies on
    // calculateStepsProgressValues always returning exactly three entries: the zero point, the
    // half goal and the full goal.
    return UiState.HomeTopViewData(
        stepsCountInfo = UiState.HomeTopViewData.StepsCountInfo(
            stepsCount = this.stepsCount,
            stepsGoalCount = this.stepsGoalCount,
        ),
        stepsProgressValuesInfo = stepsProgressValuesInfo,
        gachaTicketInfo = this.gachaTicketInfo.getGachaTicketInfo(),
        halfStepsMarkerImageRes = stepsProgressValuesInfo[1].isStepsAchieved.getProgressBarImageMarker(),
        fullStepsMarkerImageRes = stepsProgressValuesInfo[2].isStepsAchieved.getProgressBarImageMarker(),
        consumedCaloriesCountLabelText = this.consumedCalorie?.total.formatWithComma(),
        takedCaloriesCountLabelText = this.intakedCalorie?.total.formatWithComma(),
        goalCaloriesCountLabelText = this.stepsCount.formatWithComma()
    )
}

/**
 * A null value becomes "-". Otherwise Locale.US grouping is used, so 12345 becomes "12,345"
 * whatever the device locale is.
 */
private fun Int?.formatWithComma(): String {
    return this?.let {
        NumberFormat.getNumberInstance(Locale.US).format(it)
    } ?: "-"
}

private fun calculateStepsProgressValues(
    currentStepsCount: Int?,
    stepsGoalCount: Int?,
): List<UiState.HomeTopViewData.StepsProgressValuesInfo> {
    // If either count is null, all three markers stay unachieved and the goal labels show "-歩"
    // instead of numbers.
    return if (currentStepsCount == null || stepsGoalCount == null) {
        listOf(
            UiState.HomeTopViewData.StepsProgressValuesInfo(
                labelText = "0",
                isStepsAchieved = false
            ),
            UiState.HomeTopViewData.StepsProgressValuesInfo(
                labelText = "-歩",
                isStepsAchieved = false
            ),
            UiState.HomeTopViewData.StepsProgressValuesInfo(
                labelText = "-歩",
                isStepsAchieved = false
            )
        )
    } else {
        // Integer division rounds down, so a goal of 7999 gives a half mark of 3999, labelled
        // "3,999歩". A goal of 0 gives a half mark of 0, so both the half and full markers count as
        // achieved for any step count of 0 or more.
        val halfStepsCount = stepsGoalCount / 2
        listOf(
            UiState.HomeTopViewData.StepsProgressValuesInfo(
                labelText = "0",
                isStepsAchieved = currentStepsCount > 0
            ),
            UiState.HomeTopViewData.StepsProgressValuesInfo(
                labelText = "${halfStepsCount.formatWithComma()}歩",
                isStepsAchieved = currentStepsCount >= halfStepsCount
            ),
            UiState.HomeTopViewData.StepsProgressValuesInfo(
                labelText = "${stepsGoalCount.formatWithComma()}歩",
                isStepsAchieved = currentStepsCount >= stepsGoalCount
            ),
        )
    }
}

/**
 * A null receiver or a null count shows "-" instead of a number, and each count falls back on its
 * own.
 */
private fun GachaTicketInfo?.getGachaTicketInfo(): UiState.HomeTopViewData.GachaTicketInfo {
    val gainedCount = this?.gainedTicketsCount?.toString() ?: "-"
    val gainableCount = this?.gainableTicketsCount?.toString() ?: "-"

    return UiState.HomeTopViewData.GachaTicketInfo(
        gainedTicketsCount = gainedCount,
        gainableTicketsCount = gainableCount,
    )
}

/**
 * A reached marker shows the pink circle and an unreached one shows the white circle.
 */
private fun Boolean.getProgressBarImageMarker(): Int {
    return if (this) {
        R.drawable.ic_progress_pink_circle
    } else {
        R.drawable.ic_progress_white_circle
    }
}

private fun HomeBanners.toViewData(): UiState.HomeBannersViewData {
    return UiState.HomeBannersViewData(
        homeTopBanners = this.homeTopBanners.map { homeTopBanner ->
            homeTopBanner.toViewData()
        },
    )
}

private fun HomeBanner.toViewData(): UiState.HomeBannersViewData.HomeBannerViewData {
    return UiState.HomeBannersViewData.HomeBannerViewData(
        code = this.code,
        originalImageUrl = this.image.originalUrl,
        action = when (val action = this.action) {
            is HomeBannerAction.ShowTryDetail -> UiState.HomeBannersViewData.HomeBannerAction.ShowTryDetail(
                permalinkHash = action.permalinkHash
            )

            is HomeBannerAction.ShowFincMallArticle -> UiState.HomeBannersViewData.HomeBannerAction.ShowFincMallArticle(
                articleId = action.articleId
            )

            is HomeBannerAction.ShowFincMallProduct -> UiState.HomeBannersViewData.HomeBannerAction.ShowFincMallProduct(
                productId = action.productId
            )

            is HomeBannerAction.ShowFincWebViewWithAuth -> UiState.HomeBannersViewData.HomeBannerAction.ShowFincWebViewWithAuth(
                url = action.url
            )

            is HomeBannerAction.OpenExternalBrowserWithoutAuth -> UiState.HomeBannersViewData.HomeBannerAction.OpenExternalBrowserWithoutAuth(
                url = action.url
            )

            is HomeBannerAction.TransitionMissionProgramDetail -> UiState.HomeBannersViewData.HomeBannerAction.TransitionMissionProgramDetail(
                uniqueKey = action.uniqueKey
            )

            // These two actions are compared by equality, not by type. Any HomeBannerAction
            // subtype not matched above falls through to UnknownAction through else.
            HomeBannerAction.ShowFitStatsLandingPage -> UiState.HomeBannersViewData.HomeBannerAction.ShowFitStatsLandingPage
            HomeBannerAction.ShowFitStatsPage -> UiState.HomeBannersViewData.HomeBannerAction.ShowFitStatsPage
            is HomeBannerAction.UnknownAction -> UiState.HomeBannersViewData.HomeBannerAction.UnknownAction
            else -> UiState.HomeBannersViewData.HomeBannerAction.UnknownAction
        }
    )
}

private fun mileageActionType(
    mileageActivity: MileageActivity,
    actionType: String
): UiState.PickUpActivitiesViewData.MileageActivitiesViewData.Action {
    // Any action type not listed here throws. The exception escapes the map in
    // PickUpActivities.toViewData, so one unrecognised entry fails the whole pick-up mapping
    // instead of dropping just that item.
    return when (actionType) {
        "open_fincweb_without_auth" -> {
            UiState.PickUpActivitiesViewData.MileageActivitiesViewData.Action.OpenFincWebWithoutAuth(
                isActionButtonEnabled = when (mileageActivity.achievementState) {
                    MileageActivity.AchievementState.NOT_YET -> true
                    MileageActivity.AchievementState.DONE -> false
                },
                activityCode = mileageActivity.code,
                fincWebWithoutAuthUrl = mileageActivity.action.actionExtrasInfo.fincWebWithoutAuthUrl,
            )
        }

        "record_step" -> {
            UiState.PickUpActivitiesViewData.MileageActivitiesViewData.Action.RecordStep(
                activityCode = mileageActivity.code,
            )
        }

        "record_weight" -> {
            UiState.PickUpActivitiesViewData.MileageActivitiesViewData.Action.RecordWeight(
                activityCode = mileageActivity.code,
            )
        }

        "record_sleep" -> {
            UiState.PickUpActivitiesViewData.MileageActivitiesViewData.Action.RecordSleep(
                activityCode = mileageActivity.code,
            )
        }

        "record_meal" -> {
            UiState.PickUpActivitiesViewData.MileageActivitiesViewData.Action.RecordMeal(
                activityCode = mileageActivity.code,
            )
        }

        "record_calorie_consuming_activity" -> {
            UiState.PickUpActivitiesViewData.MileageActivitiesViewData.Action.RecordCalorieConsumingActivity(
                activityCode = mileageActivity.code,
            )
        }

        "tap_completed" -> {
            UiState.PickUpActivitiesViewData.MileageActivitiesViewData.Action.TapCompleted(
                isActionButtonEnabled = when (mileageActivity.achievementState) {
                    MileageActivity.AchievementState.NOT_YET -> true
                    MileageActivity.AchievementState.DONE -> false
                },
                activityCode = mileageActivity.code,
            )
        }

        "open_try" -> {
            UiState.PickUpActivitiesViewData.MileageActivitiesViewData.Action.OpenTry(
                isActionButtonEnabled = when (mileageActivity.achievementState) {
                    MileageActivity.AchievementState.NOT_YET -> true
                    MileageActivity.AchievementState.DONE -> false
                },
                activityCode = mileageActivity.code,
                permalinkHash = mileageActivity.action.actionExtrasInfo.permalinkHash,
            )
        }

        "open_external_browser_without_auth" -> {
            UiState.PickUpActivitiesViewData.MileageActivitiesViewData.Action.OpenExternalBrowserWithoutAuth(
                isActionButtonEnabled = when (mileageActivity.achievementState) {
                    MileageActivity.AchievementState.NOT_YET -> true
                    MileageActivity.AchievementState.DONE -> false
                },
                activityCode = mileageActivity.code,
                browserUrl = mileageActivity.action.actionExtrasInfo.browserUrl,
            )
        }

        "attend_program" -> {
            UiState.PickUpActivitiesViewData.MileageActivitiesViewData.Action.AttendProgram(
                activityCode = mileageActivity.code,
                uniqueKey = mileageActivity.action.actionExtrasInfo.uniqueKey,
            )
        }

        "show_finc_webview_with_auth" -> {
            UiState.PickUpActivitiesViewData.MileageActivitiesViewData.Action.ShowFincWebWithoutAuth(
                isActionButtonEnabled = when (mileageActivity.achievementState) {
                    MileageActivity.AchievementState.NOT_YET -> true
                    MileageActivity.AchievementState.DONE -> false
                },
                activityCode = mileageActivity.code,
                fincWebWithAuthUrl = mileageActivity.action.actionExtrasInfo.fincWebWithAuthUrl,
            )
        }

        else -> {
            throw IllegalArgumentException("Unknown action type")
        }
    }
}

private fun healthActivitiesActionType(
    healthActivity: HealthActivity,
    actionType: String
): UiState.PickUpActivitiesViewData.HealthActivitiesViewData.Action {
    // This accepts fewer action types than mileageActionType. "attend_program",
    // "open_external_browser_without_auth" and "show_finc_webview_with_auth" throw here.
    return when (actionType) {
        "open_fincweb_without_auth" -> {
            // Buttons that carry isActionButtonEnabled are enabled only while the activity is
            // NOT_YET. Once it is DONE they are disabled, but the action is still built.
            UiState.PickUpActivitiesViewData.HealthActivitiesViewData.Action.OpenFincWebViewWithoutAuth(
                isActionButtonEnabled = when (healthActivity.achievementState) {
                    HealthActivity.AchievementState.NOT_YET -> true
                    HealthActivity.AchievementState.DONE -> false
                },
                activityCode = healthActivity.code,
                fincWebWithoutAuthUrl = healthActivity.action.actionExtrasInfo?.url,
            )
        }

        "record_step" -> {
            UiState.PickUpActivitiesViewData.HealthActivitiesViewData.Action.RecordStep(
                activityCode = healthActivity.code,
            )
        }

        "record_weight" -> {
            UiState.PickUpActivitiesViewData.HealthActivitiesViewData.Action.RecordWeight(
                activityCode = healthActivity.code
            )
        }

        "record_sleep" -> {
            UiState.PickUpActivitiesViewData.HealthActivitiesViewData.Action.RecordSleep(
                activityCode = healthActivity.code
            )
        }

        "record_meal" -> {
            UiState.PickUpActivitiesViewData.HealthActivitiesViewData.Action.RecordMeal(
                activityCode = healthActivity.code
            )
        }

        "record_calorie_consuming_activity" -> {
            UiState.PickUpActivitiesViewData.HealthActivitiesViewData.Action.RecordCalorieConsumingActivity(
                activityCode = healthActivity.code
            )
        }

        "tap_completed" -> {
            UiState.PickUpActivitiesViewData.HealthActivitiesViewData.Action.TapCompleted(
                isActionButtonEnabled = when (healthActivity.achievementState) {
                    HealthActivity.AchievementState.NOT_YET -> true
                    HealthActivity.AchievementState.DONE -> false
                },
                activityCode = healthActivity.code
            )
        }

        "open_try" -> {
            UiState.PickUpActivitiesViewData.HealthActivitiesViewData.Action.OpenTry(
                isActionButtonEnabled = when (healthActivity.achievementState) {
                    HealthActivity.AchievementState.NOT_YET -> true
                    HealthActivity.AchievementState.DONE -> false
                },
                activityCode = healthActivity.code,
                permalinkHash = healthActivity.action.actionExtrasInfo?.permalinkHash,
            )
        }

        else -> {
            throw IllegalArgumentException("Unknown action type")
        }
    }
}

/**
 * Only TextContent produces view data, always shown and always with SUCCESS status, carrying the
 * domain banner itself as its content. Empty maps to null.
 */
fun PromotionBanner.toViewData(): PromotionBannerViewData? {
    return when (this) {
        is PromotionBanner.TextContent -> {
            PromotionBannerViewData(
                isDisplay = true,
                status = PromotionBannerViewData.Status.SUCCESS,
                promotionBannerContent = this
            )
        }
        PromotionBanner.Empty -> {
            null
        }
    }
}
