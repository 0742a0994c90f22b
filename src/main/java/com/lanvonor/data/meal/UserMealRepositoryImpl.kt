/*
 * Implements the meal repository by translating between domain models and the remote store's DTOs,
 * with only the first-shown flag kept in the local store. Each remote call returns an RxJava
 * Single or Completable, and the private extension functions run inside map, so an exception
 * thrown in a mapper reaches the subscriber as an error on that Single. Outgoing meals go through
 * toUserMealDTO, which calls the course, image, food and bounding-box converters in turn; incoming
 * DTOs come back through the mirror set. Foods are sent as id and type only, and null fields from
 * the server become empty strings, zeros or fixed fallbacks. Image analysis results are built into
 * a new unsaved course rather than read from a stored meal.
 */
package com.lanvonor.data.meal

import com.lanvonor.data.meal.myfood.toDomain
import com.lanvonor.domain.common.ImageUrl
import com.lanvonor.domain.common.model.meal.DietCourseChoiceDTO
import com.lanvonor.domain.common.model.meal.DietCourseDTO
import com.lanvonor.domain.common.model.meal.FoodDTO
import com.lanvonor.domain.common.model.meal.FoodPagingDTO
import com.lanvonor.domain.common.model.meal.ImageUrlDTO
import com.lanvonor.domain.common.model.meal.RecommendedNutrientDTO
import com.lanvonor.domain.common.model.meal.RecommendedNutrientsDTO
import com.lanvonor.domain.common.model.meal.UserMealBoundingBoxDTO
import com.lanvonor.domain.common.model.meal.UserMealCourseDTO
import com.lanvonor.domain.common.model.meal.UserMealCourseImageDTO
import com.lanvonor.domain.common.model.meal.UserMealCourseToFoodDTO
import com.lanvonor.domain.common.model.meal.UserMealDTO
import com.lanvonor.domain.common.model.meal.UserMealPagingDTO
import com.lanvonor.domain.common.model.meal.UserMealProfileDTO
import com.lanvonor.domain.meal.AnalyticsStatus
import com.lanvonor.domain.meal.DietCourse
import com.lanvonor.domain.meal.DietCourseChoice
import com.lanvonor.domain.meal.Food
import com.lanvonor.domain.meal.FoodPaging
import com.lanvonor.domain.meal.Nutrient
import com.lanvonor.domain.meal.RecommendedNutrient
import com.lanvonor.domain.meal.UserMeal
import com.lanvonor.domain.meal.UserMealBoundingBox
import com.lanvonor.domain.meal.UserMealCourse
import com.lanvonor.domain.meal.UserMealCourseImage
import com.lanvonor.domain.meal.UserMealCourseToFood
import com.lanvonor.domain.meal.UserMealPaging
import com.lanvonor.domain.meal.UserMealProfile
import com.lanvonor.domain.meal.UserMealRepository
import com.lanvonor.domain.meal.myfood.toFood
import com.lanvonor.domain.meal.settings.IsImageAnalysisEnabled
import io.reactivex.Completable
import io.reactivex.Single
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.OffsetTime
import java.time.format.DateTimeFormatter
import java.util.UUID
import timber.log.Timber

/**
 * Holds no state besides the two data stores, so every call goes straight to a store and each
 * result is mapped fresh.
 */
class UserMealRepositoryImpl(
    private val mealRemoteDataStore: MealRemoteDataStore,
    private val mealLocalDataStore: MealLocalDataStore
) : UserMealRepository {

    /**
     * A null cursor is sent as an empty string, and the returned cursor is passed through
     * unchanged for the next page request.
     */
    override fun fetch(cursor: String?): Single<UserMealPaging> =
        mealRemoteDataStore.fetch(cursor ?: "")
            .map { paging -> UserMealPaging(paging.cursor, paging.data.map { it.toUserMeal() }) }

    /**
     * The remote store answers with day groups, so the result is narrowed to the one whose eatDate
     * matches the requested day.
     */
    override fun fetchByDay(date: LocalDate): Single<List<UserMeal>> =
        mealRemoteDataStore.fetchByDay(date)
            .map { list ->
                val target = date.toString()
                // LocalDate.toString gives the ISO yyyy-MM-dd form, which must match the server's
                // eatDate text exactly; no matching group or a null data list yields an empty
                // list, not an error.
                list.firstOrNull { it.eatDate == target }?.data?.map { it.toUserMeal() } ?: emptyList()
            }

    override fun fetchByRequl(id: Int): Single<UserMeal> =
        mealRemoteDataStore.fetchByRequlId(id).map { it.toUserMeal() }

    /**
     * The server's reply is mapped back, so the returned meal carries whatever id the server
     * assigned.
     */
    override fun save(data: UserMeal): Single<UserMeal> =
        mealRemoteDataStore.save(data.toUserMealDTO()).map { it.toUserMeal() }

    override fun delete(data: UserMeal): Completable =
        mealRemoteDataStore.delete(data.id)

    /**
     * The keyword goes first and the cursor second in the remote call, the reverse of this
     * method's parameter order.
     */
    override fun searchFood(cursor: String?, keyword: String): Single<FoodPaging> =
        mealRemoteDataStore.searchFood(keyword, cursor ?: "")
            .map { paging -> FoodPaging(paging.cursor, paging.data.map { it.toFood() }) }

    override fun fetchRecordedFoods(type: UserMeal.Type?, days: Int): Single<List<Food>> =
        mealRemoteDataStore.fetchRecordedMealHistories(type?.value ?: "", days)
            .map { list ->
                list.foodsList.map { it.toDomain().toFood() }
            }

    override fun fetchProfile(): Single<UserMealProfile> =
        mealRemoteDataStore.fetchProfile().map { it.toUserMealProfile() }

    override fun saveProfile(data: UserMealProfile): Single<UserMealProfile> =
        mealRemoteDataStore.saveProfile(data.toUserMealProfileDTO()).map { it.toUserMealProfile() }

    /**
     * Always yields three entries in the fixed order breakfast, lunch, dinner, each tagged with
     * its meal type here rather than by the server.
     */
    override fun fetchRecommendedNutrient(): Single<List<RecommendedNutrient>> =
        mealRemoteDataStore.fetchRecommendedNutrient().map {
            listOf(
                it.breakfast.toRecommendedNutrient(UserMeal.Type.BREAKFAST),
                it.lunch.toRecommendedNutrient(UserMeal.Type.LUNCH),
                it.dinner.toRecommendedNutrient(UserMeal.Type.DINNER)
            )
        }

    override fun fetchDietCourseChoices(): Single<List<DietCourseChoice>> =
        mealRemoteDataStore.fetchDietCourseChoices().map { list ->
            list.map { it.toDietCourseChoice() }
        }

    override fun fetchDietCourse(): Single<DietCourse> =
        mealRemoteDataStore.fetchDietCourse().map { it.toDietCourse() }

    override fun saveDietCourse(data: DietCourse): Single<DietCourse> =
        mealRemoteDataStore.saveDietCourse(data.toDietCourseDTO()).map { it.toDietCourse() }

    /**
     * Only this flag and its setter use the local store; everything else in the class goes through
     * the remote store.
     */
    override fun getIsFirstShown(): Single<Boolean> = mealLocalDataStore.getIsFirstShown()
    override fun saveIsFirstShown(value: Boolean): Completable =
        mealLocalDataStore.saveIsFirstShown(value)

    // Unsaved meals (negative id) are sent with a fresh client UID instead of an id
    private fun UserMeal.toUserMealDTO(): UserMealDTO = UserMealDTO(
        uuid = when {
            (this.id < 0) -> UUID.randomUUID().toString()
            else -> null
        },
        id = when {
            // Example: id 42 is sent as id 42 with no uuid, while id -1 is sent with a new random
            // uuid and a null id; a new uuid is made on every call, so two saves of the same
            // unsaved meal send different uuids.
            this.id >= 0 -> this.id
            else -> null
        },
        mealType = mealType.value,
        measuredAt = measuredAt.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME),
        eatDate = eatDate.format(DateTimeFormatter.ISO_LOCAL_DATE),
        note = note,
        userMealCourses = userMealCourses.map { it.toUserMealCourseDTO() },
        skipped = skipped
    )

    /**
     * A missing server id becomes -1, so saving the mapped meal again takes the unsaved branch of
     * toUserMealDTO and sends a uuid.
     */
    private fun UserMealDTO.toUserMeal(): UserMeal = UserMeal(
        id = id ?: -1L,
        mealType = UserMeal.Type.parse(mealType),
        note = note ?: "",
        eatDate = LocalDate.parse(eatDate, DateTimeFormatter.ISO_LOCAL_DATE),
        eatTime = OffsetTime.parse(measuredAt ?: "", DateTimeFormatter.ISO_OFFSET_DATE_TIME)
            .withOffsetSameInstant(OffsetTime.now().offset),
        userMealCourses = userMealCourses.map { it.toUserMealCourse() },
        skipped = skipped
    )

    private fun UserMealCourseDTO.toUserMealCourse(): UserMealCourse = UserMealCourse(
        id = id,
        userMealCourseImage = userMealCourseImage?.toUserMealCourseImage(),
        userMealCourseToFoods = userMealCourseToFoods.map { it.toUserMealCourseToFood() })

    /**
     * A null image key becomes an empty string, and a null analytics status falls back to "manual"
     * before lookup.
     */
    private fun UserMealCourseImageDTO.toUserMealCourseImage(): UserMealCourseImage =
        UserMealCourseImage(
            id = id,
            image = image?.toImageUrl(),
            imageKey = imageKey ?: "",
            analyticsStatus = AnalyticsStatus.fromValue(analyticsStatus ?: "manual")
        )

    /**
     * Missing image URLs become empty strings, so callers never receive a null URL field.
     */
    private fun ImageUrlDTO.toImageUrl(): ImageUrl = ImageUrl(
        original = originalUrl ?: "",
        medium = mediumUrl ?: "",
        small = smallUrl ?: ""
    )

    /**
     * Mirrors toUserMealCourse field for field; the image and each food link are converted by the
     * functions below.
     */
    private fun UserMealCourse.toUserMealCourseDTO(): UserMealCourseDTO {
        return UserMealCourseDTO(
            id = id,
            userMealCourseImage = userMealCourseImage?.toUserMealCourseImageDTO(),
            userMealCourseToFoods = userMealCourseToFoods.map { it.toUserMealCourseToFoodDTO() }
        )
    }

    private fun UserMealCourseImage.toUserMealCourseImageDTO(): UserMealCourseImageDTO =
        UserMealCourseImageDTO(
            id = id,
            image = image?.toImageUrlDTO(),
            imageKey = imageKey,
            analyticsStatus = analyticsStatus.value
        )

    private fun ImageUrl.toImageUrlDTO(): ImageUrlDTO = ImageUrlDTO(
        originalUrl = originalUrl,
        mediumUrl = mediumUrl,
        smallUrl = smallUrl
    )

    private fun UserMealCourseToFoodDTO.toUserMealCourseToFood(): UserMealCourseToFood =
        UserMealCourseToFood(
            id = id,
            amount = amount,
            food = food.toFood(),
            userMealBoundingBox = userMealBoundingBox?.toUserMealBoundingBox()
        )

    private fun UserMealCourseToFood.toUserMealCourseToFoodDTO(): UserMealCourseToFoodDTO =
        UserMealCourseToFoodDTO(
            id = id,
            amount = amount,
            food = food.toFoodDTO(),
            userMealBoundingBox = userMealBoundingBox?.toUserMealBoundingBoxDTO()
        )

    /**
     * Only the food's id and type are sent and detail is always null, so name and nutrient values
     * never travel to the server on save.
     */
    private fun Food.toFoodDTO(): FoodDTO = FoodDTO(
        id = id,
        type = type.value,
        detail = null
    )

    /**
     * When detail is null every text field becomes empty and every number zero; the quantity is
     * passed through Nutrient.convertKgToG, and the nutrient list always holds the same sixteen
     * entries in this fixed order, starting with Calorie built from the detail's joule value.
     */
    private fun FoodDTO.toFood(): Food = Food(
        id = id,
        name = detail?.name ?: "",
        nameYomi = detail?.nameYomi ?: "",
        manufacturer = detail?.manufacturer ?: "",
        quantity = Nutrient.convertKgToG(detail?.quantity ?: 0f),
        type = Food.Type.parse(type),
        unitName = detail?.unitName ?: "",
        nutrient = listOf(
            Nutrient.Calorie(detail?.joule ?: 0f),
            Nutrient.VitaminB1(detail?.vitaminB1 ?: 0f),
            Nutrient.VitaminB2(detail?.vitaminB2 ?: 0f),
            Nutrient.Niacin(detail?.niacin ?: 0f),
            Nutrient.VitaminB12(detail?.vitaminB12 ?: 0f),
            Nutrient.VitaminC(detail?.vitaminC ?: 0f),
            Nutrient.VitaminD(detail?.vitaminD ?: 0f),
            Nutrient.DietaryFiber(detail?.dietaryFiber ?: 0f),
            Nutrient.Calcium(detail?.calcium ?: 0f),
            Nutrient.Iron(detail?.iron ?: 0f),
            Nutrient.Potassium(detail?.potassium ?: 0f),
            Nutrient.Magnesium(detail?.magnesium ?: 0f),
            Nutrient.Sodium(detail?.sodium ?: 0f),
            Nutrient.Protein(detail?.protein ?: 0f),
            Nutrient.Fat(detail?.fat ?: 0f),
            Nutrient.Carbohydrate(detail?.carbohydrate ?: 0f)
        )
    )

    /**
     * A missing measuredAt stays null here, unlike the outgoing conversion.
     */
    private fun UserMealProfileDTO.toUserMealProfile(): UserMealProfile = UserMealProfile(
        height = height,
        weight = weight,
        goalWeight = goalWeight,
        measuredAt = measuredAt?.let {
            OffsetDateTime.parse(it, DateTimeFormatter.ISO_OFFSET_DATE_TIME)
        },
        activityLevel = activityLevel,
        defaultHeight = defaultHeight,
        defaultWeight = defaultWeight,
        defaultGoalWeight = defaultGoalWeight
    )

    /**
     * A null measuredAt is replaced with the current time, so the profile DTO sent to the server
     * always has a timestamp.
     */
    private fun UserMealProfile.toUserMealProfileDTO(): UserMealProfileDTO = UserMealProfileDTO(
        height = height,
        weight = weight,
        measuredAt = measuredAt?.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)
            ?: OffsetDateTime.now().format(DateTimeFormatter.ISO_OFFSET_DATE_TIME),
        activityLevel = activityLevel,
        goalWeight = goalWeight,
        defaultHeight = defaultHeight,
        defaultWeight = defaultWeight,
        defaultGoalWeight = defaultGoalWeight
    )

    /**
     * Builds a map keyed by nutrient Java class, so callers look values up with keys such as
     * Nutrient.Protein::class.java; only calorie, protein, fat and carbohydrate are present, each
     * low and high wrapped in the matching nutrient type.
     */
    private fun RecommendedNutrientDTO.toRecommendedNutrient(type: UserMeal.Type): RecommendedNutrient =
        RecommendedNutrient(
            mealType = type, nutrients = mapOf(
                Nutrient.Calorie::class.java to RecommendedNutrient.Values(
                    low = Nutrient.Calorie(calorie.low),
                    high = Nutrient.Calorie(calorie.high)
                ), Nutrient.Protein::class.java to RecommendedNutrient.Values(
                    low = Nutrient.Protein(protein.low), high = Nutrient.Protein(protein.high)
                ), Nutrient.Fat::class.java to RecommendedNutrient.Values(
                    low = Nutrient.Fat(fat.low), high = Nutrient.Fat(fat.high)
                ), Nutrient.Carbohydrate::class.java to RecommendedNutrient.Values(
                    low = Nutrient.Carbohydrate(carbohydrate.low),
                    high = Nutrient.Carbohydrate(carbohydrate.high)
                )
            )
        )

    private fun DietCourseDTO.toDietCourse(): DietCourse =
        DietCourse(name = name, key = key, supplementWording = supplementWording)

    /**
     * The nested diet course is converted with the same mapper used by fetchDietCourse.
     */
    private fun DietCourseChoiceDTO.toDietCourseChoice(): DietCourseChoice = DietCourseChoice(
        weightLossPacePerMonth = weightLossPacePerMonth,
        weightLossPacePercentage = weightLossPacePercentage,
        estimatedMonthToGoalWeight = estimatedMonthToGoalWeight,
        dietCourse = dietCourse.toDietCourse()
    )

    private fun DietCourse.toDietCourseDTO(): DietCourseDTO =
        DietCourseDTO(name = name, key = key, supplementWording = supplementWording)

    /**
     * Turns one image analysis reply into an unsaved course whose food list the caller can review
     * before saving.
     */
    override fun fetchMealAnalyzeResult(
        imageKey: String, uuid: String
    ): Single<UserMealCourse> {
        // Logs both identifiers under the image_analysis tag before the request is made.
        Timber.tag("image_analysis")
            .i("fetchMealAnalyzeResult() imageKey: $imageKey, uuid: $uuid")

        return mealRemoteDataStore.fetchImageAnalyzer(imageKey, uuid).map { it.results }.map { results ->
            val userMealBoundingBoxes = results.map { it.userMealBoundingBox.toUserMealBoundingBox() }
            // Every detected food starts with id 0 and amount 1, so any other portion must be set
            // by the caller.
            val foodsList = results.mapIndexed { i, result ->
                UserMealCourseToFood(
                    id = 0L,
                    amount = 1f,
                    food = result.food.toFood(),
                    userMealBoundingBox = userMealBoundingBoxes[i]
                )
            }
            // The course is built positionally with id 0, image analysis enabled, and an image
            // that has no id or URLs yet but keeps the key and ANALYSED status.
            UserMealCourse(
                0L,
                IsImageAnalysisEnabled(true),
                UserMealCourseImage(
                    id = null, image = null, imageKey = imageKey, analyticsStatus = AnalyticsStatus.ANALYSED
                ),
                foodsList,
                null
            )
        }
    }

    /**
     * Copies the four corner coordinates unchanged in both directions, with no scaling or
     * reordering.
     */
    private fun UserMealBoundingBoxDTO.toUserMealBoundingBox(): UserMealBoundingBox =
        UserMealBoundingBox(
            x1 = x1, y1 = y1, x2 = x2, y2 = y2
        )

    private fun UserMealBoundingBox.toUserMealBoundingBoxDTO(): UserMealBoundingBoxDTO =
        UserMealBoundingBoxDTO(
            x1 = x1, y1 = y1, x2 = x2, y2 = y2
        )

}
