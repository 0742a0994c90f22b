/*
 * Single-row adapter for the photo-analysis switch. It keeps the current IsImageAnalysisEnabled
 * value and passes it, together with the caller's listener, to the view holder on each bind.
 */
package jp.co.lanvonor.fincapp.ui.mydata.meal.postMeal

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lanvonor.domain.meal.settings.IsImageAnalysisEnabled
import jp.co.lanvonor.fincapp.databinding.ItemFoodPhotoAnalysisSwitchBinding

class PhotoAnalysisSwitchSectionAdapter(
    private val onCheckedListener: (checked: IsImageAnalysisEnabled) -> Unit
) : RecyclerView.Adapter<SwitchAnalysisSectionViewHolder>() {

    /**
     * Starts as disabled until the first submitItem, so the row can render before the setting is
     * loaded.
     */
    private var item = IsImageAnalysisEnabled(false)

    fun submitItem(item: IsImageAnalysisEnabled) {
        this.item = item
        // Position 0 is the only row, so only that row is rebound.
        notifyItemChanged(0)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SwitchAnalysisSectionViewHolder {
        val binding = ItemFoodPhotoAnalysisSwitchBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SwitchAnalysisSectionViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SwitchAnalysisSectionViewHolder, position: Int) {
        holder.bind(item, onCheckedListener)
    }

    override fun getItemCount(): Int = 1
}
