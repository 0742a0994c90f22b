/*
 * Holds a navigation category's code and name; equality compares both fields.
 */
package com.lanvonor.domain.navigator

data class NavigationCategory(
    val code: String,
    val name: String
)
