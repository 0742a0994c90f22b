/*
 * Feeds the mission detail sheet's RecyclerView from one list of MissionItemViewModel subtypes.
 * Each subtype maps to a layout resource id that serves as its view type. onCreateViewHolder turns
 * that id back into the matching holder, and onBindViewHolder casts the item to the type that
 * holder expects. addItems swaps in a new list and animates the change through DiffUtil. Taps on
 * action rows and image rows are forwarded to the two callbacks given to the constructor.
 */
package jp.co.lanvonor.fincapp.ui.mission.missiondetailedsheet

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import jp.co.lanvonor.fincapp.domain.model.missions.MissionAction
import jp.co.fincapp.R

class MissionDetailedSheetAdapter(
    private val onActionClicked: (MissionAction, userMissionId: Int) -> Unit,
    private val onImageAndCaptionClicked: (url: String) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Only addItems replaces the contents, and positions in this list are the adapter positions.
     */
    private val items = mutableListOf<MissionItemViewModel>()

    override fun getItemCount(): Int = items.size

    /**
     * A new item subtype needs a layout id here and the same id in onCreateViewHolder, which
     * throws on any id it does not know.
     */
    override fun getItemViewType(position: Int): Int =
        when (items[position]) {
            is MissionSectionTitleViewModel -> R.layout.mission_detail_section_title
            is MissionDescriptionViewModel -> R.layout.mission_detail_description
            is MissionRewardViewModel -> R.layout.mission_reward_item
            is MissionActionViewModel -> R.layout.mission_action_item
            is MissionTermsAndConditionsViewModel -> R.layout.mission_terms_and_conditions
            is MissionImageAndCaptionViewModel -> R.layout.view_image_and_caption
            is MissionTitleH2ViewModel -> R.layout.view_header_title_h2
            is MissionTitleH3ViewModel -> R.layout.view_header_title_h3
            is MissionLineMarkdownViewModel -> MissionDetailLineMarkdownViewHolder.LAYOUT_ID
            is MissionDivider -> R.layout.view_mission_divider
        }

    fun addItems(newList: MutableList<MissionItemViewModel>) {
        synchronized(items) {
            // The diff is computed before the old contents are cleared, because it compares both
            // lists. Updates are dispatched only after the new items are in place, so the
            // RecyclerView sees the new count.
            val diff = DiffUtil.calculateDiff(DiffUtilDetailMission(this.items, newList))
            this.items.clear()
            this.items.addAll(newList)
            diff.dispatchUpdatesTo(this)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        when (holder) {
            is MissionDetailedSheetDescriptionViewHolder -> holder.bind(item as MissionDescriptionViewModel)
            is MissionDetailedSheetSectionTitleViewHolder -> holder.bind(item as MissionSectionTitleViewModel)
            is MissionRewardViewHolder -> holder.bind(item as MissionRewardViewModel)
            is MissionActionViewHolder -> {
                // The listener is set again on every bind, so a recycled row always reports the
                // item it was last bound to.
                holder.bind(item as MissionActionViewModel)
                holder.itemView.setOnClickListener {
                    onActionClicked.invoke(
                        (item as MissionActionViewModel).action,
                        item.userMissionId,
                    )
                }
            }
            is MissionTermsAndConditionsViewHolder -> holder.bind(item as MissionTermsAndConditionsViewModel)

            is MissionImageAndCaptionViewHolder -> {
                holder.bind(item as MissionImageAndCaptionViewModel)
                holder.itemView.setOnClickListener {
                    // A row whose item has no url ignores the tap.
                    item.url?.let {
                        onImageAndCaptionClicked.invoke(it)
                    }
                }
            }
            is MissionHeaderH2TitleViewHolder -> holder.bind(item as MissionTitleH2ViewModel)
            is MissionHeaderH3TitleViewHolder -> holder.bind(item as MissionTitleH3ViewModel)
            is MissionDetailLineMarkdownViewHolder -> holder.bind(item as MissionLineMarkdownViewModel)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Only the last five holders take this inflater, and the first five build their views from
        // parent.context.
        val inflater = LayoutInflater.from(parent.context)

        return when(viewType) {
            R.layout.mission_detail_section_title -> MissionDetailedSheetSectionTitleViewHolder.create(parent.context, parent)
            R.layout.mission_detail_description -> MissionDetailedSheetDescriptionViewHolder.create(parent.context, parent)
            R.layout.mission_reward_item -> MissionRewardViewHolder.create(parent.context, parent)
            R.layout.mission_action_item -> MissionActionViewHolder.create(parent.context, parent)
            R.layout.mission_terms_and_conditions -> MissionTermsAndConditionsViewHolder.create(parent.context, parent)
            R.layout.view_image_and_caption -> MissionImageAndCaptionViewHolder.create(inflater, parent)
            R.layout.view_header_title_h2 -> MissionHeaderH2TitleViewHolder.create(inflater, parent)
            R.layout.view_header_title_h3 -> MissionHeaderH3TitleViewHolder.create(inflater, parent)
            MissionDetailLineMarkdownViewHolder.LAYOUT_ID -> MissionDetailLineMarkdownViewHolder.create(inflater, parent)
            R.layout.view_mission_divider -> MissionDividerViewHolder.create(inflater, parent)
            else -> throw IllegalStateException("unexpected view type: $viewType")
        }
    }
}
