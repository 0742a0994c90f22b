/*
 * Holds the UI model for a mission program and the mappers that build it from domain objects.
 * toDetailViewData copies the program fields and keeps only missions that are currently in term.
 * It also picks the primary button's string, drawable and color resource ids from the join state
 * and the given decoration style. The other extension functions map domain term statuses and
 * reward types one to one onto the nested view-data enum and sealed class. Screens then need only
 * MissionProgramViewData.
 */
package jp.co.lanvonor.fincapp.ui.program.common.viewdata
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.lanvonor.domain.program.Mission
import com.lanvonor.domain.program.MissionProgram
import com.lanvonor.domain.program.ProgramSummary
import jp.co.lanvonor.fincapp.ui.program.common.MissionItemViewHolder
import jp.co.lanvonor.fincapp.ui.program.common.viewdata.ProgramPresentationViewData.DecorationStyleViewData
import jp.co.fincapp.R

/**
 * primaryButtonTitle, primaryButtonBackground and primaryButtonTextColor hold resource ids, not
 * literal text or colors.
 */
data class MissionProgramViewData(
    val id: Identifier,
    val title: String,
    val tags: List<Tag>,
    val termDescription: String,
    val missionTotalCount: Int,
    val isJoined: Boolean,
    val termStatus: TermStatus,
    val isJoinable: Boolean,
    val mainImageUrl: String,
    val totalRewardMile: Int?,
    val missions: List<MissionItemViewHolder.MissionItemViewData>,
    val primaryButtonTitle: Int,
    val primaryButtonBackground: Int,
    val primaryButtonTextColor: Int,
    val programUniqueKey: String?,
) {

    /**
     * True only for a joined program whose term has started. Joined with IN_TERM or AFTER_TERM
     * gives true; not joined, or BEFORE_TERM, gives false.
     */
    val isVisibleSeparator: Boolean
        get() = isJoined && termStatus != TermStatus.BEFORE_TERM

    data class Identifier(val value: Long)

    enum class TermStatus {
        BEFORE_TERM,
        IN_TERM,
        AFTER_TERM,
    }

    data class Tag(
        val name: String,
        val code: String,
    )

    /**
     * Consumed by the reward toast, which sets text only for a non-zero FincMile.
     */
    sealed class Reward {

        data class FincMile(
            val value: Int
        ) : Reward()

        object Undefined : Reward()
    }
}

fun MissionProgram.toDetailViewData(
    decorationStyleViewData: DecorationStyleViewData
): MissionProgramViewData {
    // missions drops every item whose isInTerm is false, so missionTotalCount can differ from
    // missions.size.
    return MissionProgramViewData(
        id = MissionProgramViewData.Identifier(id.value),
        title = title,
        tags = tags.map { MissionProgramViewData.Tag(it.name, it.code) },
        termDescription = termDescription,
        missionTotalCount = missionTotalCount,
        isJoined = isJoined,
        termStatus = termStatus.toViewData(),
        isJoinable = isJoinable,
        mainImageUrl = mainImage.url,
        totalRewardMile = totalRewardMile,
        missions = mission.items
            .filter { it.isInTerm() }
            .map { item ->
                MissionItemViewHolder.MissionItemViewData(
                    item,
                    decorationStyleViewData
                )
            },
        primaryButtonTitle = createPrimaryButtonTitle(),
        primaryButtonBackground = createPrimaryButtonBackground(decorationStyleViewData),
        primaryButtonTextColor = createPrimaryButtonTextColor(decorationStyleViewData),
        programUniqueKey = programUniqueKey
    )
}

/**
 * The when has no else branch, so a new domain value stops this from compiling until a mapping is
 * added.
 */
fun MissionProgram.TermStatus.toViewData(): MissionProgramViewData.TermStatus {
    return when (this) {
        MissionProgram.TermStatus.BEFORE_TERM -> MissionProgramViewData.TermStatus.BEFORE_TERM
        MissionProgram.TermStatus.IN_TERM -> MissionProgramViewData.TermStatus.IN_TERM
        MissionProgram.TermStatus.AFTER_TERM -> MissionProgramViewData.TermStatus.AFTER_TERM
    }
}

@StringRes
private fun MissionProgram.createPrimaryButtonTitle(): Int {
    return when {
        // Joined takes priority over any join condition and gives the see-other-missions label.
        this.isJoined -> R.string.mission_program_detail_see_other_missions
        else -> {
            // When not joined, Free and Undefined use the plain join label. PlusReboot picks by
            // subscription status, so EXPIRED gives the come-back label and FIRST_TIME gives the
            // new-program label.
            when (val joinCondition = this.joinCondition) {
                is MissionProgram.JoinCondition.Free -> R.string.mission_program_detail_join_program_button
                is MissionProgram.JoinCondition.PlusReboot -> {
                    when (joinCondition.subscriptionStatus) {
                        MissionProgram.JoinCondition.SubscriptionStatus.FIRST_TIME -> R.string.mission_program_detail_new_program_button
                        MissionProgram.JoinCondition.SubscriptionStatus.EXPIRED -> R.string.mission_program_detail_come_back_program_button
                        MissionProgram.JoinCondition.SubscriptionStatus.UNDER_SUBSCRIPTION -> R.string.mission_program_detail_under_subscription_program_button
                        MissionProgram.JoinCondition.SubscriptionStatus.UNDEFINED -> R.string.mission_program_detail_join_program_button
                    }
                }
                is MissionProgram.JoinCondition.Undefined -> R.string.mission_program_detail_join_program_button
            }
        }
    }
}

/**
 * Background and text color switch on the same isJoined flag as the title, so all three button
 * properties describe the same state.
 */
@DrawableRes
private fun MissionProgram.createPrimaryButtonBackground(data: DecorationStyleViewData) =
    if (this.isJoined) {
        data.seeOtherMissionButtonBackgroundDrawableRes
    } else {
        data.joinProgramButtonDrawableRes
    }


@ColorRes
private fun MissionProgram.createPrimaryButtonTextColor(data: DecorationStyleViewData) =
    if (this.isJoined) {
        data.seeOtherMissionButtonTextColorRes
    } else {
        data.joinProgramButtonTextColorRes
    }

/**
 * Both reward mappers reduce their domain reward types to the same view-data Reward, which carries
 * only the mile value.
 */
fun Mission.Reward.toViewData(): MissionProgramViewData.Reward {
    return when (this) {
        is Mission.Reward.FincMile -> MissionProgramViewData.Reward.FincMile(value)
        is Mission.Reward.Undefined -> MissionProgramViewData.Reward.Undefined
    }
}

fun ProgramSummary.Reward.toViewData(): MissionProgramViewData.Reward {
    return when (this) {
        is ProgramSummary.Reward.FincMile -> MissionProgramViewData.Reward.FincMile(value)
        is ProgramSummary.Reward.Undefined -> MissionProgramViewData.Reward.Undefined
    }
}
