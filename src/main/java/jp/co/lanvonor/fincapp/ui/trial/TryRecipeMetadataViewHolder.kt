/*
 * Row holder for recipe metadata. create inflates the binding unattached, and each bind hands the
 * component's metadata to the binding's metadata view through its indications property, so a
 * recycled holder is given the current item's data.
 */
package jp.co.lanvonor.fincapp.ui.trial

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import co.jp.lanvonor.domain.newtrial.TryRecipeMetadataComponent

import jp.co.lanvonor.fincapp.databinding.ListItemTryDetailRecipeMetadataBinding

class TryRecipeMetadataViewHolder(
	private val binding: ListItemTryDetailRecipeMetadataBinding,
) :
	RecyclerView.ViewHolder(binding.root) {

	fun bind(item: TryRecipeMetadataComponent) {
		binding.metadata.indications = item.data.metadata
	}

	companion object {
		fun create(inflater: LayoutInflater, parent: ViewGroup): TryRecipeMetadataViewHolder {
			val binding =
				ListItemTryDetailRecipeMetadataBinding.inflate(inflater, parent, false)
			return TryRecipeMetadataViewHolder(binding)
		}
	}
}
