package jp.co.lanvonor.fincapp.ui.mypage

import androidx.recyclerview.widget.DiffUtil
import com.lanvonor.domain.nativeAd.NativeAdItem

/**
 * One row per ad unit: rows are the same item when their unit names match, and the same content
 * when they are equal (same ad and load status).
 */
internal class DiffUtilNativeAdList(
    private val oldItems: List<NativeAdItem>,
    private val newItems: List<NativeAdItem>,
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldItems.size

    override fun getNewListSize(): Int = newItems.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldItems[oldItemPosition].unitName == newItems[newItemPosition].unitName

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldItems[oldItemPosition] == newItems[newItemPosition]
}
