/*
 * A vertical LinearLayout that inflates its own empty-state layout into itself and lets a caller
 * attach a click handler to its create button.
 */
package jp.co.lanvonor.fincapp.group.ranking.ui.list

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import jp.co.fincapp.R

@StabilityInferred(parameters = 1)
class NoGroupsEmptyStateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.view_no_groups_empty_state, this, true)
        orientation = VERTICAL
    }

    /**
     * The button is looked up on every access. If the layout lacks this id, the lookup yields null
     * and no listener is attached.
     */
    private val createButton get() = findViewById<TextView>(R.id.create_button)

    /**
     * Each call replaces the button's previous listener and passes the clicked view through.
     */
    fun setOnMoreInfoListener(listener: ((View) -> Unit)) {
        createButton?.setOnClickListener {
            listener(it)
        }
    }
}
