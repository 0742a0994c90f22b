/*
 * Declares one fetch that emits a single LspfAvailability value or an error.
 */
package com.lanvonor.domain.nec;

import io.reactivex.Single;

public interface LspfAvailabilityRepository {
    Single<LspfAvailability> fetch();
}
