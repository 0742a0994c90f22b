/*
 * Binds a section row, which has an optional title with an icon above a nested list of image
 * panels. A tap on a panel reaches the caller only as that panel's action type.
 */
package jp.co.lanvonor.fincapp.ui.mypage.meal.advice

import androidx.core.net.toUri
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import jp.co.lanvonor.fincapp.databinding.AdviceNotificationContentMessageItemBinding
import jp.co.lanvonor.fincapp.ui.common.coil.loadImage

class AdviceContentMessageViewHolder(
  private val binding: AdviceNotificationContentMessageItemBinding,
) : RecyclerView.ViewHolder(binding.root) {
  fun bind(
    item: MealAdviceContentItemViewObject,
    onClickHorizontalImagesItem: (MealAdviceHorizontalImageActionTypeViewObject) -> Unit,
  ) {
    when (item) {
      is MealAdviceContentItemViewObject.MealAdviceContentSectionItemViewObject -> {
        val showTitle = item.showTitle
        with(binding) {
          // The icon and title are shown or hidden together. When showTitle is false, their image
          // and text are left as they were and not updated.
          messageTitleIcon.isVisible = showTitle
          messageTitleText.isVisible = showTitle
          if (item.showTitle) {
            // An empty URL skips loading and clears whatever image the icon already held.
            if (item.imageUrl.isNotEmpty()) {
              messageTitleIcon.loadImage(item.imageUrl.toUri())
            } else {
              messageTitleIcon.setImageDrawable(null)
            }
            messageTitleText.text = item.title
          }
        }
        // A new nested adapter is built and filled on every bind, so a recycled holder never shows
        // the previous item's panels. Here addItems diffs against an empty list, so every panel is
        // inserted.
        val adapter = AdviceNotificationContentMessageAdapter { action ->
          onClickHorizontalImagesItem.invoke(action.actionType)
        }
          .also { it.addItems(item.panels) }
        binding.recyclerView.adapter = adapter
      }
      else -> {
        return
      }
    }
  }
}
