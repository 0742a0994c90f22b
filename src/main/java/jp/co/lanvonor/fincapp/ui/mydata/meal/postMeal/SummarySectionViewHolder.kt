/*
 * Binds a meal summary header row: it formats the calorie total, fills the meal-type title, shows
 * or hides the recommended-intake label and unit, and sends taps on the date and time areas to the
 * item's callbacks. The recommended-intake value is hidden first and shown again only when
 * toCalorieText returns non-blank text. After layout, if that value wraps past one line, it is
 * shrunk to 10dp. Each bind first restores the default size captured at construction, so a
 * recycled row does not keep an earlier shrink.
 */
package jp.co.lanvonor.fincapp.ui.mydata.meal.postMeal

import android.util.TypedValue
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.RecyclerView
import jp.co.lanvonor.fincapp.databinding.ViewPostUserMealTitleComponentBinding
import jp.co.lanvonor.fincapp.utils.setVisible
import jp.co.fincapp.R

class SummarySectionViewHolder(private val binding: ViewPostUserMealTitleComponentBinding) :
    RecyclerView.ViewHolder(binding.root) {
    /**
     * Read in pixels once at construction, before any bind can shrink it, so each later bind can
     * restore the original size.
     */
    private val defaultIntakeTextSize = binding.recommendedCaloricIntake.textSize

    fun bind(item: MealSummary) {
        // "%,d" inserts the default locale's grouping separators, e.g. 1234 becomes "1,234".
        binding.totalCalorie.text = String.format("%,d", item.totalCalorie)
        binding.calorieTitle.text = itemView.context.getString(
            R.string.post_user_calorie_title,
            item.mealTypeText
        )
        binding.recommendedCaloricIntakeTitle.setVisible(
            item.recommendedCaloricIntake.isVisibleCalorieIntakeText()
        )
        binding.recommendedCaloricIntakeUnit.setVisible(
            item.recommendedCaloricIntake.isVisibleCalorieIntakeText()
        )
        // Reset to hidden so a recycled row never shows the previous item's value; both views come
        // back only on the non-blank path below.
        binding.recommendedCaloricIntake.setVisible(false)
        binding.textSlash.setVisible(false)
        item.recommendedCaloricIntake.toCalorieText(itemView.context.getString(R.string.user_meal_no_adequate_calorie))?.let {
            if (it.isBlank()) {
                return@let
            }
            // Needed because an earlier bind of this recycled holder may have set 10dp.
            binding.recommendedCaloricIntake.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultIntakeTextSize)
            binding.recommendedCaloricIntake.text = it
            binding.textSlash.setVisible(true)
            binding.recommendedCaloricIntake.setVisible(true)
            // lineCount is only meaningful after layout, so the check waits for the next global
            // layout pass.
            binding.recommendedCaloricIntake.viewTreeObserver.addOnGlobalLayoutListener(
                object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        // Removes itself first so the check runs once per bind rather than on
                        // every later layout.
                        binding.recommendedCaloricIntake.viewTreeObserver.removeOnGlobalLayoutListener(
                            this
                        )
                        val lineCount = binding.recommendedCaloricIntake.lineCount
                        if (lineCount > 1) {
                            binding.recommendedCaloricIntake.setTextSize(
                                TypedValue.COMPLEX_UNIT_DIP,
                                10f
                            )
                        }
                    }
                }
            )
        }
        binding.textDate.text = item.dayText
        binding.textTime.text = item.timeText
        // The listeners are replaced on each bind, so taps always call the callbacks of the item
        // bound most recently.
        binding.dayOverView.setOnClickListener { item.dayOnClickListener() }
        binding.timeOverView.setOnClickListener { item.timeOnClickListener() }
    }
}
