/*
 * Decides, for RecyclerView's DiffUtil, which rows of an old and new TryComponent list are the
 * same item and whether that item is unchanged. Identity is chosen per pair: carousel uuid first,
 * then id plus runtime class when both ids are set, else hashCode. DiffUtil asks
 * areContentsTheSame only for pairs that areItemsTheSame matched. A pair counts as unchanged only
 * if the items are equal and the new one carries no loaded ad.
 */
package jp.co.lanvonor.fincapp.ui.trial

import androidx.recyclerview.widget.DiffUtil

import co.jp.lanvonor.domain.newtrial.CarouselAdvertisingData
import co.jp.lanvonor.domain.newtrial.TryAdComponent
import co.jp.lanvonor.domain.newtrial.TryCarouselFeaturedComponent
import co.jp.lanvonor.domain.newtrial.TryComponent

class DiffUtilTryComponent(private val oldList: List<TryComponent>, private val newList: List<TryComponent>) :
    DiffUtil.Callback() {

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]
        return when {
            oldItem is TryCarouselFeaturedComponent && newItem is TryCarouselFeaturedComponent -> oldItem.uuid == newItem.uuid
            // An id of -1 counts as unset; matching the class as well keeps two different
            // component types that share an id, say 5, from being taken as one item.
            oldItem.id != -1 && newItem.id != -1 -> oldItem.id == newItem.id && oldItem.javaClass == newItem.javaClass
            else -> oldItem.hashCode() == newItem.hashCode()
        }
    }

    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]
        // An item holding a loaded ad is always treated as changed; for carousels the last ad item decides
        val isAdDataNull: Boolean = if (newItem is TryAdComponent) {
            newItem.data.tryContentAd == null
        } else if (newItem is TryCarouselFeaturedComponent) {
            newItem.data.carouselFeaturedItemList.filterIsInstance<CarouselAdvertisingData>().lastOrNull()?.adSet?.tryContentAd == null
        } else {
            true
        }
        // Example: two equal TryAdComponent snapshots whose new tryContentAd is non-null give true
        // && false = false, so DiffUtil reports a change and the row is bound again.
        return oldItem == newItem && isAdDataNull
    }
}
