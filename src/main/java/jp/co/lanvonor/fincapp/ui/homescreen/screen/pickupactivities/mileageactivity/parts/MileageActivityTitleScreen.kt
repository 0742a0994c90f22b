/*
 * Draws the header of the mileage activity section: a full-width column with a title row and, when
 * asked, a balloon message underneath. MileageActivityTitleScreen only lays out and passes on its
 * flags, and TitleScreen builds the row with the bold title on the left and an optional link on
 * the right. No state is held here; the caller sets both flags and handles the tap through
 * onClickAll.
 */
package jp.co.lanvonor.fincapp.ui.homescreen.screen.pickupactivities.mileageactivity.parts

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import jp.co.lanvonor.fincapp.ui.homescreen.screen.pickupactivities.parts.BalloonScreen
import jp.co.lanvonor.fincapp.ui.theme.ColorsExtension.gray40
import jp.co.lanvonor.fincapp.ui.theme.ColorsExtension.textPink2
import jp.co.fincapp.R

@Composable
fun MileageActivityTitleScreen(
    onClickAll: () -> Unit,
    showsBalloon: Boolean,
    showsShowAll: Boolean,
    modifier: Modifier = Modifier
) {
    // The caller's modifier comes first in this chain, ahead of the full width and top padding,
    // which act on the whole header.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
            .fillMaxWidth()
            .padding(top = 16.dp)
    ) {
        // No modifier is passed, so the row gets the default Modifier.
        TitleScreen(
            onClickAll = onClickAll,
            showsShowAll = showsShowAll,
        )
        // The balloon sits below the title row, so showing it makes the header taller.
        if (showsBalloon) {
            BalloonScreen(content = "本日分達成！もっと挑戦してマイルを貯めよう!")
        }
    }
}

@Composable
private fun TitleScreen(
    onClickAll: () -> Unit,
    showsShowAll: Boolean,
    modifier: Modifier = Modifier
) {
    // SpaceBetween pushes the title to the start and the link group to the end; when showsShowAll
    // is false the title stays alone at the start.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 0.dp, vertical = 12.dp)

    ) {
        Text(
            color = MaterialTheme.colors.gray40,
            text = "特別マイルチャレンジ",
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold
        )
        // When this is false, onClickAll can never fire from this header.
        if (showsShowAll) {
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start
            ) {
                // Only the text has the click handler; a tap on the arrow image beside it does
                // nothing.
                Text(
                    modifier = modifier.clickable(onClick = { onClickAll() }),
                    color = MaterialTheme.colors.textPink2,
                    text = "すべてを見る",
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                )
                Image(
                    painter = painterResource(id = R.drawable.ic_arrow_pink_20dp),
                    contentDescription = ""
                )
            }
        }
    }
}
