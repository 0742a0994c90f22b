package jp.co.lanvonor.fincapp.ui.theme

import androidx.compose.material.Shapes
import androidx.compose.material.Typography
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * The theme values held by the Java facades ColorKt, TypeKt and ShapeKt, as the top-level
 * properties Theme.kt reads.
 */
internal val primaryMain: Color get() = Color(ColorKt.getPrimaryMain().toULong())

internal val Purple700: Color get() = Color(ColorKt.getPurple700().toULong())

internal val Teal200: Color get() = Color(ColorKt.getTeal200().toULong())

internal val typography: Typography get() = TypeKt.getTypography()

internal val shapes: Shapes get() = ShapeKt.getShapes()

/**
 * Material's typography with body1 at 16sp, normal weight, in the default family (held by TypeKt).
 */
internal fun fincTypography(): Typography = Typography(
    body1 = TextStyle(fontFamily = FontFamily.Default, fontWeight = FontWeight.Normal, fontSize = 16.sp)
)
