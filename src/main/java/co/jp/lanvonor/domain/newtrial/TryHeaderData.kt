/*
 * Sealed base for try header data, confining its subclasses to this package and module.
 */
package co.jp.lanvonor.domain.newtrial

sealed class TryHeaderData
