/*
 * Builds the header row of a trial's comment list, whose comment view forwards taps to an optional
 * listener that starts posting a comment. All setup happens once in init, so this holder has no
 * bind step and tapping with a null listener does nothing.
 */
package jp.co.lanvonor.fincapp.ui.trial

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import jp.co.lanvonor.fincapp.databinding.ListItemTryDetailCommentHeaderBinding

class TryCommentHeaderViewHolder(
    binding: ListItemTryDetailCommentHeaderBinding,
    private val commentClickListener: OnCommentClickListener?
) : RecyclerView.ViewHolder(binding.root) {

    init {
        // Tint the compound drawables with the current text color
        binding
            .comment
            .compoundDrawables
            .filterNotNull()
            .forEach {
                // SRC_IN keeps each drawable's shape but fills it with the text color read at
                // construction, so later text color changes do not reach the icons.
                it.colorFilter = PorterDuffColorFilter(
                    binding.comment.currentTextColor,
                    PorterDuff.Mode.SRC_IN
                )
            }
        binding.comment.setOnClickListener {
            commentClickListener?.onPostCommentClick()
        }
    }

    companion object {
        fun create(
            inflater: LayoutInflater,
            parent: ViewGroup,
            listener: OnCommentClickListener?
        ) = ListItemTryDetailCommentHeaderBinding
            .inflate(inflater, parent, false).let {
                TryCommentHeaderViewHolder(it, listener)
            }
    }

    interface OnCommentClickListener {
        fun onPostCommentClick()
    }
}
