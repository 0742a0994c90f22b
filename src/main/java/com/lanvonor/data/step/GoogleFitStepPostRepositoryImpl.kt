/*
 * Groups Google Fit step samples by local day into a request body and posts it. Each sample's
 * start time is converted to a date in the device zone, and samples on today or yesterday are
 * appended, in input order, to that day's hourly list. Samples on any other date are dropped.
 */
package com.lanvonor.data.step

import com.lanvonor.domain.step.GoogleFitStep
import com.lanvonor.domain.step.GoogleFitStepPostRepository
import io.reactivex.Completable
import java.time.Instant
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import timber.log.Timber

class GoogleFitStepPostRepositoryImpl(
    private val store: GoogleFitStepPostRemoteDataStore
) : GoogleFitStepPostRepository {

    override fun postGoogleFitStep(googleFitStep: GoogleFitStep): Completable {
        return store.postStepsCounts(createGoogleFitStepsRequestBody(googleFitStep))
    }

    private fun createGoogleFitStepsRequestBody(step: GoogleFitStep): GoogleFitStepsRequestBodyDTO {
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
        // "Today" comes from the device clock and offset, so samples are bucketed relative to the
        // phone's current local date.
        val today =  OffsetDateTime.now().toLocalDate()
        val todayGoogleFitStepsRequest = GoogleFitStepsRequestBodyDTO.DateRequestDTO(
            date = today.format(formatter),
            hourlyStepsCounts = mutableListOf()
        )
        val yesterday = today.minusDays(1)
        val yesterdayGoogleFitStepsRequest = GoogleFitStepsRequestBodyDTO.DateRequestDTO(
            date = yesterday.format(formatter),
            hourlyStepsCounts = mutableListOf()
        )
        // For example, a sample starting at 23:30 local time the previous day goes into
        // yesterday's list, while one from two days ago matches neither branch and is discarded.
        step.steps.forEach { googleFitStepDTO ->
            val time = OffsetDateTime.ofInstant(
                Instant.ofEpochMilli(googleFitStepDTO.startTime),
                ZoneId.systemDefault()
            )

            val date = time.toLocalDate()
            Timber.tag("FitnessApiHelper").d("time = $time stepCount = ${googleFitStepDTO.step}")
            if (yesterday.isEqual(date)) {
                yesterdayGoogleFitStepsRequest.hourlyStepsCounts.add(googleFitStepDTO.step)
            } else if (today.isEqual(date)) {
                todayGoogleFitStepsRequest.hourlyStepsCounts.add(googleFitStepDTO.step)
            }
        }
        // Today is added before yesterday; if both days sum to 0, the body is still posted with an
        // empty stepCounts list.
        val datesRequest = mutableListOf<GoogleFitStepsRequestBodyDTO.DateRequestDTO>()
        addDateRequest(datesRequest, todayGoogleFitStepsRequest)
        addDateRequest(datesRequest, yesterdayGoogleFitStepsRequest)

        return GoogleFitStepsRequestBodyDTO(
            stepCounts = datesRequest
        )
    }

    // Only dates with at least one recorded step are sent.
    private fun addDateRequest(
        list: MutableList<GoogleFitStepsRequestBodyDTO.DateRequestDTO>,
        dto: GoogleFitStepsRequestBodyDTO.DateRequestDTO
    ) {
        if (dto.hourlyStepsCounts.sum() > 0) {
            list.add(dto)
        }
    }
}
