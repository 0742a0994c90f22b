/*
 * Sealed base for button entries, so a when over them can be exhaustive.
 */
package co.jp.lanvonor.domain.overflow

sealed class OtherMenuButton: OtherItem()
