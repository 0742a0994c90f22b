/*
 * Draws a fixed-size 343 by 44 dp pill button whose fill is a horizontal brush, with optional
 * centered white text. The caller's Surface choice only picks the gradient's start color; the end
 * color is always primary. The Material Button supplies the click handling, while an inner Row
 * paints the visible shape.
 */
package jp.co.lanvonor.fincapp.ui.common.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import jp.co.lanvonor.fincapp.ui.theme.ColorsExtension.fincWhite
import jp.co.lanvonor.fincapp.ui.theme.ColorsExtension.paleSalmon

@Composable
fun PrimaryButton(
    modifier: Modifier = Modifier,
    text: String?,
    surface: PrimaryButton.Surface,
    onClick: () -> Unit,
) {
    // FLAT uses the primary color at both ends, so the gradient is a solid fill
    val paleSalmonColor = when (surface) {
        PrimaryButton.Surface.GRADIENT -> MaterialTheme.colors.paleSalmon
        PrimaryButton.Surface.FLAT -> MaterialTheme.colors.primary
    }
    // The gradient runs left to right, from the color chosen by surface to primary.
    val brush = Brush.horizontalGradient(listOf(paleSalmonColor, MaterialTheme.colors.primary))
    // A transparent background, null elevation and zero content padding leave the Row's brush as
    // the only visible fill and let it reach the button's edges.
    Button(
        onClick = { onClick() },
        modifier = modifier
            .width(343.dp)
            .height(44.dp),
        elevation = null,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = Color.Transparent
        ),
        contentPadding = PaddingValues(0.dp),
    ) {
        Row(
            modifier = Modifier
                .fillMaxSize()
                .padding(0.dp)
                .background(brush, RoundedCornerShape(50)),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // When text is null, the button is an empty gradient pill with the same size and click
            // behaviour.
            text?.let {
                // fillMaxWidth together with TextAlign.Center centers the label, even though the
                // Row arranges from the start.
                Text(
                    text = it,
                    Modifier
                        .fillMaxWidth(),
                    color = MaterialTheme.colors.fincWhite,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}

/**
 * Declaring an object with the same name gives the enum the qualified name PrimaryButton.Surface,
 * alongside the composable function.
 */
object PrimaryButton {
    /**
     * GRADIENT shades from pale salmon to primary; FLAT is primary throughout.
     */
    enum class Surface {
        GRADIENT,
        FLAT
    }
}
