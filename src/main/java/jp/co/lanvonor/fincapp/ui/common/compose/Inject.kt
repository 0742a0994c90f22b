package jp.co.lanvonor.fincapp.ui.common.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Inject で渡された ComposeViewModelFactory。content の中から ViewModel を作るときに読む。
 */
val LocalComposeViewModelFactory = staticCompositionLocalOf<ComposeViewModelFactory?> { null }

/**
 * content の中で composeViewModelFactory を使えるようにする
 */
@Composable
fun Inject(composeViewModelFactory: ComposeViewModelFactory, content: @Composable () -> Unit) {
    CompositionLocalProvider(LocalComposeViewModelFactory provides composeViewModelFactory, content = content)
}
