/*
 * Binds a horizontal-images panel by giving the nested RecyclerView a new image adapter and
 * submitting the panel's images to it. Panels of any other type are ignored.
 */
package jp.co.lanvonor.fincapp.ui.mypage.meal.advice

import androidx.recyclerview.widget.RecyclerView
import jp.co.lanvonor.fincapp.databinding.AdviceNotificationContentMessageHorizontalIamgesItemBinding
import jp.co.lanvonor.fincapp.ui.mypage.meal.advice.MealAdviceContentSectionPanelViewObject.HorizontalImagesPanelViewObject

class AdviceNotificationContentMessageHorizontalImagesPanelViewHolder(
    private val binding: AdviceNotificationContentMessageHorizontalIamgesItemBinding,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(
        item: MealAdviceContentSectionPanelViewObject,
        onClickHorizontalImagesItem: (item: MealAdviceContentHorizontalImageViewObject) -> Unit,
    ) {
        if (item !is HorizontalImagesPanelViewObject) return

        // A fresh adapter is built on every bind, so a recycled holder drops the earlier panel's
        // images instead of diffing against them.
        val adapter = AdviceNotificationContentHorizontalImagesAdapter(onClickItem = onClickHorizontalImagesItem)
        binding.recyclerView.adapter = adapter
        adapter.submitList(item.images)
    }
}
