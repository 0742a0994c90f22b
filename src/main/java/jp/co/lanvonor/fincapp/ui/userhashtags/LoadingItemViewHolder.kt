/*
 * Builds the loading-indicator row for a RecyclerView; it has no bind step, so the inflated layout
 * is shown as it is.
 */
package jp.co.lanvonor.fincapp.ui.userhashtags

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import jp.co.fincapp.R

/**
 * View holder for loading indicator
 */
class LoadingItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    companion object {
        fun create(inflater: LayoutInflater, parent: ViewGroup): LoadingItemViewHolder {
            // Inflated without attaching; the RecyclerView adds the row itself.
            val view = inflater.inflate(R.layout.view_loading_item, parent, false)
            return LoadingItemViewHolder(view)
        }
    }
}
