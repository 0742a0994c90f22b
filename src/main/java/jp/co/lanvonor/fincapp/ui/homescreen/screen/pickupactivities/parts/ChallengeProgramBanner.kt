/*
 * Draws a tappable banner card with an icon and two lines of white text on the left and a white
 * arrow on the right, on a rounded card colored from the theme extension. The public composable
 * owns the card and the click handling. The two private composables only lay out their own content
 * and get their placement through the modifier that the card's Box passes in.
 */
package jp.co.lanvonor.fincapp.ui.homescreen.screen.pickupactivities.parts

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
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
import androidx.constraintlayout.compose.ConstraintLayout
import jp.co.lanvonor.fincapp.ui.theme.ColorsExtension
import jp.co.fincapp.R

/**
 * A tap anywhere on the card calls onClickMissionProgramTop. The caller's modifier is applied
 * before the 16dp side padding.
 */
@Composable
fun ChallengeProgramBanner(
    onClickMissionProgramTop: () -> Unit,
    modifier: Modifier = Modifier
) {

    // No constraints are set on the card, so this layout only acts as a container for it.
    ConstraintLayout(modifier = modifier
        .padding(horizontal = 16.dp)) {
        Card(
            modifier = Modifier
                .clickable { onClickMissionProgramTop() }
                .fillMaxWidth()
                .wrapContentHeight(),
            shape = RoundedCornerShape(8.dp),
            backgroundColor = with(ColorsExtension) { MaterialTheme.colors.textPink2 }
        ) {
            // Both children share one Box and are placed only by their own align modifiers, which
            // override the TopStart default.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                contentAlignment = Alignment.TopStart
            ) {

                // Box alignment has to be passed in as a modifier because the private composable
                // is called outside the BoxScope.
                MoreChallengeBannerImageAndText(
                    Modifier
                        .align(Alignment.CenterStart)
                )

                MoreChallengeBannerArrowButton(
                    Modifier
                        .align(Alignment.CenterEnd)
                )
            }
        }
    }


}

@Composable
private fun MoreChallengeBannerImageAndText(
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_program),
            contentDescription = "",
            modifier = Modifier.align(Alignment.CenterVertically)
        )

        // The 16dp start padding keeps the text clear of the icon.
        Column(
            modifier = Modifier.padding(start = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start

        ) {
            Text(
                text = "より効率的に結果を出したい方向け",
                color = Color.White,
                fontSize = 12.sp
            )

            // The 4dp top gap separates the bold 16sp headline from the 12sp line above it.
            Text(
                modifier = Modifier.padding(top = 4.dp),
                text = "プログラムに挑戦しよう！",
                color = Color.White,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
        }
    }
}

@Composable
private fun MoreChallengeBannerArrowButton(
    modifier: Modifier = Modifier
) {
    // The arrow has no click handler of its own, so taps on it reach the card's clickable.
    Image(
        painter = painterResource(id = R.drawable.ic_arrow_white_20dp),
        contentDescription = "",
        modifier = modifier
    )
}
