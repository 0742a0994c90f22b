/*
 * Draws a white, full-width header strip for a product exchange section: a title on the left and,
 * on the right, a tappable label-and-arrow link. Tapping the link only calls the caller's
 * callback, so the screen that uses this part decides what happens next.
 */
package jp.co.lanvonor.fincapp.ui.mileuse.screen.miletop.parts

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import jp.co.lanvonor.fincapp.ui.theme.FiNCTypographyExtension
import jp.co.fincapp.R

@Composable
fun ProductMyDataEntries(
    modifier: Modifier = Modifier,
    onClickProductMyDataEntries: () -> Unit
) {
    // The caller's modifier comes before background, so padding passed in by the caller stays
    // outside the white area.
    Column(
        modifier = modifier
            .background(Color.White)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // SpaceBetween pins the title to the start and the link group to the end, inside 16dp side
        // and 24dp top and bottom padding.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 24.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "商品を交換",
                style = with(FiNCTypographyExtension) { MaterialTheme.typography.h5Medium }
            )
            // Only this inner row is clickable, so taps on the title or the padding do nothing.
            Row(
                modifier = Modifier.clickable {
                    onClickProductMyDataEntries()
                },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "交換履歴",
                    color = MaterialTheme.colors.primary,
                    style = with(FiNCTypographyExtension) { MaterialTheme.typography.h7Medium }
                )
                // The Spacer puts a 4dp gap between the label and the arrow.
                Spacer(modifier = Modifier.width(4.dp))
                // The contentDescription is null, so accessibility services skip the arrow and
                // rely on the label text beside it.
                Image(
                    painter = painterResource(id = R.drawable.ic_navigation_right_16),
                    contentDescription = null
                )
            }
        }
    }
}
