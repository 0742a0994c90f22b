/*
 * Binds a feedback row: it loads the icon from the item's image URL, shows the title, and labels
 * the two buttons with the item's positive and negative options. Tapping either button passes that
 * option to the caller's callback.
 */
package jp.co.lanvonor.fincapp.ui.mypage.meal.advice

import androidx.core.net.toUri
import androidx.recyclerview.widget.RecyclerView
import com.lanvonor.domain.meal.advice.MealAdviceFeedbackOption

import jp.co.lanvonor.fincapp.databinding.AdviceNotificationContentFeedbackItemBinding
import jp.co.lanvonor.fincapp.ui.common.coil.loadImage

class AdviceContentFeedbackViewHolder(
  private val binding: AdviceNotificationContentFeedbackItemBinding,
) : RecyclerView.ViewHolder(binding.root) {
  fun bind(item: MealAdviceContentItemViewObject, onClickFeedback: (MealAdviceFeedbackOption) -> Unit) {
    // An item of any other subtype returns without touching the views or listeners, so a recycled
    // holder keeps whatever it last displayed.
    when (item) {
      is MealAdviceContentItemViewObject.MealAdviceFeedbackItemViewObject -> {
        binding.feedbackIcon.loadImage(item.imageUrl.toUri())
        binding.feedbackText.text = item.title
        binding.positiveFeedback.text = item.positive.text
        // The callback receives the positive or negative object itself,. Listeners are
        // reassigned on each bind, so a recycled holder reports its current item.
        binding.positiveFeedback.setOnClickListener { onClickFeedback.invoke(item.positive) }
        binding.negativeFeedback.text = item.negative.text
        binding.negativeFeedback.setOnClickListener { onClickFeedback.invoke(item.negative) }
      }
      else -> return
    }
  }
}
