/*
 * Sets the popup title text from a string resource. The text view is looked up again on every
 * bind, and if the layout lacks it, binding does nothing.
 */
package jp.co.lanvonor.fincapp.ui.mission.missionpopup

import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import jp.co.fincapp.R

class MissionPopupTitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val titleText: TextView?
        get() = itemView.findViewById(R.id.mission_popup_title)

    fun bind(@StringRes titleRes: Int) {
        val context = itemView.context
        titleText?.text = context.getString(titleRes)
    }

    companion object
}
