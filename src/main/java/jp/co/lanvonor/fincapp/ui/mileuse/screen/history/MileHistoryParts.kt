package jp.co.lanvonor.fincapp.ui.mileuse.screen.history

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import jp.co.lanvonor.fincapp.ui.theme.FiNCTypographyExtension

/**
 * The list parts of the mile history: the title above the months, one month's card, the space
 * below the months, the empty state and a row that loads the next page.
 */
@Composable
internal fun LazyItemScope.ListHeaderTitlePart() = MileHistoryListHeaderTitle(this)

@Composable
internal fun LazyItemScope.HistoryGroupPart(group: MileHistoryViewModel.UiState.HistoryGroup) =
    HistoryGroupItem(listOf(group), 0)

@Composable
internal fun LazyItemScope.ListFooterTitlePart() = MileHistoryListFooterSpace(this)

@Composable
internal fun LazyItemScope.EmptyPart() = MileHistoryEmptyItem(this)

@Composable
internal fun NextHistoryPart(onNextHistory: () -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onNextHistory() }
            .padding(16.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = "さらに表示",
            color = MaterialTheme.colors.primary,
            style = with(FiNCTypographyExtension) { MaterialTheme.typography.h7Medium }
        )
    }
}
