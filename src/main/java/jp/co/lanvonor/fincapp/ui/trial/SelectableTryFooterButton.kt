/*
 * A horizontal, centred toggle made of an inflated icon and label, set up once from XML attributes
 * in init. Every change of selection goes through select, which stores the framework's selected
 * state and then renders the icon state and the label colour. setSelected is routed to that same
 * path without animation, so changing the state from code never animates. The colour resource ids
 * read in init are kept for later renders.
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

class SelectableTryFooterButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Fallback for missing resource attributes; with no tryText, textRes stays 0 and getString
     * throws, so layouts using this view must set tryText.
     */
    private var NO_RESOURCE = 0
    /**
     * Default for tryTextSize, taken as 12 raw pixels because the size is applied with
     * COMPLEX_UNIT_PX.
     */
    private val DEFAULT_SIZE = 12

    /**
     * Lazy so findViewById runs only on first use, after init has inflated the child layout.
     */
    private val buttonTextView: TextView by lazy {
        findViewById(R.id.button_text)
    }
    private val buttonIcon: SelectableBoundAnimationButton by lazy {
        findViewById(R.id.button_icon)
    }

    interface OnSelectChangeListener

    var selectChangeListener: OnSelectChangeListener?
        get() = null
        set(listener) {
        }

    // region properties
    private val selectedColorRes: Int
    /**
     * Both hold colour resource ids; the icon receives the ids, and render turns them into colours
     * for the label each time.
     */
    private val unselectedColorRes: Int
    // endregion

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        // attachToRoot is true so the inflated children join this view, which is what the lazy
        // lookups search.
        LayoutInflater.from(context).inflate(R.layout.view_selectable_try_footer_button, this, true)

        // The finally block recycles the array even on failure.
        val ta = context.theme.obtainStyledAttributes(
            attrs,
            styleable.SelectableTryFooterButton,
            0,
            0
        )

        try {
            val textRes =
                ta.getResourceId(styleable.SelectableTryFooterButton_tryText, NO_RESOURCE)
            val textSize = ta.getDimensionPixelSize(styleable.SelectableTryFooterButton_tryTextSize, DEFAULT_SIZE)
            val buttonIconRes =
                ta.getResourceId(styleable.SelectableTryFooterButton_tryToggleIcon, NO_RESOURCE)
            selectedColorRes =
                ta.getResourceId(styleable.SelectableTryFooterButton_tryToggleSelectedColor, R.color.finc_accent)
            unselectedColorRes =
                ta.getResourceId(styleable.SelectableTryFooterButton_tryToggleUnselectedColor, R.color.sub2)

            buttonIcon.setIcon(buttonIconRes)
            buttonIcon.setSelectedColor(selectedColorRes)
            buttonIcon.setUnselectedColor(unselectedColorRes)
            buttonTextView.text = context.getString(textRes)
            buttonTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())

        } finally {
            ta.recycle()
        }
        setOnClickListener {
        }
    }

    fun select(selected: Boolean, animated: Boolean) {
        // super is used so the overridden setSelected below is not re-entered, which would loop
        // back into select.
        super.setSelected(selected)
        render(selected, animated)
    }

    /**
     * Framework or code calls land here and always render without animation.
     */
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
