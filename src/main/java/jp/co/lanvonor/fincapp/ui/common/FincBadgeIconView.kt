/*
 * A frame layout with two private accessors that look up an icon image and a count label by id
 * each time they are read; findViewById finds them only once children with those ids exist in this
 * layout.
 */
package jp.co.lanvonor.fincapp.ui.common

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.runtime.internal.StabilityInferred
import jp.co.fincapp.R

@StabilityInferred(parameters = 1)
class FincBadgeIconView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

  private val iconImage: AppCompatImageView
    get() = this.findViewById(R.id.menu_icon)

  private val countText: AppCompatTextView
    get() = this.findViewById(R.id.menu_count)
}
