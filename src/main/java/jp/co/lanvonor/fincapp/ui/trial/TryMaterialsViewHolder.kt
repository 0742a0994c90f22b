/*
 * Builds one recipe-materials row: create inflates the binding, init keeps its ingredients
 * container, and bind rebuilds that container from the component's materials on every call.
 */
package jp.co.lanvonor.fincapp.ui.trial

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import co.jp.lanvonor.domain.newtrial.TryRecipeMaterialsComponent

import jp.co.lanvonor.fincapp.databinding.ListItemTryDetailRecipeMaterialsBinding
import jp.co.lanvonor.fincapp.ui.common.FincSingleLineTextView
import jp.co.fincapp.R

class TryMaterialsViewHolder(
	binding: ListItemTryDetailRecipeMaterialsBinding,
) : RecyclerView.ViewHolder(binding.root) {
	private val materials: LinearLayout

	companion object {
		fun create(inflater: LayoutInflater, parent: ViewGroup): TryMaterialsViewHolder {
			val binding =
				ListItemTryDetailRecipeMaterialsBinding.inflate(inflater, parent, false)
			return TryMaterialsViewHolder(binding)
		}
	}

	init {
		materials = binding.ingredients
	}

	fun bind(item: TryRecipeMaterialsComponent) {
		// Recycled holders still hold rows from an earlier item, so without this clear a rebind
		// would append to old rows.
		materials.removeAllViews()
		val context = itemView.context;
		// Index parity picks the background: indices 0, 2 and 4 get gray and 1 and 3 get white. An
		// empty list leaves the container empty.
		item.data.materials.forEachIndexed { i, material ->
			val tv = FincSingleLineTextView(context)
			// Alternate row backgrounds
			tv.setBackgroundColor(
				ContextCompat.getColor(
					context,
					if (i % 2 == 0) R.color.gray_background
					else android.R.color.white
				)
			)
			tv.setBody1(material.name)
			tv.setBody2(material.quantity)
			materials.addView(tv)
		}
	}
}
