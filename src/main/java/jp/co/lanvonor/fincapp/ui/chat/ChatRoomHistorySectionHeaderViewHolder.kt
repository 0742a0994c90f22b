/*
 * Holds the inflated history section header row; it has no bind logic, so the row shows only what
 * its layout defines.
 */
package jp.co.lanvonor.fincapp.ui.chat

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import jp.co.fincapp.R

class ChatRoomHistorySectionHeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    companion object {
        fun create(parent: ViewGroup): ChatRoomHistorySectionHeaderViewHolder {
            // attachToRoot is false because RecyclerView attaches the row view to the parent
            // itself.
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item_chat_room_history_section_header, parent, false)
            return ChatRoomHistorySectionHeaderViewHolder(view)
        }
    }

}
