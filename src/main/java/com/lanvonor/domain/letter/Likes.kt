/*
 * Pairs a list of Like entries with a nullable cursor string.
 */
package com.lanvonor.domain.letter

data class Likes(
    val cursor: String?,
    val data: List<Like>
)
