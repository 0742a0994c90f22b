/*
 * Strategy whose openMission emits one OpenedMissionStrategy through an RxJava Single.
 */
package com.lanvonor.domain.mission;

import io.reactivex.Single;

public interface OpenMissionStrategy {
    Single<OpenedMissionStrategy> openMission();
}
