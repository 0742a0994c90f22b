/*
 * Groups a diet course's name, key and supplement wording into one value.
 */
package com.lanvonor.domain.meal

data class DietCourse(
    val name: String,
    val key: String,
    val supplementWording: String,
)
