/*
 * Renders one user mission as a card row with its deadline, title, status label, banner image and
 * a row of circular reward icons. The adapter builds holders through create and calls bind for
 * each position. The caller assigns onClickedListener, and a tap on the card passes it the bound
 * mission. Every view property runs findViewById on each access rather than caching the view, and
 * the reward icon row is rebuilt from scratch on every bind.
 */
package jp.co.lanvonor.fincapp.ui.mission.missionlist

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import de.hdodenhof.circleimageview.CircleImageView

import jp.co.lanvonor.fincapp.domain.model.missions.MissionStatus
import jp.co.lanvonor.fincapp.domain.model.missions.UserMission
import jp.co.lanvonor.fincapp.domain.model.missions.UserMissionReward
import jp.co.lanvonor.fincapp.ui.common.coil.loadCircleImage
import jp.co.lanvonor.fincapp.ui.common.coil.loadImage
import jp.co.lanvonor.fincapp.ui.common.coil.model.CornerRadius
import jp.co.lanvonor.fincapp.ui.common.coil.model.Resize
import jp.co.lanvonor.fincapp.utils.dpToPx
import jp.co.fincapp.R

import org.joda.time.DateTime

class MissionListSingleViewHolder(
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    companion object {
        fun create(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): MissionListSingleViewHolder {
            // Passing false inflates with the parent's layout params but leaves attaching the view
            // to the RecyclerView.
            val view = inflater.inflate(
                R.layout.mission_list_item,
                parent,
                false
            )
            return MissionListSingleViewHolder(view)
        }
    }

    /**
     * The default is a no-op, so a tap before a listener is assigned does nothing. The click
     * lambda reads this property at tap time, so assigning it after bind still takes effect.
     */
    var onClickedListener: (UserMission) -> Unit = {}

    private val deadline: TextView
        get() = itemView.findViewById(R.id.deadline_text)

    private val textContent: TextView
        get() = itemView.findViewById(R.id.text_content)

    private val imageComponent: LinearLayout
        get() = itemView.findViewById(R.id.image_component)

    private val missionStatus: TextView
        get() = itemView.findViewById(R.id.mission_status)

    private val missionListItem: CardView
        get() = itemView.findViewById(R.id.mission_list_item)

    private val imageView: ImageView
        get() = itemView.findViewById(R.id.image_view)

    fun bind(item: MissionListItemType.SingleItem) {
        deadline.text = createDeadlineText(item.mission.endAt)
        textContent.text = item.mission.title

        addViewToImageComponent(item.mission.rewards)

        // The when covers all three MissionStatus values as an expression, so adding a status
        // value stops this from compiling until it is handled here.
        missionStatus.text = when (item.mission.missionStatus) {
            MissionStatus.IN_PROGRESS -> itemView.context.getString(R.string.mission_in_progress)
            MissionStatus.COMPLETE -> itemView.context.getString(R.string.mission_completed)
            MissionStatus.FINISH -> itemView.context.getString(R.string.mission_finished)
        }

        // This replaces the listener from any earlier bind, so a recycled holder reports the
        // mission it shows now.
        missionListItem.setOnClickListener {
            onClickedListener.invoke(item.mission)
        }

        imageView.loadImage(
            uri = item.mission.bannerImage.originalUrl?.let { Uri.parse(it) },
            corner = CornerRadius(8f, true, true)
        )
    }

    private fun addViewToImageComponent(list: List<UserMissionReward>) {
        // Holders are recycled, so without clearing the container the icons of earlier missions
        // would pile up. An empty reward list leaves the row empty.
        imageComponent.removeAllViews()
        list.forEach {
            val imageView = CircleImageView(itemView.context)
            val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            layoutParams.rightMargin = imageView.context.dpToPx(8)
            imageView.layoutParams = layoutParams

            // For each reward, 36dp is converted once and used for both the width and the height
            // of the icon.
            val dpToPx = imageView.context.dpToPx(36)
            imageView.loadCircleImage(
                imageUrl = it.missionReward.iconImage.originalUrl,
                size = Resize(dpToPx, dpToPx)
            )
            imageComponent.addView(imageView)
        }
    }

    /**
     * A null time shows the no-deadline string. Otherwise the time is formatted with the pattern
     * held in a string resource, and the result fills the deadline format string.
     */
    private fun createDeadlineText(time: DateTime?): String {
        return if (time == null) {
            itemView.context.getString(R.string.mission_no_deadline)
        } else {
            itemView.context.getString(
                R.string.mission_deadline_local_date_format,
                time.toString(itemView.context.getString(R.string.yyyyMMddHHmm))
            )
        }
    }
}
