/*
 * Row holder for a recipe's advice. create inflates the binding, init caches the advice view, and
 * bind copies the component's advice string into it on each call.
 */
package jp.co.lanvonor.fincapp.ui.trial

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import co.jp.lanvonor.domain.newtrial.TryRecipePointComponent

import jp.co.lanvonor.fincapp.databinding.ListItemTryDetailRecipePointBinding

class TryRecipePointViewHolder(
	binding: ListItemTryDetailRecipePointBinding,
) : RecyclerView.ViewHolder(binding.root) {
	/**
	 * Only this view is kept from the binding, so bind touches it directly and the binding itself
	 * is not stored.
	 */
	private val adviceText: TextView

	companion object {
		fun create(inflater: LayoutInflater, parent: ViewGroup): TryRecipePointViewHolder {
			val binding =
				ListItemTryDetailRecipePointBinding.inflate(inflater, parent, false)
			return TryRecipePointViewHolder(binding)
		}
	}

	init {
		adviceText = binding.advice
	}

	fun bind(item: TryRecipePointComponent) {
		adviceText.text = item.data.advice
	}
}
