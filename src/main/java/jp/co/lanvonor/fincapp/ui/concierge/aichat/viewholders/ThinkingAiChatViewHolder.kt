/*
 * Shows the AI's thinking indicator by loading an animation-list drawable into the photo view and
 * starting it.
 */
package jp.co.lanvonor.fincapp.ui.concierge.aichat.viewholders

import android.graphics.drawable.AnimationDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView

import jp.co.lanvonor.fincapp.ui.concierge.aichat.AiChatViewHolder
import jp.co.fincapp.R

class ThinkingAiChatViewHolder(
    inflater: LayoutInflater,
    viewType: Int,
    parent: ViewGroup
) : AiChatViewHolder(inflater, viewType, parent) {

    fun bind() {
        itemView.findViewById<ImageView?>(R.id.photo)?.let {
            // The resource must be set first so that it.drawable is the new animation. The as?
            // cast skips start if the drawable is not an AnimationDrawable.
            it.setImageResource(R.drawable.ai_thinking_animation_list)
            (it.drawable as? AnimationDrawable)?.start()
        }
    }
}
