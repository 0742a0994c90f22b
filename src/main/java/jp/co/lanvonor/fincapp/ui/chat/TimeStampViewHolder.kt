/*
 * Shows a date separator row in the chat list. bind formats the date as Format.YYYYMMDD using the
 * item's context. create inflates the layout with the parent's context and does not attach it.
 */
package jp.co.lanvonor.fincapp.ui.chat

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import jp.co.lanvonor.fincapp.utils.Format
import jp.co.lanvonor.fincapp.utils.format
import jp.co.fincapp.R

class TimeStampViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val timeView: TextView
        get() = itemView.findViewById(R.id.time_stamp)

    fun bind(timeStampViewData: FiChatContentViewData.TimeStampViewData) {
        // The formatted text depends on the context passed in, so it follows the item view's
        // resources.
        val dataStr = timeStampViewData.date.format(itemView.context, Format.YYYYMMDD)
        timeView.text = dataStr
    }

    companion object {
        fun create(parent: ViewGroup?): TimeStampViewHolder =
            TimeStampViewHolder(
                LayoutInflater.from(
                    parent?.context
                )
                    .inflate(R.layout.view_message_content_time_stamp, parent, false)
            )
    }
}
