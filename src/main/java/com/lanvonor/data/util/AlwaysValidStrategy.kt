/*
 * Cache strategy that treats every cached entry as valid, whatever its age.
 */
package com.lanvonor.data.util

import java.time.Instant

object AlwaysValidStrategy : CacheStrategy {
    override fun isValid(creationInstant: Instant): Boolean = true
}
