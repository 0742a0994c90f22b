package com.lanvonor.domain.weight.postweight;

import kotlinx.coroutines.flow.Flow;

public interface PostWeightBannerRepository {
  /**
   * The raw Flow leaves the element type unchecked.
   */
  Flow fetch();
}
