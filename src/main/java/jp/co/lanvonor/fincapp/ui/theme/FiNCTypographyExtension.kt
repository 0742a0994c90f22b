/*
 * Defines fixed text styles as extension properties on Material Typography, so call sites can read
 * MaterialTheme.typography.level4W3 once this object's members are in scope through an import or
 * with(FiNCTypographyExtension). Each getter ignores its receiver and builds a new TextStyle on
 * every read, so the theme's own typography values never change the result. The styles set only
 * size, weight, family and sometimes line height, leaving color and the other fields unspecified
 * for the caller or the Text defaults to fill.
 */
package jp.co.lanvonor.fincapp.ui.theme

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

object FiNCTypographyExtension {

    /**
     * Same size, weight and family as number and level3W6, but each is a separate getter, so
     * editing one leaves the others unchanged.
     */
    val Typography.navigationTitle: TextStyle
        get() = TextStyle(
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = FontFamily.Default
        )

    val Typography.tableSubtitle: TextStyle
        get() = TextStyle(
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = FontFamily.Default
        )

    val Typography.cellText: TextStyle
        get() = TextStyle(
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = FontFamily.Default
        )

    val Typography.number: TextStyle
        get() = TextStyle(
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = FontFamily.Default
        )

    val Typography.unit: TextStyle
        get() = TextStyle(
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = FontFamily.Default
        )

    /**
     * Sets no color, so the rendered color comes from the caller's color argument, a merged style
     * or the surrounding content color.
     */
    val Typography.fincGraySmall: TextStyle
        get() = TextStyle(
            fontSize = 12.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = FontFamily.Default
        )

    val Typography.fincGrayMedium: TextStyle
        get() = TextStyle(
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = FontFamily.Default
        )

    /**
     * A line height of 20sp on 16sp text gives a 1.25 ratio, the same as the level3 and level4
     * styles.
     */
    val Typography.h3Semibold: TextStyle
        get() = TextStyle(
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = FontFamily.Default,
            lineHeight = 20.sp
        )

    /**
     * 25sp over 20sp keeps the 1.25 ratio used by the level styles.
     */
    val Typography.level2W6: TextStyle
        get() = TextStyle(
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = FontFamily.Default,
            lineHeight = 25.sp
        )

    val Typography.level3W3: TextStyle
        get() = TextStyle(
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = FontFamily.Default,
            lineHeight = 20.sp // 1.25 * 16sp
        )

    /**
     * Unlike level3W3 at the same size, no line height is set, so the two variants can space
     * multi-line text differently.
     */
    val Typography.level3W6: TextStyle
        get() = TextStyle(
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = FontFamily.Default
        )

    val Typography.level4W6: TextStyle
        get() = TextStyle(
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = FontFamily.Default,
            lineHeight = 17.5.sp // 1.25 * 14sp
        )

    val Typography.level4W3: TextStyle
        get() = TextStyle(
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = FontFamily.Default,
            lineHeight = 17.5.sp // 1.25 * 14sp
        )

    val Typography.level5W6: TextStyle
        get() = TextStyle(
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = FontFamily.Default,
            lineHeight = 15.sp // 1.25 * 12sp
        )

    val Typography.h5Medium: TextStyle
        get() = TextStyle(
            fontSize = 20.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = FontFamily.Default,
            lineHeight = 24.sp // 1.2 * 20sp
        )

    /**
     * 24sp on 16sp text gives 1.5 times spacing, looser than the 1.25 of level3W3 at the same
     * size.
     */
    val Typography.h6Medium: TextStyle
        get() = TextStyle(
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = FontFamily.Default,
            lineHeight = 24.sp
        )

    /**
     * 18sp over 14sp is about 1.29; h7Regular shares these values and differs only in weight.
     */
    val Typography.h7Medium: TextStyle
        get() = TextStyle(
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = FontFamily.Default,
            lineHeight = 18.sp
        )

    val Typography.h7Regular: TextStyle
        get() = TextStyle(
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = FontFamily.Default,
            lineHeight = 18.sp
        )

    /**
     * 24sp on 12sp text doubles the line spacing, the widest ratio in this object.
     */
    val Typography.assistW3: TextStyle
        get() = TextStyle(
            fontSize = 12.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = FontFamily.Default,
            lineHeight = 24.sp
        )

    /**
     * The largest size defined here, at 32sp, and it uses Medium weight rather than Bold.
     */
    val Typography.mileNumber: TextStyle
        get() = TextStyle(
            fontSize = 32.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = FontFamily.Default
        )

    val Typography.mileItemTitle: TextStyle
        get() = TextStyle(
            fontSize = 12.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = FontFamily.Default
        )

    val Typography.mileXSmall: TextStyle
        get() = TextStyle(
            fontSize = 10.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = FontFamily.Default
        )

    /**
     * No fontWeight is given, so the weight stays unspecified and falls back to the style it is
     * merged with or the platform default.
     */
    val Typography.emptyUiState: TextStyle
        get() = TextStyle(
            fontSize = 12.sp,
            fontFamily = FontFamily.Default
        )
}
