/*
 * Binds one favorite activity row. It loads the activity image from its original URL with a grey
 * picture placeholder, shows the title and reports taps on the whole row, with the bound item, to
 * the ViewHolderListener. create inflates the row layout for the adapter.
 */
package jp.co.lanvonor.fincapp.ui.mypage.calorieconsumingactivities

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.lanvonor.domain.lifelog.calorieconsumingactivity.FavoriteCalorieConsumingActivity

import jp.co.lanvonor.fincapp.databinding.ListItemCalorieConsumingActivitiesFavoriteItemBinding
import jp.co.lanvonor.fincapp.ui.common.coil.loadImage
import jp.co.fincapp.R

class CalorieConsumingActivitiesFavoriteItemViewHolder(
    private val binding: ListItemCalorieConsumingActivitiesFavoriteItemBinding,
    private val listener: ViewHolderListener
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(item: FavoriteCalorieConsumingActivity) {

        // The original URL string is parsed as is, and the placeholder drawable is shown in place
        // of the image until loadImage supplies it.
        binding.imageView.loadImage(Uri.parse(item.activity.image.originalUrl), placeholderResId = R.drawable.ic_picture_grey600_48dp)
        binding.titleView.text = item.activity.title

        // Set again on every bind so a recycled row reports the item it now shows, not an earlier
        // one.
        binding.root.setOnClickListener {
            listener.onItemClick(item)
        }
    }

    companion object {
        fun create(
            inflater: LayoutInflater,
            parent: ViewGroup,
            listener: ViewHolderListener
        ): CalorieConsumingActivitiesFavoriteItemViewHolder {
            // Inflated without attaching because RecyclerView adds the row to parent itself.
            return CalorieConsumingActivitiesFavoriteItemViewHolder(
                ListItemCalorieConsumingActivitiesFavoriteItemBinding.inflate(inflater, parent, false),
                listener
            )
        }
    }

    interface ViewHolderListener {
        fun onItemClick(item: FavoriteCalorieConsumingActivity)
    }
}
