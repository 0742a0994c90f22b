/*
 * Fetches a single weight banner as an Rx Single.
 */
package com.lanvonor.domain.weight;

import io.reactivex.Single;

public interface WeightBannerRepository {
  Single<Banner> fetch();
}
