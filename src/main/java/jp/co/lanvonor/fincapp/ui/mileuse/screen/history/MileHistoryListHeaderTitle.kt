/*
 * Builds a heading item for a lazy list: a full-width box holding one start-aligned Japanese
 * title. The colour and text style are custom properties reached through ColorsExtension and
 * FiNCTypographyExtension scopes on MaterialTheme values.
 */
package jp.co.lanvonor.fincapp.ui.mileuse.screen.history

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import jp.co.lanvonor.fincapp.ui.theme.ColorsExtension
import jp.co.lanvonor.fincapp.ui.theme.FiNCTypographyExtension

internal val MileHistoryListHeaderTitle: @Composable LazyItemScope.() -> Unit = {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 24.dp)
            .background(with(ColorsExtension) { MaterialTheme.colors.fincWhite }),
        contentAlignment = Alignment.TopStart
    ) {
        // The Column holds a single child, so its arrangement and alignment only place it at the
        // top start.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                modifier = Modifier.padding(horizontal = 16.dp),
                text = "マイル獲得・利用履歴",
                color = with(ColorsExtension) { MaterialTheme.colors.darkSub2 },
                style = with(FiNCTypographyExtension) { MaterialTheme.typography.h7Medium },
            )
        }
    }
}
