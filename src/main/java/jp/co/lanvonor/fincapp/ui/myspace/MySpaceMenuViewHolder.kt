/*
 * Binds one menu row from a view object that holds a title string resource and an image resource,
 * and reports taps on the whole row to the listener.
 */
package jp.co.lanvonor.fincapp.ui.myspace

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import jp.co.lanvonor.fincapp.databinding.ListItemMySpaceMenuBinding

class MySpaceMenuViewHolder(
    private val binding: ListItemMySpaceMenuBinding,
    private val listener: MySpaceMenuListener
) : RecyclerView.ViewHolder(binding.root) {
    interface MySpaceMenuListener {
        fun onClick(item: MySpaceMenuViewObject)
    }

    companion object {
        fun create(
            inflater: LayoutInflater,
            parent: ViewGroup,
            listener: MySpaceMenuListener
        ): MySpaceMenuViewHolder {
            return MySpaceMenuViewHolder(
                ListItemMySpaceMenuBinding.inflate(inflater, parent, false),
                listener
            )
        }
    }

    fun bind(item: MySpaceMenuViewObject) {
        binding.titleText.text = itemView.context.getString(item.titleRes)
        binding.imageView.setImageResource(item.imageRes)
        // Set on every bind, replacing the previous listener, so a recycled row reports the item
        // it now shows.
        binding.root.setOnClickListener { listener.onClick(item) }
    }
}
