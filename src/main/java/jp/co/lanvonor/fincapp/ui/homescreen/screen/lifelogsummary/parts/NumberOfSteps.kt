/*
 * Compose UI for today's step count: a full-width header row with a bold label and an info icon,
 * then a row with the count in large bold text followed by a smaller unit label. The count arrives
 * as an already formatted string, so no number formatting happens here. The caller owns the icon's
 * click action and the outer modifier, and the function keeps no state of its own.
 */
package jp.co.lanvonor.fincapp.ui.homescreen.screen.lifelogsummary.parts

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import jp.co.lanvonor.fincapp.ui.theme.ColorsExtension.darkSub1
import jp.co.fincapp.R

@Composable
fun NumberOfStepsScreen(
    formatterStepsCount: String,
    onClickGachaInfo: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Because this row fills the width, SpaceBetween pushes the label to the start and the
        // icon to the far end.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = "今日の歩数",
                modifier = Modifier.wrapContentHeight(),
                color = MaterialTheme.colors.darkSub1,
                fontWeight = FontWeight.Bold,
                fontSize = 14.sp
            )

            // A tap anywhere on the icon calls onClickGachaInfo with no arguments.
            Image(
                painter = painterResource(id = R.drawable.ic_info),
                contentDescription = "",
                modifier = Modifier.clickable(onClick = { onClickGachaInfo() })
            )
        }
        // This row wraps its content, so the unit label sits directly after the number.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The offset moves the drawn number 4dp down without changing its measured size, so
            // the row's height stays unchanged.
            Text(
                text = formatterStepsCount,
                modifier = Modifier
                    .wrapContentWidth()
                    .offset(x = 0.dp, y = 4.dp),
                fontWeight = FontWeight.Bold,
                fontSize = 28.sp
            )
            // The row's height comes from the taller 28sp number, so Bottom alignment puts the
            // 14sp unit at the lower edge of that number, 4dp to its right.
            Text(
                text = "歩",
                modifier = Modifier
                    .wrapContentWidth()
                    .align(Alignment.Bottom)
                    .padding(start = 4.dp),
                fontSize = 14.sp
            )
        }
    }
}
