/*
 * Response variant holding the result of a successful operation, which may be null.
 */
package jp.co.lanvonor.fincapp.domain.model.common

data class Success(
    val item: Any?
) : Response()
