/*
 * Provides a fixed list row inflated from point_see_all. There is no bind method, so everything it
 * shows comes from the layout itself.
 */
package jp.co.lanvonor.fincapp.ui.point

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import jp.co.fincapp.R

internal class SeeAllViewHolder private constructor(view: View) : RecyclerView.ViewHolder(view) {

    companion object {
        fun create(inflater: LayoutInflater, parent: ViewGroup): SeeAllViewHolder {
            // Inflated without attaching, as RecyclerView requires.
            val view = inflater.inflate(R.layout.point_see_all, parent, false)
            return SeeAllViewHolder(view)
        }
    }
}
