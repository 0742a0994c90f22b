package com.lanvonor.domain.pickupactivities;

import kotlinx.coroutines.flow.Flow;

public interface PickUpActivitiesRepository {
    /**
     * Unlike the Rx repositories here, this returns a raw Flow whose element type is not declared.
     */
    Flow fetchPickUpActivities();

}
