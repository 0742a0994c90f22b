/*
 * Shows one explanation image for a body composition type. newInstance stores the type and a
 * drawable resource id in the arguments bundle. onCreateView inflates a fixed layout, and
 * onViewCreated sets the image from the stored id. The type is used only to build the tracking
 * name.
 */
package jp.co.lanvonor.fincapp.ui.mydata.explanation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.lanvonor.domain.mydata.Type
import jp.co.lanvonor.fincapp.utils.analytics.FincTrackedFragment
import jp.co.lanvonor.fincapp.utils.findView
import jp.co.fincapp.R

class BodyCompositionExplanationDialogFragment : FincTrackedFragment() {

    /**
     * Both getters read the arguments on every access and fail with a NullPointerException if the
     * fragment was not built through newInstance.
     */
    private val type: Type
        get() = arguments!!.getSerializable(EXTRAS_BODY_COMPOSITION_TYPE) as Type

    private val drawableId: Int
        get() = arguments!!.getInt(EXPLANATION_DRAWABLE_ID)

    /**
     * The lookup is nullable, so onViewCreated simply skips setting the image when no view comes
     * back.
     */
    private val imageView: ImageView?
        get() = findView(R.id.explanation_image)

    override fun getTrackingName(): String {
        return "bodycomposition_explanation$type"
    }

    companion object {
        private const val EXPLANATION_DRAWABLE_ID: String = "EXPLANATION_DRAWABLE_ID"
        private const val EXTRAS_BODY_COMPOSITION_TYPE: String = "extras.bodycomposition.type"

        fun newInstance(type: Type, drawableId: Int): BodyCompositionExplanationDialogFragment {
            return BodyCompositionExplanationDialogFragment().apply {
                arguments = Bundle().apply {
                    // The Int is stored through putSerializable, but getInt still reads it,
                    // because the Bundle holds it as a boxed Integer under this key.
                    putSerializable(EXPLANATION_DRAWABLE_ID, drawableId)
                    putSerializable(EXTRAS_BODY_COMPOSITION_TYPE, type)
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_bodycomposition_explanation_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This runs after inflation, so the image view can already be found in the fragment's
        // view.
        imageView?.setImageResource(drawableId)
    }

}
