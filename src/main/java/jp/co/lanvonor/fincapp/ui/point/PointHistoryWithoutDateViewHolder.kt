/*
 * Holds one point-history list row that shows only a description text, filled from a
 * PointHistoryItemWithNoDate. The private constructor means it is built through create, which
 * inflates a dedicated layout.
 */
package jp.co.lanvonor.fincapp.ui.point

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import jp.co.lanvonor.fincapp.domain.model.point.PointHistoryItemWithNoDate
import jp.co.fincapp.R

internal class PointHistoryWithoutDateViewHolder private constructor(view: View) :
    RecyclerView.ViewHolder(view) {

    /**
     * The getter calls findViewById on every access, so the view is looked up again on each bind.
     */
    private val description: AppCompatTextView
        get() = itemView.findViewById(R.id.description)

    fun bind(item: PointHistoryItemWithNoDate) {
        description.text = item.description
    }

    companion object {
        fun create(inflater: LayoutInflater, parent: ViewGroup): PointHistoryWithoutDateViewHolder {
            // The row is not attached here; the RecyclerView attaches it later.
            val view = inflater.inflate(R.layout.view_point_history_without_date, parent, false)

            return PointHistoryWithoutDateViewHolder(view)
        }
    }
}
