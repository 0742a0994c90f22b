/*
 * Wraps a Letter to supply the reply footer's text limit and its hint text.
 */
package jp.co.lanvonor.fincapp.ui.letter

import android.content.Context
import com.lanvonor.domain.letter.Letter
import jp.co.fincapp.R

class LetterStateViewData(
  private val letter: Letter
) {

  companion object {

  }

  val maximumNumberOfReplyTexts: Int
    get() = letter.maximumNumberOfReplyTexts

  fun getHintText(context: Context): String {
    var displayName = letter.sender.displayName
    // A 12-character name becomes its first 10 characters plus an ellipsis. Names of 10 characters
    // or fewer stay whole.
    if (displayName.length > 10) {
      displayName = "${displayName.substring(0, 10)}…"
    }
    return context.getString(R.string.letter_reply_edit_text_hint, displayName)
  }
}
