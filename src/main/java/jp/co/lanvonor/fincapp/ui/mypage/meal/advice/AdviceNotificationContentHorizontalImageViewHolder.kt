/*
 * Binds one card of the nested horizontal image list. It loads the image from the item's URL, sets
 * the title, and passes the item's action type to the click callback.
 */
package jp.co.lanvonor.fincapp.ui.mypage.meal.advice

import androidx.core.net.toUri
import androidx.recyclerview.widget.RecyclerView

import jp.co.lanvonor.fincapp.databinding.AdviceNotificationContentHorizontalImageItemBinding
import jp.co.lanvonor.fincapp.ui.common.coil.loadImage

class AdviceNotificationContentHorizontalImageViewHolder(
  private val binding: AdviceNotificationContentHorizontalImageItemBinding
) : RecyclerView.ViewHolder(binding.root) {
  fun bind(
    item: MealAdviceContentHorizontalImageViewObject,
    onClick: (MealAdviceHorizontalImageActionTypeViewObject) -> Unit
  ) {
    // With an empty URL, no load is started and the view's previous image is cleared.
    if (item.imageUrl.isNotEmpty()) {
      binding.image.loadImage(item.imageUrl.toUri())
    } else {
      binding.image.setImageDrawable(null)
    }
    binding.text.text = item.title
    // The listener is replaced on every bind, so a recycled card reports the action type of the
    // item it currently shows.
    binding.cardView.setOnClickListener { onClick(item.actionType) }
  }
}
