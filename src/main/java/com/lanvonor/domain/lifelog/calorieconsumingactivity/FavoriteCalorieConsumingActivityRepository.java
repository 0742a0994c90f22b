/*
 * Reactive contract for favorite calorie-consuming activities. create takes an activity id,
 * destroy takes a favorite id, and bulkUpdate takes a list of activity ids and returns the
 * resulting list.
 */
package com.lanvonor.domain.lifelog.calorieconsumingactivity;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

public interface FavoriteCalorieConsumingActivityRepository {

    Single<FavoriteCalorieConsumingActivities> fetchList();

    Single<FavoriteCalorieConsumingActivity> create(String calorieConsumingActivityId);

    Completable destroy(String favoriteCalorieConsumingActivityId);

    Single<FavoriteCalorieConsumingActivities> bulkUpdate(List<String> calorieConsumingActivityIdsToPrioritize);
}
