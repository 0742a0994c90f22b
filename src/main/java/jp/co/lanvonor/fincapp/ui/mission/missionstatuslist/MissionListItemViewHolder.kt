/*
 * Renders one mission status as a card row. bind fills in the deadline, title, reward icons,
 * status label and banner, and dims any mission that is not in progress with a mask view. The
 * click callback given at construction receives whichever item was bound last, and the adapter
 * passes the fragment's callback through to it. Holders come from create, which inflates the row
 * layout without attaching it to the parent.
 */
package jp.co.lanvonor.fincapp.ui.mission.missionstatuslist

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.lanvonor.domain.mission.MissionStatus
import com.lanvonor.domain.mission.Reward
import com.lanvonor.domain.mission.Status
import de.hdodenhof.circleimageview.CircleImageView
import jp.co.lanvonor.fincapp.ui.common.coil.loadCircleImage
import jp.co.lanvonor.fincapp.ui.common.coil.loadImage
import jp.co.lanvonor.fincapp.ui.common.coil.model.CornerRadius
import jp.co.lanvonor.fincapp.ui.common.coil.model.Resize
import jp.co.lanvonor.fincapp.utils.Format
import jp.co.lanvonor.fincapp.utils.dpToPx
import jp.co.lanvonor.fincapp.utils.getFormattedDateString
import jp.co.lanvonor.fincapp.utils.setVisible
import jp.co.fincapp.R
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.format.DateTimeFormatter

class MissionListItemViewHolder(
    itemView: View,
    private val onItemClick: (MissionStatus) -> Unit
) : RecyclerView.ViewHolder(itemView) {

    /**
     * Each of these getters runs findViewById again on every access, so nothing is cached between
     * binds.
     */
    private val deadline: TextView get() = itemView.findViewById(R.id.deadline_text)
    private val maskView: View get() = itemView.findViewById(R.id.mask_for_closed_mission)
    private val textContent: TextView get() = itemView.findViewById(R.id.text_content)
    private val imageComponent: LinearLayout get() = itemView.findViewById(R.id.image_component)
    private val missionStatus: TextView get() = itemView.findViewById(R.id.mission_status)
    private val missionListItem: CardView get() = itemView.findViewById(R.id.mission_list_item)
    private val imageView: ImageView get() = itemView.findViewById(R.id.image_view)

    /**
     * Every view is set on each call because a recycled holder still carries the previous item's
     * text, icons and listener.
     */
    fun bind(item: MissionStatus) {
        // Missions with no assignment, or no end time, show the no-deadline string instead of a
        // date.
        deadline.text = createDeadlineText(item.missionAssignment?.endAt)
        textContent.text = item.mission.title
        addViewToImageComponent(item.mission.rewards)
        // The mask covers the card for every status except IN_PROGRESS, which means COMPLETE and
        // FINISH.
        maskView.setVisible(item.missionProgress.status != Status.IN_PROGRESS)
        // This when is an expression with no else branch, so it must cover each Status constant,
        // and a new constant needs its own branch here.
        missionStatus.text = when (item.missionProgress.status) {
            Status.IN_PROGRESS -> itemView.context.getString(R.string.mission_in_progress)
            Status.COMPLETE -> itemView.context.getString(R.string.mission_completed)
            Status.FINISH -> itemView.context.getString(R.string.mission_finished)
        }
        // Setting the listener replaces the previous one, so a recycled card reports only the item
        // bound most recently.
        missionListItem.setOnClickListener { onItemClick(item) }
        imageView.loadImage(Uri.parse(item.mission.bannerImage.originalUrl), corner = CornerRadius(8f, true, true))
    }

    /**
     * Rebuilds the row of reward icons, with one circular image per reward; an empty list leaves
     * the row empty.
     */
    private fun addViewToImageComponent(rewards: List<Reward>) {
        // Clearing first keeps icons from an earlier bind from piling up when the holder is
        // reused.
        imageComponent.removeAllViews()
        // One LayoutParams object is shared by every icon, and each pass sets the same 8 dp right
        // margin, so all icons end up with identical params.
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )

        rewards.forEach {
            val circleImageView = CircleImageView(itemView.context)
            layoutParams.rightMargin = circleImageView.context.dpToPx(8)
            circleImageView.layoutParams = layoutParams
            // Each icon is loaded resized to a 36 dp square, converted to pixels for the current
            // display by dpToPx.
            val sizePx = circleImageView.context.dpToPx(36)
            circleImageView.loadCircleImage(it.iconImage.originalUrl, size = Resize(sizePx, sizePx))
            imageComponent.addView(circleImageView)
        }
    }

    /**
     * getFormattedDateString picks the pattern for YYYYMMDDHHMM, endAt is formatted with it and
     * placed into the deadline template; a null endAt gives the no-deadline string.
     */
    private fun createDeadlineText(endAt: OffsetDateTime?): String = endAt?.let {
        itemView.context.getString(
            R.string.mission_deadline_local_date_format,
            it.format(DateTimeFormatter.ofPattern(getFormattedDateString(itemView.context, Format.YYYYMMDDHHMM)))
        )
    } ?: itemView.context.getString(R.string.mission_no_deadline)

    companion object {
        // attachToRoot is false because RecyclerView attaches the row itself, while the parent
        // still supplies its layout params.
        fun create(parent: ViewGroup, onItemClick: (MissionStatus) -> Unit) = MissionListItemViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.view_mission_list_item, parent, false),
            onItemClick
        )
    }
}
