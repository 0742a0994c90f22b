package com.lanvonor.data.lifelog.calorieconsumingactivity.dto

import com.lanvonor.domain.lifelog.calorieconsumingactivity.Amount
import com.lanvonor.domain.lifelog.calorieconsumingactivity.ExcludableCalorie
import com.lanvonor.domain.lifelog.calorieconsumingactivity.ExclusionCode
import com.lanvonor.domain.lifelog.calorieconsumingactivity.SecondAmount
import com.lanvonor.domain.lifelog.calorieconsumingactivity.UnknownAmount
import com.lanvonor.domain.lifelog.calorieconsumingactivity.UserCalorieConsumingActivities
import com.lanvonor.domain.lifelog.calorieconsumingactivity.UserCalorieConsumingActivity

import java.util.Calendar

import jp.co.lanvonor.proto.record.calorie_consuming_activity.UserCalorieConsumingActivityProto

internal fun UserCalorieConsumingActivityProto.UserCalorieConsumingActivities.toDomain() =
  UserCalorieConsumingActivities(dataList.map { it.toDomain() })

internal fun UserCalorieConsumingActivityProto.UserCalorieConsumingActivity.toDomain() =
  UserCalorieConsumingActivity(
    id = id,
    date = Calendar.getInstance().apply { set(date.year, date.month - 1, date.day) }.time,
    calorie = calorie,
    amount = amount.toDomain(),
    excludableCalories = excludableCaloriesList.map { it.toDomain() },
    calorieConsumingActivity = calorieConsumingActivity.toDomain()
  )

internal fun UserCalorieConsumingActivityProto.Amount.toDomain(): Amount {
  return when (this.dataCase) {
    UserCalorieConsumingActivityProto.Amount.DataCase.SECOND_AMOUNT -> secondAmount.toDomain()
    // An Amount with no oneof field set maps to UnknownAmount, which the request converter refuses
    // to turn into a DTO.
    UserCalorieConsumingActivityProto.Amount.DataCase.DATA_NOT_SET, null -> UnknownAmount
  }
}

internal fun UserCalorieConsumingActivityProto.SecondAmount.toDomain() = SecondAmount(value = this.value)

internal fun UserCalorieConsumingActivityProto.ExcludableCalorie.toDomain(): ExcludableCalorie {
  return ExcludableCalorie(
    exclusionCode = ExclusionCode.fromString(code),
    calorie = calorie
  )
}
