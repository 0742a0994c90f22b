package com.lanvonor.domain.milageactivity;

import kotlinx.coroutines.flow.Flow;

public interface MileageActivityRepository {

    /**
     * Raw Flow: the element type is unchecked, so collectors must cast what they receive.
     */
    Flow fetchMileageActivities();

    Flow postSelfReport(String url);
}
