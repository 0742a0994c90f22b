/*
 * Renders one mission card in a list. The item's decoration style supplies the background and two
 * text colors, its title, description and term text fill the views, and its actions go to a nested
 * list. The holder owns one MissionActionAdapter, which gets the same listener the holder was
 * built with. MissionItemViewData turns the domain mission into these display values.
 */
package jp.co.lanvonor.fincapp.ui.program.common

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.lanvonor.domain.program.Mission.MissionItem
import com.lanvonor.domain.program.Mission.MissionItem.TermStatus

import jp.co.lanvonor.fincapp.databinding.ListItemProgramMissionItemBinding
import jp.co.lanvonor.fincapp.ui.program.common.viewdata.MissionActionViewData
import jp.co.lanvonor.fincapp.ui.program.common.viewdata.ProgramPresentationViewData.DecorationStyleViewData

class MissionItemViewHolder(
    private val binding: ListItemProgramMissionItemBinding,
    private val listener: ViewHolderListener
) : RecyclerView.ViewHolder(binding.root) {
    companion object {

        /**
         * Inflates without attaching to the parent, since RecyclerView attaches the holder's view
         * itself.
         */
        fun create(parent: ViewGroup, listener: ViewHolderListener): MissionItemViewHolder {
            val binding: ListItemProgramMissionItemBinding = ListItemProgramMissionItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )

            return MissionItemViewHolder(binding, listener)
        }
    }
    /**
     * Extends the action row listener so that one object can be passed straight down to the nested
     * adapter.
     */
    interface ViewHolderListener : MissionActionViewHolder.ViewHolderListener

    /**
     * Lazy, so each holder creates the adapter once on first bind; rebinding to another mission
     * only submits a new list to the same adapter.
     */
    private val missionActionAdapter: MissionActionAdapter by lazy {
        MissionActionAdapter(listener)
    }

    fun bind(item: MissionItemViewData) {
        binding.root.setBackgroundColor(
            ContextCompat.getColor(binding.root.context, item.decorationStyle.backgroundColorRes)
        )

        val textColor = ContextCompat.getColor(itemView.context, item.decorationStyle.textColorRes)
        val subTextColor =
            ContextCompat.getColor(itemView.context, item.decorationStyle.subTextColorRes)

        binding.titleView.setText(item.title)
        binding.titleView.setTextColor(textColor)

        binding.descriptionView.setText(item.description)
        binding.descriptionView.setTextColor(textColor)

        binding.termDescriptionView.setText(item.termDescription)
        binding.termDescriptionView.setTextColor(subTextColor)

        binding.missionActionRecyclerView.adapter = missionActionAdapter
        missionActionAdapter.submitList(item.actions, item.identifier)
    }

    /**
     * Only dto and decorationStyle are constructor properties, so equals, hashCode and copy look
     * at those two alone; the getters and actions below are derived from them.
     */
    data class MissionItemViewData(
        val dto: MissionItem,
        val decorationStyle: DecorationStyleViewData = DecorationStyleViewData.Normal
    ) {
        val identifier: Long
            get() = dto.id.value

        val title: String
            get() = dto.title

        val description: String
            get() = dto.description

        val termDescription: String
            get() = dto.termDescription

        /**
         * Built once per instance, and any action for which create returns null is dropped.
         * Transition links are shown for every term status except BEFORE_TERM, so a mission whose
         * term has not started gets its actions without links.
         */
        val actions: List<MissionActionViewData> by lazy {
            dto.actions
                .mapNotNull {
                    MissionActionViewData.create(
                        action = it,
                        decorationStyle = decorationStyle,
                        showTransitionLink = dto.termStatus != TermStatus.BEFORE_TERM,
                    )
                }
        }
    }
}
