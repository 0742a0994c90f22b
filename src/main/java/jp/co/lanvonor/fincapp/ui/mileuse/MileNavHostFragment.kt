/*
 * Hosts the mile screens in a ComposeView wrapped in the app theme and signals on a shared flow
 * whenever the fragment is shown again. onCreateView passes the fragment itself to
 * MileNavHostContent, and onHiddenChanged emits on resetNavigationStack. The nested UriType picks
 * a web view transition from a URL path.
 */
package jp.co.lanvonor.fincapp.ui.mileuse

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import dagger.android.support.DaggerFragment
import javax.inject.Inject
import jp.co.lanvonor.fincapp.ui.common.compose.ComposeViewModelFactory
import jp.co.lanvonor.fincapp.ui.theme.FiNCAndroidTheme
import jp.co.lanvonor.fincapp.ui.webview.compose.ComposeWebViewActivity
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * The MILE tab: hosts the mile Compose graph (MileNavHostContent). Showing the tab again after it
 * was hidden returns its stack to the mile top.
 */
class MileNavHostFragment : DaggerFragment() {

    @Inject
    lateinit var composeViewModelFactory: ComposeViewModelFactory

    /**
     * With no replay, an emission made while nobody collects is dropped. The one-slot buffer lets
     * tryEmit succeed while a collector is still handling the previous signal.
     */
    private val _resetNavigationStack = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val resetNavigationStack: SharedFlow<Unit> = _resetNavigationStack.asSharedFlow()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val content = MileNavHostContent(this)
        return ComposeView(requireContext()).apply {
            setContent {
                FiNCAndroidTheme {
                    content()
                }
            }
        }
    }

    /**
     * Only the change from hidden to shown emits; hiding emits nothing. tryEmit is used because
     * this callback cannot suspend.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            _resetNavigationStack.tryEmit(Unit)
        }
    }

    /**
     * The web pages the mile screens open, told apart by their path.
     */
    enum class UriType(val transitionType: ComposeWebViewActivity.Companion.TransitionType) {
        PRODUCT_MY_DATA_ENTRIES(ComposeWebViewActivity.Companion.TransitionType.Push),
        HEALTH_RANK_DESCRIPTION(ComposeWebViewActivity.Companion.TransitionType.Modal),
        DEFAULT(ComposeWebViewActivity.Companion.TransitionType.Push);

        companion object {
            /**
             * Matches on the path suffix only, so host and query are ignored. A URI with no path
             * falls through to DEFAULT.
             */
            fun fromUri(uri: Uri): UriType {
                val path = uri.path.orEmpty()
                return when {
                    path.endsWith("/web/product/mydata/entries") -> PRODUCT_MY_DATA_ENTRIES
                    path.endsWith("/web/rank/about") -> HEALTH_RANK_DESCRIPTION
                    else -> DEFAULT
                }
            }
        }
    }

    companion object {
        fun newInstance(): MileNavHostFragment = MileNavHostFragment()
    }
}
