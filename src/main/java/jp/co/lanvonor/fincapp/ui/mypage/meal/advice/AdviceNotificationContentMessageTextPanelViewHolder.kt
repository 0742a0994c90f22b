/*
 * Puts a text panel's text into the row's text view. Any other panel type returns without touching
 * the view, so a recycled holder keeps its old text.
 */
package jp.co.lanvonor.fincapp.ui.mypage.meal.advice

import androidx.recyclerview.widget.RecyclerView
import jp.co.lanvonor.fincapp.databinding.AdviceNotificationContentMessageTextItemBinding
import jp.co.lanvonor.fincapp.ui.mypage.meal.advice.MealAdviceContentSectionPanelViewObject.TextPanelViewObject

class AdviceNotificationContentMessageTextPanelViewHolder(
    private val binding: AdviceNotificationContentMessageTextItemBinding,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: MealAdviceContentSectionPanelViewObject) {
        if (item !is TextPanelViewObject) return

        binding.text.text = item.text
    }
}
