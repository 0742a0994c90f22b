/*
 * Binds a fitness metadata component to a row by passing the component's metadata to the custom
 * metadata view in the layout. The view sets it again on every bind, so a recycled row shows the
 * current item. create inflates the row without attaching it, so that RecyclerView can attach it
 * itself.
 */
package jp.co.lanvonor.fincapp.ui.trial

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import co.jp.lanvonor.domain.newtrial.TryFitnessMetadataComponent

import jp.co.lanvonor.fincapp.databinding.ListItemTryDetailFitnessMetadataBinding

class TryFitnessMetadataViewHolder(
    private val binding: ListItemTryDetailFitnessMetadataBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: TryFitnessMetadataComponent) {
        binding.metadata.indications = item.data.metadata
    }

    companion object {
        fun create(inflater: LayoutInflater, parent: ViewGroup): TryFitnessMetadataViewHolder {
            val binding =
                ListItemTryDetailFitnessMetadataBinding.inflate(inflater, parent, false)
            return TryFitnessMetadataViewHolder(binding)
        }
    }
}
