/*
 * Renders one program row as a vertical nested list of its actions, with an empty-state panel
 * shown only when there are none. create inflates the row layout against the parent without
 * attaching it. bind runs for each position, and every call builds a fresh layout manager and
 * nested adapter rather than reusing the previous ones.
 */
package jp.co.lanvonor.fincapp.ui.program.dayactionlist

import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import jp.co.lanvonor.fincapp.databinding.ListItemMissionProgramTodayActionListBinding
import jp.co.lanvonor.fincapp.ui.program.common.MissionActionAdapter
import jp.co.lanvonor.fincapp.ui.program.common.MissionActionViewHolder
import jp.co.lanvonor.fincapp.utils.setVisible
import jp.co.fincapp.R

class MissionProgramTodayActionViewHolder(
  private val binding: ListItemMissionProgramTodayActionListBinding,
  private val actionListener: MissionActionViewHolder.ViewHolderListener,
  ) : RecyclerView.ViewHolder(binding.root) {

  companion object {
    fun create(
      parent: ViewGroup,
      actionListener: MissionActionViewHolder.ViewHolderListener,
    ): MissionProgramTodayActionViewHolder = MissionProgramTodayActionViewHolder(
      binding = ListItemMissionProgramTodayActionListBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false,
      ),
      actionListener = actionListener,
    )
  }

  fun bind(item: MissionProgramWithDayActionViewData) {
    // The empty-state texts and icon are set again on every bind, so a recycled row always shows
    // the same panel content.
    binding.todayActionEmptyList.missionProgramNoListItemTextTitle.setText(R.string.mission_program_today_actions_empty_action_state_title)
    binding.todayActionEmptyList.missionProgramNoListItemTextDescription.setText(R.string.mission_program_today_actions_empty_action_state_description)
    binding.todayActionEmptyList.emptyIcon.setImageResource(R.drawable.ic_tabbar_program)
    // SRC_IN keeps the icon's shape but replaces its colours with the primary colour.
    binding.todayActionEmptyList.emptyIcon.setColorFilter(
      ContextCompat.getColor(
        binding.missionTodayActionRecyclerView.context,
        R.color.finc_primary,
      ), PorterDuff.Mode.SRC_IN
    )

    // todo: 本日のクエスト一覧の縦スクロールをやめる。最大数によって画面の高さを可変にする。
    with(binding.missionTodayActionRecyclerView) {
      setLayoutManager(LinearLayoutManager(context)
        .apply {
          orientation = RecyclerView.VERTICAL
        }
      )
      adapter = MissionActionAdapter(actionListener)
        .apply {
          // Visibility is set on every bind, so a recycled holder whose earlier item had actions
          // still shows or hides the panel correctly for the new item.
          binding.todayActionEmptyList.container.setVisible(item.actions.isEmpty())
          // The program identifier's value is passed to the nested adapter along with the actions.
          this.submitList(item.actions, item.identifier.value)
        }
    }
  }
}
