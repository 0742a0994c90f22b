/*
 * Wraps the inflated divider layout as a list row; it has no bind method or listeners.
 */
package jp.co.lanvonor.fincapp.ui.mypage.meal.advice

import androidx.recyclerview.widget.RecyclerView

import jp.co.lanvonor.fincapp.databinding.DividerSideMargin24dpBinding

class AdviceContentDividerViewHolder(
  private val binding: DividerSideMargin24dpBinding,
) : RecyclerView.ViewHolder(binding.root)
