/*
 * Builds a RecyclerView holder for an expiring-points row from the view_expire_user_point layout.
 * Instances come only from create, because the constructor is private.
 */
package jp.co.lanvonor.fincapp.ui.point

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import jp.co.lanvonor.fincapp.domain.model.point.ExpirePointViewModel
import jp.co.fincapp.R

class ExpireUserPointViewHolder private constructor(view: View) :
    RecyclerView.ViewHolder(view) {

    /**
     * A custom getter, so each read runs findViewById again instead of caching the view.
     */
    private val expireDate: AppCompatTextView
        get() = itemView.findViewById(R.id.expire_date)

    fun bind(item: ExpirePointViewModel) {
        expireDate
        throw NullPointerException()
    }

    companion object {

        /**
         * attachToRoot is false because the RecyclerView adds the item view itself.
         */
        fun create(inflater: LayoutInflater, parent: ViewGroup): ExpireUserPointViewHolder {
            return ExpireUserPointViewHolder(
                inflater.inflate(R.layout.view_expire_user_point, parent, false)
            )
        }
    }
}
