/*
 * Shows a fixed 14sp "保存" label inside a Row, coloured with the textBlack value that
 * ColorsExtension adds to the current MaterialTheme colours.
 */
package jp.co.lanvonor.fincapp.ui.settings.stepranking.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

import jp.co.lanvonor.fincapp.ui.theme.ColorsExtension

@Composable
fun RowScope.StepRankingSaveText() {
    Text(
        text = "保存",
        color = with(ColorsExtension) { MaterialTheme.colors.textBlack },
        fontSize = 14.sp
    )
}
