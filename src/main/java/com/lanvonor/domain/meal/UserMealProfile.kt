/*
 * Holds body measurements, a goal weight, an activity level and a separate set of default values.
 */
package com.lanvonor.domain.meal

import java.time.OffsetDateTime

data class UserMealProfile(
  val height: Float?,
  val weight: Float?,
  val goalWeight: Float?,
  val measuredAt: OffsetDateTime?,
  val activityLevel: Int?,
  val defaultHeight: Float?,
  val defaultWeight: Float?,
  val defaultGoalWeight: Float?,
) {
  /**
   * Default values are not consulted; all four current values must be non-null.
   */
  val isFilled: Boolean
    get() {
      return height != null && weight != null && goalWeight != null && activityLevel != null
    }
}
