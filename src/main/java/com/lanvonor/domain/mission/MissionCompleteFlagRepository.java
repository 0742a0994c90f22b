/*
 * Reads, saves and removes a stored boolean flag for mission completion, using RxJava Single and
 * Completable.
 */
package com.lanvonor.domain.mission;

import io.reactivex.Completable;
import io.reactivex.Single;

public interface MissionCompleteFlagRepository {

    Single<Boolean> getMissionCompleteFlag();

    Completable saveMissionCompleteFlag();

    Completable removeMissionCompleteFlag();

}
