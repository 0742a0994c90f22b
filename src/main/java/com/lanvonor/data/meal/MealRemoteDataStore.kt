/*
 * Gathers the remote meal operations in one class. Every method forwards to FincLifelogApiService
 * except fetchRecordedMealHistories, which uses RecordMealRarecoilApiService. Each call returns
 * the service's Single or Completable unchanged, so subscription, threading and error handling
 * stay with the caller. A few methods shape their arguments first: fetchByDay sends one date for
 * both arguments, save chooses between create and update, and the diet course is sent as a
 * one-entry map.
 */
package com.lanvonor.data.meal

import com.lanvonor.data.service.FincLifelogApiService
import com.lanvonor.domain.common.model.meal.DietCourseChoiceDTO
import com.lanvonor.domain.common.model.meal.DietCourseDTO
import com.lanvonor.domain.common.model.meal.FoodPagingDTO
import com.lanvonor.domain.common.model.meal.ImageAnalyzerDTO
import com.lanvonor.domain.common.model.meal.RecommendedNutrientsDTO
import com.lanvonor.domain.common.model.meal.UserMealByDayDTO
import com.lanvonor.domain.common.model.meal.UserMealDTO
import com.lanvonor.domain.common.model.meal.UserMealPagingDTO
import com.lanvonor.domain.common.model.meal.UserMealProfileDTO
import io.reactivex.Completable
import io.reactivex.Single
import java.time.LocalDate
import jp.co.lanvonor.proto.lifelog.FoodsResponse

class MealRemoteDataStore(
    private val fincLifelogApiService: FincLifelogApiService,
    private val recordMealRarecoilApiService: RecordMealRarecoilApiService
) {

    fun fetch(cursor: String): Single<UserMealPagingDTO> {
        return fincLifelogApiService.getMyMeals(cursor)
    }

    fun fetchByDay(date: LocalDate): Single<List<UserMealByDayDTO>> {
        // Sends the date's ISO-8601 text, as LocalDate.toString produces it, as both arguments of
        // getMyMealsByDays.
        return fincLifelogApiService.getMyMealsByDays(date.toString(), date.toString())
    }

    fun fetchByRequlId(requlId: Int): Single<UserMealDTO> {
        return fincLifelogApiService.getMyMealByRequl(requlId)
    }

    fun save(data: UserMealDTO): Single<UserMealDTO> {
        // A meal that carries a uuid goes to postMyMeals; a meal without one goes to patchMyMeals,
        // keyed by its id.
        return if (data.uuid != null) {
            fincLifelogApiService.postMyMeals(data)
        } else {
            // A null id does not fail here; it falls back to 0L, so the patch request is still
            // sent with that id.
            fincLifelogApiService.patchMyMeals(data.id ?: 0L, data)
        }
    }

    fun delete(id: Long): Completable {
        return fincLifelogApiService.deleteMyMeals(id)
    }

    fun searchFood(keyword: String, cursor: String): Single<FoodPagingDTO> {
        return fincLifelogApiService.getFoodsSearch(keyword, cursor)
    }

    fun fetchProfile(): Single<UserMealProfileDTO> {
        return fincLifelogApiService.getProfile()
    }

    fun saveProfile(data: UserMealProfileDTO): Single<UserMealProfileDTO> {
        return fincLifelogApiService.putProfile(data)
    }

    fun fetchRecommendedNutrient(): Single<RecommendedNutrientsDTO> {
        return fincLifelogApiService.getRecommendedNutrient()
    }

    fun fetchDietCourseChoices(): Single<List<DietCourseChoiceDTO>> {
        return fincLifelogApiService.getDietCourseChoices()
    }

    fun fetchDietCourse(): Single<DietCourseDTO> {
        return fincLifelogApiService.getDietCourse()
    }

    fun saveDietCourse(data: DietCourseDTO): Single<DietCourseDTO> {
        // Only the course's key is sent, wrapped as a single "key" entry, so the DTO's other
        // fields are not part of the request.
        val param = mapOf("key" to data.key)
        return fincLifelogApiService.putDietCourse(param)
    }

    fun fetchImageAnalyzer(imageKey: String, uuid: String): Single<ImageAnalyzerDTO> {
        return fincLifelogApiService.getImageAnalyzer(imageKey, uuid)
    }

    fun fetchRecordedMealHistories(mealType: String, count: Int): Single<FoodsResponse> {
        return recordMealRarecoilApiService.fetchRecordedMealHistories(mealType, count)
    }
}
