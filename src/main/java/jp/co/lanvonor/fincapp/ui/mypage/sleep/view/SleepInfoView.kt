/*
 * Summary row for one sleep record: a date, a start–end time text, a period text and an icon for
 * the feeling score. It inflates its layout into itself in init. The date and period properties
 * read and write the TextViews directly. The start and end texts are kept in fields and merged
 * into one string whenever either one changes.
 */
package jp.co.lanvonor.fincapp.ui.mypage.sleep.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import jp.co.fincapp.R

class SleepInfoView @kotlin.jvm.JvmOverloads constructor(context: Context,
                                                         attributeSet: AttributeSet? = null,
                                                         defStyleAttr: Int = 0)
    : ConstraintLayout(context, attributeSet, defStyleAttr) {
    private val dateTextView: TextView get() = findViewById<TextView>(R.id.date_text)
    private val feelingImageView: ImageView get() = findViewById<ImageView>(R.id.feeling)
    private val timeTextView: TextView get() = findViewById<TextView>(R.id.time_text)
    private val periodTextView: TextView get() = findViewById<TextView>(R.id.period_text)

    init {
        View.inflate(context, R.layout.view_sleep_info, this)
    }

    var dateText: CharSequence
        get() = dateTextView.text
        set(value) {
            dateTextView.text = value
        }

    /**
     * This value is kept in a field because the displayed text combines it with endTimeText and
     * cannot be read back separately.
     */
    var startTimeText: CharSequence = ""
        set(value) {
            field = value
            applyTimeTextView()
        }

    var endTimeText: CharSequence = ""
        set(value) {
            field = value
            applyTimeTextView()
        }

    var periodText: CharSequence
        get() = periodTextView.text
        set(value) {
            periodTextView.text = value
        }

    /**
     * The score picks an icon: 1 is bad, 2 is normal and 3 is good. Any other value falls back to
     * the normal icon, but the stored field keeps the value as given.
     */
    var feeling: Int = 0
        set(value) {
            field = value
            when (field) {
                1 -> feelingImageView.setImageResource(R.drawable.drawable_sleep_bad)
                2 -> feelingImageView.setImageResource(R.drawable.drawable_sleep_normal)
                3 -> feelingImageView.setImageResource(R.drawable.drawable_sleep_good)
                else -> feelingImageView.setImageResource(R.drawable.drawable_sleep_normal)
            }
        }

    /**
     * Called by both time setters, so the text is rebuilt with whichever start and end values are
     * current.
     */
    private fun applyTimeTextView() {
        timeTextView.text = resources.getString(R.string.sleep_popup_format, startTimeText, endTimeText)
    }
}
