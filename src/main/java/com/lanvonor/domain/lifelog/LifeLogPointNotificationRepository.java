/*
 * Reactive contract for reading the last step-browsing notification record and for saving a new
 * one.
 */
package com.lanvonor.domain.lifelog;

import io.reactivex.Completable;
import io.reactivex.Single;

public interface LifeLogPointNotificationRepository {

    Single<LifeLogPointNotificationHistory> fetchLastStepBrowsing();

    Completable saveStepBrowsingStatus(LifeLogPointNotificationHistory history);
}
