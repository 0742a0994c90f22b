/*
 * A RecyclerView row showing a group's image: create inflates the binding and wires a tap on the
 * image to onGroupImageClick. bind with a null Bitmap shows the add-picture drawable with the edit
 * icon hidden; with a bitmap it shows it, reveals the edit icon and passes the bitmap to
 * onProfileImageChange. bind with a URL loads it through loadImage, using the same drawable as
 * placeholder and error image.
 */
package jp.co.lanvonor.fincapp.ui.socialgroup.groupcreation

import android.graphics.Bitmap
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import jp.co.lanvonor.fincapp.databinding.ListItemGroupImageBinding
import jp.co.lanvonor.fincapp.ui.common.coil.loadImage
import jp.co.fincapp.R

class GroupImageViewHolder private constructor(
    private val binding: ListItemGroupImageBinding,
    private val onGroupImageClick: () -> Unit,
    private val onProfileImageChange: (Bitmap) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        with(binding.groupImage) {
            setOnClickListener {
                onGroupImageClick.invoke()
            }
        }
    }

    fun bind(bitmap: Bitmap?) {
        if (bitmap == null) {
            binding.groupImage.setImageResource(R.drawable.ic_add_picutrue_96)
            binding.editPicture.visibility = View.INVISIBLE
        } else {
            binding.groupImage.setImageBitmap(bitmap)
            binding.editPicture.visibility = View.VISIBLE
            onProfileImageChange.invoke(bitmap)
        }
    }

    /**
     * A null URL changes nothing, so whatever the previous bind showed stays on screen.
     */
    fun bind(url: String?) {
        if (url != null) {
            binding.editPicture.visibility = View.VISIBLE
            binding.groupImage.loadImage(Uri.parse(url),
                R.drawable.ic_add_picutrue_96,
                R.drawable.ic_add_picutrue_96)
        }
    }

    companion object {
        fun create(
            inflater: LayoutInflater,
            parent: ViewGroup,
            onGroupImageClick: () -> Unit,
            onProfileImageChange: (Bitmap) -> Unit
        ): GroupImageViewHolder {
            val binding = ListItemGroupImageBinding.inflate(inflater, parent, false)
            return GroupImageViewHolder(binding, onGroupImageClick, onProfileImageChange)
        }
    }
}
