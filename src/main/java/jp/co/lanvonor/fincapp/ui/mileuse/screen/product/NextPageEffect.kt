package jp.co.lanvonor.fincapp.ui.mileuse.screen.product

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.LaunchedEffect

class NextPageEffect(
    private val onNextPage: () -> Unit
) {
    // Requests the next page once when this item enters composition
    @androidx.compose.runtime.Composable
    operator fun invoke(scope: LazyItemScope) {
        // The constant key makes this run once per entry into composition; an item that leaves
        // composition and returns requests again.
        LaunchedEffect(null) {
            onNextPage()
        }
    }
}
