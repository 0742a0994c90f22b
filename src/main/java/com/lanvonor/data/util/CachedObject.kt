/*
 * Pairs a cached value with its creation instant, which defaults to construction time.
 */
package com.lanvonor.data.util

import org.threeten.bp.Instant

data class CachedObject<T>(
    val cachedObject: T,
    val createdAt: Instant = Instant.now()
)
