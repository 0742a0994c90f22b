/*
 * Binds one TryCardComponent into a list-item card. create inflates the card layout without
 * attaching it to the parent and wraps the binding. bind then copies the component's data into the
 * same views each time the holder is reused. The thumbnail and the contributor icon go through
 * loadImage, while the text and the visibility of the hashtags and play icon come straight from
 * the data.
 */
package jp.co.lanvonor.fincapp.ui.trial

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.net.toUri
import androidx.recyclerview.widget.RecyclerView

import co.jp.lanvonor.domain.newtrial.TryCardComponent

import coil.size.Scale

import de.hdodenhof.circleimageview.CircleImageView

import jp.co.lanvonor.fincapp.databinding.ListItemTryDetailCardBinding
import jp.co.lanvonor.fincapp.ui.common.coil.loadImage
import jp.co.lanvonor.fincapp.ui.common.coil.model.Resize
import jp.co.lanvonor.fincapp.utils.dpToPx
import jp.co.lanvonor.fincapp.utils.setVisible
import jp.co.fincapp.R

class TryCardViewHolder(
    private val binding: ListItemTryDetailCardBinding,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * These alias views from the binding, and every bind overwrites all of them, so nothing from a
     * previously bound item remains on a recycled card.
     */
    private val titleText: TextView = binding.tryCardTitle
    private val hashTagsText: TextView = binding.hashtags
    private val contributorNameText: TextView = binding.contributorName
    private val contributorImage: CircleImageView = binding.contributorIcon
    private val viewsText: TextView = binding.views
    private val playIcon: ImageView = binding.tryCardPlayIcon

    fun bind(
        item: TryCardComponent,
    ) {
        val data = item.data
        binding.root.context.let { context ->
            binding.image.loadImage(
                uri = data.mediaInterface.thumbnailUrl?.toUri(),
            )
            // The same pixel value is used for both width and height, so the requested icon size
            // is square.
            val contributorImageSize = context.dpToPx(20)
            // The default profile drawable serves as both placeholder and error image, so a
            // missing or failing user icon still shows a profile shape.
            contributorImage.loadImage(
                uri = data.userIconUrl?.toUri(),
                placeholderResId = R.drawable.ic_profile_default,
                errorResId = R.drawable.ic_profile_default,
                scaleType = Scale.FILL,
                size = Resize(contributorImageSize, contributorImageSize),
            )
        }
        titleText.text = data.title
        contributorNameText.text = data.userName
        hashTagsText.setVisible(data.hasTags())
        hashTagsText.text = data.hashTagsToString()
        // The count and the localized suffix are joined by one space, for example a count of 120
        // followed by the view_count string.
        viewsText.text = "${data.tryPageViewCount} ${itemView.context.getString(R.string.view_count)}"
        playIcon.setVisible(data.isMovie)
    }

    companion object {
        fun create(
            inflater: LayoutInflater,
            parent: ViewGroup,
        ): TryCardViewHolder {
            // attachToRoot is false because RecyclerView attaches item views itself; the parent is
            // passed only so layout params are resolved against it.
            val binding = ListItemTryDetailCardBinding.inflate(
                inflater,
                parent,
                false,
            )
            return TryCardViewHolder(
                binding = binding,
            )
        }
    }
}
