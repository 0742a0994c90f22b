package com.lanvonor.domain.common

/**
 * A page of results plus the cursor for the next page.
 */
class CursorPagingResult<T, U>(val cursor: U?, data: List<T>?) {

    /**
     * A copy of the input; a null input gives an empty list, so data is never null.
     */
    val data: List<T> = ArrayList(data.orEmpty())

    /**
     * A null cursor marks the last page.
     */
    fun hasNextPage(): Boolean = cursor != null
}
