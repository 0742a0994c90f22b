package jp.co.lanvonor.fincapp.ui.theme

import androidx.compose.material.Shapes
import androidx.compose.material.Typography
import androidx.compose.ui.graphics.Color

/**
 * The theme values held by the Java facades ColorKt, TypeKt and ShapeKt, as the top-level
 * properties Theme.kt reads.
 */
internal val primaryMain: Color get() = Color(ColorKt.getPrimaryMain().toULong())

internal val Purple700: Color get() = Color(ColorKt.getPurple700().toULong())

internal val Teal200: Color get() = Color(ColorKt.getTeal200().toULong())

internal val typography: Typography get() = TypeKt.getTypography()

internal val shapes: Shapes get() = ShapeKt.getShapes()
