/*
 * Turns a network FincUserMission into the app's UserMission, and as an RxJava Function it can be
 * passed straight to a map operator. Both apply and convertToUserMission build the same object
 * field by field. Private helpers translate the type string, derive the status from the end time
 * and completion flag, and build rewards, actions and detail components. One shared image mapper
 * converts every image. Null reward and action lists become empty lists, while null components
 * stay null.
 */
package jp.co.lanvonor.fincapp.domain.network

import co.jp.lanvonor.data.network.MarkdownConverter
import com.lanvonor.domain.common.model.FincUserMission
import com.lanvonor.domain.common.model.mission.FincMissionDetailComponent
import com.lanvonor.domain.common.model.mission.FincMissionDetailComponentType
import com.lanvonor.domain.common.model.mission.FincMissionDetailImageAndCaptionData
import com.lanvonor.domain.common.model.mission.FincMissionDetailLineMarkdownData
import com.lanvonor.domain.common.model.mission.FincMissionDetailTitleH2Data
import com.lanvonor.domain.common.model.mission.FincMissionDetailTitleH3Data
import io.reactivex.functions.Function
import jp.co.lanvonor.fincapp.domain.model.missions.MissionAction
import jp.co.lanvonor.fincapp.domain.model.missions.MissionDetailData
import jp.co.lanvonor.fincapp.domain.model.missions.MissionImageAndCaptionData
import jp.co.lanvonor.fincapp.domain.model.missions.MissionLineMarkdownData
import jp.co.lanvonor.fincapp.domain.model.missions.MissionReward
import jp.co.lanvonor.fincapp.domain.model.missions.MissionStatus
import jp.co.lanvonor.fincapp.domain.model.missions.MissionTitleH2Data
import jp.co.lanvonor.fincapp.domain.model.missions.MissionTitleH3Data
import jp.co.lanvonor.fincapp.domain.model.missions.MissionType
import jp.co.lanvonor.fincapp.domain.model.missions.UserMission
import jp.co.lanvonor.fincapp.domain.model.missions.UserMissionReward
import org.joda.time.DateTime

class MissionMapper : Function<FincUserMission, UserMission> {
    /**
     * One instance is reused for popup, banner, reward icon and action icon images alike.
     */
    private val graphQLMapper = ImageAggregateImageMapper()

    /**
     * Rewards are taken from the mission's own userRewards here.
     */
    override fun apply(t: FincUserMission): UserMission = UserMission(
            t.id,
            t.title,
            t.description,
            t.termsAndCondition,
            t.isCompleted,
            t.startAt,
            t.endAt,
            graphQLMapper.apply(t.popupImage),
            mapMissionType(t.missionType),
            graphQLMapper.apply(t.bannerImage),
            t.progressNumerator,
            t.progressDenominator,
            mapEventStatus(t.endAt, t.isCompleted),
            mapRewardList(t.userRewards, t.progressNumerator),
            retrofitActionListToMissionAction(t.actions),
            t.components?.let { toMissionDetailDataList(it) }
    )

    /**
     * Identical to apply except that rewards come from the caller's list instead of t.userRewards,
     * so any change to the UserMission arguments has to be made in both places.
     */
    fun convertToUserMission(t: FincUserMission, userMissionRewards: List<FincUserMission.UserMissionReward>): UserMission = UserMission(
            t.id,
            t.title,
            t.description,
            t.termsAndCondition,
            t.isCompleted,
            t.startAt,
            t.endAt,
            graphQLMapper.apply(t.popupImage),
            mapMissionType(t.missionType),
            graphQLMapper.apply(t.bannerImage),
            t.progressNumerator,
            t.progressDenominator,
            mapEventStatus(t.endAt, t.isCompleted),
            mapRewardList(userMissionRewards, t.progressNumerator),
            retrofitActionListToMissionAction(t.actions),
            t.components?.let { toMissionDetailDataList(it) }
    )

    /**
     * Output keeps input order and drops UNKNOWN components. A null type fails at the !! below,
     * and data whose class does not match its type fails at the cast.
     */
    private fun toMissionDetailDataList(list: List<FincMissionDetailComponent>): List<MissionDetailData> {
        val details = ArrayList<MissionDetailData>()
        list.forEach { component ->
            val item = when (component.type!!) {
                FincMissionDetailComponentType.FINC_TRY_HEADER_TITLE_H2 ->
                    with((component.data as FincMissionDetailTitleH2Data)) {
                        MissionTitleH2Data(title)
                    }
                FincMissionDetailComponentType.FINC_TRY_HEADER_TITLE_H3 ->
                    with((component.data as FincMissionDetailTitleH3Data)) {
                        MissionTitleH3Data(title)
                    }
                FincMissionDetailComponentType.FINC_LINE_MARKDOWN_STANDARD ->
                    with((component.data as FincMissionDetailLineMarkdownData)) {
                        MissionLineMarkdownData(MarkdownConverter.convert(text))
                    }
                FincMissionDetailComponentType.FINC_TRY_IMAGE_AND_CAPTION ->
                    with((component.data as FincMissionDetailImageAndCaptionData)) {
                        // Only the original image's URL and size are kept; the trailing url is the
                        // component's own link, separate from the image URL.
                        MissionImageAndCaptionData(caption,
                                image.originalImage.url,
                                image.originalImage.width,
                                image.originalImage.height,
                                url)
                    }
                // null marks a component to be skipped by the check below.
                FincMissionDetailComponentType.UNKNOWN -> null
            }
            if (item != null) {
                details.add(item)
            }
        }
        return details
    }

    /**
     * Matching is exact and case-sensitive. Any other string, for example "Permanent", throws and
     * aborts mapping of the whole mission.
     */
    private fun mapMissionType(type: String) =
            when (type) {
                "permanently" -> MissionType.PERMANENT
                "sponsored" -> MissionType.SPONSORED
                "campaign" -> MissionType.CAMPAIGN
                "limited" -> MissionType.LIMITED
                else -> throw IllegalArgumentException("$type type is now allowed here")
            }

    /**
     * A null list gives an empty list. Each reward is first classified as assigned (1) or
     * unassigned (0); a missing user coupon detail or a null isAssigned counts as unassigned.
     */
    private fun mapRewardList(list: List<FincUserMission.UserMissionReward>?, progressNumerator: Int): List<UserMissionReward> =
            list?.let {
                val ret = ArrayList<UserMissionReward>(list.size)
                it.forEach {
                    val assignedFlag = if (it.userLimitedCouponDetail?.isAssigned == true) 1 else 0
                    // Only an unassigned limited coupon shows its unassignedTitle, or "" if the
                    // coupon detail is missing. Assigned coupons and every other item type show
                    // the reward title.
                    val titleForUser =
                            if (it.missionReward.rewardItemType == FincUserMission.MissionReward.RewardItemType.LIMITED_COUPON
                                    && assignedFlag == 0) {
                                it.missionReward.limitedCouponDetail?.unassignedTitle ?: ""
                            } else {
                                it.missionReward.title
                            }

                    // Label and link choose the assigned or unassigned variant whatever the item
                    // type. A reward without limitedCouponDetail gets a null label, and also a
                    // null link when unassigned.
                    val buttonLabel = if (assignedFlag == 1)
                        it.missionReward.limitedCouponDetail?.assignedButtonLabel
                    else
                        it.missionReward.limitedCouponDetail?.unassignedButtonLabel

                    // The assigned link comes from the user's own coupon detail, while the
                    // unassigned link comes from the reward definition.
                    val buttonLink =
                            if (assignedFlag == 1)
                                it.userLimitedCouponDetail?.couponLink
                            else
                                it.missionReward.limitedCouponDetail?.unassignedLink

                    // Only COMPLETE_NUM rewards receive the mission's real progress. With
                    // progressNumerator 3, a COMPLETE_NUM reward gets 3 and any other reward gets
                    // the default 1.
                    val reward =
                            if (it.missionReward.rewardConditionType == FincUserMission.RewardConditionType.COMPLETE_NUM) {
                                retrofitRewardToReward(
                                        titleForUser,
                                        buttonLabel,
                                        buttonLink,
                                        it.missionReward,
                                        progressNumerator
                                )
                            } else {
                                retrofitRewardToReward(
                                        titleForUser,
                                        buttonLabel,
                                        buttonLink,
                                        it.missionReward
                                )
                            }
                    ret.add(UserMissionReward(it.id, it.needsNotify, it.earned, reward))
                }
                ret
            } ?: ArrayList()

    /**
     * The default of 1 applies to rewards whose condition is not COMPLETE_NUM.
     */
    private fun retrofitRewardToReward(
            title: String,
            buttonLabel: String?,
            buttonLink: String?,
            missionReward: FincUserMission.MissionReward,
            progressNumerator: Int = 1
    ) = MissionReward(title,
            missionReward.description,
            graphQLMapper.apply(missionReward.iconImage),
            missionReward.rewardConditionType,
            missionReward.rewardItemType,
            buttonLabel,
            buttonLink,
            progressNumerator = progressNumerator,
            completeNum = missionReward.missionRewardConditionCompleteNum?.completeNum
    )

    /**
     * A null list gives an empty list. Each action combines user-level fields (id, needsNotify,
     * completed, progressNumerator) with definition-level ones from missionAction.
     */
    private fun retrofitActionListToMissionAction(list: List<FincUserMission.UserMissionAction>?): List<MissionAction> =
            list?.let {
                val ret = ArrayList<MissionAction>(list.size)
                it.forEach {
                    ret.add(MissionAction(it.id,
                            it.missionAction.id,
                            it.missionAction.title,
                            it.missionAction.description,
                            it.needsNotify,
                            it.completed,
                            it.missionAction.buttonLabel,
                            it.missionAction.buttonLink ?: "",
                            it.progressNumerator.toInt(),
                            it.missionAction.progressDenominator,
                            graphQLMapper.apply(it.missionAction.disableIconImage),
                            graphQLMapper.apply(it.missionAction.enableIconImage),
                            it.missionAction.isTapCompleteAction))
                }
                ret
            } ?: ArrayList()

    // Completed wins; otherwise a mission whose end time has passed is finished.
    private fun mapEventStatus(time: DateTime?, isCompleted: Boolean?): MissionStatus =
            isCompleted?.let {
                if (isCompleted) MissionStatus.COMPLETE else
                    time?.let {
                        if (it.isBeforeNow) MissionStatus.FINISH else MissionStatus.IN_PROGRESS
                    } ?: MissionStatus.IN_PROGRESS
            } ?: time?.let {
                if (it.isBeforeNow) MissionStatus.FINISH else MissionStatus.IN_PROGRESS
            } ?: MissionStatus.IN_PROGRESS

}
