/*
 * Wraps one tag name as a value object compared by its name.
 */
package co.jp.lanvonor.domain.user

data class UserTag(val name: String)
