/*
 * Contract for the update timestamps of featured pages: fetch maps a list of page ids to their
 * times, and save records one page's time.
 */
package com.lanvonor.domain.featuredpage;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;
import java.util.Map;

import org.threeten.bp.OffsetDateTime;

public interface FeaturedPageUpdateAtRepository {
    Single<Map<String, OffsetDateTime>> fetch(List<String> featuredPageIds);

    Completable save(String featuredPageId, OffsetDateTime date);
}
