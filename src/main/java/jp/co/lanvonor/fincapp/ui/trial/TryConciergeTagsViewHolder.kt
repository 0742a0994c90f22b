/*
 * Shows a list of hash tags as one run of styled, tappable text in a single text view, next to a
 * "see all" control, and passes taps to an optional listener. bind builds a
 * FincSpannableStringBuilder: for each tag it adds the tag's toString text with a text-appearance
 * span and a clickable span, then a spacer string. The result goes into the text view, which also
 * gets a link movement method so the spans receive touches. Both tap handlers report the holder's
 * adapter position when the tap happens, not when bind ran.
 */
package jp.co.lanvonor.fincapp.ui.trial

import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.TextAppearanceSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import co.jp.lanvonor.domain.common.HashTag
import co.jp.lanvonor.domain.newtrial.TryConciergeTagsComponent

import jp.co.lanvonor.fincapp.databinding.ListItemTryDetailConciergeTagsBinding
import jp.co.lanvonor.fincapp.ui.common.FincSpannableStringBuilder
import jp.co.fincapp.R

class TryConciergeTagsViewHolder(
    binding: ListItemTryDetailConciergeTagsBinding,
    val conciergeHashTagsClickListener: ConciergeHashTagsClickListener?
) : RecyclerView.ViewHolder(binding.root) {

    private val tagsView: AppCompatTextView = binding.tagsView
    private val seeAllView: TextView = binding.seeAll

    fun bind(item: TryConciergeTagsComponent) {
        val context = itemView.context
        val builder = FincSpannableStringBuilder()
        item.data.tags.forEach { hashTag ->
            builder.append(
                hashTag.toString(),
                TextAppearanceSpan(context, R.style.TextAppearance_Finc_TryDetailConciergeTags),
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        // adapterPosition is read at tap time, so it follows the item if it has
                        // moved since bind; it can be RecyclerView.NO_POSITION while the holder is
                        // being removed.
                        conciergeHashTagsClickListener?.onHashTagClick(hashTag, adapterPosition)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        // Not calling super skips the default link colour and underline, so the
                        // look comes only from the TextAppearanceSpan.
                        ds.isUnderlineText = false
                    }
                }
            )
            // The spacer follows every tag, the last one included, so the text ends with a spacer;
            // an empty tag list leaves the view with empty text.
            builder.append(context.resources.getString(R.string.double_space))
        }
        tagsView.text = builder
        // Without LinkMovementMethod the ClickableSpans get no touch events, and tapping a tag
        // does nothing.
        tagsView.movementMethod = LinkMovementMethod.getInstance()

        seeAllView.setOnClickListener {
            // Each bind replaces the previous listener, so the callback always carries the item
            // bound most recently; with a null listener the tap is ignored.
            conciergeHashTagsClickListener?.onSeeAllClicked(item, adapterPosition)
        }
    }

    interface ConciergeHashTagsClickListener {
        fun onHashTagClick(hashTag: HashTag, position: Int)
        fun onSeeAllClicked(item: TryConciergeTagsComponent, position: Int)
    }

    companion object {
        fun create(
            inflater: LayoutInflater,
            parent: ViewGroup,
            listener: ConciergeHashTagsClickListener?
        ): TryConciergeTagsViewHolder {
            val binding = ListItemTryDetailConciergeTagsBinding.inflate(inflater, parent, false)
            return TryConciergeTagsViewHolder(binding, listener)
        }
    }
}
