/*
 * Tracks a paging position: only Next holds a value, and getCursor returns it, while First and End
 * both give null.
 */
package com.lanvonor.domain.common

sealed interface Cursor<out T : Any> {
    object First : Cursor<Nothing>
    data class Next<out T : Any>(val value: T) : Cursor<T>
    object End : Cursor<Nothing>

    fun getCursor(): T? = when (this) {
        First -> null
        is Next -> value
        End -> null
    }
}
