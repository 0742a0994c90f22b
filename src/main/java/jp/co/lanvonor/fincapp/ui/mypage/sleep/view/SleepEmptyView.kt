/*
 * Placeholder view for a day without sleep data, showing only a date label. It inflates its layout
 * into itself.
 */
package jp.co.lanvonor.fincapp.ui.mypage.sleep.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import jp.co.fincapp.R

class SleepEmptyView @kotlin.jvm.JvmOverloads constructor(context: Context,
                                                          attributeSet: AttributeSet? = null,
                                                          defStyleAttr: Int = 0)
    : ConstraintLayout(context, attributeSet, defStyleAttr) {

    private val dateTextView: TextView
        get() = findViewById<TextView>(R.id.date_text)

    /**
     * Reads and writes go straight to the inflated TextView, so this property holds no state of
     * its own.
     */
    var dateText: CharSequence
        get() = dateTextView.text
        set(value) {
            dateTextView.text = value
        }

    init {
        View.inflate(context, R.layout.view_sleep_empty, this)
    }
}
