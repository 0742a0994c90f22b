/*
 * A comment input bar with an edit text, a remaining-character label and a send button. A text
 * watcher recomputes the remaining count, its colour and the button's enabled state on every
 * change. A click hands the current text to commentFooterListener. The button is enabled only when
 * the remaining count is between 1 and maxTextCount - 1 and the trimmed text is not empty.
 * clearComment resets the text, the count and the button together.
 */
package jp.co.lanvonor.fincapp.ui.common

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import jp.co.fincapp.R

@SuppressWarnings("detekt.MagicNumber")
@StabilityInferred(parameters = 0)
class CommentFooterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

  /**
   * The setter refreshes the label using the new limit before storing it, but it does not recheck
   * the colour or the button, so those stay as they were until the next text change.
   */
  var maxTextCount = 200
    set(value) {
      remainingTextCountView.text = (value - this.commentFooterEditText.length()).toString()
      field = value
    }

  init {
    LayoutInflater.from(context).inflate(R.layout.view_comment_footer, this, true)

    // The bar starts with sending disabled, because the field starts empty.
    sendButtonViewActive(false)

    this.sendButtonView.setOnClickListener {
      // With no listener set, a click does nothing; the text is passed untrimmed.
      commentFooterListener?.onTextSendClicked(commentFooterEditText.text.toString())
    }

    commentFooterEditText.addTextChangedListener(object : TextWatcher {
      override fun afterTextChanged(s: Editable?) {
        // Do nothing
      }

      override fun beforeTextChanged(
          s: CharSequence?,
          start: Int,
          count: Int,
          after: Int
      ) {
        // Do nothing
      }

      override fun onTextChanged(
          s: CharSequence?,
          start: Int,
          before: Int,
          count: Int
      ) {
        val remaining = maxTextCount - commentFooterEditText.length()
        this@CommentFooterView.remainingTextCountView.text = remaining.toString()
        // With the default 200, 1 to 199 characters enable sending; empty text or 200 or more
        // characters disable it.
        val enable = remaining in 1 until maxTextCount
        if (enable) {
          this@CommentFooterView.remainingTextCountView.setTextColor(
              ContextCompat.getColor(context, R.color.finc_mypage_watching_recommended_title)
          )
        } else {
          this@CommentFooterView.remainingTextCountView.setTextColor(
              ContextCompat.getColor(context, R.color.invalid_red)
          )
        }
        // sendButtonViewActive also needs non-blank text, so input of only spaces keeps the button
        // disabled even when the count is shown in the valid colour.
        sendButtonViewActive(enable)
      }
    })
  }

  var commentFooterListener: CommentFooterListener? = null
  var hintText: String = ""
    set(value) {
      this.commentFooterEditText.hint = value
      field = value
    }

  fun clearComment() {
    this.commentFooterEditText.text = null
    // Sets the count back to the full limit and disables sending, matching an empty field.
    this.remainingTextCountView.text = maxTextCount.toString()
    sendButtonViewActive(false)
  }

  interface CommentFooterListener {
    fun onTextSendClicked(text: String)
  }

  /**
   * Passing false always disables the button; passing true enables it only if the text, after
   * trimming whitespace, is not empty.
   */
  fun sendButtonViewActive(value: Boolean) {
    this.sendButtonView.isEnabled =
        value && !TextUtils.isEmpty(this.commentFooterEditText.text?.trim())
  }

  /**
   * Each child view is found by id on every access; none is cached.
   */
  private val sendButtonView: TextView
    get() = findViewById(R.id.send_button)
  private val remainingTextCountView: TextView
    get() = findViewById(R.id.remaining_text_count)
  private val commentFooterEditText: EditText
    get() = findViewById(R.id.edit_text)
}
