/*
 * Holds one point-history list row that shows only a date label. The private constructor means
 * rows are made only through create, which inflates the row's own layout.
 */
package jp.co.lanvonor.fincapp.ui.point

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import jp.co.lanvonor.fincapp.domain.model.point.PointHistoryItemWithDate
import jp.co.fincapp.R

internal class PointHistoryWithDateViewHolder private constructor(view: View) :
    RecyclerView.ViewHolder(view) {

    /**
     * The getter runs findViewById on every access instead of caching the view, so each bind does
     * a fresh view lookup.
     */
    private val date: AppCompatTextView
        get() = itemView.findViewById(R.id.date)

    fun bind(item: PointHistoryItemWithDate) {
        date.text = item.dateToShow
    }

    companion object {
        fun create(inflater: LayoutInflater, parent: ViewGroup): PointHistoryWithDateViewHolder {
            // attachToRoot is false so the RecyclerView, not the inflater, adds the row, while the
            // parent's layout params still apply.
            val view = inflater.inflate(R.layout.view_point_history_with_date, parent, false)

            return PointHistoryWithDateViewHolder(view)
        }
    }
}
