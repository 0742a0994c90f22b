/*
 * Draws one full-width header row with a bold label and an info icon on the left, and a remotely
 * loaded rank image with the tinted rank name on the right. The composable holds no state of its
 * own: everything shown comes from its parameters, and a tap on the icon is reported through
 * onClickGachaInfo.
 */
package jp.co.lanvonor.fincapp.ui.healthactivity.screen.rankstatus.parts

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import jp.co.fincapp.R

@Composable
fun CurrentRankScreen(
    onClickGachaInfo: () -> Unit,
    rankImage: String,
    rankDisplayNane: String,
    colorCode: String,
    modifier: Modifier = Modifier,
) {
    // SpaceBetween pushes the label group to the start edge and the rank group to the end edge of
    // the full-width row.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
            Text(text = "健康行動ランク\uFE0E\uFE0E", fontSize = 14.sp, fontWeight = FontWeight.Bold)
            // Only this icon is clickable, so tapping the label text does nothing.
            Image(
                painter = painterResource(R.drawable.ic_info),
                contentDescription = "",
                modifier = Modifier
                    .padding(start = 4.dp)
                    .clickable { onClickGachaInfo() })
        }
        Row(
            horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top
        ) {
            // Coil loads rankImage as the model into a fixed 28 by 28 dp box, so the layout size
            // stays the same while the image loads.
            AsyncImage(
                model = rankImage,
                contentDescription = null,
                modifier = Modifier
                    .width(28.dp)
                    .height(28.dp)
            )
            // The row aligns its children to the top, but this Text overrides that and centers
            // itself vertically against the 28 dp image. colorCode must be a string that
            // parseColor accepts, such as "#RRGGBB", or composition throws
            // IllegalArgumentException.
            Text(
                text = rankDisplayNane,
                modifier = Modifier
                    .padding(start = 3.dp)
                    .wrapContentHeight()
                    .wrapContentHeight()
                    .align(Alignment.CenterVertically),
                color = Color(android.graphics.Color.parseColor(colorCode)),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
        }
    }
}
