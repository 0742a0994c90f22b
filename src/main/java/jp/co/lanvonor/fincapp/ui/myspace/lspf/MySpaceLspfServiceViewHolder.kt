/*
 * Builds and binds one banner row: create inflates the layout without attaching it to the parent,
 * and bind reports the banner through sendPVLog, sets a row click handler and loads its image. The
 * holder keeps no banner field; the click lambda captures the banner from the latest bind.
 */
package jp.co.lanvonor.fincapp.ui.myspace.lspf

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.lanvonor.domain.nec.lspfsvc.MySpaceBanner
import jp.co.lanvonor.fincapp.databinding.ViewMySpaceLspfServiceBinding
import jp.co.lanvonor.fincapp.ui.common.coil.loadImage
import jp.co.lanvonor.fincapp.ui.myspace.MySpaceLspfServiceListViewHolder
import jp.co.fincapp.R

class MySpaceLspfServiceViewHolder(
    private val binding: ViewBinding,
    private val listener: MySpaceLspfServiceListViewHolder.MySpaceLspfServiceListener
    ) : RecyclerView.ViewHolder(binding.root) {

    /**
     * This is looked up from itemView on every access, so the inflated layout must contain
     * main_image.
     */
    private val mainImage: ImageView
        get() = itemView.findViewById(R.id.main_image)

    fun bind(bannerItem: MySpaceBanner) {
        // This runs on every bind, including rebinds of the same banner after scrolling or a diff
        // update.
        listener.sendPVLog(bannerItem, absoluteAdapterPosition)

        binding.root.setOnClickListener {
            // The position is read at click time, so it reflects moves since binding; it can be
            // RecyclerView.NO_POSITION while the row is being removed.
            listener.onItemClick(bannerItem, absoluteAdapterPosition)
        }

        mainImage.loadImage(bannerItem.imageUri, R.color.gray_background)
    }

    companion object {
        fun create(inflater: LayoutInflater,
                   parent: ViewGroup,
                   listener: MySpaceLspfServiceListViewHolder.MySpaceLspfServiceListener
        )
                : MySpaceLspfServiceViewHolder {

            val binding = ViewMySpaceLspfServiceBinding.inflate(inflater, parent, false)
            return MySpaceLspfServiceViewHolder(binding, listener)
        }
    }
}
