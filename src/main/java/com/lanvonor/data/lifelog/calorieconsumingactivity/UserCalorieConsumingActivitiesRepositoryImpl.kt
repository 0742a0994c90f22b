package com.lanvonor.data.lifelog.calorieconsumingactivity

import com.lanvonor.data.lifelog.calorieconsumingactivity.dto.toDomain
import com.lanvonor.domain.lifelog.calorieconsumingactivity.Amount
import com.lanvonor.domain.lifelog.calorieconsumingactivity.UserCalorieConsumingActivities
import com.lanvonor.domain.lifelog.calorieconsumingactivity.UserCalorieConsumingActivity
import com.lanvonor.domain.lifelog.calorieconsumingactivity.UserCalorieConsumingActivityRepository

import io.reactivex.Completable
import io.reactivex.Single

import java.time.LocalDate
import java.util.Date

class UserCalorieConsumingActivitiesRepositoryImpl(private val dataStore: UserCalorieConsumingActivityRemoteDataStore) :
    UserCalorieConsumingActivityRepository {
    /**
     * The date stays a LocalDate here, and the data store decides how it becomes request text.
     */
    override fun fetchList(requestDate: LocalDate): Single<UserCalorieConsumingActivities> =
        dataStore.fetchList(requestDate).map { it.data.toDomain() }

    override fun fetch(id: Long): Single<UserCalorieConsumingActivity> =
        dataStore.fetch(id).map { it.data.toDomain() }

    override fun create(
        code: String,
        amount: Amount,
        date: Date,
        exclusionCodes: List<String>
    ): Single<UserCalorieConsumingActivity> =
        dataStore.create(code, amount, date, exclusionCodes).map { it.data.toDomain() }

    override fun update(
        id: Long,
        amount: Amount,
        exclusionCodes: List<String>
    ): Single<UserCalorieConsumingActivity> =
        dataStore.update(id, amount, exclusionCodes).map { it.data.toDomain() }

    /**
     * A delete has no response body to convert, so the Completable is returned as-is.
     */
    override fun destroy(id: Long): Completable = dataStore.destroy(id)
}
