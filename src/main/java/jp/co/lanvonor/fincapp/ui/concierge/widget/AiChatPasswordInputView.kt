/*
 * Collects a new password and its confirmation in the AI chat. Both fields feed validatePassword
 * on every text change. It recomputes three checks: the length range from the constants, equality
 * of the two fields, and ValidateUtils' registration rule. It enables the send button only when
 * all pass and colors each indicator row green with a check or red with an alert. The click
 * handler does no checking of its own and relies on that enabled state before passing the first
 * field's text to onSendClickListener. Visibility changes either focus the first field and raise
 * the keyboard or hide it.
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
import androidx.core.content.ContextCompat
import com.lanvonor.domain.aichat.chatblocks.PasswordAiChatBlock
import jp.co.lanvonor.fincapp.ui.concierge.OnAiChatOptionListener
import jp.co.lanvonor.fincapp.utils.ValidateUtils
import jp.co.fincapp.R

class AiChatPasswordInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Inclusive length bounds in UTF-16 chars, used both by the length check and by the range
     * label text.
     */
    companion object {
        const val PASSWORD_MIN_LENGTH = 8
        const val PASSWORD_MAX_LENGTH = 64
    }

    /**
     * Each getter calls findViewById on every access, so none resolves before init inflates the
     * layout.
     */
    private val sendButton: TextView get() = findViewById(R.id.send_button)
    private val validationCheckPasswordStringsTypeView: TextView get() = findViewById(R.id.validation_check_password_strings_type)
    private val validationCheckPasswordStringsRangeView: TextView get() = findViewById(R.id.validation_check_password_strings_range)
    private val validationCheckPasswordStringsConfirmationView: TextView get() = findViewById(R.id.validation_check_password_strings_confirmation)

    private val editTextPasswordView: TextView get() = findViewById(R.id.edit_text_password)
    private val editTextPasswordConfirmationView: TextView get() = findViewById(R.id.edit_text_password_confirmation)

    var onSendClickListener: ((String) -> Unit)? = null
    var aiChatOptionListener: OnAiChatOptionListener? = null
    /**
     * Assigning any value, null included, rewrites the range label from the two constants before
     * storing it.
     */
    var passwordAiChatBlock: PasswordAiChatBlock? = null
        set(value) {
            validationCheckPasswordStringsRangeView.text = context.getString(
                R.string.validation_message_password_strings_range,
                PASSWORD_MIN_LENGTH,
                PASSWORD_MAX_LENGTH
            )
            field = value
        }

    private var inputMethodManager: InputMethodManager? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_ai_chat_password_input, this, true)

        editTextPasswordView.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) = validatePassword()
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })
        // Both fields share one validator, so editing only the confirmation still re-evaluates
        // every check and all three indicator rows.
        editTextPasswordConfirmationView.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) = validatePassword()
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })

        inputMethodManager =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        // Starts disabled and changes only after the first edit of either field, when
        // validatePassword first runs; until then the indicator rows keep their look from the
        // layout.
        sendButton.isEnabled = false
        sendButton.setOnClickListener {
            // Sends only the first field; the confirmation only gates the button through
            // validMatch.
            onSendClickListener?.invoke(editTextPasswordView.text.toString())
        }
    }

    private fun validatePassword() {
        val text = editTextPasswordView.text
        // Counts UTF-16 units, unlike the email view's code-point count; < MAX + 1 equals <= 64,
        // so 8 and 64 characters pass while 7 and 65 fail.
        val valid1stPassword =
            text.length >= PASSWORD_MIN_LENGTH && text.length < PASSWORD_MAX_LENGTH + 1
        // TextUtils.equals compares contents, so two empty fields count as a match and the
        // confirmation row turns green while the range row is still red.
        val validMatch = TextUtils.equals(
            editTextPasswordView.text,
            editTextPasswordConfirmationView.text
        )
        val validPasswordRegistration =
            ValidateUtils.isPasswordRegistrationValid(editTextPasswordView.text.toString())
        // All three must hold; a 10-character password that passes the registration rule but
        // differs from the confirmation by one character keeps the button disabled.
        val valid = validMatch && valid1stPassword && validPasswordRegistration
        sendButton.isEnabled = valid

        //入力バリデーション用
        if (valid1stPassword) {
            // Each row below reflects one check alone, so a row can be green while the button
            // stays disabled.
            validationCheckPasswordStringsRangeView.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.valid_green
                )
            )
            // Sets only the start drawable; the zeros clear top, end and bottom.
            validationCheckPasswordStringsRangeView.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_checkactive_12,
                0,
                0,
                0
            )
        } else {
            validationCheckPasswordStringsRangeView.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.invalid_red
                )
            )
            validationCheckPasswordStringsRangeView.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_alert_12,
                0,
                0,
                0
            )
        }
        // Confirmation row follows validMatch only.
        if (validMatch) {
            validationCheckPasswordStringsConfirmationView.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.valid_green
                )
            )
            validationCheckPasswordStringsConfirmationView.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_checkactive_12,
                0,
                0,
                0
            )
        } else {
            validationCheckPasswordStringsConfirmationView.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.invalid_red
                )
            )
            validationCheckPasswordStringsConfirmationView.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_alert_12,
                0,
                0,
                0
            )
        }
        // Character-type row follows the ValidateUtils result only.
        if (validPasswordRegistration) {
            validationCheckPasswordStringsTypeView.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.valid_green
                )
            )
            validationCheckPasswordStringsTypeView.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_checkactive_12,
                0,
                0,
                0
            )
        } else {
            validationCheckPasswordStringsTypeView.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.invalid_red
                )
            )
            validationCheckPasswordStringsTypeView.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_alert_12,
                0,
                0,
                0
            )
        }
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (visibility == VISIBLE) {
            // Focus always goes to the first field, not the confirmation, when the view becomes
            // visible.
            editTextPasswordView?.requestFocus()
            inputMethodManager?.showSoftInput(
                editTextPasswordView,
                InputMethodManager.SHOW_FORCED
            )
            aiChatOptionListener?.onAiChatOptionVisible()
        } else {
            // The keyboard is hidden through each field's window token in turn.
            inputMethodManager?.hideSoftInputFromWindow(editTextPasswordView.windowToken, 0)
            inputMethodManager?.hideSoftInputFromWindow(
                editTextPasswordConfirmationView.windowToken,
                0
            )
        }
    }
}
