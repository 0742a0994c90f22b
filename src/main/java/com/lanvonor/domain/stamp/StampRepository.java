/*
 * Resolves a list of stamp ids into a Set of Stamp objects, emitted once.
 */
package com.lanvonor.domain.stamp;

import io.reactivex.Single;

import java.util.List;
import java.util.Set;

public interface StampRepository {
    Single<Set<Stamp>> fetchStamps(List<Integer> stampIds);
}
