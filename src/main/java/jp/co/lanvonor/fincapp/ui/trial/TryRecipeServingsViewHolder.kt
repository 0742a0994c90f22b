/*
 * Row holder for a recipe's reference servings. create inflates the binding unattached, init
 * caches the servings view, and bind writes the component's servings string into it on each call.
 */
package jp.co.lanvonor.fincapp.ui.trial

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import co.jp.lanvonor.domain.newtrial.TryRecipeServingsComponent

import jp.co.lanvonor.fincapp.databinding.ListItemTryDetailRecipeServingsBinding

class TryRecipeServingsViewHolder(
	binding: ListItemTryDetailRecipeServingsBinding,
) : RecyclerView.ViewHolder(binding.root) {
	/**
	 * Taken from the binding's referenceServings view once in init, because the binding itself is
	 * not kept as a property.
	 */
	private val servings: TextView

	companion object {
		fun create(inflater: LayoutInflater, parent: ViewGroup): TryRecipeServingsViewHolder {
			val binding =
				ListItemTryDetailRecipeServingsBinding.inflate(inflater, parent, false)
			return TryRecipeServingsViewHolder(binding)
		}
	}

	init {
		servings = binding.referenceServings
	}

	fun bind(item: TryRecipeServingsComponent) {
		servings.text = item.data.servings
	}
}
