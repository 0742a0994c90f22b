/*
 * Wraps composable content in MaterialTheme, using a light palette with three custom colors plus
 * the package's typography and shapes.
 */
package jp.co.lanvonor.fincapp.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.MaterialTheme
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable

/**
 * lightColors keeps its light defaults for every slot not named here.
 */
private val FiNCColorPalette = lightColors(
    primary = primaryMain,
    primaryVariant = Purple700,
    secondary = Teal200
)

@Composable
fun FiNCAndroidTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable() () -> Unit
) {
    MaterialTheme(
        colors = if (darkTheme) FiNCColorPalette else FiNCColorPalette,
        typography = typography,
        shapes = shapes,
        content = content
    )
}
