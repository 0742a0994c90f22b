/*
 * Fetches the body-composition board base as an Rx Single.
 */
package com.lanvonor.domain.weight;

import io.reactivex.Single;

public interface BodyCompositionRepository {
  Single<BodyCompositionBoardBase> fetch();
}
