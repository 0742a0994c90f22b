/*
 * A horizontal LinearLayout that clears and rebuilds one child per Indication each time the
 * indications property is set. Every child gets weight 1 against a weightSum equal to the list
 * size, so the children share the width evenly.
 */
package jp.co.lanvonor.fincapp.ui.trial

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

import co.jp.lanvonor.domain.trial.Indication

import jp.co.lanvonor.fincapp.ui.common.FincTryDetailIndicationView

class IndicationsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {
    var indications: List<Indication>? = null
        set(value) {
            field = value
            // Clearing first stops repeated assignments from piling up children; setting null
            // leaves the layout empty.
            removeAllViews()
            renderIndications(value)
        }

    init {
        orientation = HORIZONTAL
    }

    private fun renderIndications(indications: List<Indication>?) {
        indications ?: return
        // Example: three indications give weightSum 3 with weight 1 each, a third of the width
        // apiece.
        weightSum = indications.size.toFloat()
        indications.forEach {
            val view = FincTryDetailIndicationView(context).apply {
                layoutParams = LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT,
                    1.0f,
                )
            }
            addView(view)
            view.setData(it)
        }
    }
}
