/*
 * Shows a text explanation for water, body age or skeletal muscle. newInstance stores the type in
 * the arguments. onCreateView inflates a layout with header and content text views, and
 * onViewCreated fills both from string resources picked by type. For any other type both texts
 * stay as the layout defines them.
 */
package jp.co.lanvonor.fincapp.ui.mydata.explanation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.lanvonor.domain.mydata.Type
import jp.co.lanvonor.fincapp.utils.analytics.FincTrackedFragment
import jp.co.fincapp.R

/**
 * Build it with newInstance; the public constructor is kept for recreation by the system.
 */
class BodyCompositionExplanationLayoutDialogFragment : FincTrackedFragment() {

    /**
     * requireArguments throws IllegalStateException when no arguments were set, and the cast then
     * needs a Type stored under this key.
     */
    private val type: Type
        get() = requireArguments().getSerializable(EXTRAS_BODY_COMPOSITION_TYPE) as Type

    companion object {

        private const val EXTRAS_BODY_COMPOSITION_TYPE: String = "extras.body_composition.type"

        fun newInstance(type: Type): BodyCompositionExplanationLayoutDialogFragment {
            return BodyCompositionExplanationLayoutDialogFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(EXTRAS_BODY_COMPOSITION_TYPE, type)
                }
            }
        }
    }

    override fun getTrackingName(): String {
        // This prefix has an underscore that the other two explanation fragments lack, so its
        // tracking names differ from theirs for the same type.
        return "body_composition_explanation$type"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_bodycomposition_explanation_layout_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.run {
            // Each else is a non-local return out of onViewCreated, not just out of run. So for an
            // unlisted type the header is left alone and the content branch is never reached.
            findViewById<TextView>(R.id.header).setText(when (type) {
                Type.WATER -> R.string.record_view_controller_tips_tbw_title
                Type.BODY_AGE -> R.string.record_view_controller_tips_body_age_title
                Type.SKELETAL_MUSCLE -> R.string.record_view_controller_tips_skeletal_muscle_title
                else -> return
            })
            // This lists the same three types as the header, so every header set above gets its
            // matching body text.
            findViewById<TextView>(R.id.content).setText(when (type) {
                Type.WATER -> R.string.record_view_controller_tips_tbw_body
                Type.BODY_AGE -> R.string.record_view_controller_tips_body_age_body
                Type.SKELETAL_MUSCLE -> R.string.record_view_controller_tips_skeletal_muscle_body
                else -> return
            })
        }
    }
}
