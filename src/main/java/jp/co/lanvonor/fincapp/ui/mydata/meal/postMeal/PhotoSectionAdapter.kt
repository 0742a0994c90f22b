package jp.co.lanvonor.fincapp.ui.mydata.meal.postMeal

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import jp.co.lanvonor.fincapp.databinding.ViewPhotoItemsBinding

class PhotoSectionAdapter : RecyclerView.Adapter<PhotoSectionViewHolder>() {

  private var item: PhotoItems? = null

  fun submitItem(item: PhotoItems) {
    this.item = item

    notifyDataSetChanged()
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoSectionViewHolder {
    return PhotoSectionViewHolder(
      ViewPhotoItemsBinding.inflate(LayoutInflater.from(parent.context), parent, false))
  }

  override fun onBindViewHolder(holder: PhotoSectionViewHolder, position: Int) {
    item?.let { holder.bind(it) }
  }

  override fun getItemCount(): Int = 1
}
