/*
 * Wraps a URL in a button entry; createFrom is the only way to build one, and it returns null
 * unless the URL is non-empty.
 */
package co.jp.lanvonor.domain.overflow

class PreferentialServiceOtherItem private constructor(val url: String): OtherMenuButton() {

    companion object {
        fun createFrom(url: String?): PreferentialServiceOtherItem? {
            if (url == null || url.isEmpty()) return null
            return PreferentialServiceOtherItem(url)
        }
    }
}
