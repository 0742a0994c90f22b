/*
 * Renders the header of the health activity challenge section: a bold title row with an optional
 * pink "show all" link and arrow, followed by an optional speech balloon. HealthActivityTitle
 * passes showsShowAll down to TitleScreen as its list flag and forwards the navigation callback as
 * the link's click handler, so the link and balloon both depend on that one flag.
 */
package jp.co.lanvonor.fincapp.ui.homescreen.screen.pickupactivities.healthactivity.parts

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
import jp.co.lanvonor.fincapp.ui.theme.ColorsExtension
import jp.co.fincapp.R

@Composable
fun HealthActivityTitle(
    onClickNavigateToAllHealthActivityDetails: () -> Unit,
    balloonText: String,
    showsBalloon: Boolean,
    showsShowAll: Boolean,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(top = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The title text always renders, and only its trailing link depends on showsShowAll.
        TitleScreen(
            isNotEmptyList = showsShowAll,
            onClickAll = onClickNavigateToAllHealthActivityDetails,
        )
        // The balloon is only shown together with the "show all" link
        if (showsBalloon && showsShowAll) {
            BalloonScreen(
                balloonText
            )
        }
    }
}

/**
 * SpaceBetween places the fixed title at the start of the row and the link group at the far end.
 */
@Composable
private fun TitleScreen(
    isNotEmptyList: Boolean,
    onClickAll: () -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                vertical = 12.dp
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = "健康行動チャレンジ",
            color = with(ColorsExtension) { MaterialTheme.colors.gray40 },
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
        )
        // When false the row holds only the title, which still sits at the start.
        if (isNotEmptyList) {
            Row {
                Text(
                    text = "すべてを見る",
                    modifier = modifier
                        .clickable {
                            onClickAll()
                        },
                    color = with(ColorsExtension) { MaterialTheme.colors.textPink2 },
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                )

                // The arrow sits in the same inner Row as the text, so both always appear or
                // disappear together.
                Image(
                    painter = painterResource(R.drawable.ic_arrow_pink_20dp),
                    contentDescription = "",
                )
            }
        }
    }
}
