/*
 * Feeds a RecyclerView with recommended try cards followed by one trailing blank item.
 * getItemViewType marks only the last position as blank, and onCreateViewHolder turns that type
 * into a card holder or a blank holder. Card clicks and attach and detach events become listener
 * calls that carry the item and its adapter position.
 */
package jp.co.lanvonor.fincapp.ui.trial

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import co.jp.lanvonor.domain.trial.PartialTryContent

import java.util.ArrayList

import jp.co.lanvonor.fincapp.domain.model.trial.RecommendTryKind
import jp.co.lanvonor.fincapp.ui.common.DataBindingInterface

class TryRecommendPagerAdapter(
	private val tryRecommendContentListener: TryRecommendContentListener,
	private val tryContentWidth: Int,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
	/**
	 * Cards occupy positions 0 until items.size and are cast to PartialTryContent on click, attach
	 * and detach, so those entries must be of that type.
	 */
	var items: List<Any> = ArrayList()
	private var recommendedTryKind: RecommendTryKind? = null

	// One extra trailing blank item after the content cards
	override fun getItemCount(): Int = items.size + 1

	/**
	 * With 3 items, positions 0 to 2 are cards and position 3 is blank. With an empty list, the
	 * only position, 0, is blank.
	 */
	override fun getItemViewType(position: Int): Int =
		if (position == items.size) TryRecommendViewType.VIEW_TYPE_BLANK.value else TryRecommendViewType.VIEW_TYPE_TRY_CARD.value

	override fun onCreateViewHolder(
		parent: ViewGroup,
		viewType: Int,
	): RecyclerView.ViewHolder {
		val inflater: LayoutInflater = LayoutInflater.from(parent.context)
		return when (TryRecommendViewType.createTryCardViewType(viewType)) {
			TryRecommendViewType.VIEW_TYPE_TRY_CARD -> PartialTryViewHolder.create(
				inflater,
				parent,
				tryContentWidth
			).also { holder ->
				holder.itemView.setOnClickListener {
					// A holder that is not tied to a current position reports NO_POSITION, and a
					// click on it is dropped. Clicks always pass false for isEndAdapterPosition.
					holder.adapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { i ->
						tryRecommendContentListener.onContainerClicked(
							items[i] as PartialTryContent,
							i,
							false,
							recommendedTryKind
						)
					}
				}
			}
			TryRecommendViewType.VIEW_TYPE_BLANK -> RecommendTryBlankViewHolder.create(
				inflater,
				parent
			)
		}
	}

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		(holder as? DataBindingInterface<Any>)?.bind(items[position])
	}

	override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
		super.onViewAttachedToWindow(holder)
		val adapterPosition = holder.adapterPosition
		// Only card holders trigger onContentDisplayed, and the blank holder is ignored.
		if (holder is PartialTryViewHolder) {
			tryRecommendContentListener.onContentDisplayed(
				items[adapterPosition] as PartialTryContent,
				adapterPosition
			)
		}
	}

	override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
		val adapterPosition = holder.adapterPosition

		// A holder detached after its item was removed reports NO_POSITION (-1). Returning here
		// avoids indexing items with it.
		if (adapterPosition < 0) {
			return
		}
		if (holder is PartialTryViewHolder) {
			tryRecommendContentListener.onContentHidden(
				items[adapterPosition] as PartialTryContent,
				adapterPosition
			)
		}
		super.onViewDetachedFromWindow(holder)
	}

	/**
	 * Receives card events. Because cards come first, the position passed equals the item's index
	 * in items.
	 */
	interface TryRecommendContentListener {
		fun onContainerClicked(
			partialTryContent: PartialTryContent,
			position: Int,
			isEndAdapterPosition: Boolean,
			recommendedTryKind: RecommendTryKind?,
		)
		fun onContentDisplayed(partialTryContent: PartialTryContent, position: Int)
		fun onContentHidden(partialTryContent: PartialTryContent, position: Int)
	}

	private enum class TryRecommendViewType(internal val value: Int) {
		VIEW_TYPE_TRY_CARD(1), VIEW_TYPE_BLANK(2);

		companion object {
			/**
			 * Maps a raw view type back to the enum. Any value other than 1 or 2 throws, so this
			 * mapping must stay in step with getItemViewType.
			 */
			internal fun createTryCardViewType(viewType: Int): TryRecommendViewType {
				return when (viewType) {
					VIEW_TYPE_TRY_CARD.value -> VIEW_TYPE_TRY_CARD
					VIEW_TYPE_BLANK.value -> VIEW_TYPE_BLANK
					else -> throw IllegalArgumentException("unexpected view type: $viewType")
				}
			}
		}
	}
}
