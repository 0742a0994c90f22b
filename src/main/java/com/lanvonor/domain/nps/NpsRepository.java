/*
 * Posts a review answer and emits the resulting NpsActionType.
 */
package com.lanvonor.domain.nps;

import com.lanvonor.domain.common.model.FincAppReviewAnswer;

import io.reactivex.Single;

public interface NpsRepository {

    Single<NpsActionType> postAnswer(FincAppReviewAnswer answer);
}
