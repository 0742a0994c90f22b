/*
 * Backs the screen for recording or editing one meal, passing each user action to the meal,
 * settings, my-food button and popup use cases and turning their RxJava streams into LiveData for
 * the views. Navigation runs through the Screen value held in screenLiveData, which moves between
 * Input, FoodList, AddFood, FoodDetail and Exit. The eaten date, the selected meal type, the
 * pending food amount and the pre-change date and type are kept here so later calls and analytics
 * logs can read them. Errors reach errorLiveData only after subscribeError is called, and my-food
 * button view logs start only after onViewAppeared. onCleared disposes the use cases and every
 * subscription made here.
 */
package jp.co.lanvonor.fincapp.ui.mydata.meal

import android.content.Context
import android.net.Uri

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataReactiveStreams
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import co.jp.lanvonor.domain.popupnotification.PopupNotification
import co.jp.lanvonor.domain.popupnotification.PopupNotificationRepository

import com.lanvonor.domain.common.legacy.Resource
import com.lanvonor.domain.meal.Food
import com.lanvonor.domain.meal.MealSettingsUseCase
import com.lanvonor.domain.meal.UserMeal
import com.lanvonor.domain.meal.UserMealCourse
import com.lanvonor.domain.meal.UserMealCourseToFood
import com.lanvonor.domain.meal.UserMealDateAndType
import com.lanvonor.domain.meal.UserMealUseCase
import com.lanvonor.domain.meal.myfood.MyFoodButtonBase
import com.lanvonor.domain.meal.myfood.MyFoodButtonUseCase
import com.lanvonor.domain.meal.settings.IsImageAnalysisEnabled
import com.lanvonor.domain.meal.settings.MealSettings
import com.lanvonor.domain.popup.InformationView
import com.lanvonor.domain.popup.InformationViewUseCase
import com.lanvonor.domain.util.SchedulerProvider

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.schedulers.Schedulers

import java.time.LocalDate
import java.time.OffsetTime
import java.time.format.DateTimeFormatter

import jp.co.lanvonor.analytics.tracking.models.internal.ClickEventLog
import jp.co.lanvonor.analytics.tracking.models.internal.ErrorEventLog
import jp.co.lanvonor.analytics.tracking.models.internal.FincAppActionLog
import jp.co.lanvonor.analytics.tracking.models.internal.ViewEventLog
import jp.co.lanvonor.analytics.tracking.tracker.KinesisFirehoseTracker
import jp.co.lanvonor.fincapp.ui.common.SingleLiveEvent
import jp.co.lanvonor.fincapp.ui.mydata.meal.postMeal.EditMealActionButton
import jp.co.lanvonor.fincapp.ui.mydata.meal.postMeal.EditMealActionButton.ScalableButtonsList.DoubleButtons
import jp.co.lanvonor.fincapp.ui.mydata.meal.postMeal.EditMealActionButton.ScalableButtonsList.SingleButton
import jp.co.lanvonor.fincapp.ui.mydata.meal.postMeal.toViewObject
import jp.co.lanvonor.fincapp.utils.FincGuid
import jp.co.fincapp.R

import timber.log.Timber

/**
 * schedulerProvider is not kept as a property; only the two popup subscriptions in init use it, to
 * subscribe on its io scheduler.
 */
class PostUserMealViewModel(
    private val userMealUseCase: UserMealUseCase,
    private val mealSettingsUseCase: MealSettingsUseCase,
    private val myFoodButtonUseCase: MyFoodButtonUseCase,
    private val informationViewUseCase: InformationViewUseCase,
    private val popupNotificationRepository: PopupNotificationRepository,
    schedulerProvider: SchedulerProvider
) : ViewModel() {
    companion object {

        /**
         * Formats dates as a four-digit year, two-digit month and two-digit day joined by slashes,
         * for the eat_date and record_timestamp log extras.
         */
        private val DAY_FORMAT = DateTimeFormatter.ofPattern("yyyy/MM/dd")

    }

    private var isUserMealEdited: Boolean = false
    /**
     * LiveDataReactiveStreams subscribes only while this LiveData has an active observer, so
     * settings.value stays null until one is attached; fetchSettings, addPhoto and
     * sendAddedFoodLog all depend on that value.
     */
    val settings: LiveData<Resource<MealSettings>> =
        LiveDataReactiveStreams.fromPublisher(mealSettingsUseCase.settings)

    /**
     * Posted from the popup subscription in init on a background thread, hence postValue there;
     * views read it through informationView.
     */
    private val informationViewSingle = SingleLiveEvent<InformationView>()

    private val compositeDisposable = CompositeDisposable()
    /**
     * A BehaviorProcessor keeps the last Unit, so the combineLatest in init can pair it with a
     * my-food button that arrives later; before the first onViewAppeared no view log is sent.
     */
    private val viewAppearedProcessor = BehaviorProcessor.create<Unit>()

    /**
     * Starts as today and is replaced by the date of every meal that editUserMealObserver
     * delivers; only sendAddedFoodLog reads it, for eat_date.
     */
    private var eatDate = LocalDate.now()
    /**
     * Set only through updateSelectedMealType; preSearch passes it to fetchRecordedFoods and
     * sendAddedFoodLog falls back to UNKNOWN when it is still null.
     */
    private val selectedMealTypeLiveData = MutableLiveData<UserMeal.Type>()
    val selectedMealType: LiveData<UserMeal.Type> = selectedMealTypeLiveData
    /**
     * Holds the meal's date and type from before a non-snack change, so
     * cancelEditEatDateAndMealType can restore them; pastUserMeal emits nothing until this has a
     * value.
     */
    private val prevEatDateAndMealType =
        BehaviorProcessor.create<Pair<LocalDate, UserMeal.Type>>()

    // Error
    private val errorSingleLiveEvent = SingleLiveEvent<UserMeal.ErrorType>()
    /**
     * Stays silent until subscribeError links it to the use case's error stream.
     */
    val errorLiveData: LiveData<UserMeal.ErrorType> = errorSingleLiveEvent

    // RecorderdFoodListとSearchedFoodListを切り替えるのに使用
    private val foodListTypeObserver = BehaviorProcessor.createDefault(FoodListType.RECORDED)

    // 検索のときに使用
    var searchedWord = ""
        /**
         * Set by searchFood and updateFoodListType and emptied only by clearSearchedWord;
         * preSearch leaves it unchanged.
         */
        private set

    // RecordedFoodList or SearchedFoodList + RecorderdFood + SearchedFood
    val foodList: LiveData<Triple<FoodListType, Resource<List<Food>>, Resource<List<Food>>>> =
        LiveDataReactiveStreams.fromPublisher(
                Flowable.combineLatest(
                        foodListTypeObserver,
                        userMealUseCase.recordedFoodsObserver,
                        userMealUseCase.pagingFoodObserver,
                        ::Triple
                )
        )

    /**
     * Written with setValue, so every navigation method must be called on the main thread.
     */
    private val screenLiveData = MutableLiveData<Screen>()
    val screen: LiveData<Screen> = screenLiveData

    /**
     * The amount for the food being added or shown in detail; 1 means one unit and is restored
     * whenever a new food is selected.
     */
    private var foodDetailAmountProcessor = BehaviorProcessor.createDefault(1f)

    /**
     * Assigned at the end of init, because it combines the my-food button and edited-meal streams.
     */
    val editMealButtonList: LiveData<List<EditMealActionButton>>

    /**
     * Each read builds a new LiveData over the use case stream, so a view should observe the
     * instance it reads once; pastUserMeal, savedUserMeal, deleteStatement and foodDetail behave
     * the same way.
     */
    val editUserMeal: LiveData<Resource<UserMeal>>
        get() = LiveDataReactiveStreams.fromPublisher(userMealUseCase.editUserMealObserver)

    /**
     * Returns whatever updateSettings returns, since the body is a single expression.
     */
    fun updatePhotoAnalysisCheckStatus(isImageAnalysisEnabled: IsImageAnalysisEnabled) =
        mealSettingsUseCase.updateSettings(isImageAnalysisEnabled)

    fun updateSelectedMealType(mealType: UserMeal.Type) {
        selectedMealTypeLiveData.value = mealType
    }

    // 編集時の変更前のデータ
    val pastUserMeal: LiveData<Triple<Resource<List<UserMeal>>, LocalDate, UserMeal.Type>>
        get() {
            // Emits every time either the stored meal list or the remembered previous date and
            // type changes, and splits the pair into the second and third parts of the triple.
            return LiveDataReactiveStreams.fromPublisher(
                    Flowable.combineLatest(
                            userMealUseCase.userMealObserver,
                            prevEatDateAndMealType,
                            { list, eatTimeSlot -> Triple(list, eatTimeSlot.first, eatTimeSlot.second) }
                    )
            )
        }

    // 最後に保存をした食事
    val savedUserMeal: LiveData<Resource<UserMeal>>
        get() = LiveDataReactiveStreams.fromPublisher(userMealUseCase.savedUserMealObserver)

    // 削除を通知する
    val deleteStatement: LiveData<Resource<Unit>>
        get() = LiveDataReactiveStreams.fromPublisher(userMealUseCase.getDeleteStatementObserver())

    init {

        // Success hands the loaded information view to the popup repository, Failure is only
        // logged, and any other state such as loading is ignored.
        compositeDisposable.add(
                informationViewUseCase.informationView
                        .subscribeOn(schedulerProvider.io())
                        .subscribe {
                            when (it) {
                                is Resource.Success -> popupNotificationRepository.loadPopup(it.data)
                                is Resource.Failure -> Timber.e(it.error)
                                else -> {}
                            }

                        }
        )

        // Acts only on GENERAL popups: it reports the popup as opened using its id converted to
        // Long, then hands it to the view. A null value or any other type falls into the empty
        // branch.
        compositeDisposable.add(
                popupNotificationRepository.observer
                        .subscribeOn(schedulerProvider.io())
                        .subscribe { informationView ->
                            when (informationView?.type) {
                                PopupNotification.Type.GENERAL -> {
                                    informationView as InformationView
                                    informationViewUseCase.openedPopupNotifyRequest(informationView.id.toLong())
                                    informationViewSingle.postValue(informationView)
                                }
                                else -> {
                                }
                            }
                        }
        )

        // Logs a view event each time the view appears once the button state is known, and again
        // when the button changes. distinctUntilChanged stops repeated equal button values from
        // logging twice. For example, LockButton followed by two onViewAppeared calls gives two
        // logs with is_locked 1, and None gives none.
        compositeDisposable.add(
                Flowable.combineLatest(
                        viewAppearedProcessor.toObservable().toFlowable(BackpressureStrategy.BUFFER),
                        myFoodButtonUseCase.myFoodButtonObserver.distinctUntilChanged(),
                        BiFunction { _, myFoodButton: MyFoodButtonBase -> myFoodButton }
                )
                        .subscribe { myFoodButtonBase ->
                            when (myFoodButtonBase) {
                                is MyFoodButtonBase.MyFoodButton -> postMyFoodAdditionButtonViewLog(isLocked = false)
                                is MyFoodButtonBase.LockButton -> postMyFoodAdditionButtonViewLog(isLocked = true)
                                is MyFoodButtonBase.None -> Unit
                            }
                        }
        )

        // Keeps eatDate in step with the meal being edited whenever value() yields a meal; other
        // emissions leave it unchanged.
        compositeDisposable.add(
                userMealUseCase.editUserMealObserver.subscribe {
                    it.value()?.also { userMeal -> eatDate = userMeal.eatDate }

                }
        )

        // Every food found by photo analysis is logged as a menu_add event with record category
        // auto.
        compositeDisposable.add(
                userMealUseCase.analyzePhotoObserver.subscribe { courseToFoods ->
                    courseToFoods.map { it.food }.forEach { food ->
                        sendAddedFoodLog(food, "auto")

                    }

                }
        )
        // The search button always comes first. While the edited meal is loading, the list holds
        // only that button; otherwise up to two scalable buttons follow.
        editMealButtonList = LiveDataReactiveStreams.fromPublisher(
                Flowable.combineLatest(
                        myFoodButtonUseCase.myFoodButtonObserver,
                        userMealUseCase.editUserMealObserver,
                        BiFunction { myFoodButton: MyFoodButtonBase, userMealResource: Resource<UserMeal> ->
                            mutableListOf<EditMealActionButton>(EditMealActionButton.SearchButton(R.string.post_user_meal_add_item, R.drawable.ic_search)
                            ).also { list ->
                                if (userMealResource is Resource.InProgress) return@BiFunction list

                                // listOfNotNull drops a None my-food button and a photo button
                                // that was not allowed. The photo button appears only when the
                                // meal is loaded successfully and canAddPhotos is true.
                                val scalableButtonList = listOfNotNull<EditMealActionButton.ScalableButton>(
                                        when (myFoodButton) {
                                            is MyFoodButtonBase.MyFoodButton -> EditMealActionButton.ScalableButton.MyFoodButton(
                                                    text = myFoodButton.buttonTitle,
                                                    statusIcon = myFoodButton.userStatusIcon,
                                                    buttonIcon = myFoodButton.buttonIcon
                                            )
                                            is MyFoodButtonBase.LockButton -> myFoodButton.toViewObject()
                                            is MyFoodButtonBase.None -> null
                                        }, when (userMealResource) {
                                    is Resource.Success -> {
                                        if (userMealResource.data.canAddPhotos) EditMealActionButton.ScalableButton.PhotoButton(R.string.post_user_meal_add_photo, R.drawable.ic_camera) else null
                                    }
                                    else -> null
                                }
                                )

                                // One survivor becomes a SingleButton and two become
                                // DoubleButtons, e.g. LockButton with canAddPhotos false gives
                                // search plus SingleButton; with neither button only search stays.
                                when (scalableButtonList.size) {
                                    1 -> list.add(SingleButton(button = scalableButtonList[0]))
                                    2 -> list.add(DoubleButtons(list = scalableButtonList))
                                    else -> Unit
                                }
                            }
                        }
                )
        )

    }

    fun onViewAppeared() {
        viewAppearedProcessor.onNext(Unit)
    }

    fun edit(data: UserMeal) {
        userMealUseCase.edit(data)
        isUserMealEdited = false
    }

    fun fetchMealAndRecommendedNutrientIntakeWithType(userMealDateAndType: UserMealDateAndType) {
        userMealUseCase.fetchMealAndRecommendedNutrientIntakeWithType(userMealDateAndType)
        isUserMealEdited = false
    }

    fun fetchByRequlId(reqlId: Int) {
        userMealUseCase.editByRequlId(reqlId)
    }

    fun editEatTime(eatTime: OffsetTime) {
        userMealUseCase.editEatTime(eatTime)
        isUserMealEdited = true
    }

    /**
     * A snack only changes the date and type. Any other type first remembers the old date and
     * type, so pastUserMeal and cancel can use them, then applies the new date while keeping the
     * old eat time, sets the type and reloads through fetchByEditObject for the new date and type.
     */
    fun requestEditEatDateAndMealType(
        prevUserMeal: UserMeal,
        eatDate: LocalDate,
        mealType: UserMeal.Type
    ) {
        // スナックタイプの場合は他のミール情報を取得する必要はない
        if (mealType == UserMeal.Type.SNACK) {
            userMealUseCase.editEatDate(eatDate)
            userMealUseCase.editMealType(mealType)
        } else {
            prevEatDateAndMealType.onNext(prevUserMeal.eatDate to prevUserMeal.mealType)
            userMealUseCase.editEatDate(eatDate)
            userMealUseCase.editEatTime(prevUserMeal.eatTime)
            userMealUseCase.editMealType(mealType)
            userMealUseCase.fetchByEditObject()
        }
    }

    /**
     * Does nothing if no non-snack change was ever requested; after a later snack change it
     * restores the pair remembered by the last non-snack change.
     */
    fun cancelEditEatDateAndMealType() {
        prevEatDateAndMealType.value?.also {
            userMealUseCase.editEatDate(it.first)
            userMealUseCase.editMealType(it.second)
        }

    }

    fun editNote(note: String) {
        userMealUseCase.editNote(note)
        isUserMealEdited = true
    }

    fun removeUserMealCourse(userMealCourse: UserMealCourse) {
        userMealUseCase.removeUserMealCourse(userMealCourse)
        isUserMealEdited = true
    }

    fun removeEditId() {
        userMealUseCase.removeEditId()
        isUserMealEdited = false
    }

    /**
     * Passes a copy of the course-to-food entry with only the amount replaced, leaving the
     * caller's object untouched.
     */
    fun changeAmount(courseId: Int, courseToFood: UserMealCourseToFood, newAmount: Float) {
        userMealUseCase.changeUserMealCourse(
                courseId,
                courseToFood.copy(amount = newAmount)
        )
    }

    fun fixAmount() {
        userMealUseCase.fixChangedUserMealCourse()
    }

    /**
     * The click logs are built from the meal passed in, not from the use case state that save
     * writes.
     */
    fun onClickSave(userMeal: UserMeal) {
        save()
        sendClickLogMealRecorded(userMeal)
        sendClickLogRecordFoodAmount(userMeal.mealType, userMeal.userMealCourses)
    }

    /**
     * Meal settings are saved along with every meal save, including skipped meals.
     */
    private fun save() {
        userMealUseCase.save()
        mealSettingsUseCase.saveMealSettings()
    }


    /**
     * Marks the meal as skipped and then saves through the same path as onClickSave, but sends no
     * click logs.
     */
    fun onClickSkippedButton() {
        userMealUseCase.setSkipMeal()
        save()
    }

    fun delete() {
        userMealUseCase.delete()
    }

    fun moveInput() {
        screenLiveData.value = Screen.Input
    }

    private fun moveFoodList() {
        screenLiveData.value = Screen.FoodList
    }

    // 食事の登録更新に成功したことを伝える
    fun exitWithSuccess(date: LocalDate, type: UserMeal.Type, mealId: Long? = null) {
        screenLiveData.value = Screen.Exit(isSaved = true, savedDate = date, savedType = type, mealId = mealId)
    }

    val foodDetail: LiveData<Resource<Food>>
        get() = LiveDataReactiveStreams.fromPublisher(userMealUseCase.selectedFoodObserver)

    private fun resetFoodDetailAmount() {
        foodDetailAmountProcessor.onNext(1f)
    }

    /**
     * Skips the emission when the amount is already equal, so subscribers see no duplicate value.
     */
    private fun changeFoodDetailAmount(amount: Float) {
        if (amount == foodDetailAmountProcessor.value) return
        foodDetailAmountProcessor.onNext(amount)
    }

    /**
     * A newly selected food always starts at amount 1 before the AddFood screen opens.
     */
    fun selectFood(data: Food) {
        userMealUseCase.selectFood(data = data)
        resetFoodDetailAmount()
        screenLiveData.value = Screen.AddFood
    }

    /**
     * Unlike selectFood, this keeps the amount the caller passes, so the detail shows an amount
     * already chosen.
     */
    fun showFoodDetail(data: Food, amount: Float) {
        userMealUseCase.selectFood(data)
        changeFoodDetailAmount(amount)
        screenLiveData.value = Screen.FoodDetail
    }

    /**
     * Right after the reset the processor holds 1f, so the food is always added with amount 1,
     * then the amount is reset again and the view returns to Input.
     */
    fun addFood(food: Food) {
        userMealUseCase.selectFood(data = food)
        resetFoodDetailAmount()

        foodDetailAmountProcessor.value?.also {

            userMealUseCase.addSelectedFood(amount = it)
            resetFoodDetailAmount()
            isUserMealEdited = true
        }
        moveInput()
    }

    /**
     * AddFood goes back to FoodList, FoodList and FoodDetail go back to Input, and any other
     * state, including Input, Exit or nothing yet, exits unsaved with today's date and type
     * UNKNOWN.
     */
    fun back() {
        screenLiveData.value = when (screenLiveData.value) {
            Screen.AddFood -> Screen.FoodList
            Screen.FoodList, Screen.FoodDetail -> Screen.Input
            else -> {
                Screen.Exit(
                        isSaved = false,
                        mealId = null,
                        savedDate = LocalDate.now(),
                        savedType = UserMeal.Type.UNKNOWN
                )
            }
        }
    }

    fun searchFood(keyword: String) {
        userMealUseCase.searchFoodByKeyword(keyword)
        foodListTypeObserver.onNext(FoodListType.SEARCHED)
        searchedWord = keyword
    }

    /**
     * Switches the list to search results without starting a new query, unlike searchFood.
     */
    fun updateFoodListType(keyword: String) {
        foodListTypeObserver.onNext(FoodListType.SEARCHED)
        searchedWord = keyword
    }

    /**
     * Shows recorded foods for the selected type, which may be null, and runs an empty-keyword
     * search.
     */
    fun preSearch() {
        foodListTypeObserver.onNext(FoodListType.RECORDED)
        userMealUseCase.fetchRecordedFoods(selectedMealType.value)
        userMealUseCase.searchFoodByKeyword("")
    }

    fun deleteSelectedUserMealCourseToFoodList(courseId: Int, foodId: Long) {
        userMealUseCase.removeUserMealCourse(courseId, foodId)
    }

    /**
     * Passes settings.value as it is, which is null while settings has no active observer or has
     * not loaded.
     */
    fun addPhoto(uri: Uri, context: Context) {
        userMealUseCase.addUploadUri(uri, FincGuid.getInstance().getId(context), context, settings.value)
        isUserMealEdited = true
    }

    /**
     * Opens the food list after calling setChangeFood with null.
     */
    fun addFood() {
        moveFoodList()
        userMealUseCase.setChangeFood(null)
    }

    fun removeSkippedMeal() {
        userMealUseCase.removeSkippedMeal()
    }

    /**
     * Every call adds another subscription, so calling it twice posts each error twice; postValue
     * is used because delivery runs on the io scheduler.
     */
    fun subscribeError() {
        compositeDisposable.add(
                userMealUseCase.errorObserver
                        .subscribeOn(Schedulers.io())
                        .subscribe { error -> errorSingleLiveEvent.postValue(error) }
        )
    }

    /**
     * Fetches only while nothing has been delivered; since settings.value needs an active
     * observer, it fetches again whenever none is attached.
     */
    fun fetchSettings() {
        if (settings.value != null) return
        mealSettingsUseCase.fetchMealSettings()
    }

    fun fetchPopup() {
        informationViewUseCase.fetch("meal_record_shown")
    }

    fun fetchMyFoodButton() {
        myFoodButtonUseCase.fetchMyFoodButton()
    }

    /**
     * Disposes the use cases together with the local subscriptions, so no stream used here may
     * emit after the ViewModel is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        userMealUseCase.dispose()
        mealSettingsUseCase.dispose()
        compositeDisposable.dispose()
        myFoodButtonUseCase.dispose()
        informationViewUseCase.dispose()
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    ///                                                                                       LOG
    ///                                                                                          ↓↓↓
    ////////////////////////////////////////////////////////////////////////////////////////////////

    fun sendClickLogChangeTime() {
        KinesisFirehoseTracker.getInstance().saveFincAppActionLog(
                ClickEventLog(screenName = "", name = "change_meal_record_timestamp")
        )
    }

    /**
     * record_timestamp joins the eaten date in DAY_FORMAT and the eat time in the fragment's time
     * format with a single space.
     */
    private fun sendClickLogMealRecorded(userMeal: UserMeal) {
        KinesisFirehoseTracker.getInstance().saveFincAppActionLog(
                ClickEventLog("", "meal_record").apply {
                    appendExtra(key = "meal_category", value = userMeal.mealType.value)
                    appendExtra(
                            key = "record_timestamp",
                            value = userMeal.eatDate.format(DAY_FORMAT) + " " + userMeal.eatTime.format(PostUserMealFragment.USER_MEAL_TIME_FORMAT)
                    )
                }
        )
    }

    /**
     * Sends one log for each food in each course, e.g. two courses holding three and one foods
     * give four logs; record_category is auto when the course's checkAnalyze is true and manual
     * otherwise.
     */
    private fun sendClickLogRecordFoodAmount(
            mealType: UserMeal.Type,
            userMealCourses: List<UserMealCourse>
    ) {
        userMealCourses.forEach { course ->
            course.userMealCourseToFoods.forEach { food ->
                KinesisFirehoseTracker.getInstance().saveFincAppActionLog(
                        ClickEventLog("", "meal_amount_record").apply {
                            appendExtra(key = "meal_category", value = mealType.value)
                            appendExtra("record_category", if (course.checkAnalyze) "auto" else "manual")
                            appendExtra(key = "menu_name", value = food.food.name)
                            appendExtra(key = "amount", value = food.amount.toString())
                        }
                )
            }
        }
    }

    fun sendClickLogDeleteFood(mealType: UserMeal.Type, targetFood: Food, recordCategory: String) {
        KinesisFirehoseTracker.getInstance().saveFincAppActionLog(
                ClickEventLog("", "menu_delete").apply {
                    appendExtra(key = "meal_category", value = mealType.value)
                    appendExtra(key = "record_category", value = recordCategory)
                    appendExtra(key = "menu_name", value = targetFood.name)
                }
        )
    }

    /**
     * Adds is_analysis only when the settings LiveData holds a value that value() turns into
     * settings.
     */
    fun sendAddedFoodLog(targetFood: Food, recordCategory: String) {
        val mealType = selectedMealType.value ?: UserMeal.Type.UNKNOWN
        KinesisFirehoseTracker.getInstance().saveFincAppActionLog(
                ClickEventLog("", "menu_add").apply {
                    appendExtra(key = "eat_date", value = eatDate.format(DAY_FORMAT))
                    appendExtra(key = "food_id", value = targetFood.id.toString())
                    appendExtra(key = "meal_category", value = mealType.value)
                    appendExtra(key = "record_category", value = recordCategory)
                    appendExtra(key = "menu_name", value = targetFood.name)
                    settings.value?.value()?.also {
                        appendExtra(key = "is_analysis", value = it.isImageAnalysisEnabled.value.toString())
                    }
                }
        )
    }

    /**
     * Food-list failures are tagged network, while failures of the recorded list below are tagged
     * local.
     */
    fun postFoodListErrorLog(error: Throwable) {
        val log = ErrorEventLog("UserMealFoodListFragment_foodList", "network", error)
        KinesisFirehoseTracker.getInstance().saveFincAppActionLog(log)
    }

    fun postFoodListRecordedErrorLog(error: Throwable) {
        val log = ErrorEventLog("UserMealFoodListFragment_foodList_recorded", "local", error)
        KinesisFirehoseTracker.getInstance().saveFincAppActionLog(log)
    }

    fun postMyFoodAdditionButtonClickLog(isLocked: Boolean) {
        postMyFoodAdditionButtonLog(ClickEventLog("", "my_food_addition_button"), isLocked)
    }

    private fun postMyFoodAdditionButtonViewLog(isLocked: Boolean) {
        postMyFoodAdditionButtonLog(ViewEventLog("", "my_food_addition_button"), isLocked)
    }

    /**
     * Used for both click and view events; is_locked is 1 for the lock button and 0 for the usable
     * my-food button.
     */
    private fun postMyFoodAdditionButtonLog(log: FincAppActionLog, isLocked: Boolean) {
        log.appendExtra("is_locked", if (isLocked) "1" else "0")
        KinesisFirehoseTracker.getInstance().saveFincAppActionLog(log)
    }

    fun clearSearchedWord() {
        searchedWord = ""
    }

    val informationView: LiveData<InformationView>
        get() = informationViewSingle

    /**
     * Tells the view which of the two lists in foodList to show.
     */
    enum class FoodListType {
        RECORDED, SEARCHED
    }

    /**
     * The navigation states written to screenLiveData and stepped back through by back.
     */
    sealed class Screen {

        object Input : Screen()

        object FoodList : Screen()

        /**
         * mealId stays null unless exitWithSuccess is given one, and back always exits with
         * isSaved false.
         */
        data class Exit(
                val isSaved: Boolean,
                val savedDate: LocalDate,
                val savedType: UserMeal.Type,
                val mealId: Long? = null
        ) : Screen()

        object FoodDetail : Screen()

        object AddFood : Screen()

    }
}
