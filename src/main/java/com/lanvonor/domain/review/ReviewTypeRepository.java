/*
 * Looks up a ReviewType, either for a given ReviewEventType or with no event given.
 */
package com.lanvonor.domain.review;

import io.reactivex.Single;

public interface ReviewTypeRepository {
    Single<ReviewType> fetchReviewType(ReviewEventType eventType);

    Single<ReviewType> fetchReviewType();
}
