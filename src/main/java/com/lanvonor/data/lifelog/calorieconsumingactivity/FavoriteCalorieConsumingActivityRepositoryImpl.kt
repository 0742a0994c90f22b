/*
 * Implements the domain favorites repository by passing each operation to the remote data store
 * and converting each response's data payload to domain models. Deletion returns the data store's
 * Completable unchanged. No error translation is applied, so failures reach callers as the data
 * store emits them.
 */
package com.lanvonor.data.lifelog.calorieconsumingactivity

import com.lanvonor.data.lifelog.calorieconsumingactivity.dto.toDomain
import com.lanvonor.domain.lifelog.calorieconsumingactivity.FavoriteCalorieConsumingActivities
import com.lanvonor.domain.lifelog.calorieconsumingactivity.FavoriteCalorieConsumingActivity
import com.lanvonor.domain.lifelog.calorieconsumingactivity.FavoriteCalorieConsumingActivityRepository
import io.reactivex.Completable
import io.reactivex.Single

class FavoriteCalorieConsumingActivityRepositoryImpl(private val dataStore: FavoriteCalorieConsumingActivityRemoteDataStore) :
    FavoriteCalorieConsumingActivityRepository {
    override fun fetchList(): Single<FavoriteCalorieConsumingActivities> {
        return dataStore.fetchList().map { it.data.toDomain() }
    }

    override fun create(code: String): Single<FavoriteCalorieConsumingActivity> {
        return dataStore.create(code).map { it.data.toDomain() }
    }

    override fun destroy(code: String): Completable {
        return dataStore.destroy(code)
    }

    /**
     * The result is built from the server's response data, not from the codes passed in.
     */
    override fun bulkUpdate(codes: List<String>): Single<FavoriteCalorieConsumingActivities> {
        return dataStore.bulkUpdate(codes).map { it.data.toDomain() }
    }
}
