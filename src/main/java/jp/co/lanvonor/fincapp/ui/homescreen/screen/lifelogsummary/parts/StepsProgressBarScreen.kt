/*
 * Draws a home-screen block with the gained and gainable step gacha ticket counts, a rounded steps
 * progress bar with two marker images over it, three scale labels under the bar, and a divider.
 * StepsProgressBarScreen passes its StepsCountInfo to CustomProgressIndicator. That composable
 * sets the width of the pink fill from calculateProgressBarValue, which rounds progress down to
 * twentieths of the goal. The markers and labels sit at the start, center and end of the same
 * full-width row, so their places match the fill's 0, 0.5 and 1 fractions.
 */
package jp.co.lanvonor.fincapp.ui.homescreen.screen.lifelogsummary.parts

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import jp.co.lanvonor.fincapp.ui.homescreen.UiState
import jp.co.lanvonor.fincapp.ui.theme.ColorsExtension.darkSub1
import jp.co.lanvonor.fincapp.ui.theme.ColorsExtension.gray20
import jp.co.lanvonor.fincapp.ui.theme.ColorsExtension.textPink2
import jp.co.fincapp.R
import kotlin.math.min

/**
 * progressValue must hold at least three entries. Indexes 0, 1 and 2 become the start, center and
 * end labels, and a shorter list throws IndexOutOfBoundsException during composition.
 */
@Composable
fun StepsProgressBarScreen(
    progressValue: List<UiState.HomeTopViewData.StepsProgressValuesInfo>,
    stepsCountInfo: UiState.HomeTopViewData.StepsCountInfo,
    gachaTicketInfo: UiState.HomeTopViewData.GachaTicketInfo,
    @DrawableRes halfProgressBarImageMarker: Int,
    @DrawableRes fullProgressBarImageMarker: Int,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.padding(top = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // ガチャチケットの数値表示
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = "歩数ガチャチケット獲得",
                color = MaterialTheme.colors.textPink2,
                fontWeight = FontWeight.Bold
            )
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_ticket),
                    contentDescription = "",
                    modifier = Modifier.padding(end = 4.dp)
                )
                // The gained count is bold and the " /gainable" part is regular weight, so for
                // example 2 of 3 shows as a bold "2" followed by " /3".
                Text(
                    text = "${gachaTicketInfo.gainedTicketsCount}",
                    color = MaterialTheme.colors.textPink2,
                    fontWeight = FontWeight.Bold
                )
                Text(
                    text = " /${gachaTicketInfo.gainableTicketsCount}",
                    color = MaterialTheme.colors.textPink2
                )
            }
        }
        //ProgressBar
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 4.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            // Box draws its children in order, so both marker images are painted on top of the
            // track and fill.
            CustomProgressIndicator(
                stepsCountInfo,
                backgroundColor = MaterialTheme.colors.gray20,
                progressColor = MaterialTheme.colors.textPink2
            )
            // Centered to line up with the 0.5 fill point and with the center label at index 1.
            Image(
                painter = painterResource(id = halfProgressBarImageMarker),
                contentDescription = "",
                modifier = Modifier.align(Alignment.Center),
                contentScale = ContentScale.Fit
            )
            // The 2dp end padding keeps the full marker inside the track's rounded right end.
            Image(
                painter = painterResource(id = fullProgressBarImageMarker),
                contentDescription = "",
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .padding(end = 2.dp),
                contentScale = ContentScale.Fit
            )
        }
        // プログレスバーの補足説明
        Box(
            modifier = Modifier.fillMaxWidth().padding(top = 4.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // Each label is pink once its isStepsAchieved flag is set and darkSub1 otherwise, so
            // the colour follows the flag and not the bar's fill.
            Text(
                text = progressValue[0].text,
                modifier = Modifier.align(Alignment.CenterStart),
                color = if (progressValue[0].isStepsAchieved) {
                    MaterialTheme.colors.textPink2
                } else {
                    MaterialTheme.colors.darkSub1
                }
            )
            Text(
                text = progressValue[1].text,
                modifier = Modifier.align(Alignment.Center),
                color = if (progressValue[1].isStepsAchieved) {
                    MaterialTheme.colors.textPink2
                } else {
                    MaterialTheme.colors.darkSub1
                }
            )
            Text(
                text = progressValue[2].text,
                modifier = Modifier.align(Alignment.CenterEnd),
                color = if (progressValue[2].isStepsAchieved) {
                    MaterialTheme.colors.textPink2
                } else {
                    MaterialTheme.colors.darkSub1
                }
            )
        }
        // 区切り
        Divider(
            modifier = Modifier.padding(top = 12.dp, bottom = 8.dp),
            color = MaterialTheme.colors.gray20,
            thickness = 1.dp
        )
    }
}

/**
 * Draws a gray 12dp track and a pink fill in it whose width fraction comes from
 * calculateProgressBarValue.
 */
@Composable
fun CustomProgressIndicator(
    progressBarValue: UiState.HomeTopViewData.StepsCountInfo,
    backgroundColor: Color,
    progressColor: Color,
    modifier: Modifier = Modifier
) {
    // Clipping comes before background so the gray is painted inside the 10dp rounded corners.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(10.dp))
            .background(backgroundColor)
            .height(12.dp)
            .fillMaxWidth(),

        ) {
        // fillMaxWidth takes the computed fraction directly, so 0f gives a zero-width fill and 1f
        // fills the whole track.
        Box(
            modifier = Modifier
                .fillMaxWidth(
                    calculateProgressBarValue(
                        stepsCount = progressBarValue.stepsCount,
                        stepsGoalCount = progressBarValue.stepsGoalCount
                    )
                )
                .height(12.dp)
                .clip(RoundedCornerShape(10.dp))
                .background(progressColor)
        )
    }
}

// MEMO: 目盛りの補足説明に合わせた設計
private fun calculateProgressBarValue(stepsCount: Int?, stepsGoalCount: Int?): Float {
    // If either count is null, the bar shows empty (0f).
    return if (stepsCount != null && stepsGoalCount != null) {
        // プログレスバーの目盛りに合わせて補正
        // 歩数目標値の20段階
        val rowValue = stepsGoalCount / 20.0
        // 実際の進捗に合わせて丸める
        val stepsCountValue = ((stepsCount.toFloat() /
                stepsGoalCount) * 20.0).toInt() * rowValue.toFloat()
        // The result is capped at 1, so steps above the goal still show a full bar. Example with
        // goal 10000 and 5300 steps: 0.53 × 20 truncates to 10, times a 500 step size gives 5000,
        // and 5000 / 10000 gives 0.5. An exact 0.5 is then raised to 0.52, so the fill reaches
        // just past the centered half marker.
        min((stepsCountValue.toFloat() / stepsGoalCount.toFloat()), 1f)
            .let { if (it == 0.5f) it + .02f else it }
    } else {
        0f
    }
}
