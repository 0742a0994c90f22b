/*
 * Holds the state of the meal screens in RxJava processors and fills them from the meal and
 * picture repositories. Callers trigger work through fetch, edit and save methods. Most of these
 * subscribe a repository call on the io scheduler, keep the subscription in one
 * CompositeDisposable, and push the result or the failure into a processor that is exposed as a
 * read-only Flowable. The meal being edited lives in editUserMealProcessor: edit methods read its
 * current value, copy it with one change and emit the copy, so each step builds on the last
 * emitted meal. Photos are added as placeholder courses that upload or analysis results later
 * replace, and dispose cancels all pending work.
 */
package com.lanvonor.domain.meal

import android.content.Context
import android.net.Uri
import com.lanvonor.domain.common.legacy.Resource
import com.lanvonor.domain.common.legacy.toResource
import com.lanvonor.domain.meal.settings.IsImageAnalysisEnabled
import com.lanvonor.domain.meal.settings.MealSettings
import com.lanvonor.domain.util.SchedulerProvider
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.processors.PublishProcessor
import java.time.LocalDate
import java.time.OffsetTime
import java.util.concurrent.TimeUnit
import timber.log.Timber

/**
 * Behavior processors keep their last value, so late subscribers and the methods that read
 * `.value` see the current state. Publish processors reach only the subscribers present when a
 * value is emitted, so earlier emissions are lost to later subscribers.
 */
class UserMealUseCase(
    internal val userMealRepository: UserMealRepository,
    private val userMealPictureRepository: UserMealPictureRepository,
    internal val schedulerProvider: SchedulerProvider
) {

    // MEAL TODAY
    private val userMealProcessor: PublishProcessor<Resource<List<UserMeal>>> = PublishProcessor.create()
    val userMealObserver: Flowable<Resource<List<UserMeal>>> = userMealProcessor

    /**
     * Has no initial value, so fetch does nothing until setRequestType has emitted at least once.
     */
    private var requestTypeProcessor: BehaviorProcessor<UserMealRequestType> = BehaviorProcessor.create()
    val requestTypeObserver: Flowable<UserMealRequestType> = requestTypeProcessor

    /**
     * Fed only by fetchRecordedFoods. It replays the latest list to new subscribers.
     */
    private val recordedFoodsProcessor: BehaviorProcessor<Resource<List<Food>>> = BehaviorProcessor.create()
    val recordedFoodsObserver: Flowable<Resource<List<Food>>> = recordedFoodsProcessor

    /**
     * Fed by fetchNotRecordedMealType.
     */
    private val mealNotRecordedTodayProcessor: PublishProcessor<List<UserMeal.Type>> = PublishProcessor.create()
    val mealNotRecordedTodayObserver: Flowable<List<UserMeal.Type>> = mealNotRecordedTodayProcessor

    /**
     * Receives the food list of every successful photo analysis, including an empty list when
     * nothing was detected.
     */
    private val analyzePhotoProcessor: PublishProcessor<List<UserMealCourseToFood>> = PublishProcessor.create()
    val analyzePhotoObserver: Flowable<List<UserMealCourseToFood>> = analyzePhotoProcessor

    // MEAL EDIT
    private val compositeDisposable = CompositeDisposable()

    /**
     * Seeded with UserMeal.create(), so a value exists before any edit and the `!!` reads of it in
     * this class find a meal.
     */
    private val editUserMealProcessor: BehaviorProcessor<UserMeal> = BehaviorProcessor.createDefault(UserMeal.create())
    private val editUserMealErrorProcessor: PublishProcessor<Resource<UserMeal>> = PublishProcessor.create()
    /**
     * Meal values pass through toResource, while failures from the edit, fetch and save paths
     * arrive separately through the error processor. A failure therefore does not replace the
     * stored meal.
     */
    val editUserMealObserver: Flowable<Resource<UserMeal>> = Flowable.merge(
        editUserMealProcessor.toResource(schedulerProvider),
        editUserMealErrorProcessor
    )

    /**
     * Has no initial value, so selectFood must be called before addSelectedFood, whose `!!` read
     * would otherwise throw.
     */
    private val selectedFoodProcessor: BehaviorProcessor<Food> = BehaviorProcessor.create()
    val selectedFoodObserver: Flowable<Resource<Food>> = selectedFoodProcessor.toResource(schedulerProvider)

    /**
     * save emits inProgress first, then exactly one success or failure, unless validation rejects
     * the meal before anything is emitted.
     */
    private val savedUserMealProcessor: PublishProcessor<Resource<UserMeal>> = PublishProcessor.create()
    val savedUserMealObserver: Flowable<Resource<UserMeal>> = savedUserMealProcessor

    /**
     * Exposed only through getDeleteStatementObserver and fed by delete.
     */
    private val deleteStatementProcessor: PublishProcessor<Resource<Unit>> = PublishProcessor.create()

    /**
     * Search results appear only after 300 ms pass without a newer result. For example, results at
     * 0 ms and 200 ms yield just the second one, at about 500 ms.
     */
    private val searchedFoodListProcessor: BehaviorProcessor<Resource<List<Food>>> = BehaviorProcessor.create()
    val pagingFoodObserver: Flowable<Resource<List<Food>>> = searchedFoodListProcessor
        .debounce(300, TimeUnit.MILLISECONDS)

    // MEAL PROFILE
    private val profileProcessor: BehaviorProcessor<UserMealProfile> =
        BehaviorProcessor.createDefault(UserMealProfile(null, null, null, null, null, null, null, null))
    /**
     * The profile processor above is seeded with an all-null profile, so the editProfile methods
     * and saveProfile always find a value to copy.
     */
    private val profileErrorProcessor: PublishProcessor<Resource<UserMealProfile>> = PublishProcessor.create()
    private val profileSaveStateProcessor: PublishProcessor<Resource<Unit>> = PublishProcessor.create()
    private val dietCourseSaveStateProcessor: PublishProcessor<Resource<Unit>> = PublishProcessor.create()
    /**
     * Fed by fetchDietCourse and also by a successful saveDietCourse, so subscribers see the newly
     * saved course without refetching.
     */
    private val dietCourseRegisteredStatusProcessor: PublishProcessor<Resource<DietCourse?>> = PublishProcessor.create()
    val profileObserver: Flowable<Resource<UserMealProfile>> = Flowable.merge(
        profileProcessor.toResource(schedulerProvider),
        profileErrorProcessor
    )
    val profileSaveStateObserver: Flowable<Resource<Unit>> = profileSaveStateProcessor
    val dietCourseSaveStateObserver: Flowable<Resource<Unit>> = dietCourseSaveStateProcessor
    val dietCourseRegisteredStatusObserver: Flowable<Resource<DietCourse?>> = dietCourseRegisteredStatusProcessor

    private val isFirstShownProcessor: PublishProcessor<Boolean> = PublishProcessor.create()
    val isFirstShownObserver: Flowable<Boolean> = isFirstShownProcessor

    /**
     * Has no initial value, so recommendedNutrientObserver emits only after
     * fetchRecommendedNutrient succeeds.
     */
    private val recommendedNutrientProcessor: BehaviorProcessor<List<RecommendedNutrient>> = BehaviorProcessor.create()
    private val recommendedNutrientErrorProcessor: PublishProcessor<Resource<List<RecommendedNutrient>>> = PublishProcessor.create()
    val recommendedNutrientObserver: Flowable<Resource<List<RecommendedNutrient>>> = Flowable.merge(
        recommendedNutrientProcessor.toResource(schedulerProvider),
        recommendedNutrientErrorProcessor
    )

    private val dietCourseChoicesProcessor: PublishProcessor<Resource<List<DietCourseChoice>>> = PublishProcessor.create()
    val dietCourseChoicesObserver: Flowable<Resource<List<DietCourseChoice>>> = dietCourseChoicesProcessor

    /**
     * Has no initial value, so editDietCourse must come before saveDietCourse, which reads this
     * value with `!!`.
     */
    private val dietCourseProcessor: BehaviorProcessor<DietCourse> = BehaviorProcessor.create()
    private val dietCourseErrorProcessor: PublishProcessor<Resource<DietCourse>> = PublishProcessor.create()

    /**
     * Carries typed error codes from save validation and from the photo upload and analysis flows.
     */
    private val errorProcessor: PublishProcessor<UserMeal.ErrorType> = PublishProcessor.create()
    val errorObserver: Flowable<UserMeal.ErrorType> = errorProcessor

    companion object {
        /**
         * Passed as the limit to fetchRecordedFoods.
         */
        private const val FETCH_RECORD_LIMIT = 20
    }

    fun getDeleteStatementObserver(): Flowable<Resource<Unit>> = deleteStatementProcessor

    /**
     * On any failure, every meal type is reported as not recorded, so a failed load shows all
     * types rather than none.
     */
    fun fetchNotRecordedMealType(date: LocalDate) {
        compositeDisposable.add(
            userMealRepository.fetchByDay(date)
                .subscribeOn(schedulerProvider.io())
                .map { userMeals: List<UserMeal> ->
                    userMeals.notRecordedMealTypes()
                }
                .onErrorReturn { e: Throwable ->
                    Timber.e(e)
                    UserMeal.Type.values().toList()
                }
                .subscribe {
                    mealNotRecordedTodayProcessor.onNext(it)
                }
        )
    }

    /**
     * Loads the meals of requestType.indexDate and keeps those that requestMeals selects for the
     * current request type.
     */
    fun fetch() {
        val requestType = requestTypeProcessor.value ?: return
        compositeDisposable.add(
            userMealRepository.fetchByDay(requestType.indexDate)
                .subscribeOn(schedulerProvider.io())
                .map { userMeals: List<UserMeal> ->
                    userMeals.requestMeals(
                        requestType
                    )
                }
                .toResource(schedulerProvider)
                .subscribe {
                    userMealProcessor.onNext(it)
                }
        )
    }

    /**
     * Uses the eat date of the meal under edit. Because that processor is seeded, the early return
     * only applies if it has no value.
     */
    fun fetchByEditObject() {
        val userMeal = editUserMealProcessor.value ?: return
        compositeDisposable.add(
            userMealRepository.fetchByDay(userMeal.eatDate)
                .subscribeOn(schedulerProvider.io())
                .map { userMeals: List<UserMeal> ->
                    userMeals.editMeals(
                        userMeal
                    )
                }
                .toResource(schedulerProvider)
                .subscribe {
                    userMealProcessor.onNext(it)
                }
        )
    }

    /**
     * Only stores the type; call fetch afterwards to load data for it.
     */
    fun setRequestType(requestType: UserMealRequestType) {
        requestTypeProcessor.onNext(requestType)
    }

    /**
     * The meal is emitted only once its recommended caloric intake has loaded. If loading fails,
     * the previous edit meal stays and a failure is emitted instead.
     */
    fun edit(data: UserMeal) {
        compositeDisposable.add(
            fetchRecommendedCaloricIntake(data.mealType)
                .subscribeOn(schedulerProvider.io())
                .subscribe({
                    editUserMealProcessor.onNext(data.copy(recommendedCaloricIntake = it))
                }, {
                    editUserMealErrorProcessor.onNext(Resource.failure(it.message ?: "", it))
                })
        )
    }

    /**
     * Zips the day's meals with the intake for the requested type. It uses the first meal of that
     * type on that date, or else a new meal for that date and type, and gives either one the
     * intake. For example, if a day holds only breakfast and lunch and dinner is requested, a new
     * empty dinner is emitted.
     */
    fun fetchMealAndRecommendedNutrientIntakeWithType(userMealDateAndType: UserMealDateAndType) {
        compositeDisposable.add(
            Observable.zip(
                userMealRepository.fetchByDay(userMealDateAndType.date).toObservable(),
                fetchRecommendedCaloricIntake(userMealDateAndType.mealType).toObservable(),
                { list: List<UserMeal>, recommendedCalorie: RecommendedCaloricIntake ->
                    list.firstOrNull { it.mealType == userMealDateAndType.mealType }
                        ?.copy(recommendedCaloricIntake = recommendedCalorie)
                        ?: UserMeal.create(
                            date = userMealDateAndType.date,
                            mealType = userMealDateAndType.mealType
                        ).copy(recommendedCaloricIntake = recommendedCalorie)
                }
            )
                .subscribeOn(schedulerProvider.io())
                .subscribe(
                    {
                        editUserMealProcessor.onNext(it)
                    },
                    {
                        editUserMealErrorProcessor.onNext(Resource.failure(it.message ?: "", it))
                    }
                )
        )
    }

    /**
     * singleOrError requires the intake Flowable to emit exactly one item. If it emits none or
     * more than one, the error reaches editUserMealErrorProcessor and no meal is emitted.
     */
    fun editByRequlId(requlId: Int) {
        compositeDisposable.add(
            userMealRepository.fetchByRequl(requlId)
                .flatMap { userMeal ->
                    fetchRecommendedCaloricIntake(userMeal.mealType)
                        .singleOrError()
                        .map { recommendedCaloricIntake: RecommendedCaloricIntake ->
                            userMeal.recommendedMealOf(recommendedCaloricIntake)
                        }
                }
                .subscribeOn(schedulerProvider.io())
                .subscribe(
                    {
                        editUserMealProcessor.onNext(it)
                    },
                    {
                        editUserMealErrorProcessor.onNext(Resource.failure(it.message ?: "", it))
                    }
                )
        )
    }

    fun editEatDate(eatDate: LocalDate) {
        editUserMealProcessor.value?.let {
            editUserMealProcessor.onNext(
                it.copy(eatDate = eatDate)
            )
        }
    }

    /**
     * Returns null when the processor holds no value, and Unit otherwise.
     */
    fun editEatTime(eatTime: OffsetTime): Unit? =
        editUserMealProcessor.value?.let {
            editUserMealProcessor.onNext(
                it.copy(eatTime = eatTime)
            )
        }

    /**
     * The current meal is read inside the success callback, so edits made while the intake was
     * loading are kept, and only the type and intake are replaced.
     */
    fun editMealType(mealType: UserMeal.Type) {
        compositeDisposable.add(
            fetchRecommendedCaloricIntake(mealType)
                .subscribeOn(schedulerProvider.io())
                .subscribe({ recommendedCaloricIntake: RecommendedCaloricIntake ->
                    editUserMealProcessor.value?.let { userMeal ->
                        editUserMealProcessor.onNext(
                            userMeal.copy(
                                mealType = mealType,
                                recommendedCaloricIntake = recommendedCaloricIntake
                            )
                        )
                    }
                }, {
                    editUserMealErrorProcessor.onNext(Resource.failure(it.message ?: "", it))
                })
        )
    }

    /**
     * Turns the repository's single nutrient list into a Flowable of intakes by handing it to
     * recommendedIntakeFor for the given type.
     */
    private fun fetchRecommendedCaloricIntake(type: UserMeal.Type): Flowable<RecommendedCaloricIntake> {
        return userMealRepository.fetchRecommendedNutrient().flatMapPublisher { recommendedNutrients: List<RecommendedNutrient> ->
            recommendedIntakeFor(
                type,
                recommendedNutrients
            )
        }
    }

    fun editNote(note: String) {
        editUserMealProcessor.value?.let {
            editUserMealProcessor.onNext(
                it.copy(note = note)
            )
        }
    }

    /**
     * List minus removes the first course equal to the argument. The change cache is then rebuilt
     * from this new list, which overwrites any change not yet committed through
     * fixChangedUserMealCourse.
     */
    fun removeUserMealCourse(userMealCourse: UserMealCourse) {
        val userMeal = editUserMealProcessor.value ?: return
        val userMealCourseImages: List<UserMealCourse> = userMeal.userMealCourses - userMealCourse
        editUserMealProcessor.onNext(userMeal.copy(userMealCourses = userMealCourseImages))
        updateUserMealChangeCache(userMealCourseImages)
    }

    /**
     * Removes the food with this id from the course at courseIndex only, then drops every course
     * left with no foods, no image and no uri. For example, removing the only food of course 1
     * when it has no photo drops the whole course, so later course indices shift down by one.
     */
    fun removeUserMealCourse(courseIndex: Int, foodId: Long) {
        val userMeal = editUserMealProcessor.value ?: return
        val removedFoods = userMeal.userMealCourses.mapIndexed { index, userMealCourse ->
            userMealCourse.copy(userMealCourseToFoods = userMealCourse.userMealCourseToFoods.filterNot {
                index == courseIndex && it.food.id == foodId
            })
        }.filterNot {
            it.userMealCourseToFoods.isEmpty() && it.userMealCourseImage == null && it.uri == null
        }
        editUserMealProcessor.onNext(userMeal.copy(userMealCourses = removedFoods))
        updateUserMealChangeCache(removedFoods)
    }

    /**
     * Clears all courses as well as marking the meal skipped. removeSkippedMeal does not restore
     * them.
     */
    fun setSkipMeal() {
        editUserMealProcessor.value?.let {
            editUserMealProcessor.onNext(
                it.copy(
                    userMealCourses = emptyList(),
                    skipped = true
                )
            )
        }
    }

    fun removeSkippedMeal() {
        editUserMealProcessor.value?.let {
            editUserMealProcessor.onNext(
                it.copy(skipped = false)
            )
        }
    }

    /**
     * Holds course changes made by changeUserMealCourse that have not yet been emitted. null means
     * there are none pending.
     */
    private var userMealChangeCache: UserMeal? = null

    /**
     * Copies every other field from the current edit meal, so the cache is always the latest
     * emitted meal plus the given courses.
     */
    private fun updateUserMealChangeCache(userMealCourses: List<UserMealCourse>) {
        editUserMealProcessor.value?.let {
            userMealChangeCache = it.copy(userMealCourses = userMealCourses)
        }
    }

    /**
     * Starts from the cache when one exists, so successive changes build on each other. Only an
     * entry whose id and food id match and whose course sits at foodListPosition is replaced.
     * Nothing is emitted until fixChangedUserMealCourse.
     */
    fun changeUserMealCourse(foodListPosition: Int, courseToFood: UserMealCourseToFood) {
        val userMealChanged = userMealChangeCache ?: editUserMealProcessor.value ?: return
        val changedUserMealCourses = userMealChanged.userMealCourses.mapIndexed { mealCourseIndex, userMealCourse ->
            val changedUserMealFoods = userMealCourse.userMealCourseToFoods.map {
                if (it.id == courseToFood.id && it.food.id == courseToFood.food.id && foodListPosition == mealCourseIndex) {
                    return@map courseToFood
                }
                it
            }
            userMealCourse.copy(userMealCourseToFoods = changedUserMealFoods)
        }
        updateUserMealChangeCache(changedUserMealCourses)
    }

    /**
     * Emits the pending changes, if any, and then clears them. With no cache, nothing is emitted.
     */
    fun fixChangedUserMealCourse() {
        userMealChangeCache?.let { editUserMealProcessor.onNext(it) }
        userMealChangeCache = null
    }

    /**
     * Settings count only when the resource is a Success; null, loading or failed settings fall
     * back to IsImageAnalysisEnabled.default. Adding a photo also clears the skipped flag.
     */
    fun addUploadUri(uri: Uri, uuid: String, context: Context, resource: Resource<MealSettings>?) {
        editUserMealProcessor.value?.let { userMeal ->
            val isImageAnalysisEnabled = (resource as? Resource.Success<MealSettings>)?.data?.isImageAnalysisEnabled
                ?: IsImageAnalysisEnabled.default
            // A placeholder course with id 0, no foods and only the local uri. The upload or
            // analysis result replaces it wherever it is then in the list.
            val userMealCourseImage = UserMealCourse(0L, isImageAnalysisEnabled, null, emptyList(), uri)
            val userMealUploadCourses: List<UserMealCourse> = listOf(userMealCourseImage)

            editUserMealProcessor.onNext(
                userMeal.copy(
                    userMealCourses = editUserMealProcessor.value!!.userMealCourses + userMealUploadCourses,
                    skipped = false
                )
            )

            // index of the course appended above
            val addedPosition = userMeal.userMealCourses.size
            // addedPosition is the course count before the append. For example, with 2 courses the
            // placeholder sits at index 2.
            if (isImageAnalysisEnabled.value) {
                analyzePhoto(addedPosition, uri, uuid, context)
            } else {
                uploadManualPhoto(addedPosition, uri, context)
            }
        }
    }

    /**
     * The placeholder object is captured now. On completion, courses are matched to it with ==, so
     * it is still found if the list has shifted, and nothing is replaced if it was removed in the
     * meantime.
     */
    private fun uploadManualPhoto(position: Int, uri: Uri, context: Context) {
        val placeholder = editUserMealProcessor.value!!.userMealCourses.getOrNull(position)
        userMealPictureRepository.uploadPhotoUris(listOf(uri))
            .map { presignedUrls: List<String> ->
                courseFromUpload(uri, presignedUrls)
            }
            .subscribeOn(schedulerProvider.io())
            .subscribe({ userMealUploadCourse: UserMealCourse ->
                val image = editUserMealProcessor.value!!.userMealCourses.map { userMealCourse ->
                    if (userMealCourse == placeholder) userMealUploadCourse else userMealCourse
                }
                // Also replaces the eat time with suggestMealTime when that returns a value, and
                // keeps the old time otherwise.
                editUserMealProcessor.onNext(
                    editUserMealProcessor.value!!.copy(
                        eatTime = editUserMealProcessor.value?.suggestMealTime(
                            context
                        ) ?: editUserMealProcessor.value!!.eatTime,
                        userMealCourses = image
                    )
                )
            }, {
                // On upload failure the placeholder becomes a course with no id and no foods,
                // keeping the local uri, marked MANUAL and isUploaded.
                errorProcessor.onNext(UserMeal.ErrorType.ERROR_FAILED_IMAGE_UPLOAD_OR_FETCH_ANALYZE)
                val image = editUserMealProcessor.value!!.userMealCourses.map { userMealCourse ->
                    if (userMealCourse == placeholder) {
                        UserMealCourse(
                            id = null,
                            userMealCourseImage = UserMealCourseImage(null, null, null, AnalyticsStatus.MANUAL),
                            userMealCourseToFoods = emptyList(),
                            uri = userMealCourse.uri,
                            isUploaded = true
                        )
                    } else userMealCourse
                }
                editUserMealProcessor.onNext(
                    editUserMealProcessor.value!!.copy(userMealCourses = image)
                )
            })
            .run {
                compositeDisposable.add(this)
            }
    }

    /**
     * Uploads the photo, then requests analysis for the first returned URL with the given uuid. An
     * empty URL list makes first() throw inside flatMap, which reaches the error branch below.
     */
    private fun analyzePhoto(position: Int, uri: Uri, uuid: String, context: Context) {
        val placeholder = editUserMealProcessor.value!!.userMealCourses.getOrNull(position)
        val analyzeSingle: Single<UserMealCourse> =
            userMealPictureRepository.uploadPhotoUris(listOf(uri)).flatMap { presignedUrls: List<String> ->
                userMealRepository
                    .fetchMealAnalyzeResult(presignedUrls.first(), uuid)
                    .subscribeOn(schedulerProvider.io())
            }
                .map { detectionResults ->
                    courseFromAnalysis(uri, detectionResults)
                }
                .subscribeOn(schedulerProvider.io())

        // An analysis with no foods is still placed into the meal. It additionally reports
        // ERROR_FAILED_ANALYZE.
        analyzeSingle.subscribe({ userMealImage: UserMealCourse ->
            if (userMealImage.userMealCourseToFoods.isEmpty()) {
                Timber.tag("image_analysis").e("ERROR_FAILED_ANALYZE")
                errorProcessor.onNext(UserMeal.ErrorType.ERROR_FAILED_ANALYZE)
            }
            analyzePhotoProcessor.onNext(userMealImage.userMealCourseToFoods)
            val addedFoods = editUserMealProcessor.value!!.userMealCourses.map { userMealCourse ->
                if (userMealCourse == placeholder) userMealImage else userMealCourse
            }
            editUserMealProcessor.onNext(
                editUserMealProcessor.value!!.copy(
                    eatTime = editUserMealProcessor.value?.suggestMealTime(
                        context
                    ) ?: editUserMealProcessor.value!!.eatTime,
                    userMealCourses = addedFoods
                )
            )
        }, {
            // On failure the placeholder becomes a course with no id and no foods, keeping the
            // uri, marked ANALYSED and isUploaded.
            Timber.tag("image_analysis").e("ERROR_FAILED_IMAGE_UPLOAD_OR_FETCH_ANALYZE")
            errorProcessor.onNext(UserMeal.ErrorType.ERROR_FAILED_IMAGE_UPLOAD_OR_FETCH_ANALYZE)
            val image = editUserMealProcessor.value!!.userMealCourses.map { userMealCourse ->
                if (userMealCourse == placeholder) {
                    UserMealCourse(
                        id = null,
                        userMealCourseImage = UserMealCourseImage(null, null, null, AnalyticsStatus.ANALYSED),
                        userMealCourseToFoods = emptyList(),
                        uri = userMealCourse.uri,
                        isUploaded = true
                    )
                } else userMealCourse
            }
            editUserMealProcessor.onNext(
                editUserMealProcessor.value!!.copy(userMealCourses = image)
            )
        })
            .run {
                compositeDisposable.add(this)
            }
    }

    fun removeEditId() {
        editUserMealProcessor.value?.let {
            editUserMealProcessor.onNext(it.copy(id = -1))
        }
    }

    fun selectFood(data: Food) {
        selectedFoodProcessor.onNext(data)
    }

    /**
     * With no changeFood, a new course with the selected food is appended. Otherwise, in the
     * course at index changeFood.first, every entry whose food id matches changeFood.second is
     * replaced with the selected food, the new amount and id 0. For example, pair (1, entry of
     * food 7) rewrites only the food-7 entries of course 1. changeFood itself is not cleared here.
     */
    fun addSelectedFood(amount: Float = 1F) {
        val userMeal = editUserMealProcessor.value!!.run {
            if (changeFood == null) {
                userMealCourses + UserMealCourse(
                    id = 0L,
                    userMealCourseImage = null,
                    userMealCourseToFoods = listOf(
                        UserMealCourseToFood(
                            id = 0L,
                            amount = amount,
                            food = selectedFoodProcessor.value!!
                        )
                    ),
                    uri = null
                )
            } else {
                userMealCourses.mapIndexed { index, userMealCourse ->
                    if (index == changeFood!!.first.toInt()) {
                        userMealCourse.copy(userMealCourseToFoods = userMealCourse.userMealCourseToFoods.map {
                            var food = it
                            if (it.food.id == changeFood!!.second.food.id) {
                                food = food.copy(id = 0, amount = amount, food = selectedFoodProcessor.value!!)
                            }
                            food
                        })
                    } else userMealCourse
                }
            }
        }
        editUserMealProcessor.onNext(
            editUserMealProcessor.value!!.copy(userMealCourses = userMeal, skipped = false)
        )
        updateUserMealChangeCache(userMeal)
    }

    /**
     * An illegal amount is rejected before inProgress is emitted. Every course that needsAnalyze
     * must have a uri, or the `!!` throws. When any such course exists, its photos are uploaded
     * first and their URLs are passed to saveSingle.
     */
    fun save() {
        val userMeal: UserMeal = editUserMealProcessor.value!!
        if (userMeal.hasIllegalAmountFood) {
            errorProcessor.onNext(UserMeal.ErrorType.ERROR_FAILED_RECORD_ILLEGAL_AMOUNT)
            return
        }
        savedUserMealProcessor.onNext(Resource.inProgress())
        val photoUris = userMeal.userMealCourses.filter {
            it.needsAnalyze
        }.map { it.uri!! }
        val recommendedCaloricIntake = userMeal.recommendedCaloricIntake
        val saveSingle: Single<UserMeal> = if (photoUris.isEmpty()) {
            userMealRepository.save(userMeal)
        } else {
            userMealPictureRepository.uploadPhotoUris(photoUris)
                .flatMap { userMeal.saveSingle(this, UserMealCourse::needsAnalyze, it) }
        }
        compositeDisposable.add(
            saveSingle
                .subscribeOn(schedulerProvider.io())
                .subscribe({

                    // Puts back the intake captured before the save, so the edit meal keeps it
                    // after being replaced by the saved result.
                    editUserMealProcessor.onNext(it.copy(recommendedCaloricIntake = recommendedCaloricIntake))
                    savedUserMealProcessor.onNext(Resource.success(it))
                }, {
                    editUserMealErrorProcessor.onNext(Resource.failure(it.message ?: "", it))
                    savedUserMealProcessor.onNext(Resource.failure(it.message ?: "", it))
                })
        )
    }

    /**
     * Deletes the current edit meal and reports the outcome as a Resource on
     * deleteStatementProcessor.
     */
    fun delete() {
        compositeDisposable.add(
            userMealRepository.delete(editUserMealProcessor.value!!)
                .subscribeOn(schedulerProvider.io())
                .toResource(schedulerProvider, Unit)
                .subscribe { deleteStatementProcessor.onNext(it) }
        )
    }

    /**
     * Results are wrapped by FoodPagingData and emitted through the debounced pagingFoodObserver.
     */
    fun searchFoodByKeyword(keyword: String) {
        compositeDisposable.add(
            userMealRepository.searchFood(null, keyword)
                .subscribeOn(schedulerProvider.io())
                .map(FoodPagingData)
                .toResource(schedulerProvider)
                .subscribe(searchedFoodListProcessor::onNext)
        )
    }

    /**
     * A null type is passed to the repository unchanged, and at most FETCH_RECORD_LIMIT foods are
     * requested.
     */
    fun fetchRecordedFoods(type: UserMeal.Type?) {
        compositeDisposable.add(
            userMealRepository.fetchRecordedFoods(
                type,
                FETCH_RECORD_LIMIT
            )
                .toResource(schedulerProvider)
                .subscribeOn(schedulerProvider.io())
                .subscribe(recordedFoodsProcessor::onNext)
        )
    }

    /**
     * Errors only go to LogFetchError; isFirstShownObserver emits nothing on failure.
     */
    fun fetchIsFirstShown() {
        compositeDisposable.add(
            userMealRepository.getIsFirstShown()
                .subscribeOn(schedulerProvider.io())
                .subscribe(
                    { isFirstShown ->
                        isFirstShownProcessor.onNext(isFirstShown)
                    },
                    LogFetchError
                )
        )
    }

    /**
     * The completion callback does nothing, and no processor reports the result of this save.
     */
    fun saveIsFirstShown(isFirstShown: Boolean) {
        compositeDisposable.add(
            userMealRepository.saveIsFirstShown(isFirstShown)
                .subscribe {
                }
        )
    }

    fun fetchProfile() {
        compositeDisposable.add(
            userMealRepository.fetchProfile()
                .subscribeOn(schedulerProvider.io())
                .subscribe(
                    { profileProcessor.onNext(it) },
                    { profileErrorProcessor.onNext(Resource.failure(it.message ?: "", it)) }
                )
        )
    }

    /**
     * Profile edits change only the in-memory profile; saveProfile persists it.
     */
    fun editProfileHeight(height: Float) {
        profileProcessor.value!!.let { profileProcessor.onNext(it.copy(height = height)) }
    }

    fun editProfileWeight(weight: Float) {
        profileProcessor.value!!.let { profileProcessor.onNext(it.copy(weight = weight)) }
    }

    fun editActivityLevel(activityLevel: Int) {
        profileProcessor.value!!.let { profileProcessor.onNext(it.copy(activityLevel = activityLevel)) }
    }

    fun editGoalWeight(goalWeight: Float) {
        profileProcessor.value!!.let { profileProcessor.onNext(it.copy(goalWeight = goalWeight)) }
    }

    /**
     * On success the stored profile is replaced with the one the repository returns. On failure,
     * both the save state and the profile stream get the failure.
     */
    fun saveProfile() {
        profileSaveStateProcessor.onNext(Resource.inProgress())
        compositeDisposable.add(
            userMealRepository.saveProfile(profileProcessor.value!!)
                .subscribeOn(schedulerProvider.io())
                .subscribe(
                    {
                        profileSaveStateProcessor.onNext(Resource.success(Unit))
                        profileProcessor.onNext(it)
                    },
                    {
                        profileSaveStateProcessor.onNext(Resource.failure(it.message ?: "", it))
                        profileErrorProcessor.onNext(Resource.failure(it.message ?: "", it))
                    }
                )
        )
    }

    fun fetchRecommendedNutrient() {
        compositeDisposable.add(
            userMealRepository.fetchRecommendedNutrient()
                .subscribeOn(schedulerProvider.io())
                .subscribe(
                    { recommendedNutrientProcessor.onNext(it) },
                    { recommendedNutrientErrorProcessor.onNext(Resource.failure(it.message ?: "", it)) }
                )
        )
    }

    /**
     * Loading, success and failure all reach dietCourseChoicesProcessor as Resources through
     * toResource.
     */
    fun fetchDietCourseChoices() {
        compositeDisposable.add(
            userMealRepository.fetchDietCourseChoices()
                .subscribeOn(schedulerProvider.io())
                .toResource(schedulerProvider)
                .subscribe { resource ->
                    dietCourseChoicesProcessor.onNext(resource)
                }
        )
    }

    fun fetchDietCourse() {
        compositeDisposable.add(
            userMealRepository.fetchDietCourse()
                .subscribeOn(schedulerProvider.io())
                .toResource(schedulerProvider)
                .subscribe { resource ->
                    dietCourseRegisteredStatusProcessor.onNext(resource)
                }
        )
    }

    fun editDietCourse(data: DietCourse) {
        dietCourseProcessor.onNext(data)
    }

    /**
     * On success the saved course replaces the edited one, and both the save state and the
     * registered status report it.
     */
    fun saveDietCourse() {
        dietCourseSaveStateProcessor.onNext(Resource.inProgress())
        compositeDisposable.add(
            userMealRepository.saveDietCourse(dietCourseProcessor.value!!)
                .subscribeOn(schedulerProvider.io())
                .subscribe(
                    {
                        dietCourseProcessor.onNext(it)
                        dietCourseSaveStateProcessor.onNext(Resource.success(Unit))
                        dietCourseRegisteredStatusProcessor.onNext(Resource.success(it))
                    }, {
                        dietCourseErrorProcessor.onNext(Resource.failure(it.message ?: "", it))
                        dietCourseSaveStateProcessor.onNext(Resource.failure(it.message ?: "", it))
                    }
                )
        )
    }

    /**
     * The pair holds a course index and the food entry to replace. Passing null switches
     * addSelectedFood back to appending a new course.
     */
    fun setChangeFood(pair: Pair<Number, UserMealCourseToFood>?) {
        editUserMealProcessor.value!!.run {
            editUserMealProcessor.onNext(copy(changeFood = pair))
        }
    }

    /**
     * A disposed CompositeDisposable immediately disposes anything added later, so work started
     * after this call is cancelled at once.
     */
    fun dispose() {
        compositeDisposable.dispose()
    }
}
