/*
 * Holds one coupon row of the coupon list, inflated from list_item_coupon. The constructor is
 * private, so create is the only way to build a holder. It finds the image, title, end date,
 * remainings and detail-button views once at construction and keeps the click listener handed in
 * by CouponListAdapter.
 */
package jp.co.lanvonor.fincapp.ui.coupon

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import jp.co.fincapp.R

class CouponItemViewHolder private constructor(view: View, private val listener: (StoreUserCouponItemViewData.CouponItem) -> Unit) : RecyclerView.ViewHolder(view) {

    companion object {
        fun create(
                inflater: LayoutInflater,
                viewGroup: ViewGroup?,
                listener: (StoreUserCouponItemViewData.CouponItem) -> Unit): CouponItemViewHolder {
            val view = inflater.inflate(R.layout.list_item_coupon, viewGroup, false)
            return CouponItemViewHolder(view, listener)
        }
    }

    /**
     * The views are looked up once per holder, when it is created, rather than on each bind.
     */
    private val imageView = view.findViewById<ImageView>(R.id.coupon_image)
    private val titleTextView = view.findViewById<TextView>(com.appsflyer.R.id.title)
    private val endDateTextView = view.findViewById<TextView>(R.id.end_date)
    private val showDetailButton = view.findViewById<Button>(R.id.show_detail_button)
    private val remainingsText = view.findViewById<TextView>(R.id.remainings)

    fun bind(fincCoupon: StoreUserCouponItemViewData.CouponItem) {
        throw NullPointerException()
    }
}
