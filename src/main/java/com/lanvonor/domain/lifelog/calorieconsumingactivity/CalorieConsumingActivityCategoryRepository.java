/*
 * Supplies the list of calorie-consuming activity categories as one reactive result.
 */
package com.lanvonor.domain.lifelog.calorieconsumingactivity;

import io.reactivex.Single;

public interface CalorieConsumingActivityCategoryRepository {

    Single<CalorieConsumingActivityCategories> fetchList();
}
