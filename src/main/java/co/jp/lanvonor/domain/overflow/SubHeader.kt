/*
 * Sealed base for sub-header entries, itself a kind of OtherItem.
 */
package co.jp.lanvonor.domain.overflow

sealed class SubHeader: OtherItem()
