/*
 * Popup header area: text, its packed ARGB color, and optional left and right items.
 */
package com.lanvonor.domain.popup

import androidx.annotation.ColorInt

data class Header(
    val text: String,
    @ColorInt val textColor: Int,
    val isOverImage: Boolean,
    val rightItem: RightItem?,
    val leftItem: LeftItem?
)
