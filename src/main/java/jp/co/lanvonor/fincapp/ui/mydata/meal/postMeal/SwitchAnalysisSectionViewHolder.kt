/*
 * Binds the image-analysis toggle row: it shows the stored setting and reports each user change to
 * the caller as a new IsImageAnalysisEnabled value.
 */
package jp.co.lanvonor.fincapp.ui.mydata.meal.postMeal

import androidx.recyclerview.widget.RecyclerView
import com.lanvonor.domain.meal.settings.IsImageAnalysisEnabled
import jp.co.lanvonor.fincapp.databinding.ItemFoodPhotoAnalysisSwitchBinding

class SwitchAnalysisSectionViewHolder(private val binding: ItemFoodPhotoAnalysisSwitchBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(
        isImageAnalysisEnabled: IsImageAnalysisEnabled,
        onCheckedListener: (IsImageAnalysisEnabled) -> Unit
    ) {
        // Detaching the listener before setting isChecked keeps a recycled row from firing the old
        // callback when its state is restored.
        binding.switchItem.setOnCheckedChangeListener(null)
        binding.switchItem.isChecked = isImageAnalysisEnabled.value
        binding.switchItem.setOnCheckedChangeListener { _, isChecked ->
            onCheckedListener(IsImageAnalysisEnabled(isChecked))
        }
    }
}
