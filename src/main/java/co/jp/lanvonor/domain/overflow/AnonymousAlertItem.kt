/*
 * A menu entry with no data, told apart from others by its type alone.
 */
package co.jp.lanvonor.domain.overflow

object AnonymousAlertItem : OtherItem()
