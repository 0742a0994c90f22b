/*
 * Reads the tutorial popup flag as a boolean. save takes no arguments and only completes or fails.
 */
package com.lanvonor.domain.program;

import io.reactivex.Completable;
import io.reactivex.Single;

public interface ShouldShowTutorialPopupRepository {
    Single<Boolean> fetch();

    Completable save();
}
