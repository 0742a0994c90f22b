/*
 * Converts favorite-activity protobuf messages into domain favorites, and passes each wrapped
 * activity to the activity converter. The list result also carries the proto's
 * calorieConsumingActivitiesMaximum as maximum, next to the favorites in proto order.
 */
package com.lanvonor.data.lifelog.calorieconsumingactivity.dto

import com.lanvonor.domain.lifelog.calorieconsumingactivity.FavoriteCalorieConsumingActivities
import com.lanvonor.domain.lifelog.calorieconsumingactivity.FavoriteCalorieConsumingActivity
import jp.co.lanvonor.proto.record.calorie_consuming_activity.FavoriteCalorieConsumingActivityProto

internal fun FavoriteCalorieConsumingActivityProto.FavoriteCalorieConsumingActivities.toDomain(): FavoriteCalorieConsumingActivities {
    val favoriteCalorieConsumingActivities = this.favoriteCalorieConsumingActivitiesList.map { it.toDomain() }
    return FavoriteCalorieConsumingActivities(
        favoriteCalorieConsumingActivities = favoriteCalorieConsumingActivities,
        maximum = this.calorieConsumingActivitiesMaximum,
    )
}

internal fun FavoriteCalorieConsumingActivityProto.FavoriteCalorieConsumingActivity.toDomain(): FavoriteCalorieConsumingActivity {
    val calorieConsumingActivity = this.calorieConsumingActivity.toDomain()

    return FavoriteCalorieConsumingActivity(
        calorieConsumingActivity = calorieConsumingActivity,
    )
}
