/*
 * Binds one professional chat room row: it loads the room image into the icon, shows the group
 * name and forwards taps along with the row position. The image background view appears only after
 * an image loads. A failed load falls back to the default profile drawable.
 */
package jp.co.lanvonor.fincapp.ui.chat

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import coil.size.Scale

import com.appsflyer.R
import com.lanvonor.domain.fichat.ProfessionalChatRoom

import jp.co.lanvonor.fincapp.ui.common.coil.listener.CoilImageLoadListener
import jp.co.lanvonor.fincapp.ui.common.coil.loadImage
import jp.co.lanvonor.fincapp.utils.setVisible

class ProfessionalViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {

    companion object {
        fun create(parent: ViewGroup): ProfessionalViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(jp.co.fincapp.R.layout.list_item_chat_professional, parent, false)
            return ProfessionalViewHolder(view)
        }
    }

    fun bind(
        item: ProfessionalChatRoom,
        onClickProfessionalListener: (ProfessionalChatRoom, Int) -> Unit
    ) {
        val icon: ImageView = itemView.findViewById(R.id.icon)

        // Requested with FILL scaling and no explicit target size.
        icon.loadImage(
            Uri.parse(item.image.url),
            scaleType = Scale.FILL,
            listener = object : CoilImageLoadListener {
                override fun onSuccess() {
                    // Only a successful load shows the image_background view; the error path
                    // leaves it as it was.
                    itemView.findViewById<View>(jp.co.fincapp.R.id.image_background).setVisible(true)
                }

                override fun onError() {
                    icon.setImageResource(jp.co.fincapp.R.drawable.ic_profile_default)
                }
            })

        val name: TextView = itemView.findViewById(jp.co.fincapp.R.id.name)
        name.text = item.groupName

        itemView.setOnClickListener {
            // layoutPosition is read when the tap happens, not at bind time, so it reflects the
            // row's current place after list changes.
            onClickProfessionalListener.invoke(item, layoutPosition)
        }
    }
}
