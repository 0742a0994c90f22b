/*
 * Builds the one-line message under the rank status, chosen by the subtype of
 * StepsToRankUpViewData. NextNotExist shows a fixed bold "rank maintained" line followed by a gray
 * encouragement. Progressing assembles "あと N回 健康行動達成で <rank>" from the count text and the next
 * rank name. It appends "を維持" when isHighestRank is set, so the sentence speaks of keeping the
 * rank rather than reaching it. Every piece is a separate Text inside one Row, so bold values and
 * gray connecting words keep their own sizes and colors.
 */
package jp.co.lanvonor.fincapp.ui.healthactivity.screen.rankstatus.parts

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import jp.co.lanvonor.fincapp.ui.healthactivity.UiState
import jp.co.lanvonor.fincapp.ui.theme.ColorsExtension.text60
import jp.co.lanvonor.fincapp.ui.theme.ColorsExtension.textBlack

@Composable
fun StepsToRankUpScreen(stepsToRankUpViewData: UiState.RankStatusViewData.StepsToRankUpViewData) {
    Row(horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically) {
        // Subtypes other than the two handled here fall to the empty else branch, which leaves the
        // Row with no children.
        when (stepsToRankUpViewData) {
            is UiState.RankStatusViewData.StepsToRankUpViewData.NextNotExist -> {
                Text(
                    text = "ランク維持成功！",
                    fontSize = 14.sp,
                    color = MaterialTheme.colors.textBlack,
                    fontWeight = FontWeight.Bold
                )
                Text(
                    text = "次回も頑張りましょう",
                    modifier = Modifier.padding(start = 8.dp),
                    fontSize = 14.sp,
                    color = MaterialTheme.colors.text60
                )
            }

            is UiState.RankStatusViewData.StepsToRankUpViewData.Progressing -> {
                // The smaller gray connecting words (12.sp) alternate with the bold 14.sp values,
                // so the count and rank name stand out in the sentence.
                Text(
                    text = "あと",
                    fontSize = 12.sp,
                    color = MaterialTheme.colors.text60
                )
                // countToRankUpText arrives already formatted as a string, and only the counter
                // suffix is added here. For example, "3" becomes "3回".
                Text(
                    text = stepsToRankUpViewData.countToRankUpText + "回",
                    fontSize = 14.sp,
                    color = MaterialTheme.colors.textBlack,
                    fontWeight = FontWeight.Bold
                )
                // The start padding separates the count from the connecting phrase. Pieces without
                // padding sit directly against their neighbour.
                Text(
                    text = "健康行動達成で",
                    modifier = Modifier.padding(start = 8.dp),
                    fontSize = 12.sp,
                    color = MaterialTheme.colors.text60
                )
                // nextRankDisplayName is shown as given, with no fallback if it is empty.
                Text(
                    text = stepsToRankUpViewData.nextRankDisplayName,
                    fontSize = 14.sp,
                    color = MaterialTheme.colors.textBlack,
                    fontWeight = FontWeight.Bold
                )
                // In this branch the rank name is followed by "を維持", so the message names the
                // number of actions needed to keep the rank instead of move up.
                if (stepsToRankUpViewData.isHighestRank) {
                    Text(
                        text = "を維持",
                        modifier = Modifier.padding(start = 4.dp),
                        fontSize = 12.sp,
                        color = MaterialTheme.colors.text60
                    )
                }
            }

            else -> {}
        }
    }
}
