/*
 * Renders the step-lotto entry of the life-log summary: a rounded, raised card, tappable as a
 * whole, with a small label over the bold lotto text. It matches the gacha card's shape, padding
 * and text styles but has no icon, and it holds no state of its own.
 */
package jp.co.lanvonor.fincapp.ui.homescreen.screen.lifelogsummary.parts

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import jp.co.lanvonor.fincapp.ui.theme.ColorsExtension

/**
 * The step-lotto card beside the gacha card: the lotto content as the server worded it, "-" while
 * it is unknown. A tap opens the step-lotto page.
 */
@Composable
fun StepLotoScreen(
    data: String?,
    onClickStepLoto: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Taps anywhere on the card go to onClickStepLoto.
    Card(
        modifier = modifier.clickable { onClickStepLoto() },
        shape = RoundedCornerShape(8.dp),
        elevation = 2.dp,
    ) {
        Column(modifier = Modifier.padding(12.dp)) {
            Text(
                text = "歩数くじ",
                color = with(ColorsExtension) { MaterialTheme.colors.darkSub1 },
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold
            )
            // Only null becomes the hyphen; any other string from the caller is shown unchanged.
            Text(
                text = data ?: "-",
                color = with(ColorsExtension) { MaterialTheme.colors.textBlack },
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold
            )
        }
    }
}
