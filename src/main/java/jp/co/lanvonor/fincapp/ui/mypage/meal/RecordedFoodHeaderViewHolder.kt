/*
 * Holds the static header row of the recorded food list. create inflates it without attaching it
 * to the parent, because RecyclerView does that itself, and no bind is needed since the row never
 * changes.
 */
package jp.co.lanvonor.fincapp.ui.mypage.meal

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import jp.co.fincapp.R

class RecordedFoodHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
    companion object {
        fun create(inflater: LayoutInflater, parent: ViewGroup): RecordedFoodHeaderViewHolder {
            val view = inflater.inflate(
                R.layout.view_recorded_foods_header,
                parent,
                false
            )
            return RecordedFoodHeaderViewHolder(view)
        }
    }
}
