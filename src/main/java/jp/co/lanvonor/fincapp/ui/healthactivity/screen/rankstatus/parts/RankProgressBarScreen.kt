/*
 * Draws a horizontal bar showing health-action progress toward the next rank, with the numbers in
 * progressValue spread evenly as labels underneath. The fill is normally the current count divided
 * by the count the next rank requires. When the current count exactly equals the second or third
 * entry of progressValue, the fill is fixed at one third or two thirds instead. progressValue must
 * have at least three entries, or the indexing in the when throws.
 */
package jp.co.lanvonor.fincapp.ui.healthactivity.screen.rankstatus.parts

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import jp.co.lanvonor.fincapp.ui.theme.ColorsExtension.gray20
import jp.co.lanvonor.fincapp.ui.theme.ColorsExtension.textPink2

@Composable
fun RankProgressBarScreen(
    currentHealthActionsCount: Float,
    nextRankRequiredHealthActionsCount: Float,
    progressValue: List<Int>,
    modifier: Modifier = Modifier
) {
    // The second and third milestones are shown at fixed thirds of the bar
    val barProgressValue = when (currentHealthActionsCount) {
        // Matching is exact Float equality against the converted milestone. For example, with
        // progressValue [0, 4, 10, 20] and a count of 4, the fill is 0.3333f rather than 4/20 =
        // 0.2.
        progressValue[1].toFloat() -> 0.3333f
        progressValue[2].toFloat() -> 0.6666f
        else -> currentHealthActionsCount / nextRankRequiredHealthActionsCount
    }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier.padding(top = 12.dp)
    ) {
        LinearProgressIndicator(
            progress = barProgressValue,
            modifier = Modifier
                .fillMaxWidth()
                .height(12.dp)
                .clip(RoundedCornerShape(10.dp)),
            color = MaterialTheme.colors.textPink2,
            backgroundColor = MaterialTheme.colors.gray20
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // One label per entry. SpaceBetween places the first label at the left edge and the
            // last at the right edge, with the rest spaced evenly between them.
            progressValue.forEach {
                Text(
                    text = "${it}",
                    color = Color.Black,
                    fontSize = 12.sp,
                    modifier = Modifier.height(18.dp)
                )
            }
        }
    }
}
