/*
 * Fetches one activity by code from the remote data store and converts its data payload to the
 * domain model. HTTP 404 failures become the domain's not-found exception, so callers need no
 * knowledge of Retrofit.
 */
package com.lanvonor.data.lifelog.calorieconsumingactivity

import com.lanvonor.data.lifelog.calorieconsumingactivity.dto.toDomain
import com.lanvonor.domain.common.RepositoryException
import com.lanvonor.domain.lifelog.calorieconsumingactivity.CalorieConsumingActivity
import com.lanvonor.domain.lifelog.calorieconsumingactivity.CalorieConsumingActivityRepository
import io.reactivex.Single
import retrofit2.HttpException

internal class CalorieConsumingActivityRepositoryImpl(
    private val dataStore: CalorieConsumingActivityRemoteDataStore,
) : CalorieConsumingActivityRepository {
    override fun fetch(code: String): Single<CalorieConsumingActivity> {
        return dataStore.fetch(code)
            .map { it.data.toDomain() }
            .onErrorResumeNext {
                // Errors raised while mapping the response arrive here too and are re-emitted
                // unchanged by the else branch.
                when (it) {
                    is HttpException -> {
                        // Only a 404 becomes DataNotFoundException; any other HTTP status is
                        // re-emitted as the original HttpException.
                        if (it.code() == 404) {
                            return@onErrorResumeNext Single.error(RepositoryException.DataNotFoundException())
                        }
                        return@onErrorResumeNext Single.error(it)
                    }
                    else -> return@onErrorResumeNext Single.error(it)
                }
            }
    }
}
