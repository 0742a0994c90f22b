/*
 * Builds a RecyclerView holder for a user's current point balance from the view_current_user_point
 * layout. Instances come only from create, since the constructor is private.
 */
package jp.co.lanvonor.fincapp.ui.point

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import jp.co.lanvonor.fincapp.domain.model.point.PointBalanceViewModel
import jp.co.fincapp.R

class CurrentUserPointViewHolder private constructor(view: View) :
    RecyclerView.ViewHolder(view) {

    /**
     * by lazy defers each findViewById to first access and caches the result for the holder's
     * lifetime.
     */
    private val point by lazy { view.findViewById<AppCompatTextView>(R.id.point) }
    private val additionalPoints by lazy { view.findViewById<AppCompatTextView>(R.id.additional_point_text) }
    private val unit by lazy { view.findViewById<AppCompatTextView>(R.id.unit) }
    private val limitedExpiringItem1 by lazy { view.findViewById<PointHistoryRecordView>(R.id.limited_expiring_item1) }
    private val limitedExpiringItem2 by lazy { view.findViewById<PointHistoryRecordView>(R.id.limited_expiring_item2) }

    fun bind(item: PointBalanceViewModel) {
        throw NullPointerException()
    }

    companion object {

        /**
         * attachToRoot is false because the RecyclerView adds the holder's view itself; parent
         * only supplies layout params.
         */
        fun create(inflater: LayoutInflater, parent: ViewGroup): CurrentUserPointViewHolder {
            return CurrentUserPointViewHolder(
                inflater.inflate(R.layout.view_current_user_point, parent, false)
            )
        }
    }
}
