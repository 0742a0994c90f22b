package com.lanvonor.data.lifelog.calorieconsumingactivity.dto

import com.lanvonor.domain.common.ImageUrl
import com.lanvonor.domain.lifelog.calorieconsumingactivity.CalorieConsumingActivityCategories
import com.lanvonor.domain.lifelog.calorieconsumingactivity.CalorieConsumingActivityCategory
import jp.co.lanvonor.proto.record.calorie_consuming_activity.CalorieConsumingActivityCategoryProto

internal fun CalorieConsumingActivityCategoryProto.CalorieConsumingActivityCategories.toDomain(): CalorieConsumingActivityCategories {
    val calorieConsumingActivityCategoryList = this.dataList.map { it.toDomain() }
    return CalorieConsumingActivityCategories(calorieConsumingActivityCategoryList)
}

internal fun CalorieConsumingActivityCategoryProto.CalorieConsumingActivityCategory.toDomain(): CalorieConsumingActivityCategory {
    // The original URL is read directly, while medium and small go through safe calls, so those
    // two sizes can be null in the domain ImageUrl.
    val imageUrl = ImageUrl(
        original = this.image.original.url,
        medium = this.image.medium?.url,
        small = this.image.small?.url,
    )
    val calorieConsumingActivityList = this.calorieConsumingActivityList.map { it.toDomain() }

    return CalorieConsumingActivityCategory(
        code = code,
        title = title,
        imageUrl = imageUrl,
        calorieConsumingActivityList = calorieConsumingActivityList,
    )
}
