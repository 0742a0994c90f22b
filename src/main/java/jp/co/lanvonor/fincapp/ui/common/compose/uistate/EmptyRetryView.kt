/*
 * Renders a full-size error state: a fixed message with a RetryButton below it, both centred.
 * Tapping the button calls the caller's onClick. The view keeps no state of its own, so reloading
 * the data and hiding this view are left to the caller.
 */
package jp.co.lanvonor.fincapp.ui.common.compose.uistate

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import jp.co.lanvonor.fincapp.ui.theme.ColorsExtension
import jp.co.lanvonor.fincapp.ui.theme.FiNCTypographyExtension

/**
 * 該当があるUIデータが取得できなかった場合
 *
 * @param onClick 再取得ボタンが押された時の処理
 */
@Composable
fun EmptyRetryView(
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    Box(
        modifier = modifier
            .fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = "データを取得できませんでした",
                color = with(ColorsExtension) { MaterialTheme.colors.text60 },
                style = with(FiNCTypographyExtension) { MaterialTheme.typography.level5W6 },
            )
            // Dp holds a Float, so the fractional 15.5dp gap is valid.
            Spacer(modifier = Modifier.height(15.5.dp))
            // The caller's modifier goes on the outer Box, not on the button, and the button's
            // label is fixed here, so only the click callback is forwarded.
            RetryButton(
                modifier = Modifier,
                text = "再読み込み",
                onClick = onClick
            )
        }
    }
}
