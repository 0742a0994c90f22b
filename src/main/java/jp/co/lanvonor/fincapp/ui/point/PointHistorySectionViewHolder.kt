/*
 * Holds one row for the point history section header, inflated from `point_history_section`. It
 * has no binding logic, so it only shows the layout's fixed content.
 */
package jp.co.lanvonor.fincapp.ui.point

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import jp.co.fincapp.R

class PointHistorySectionViewHolder private constructor(view: View) :
    RecyclerView.ViewHolder(view) {
    companion object {
        fun create(inflater: LayoutInflater, parent: ViewGroup): PointHistorySectionViewHolder {
            val view = inflater.inflate(R.layout.point_history_section, parent, false)
            return PointHistorySectionViewHolder(view)
        }
    }
}
