/*
 * Holds a single flag saying whether the user is a fincrew member.
 */
package com.lanvonor.domain.fincrew

data class FincrewStatus(
    val isFincrew: Boolean
)
