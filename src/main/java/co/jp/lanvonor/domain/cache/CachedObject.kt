/*
 * Holds a cached value together with the millisecond timestamp it was created at.
 */
package co.jp.lanvonor.domain.cache

data class CachedObject<out T>(
    val cachedObject: T,
    val createdAt: Long = System.currentTimeMillis()
)
