/*
 * Shows a fixed, bold section heading in the theme's black text colour. It sits left-aligned at
 * the top of a full-width column with 16dp of space below it.
 */
package jp.co.lanvonor.fincapp.ui.homescreen.screen.pickupactivities.parts

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import jp.co.lanvonor.fincapp.ui.theme.ColorsExtension

@Composable
fun PickUpTitleScreen(
    modifier: Modifier = Modifier
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
            .fillMaxWidth()
            .padding(bottom = 16.dp)
    ) {
        // The heading string is hard-coded rather than passed in. Its 30dp top padding and the
        // column's 16dp bottom padding are applied inside whatever the caller's modifier adds.
        Text(
            "毎日チャレンジしよう！",
            modifier = Modifier.padding(top = 30.dp),
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
            color = with(ColorsExtension) { MaterialTheme.colors.textBlack }
        )
    }
}
