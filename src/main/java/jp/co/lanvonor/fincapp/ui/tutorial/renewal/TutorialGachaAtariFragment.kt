/*
 * Supplies a Dagger-injectable fragment whose view is a ComposeView built in code instead of an
 * inflated layout. The composition set on it has no content, so it draws nothing.
 */
package jp.co.lanvonor.fincapp.ui.tutorial.renewal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import dagger.android.support.DaggerFragment

class TutorialGachaAtariFragment : DaggerFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
            }
        }
    }

    companion object {
        /**
         * Builds the fragment with no arguments bundle.
         */
        fun newInstance() = TutorialGachaAtariFragment()
    }
}
