package jp.co.lanvonor.fincapp.ui.socialgroup.groupcreation

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import jp.co.lanvonor.fincapp.R.styleable
import jp.co.fincapp.R

/**
 * Wraps an EditText with a "length/max" counter below it; a max of 0 hides the counter.
 */
class FincEditText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    val editText: EditText by lazy { findViewById<EditText>(R.id.fincTextView) }
    private val textCounter by lazy { findViewById<TextView>(R.id.charCounter) }
    private var maxTextCounter: Int = 0
    val counterErrorColor: Int
    val counterTextColor: Int
    var onMaxCounterExceed: (() -> Unit)? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_finc_edittext, this, true)
        orientation = VERTICAL
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            styleable.FincEditText,
            0, 0
        )
        try {
            // Set the hint of editText as the String provided by the user
            typedArray.getString(styleable.FincEditText_fincHint)?.let {
                editText.hint = it
            }
            // If user provides maximum text limit then maxTextCounter is updated with
            // provided value, if not default value of 0 will be set.
            // Default value of 0, also making it clear that no max text limit is given to editText
            maxTextCounter =
                typedArray.getInteger(styleable.FincEditText_fincCounterMax, 0)
            // Color of the counter once the character limit is exceeded
            counterErrorColor = typedArray.getInteger(styleable.FincEditText_fincCounterErrorColor, ContextCompat.getColor(context, R.color.accent))
            // If user provides color for counterTextView then it is updated with the provided color
            counterTextColor =
                typedArray.getInteger(styleable.FincEditText_fincCounterTextColor, ContextCompat.getColor(context, android.R.color.black))
            // If no max text limit is given then counter is set to GONE
            if (maxTextCounter == 0) {
                textCounter.visibility = GONE
            } else {
                // Otherwise it will be set to visible state
                with(textCounter) {
                    setTextColor(counterTextColor)
                    visibility = View.VISIBLE
                    text = "0/$maxTextCounter"
                }
            }
        } finally {
            typedArray.recycle()
        }

        editText.addTextChangedListener(
            object : TextWatcher {
                // The previous length, kept to tell when the text crosses the limit.
                private var lastTextCount = 0

                override fun onTextChanged(text: CharSequence?, pos: Int, before: Int, count: Int) {
                    // Update the counter text upon change in editText.text
                    // If counterMax was set to 0, no action will be taken
                    if (maxTextCounter == 0) return
                    val length = text?.length ?: 0
                    // The callback fires on every change while over the limit. Example: with max
                    // 10, eleven characters show "11/10" and call onMaxCounterExceed.
                    if (length > maxTextCounter) {
                        // Switches to the error colour only when the previous length was within
                        // the limit.
                        if (lastTextCount <= maxTextCounter) {
                            textCounter.setTextColor(counterErrorColor)
                        }
                        onMaxCounterExceed?.invoke()
                    } else if (lastTextCount > maxTextCounter) {
                        textCounter.setTextColor(counterTextColor)
                    }
                    textCounter.text = "$length/$maxTextCounter"
                    lastTextCount = length
                }

                override fun beforeTextChanged(text: CharSequence?, pos: Int, before: Int, count: Int) = Unit
                override fun afterTextChanged(s: Editable?) = Unit
            })
    }

    /**
     * Adds to the inner EditText; the counter's own watcher stays attached.
     */
    fun addTextChangedListener(textWatcher: TextWatcher) {
        editText.addTextChangedListener(textWatcher)
    }
}
