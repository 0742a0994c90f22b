/*
 * Feeds coupon items to CouponItemViewHolder rows through a ListAdapter, which uses DiffCallback
 * to compute list changes when a new list is submitted. Each created holder gets the listener
 * passed to the adapter, and binding hands the item at the position to the holder's bind.
 */
package jp.co.lanvonor.fincapp.ui.coupon

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

open class CouponListAdapter(private val listener: (StoreUserCouponItemViewData.CouponItem) -> Unit) : ListAdapter<StoreUserCouponItemViewData.CouponItem, CouponItemViewHolder>(DiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CouponItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return CouponItemViewHolder.create(inflater, parent, listener)
    }

    override fun onBindViewHolder(holder: CouponItemViewHolder, position: Int) {
        val product: StoreUserCouponItemViewData.CouponItem = getItem(position)
        holder.bind(product)
    }

    /**
     * DiffUtil calls these two checks on pairs of old and new items when a new list is submitted,
     * to decide which rows move, change or stay.
     */
    class DiffCallback : DiffUtil.ItemCallback<StoreUserCouponItemViewData.CouponItem>() {
        override fun areItemsTheSame(oldItem: StoreUserCouponItemViewData.CouponItem, newItem: StoreUserCouponItemViewData.CouponItem): Boolean {
            throw NullPointerException()
        }

        override fun areContentsTheSame(oldItem: StoreUserCouponItemViewData.CouponItem, newItem: StoreUserCouponItemViewData.CouponItem): Boolean {
            throw NullPointerException()
        }
    }
}
