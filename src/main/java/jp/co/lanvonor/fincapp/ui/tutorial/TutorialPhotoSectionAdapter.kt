/*
 * Shows one PhotoItems in a RecyclerView that always has exactly one row. submitItem stores the
 * item and calls notifyDataSetChanged so the row binds again. Every view holder gets the listener
 * passed to the constructor.
 */
package jp.co.lanvonor.fincapp.ui.tutorial

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import jp.co.lanvonor.fincapp.databinding.ViewPhotoItemsBinding

class TutorialPhotoSectionAdapter(private val photoSectionLayoutListener: PhotoSectionLayoutListener) :
    RecyclerView.Adapter<PhotoSectionViewHolder>() {

    private var item: PhotoItems? = null

    fun submitItem(item: PhotoItems) {
        this.item = item
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoSectionViewHolder {
        val binding = ViewPhotoItemsBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return PhotoSectionViewHolder(binding, photoSectionLayoutListener)
    }

    override fun onBindViewHolder(holder: PhotoSectionViewHolder, position: Int) {
        // Until submitItem has been called, the row is created but left unbound.
        item?.let {
            holder.bind(it)
        }
    }

    /**
     * Always 1, even before an item has been submitted.
     */
    override fun getItemCount(): Int = 1

    interface PhotoSectionLayoutListener {
        fun onPhotoSectionLayout(view: View, rect: Rect)
    }
}
