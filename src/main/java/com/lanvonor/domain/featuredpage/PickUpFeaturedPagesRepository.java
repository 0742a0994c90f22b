/*
 * Contract for loading the pick-up featured pages as a single asynchronous result.
 */
package com.lanvonor.domain.featuredpage;

import io.reactivex.Single;

public interface PickUpFeaturedPagesRepository {
    Single<PickUpFeaturedPages> getPickUpFeaturedPages();
}
