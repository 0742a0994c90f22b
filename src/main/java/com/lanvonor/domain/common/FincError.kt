/*
 * Wraps a throwable as either a network error or an unknown error.
 */
package com.lanvonor.domain.common

sealed class FincError(val throwable: Throwable) {
    class NetworkError(throwable: Throwable) : FincError(throwable)

    class UnknownError(throwable: Throwable) : FincError(throwable)
}
