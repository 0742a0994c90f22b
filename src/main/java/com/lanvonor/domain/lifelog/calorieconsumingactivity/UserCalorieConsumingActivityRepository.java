/*
 * Reactive contract for logged calorie-consuming activity entries: list them by LocalDate, and
 * fetch, create, update or destroy single entries.
 */
package com.lanvonor.domain.lifelog.calorieconsumingactivity;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.time.LocalDate;
import java.util.Date;
import java.util.List;

public interface UserCalorieConsumingActivityRepository {

    Single<UserCalorieConsumingActivities> fetchList(LocalDate takenAt);

    Single<UserCalorieConsumingActivity> fetch(long id);

    /**
     * create takes a string activity id and a Date, whereas fetch, update and destroy use a long
     * id.
     */
    Single<UserCalorieConsumingActivity> create(
            String calorieConsumingActivityId,
            Amount amount,
            Date takenAt,
            List<String> labels
    );

    Single<UserCalorieConsumingActivity> update(
            long id,
            Amount amount,
            List<String> labels
    );

    Completable destroy(long id);
}
