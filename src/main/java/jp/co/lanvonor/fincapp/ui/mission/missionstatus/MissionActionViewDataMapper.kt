/*
 * Maps a mission action status to row data by checking its runtime type against three group action
 * statuses, and returns null for any other type. The individual and member-count cases both format
 * the user's progress as ratio text and as a percentage. The member-count case also adds a block
 * for the group count and counts as complete only when both parts are complete. The unknown case
 * carries no progress or id and is flagged so that it never matches another row.
 */
package jp.co.lanvonor.fincapp.ui.mission.missionstatus

import android.content.Context
import com.lanvonor.domain.mission.GroupIndividualActionStatus
import com.lanvonor.domain.mission.GroupMemberCountActionStatus
import com.lanvonor.domain.mission.GroupUnknownActionStatus
import com.lanvonor.domain.mission.MissionActionStatusInterface
import jp.co.fincapp.R

/**
 * The Context is used only to read string resources.
 */
fun MissionActionStatusInterface.convertToActionViewData(context: Context): MissionActionViewData? {
    return when {
        this is GroupIndividualActionStatus -> {
            val title = this.action.title
            val reward = this.action.reward
            val buttonLink = this.action.buttonLink
            val buttonLabel = this.action.buttonLabel
            val isCompleted = this.userProgress.isCompleted
            // The same numerator and denominator feed both the ratio text and the percentage. For
            // example, 3 and 7 give 300 / 7 ≈ 42.86, which is cut to 42. A zero denominator gives
            // an infinite or NaN float, and toInt turns that into Int.MAX_VALUE or 0 for a
            // positive or zero numerator.
            val progressDescription = context.getString(
                R.string.mission_action_progress_ratio,
                this.userProgress.progressNumerator,
                this.userProgress.progressDenominator
            )
            // Computed in floating point, then truncated to an Int
            val progressPercentage = (this.userProgress.progressNumerator.toFloat() * 100 / this.userProgress.progressDenominator).toInt()
            // The user progress id is what isSameItem compares when deciding whether rows refer to
            // the same action.
            val id = userProgress.id
            MissionActionViewData(
                title = title,
                reward = reward,
                actionStatus = this,
                buttonLink = buttonLink,
                buttonLabel = buttonLabel,
                isCompleted = isCompleted,
                isUnknown = false,
                progressDescription = progressDescription,
                progressPercentage = progressPercentage,
                id = id
            )
        }
        this is GroupMemberCountActionStatus -> {
            val title = this.action.title
            val reward = this.action.reward
            val buttonLink = this.action.buttonLink
            val buttonLabel = this.action.buttonLabel
            // Both the user's own progress and the group member count must be complete.
            val isCompleted =
                this.userProgress.isCompleted && this.groupMemberCountProgress.isCompleted
            // The main ratio and percentage reflect only the user's progress. The group count
            // appears only in the additional status below.
            val progressDescription = context.getString(
                R.string.mission_action_progress_ratio,
                this.userProgress.progressNumerator,
                this.userProgress.progressDenominator
            )
            // Computed in floating point, then truncated to an Int
            val progressPercentage = (this.userProgress.progressNumerator.toFloat() * 100 / this.userProgress.progressDenominator).toInt()
            val id = userProgress.id
            // The completion of this block follows the group count alone, so it can show as
            // complete while the row as a whole does not.
            val additionalProgressStatus = MissionActionViewData.AdditionalProgressStatus(
                title = context.getString(R.string.group_mission_progress_label_title),
                isCompleted = this.groupMemberCountProgress.isCompleted,
                progressDescription = context.getString(
                    R.string.group_mission_member_count,
                    this.groupMemberCountProgress.progressNumerator,
                    this.groupMemberCountProgress.progressDenominator
                )
            )
            MissionActionViewData(
                title = title,
                reward = reward,
                actionStatus = this,
                buttonLink = buttonLink,
                buttonLabel = buttonLabel,
                isCompleted = isCompleted,
                isUnknown = false,
                progressDescription = progressDescription,
                progressPercentage = progressPercentage,
                id = id,
                additionalProgressStatus = additionalProgressStatus
            )
        }
        // No progress is known, so the description stays null, the percentage stays 0 and the id
        // stays null.
        this is GroupUnknownActionStatus -> {
            val title = this.action.title
            val reward = this.action.reward
            val buttonLink = this.action.buttonLink
            val buttonLabel = this.action.buttonLabel
            MissionActionViewData(
                title = title,
                reward = reward,
                actionStatus = this,
                buttonLink = buttonLink,
                buttonLabel = buttonLabel,
                isCompleted = false,
                isUnknown = true
            )
        }
        else -> null
    }
}
