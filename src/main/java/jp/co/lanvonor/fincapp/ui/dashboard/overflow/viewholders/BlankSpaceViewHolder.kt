/*
 * Wraps the blank space row of the overflow list, which carries no data. create inflates its
 * layout with the parent only supplying layout parameters, since RecyclerView attaches the row
 * itself.
 */
package jp.co.lanvonor.fincapp.ui.dashboard.overflow.viewholders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import jp.co.fincapp.R

class BlankSpaceViewHolder private constructor(view: View) : RecyclerView.ViewHolder(view) {

    companion object {
        fun create(inflater: LayoutInflater, parent: ViewGroup): BlankSpaceViewHolder {
            val view =
                inflater.inflate(R.layout.list_item_other_menu_blank_space, parent, false)
            return BlankSpaceViewHolder(view)
        }
    }
}
