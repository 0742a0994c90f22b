/*
 * Records a ReviewMarkAsRequested and reports only completion or an error.
 */
package com.lanvonor.domain.review;

import io.reactivex.Completable;

public interface ReviewMarkAsRequestedRepository {
    Completable markAsRequested(ReviewMarkAsRequested reviewMarkAsRequested);
}
