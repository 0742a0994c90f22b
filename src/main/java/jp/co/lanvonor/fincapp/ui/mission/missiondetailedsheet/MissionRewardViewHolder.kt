/*
 * Binds one reward row of the mission detail list from a MissionRewardViewModel. bind marks the
 * button as activated when the reward is earned and takes the button label from the view model. It
 * fills the title and description from the mission reward and loads the icon as a circle image,
 * using the same drawable as the placeholder and the error image. Each view is looked up with
 * findViewById on every access. Because the constructor is private, rows can only be built through
 * create.
 */
package jp.co.lanvonor.fincapp.ui.mission.missiondetailedsheet

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import coil.size.Scale

import de.hdodenhof.circleimageview.CircleImageView

import jp.co.lanvonor.fincapp.ui.common.coil.loadCircleImage
import jp.co.fincapp.R

class MissionRewardViewHolder private constructor(view: View) : RecyclerView.ViewHolder(view) {
    private val title: TextView get() = itemView.findViewById(com.appsflyer.R.id.title)
    private val description: TextView get() = itemView.findViewById(R.id.description)
    private val icon: CircleImageView get() = itemView.findViewById(R.id.mission_icon)
    private val button: TextView get() = itemView.findViewById(R.id.button)

    fun bind(viewModel: MissionRewardViewModel) {
        val reward = viewModel.reward

        button.isActivated = reward.isEarned
        button.text = viewModel.getButtonText(itemView.context)

        title.text = reward.missionReward.title

        description.text = reward.missionReward.description

        icon.loadCircleImage(
            imageUrl = reward.missionReward.iconImage.originalUrl,
            placeholderResId = R.drawable.ic_add_picutrue_96,
            errorResId = R.drawable.ic_add_picutrue_96,
            scaleType = Scale.FILL
        )
    }


    companion object {
        /**
         * Inflates with the given context's inflater and does not attach the view to the parent.
         */
        fun create(context: Context, parent: ViewGroup): MissionRewardViewHolder {
            val view = LayoutInflater.from(context).inflate(R.layout.mission_reward_item, parent, false)
            return MissionRewardViewHolder(view)
        }
    }
}
