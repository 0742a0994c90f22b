/*
 * Turns domain-level arguments into remote API calls for a user's calorie-consuming activities and
 * returns the service's Rx streams without touching responses. Create and update wrap a
 * toDTO-converted amount in request DTOs, while list, fetch and delete pass their arguments
 * straight through.
 */
package com.lanvonor.data.lifelog.calorieconsumingactivity

import com.lanvonor.data.lifelog.calorieconsumingactivity.dto.CreateUserCalorieConsumingActivityDTO
import com.lanvonor.data.lifelog.calorieconsumingactivity.dto.toDTO
import com.lanvonor.data.lifelog.calorieconsumingactivity.dto.UpdateUserCalorieConsumingActivityDTO
import com.lanvonor.domain.lifelog.calorieconsumingactivity.Amount

import io.reactivex.Completable
import io.reactivex.Single

import java.text.SimpleDateFormat
import java.time.LocalDate
import java.util.Date
import java.util.Locale

import jp.co.lanvonor.proto.record.calorie_consuming_activity.UserCalorieConsumingActivityProto

class UserCalorieConsumingActivityRemoteDataStore(private val service: RecordCalorieConsumingActivityRarecoilApiService) {
    /**
     * LocalDate.toString gives ISO-8601 yyyy-MM-dd text, and the same string is sent as both
     * arguments.
     */
    fun fetchList(requestDate: LocalDate): Single<UserCalorieConsumingActivityProto.UserCalorieConsumingActivitiesResponse> =
        service.fetchUserCalorieConsumingActivities(
            requestDate.toString(),
            requestDate.toString()
        )

    fun fetch(id: Long): Single<UserCalorieConsumingActivityProto.UserCalorieConsumingActivityResponse> =
        service.fetchUserCalorieConsumingActivity(id)

    /**
     * A new SimpleDateFormat is built on each call because that class is not thread-safe. It
     * formats in the JVM default time zone, so the day sent depends on the device's zone.
     */
    fun create(
        code: String, amount: Amount, date: Date, exclusionCodes: List<String>
    ): Single<UserCalorieConsumingActivityProto.UserCalorieConsumingActivityResponse> = service.createUserCalorieConsumingActivity(
        CreateUserCalorieConsumingActivityDTO(
            code,
            amount.toDTO(),
            SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date),
            exclusionCodes
        )
    )

    /**
     * Only the amount and exclusion codes are sent, so an update cannot change the code or date.
     */
    fun update(
        id: Long, amount: Amount, exclusionCodes: List<String>
    ): Single<UserCalorieConsumingActivityProto.UserCalorieConsumingActivityResponse> = service.updateUserCalorieConsumingActivity(
        id,
        UpdateUserCalorieConsumingActivityDTO(
            amount.toDTO(),
            exclusionCodes
        )
    )

    fun destroy(id: Long): Completable = service.destroyUserCalorieConsumingActivity(id)
}
