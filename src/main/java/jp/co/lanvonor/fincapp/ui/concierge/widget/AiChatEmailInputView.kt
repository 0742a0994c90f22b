/*
 * Collects an email address in the AI chat and keeps the send button enabled only while
 * ValidateUtils accepts the current text. Every text change reruns validateEmail to toggle the
 * button. A click checks the format again together with the optional emailAiChatBlock length
 * limits, then either hands the text to onSendClickListener or shows a toast. Showing the view
 * focuses the field, raises the soft keyboard and notifies aiChatOptionListener; hiding it
 * dismisses the keyboard.
 */
package jp.co.lanvonor.fincapp.ui.concierge.widget

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import com.lanvonor.domain.aichat.chatblocks.EmailAiChatBlock
import jp.co.lanvonor.fincapp.ui.concierge.OnAiChatOptionListener
import jp.co.lanvonor.fincapp.utils.InspectFormUtils
import jp.co.lanvonor.fincapp.utils.ValidateUtils
import jp.co.fincapp.R

class AiChatEmailInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Both getters call findViewById on every access instead of caching, so they only resolve
     * after init has inflated the layout.
     */
    private val sendButton: TextView get() = findViewById(R.id.send_button)
    private val editTextEmailView: TextView get() = findViewById(R.id.input_text)

    var onSendClickListener: ((String) -> Unit)? = null
    /**
     * Optional length limits for the click check; when null, only the email format decides.
     */
    var emailAiChatBlock: EmailAiChatBlock? = null
    var aiChatOptionListener: OnAiChatOptionListener? = null

    private var inputMethodManager: InputMethodManager? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_ai_chat_email, this, true)

        editTextEmailView.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) = validateEmail()
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })

        inputMethodManager =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        sendButton.isEnabled = false
        sendButton.setOnClickListener {
            val inputText = editTextEmailView.text.toString()

            //メールアドレス文字列検証
            if (ValidateUtils.isEmailValid(inputText) && emailAiChatBlock.let { block ->
                    val count = inputText.codePointCount(0, inputText.length)
                    // Length is counted in code points, so a character stored as a surrogate pair
                    // counts once; with minTextSize 6, a 5-code-point address fails here even if
                    // its format passes.
                    block == null || (count >= block.minTextSize && count <= block.maxTextSize)
                }) {
                // return@setOnClickListener ends the lambda here, so a valid input never reaches
                // the toast path.
                onSendClickListener?.invoke(editTextEmailView.text.toString())
                return@setOnClickListener
            }

            //エラーメッセージデフォルト値
            var errorMessage = InspectFormUtils.getErrorMessage(
                context,
                InspectFormUtils.FormErrorType.EMAIL_INVALID_ERROR
            )
            // Reached when the format or the length check failed. A length outside the block's
            // range replaces the default invalid-email message, so an address failing both checks
            // shows only the length message with the block's min and max.
            val length = inputText.codePointCount(0, inputText.length)
            emailAiChatBlock?.also { block ->
                if (length < block.minTextSize || length > block.maxTextSize) {
                    errorMessage = String.format(
                        context.getString(R.string.onboarding_text_length_validation_message),
                        block.minTextSize,
                        block.maxTextSize
                    )
                }
            }
            // If the resolved string is empty, no toast is shown.
            if (!TextUtils.isEmpty(errorMessage)) {
                Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun validateEmail() {
        val email = editTextEmailView.text.toString()
        val valid = ValidateUtils.isEmailValid(email)
        // Only the format controls the button; the block's length range is checked on click, so an
        // enabled button can still lead to the length toast.
        sendButton.isEnabled = valid
    }

    /**
     * Runs for visibility changes of this view or of an ancestor (changedView); only the resulting
     * visibility is checked.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (visibility == VISIBLE) {
            editTextEmailView?.requestFocus()
            inputMethodManager?.showSoftInput(
                editTextEmailView,
                InputMethodManager.SHOW_FORCED
            )
            aiChatOptionListener?.onAiChatOptionVisible()
        } else {
            // Any visibility other than VISIBLE, whether INVISIBLE or GONE, closes the keyboard
            // through the field's window token.
            inputMethodManager?.hideSoftInputFromWindow(editTextEmailView.windowToken, 0)
        }
    }
}
