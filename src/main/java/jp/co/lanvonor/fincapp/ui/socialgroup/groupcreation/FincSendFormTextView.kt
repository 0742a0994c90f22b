/*
 * A centred white-text button that starts disabled; enable and disable swap its background between
 * the accent and inactive colours and set clickable and enabled together, so the two flags never
 * disagree.
 */
package jp.co.lanvonor.fincapp.ui.socialgroup.groupcreation

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView

import androidx.core.content.ContextCompat

import jp.co.fincapp.R

class FincSendFormTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : TextView(context, attrs, defStyleAttr) {

    init {
        setTextColor(ContextCompat.getColor(context, android.R.color.white))
        gravity = Gravity.CENTER
        disable()
    }

    fun enable() {
        setBackgroundColor(ContextCompat.getColor(context, R.color.finc_accent))
        isClickable = true
        isEnabled = true
    }

    fun disable() {
        setBackgroundColor(ContextCompat.getColor(context, R.color.inactive))
        isClickable = false
        isEnabled = false
    }
}
