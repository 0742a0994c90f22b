/*
 * Treats every cached entry as stale, whatever cachedAt holds, null included.
 */
package co.jp.lanvonor.domain.cache

object AlwaysInvalidStrategy : CacheStrategy {
    override fun isValid(cachedAt: Long?): Boolean = false
}
