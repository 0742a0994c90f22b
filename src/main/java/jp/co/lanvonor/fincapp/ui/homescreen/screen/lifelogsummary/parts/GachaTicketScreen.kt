/*
 * Renders the gacha entry of the life-log summary as a rounded, slightly raised card whose whole
 * surface is tappable. Inside, a ticket icon sits to the left of two stacked texts: a small label
 * in the darkSub1 colour and the bold ticket text below it. The caller passes the text already
 * worded, plus a click handler, and this composable keeps no state of its own.
 */
package jp.co.lanvonor.fincapp.ui.homescreen.screen.lifelogsummary.parts

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import jp.co.lanvonor.fincapp.ui.theme.ColorsExtension
import jp.co.fincapp.R

/**
 * The gacha card: the ticket count as the server worded it, "-" while it is unknown. A tap opens
 * the gacha.
 */
@Composable
fun GachaTicketScreen(
    data: String?,
    onClickGacha: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Tapping anywhere on the card calls onClickGacha; the icon and texts have no handlers of
    // their own.
    Card(
        modifier = modifier.clickable { onClickGacha() },
        shape = RoundedCornerShape(8.dp),
        elevation = 2.dp,
    ) {
        Row(
            modifier = Modifier.padding(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_tutorial_gacha_top_ticket),
                contentDescription = ""
            )
            // The start padding separates the texts from the icon.
            Column(modifier = Modifier.padding(start = 8.dp)) {
                Text(
                    text = "ガチャ",
                    color = with(ColorsExtension) { MaterialTheme.colors.darkSub1 },
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold
                )
                // Only null falls back to the hyphen; any string from the caller is shown as
                // given.
                Text(
                    text = data ?: "-",
                    color = with(ColorsExtension) { MaterialTheme.colors.textBlack },
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold
                )
            }
        }
    }
}
