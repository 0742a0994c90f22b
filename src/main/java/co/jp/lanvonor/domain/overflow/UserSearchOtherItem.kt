/*
 * Button with no data, built only through createFrom, which returns null when the flag is false.
 */
package co.jp.lanvonor.domain.overflow

class UserSearchOtherItem private constructor(): OtherMenuButton() {
    companion object {
        fun createFrom(flag: Boolean): UserSearchOtherItem? {
            if (!flag) return null
            return UserSearchOtherItem()
        }
    }
}
