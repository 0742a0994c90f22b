/*
 * Shows the text of a TextLetterContent in an inflated text-content layout, acting as a
 * LetterContentViewHolder.
 */
package jp.co.lanvonor.fincapp.ui.letter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.lanvonor.domain.letter.TextLetterContent
import jp.co.fincapp.R

class TextContentViewHolder(override val itemView: View) : LetterContentViewHolder {

  /**
   * The view is nullable and looked up on each access, so bind does nothing if the layout has no
   * comment view.
   */
  private val commentView: TextView?
    get() = itemView.findViewById(R.id.comment)

  fun bind(content: TextLetterContent) {
    commentView?.text = content.text
  }

  companion object {
    fun create(inflater: LayoutInflater, parent: ViewGroup): TextContentViewHolder {
      // Inflated with attachToRoot false so the caller decides where the view is attached.
      val view = inflater.inflate(R.layout.view_text_letter_content, parent, false)
      return TextContentViewHolder(view)
    }
  }
}
