/*
 * Binds a summary row by setting the item's text and wiring the cancel button to the caller's
 * callback. Items of other subtypes are ignored.
 */
package jp.co.lanvonor.fincapp.ui.mypage.meal.advice

import androidx.recyclerview.widget.RecyclerView

import jp.co.lanvonor.fincapp.databinding.AdviceNotificationContentSummaryItemBinding

class AdviceContentSummaryViewHolder(
  private val binding: AdviceNotificationContentSummaryItemBinding,
) : RecyclerView.ViewHolder(binding.root) {
  fun bind(item: MealAdviceContentItemViewObject, onClickCancel: () -> Unit) {
    when (item) {
      is MealAdviceContentItemViewObject.MealAdviceContentSummaryItemViewObject -> {
        binding.summaryText.text = item.text
        // The listener is reassigned on each bind, so it always calls the latest callback passed
        // in.
        binding.cancelButton.setOnClickListener { onClickCancel.invoke() }
      }
      else -> return
    }
  }
}
