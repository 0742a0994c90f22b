/*
 * Shows the basal metabolic rate explanation as one fixed inflated layout. The fragment reads no
 * arguments, so newInstance only calls the constructor.
 */
package jp.co.lanvonor.fincapp.ui.mydata.explanation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lanvonor.domain.mydata.Type
import jp.co.lanvonor.fincapp.utils.analytics.FincTrackedFragment
import jp.co.fincapp.R

class BMRDialogFragment: FincTrackedFragment() {
    private val type: Type = Type.BMR

    /**
     * The fixed Type.BMR is interpolated after the prefix, so this fragment always reports the
     * same tracking name.
     */
    override fun getTrackingName(): String {
        return "bodycomposition_explanation$type"
    }

    companion object {
        fun newInstance(): BMRDialogFragment {
            return BMRDialogFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_bmr_dialog, container, false)
    }
}
