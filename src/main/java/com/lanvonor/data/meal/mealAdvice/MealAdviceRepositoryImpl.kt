/*
 * Turns the remote data store's meal advice response for a date range into a domain MealAdvices
 * object. The conversion runs inside map on the Single returned by the data store, so it happens
 * only when that Single emits, and any exception thrown while converting reaches subscribers as an
 * error. Sections and feedback options are converted by extension functions in the same package.
 */
package com.lanvonor.data.meal.mealAdvice

import com.lanvonor.domain.meal.advice.IMealAdviceRepository
import com.lanvonor.domain.meal.advice.MealAdvice
import com.lanvonor.domain.meal.advice.MealAdviceContent
import com.lanvonor.domain.meal.advice.MealAdviceContentSummary
import com.lanvonor.domain.meal.advice.MealAdviceFeedback
import com.lanvonor.domain.meal.advice.MealAdviceNotification
import com.lanvonor.domain.meal.advice.MealAdvices
import io.reactivex.Single
import java.time.LocalDate

internal class MealAdviceRepositoryImpl(
    private val dataStore: MealAdviceRemoteDataStore
) : IMealAdviceRepository {

    /**
     * Both dates are passed to the data store as given; nothing here checks that beginDate is on
     * or before endDate.
     */
    override fun fetchMealAdvices(beginDate: LocalDate, endDate: LocalDate): Single<MealAdvices> {
        return dataStore.fetchAdvices(beginDate, endDate)
            .map { response ->
                MealAdvices.create(
                    response.data.advicesList.map {
                        // The same id fills adviceId and contentId, and it is passed into every
                        // section and feedback option conversion. The date is built with
                        // LocalDate.of, which throws for an impossible value such as month 0; that
                        // exception makes the returned Single fail instead of emitting.
                        MealAdvice(
                            adviceId = it.id,
                            date = LocalDate.of(it.date.year, it.date.month, it.date.day),
                            notification = MealAdviceNotification(text = it.notification.text),
                            content = MealAdviceContent(
                                contentId = it.id,
                                summary = MealAdviceContentSummary(
                                    text = it.summary.text
                                ),
                                sections = it.sectionsList.map { section -> section.toDomainObject(it.id) },
                                feedback = MealAdviceFeedback(
                                    imageSourceUrl = it.feedback.iconImage.original.url,
                                    title = it.feedback.title,
                                    positiveOption = it.feedback.positiveFeedbackOption.toPositiveDomainObject(it.id),
                                    negativeOption = it.feedback.negativeFeedbackOption.toNegativeDomainObject(it.id)
                                )
                            )
                        )
                    }
                )
            }
    }
}
