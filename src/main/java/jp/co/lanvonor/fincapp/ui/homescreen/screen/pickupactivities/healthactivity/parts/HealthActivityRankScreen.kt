/*
 * Renders a health-activity rank summary card from one UiState.RankStatusViewData, with no state
 * or callbacks of its own. On the left it shows a rank icon and a coloured rank label. On the
 * right it shows a status line and an action counter. Every visible value is read directly from
 * the passed data, so changing the display means changing that data.
 */
package jp.co.lanvonor.fincapp.ui.homescreen.screen.pickupactivities.healthactivity.parts

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.graphics.toColorInt
import jp.co.lanvonor.fincapp.ui.common.compose.uistate.DefaultAsyncImageView
import jp.co.lanvonor.fincapp.ui.homescreen.UiState
import jp.co.lanvonor.fincapp.ui.theme.ColorsExtension.text60
import jp.co.lanvonor.fincapp.ui.theme.ColorsExtension.textBlack
import jp.co.fincapp.R

@Composable
fun HealthActivityRankScreen(
    rankStatusViewData: UiState.RankStatusViewData,
    modifier: Modifier = Modifier,
) {
    // The Row and the Column overlap inside this Box and are positioned only by their own align
    // calls, so the Box's height comes from whichever child is taller.
    Box(
        modifier = modifier
            .padding(vertical = 8.dp, horizontal = 0.dp)
            .fillMaxWidth(),
        contentAlignment = Alignment.TopStart,
    ) {
        // Aligned BottomStart, so the icon and label sit at the bottom-left when the right-hand
        // Column is taller than the 28dp icon.
        Row(
            modifier = Modifier.align(Alignment.BottomStart),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            //ランク画像
            val currentRankImageModifier = Modifier
                .width(28.dp)
                .height(28.dp)
                .align(Alignment.CenterVertically)
            // The showsDummyRankImage flag chooses a bundled drawable instead of the URL in
            // currentRankImage, so the dummy case needs no image URL.
            if(rankStatusViewData.showsDummyRankImage){
                Image(
                    modifier = currentRankImageModifier,
                    painter = painterResource(id = R.drawable.ic_gold_for_tutorial),
                    contentDescription = null
                )
            }else{
                // Shares the 28dp modifier with the dummy Image, so switching branches does not
                // shift the layout.
                DefaultAsyncImageView(
                    imageUrl = rankStatusViewData.currentRankImage,
                    modifier = currentRankImageModifier
                )
            }

            //ランク
            val currentRankTextModifier = Modifier
                .padding(start = 3.dp)
                .wrapContentHeight()
                .wrapContentHeight()
                .align(Alignment.CenterVertically)
            // colorCode is parsed by toColorInt, which throws IllegalArgumentException on a string
            // it cannot parse, so this composable fails on a malformed code.
            Text(
                modifier = currentRankTextModifier,
                text = rankStatusViewData.currentRankText,
                color = Color(rankStatusViewData.colorCode.toColorInt()),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
            )
        }
        // Aligned CenterEnd, so this block stays vertically centred on the right edge regardless
        // of the left Row's height.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.align(Alignment.CenterEnd)
        ) {
            //ランクアップ or ランク維持の状況
            Text(
                text = rankStatusViewData.rankUpOrMaintainStatusText,
                color = MaterialTheme.colors.text60,
                fontSize = 12.sp
            )
            // With countToRankUp = 3 and actionsRequiredForRankChangeCount = 10, this row renders
            // a bold "3" followed by a smaller "/10回行動".
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // ランクアップするまでの回数
                Text(
                    text = "${rankStatusViewData.countToRankUp}",
                    color = MaterialTheme.colors.textBlack,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                )
                // The slash is part of this string, so the 4dp padding falls between the count and
                // the slash.
                Text(
                    modifier = Modifier.padding(start = 4.dp),
                    text = "/${rankStatusViewData.actionsRequiredForRankChangeCount}回行動",
                    color = MaterialTheme.colors.text60,
                    fontSize = 12.sp,
                )
            }
        }
    }
}
