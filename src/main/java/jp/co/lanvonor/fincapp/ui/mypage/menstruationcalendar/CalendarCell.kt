/*
 * A ConstraintLayout that always measures itself square by reusing the width spec for its height,
 * so its height follows whatever width its parent gives it.
 */
package jp.co.lanvonor.fincapp.ui.mypage.menstruationcalendar

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

class CalendarCell @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    // Square cell: the width spec is used for both dimensions
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }

}
