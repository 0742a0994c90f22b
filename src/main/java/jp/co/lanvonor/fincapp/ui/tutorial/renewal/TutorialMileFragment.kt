package jp.co.lanvonor.fincapp.ui.tutorial.renewal

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import dagger.android.support.DaggerFragment
import jp.co.lanvonor.fincapp.ui.common.compose.ComposeViewModelFactory
import jp.co.lanvonor.fincapp.ui.common.compose.Inject
import jp.co.lanvonor.fincapp.ui.theme.FiNCAndroidTheme
import jp.co.lanvonor.fincapp.utils.ext.toRect
import timber.log.Timber

class TutorialMileFragment : DaggerFragment() {
    companion object {
        fun newInstance() = TutorialMileFragment()
    }

    data class Position(val mileCard: Rect?)
    private val _position = MutableLiveData<Position>()
    /**
     * Read-only view of _position; only this fragment writes it.
     */
    val position = _position as LiveData<Position>

    /**
     * Must be assigned before the content is composed, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var composeViewModelFactory: ComposeViewModelFactory

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            FiNCAndroidTheme {
                Inject(composeViewModelFactory) {
                    TutorialMileTopScreen(Modifier) { coordinates ->
                        val rect: Rect = coordinates.toRect()
                        Timber.tag("tutorial").d("calculated rect: $rect")
                        // Set through value rather than postValue, so this must run on the main
                        // thread; each callback replaces the previous Position for observers.
                        _position.value = Position(rect)
                    }
                }
            }
        }
    }
}
