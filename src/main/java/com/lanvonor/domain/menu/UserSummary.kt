/*
 * The user's part of the plan menu: caption, sub-caption and image address.
 */
package com.lanvonor.domain.menu

data class UserSummary(
    val caption: String,
    val subCaption: String,
    val imageUrl: String
)
