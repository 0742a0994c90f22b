package jp.co.lanvonor.fincapp.ui.tutorial.renewal

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import dagger.android.support.DaggerFragment
import jp.co.lanvonor.fincapp.ui.common.compose.ComposeViewModelFactory
import jp.co.lanvonor.fincapp.ui.common.compose.Inject
import jp.co.lanvonor.fincapp.ui.theme.FiNCAndroidTheme
import jp.co.lanvonor.fincapp.utils.ext.toRect

/**
 * ホーム画面のPseudo View
 */
class TutorialHomeFragment : DaggerFragment() {
    /**
     * Dagger's fragment injection fills this before onCreateView, where Inject passes it to the
     * screen.
     */
    @javax.inject.Inject
    lateinit var composeViewModelFactory: ComposeViewModelFactory

    /**
     * Both rects stay null until the screen reports its layout, so readers must handle null. Only
     * this fragment can replace the value.
     */
    var position = Position()
        private set

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                FiNCAndroidTheme {
                    Inject(composeViewModelFactory) {
                        // Each callback copies position and changes one field, so the banner and
                        // card reports never overwrite each other.
                        TutorialHomeTopScreen(
                            Modifier,
                            onSizeChangedGachaBanner = {
                                position = position.copy(gachaBanner = it.toRect())
                            },
                            onSizeChangedTopCard = {
                                position = position.copy(topCard = it.toRect())
                            },
                        )
                    }
                }
            }
        }
    }

    companion object {
        fun newInstance() = TutorialHomeFragment()
    }

    data class Position(
        val gachaBanner: Rect? = null,
        val topCard: Rect? = null,
    )
}
