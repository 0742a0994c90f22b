/*
 * Binds one carousel page, with its two activity slots, into an inflated carousel layout. Each
 * slot shows either a filled card (image, name, calorie text and minute text) or an empty card.
 * Taps are forwarded to the listener given at creation: a filled card passes its domain activity,
 * and an empty card requests a new one. Holders come from the companion's create, which inflates
 * without attaching to the parent because RecyclerView attaches the view itself.
 */
package jp.co.lanvonor.fincapp.ui.mypage.calorieconsumingactivities

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lanvonor.domain.lifelog.calorieconsumingactivity.UserCalorieConsumingActivity
import jp.co.lanvonor.fincapp.databinding.ListItemUserCalorieConsumingActivitiesCarouselBinding
import jp.co.lanvonor.fincapp.databinding.ListItemUserCalorieConsumingActivityBinding
import jp.co.lanvonor.fincapp.ui.common.coil.loadImage
import jp.co.fincapp.R

class UserCalorieConsumingActivitiesViewHolder(
    private val binding: ListItemUserCalorieConsumingActivitiesCarouselBinding,
    private val listener: UserCalorieConsumingActivitiesListener
) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        fun create(
            inflater: LayoutInflater,
            parent: ViewGroup,
            listener: UserCalorieConsumingActivitiesListener
        ): UserCalorieConsumingActivitiesViewHolder {
            val binding = ListItemUserCalorieConsumingActivitiesCarouselBinding.inflate(inflater, parent, false)
            return UserCalorieConsumingActivitiesViewHolder(binding, listener)
        }
    }

    /**
     * Both slots are rebound on every bind, because a recycled holder still shows the previous
     * page.
     */
    fun bind(data: UserCalorieConsumingCarouselViewData) {
        bindUserActivityToView(data.userActivity1, binding.activity1)
        bindUserActivityToView(data.userActivity2, binding.activity2)
    }

    private fun bindUserActivityToView(
        data: UserCalorieConsumingActivityViewData?,
        binding: ListItemUserCalorieConsumingActivityBinding
    ) {
        // Both visibilities are set explicitly, so exactly one card shows. This also resets a
        // recycled slot that last showed the other card.
        binding.normalCard.visibility = if (data != null) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.emptyCard.visibility = if (data != null) {
            View.GONE
        } else {
            View.VISIBLE
        }
        if (data != null) {
            // A placeholder is shown while the image loads.
            binding.activityImage.loadImage(
                Uri.parse(data.image.originalUrl),
                placeholderResId = R.drawable.ic_picture_grey600_48dp
            )
            binding.activityName.text = data.title
            binding.activityCalorie.text = data.calorieText
            binding.activityTime.text = data.activityMinuteText
            // The listener captures this bind's data. Each rebind replaces it, so a recycled card
            // never reports a stale activity.
            binding.normalCard.setOnClickListener {
                listener.clickUserActivity(data.data)
            }
        } else {
            binding.emptyCard.setOnClickListener {
                listener.clickNewUserActivity()
            }
        }
    }

    interface UserCalorieConsumingActivitiesListener {
        fun clickNewUserActivity()
        fun clickUserActivity(model: UserCalorieConsumingActivity)
    }
}
