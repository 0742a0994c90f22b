/*
 * Gets step data for the local days of yesterday and today and turns it into a GoogleFitStep with
 * one entry per hourly bucket.
 */
package com.lanvonor.data.step

import com.lanvonor.domain.step.GoogleFitStep
import com.lanvonor.domain.step.GoogleFitStepRepository
import com.google.android.gms.fitness.data.Field
import com.google.android.gms.fitness.result.DataReadResponse
import io.reactivex.Single
import java.time.OffsetDateTime
import java.util.concurrent.TimeUnit

class GoogleFitStepRepositoryImpl(val store: GoogleFitStepRemoteDataStore) :
    GoogleFitStepRepository {

    /**
     * The range runs from yesterday 00:00 to tomorrow 00:00 whatever the current time of day is.
     * OffsetDateTime keeps the current offset, so on a day when the clock shifts the range still
     * spans exactly 48 hours.
     */
    override fun fetchStepFromYesterdayToToday(): Single<GoogleFitStep> {
        // Midnight at the start of yesterday
        val startTime = OffsetDateTime.now()
            .withHour(0)
            .withMinute(0)
            .withSecond(0)
            .withNano(0)
            .minusDays(1)

        val startMillis = startTime
            .toInstant()
            .toEpochMilli()

        val endMillis = startTime
            .plusDays(2)
            .toInstant()
            .toEpochMilli()

        return store.fetch(
            startMillis,
            endMillis
        )
            .map {
                it.toGoogleFitStep()
            }
    }

    /**
     * A failed status gives an empty list. Only the first data set and first data point of each
     * bucket are read, and a bucket with no point counts as 0 steps.
     */
    private fun DataReadResponse.toGoogleFitStep(): GoogleFitStep {
        val step = this.takeIf {
            it.status.isSuccess
        }?.buckets?.map { bucket ->
            val value = bucket.dataSets[0]?.dataPoints?.firstOrNull()?.getValue(Field.FIELD_STEPS)?.asInt() ?: 0
            GoogleFitStep.Step(
                step = value,
                startTime = bucket.getStartTime(TimeUnit.MILLISECONDS)
            )
        } ?: emptyList()

        return GoogleFitStep(
            step
        )
    }
}
