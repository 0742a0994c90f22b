/*
 * Renders a trial detail's markdown text in one TextView and makes each hashtag found in it bold
 * and tappable. bind scans the text for hashtag ranges, puts a bold span and a click span on each
 * range, then installs the result. A tap hands the tag text to onClickHashTagListener. The
 * listener is read at tap time, so it can be assigned before or after bind.
 */
package jp.co.lanvonor.fincapp.ui.trial.detail

import android.graphics.Typeface
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import co.jp.lanvonor.domain.newtrial.TryDetailDescriptionComponent

import jp.co.lanvonor.fincapp.ui.common.DataBindingInterface
import jp.co.lanvonor.fincapp.ui.common.FincSpannableStringBuilder
import jp.co.lanvonor.fincapp.ui.common.HashTagClickableSpan
import jp.co.lanvonor.fincapp.utils.FincTextUtils
import jp.co.fincapp.R

class TryDetailDescriptionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
    DataBindingInterface<TryDetailDescriptionComponent> {

    interface OnClickHashTagListener {
        fun onClickHashTag(hashTag: String)
    }

    /**
     * When null, taps on hashtags do nothing.
     */
    var onClickHashTagListener: OnClickHashTagListener? = null

    private val lineMarkdownText: TextView by lazy {
        itemView.findViewById(R.id.line_markdown_text)
    }

    companion object {
        fun create(inflater: LayoutInflater, parent: ViewGroup?): TryDetailDescriptionViewHolder {
            val view = inflater.inflate(R.layout.list_item_try_detail_description, parent, false)
            return TryDetailDescriptionViewHolder(view)
        }
    }

    override fun bind(component: TryDetailDescriptionComponent?) {
        // A null component leaves the view untouched, so a recycled holder keeps the text it
        // showed before.
        component?.let {
            val text = component.data.markdownText
            val colorInt = ContextCompat.getColor(itemView.context, R.color.try_content_tag_color)

            // Offsets are computed on the plain string form of the text and then applied to a
            // builder over that same text, so both must describe the same characters.
            val hashTags = FincTextUtils.getMatchedHashTagText(text.toString())
            val spannableStringBuilder = FincSpannableStringBuilder(text)
            hashTags.forEach {
                spannableStringBuilder.setSpan(StyleSpan(Typeface.BOLD), it.startOffset, it.endOffset)
                spannableStringBuilder.setSpan(object : HashTagClickableSpan(colorInt) {
                    override fun onClick(widget: View) {
                        onClickHashTagListener?.onClickHashTag(it.hashTag)
                    }
                }, it.startOffset, it.endOffset)
            }
            // BufferType.SPANNABLE keeps the spans attached, and LinkMovementMethod sends touches
            // to the click spans; without it the tags would be styled but not clickable.
            lineMarkdownText.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE)
            lineMarkdownText.movementMethod = LinkMovementMethod.getInstance()
        }
    }
}
