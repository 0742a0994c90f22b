/*
 * Sealed root for operation results, which Success and Failure extend.
 */
package jp.co.lanvonor.fincapp.domain.model.common

sealed class Response
