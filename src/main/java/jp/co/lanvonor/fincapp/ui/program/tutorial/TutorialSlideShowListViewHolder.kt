/*
 * Inflates one slide layout through view binding and fills it from a slide item: the text fields
 * are set directly and the image is loaded from its URL.
 */
package jp.co.lanvonor.fincapp.ui.program.tutorial

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import coil.size.Scale

import jp.co.lanvonor.fincapp.databinding.ListItemMissionProgramPopupSlideBinding
import jp.co.lanvonor.fincapp.ui.common.coil.loadImage

class TutorialSlideShowListViewHolder(
    private val binding: ListItemMissionProgramPopupSlideBinding
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(parent: ViewGroup): TutorialSlideShowListViewHolder {
            // attachToRoot is false because the RecyclerView adds the item view itself.
            val binding = ListItemMissionProgramPopupSlideBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return TutorialSlideShowListViewHolder(binding)
        }
    }

    fun bind(item: MissionProgramTutorialSlideShowViewData.Item) {
        binding.slideDescription.text = item.description
        binding.slideSubDescription.text = item.subDescription
        // The URL string is parsed into a Uri, and the image is scaled to fit inside the view.
        binding.mainImageSlide.loadImage(Uri.parse(item.imageUrl), scaleType = Scale.FIT)
    }

}
