/*
 * Binds a category header row in the favorite-activity picker. It shows the category image, its
 * name and an arrow whose rotation shows whether the category is expanded. A tap anywhere on the
 * row is forwarded to the listener.
 */
package jp.co.lanvonor.fincapp.ui.mypage.calorieconsumingactivities.favorite

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import jp.co.lanvonor.fincapp.databinding.ListItemFavoriteCalorieConsumingActivitiesCategoryBinding
import jp.co.lanvonor.fincapp.ui.common.coil.loadImage
import jp.co.fincapp.R

class CategoryViewHolder(
    private val binding: ListItemFavoriteCalorieConsumingActivitiesCategoryBinding,
    private val listener: CategoryListener
) : FavoriteCalorieConsumingActivitiesSelectViewHolder(binding.root) {
    fun bind(item: FavoriteActivityItemCategoryViewData) {
        binding.divider.visibility = if (item.isDividerRequired) View.VISIBLE else View.GONE
        // The image URL string is parsed into a Uri. The grey picture drawable shows until the
        // image loads.
        binding.categoryImage.loadImage(
            uri = Uri.parse(item.image.originalUrl),
            placeholderResId = R.drawable.ic_picture_grey600_48dp
        )
        binding.categoryName.text = item.title
        // The arrow sits at -90 degrees when open and 90 when closed, so it turns 180 degrees
        // between the two states.
        binding.toggleImage.rotation = if (item.isOpened) -90F else 90F
        // The listener is set again on every bind, so a reused holder reports the category it
        // currently shows.
        binding.root.setOnClickListener { listener.click(item) }
    }

    companion object {
        fun create(
            inflater: LayoutInflater,
            parent: ViewGroup,
            listener: CategoryListener
        ): CategoryViewHolder {
            return ListItemFavoriteCalorieConsumingActivitiesCategoryBinding.inflate(
                inflater,
                parent,
                false
            ).let { CategoryViewHolder(it, listener) }
        }
    }

    interface CategoryListener {
        fun click(item: FavoriteActivityItemCategoryViewData)
    }
}
