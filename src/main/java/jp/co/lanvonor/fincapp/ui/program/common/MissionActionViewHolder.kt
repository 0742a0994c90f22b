/*
 * Binds one mission action row: colours from the item's decoration style, the title, an action
 * button, optional reward miles, a progress count and bar, a done overlay and an optional
 * transition link. bind resolves the text colours once and hands them to the private helpers, each
 * of which sets only its own views. Clicks on the action button and the link icon go to
 * ViewHolderListener, with the mission id supplied by the adapter.
 */
package jp.co.lanvonor.fincapp.ui.program.common

import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import coil.size.Scale
import com.lanvonor.domain.program.Mission
import jp.co.lanvonor.fincapp.databinding.ListItemProgramMissionActionBinding
import jp.co.lanvonor.fincapp.ui.common.coil.loadImage
import jp.co.lanvonor.fincapp.ui.program.common.viewdata.MissionActionViewData
import jp.co.fincapp.R

class MissionActionViewHolder(
    private val binding: ListItemProgramMissionActionBinding,
    private val listener: ViewHolderListener
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Receives the row's clicks; the action button routes to onRequirementsActionButtonClicked or
     * onAcceptRewardButtonClicked depending on achievement status, and the link icon to
     * onTransitionLinkClicked.
     */
    interface ViewHolderListener {
        fun onTransitionLinkClicked(actionButton: MissionActionViewData.ActionButtonViewData)

        fun onRequirementsActionButtonClicked(
            item: MissionActionViewData.ActionButtonViewData,
            missionId: Long,
            screenPosition: Int
        )

        fun onAcceptRewardButtonClicked(action: Mission.Action)
    }

    companion object {
        fun create(parent: ViewGroup, listener: ViewHolderListener): MissionActionViewHolder {
            // Inflates without attaching to parent, since RecyclerView attaches the row itself.
            val binding = ListItemProgramMissionActionBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return MissionActionViewHolder(binding, listener)
        }
    }

    fun bind(item: MissionActionViewData, missionId: Long) {
        val mainTextColor = item.decorationStyle.textColorRes.let {
            ContextCompat.getColor(itemView.context, it)
        }
        val subTextColor = item.decorationStyle.subTextColorRes.let {
            ContextCompat.getColor(itemView.context, it)
        }
        // Button text gets the normal colour only while the action is not yet rewarded and the
        // button is active; an inactive button or a REWARDED action gets the achieved colour.
        val actionButtonTextColor =
            (when (item.actionButton.achievementStatus) {
                MissionActionViewData.ActionButtonViewData.AchievementStatusViewData.NOT_ACHIEVED,
                MissionActionViewData.ActionButtonViewData.AchievementStatusViewData.ACHIEVED -> {
                    if (item.actionButton.isActive) {
                        item.decorationStyle.missionActionButtonTextColorRes
                    } else {
                        item.decorationStyle.missionActionButtonAchievedTextColorRes
                    }
                }
                MissionActionViewData.ActionButtonViewData.AchievementStatusViewData.REWARDED -> item.decorationStyle.missionActionButtonAchievedTextColorRes
            }).let {
                ContextCompat.getColor(itemView.context, it)
            }

        binding.cardView.apply {
            setCardBackgroundColor(
                ContextCompat.getColor(
                    context,
                    item.decorationStyle.backgroundColorRes
                )
            )
        }
        binding.cardViewInner.apply {
            setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    item.decorationStyle.missionActionBackgroundColorRes
                )
            )
        }
        binding.titleView.apply {
            text = item.title
            setTextColor(mainTextColor)
        }

        // A click reports the row's position at the time of the click.
        bindActionButton(item.actionButton, actionButtonTextColor, missionId, bindingAdapterPosition)
        bindRewordMile(item.rewardMile, subTextColor)
        bindProgressRate(item.progressRate, mainTextColor, subTextColor)
        // The overlay follows the domain status in dto, not the view-data achievementStatus used
        // for the button.
        maskOverlay(item.dto.achievementStatus)

        bindTransitionLink(item.actionButton, item.showTransitionLink)
    }

    /**
     * The link area shows only when the item has a link and showTransitionLink is true; otherwise
     * the group is GONE, while the separator becomes INVISIBLE and so still keeps its space in the
     * layout.
     */
    private fun bindTransitionLink(data: MissionActionViewData.ActionButtonViewData, showTransitionLink: Boolean) {

        // リンク用のサムネイルのセット
        data.transitionLinkThumbnailUrl?.let {
            binding.transitionLinkThumbnail.loadImage(
                uri = Uri.parse(it),
                scaleType = Scale.FIT
            )
        }

        binding.transitionLinkTitleText.apply {
            // The title text is built from the context so it can use string resources.
            text = data.transitionLinkTitleText(context)
        }

        // リンクエリアの表示切り替え
        binding.transitionLinkGroup.visibility = if (data.hasTransitionLink && showTransitionLink) View.VISIBLE else View.GONE
        // リンクエリアとアクションボタン間のセパレータ
        binding.separatorView.visibility = if (data.hasTransitionLink && showTransitionLink) View.VISIBLE else View.INVISIBLE
        binding.transitionLinkLinkIcon.apply {
            // When the item has no icon resource, neither the icon image nor its click listener is
            // touched here.
            data.transitionLinkIcon?.let {
                val d = ContextCompat.getDrawable(context, it)
                d?.let { drawable ->
                    drawable.setTint(ContextCompat.getColor(context, R.color.mission_program_transition_link_icon))
                    // SRC_IN keeps the drawable's shape and replaces its colours with the fixed
                    // link-icon tint.
                    drawable.setTintMode(PorterDuff.Mode.SRC_IN)
                    setImageDrawable(drawable)
                }
                setOnClickListener {
                    listener.onTransitionLinkClicked(data)
                }
            }
        }
    }

    private fun bindActionButton(
        data: MissionActionViewData.ActionButtonViewData,
        textColor: Int,
        missionId: Long,
        adapterPosition: Int
    ) {
        binding.actionButton.apply {
            text = data.buildText(context)
            setBackgroundResource(data.buttonBackground)
            setTextColor(textColor)
            // Enabled state comes from the action's requirements, independent of
            // achievementStatus.
            isEnabled = data.action.requirements.isEnabled
            setOnClickListener {
                // NOT_ACHIEVED asks the listener to meet the requirements; ACHIEVED claims the
                // reward, with isEnabled checked again at click time; REWARDED does nothing.
                when (data.achievementStatus) {
                    MissionActionViewData.ActionButtonViewData.AchievementStatusViewData.NOT_ACHIEVED -> listener.onRequirementsActionButtonClicked(
                        data,
                        missionId,
                        bindingAdapterPosition
                    )
                    MissionActionViewData.ActionButtonViewData.AchievementStatusViewData.ACHIEVED -> if (data.action.requirements.isEnabled) {
                        listener.onAcceptRewardButtonClicked(data.action)
                    }
                    else -> {
                    }
                }
            }
        }
    }

    /**
     * A null value hides both the icon and the number, while the text colour is still applied.
     */
    private fun bindRewordMile(value: Int?, textColor: Int) {
        binding.pointIconView.visibility = if (value != null) View.VISIBLE else View.GONE
        binding.pointView.visibility = if (value != null) View.VISIBLE else View.GONE

        value?.let {
            // Grouping uses the default locale's separator, so 12345 shows as 12,345 in an English
            // locale.
            binding.pointView.text = String.format("%,d", value)
        }
        binding.pointView.setTextColor(textColor)
    }

    private fun bindProgressRate(rate: Mission.Action.Progress.Rate, mainTextColor: Int, subTextColor: Int) {
        binding.progressNumberAchieved.apply {
            // Same locale grouping as the reward miles.
            text = String.format("%,d", rate.achievedCount)
        }
        binding.progressNumberAchieved.setTextColor(mainTextColor)
        binding.progressNumberTotal.run {
            setTextColor(subTextColor)
            // Total count and unit value are filled into a string resource, while the achieved
            // count sits in its own view with the main colour.
            text = context.getString(R.string.mission_program_action_list_progress_number_total, rate.totalCount, rate.unitValue)
        }

        // プログレスバー描画
        binding.progressBarView.run {
            // Only an exact rate of 1.0 switches to the gradient drawable; any other value gets
            // the in-progress tint.
            if (rate.rateValue == 1.0) {
                progressDrawable = ContextCompat.getDrawable(context, R.drawable.rounded_gradient_button_primary_pink)
            } else {
                progressTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.mission_program_action_list_progress_bar_doing))
            }
            // Progress is the rate as a percentage, truncated: a rate of 0.456 gives 45.
            progress = (rate.rateValue * 100).toInt()
        }
    }

    private fun maskOverlay(status: Mission.Action.AchievementStatus) {
        // Only REWARDED actions get the done icon and mask; every other status hides both.
        val state = status == Mission.Action.AchievementStatus.REWARDED
        binding.actionDoneOverlayIcon.visibility = if (state) View.VISIBLE else View.GONE
        binding.actionDoneOverlayMask.visibility = if (state) View.VISIBLE else View.GONE
    }
}
