/*
 * Binds one collapsible category row in a RecyclerView: a divider, an image, a title and an arrow
 * whose angle shows whether the row is open. A tap on the row goes to a CategoryListener, which
 * decides what opening or closing means.
 */
package jp.co.lanvonor.fincapp.ui.mypage.calorieconsumingactivities

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import jp.co.lanvonor.fincapp.databinding.ListItemCalorieConsumingActivitiesCategoryBinding
import jp.co.lanvonor.fincapp.ui.common.coil.loadImage
import jp.co.fincapp.R

class CategoryViewHolder(
    private val binding: ListItemCalorieConsumingActivitiesCategoryBinding,
    private val listener: CategoryListener
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: ActivityItemCategoryViewData) {
        binding.apply {
            divider.isVisible = item.isDividerRequired
            categoryImage.loadImage(
                Uri.parse(item.image.originalUrl),
                placeholderResId = R.drawable.ic_picture_grey600_48dp
            )
            categoryName.text = item.title
            // Open rows point the arrow at -90 degrees and closed ones at 90 degrees, which is a
            // half turn apart.
            toggleImage.rotation = if (item.isOpened) -90f else 90f
        }
        // Replaced on every bind, so a recycled holder reports the item it shows now rather than
        // an earlier one.
        binding.root.setOnClickListener {
            listener.click(item)
        }
    }

    interface CategoryListener {
        fun click(item: ActivityItemCategoryViewData)
    }

    companion object {
        fun create(
            inflater: LayoutInflater,
            parent: ViewGroup,
            listener: CategoryListener
        ): CategoryViewHolder {
            // Not attached to the parent here, because RecyclerView adds the item view itself.
            val binding = ListItemCalorieConsumingActivitiesCategoryBinding.inflate(
                inflater,
                parent,
                /* attachToParent = */ false
            )
            return CategoryViewHolder(binding, listener)
        }
    }
}
