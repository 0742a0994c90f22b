/*
 * Treats every cached entry as fresh, whatever cachedAt holds, null included.
 */
package co.jp.lanvonor.domain.cache

object AlwaysValidStrategy : CacheStrategy {
    override fun isValid(cachedAt: Long?): Boolean = true
}
