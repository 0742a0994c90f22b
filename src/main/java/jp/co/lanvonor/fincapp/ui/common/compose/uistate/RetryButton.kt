/*
 * Draws a fixed-size, pill-outlined tappable label that runs the supplied callback when clicked.
 * The theme's pink text color is read once and used for both the border and the text, so the two
 * always match.
 */
package jp.co.lanvonor.fincapp.ui.common.compose.uistate

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import jp.co.lanvonor.fincapp.ui.theme.ColorsExtension
import jp.co.lanvonor.fincapp.ui.theme.FiNCTypographyExtension

@Composable
fun RetryButton(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit,
) {
    // textPink is an extension on the theme colors and is reachable only inside the
    // ColorsExtension scope.
    val textColorPink = with(ColorsExtension) { MaterialTheme.colors.textPink }
    // The caller's modifier is applied first, then the fixed 32x80 dp size. RoundedCornerShape(50)
    // rounds each corner by 50 percent, which gives a pill outline.
    Box(
        modifier = modifier.then(
            Modifier
                .height(32.dp)
                .width(80.dp)
                .border(width = 1.dp, color = textColorPink, shape = RoundedCornerShape(50))
                .clickable { onClick() }
        ),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = text,
            modifier = Modifier,
            color = textColorPink,
            style = with(FiNCTypographyExtension) { MaterialTheme.typography.level5W6 }
        )
    }
}
