/*
 * A compound view that inflates a circle button with a count badge and passes taps on the inner
 * button on to this view's own click listener. setTriedCount keeps the stored count, the badge and
 * the button's selected state in step.
 */
package jp.co.lanvonor.fincapp.ui.trial

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import jp.co.lanvonor.fincapp.ui.common.BoundCountView
import jp.co.lanvonor.fincapp.utils.setVisible
import jp.co.fincapp.R

class TriedCircleButton @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    @Volatile
    private var triedCount: Int = 0

    init {
        LayoutInflater.from(context).inflate(R.layout.view_tried_circle_button, this, true)
        // callOnClick fires whatever click listener is set on this outer view.
        triedButton.setOnClickListener { callOnClick() }
    }

    private val triedButton: SelectableTryCircleButton
        get() = findViewById(R.id.tried_circle_button)

    private val triedCountView: BoundCountView
        get() = findViewById(R.id.tried_count)

    fun setTriedCount(triedCount: Int, animate: Boolean) {
        this.triedCount = triedCount
        // Zero or negative counts hide the badge and unselect the button; for example, 3 shows the
        // badge "3" and selects the button.
        val selected = triedCount > 0
        triedCountView.setVisible(selected)
        triedCountView.setCount(triedCount, animate)
        triedButton.select(selected, animate)
    }
}
