/*
 * Renders one not-yet-joined mission program as a list row and reports taps back through a
 * listener. The companion create inflates the row binding, and bind fills the title, term,
 * thumbnail, reward, tags and click handler from a ProgramSummaryViewData. Both reward branches
 * set the icon visibility and the point text, so a recycled row doesn't keep the previous item's
 * reward.
 */
package jp.co.lanvonor.fincapp.ui.program.top

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import coil.size.Scale
import com.lanvonor.domain.program.MissionProgram
import jp.co.lanvonor.fincapp.databinding.ListItemMissionNotJoinedProgramTopListBinding
import jp.co.lanvonor.fincapp.ui.common.coil.loadImage
import jp.co.lanvonor.fincapp.ui.program.common.viewdata.MissionProgramViewData
import jp.co.fincapp.R
import androidx.recyclerview.widget.RecyclerView

class MissionNotJoinedProgramTopListViewHolder(
    private val binding: ListItemMissionNotJoinedProgramTopListBinding,
    private val listener: NotJoinedMissionProgramListItemListener
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: ProgramSummaryViewData) {
        binding.main.missionProgramTopItemTitle.text = item.title
        binding.main.missionProgramTopItemTerm.text = item.termDescription
        binding.main.missionProgramTopItemThumbNailImage.loadImage(
            Uri.parse(item.imageUrl.toString()),
            scaleType = Scale.FILL
        )

        // A mile reward of zero hides the icon with INVISIBLE rather than GONE, so the icon keeps
        // its space. The amount is still shown: 0 becomes "0", and 12345 becomes "12,345" using
        // the default locale's grouping separator.
        when (item.reward) {
            is MissionProgramViewData.Reward.FincMile -> {
                (item.reward as? MissionProgramViewData.Reward.FincMile)?.let { reward ->
                    if (reward.value == 0) {
                        binding.main.missionProgramTopItemPointIcon.visibility = View.INVISIBLE
                    } else {
                        binding.main.missionProgramTopItemPointIcon.visibility = View.VISIBLE
                        binding.main.missionProgramTopItemPointIcon.setImageResource(R.drawable.ic_mission_program_mile)
                    }

                    binding.main.missionProgramTopItemPoint.text = String.format(
                        "%,d",
                        reward.value
                    )
                }
            }
            is MissionProgramViewData.Reward.Undefined -> {
                // Clearing both views stops a recycled row from showing a stale reward.
                binding.main.missionProgramTopItemPointIcon.visibility = View.INVISIBLE
                binding.main.missionProgramTopItemPoint.text = ""
            }
        }

        // Only the first five tags are shown, each prefixed with "#" and separated by spaces. Tags
        // a and b give "#a #b", and no tags give an empty string.
        binding.main.tagsTextView.text =
            item.tags.take(5).joinToString(" ") { "#" + it.name }

        // The position is read at tap time, not bind time, so it follows later moves. It can be
        // RecyclerView.NO_POSITION if the row is being removed.
        itemView.setOnClickListener { listener.onClicked(item.id, bindingAdapterPosition) }
    }

    interface NotJoinedMissionProgramListItemListener {
        fun onClicked(programId: MissionProgram.Identifier, position: Int)
    }

    companion object {
        fun create(
            parent: ViewGroup,
            listener: NotJoinedMissionProgramListItemListener
        ): MissionNotJoinedProgramTopListViewHolder {
            // Passing false leaves attaching the row to the RecyclerView itself.
            val viewBinding =
                ListItemMissionNotJoinedProgramTopListBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            return MissionNotJoinedProgramTopListViewHolder(viewBinding, listener)
        }
    }
}
