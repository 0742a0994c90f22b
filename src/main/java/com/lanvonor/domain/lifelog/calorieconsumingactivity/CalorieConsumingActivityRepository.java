/*
 * Looks up one calorie-consuming activity asynchronously by its string id.
 */
package com.lanvonor.domain.lifelog.calorieconsumingactivity;

import io.reactivex.Single;

public interface CalorieConsumingActivityRepository {
    Single<CalorieConsumingActivity> fetch(String calorieConsumingActivityId);
}
