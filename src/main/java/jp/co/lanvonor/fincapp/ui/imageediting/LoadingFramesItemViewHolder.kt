/*
 * Holds the placeholder cell shown while frames load. It has no bind step, so the adapter only
 * inflates view_frame_loading_item and leaves its contents as laid out.
 */
package jp.co.lanvonor.fincapp.ui.imageediting

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import jp.co.fincapp.R

class LoadingFramesItemViewHolder private constructor(view: View) : RecyclerView.ViewHolder(view) {
    companion object {
        fun create(inflater: LayoutInflater, parent: ViewGroup): LoadingFramesItemViewHolder {
            val view = inflater.inflate(R.layout.view_frame_loading_item, parent, false)
            return LoadingFramesItemViewHolder(view)
        }
    }
}
