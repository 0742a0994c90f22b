package jp.co.lanvonor.fincapp.ui.tutorial.renewal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import dagger.android.support.DaggerFragment
import jp.co.lanvonor.fincapp.ui.theme.FiNCAndroidTheme

/**
 * ホーム画面のガチャカード状態のPseudo View
 */
class TutorialGachaTopFragment : DaggerFragment() {
    /**
     * Assigned only by newInstance; onCreateView reads it, and reading it while unassigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var onClickTopCard: () -> Unit

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                FiNCAndroidTheme {
                    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
                        GachaTopPseudoView(Modifier, onClickTopCard = onClickTopCard)
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Create the fragment through this, since it is the only place that assigns onClickTopCard
         * before the view is built.
         */
        fun newInstance(onClickTopCard: () -> Unit) =
            TutorialGachaTopFragment().apply {
                this.onClickTopCard = onClickTopCard
            }
    }
}
