/*
 * A FrameLayout that inflates the other-icon layout and shows or hides its badge image.
 */
package jp.co.lanvonor.fincapp.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import jp.co.fincapp.R

class OtherIconView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr) {

    init {
        View.inflate(context, R.layout.view_other_icon, this)
    }

    /**
     * Looked up with findViewById on every access rather than cached; init must have inflated the
     * layout first.
     */
    private val iconBadge: ImageView
        get() = findViewById(R.id.icon_badge)

    /**
     * バッジが表示されている時は true.
     */
    fun isNotified(isNotified: Boolean) {
        iconBadge.visibility = if (isNotified) VISIBLE else GONE
    }
}
