/*
 * Binds one mission action row. It shows the title, the progress text and bar, the reward text and
 * icon, and an action button. The status area is dimmed when the action is completed or unknown.
 * An extra status block with a title, a lock or unlock icon and progress text is filled and shown
 * only when the data carries one. The companion create inflates the row, and bind attaches the
 * click callback to the whole row with the current data.
 */
package jp.co.lanvonor.fincapp.ui.mission.missionstatus

import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import coil.size.Scale

import jp.co.lanvonor.fincapp.ui.common.FincGradientProgressView
import jp.co.lanvonor.fincapp.ui.common.coil.loadImage
import jp.co.lanvonor.fincapp.utils.setVisible
import jp.co.fincapp.R

class MissionActionViewHolder(
    itemView: View, private val onActionClick: ((MissionActionViewData) -> Unit)
) : RecyclerView.ViewHolder(itemView) {
    /**
     * Each view property has a custom getter, so every access runs findViewById again rather than
     * caching the view.
     */
    private val additionalStatusTitleView get() = itemView.findViewById<TextView>(R.id.additional_status_title)
    private val rockIconView get() = itemView.findViewById<ImageView>(R.id.rock_icon)
    private val additionalStatusProgressDescriptionView
        get() = itemView.findViewById<TextView>(R.id.additional_status_progress_description)

    private val titleView get() = itemView.findViewById<TextView>(R.id.title)
    private val progressDescriptionView get() = itemView.findViewById<TextView>(R.id.progress_description)
    private val rewardDescriptionView get() = itemView.findViewById<TextView>(R.id.reward_description)
    private val rewardIconView get() = itemView.findViewById<ImageView>(R.id.reward_icon)
    private val actionProgressView get() = itemView.findViewById<FincGradientProgressView>(R.id.action_progress)
    private val buttonView get() = itemView.findViewById<TextView>(R.id.button)
    private val unknownActionOverlayView get() = itemView.findViewById<View>(R.id.unknown_action_overlay)
    private val actionStatusView get() = itemView.findViewById<View>(R.id.action_status)
    private val completedView get() = itemView.findViewById<View>(R.id.completed_title)

    fun bind(data: MissionActionViewData) {
        completedView.setVisible(data.isCompleted)
        unknownActionOverlayView.setVisible(data.isUnknown)
        // Full opacity only when the action is neither unknown nor completed; a completed action
        // gets 0.1 just like an unknown one.
        actionStatusView.alpha = if (!data.isUnknown && !data.isCompleted) 1f else 0.1f
        // The listener is replaced on every bind, so a recycled row reports the data it shows now,
        // not the data it held before.
        itemView.setOnClickListener { onActionClick.invoke(data) }
        // The additional block's views are written only when the status exists; when it is null
        // the old values stay in the views and the next line hides them.
        data.additionalProgressStatus?.let { bindAdditionalStatus(it) }
        setAdditionalStatusVisibility(data.additionalProgressStatus != null)
        titleView.text = data.title
        progressDescriptionView.text = data.progressDescription
        rewardDescriptionView.text = data.reward.iconTitle
        actionProgressView.setProgress(data.progressPercentage)
        // The same completed flag drives the activated state here and the label choice two lines
        // down.
        buttonView.isActivated = !data.isCompleted
        // Visibility follows the raw label even for completed actions, so an empty or null label
        // keeps the button invisible, still taking its space, although its text would be the
        // completed string.
        buttonView.visibility = if (TextUtils.isEmpty(data.buttonLabel)) View.INVISIBLE else View.VISIBLE
        buttonView.text =
            if (data.isCompleted) itemView.context.getString(R.string.mission_action_completed) else data.buttonLabel
        // The reward icon URL is parsed with Uri.parse, and the same placeholder drawable is
        // passed for both drawable arguments.
        rewardIconView.loadImage(
            Uri.parse(data.reward.iconImage.originalUrl),
            R.drawable.placeholder_1_1,
            R.drawable.placeholder_1_1,
            scaleType = Scale.FILL
        )
    }

    private fun setAdditionalStatusVisibility(visible: Boolean) {
        additionalStatusTitleView.setVisible(visible)
        rockIconView.setVisible(visible)
        additionalStatusProgressDescriptionView.setVisible(visible)
    }

    private fun bindAdditionalStatus(additionalProgressStatus: MissionActionViewData.AdditionalProgressStatus) {
        additionalStatusTitleView.text = additionalProgressStatus.title
        // A completed additional status shows the unlock icon, any other shows the lock icon.
        val iconId =
            if (additionalProgressStatus.isCompleted) R.drawable.ic_mission_unlock_16 else R.drawable.ic_mission_lock_16
        rockIconView.setImageDrawable(ContextCompat.getDrawable(itemView.context, iconId))
        additionalStatusProgressDescriptionView.text = additionalProgressStatus.progressDescription
    }

    companion object {
        /**
         * Inflates without attaching to the parent, leaving attachment to RecyclerView.
         */
        fun create(
            parent: ViewGroup?, onActionClick: (MissionActionViewData) -> Unit
        ) = MissionActionViewHolder(
            LayoutInflater.from(parent?.context).inflate(R.layout.view_mission_action, parent, false), onActionClick
        )
    }
}
