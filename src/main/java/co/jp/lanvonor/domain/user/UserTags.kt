/*
 * Holds an ordered list of UserTag values as one object compared by content.
 */
package co.jp.lanvonor.domain.user

data class UserTags(val data: List<UserTag>)
