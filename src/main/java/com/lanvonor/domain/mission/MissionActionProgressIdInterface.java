package com.lanvonor.domain.mission;

public interface MissionActionProgressIdInterface {

    /**
     * A long, like the assignment id in completeAction.
     */
    long getId();

}
