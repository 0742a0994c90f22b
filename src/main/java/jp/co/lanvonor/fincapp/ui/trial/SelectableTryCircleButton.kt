/*
 * A vertical, centred toggle made of an inflated icon and label, set up once from XML attributes
 * in init. Every change of selection goes through select, which stores the framework's selected
 * state and then renders the icon state and the label colour. setSelected is routed to that same
 * path without animation. A click reports the requested next state to the caller and does not
 * toggle the view by itself.
 */
package jp.co.lanvonor.fincapp.ui.trial

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import jp.co.lanvonor.fincapp.R.styleable
import jp.co.lanvonor.fincapp.ui.common.SelectableBoundAnimationButton
import jp.co.fincapp.R

class SelectableTryCircleButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Fallback when an attribute is absent; with no tryText, textRes stays 0 and getString throws,
     * so layouts using this view must set tryText.
     */
    private var NO_RESOURCE = 0
    /**
     * Fallback for tryTextSize, taken as 12 raw pixels, not sp, because the size is applied with
     * COMPLEX_UNIT_PX.
     */
    private val DEFAULT_SIZE = 12

    /**
     * Lazy so the lookup runs on first use, which inside init comes after the layout is inflated.
     */
    private val buttonTextView: TextView by lazy {
        findViewById(R.id.button_text)
    }
    private val buttonIcon: SelectableBoundAnimationButton by lazy {
        findViewById(R.id.button_icon)
    }

    // region properties
    private val selectedColorRes: Int
    /**
     * Both fields hold colour resource ids, not colour values; the icon gets the ids as they are,
     * and render resolves them for the label on each call.
     */
    private val unselectedColorRes: Int
    // endregion

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        // attachToRoot is true, so the layout's children become children of this view, which the
        // lazy findViewById lookups rely on.
        LayoutInflater.from(context).inflate(R.layout.view_selectable_try_circle_button, this, true)

        // The finally block recycles the array even if a getter throws.
        val ta = context.theme.obtainStyledAttributes(
            attrs,
            styleable.SelectableTryCircleButton,
            0,
            0
        )

        try {
            val textRes =
                ta.getResourceId(styleable.SelectableTryCircleButton_tryText, NO_RESOURCE)
            val textSize = ta.getDimensionPixelSize(styleable.SelectableTryCircleButton_tryTextSize, DEFAULT_SIZE)
            val buttonIconRes =
                ta.getResourceId(styleable.SelectableTryCircleButton_tryToggleIcon, NO_RESOURCE)
            selectedColorRes =
                ta.getResourceId(styleable.SelectableTryCircleButton_tryToggleSelectedColor, R.color.finc_accent)
            unselectedColorRes =
                ta.getResourceId(styleable.SelectableTryCircleButton_tryToggleUnselectedColor, R.color.sub2)

            buttonIcon.setIcon(buttonIconRes)
            buttonIcon.setSelectedColor(selectedColorRes)
            buttonIcon.setUnselectedColor(unselectedColorRes)
            buttonTextView.text = context.getString(textRes)
            buttonTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())

        } finally {
            ta.recycle()
        }
    }

    fun setOnChangeClickListener(listener: (Boolean) -> Unit) {
        setOnClickListener {
            // Sends the opposite of the current state; the view changes only if the listener then
            // calls select or setSelected.
            listener(!isSelected)
        }
    }

    fun select(selected: Boolean, animated: Boolean) {
        // Calling super skips the override below, which would otherwise call select again without
        // end.
        super.setSelected(selected)
        render(selected, animated)
    }

    override fun setSelected(selected: Boolean) {
        select(selected, false)
    }

    private fun render(selected: Boolean, animated: Boolean) {
        // ボタン
        buttonIcon.select(selected, animated)

        // テキスト
        buttonTextView.setTextColor(ContextCompat.getColor(context, if (selected) selectedColorRes else unselectedColorRes))
    }

}
