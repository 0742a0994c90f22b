package jp.co.lanvonor.fincapp.ui.mydata.meal.postMeal

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import jp.co.lanvonor.fincapp.databinding.ViewPostUserMealButtonItemBinding

/**
 * 食事の削除ボタンの行。表示しないときは行ごと隠す。
 */
class DeleteSectionViewHolder(private val binding: ViewPostUserMealButtonItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(onClick: () -> Unit, item: IsDeleteSectionShown) {
        binding.root.visibility = if (item.value) View.VISIBLE else View.GONE
        binding.buttonText.text = "この記録を削除する"
        // Set on every bind so a recycled holder calls the current listener.
        binding.buttonText.setOnClickListener { onClick() }
    }
}
