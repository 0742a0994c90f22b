/*
 * User summary: caption, sub-caption and the logo image URL.
 */
package com.lanvonor.data.menu

data class UserSummaryDto(
    val caption: String,
    val subCaption: String,
    val imageUrl: String
)
