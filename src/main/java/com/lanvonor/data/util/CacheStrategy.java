/*
 * Decides whether data fetched at the given instant may still be used.
 */
package com.lanvonor.data.util;

import java.time.Instant;

public interface CacheStrategy {
    boolean isValid(Instant fetchTimestamp);
}
