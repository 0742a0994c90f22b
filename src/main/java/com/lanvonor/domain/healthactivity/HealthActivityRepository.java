package com.lanvonor.domain.healthactivity;

import kotlinx.coroutines.flow.Flow;

public interface HealthActivityRepository {
 Flow fetchHealthActivities();

  /**
   * Raw Flow; the start date is taken as a plain String.
   */
  Flow fetchHealthActivitiesSelfReport(java.lang.String startDateString);
}
