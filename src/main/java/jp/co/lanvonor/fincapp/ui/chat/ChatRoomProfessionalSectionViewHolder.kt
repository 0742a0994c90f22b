/*
 * Binds one professional section row of the chat room list. It fills the section title and a
 * tappable navigation label, then gives the row's nested list a ProfessionalRecyclerAdapter
 * holding the section's rooms. create inflates the row layout, and bind must then run for each
 * item. The three callbacks are passed through unchanged; the navigation callback receives the
 * item's webComponent.
 */
package jp.co.lanvonor.fincapp.ui.chat

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.appsflyer.R

import com.lanvonor.domain.fichat.ProfessionalChatRoom

import jp.co.lanvonor.fincapp.domain.model.common.WebComponent

class ChatRoomProfessionalSectionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
  fun bind(
    item: ChatRoomListItem.ProfessionalSection,
    onClickProfessionalSectionNavListener: (WebComponent) -> Unit,
    onClickProfessionalListener: (ProfessionalChatRoom, Int) -> Unit,
    onProfessionalAttachedToWindowListener: (Int, Int) -> Unit
  ) {
    val title = itemView.findViewById<TextView>(R.id.title)
    val navigationTitle = itemView.findViewById<TextView>(jp.co.fincapp.R.id.navigation_title)
    val recyclerView = itemView.findViewById<RecyclerView>(com.lanvonor.data.R.id.recycler_view)

    title.text = item.sectionTitle
    navigationTitle.text = item.navigationTitle
    navigationTitle.setOnClickListener { onClickProfessionalSectionNavListener(item.webComponent) }

    // A new adapter is built on every bind, so a recycled holder never keeps the previous
    // section's rooms or listeners.
    val adapter = ProfessionalRecyclerAdapter(onClickProfessionalListener, onProfessionalAttachedToWindowListener)
    adapter.setItems(item.rooms)
    recyclerView.adapter = adapter
  }

  companion object {
    fun create(parent: ViewGroup): ChatRoomProfessionalSectionViewHolder {
      val view = LayoutInflater.from(parent.context)
        .inflate(jp.co.fincapp.R.layout.list_item_chat_room_professional_section, parent, false)
      return ChatRoomProfessionalSectionViewHolder(view)
    }
  }
}
