/*
 * A menu button with no data, told apart from others by its type alone.
 */
package co.jp.lanvonor.domain.overflow

object DebugOtherItem : OtherMenuButton()
