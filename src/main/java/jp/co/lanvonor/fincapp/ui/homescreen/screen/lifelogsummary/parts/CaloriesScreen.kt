/*
 * Renders one horizontal row that summarises two calorie figures. Each figure is shown as an icon,
 * a bold Japanese label, the caller's number and a "kcal" unit. The values arrive as ready-made
 * strings, so nothing is parsed or converted here and any text passed in is shown as is. Colours
 * come from ColorsExtension members on MaterialTheme.colors: darkSub1 for labels and units,
 * textBlack for the numbers.
 */
package jp.co.lanvonor.fincapp.ui.homescreen.screen.lifelogsummary.parts

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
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
import jp.co.lanvonor.fincapp.ui.theme.ColorsExtension
import jp.co.fincapp.R

/**
 * The first group on screen shows intakedCalorie and the second shows consumedCalorie, which is
 * the reverse of the parameter order; modifier applies only to the outer Column.
 */
@Composable
fun CaloriesScreen(
    consumedCalorie: String,
    intakedCalorie: String,
    modifier: Modifier = Modifier,
) {
    // The Column holds a single Row, so the caller's modifier sizes and places the whole block.
    Column(
        modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // No child has a weight, so a long value string pushes the later items to the right
        // instead of shrinking.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_consumed_calories),
                contentDescription = ""
            )
            Text(
                modifier = Modifier
                    .wrapContentWidth()
                    .padding(start = 2.dp),
                text = "摂取",
                color = with(ColorsExtension) { MaterialTheme.colors.darkSub1 },
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold
            )
            // Numbers use 16sp against 12sp labels and 14sp units, which makes the value the
            // largest text in each group.
            Text(
                modifier = Modifier
                    .wrapContentWidth()
                    .padding(start = 4.dp),
                text = intakedCalorie,
                color = with(ColorsExtension) { MaterialTheme.colors.textBlack },
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
            Text(
                modifier = Modifier
                    .wrapContentWidth()
                    .padding(start = 4.dp),
                text = "kcal",
                color = with(ColorsExtension) { MaterialTheme.colors.darkSub1 },
                fontSize = 14.sp,
            )
            // The 20dp start padding separates the second group from the first, while gaps inside
            // a group are only 2dp or 4dp.
            Image(
                painter = painterResource(id = R.drawable.ic_intaked_calories),
                contentDescription = "",
                modifier = Modifier.padding(start = 20.dp)
            )
            // This label pairs with the consumedCalorie value shown two items later.
            Text(
                modifier = Modifier
                    .wrapContentWidth()
                    .padding(start = 4.dp),
                text = "消費",
                color = with(ColorsExtension) { MaterialTheme.colors.darkSub1 },
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold
            )
            Text(
                modifier = Modifier
                    .wrapContentWidth()
                    .padding(start = 4.dp),
                text = consumedCalorie,
                color = with(ColorsExtension) { MaterialTheme.colors.textBlack },
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
            Text(
                modifier = Modifier
                    .wrapContentWidth()
                    .padding(start = 4.dp),
                text = "kcal",
                color = with(ColorsExtension) { MaterialTheme.colors.darkSub1 },
                fontSize = 14.sp,
            )
        }
    }
}
