/*
 * Response variant carrying the Throwable from a failed operation.
 */
package jp.co.lanvonor.fincapp.domain.model.common

data class Failure(
    val error: Throwable
) : Response()
