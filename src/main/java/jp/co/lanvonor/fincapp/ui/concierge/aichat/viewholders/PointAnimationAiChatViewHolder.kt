/*
 * Plays a point count-up inside a chat bubble. bind builds a PointCountUpAnimator over the
 * current-point and additional-point TextViews and animates from the start value by the
 * difference. Nothing happens if either view is missing or pointAnimation is null.
 */
package jp.co.lanvonor.fincapp.ui.concierge.aichat.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import com.lanvonor.domain.aichat.chatcontents.PointAnimationAiChatContent

import jp.co.lanvonor.fincapp.ui.concierge.aichat.AiChatViewHolder
import jp.co.lanvonor.fincapp.ui.point.PointCountUpAnimator
import jp.co.fincapp.R

class PointAnimationAiChatViewHolder(
    inflater: LayoutInflater,
    viewType: Int,
    parent: ViewGroup
) : AiChatViewHolder(inflater, viewType, parent) {

    fun bind(content: PointAnimationAiChatContent) {
        val currentPointView = itemView.findViewById<TextView?>(R.id.current_point_text)
        val additionalPointView = itemView.findViewById<TextView?>(R.id.additional_point_text)
        if (currentPointView != null && additionalPointView != null) {
            content.pointAnimation?.let {
                val pointAnimator = PointCountUpAnimator(currentPointView, additionalPointView)
                // The animator takes a start and a delta: from 100 and to 150 gives
                // animateAdditionalPoints(100, 50). A new animator is created on every bind.
                pointAnimator.animateAdditionalPoints(it.from, it.to - it.from)
            }
        }
    }
}
