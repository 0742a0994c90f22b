/*
 * Binds one joined program row: title, term, thumbnail, reward points with a mile icon, up to five
 * hashtags, and a click handler. The click handler reports the item's id and current adapter
 * position to the listener. Holders are built through create, which inflates the row binding
 * against the parent without attaching it.
 */
package jp.co.lanvonor.fincapp.ui.program.top

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.size.Scale
import com.lanvonor.domain.program.MissionProgram
import jp.co.lanvonor.fincapp.databinding.ListItemJoinedMissionProgramTopListBinding
import jp.co.lanvonor.fincapp.ui.common.coil.loadImage
import jp.co.lanvonor.fincapp.ui.program.common.viewdata.MissionProgramViewData
import jp.co.fincapp.R

class JoinedMissionProgramTopListViewHolder(
    private val binding: ListItemJoinedMissionProgramTopListBinding,
    private val listener: JoinedMissionProgramListItemListener,
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(
            parent: ViewGroup,
            listener: JoinedMissionProgramListItemListener,
        ): JoinedMissionProgramTopListViewHolder {
            val binding = ListItemJoinedMissionProgramTopListBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return JoinedMissionProgramTopListViewHolder(
                binding = binding,
                listener = listener
            )
        }
    }

    interface JoinedMissionProgramListItemListener {
        fun onClicked(id: MissionProgram.Identifier, position: Int)
    }

    fun bind(item: ProgramSummaryViewData) {
        binding.main.missionProgramTopItemTitle.text = item.title
        binding.main.missionProgramTopItemTerm.text = item.termDescription
        // The image URL is turned into a string and parsed as a Uri; Scale.FILL asks Coil to scale
        // the image so it fills the view.
        binding.main.missionProgramTopItemThumbNailImage.loadImage(
            uri = Uri.parse(item.imageUrl.toString()),
            scaleType = Scale.FILL,
        )

        when (val reward = item.reward) {
            is MissionProgramViewData.Reward.FincMile -> {
                // A zero reward hides the icon but still shows 0 as text; INVISIBLE keeps the
                // icon's space, so the text does not shift.
                if (reward.value == 0) {
                    binding.main.missionProgramTopItemPointIcon.visibility = View.INVISIBLE
                } else {
                    binding.main.missionProgramTopItemPointIcon.visibility = View.VISIBLE
                    binding.main.missionProgramTopItemPointIcon.setImageResource(R.drawable.ic_mission_program_mile)
                }
                // %,d adds grouping separators for the default locale; for example, 12345 becomes
                // 12,345 in an English locale.
                binding.main.missionProgramTopItemPoint.text = String.format("%,d", reward.value)
            }
            is MissionProgramViewData.Reward.Undefined -> {
                // Both views are reset because recycled holders may still show a previous row's
                // reward.
                binding.main.missionProgramTopItemPointIcon.visibility = View.INVISIBLE
                binding.main.missionProgramTopItemPoint.text = ""
            }
        }

        // Only the first five tags are shown, each prefixed with # and joined by spaces; for
        // example, tags a and b give #a #b. No tags gives an empty string.
        val tagsString = item.tags.take(5).joinToString(" ") { "#${it.name}" }
        binding.main.tagsTextView.text = tagsString

        // bindingAdapterPosition is read at click time, so it reflects moves after binding; it can
        // be NO_POSITION if the holder has been removed.
        itemView.setOnClickListener {
            listener.onClicked(item.id, bindingAdapterPosition)
        }
    }
}
