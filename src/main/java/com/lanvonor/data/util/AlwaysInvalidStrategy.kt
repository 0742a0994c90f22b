/*
 * Cache strategy that treats every cached entry as expired, whatever its creation time.
 */
package com.lanvonor.data.util

import java.time.Instant

object AlwaysInvalidStrategy : CacheStrategy {
    override fun isValid(creationInstant: Instant): Boolean = false
}
