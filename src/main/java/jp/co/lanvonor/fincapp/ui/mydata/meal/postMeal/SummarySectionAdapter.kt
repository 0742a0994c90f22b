package jp.co.lanvonor.fincapp.ui.mydata.meal.postMeal

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import jp.co.lanvonor.fincapp.databinding.ViewPostUserMealTitleComponentBinding

class SummarySectionAdapter : RecyclerView.Adapter<SummarySectionViewHolder>() {

  private var item: MealSummary? = null

  fun submitItem(item: MealSummary) {
    this.item = item

    notifyDataSetChanged()
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SummarySectionViewHolder {
    return SummarySectionViewHolder(
      ViewPostUserMealTitleComponentBinding.inflate(LayoutInflater.from(parent.context), parent, false),
    )
  }

  override fun onBindViewHolder(holder: SummarySectionViewHolder, position: Int) {
    item?.let { holder.bind(it) }
  }

  override fun getItemCount(): Int = 1
}
