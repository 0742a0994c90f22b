package com.lanvonor.domain.mission;

public interface MissionProgressInterface {

    /**
     * Returns one of IN_PROGRESS, COMPLETE or FINISH.
     */
    Status getStatus();

}
