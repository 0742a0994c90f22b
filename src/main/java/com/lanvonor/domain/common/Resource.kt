/*
 * Models a load's state as initialized, in progress, success with non-null data, or an error that
 * exposes its throwable.
 */
package com.lanvonor.domain.common

sealed interface Resource<out T> {
    object Initialized : Resource<Nothing>

    object InProgress : Resource<Nothing>

    data class Success<T : Any>(val data: T) : Resource<T>

    data class Error(val error: FincError) : Resource<Nothing> {
        val throwable: Throwable = error.throwable
    }
}
