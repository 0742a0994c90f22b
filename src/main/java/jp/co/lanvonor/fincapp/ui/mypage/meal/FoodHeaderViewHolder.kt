/*
 * Holds the static header row of the searched food list, which create inflates without attaching
 * to the parent. It has no bind step because nothing in it changes per item.
 */
package jp.co.lanvonor.fincapp.ui.mypage.meal

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import jp.co.fincapp.R

class FoodHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
    companion object {
        fun create(inflater: LayoutInflater, parent: ViewGroup): FoodHeaderViewHolder {
            val view = inflater.inflate(
                R.layout.view_searched_foods_header,
                parent,
                false
            )
            return FoodHeaderViewHolder(view)
        }
    }
}
