/*
 * Binds one liker row. The avatar is loaded from the user's original image URL, with a grey
 * profile icon as placeholder, the display name becomes the text, and a tap hands the item back
 * through ViewHolderListener. The create method inflates the row without attaching it to the
 * parent, since RecyclerView adds it later.
 */
package jp.co.lanvonor.fincapp.ui.letter

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import jp.co.lanvonor.fincapp.databinding.ListItemLetterLikeUserListBinding
import jp.co.lanvonor.fincapp.ui.common.coil.loadImage
import jp.co.fincapp.R

class LikeUserListViewHolder(
    private val binding: ListItemLetterLikeUserListBinding,
    private val listener: ViewHolderListener,
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(
            inflater: LayoutInflater,
            parent: ViewGroup,
            listener: ViewHolderListener,
        ): LikeUserListViewHolder = ListItemLetterLikeUserListBinding.inflate(
            inflater,
            parent,
            false
        ).let { binding ->
            LikeUserListViewHolder(
                binding,
                listener,
            )
        }
    }

    fun bind(item: LikeUserViewData) {
        // The listener is set again on every bind, so a recycled holder reports the item it shows
        // now.
        binding.root.setOnClickListener {
            listener.onItemClicked(item)
        }
        binding.imageView.loadImage(
            Uri.parse(item.userPublic.image.originalUrl),
            R.drawable.ic_profile_icon_grey600_56dp
        )
        binding.textView.text = item.userPublic.displayName
    }

    interface ViewHolderListener {
        fun onItemClicked(item: LikeUserViewData)
    }
}
