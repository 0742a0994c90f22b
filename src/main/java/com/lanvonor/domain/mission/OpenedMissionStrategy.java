package com.lanvonor.domain.mission;

import com.lanvonor.domain.common.legacy.Resource;

import io.reactivex.Flowable;

public interface OpenedMissionStrategy {
    void completeAction(MissionActionStatusInterface actionStatus);

    /**
     * A Flowable, so status may arrive repeatedly, each emission wrapped in Resource.
     */
    Flowable<Resource<MissionStatusInterface>> getMissionStatus();

    void refreshMissionStates();
}
