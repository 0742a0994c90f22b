/*
 * Renders the footer row under a trial's comment list as one text view styled by the footer state:
 * an accent 15sp prompt to see all comments, a muted 13sp note that there are no comments yet, or
 * nothing at all. Each bind sets color, size and text again, so a recycled holder does not keep an
 * earlier state's styling.
 */
package jp.co.lanvonor.fincapp.ui.trial

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import co.jp.lanvonor.domain.newtrial.TryCommentFooter
import co.jp.lanvonor.domain.newtrial.TryCommentFooterComponent
import jp.co.lanvonor.fincapp.databinding.ListItemTryDetailCommentFooterBinding
import jp.co.lanvonor.fincapp.utils.setVisible
import jp.co.fincapp.R

class TryCommentFooterViewHolder(private val binding: ListItemTryDetailCommentFooterBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(tryCommentFooterComponent: TryCommentFooterComponent) {
        val textView = binding.text

        fun asEmptyContent() {
            textView.setTextColor(ContextCompat.getColor(itemView.context, R.color.sub1_text_color))
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
            textView.text = itemView.context.getText(R.string.try_detail_no_comments_yet)
        }

        fun asButton() {
            textView.setTextColor(ContextCompat.getColor(itemView.context, R.color.accent))
            textView.text = itemView.context.getText(R.string.try_detail_see_all_comments)
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
        }

        // Visibility is reset first because a recycled holder may have been hidden by an earlier
        // UNKNOWN bind; only the UNKNOWN branch hides it again.
        textView.setVisible(true)
        when (tryCommentFooterComponent.data.state) {
            TryCommentFooter.State.BUTTON -> {
                asButton()
            }
            TryCommentFooter.State.EMPTY -> {
                asEmptyContent()
            }
            TryCommentFooter.State.UNKNOWN -> {
                textView.setVisible(false)
            }
        }
    }

    companion object {
        fun create(inflater: LayoutInflater, parent: ViewGroup) =
            ListItemTryDetailCommentFooterBinding
                .inflate(inflater, parent, false).let {
                    TryCommentFooterViewHolder(it)
                }
    }
}
