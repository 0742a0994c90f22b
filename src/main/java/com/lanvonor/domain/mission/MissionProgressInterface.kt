package com.lanvonor.domain.mission

interface MissionProgressInterface {

    /**
     * One of IN_PROGRESS, COMPLETE or FINISH.
     */
    val status: Status

}
