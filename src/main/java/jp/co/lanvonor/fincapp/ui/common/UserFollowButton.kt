/*
 * A text button styled in code, with a drawable background, state-list text color, 14sp text and
 * padding given in dp. Its label changes between the following and follow strings whenever its
 * selected state is set. A context that implements OnButtonClickedListener is taken as the
 * listener during construction.
 */
package jp.co.lanvonor.fincapp.ui.common

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import jp.co.lanvonor.fincapp.utils.compatSetBackground
import jp.co.lanvonor.fincapp.utils.dpToPx
import jp.co.fincapp.R

class UserFollowButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatTextView(context, attrs, defStyleAttr) {

    interface OnButtonClickedListener {
        fun onClicked(id: Int, view: View)
    }

    var onFollowClickListener: OnButtonClickedListener? = null

    /**
     * Padding values are in dp and pass through dpToPx before they are applied.
     */
    private val TEXT_SIZE = 14f
    private val TEXT_PADDING_TOP = 5
    private val TEXT_PADDING_BOTTOM = 5
    private val TEXT_PADDING_LEFT = 12
    private val TEXT_PADDING_RIGHT = 12

    init {
        compatSetBackground(ContextCompat.getDrawable(context, R.drawable.selector_finc_pink_rounded_button))
        setTextColor(ContextCompat.getColorStateList(context, R.color.selector_watch_button_text_color))
        // A hosting context that implements the interface is wired up with no extra code; a later
        // assignment to onFollowClickListener replaces it.
        if (context is OnButtonClickedListener) {
            onFollowClickListener = context
        }
        setTextSize(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE)
        setPadding(
                context.dpToPx(TEXT_PADDING_LEFT),
                context.dpToPx(TEXT_PADDING_TOP),
                context.dpToPx(TEXT_PADDING_RIGHT),
                context.dpToPx(TEXT_PADDING_BOTTOM))

        isActivated = true
    }

    /**
     * Every call overwrites the text, so any text set directly is replaced the next time the
     * selected state is set.
     */
    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        text = if (selected) context.getString(R.string.user_is_following) else context.getString(R.string.user_follow)
    }
}
