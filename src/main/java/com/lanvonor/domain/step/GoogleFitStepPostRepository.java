/*
 * Uploads one GoogleFitStep and reports only completion or an error.
 */
package com.lanvonor.domain.step;

import io.reactivex.Completable;

public interface GoogleFitStepPostRepository {
    public Completable postGoogleFitStep(GoogleFitStep googleFitStep);
}
