/*
 * Gives UnknownLetterContent a LetterContentViewHolder that inflates a fixed layout and binds no
 * data.
 */
package jp.co.lanvonor.fincapp.ui.letter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lanvonor.domain.letter.UnknownLetterContent
import jp.co.fincapp.R

class UnknownContentViewHolder(override val itemView: View) : LetterContentViewHolder {
  /**
   * Nothing from the content is read, so every unknown content shows the same layout.
   */
  fun bind(content: UnknownLetterContent) = Unit

  companion object {
    fun create(inflater: LayoutInflater, parent: ViewGroup): UnknownContentViewHolder {
      val view = inflater.inflate(R.layout.view_unknown_letter_content, parent, false)
      return UnknownContentViewHolder(view)
    }
  }
}
