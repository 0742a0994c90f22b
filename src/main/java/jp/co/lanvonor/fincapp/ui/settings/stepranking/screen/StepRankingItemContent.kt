/*
 * Renders StepRankingContent as a lazy list item without adding any layout.
 */
package jp.co.lanvonor.fincapp.ui.settings.stepranking.screen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

@Composable
fun LazyItemScope.StepRankingItemContent() {
    StepRankingContent()
}
