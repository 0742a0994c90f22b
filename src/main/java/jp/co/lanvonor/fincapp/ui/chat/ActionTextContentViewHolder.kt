/*
 * View holder that shows a text content item in a vertical component and sends its action to the
 * given listener when the item is tapped. create inflates the layout without a parent, and bind
 * fills in the text and sets or clears the click handler for each content.
 */
package jp.co.lanvonor.fincapp.ui.chat

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.appsflyer.R
import com.lanvonor.domain.fichat.VerticalComponent

import evmero.ChatMessageAction

class ActionTextContentViewHolder(
  override val itemView: View,
  private val actionListener: (ChatMessageAction) -> Unit
) : VerticalContentViewHolder {
  /**
   * Looked up with findViewById on every access, not cached.
   */
  private val textView: TextView get() = itemView.findViewById(R.id.text)

  companion object {
    fun create(
      inflater: LayoutInflater,
      actionListener: (ChatMessageAction) -> Unit
    ): ActionTextContentViewHolder {

      // Inflated with no parent and not attached, so the caller must add the view to its
      // container.
      val view = inflater.inflate(
          jp.co.fincapp.R.layout.view_vertical_component_content_action_text,
          null,
          false
      )
      return ActionTextContentViewHolder(
          itemView = view,
          actionListener = actionListener
      )
    }
  }

  fun bind(content: VerticalComponent.Content.TextContent) {
    textView.text = content.text
    itemView.setOnClickListener(
        when (val action = content.action) {
          null -> null
          else -> View.OnClickListener {
            actionListener(action)
          }
        }
    )
  }
}
