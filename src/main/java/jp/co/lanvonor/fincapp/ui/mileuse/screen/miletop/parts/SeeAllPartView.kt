/*
 * Draws a 55dp-high, full-width row with a tappable "see all" label and right-arrow icon at its
 * right end. Tapping the label or icon calls onClick. A weighted spacer pushes the tappable group
 * to the end, and taps show no ripple.
 */
package jp.co.lanvonor.fincapp.ui.mileuse.screen.miletop.parts

import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import jp.co.lanvonor.fincapp.ui.theme.FiNCTypographyExtension
import jp.co.fincapp.R

@Composable
fun SeeAllPart(
    modifier: Modifier,
    onClick: () -> Unit
) {
    Row(
        modifier = modifier.height(55.dp).fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // With fill set to true, the weight takes all leftover width, so the tappable group sits
        // flush against the right edge.
        Spacer(Modifier.weight(1f, true))

        // remember keeps one interaction source across recompositions, and with indication = null
        // a tap shows no visual feedback.
        val interactionSource = remember { MutableInteractionSource() }
        // The padding comes before clickable, so the 17dp vertical padding spaces the group inside
        // the row but is not part of the touch area. The 15dp paddings on the text and icon are
        // inside the clickable and do widen it.
        Row(
            modifier = Modifier
                .padding(horizontal = 0.dp, vertical = 17.dp)
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = onClick
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                "すべてを見る",
                color = MaterialTheme.colors.primary,
                style = with(FiNCTypographyExtension) { MaterialTheme.typography.h7Medium },
                modifier = Modifier.padding(start = 15.dp)
            )
            Spacer(Modifier.width(4.dp))
            // The icon has a null contentDescription, so accessibility services skip it and the
            // text carries the meaning.
            Image(
                painter = painterResource(R.drawable.ic_navigation_right_16),
                contentDescription = null,
                modifier = Modifier.padding(end = 15.dp)
            )
        }

    }
}
