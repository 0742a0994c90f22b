/*
 * Summary entry holding a non-null image URL, a caption and a sub-caption.
 */
package co.jp.lanvonor.domain.overflow

data class UserSummary(val imageUrl: String, val caption: String, val subCaption: String): OtherItem()
