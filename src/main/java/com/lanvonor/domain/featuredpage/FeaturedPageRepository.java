/*
 * Contract for loading one featured page by its id as a single asynchronous result.
 */
package com.lanvonor.domain.featuredpage;

import io.reactivex.Single;

public interface FeaturedPageRepository {
    Single<FeaturedPage> fetch(String featuredPageId);
}
