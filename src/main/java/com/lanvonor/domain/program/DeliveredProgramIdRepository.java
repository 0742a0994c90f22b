/*
 * Looks up a delivered program id as a long, keyed by a string.
 */
package com.lanvonor.domain.program;

import io.reactivex.Single;

public interface DeliveredProgramIdRepository {
    Single<Long> fetch(String key);
}
