/*
 * Abstract base fragment that switches analytics tracking off in onCreate and reports a fixed
 * tracking name, keeps an imagePath for subclasses, and holds a CooperationAppStartInterface taken
 * from the host in onAttach or set directly.
 */
package jp.co.lanvonor.fincapp.ui.socialgroup.groupcreation

import android.content.Context
import android.net.Uri
import android.os.Bundle

import jp.co.lanvonor.fincapp.utils.CooperationAppStartInterface
import jp.co.lanvonor.fincapp.utils.analytics.FincTrackedDaggerFragment

abstract class PhotoPickUpDaggerFragment : FincTrackedDaggerFragment() {
    private var cooperationAppStartInterface: CooperationAppStartInterface? = null
    protected var imagePath: Uri? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTrackingEnabled(false)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the host implements the interface, this replaces any value set through the setter
        // before attach.
        if (context is CooperationAppStartInterface) {
            cooperationAppStartInterface = context
        }
    }

    override fun getTrackingName(): String {
        return "Not tracked"
    }

    fun setCooperationAppStartInterface(cooperationAppStartInterface: CooperationAppStartInterface?) {
        this.cooperationAppStartInterface = cooperationAppStartInterface
    }
}
