/*
 * Binds one activity row in the favorite-activity picker. An item with no favorite yet gets a
 * light-gray "select" button with a press ripple, and taps on it go to the listener. An item
 * already favorited gets a dark-gray "selected" button that has no listener. Holders are made
 * through create, which inflates the row layout.
 */
package jp.co.lanvonor.fincapp.ui.mypage.calorieconsumingactivities.favorite

import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import jp.co.lanvonor.fincapp.databinding.ListItemFavoriteCalorieConsumingActivitiesActivityBinding
import jp.co.fincapp.R

class ActivityViewHolder(
    private val binding: ListItemFavoriteCalorieConsumingActivitiesActivityBinding,
    private val listener: ActivityListener
) : FavoriteCalorieConsumingActivitiesSelectViewHolder(binding.root) {
    fun bind(item: FavoriteActivityItemActivityViewData) {
        // A null favoriteActivity marks the activity as not yet a favorite, and only this branch
        // makes the button react to taps.
        if (item.favoriteActivity == null) {
            binding.addButton.apply {
                setOnClickListener { listener.click(item) }
                // Both branches set the tint, foreground, text color and text, so a reused holder
                // never keeps the other state's look.
                background.setTint(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.calorie_consuming_activities_favorite_button_light_gray
                    )
                )
                // The ripple is only added while the button is tappable. The other branch clears
                // the foreground with null.
                foreground = getSelectableItemBackground()
                setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.calorie_consuming_activities_favorite_button_dark_gray
                    )
                )
                text = itemView.context.getString(R.string.calorie_consuming_activities_select)
            }
        } else {
            binding.addButton.apply {
                // Drop a listener left over from a previously bound item
                setOnClickListener(null)
                background.setTint(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.calorie_consuming_activities_favorite_button_dark_gray
                    )
                )
                foreground = null
                setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.calorie_consuming_activities_favorite_button_alpha
                    )
                )
                text = itemView.context.getString(R.string.calorie_consuming_activities_selected)
            }
        }
        binding.activityName.text = item.title
        // The view data hides the divider only on the final row of the last category.
        binding.divider.visibility = if (item.isDividerRequired) View.VISIBLE else View.GONE
    }

    @Suppress("deprecation")
    private fun getSelectableItemBackground(): Drawable? {
        val array: TypedArray =
            itemView.context.obtainStyledAttributes(intArrayOf(com.appsflyer.R.attr.selectableItemBackground))
        val drawable = array.getDrawable(0)
        array.recycle()
        return drawable
    }

    companion object {
        fun create(
            inflater: LayoutInflater,
            parent: ViewGroup,
            listener: ActivityListener
        ): ActivityViewHolder {
            // The row is inflated with the parent's layout params but is not attached to it, which
            // leaves attachment to the list.
            return ListItemFavoriteCalorieConsumingActivitiesActivityBinding.inflate(
                inflater, parent, false
            ).let { ActivityViewHolder(it, listener) }
        }
    }

    /**
     * The owner implements this to handle a tap on the button of an activity that is not yet a
     * favorite.
     */
    interface ActivityListener {
        fun click(item: FavoriteActivityItemActivityViewData)
    }
}
