/*
 * Draws a full-width speech-balloon card with the given text: a rounded pink panel, plus a top
 * image anchored near its right edge. Both sit in one Box, so the order they are declared in
 * decides which one paints on top.
 */
package jp.co.lanvonor.fincapp.ui.homescreen.screen.pickupactivities.parts

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import jp.co.lanvonor.fincapp.ui.theme.ColorsExtension
import jp.co.fincapp.R

@Composable
fun BalloonScreen(
    content: String,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        // Declared before the panel, so the panel paints over any overlap. The -9dp offset moves
        // the image up without changing its measured size, so it can extend above the Box's top
        // edge, 32dp in from the right.
        Image(
            painter = painterResource(R.drawable.ic_balloon_top),
            contentDescription = "",
            modifier = Modifier
                .padding(end = 32.dp)
                .offset(y = (-9).dp)
                .align(Alignment.TopEnd)
        )

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(8.dp))
                .background(with(ColorsExtension) { MaterialTheme.colors.bgPink }),
            contentAlignment = Alignment.TopStart
        ) {
            // align(Center) overrides the inner Box's TopStart, so the text is centred
            // horizontally. The panel wraps only the text, so its height is the text height plus
            // 24dp from the vertical padding.
            Text(
                modifier = Modifier
                    .padding(vertical = 12.dp)
                    .align(Alignment.Center),
                text = content,
                color = with(ColorsExtension) { MaterialTheme.colors.textBlack },
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold
            )
        }

    }

}
