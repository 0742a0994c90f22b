/*
 * Runs the screen for the user's own foods: the saved list and a form to register or edit one
 * entry with its nutrition values. Streams from MyFoodUseCase are mapped to view objects and
 * exposed as LiveData, while the form's input collects in in-memory stores. Typing fills
 * inputStore and validationInputStore; saveTemporarilyRegisterItem and
 * saveTemporarilyRegisterNutrition turn them into snapshots; completeRegistrationMyFood or
 * completeEditMyFood submits them. The methods that look up an entry by id need the list to have
 * loaded once first, and clearInputStore resets every store for the next entry.
 */
package jp.co.lanvonor.fincapp.ui.mydata.meal

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataReactiveStreams
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.lanvonor.domain.common.legacy.Resource
import com.lanvonor.domain.meal.Food
import com.lanvonor.domain.meal.myfood.MyFoodNutritionItem
import com.lanvonor.domain.meal.myfood.MyFoodRegistration
import com.lanvonor.domain.meal.myfood.MyFoodRegistrationData
import com.lanvonor.domain.meal.myfood.MyFoodUseCase
import com.lanvonor.domain.meal.myfood.MyFoods
import com.lanvonor.domain.meal.myfood.toFood
import com.lanvonor.domain.meal.myfood.toMyFoodItemData
import com.lanvonor.domain.meal.myfood.toMyFoodNutrientItem

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.ConcurrentHashMap

import jp.co.lanvonor.analytics.tracking.models.internal.ClickEventLog
import jp.co.lanvonor.analytics.tracking.models.internal.FincAppActionLog
import jp.co.lanvonor.analytics.tracking.tracker.KinesisFirehoseTracker
import jp.co.lanvonor.fincapp.ui.common.SingleLiveEvent
import jp.co.lanvonor.fincapp.ui.mydata.meal.myFood.MyFoodListItemViewObject
import jp.co.lanvonor.fincapp.ui.mydata.meal.myFood.MyFoodNutritionHeaderItemViewObject
import jp.co.lanvonor.fincapp.ui.mydata.meal.myFood.MyFoodNutritionItemViewObject
import jp.co.lanvonor.fincapp.ui.mydata.meal.myFood.MyFoodNutritionItemViewObjectBase
import jp.co.lanvonor.fincapp.ui.mydata.meal.myFood.MyFoodRegistrationItemViewObject
import jp.co.lanvonor.fincapp.ui.mydata.meal.myFood.MyFoodRegistrationItemViewType
import jp.co.lanvonor.fincapp.ui.mydata.meal.myFood.toDomain
import jp.co.lanvonor.fincapp.ui.mydata.meal.myFood.toListItemViewObject
import jp.co.lanvonor.fincapp.ui.mydata.meal.myFood.toViewObject

class MyFoodListViewModel(
        private val myFoodUseCase: MyFoodUseCase
) : ViewModel() {

    /**
     * Assigned only in the Success branch of the myFoodList mapping, and that mapping runs only
     * while myFoodList has an active observer. Reading it earlier throws
     * UninitializedPropertyAccessException, which addMyFoodToUserMealCourse, deleteMyFood and
     * initEdit all risk.
     */
    lateinit var fetchedMyFoodList: MyFoods

    /**
     * Snapshot of the item fields, set by saveTemporarilyRegisterItem or initEdit. Each item-list
     * emission uses it to prefill the form, and the complete methods do nothing while it is null.
     */
    private var registeredItem: MyFoodRegistration.MyFoodItemData? = null
    /**
     * Null means no nutrition snapshot exists yet. fetchRegisteredNutritionList then asks the use
     * case for the list, and the init subscription seeds nutritionInputStore from it.
     */
    private var registeredNutrition: List<MyFoodRegistration.MyFoodNutritionData>? = null
    /**
     * A concurrent map, because the init subscriber on the io scheduler removes entries while the
     * public methods write them.
     */
    private val inputStore: MutableMap<MyFoodRegistrationItemViewType, String> = ConcurrentHashMap()
    /**
     * Keyed by nutrition identifier, so a second input for the same identifier replaces the first
     * instead of adding a row.
     */
    private val nutritionInputStore = mutableMapOf<String, MyFoodRegistration.MyFoodNutritionData>()
    /**
     * One validity flag per visible field; inputValidationResult combines them into the single
     * form-valid flag.
     */
    private val validationInputStore: MutableMap<MyFoodRegistrationItemViewType, Boolean> = ConcurrentHashMap()
    /**
     * Field types to leave out of the form; fetchRegistrationItemList sends this set to the use
     * case.
     */
    private val filterItemTypeStore = mutableSetOf<MyFoodRegistrationItemViewType>()

    private val compositeDisposable = CompositeDisposable()

    /**
     * registeredItem is read when each list is mapped, not when this is built, so a list emitted
     * after a snapshot shows the saved values. The LiveData below and the init subscription each
     * subscribe to this separately.
     */
    private val itemListFlowable = myFoodUseCase.myFoodRegistrationItemObserver
            .map { it.map { item -> item.toViewObject(registeredItem) } }

    /**
     * Subscribes only while observed. shouldFilterManufacturer reads its current value, which
     * stays null until the first emission reaches an active observer.
     */
    private val itemListLiveData: LiveData<List<MyFoodRegistrationItemViewObject>> =
            LiveDataReactiveStreams.fromPublisher(itemListFlowable)

    val itemList: LiveData<List<MyFoodRegistrationItemViewObject>> get() = itemListLiveData

    private val nutritionListLiveData = MutableLiveData<List<MyFoodNutritionItemViewObjectBase>>()

    val nutritionList: LiveData<List<MyFoodNutritionItemViewObjectBase>> get() = nutritionListLiveData

    private val nutritionListFlowable = myFoodUseCase.myFoodNutritionItemObserver
            .map { it.map { item -> item.toViewObject() } }

    private val updatedMyFoodSingleEvent = SingleLiveEvent<Any>()

    val updatedMyFood: LiveData<Any> get() = updatedMyFoodSingleEvent

    private val inputValidationLiveData = MutableLiveData<Boolean>()
    val inputValidation: LiveData<Boolean> get() = inputValidationLiveData

    private val myFoodListLiveData = LiveDataReactiveStreams.fromPublisher(
            myFoodUseCase.myFoodListObserver
                    .map {
                        // Success also sets three other pieces of state. It stores the raw result
                        // for id lookups. It posts true to isMyFoodListEmpty when myFoods is
                        // non-null and has entries. It enables the start button only below the
                        // limit, e.g. totalCount 9 and maxCount 10 give true, while 10 and 10 give
                        // false.
                        when (it) {
                            is Resource.InProgress -> Resource.inProgress<List<MyFoodListItemViewObject>>()
                            is Resource.Success ->
                                it.data.also {
                                    fetchedMyFoodList = it
                                    isMyFoodListEmptyLiveData.postValue(it.myFoods.isNullOrEmpty().not())
                                    startRegistrationButtonEnabledLiveData
                                            .postValue(it.totalCount < it.maxCount)
                                }
                                        .myFoods
                                        .map { myFoodReceiveData -> myFoodReceiveData.toListItemViewObject() }
                                        .let { Resource.success(it) }
                            is Resource.Failure -> Resource.failure<List<MyFoodListItemViewObject>>(it.message, it.error)
                        }
                    }
    )

    val myFoodList get() = myFoodListLiveData

    private val registeredMyFoodLiveData = LiveDataReactiveStreams.fromPublisher(
            myFoodUseCase.myFoodObserver
                    .map {
                        // Converts the registered entry's food with toFood so callers get the same
                        // Food type the meal screens use.
                        when (it) {
                            is Resource.InProgress -> Resource.inProgress<Food?>()
                            is Resource.Success -> it.data
                                    .food
                                    .toFood()
                                    .let { food ->
                                        Resource.success<Food?>(food)
                                    }
                            is Resource.Failure -> Resource.failure<Food?>(it.message, it.error)
                        }
                    }
    )

    val registeredMyFood get() = registeredMyFoodLiveData

    private val startRegistrationButtonEnabledLiveData = MutableLiveData<Boolean>()
    val startRegistrationButtonEnabled: LiveData<Boolean> get() = startRegistrationButtonEnabledLiveData

    private val isMyFoodListEmptyLiveData = MutableLiveData<Boolean>()
    val isMyFoodListEmpty: LiveData<Boolean> get() = isMyFoodListEmptyLiveData

    private val addedMyFoodLiveData = MutableLiveData<Food>()
    val addedMyFood get() = addedMyFoodLiveData

    init {
        // Any field type missing from a new item list loses its validity flag and raw input. The
        // overall flag is then recomputed, so a hidden field such as the manufacturer name can no
        // longer keep the form invalid.
        compositeDisposable.add(
                itemListFlowable
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .subscribe { newItems ->
                            MyFoodRegistrationItemViewType.values()
                                    .toSet()
                                    .minus(newItems.map { it.type }.toSet())
                                    .forEach { type ->
                                        removeValidationStoreItem(type)
                                    }
                            inputValidationResult()
                        }
        )

        compositeDisposable.add(
                nutritionListFlowable
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .subscribe {
                            // Prepends one header row, so the posted list is always one longer
                            // than the nutrition items received.
                            nutritionListLiveData.postValue(
                                    listOf(MyFoodNutritionHeaderItemViewObject())
                                    +
                                    it
                            )
                        }
        )

        // Subscribed without a scheduler, so it runs on whatever thread emits. It seeds the input
        // store only while no nutrition snapshot exists, which keeps edits made after a snapshot
        // from being overwritten.
        compositeDisposable.add(
                myFoodUseCase.myFoodNutritionItemObserver
                        .subscribe { fetchedNutrition ->
                            if (registeredNutrition == null) {
                                initNutritionInputStore(fetchedNutrition)
                            }
                        }
        )

        compositeDisposable.add(
                myFoodUseCase.myFoodEditCompleteObserver
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .subscribe {
                            // Sent as a single event so the edit-complete result is handled once,
                            // not replayed to each new observer.
                            updatedMyFoodSingleEvent.postValue(it)
                        }
        )
    }

    private fun initNutritionInputStore(nutrition: List<MyFoodNutritionItem>) {
        nutrition.forEach {
            registerNutritionInput(
                    nameKey = it.identifier,
                    name = it.name,
                    amount = it.value,
                    unit = it.unit
            )
        }
    }

    /**
     * Stores the raw text of one field and overwrites any earlier value for that field.
     */
    fun registerItemInput(key: MyFoodRegistrationItemViewType, result: String) {
        inputStore[key] = result
    }

    fun registerNutritionInput(nameKey: String, name: String, amount: Float, unit: String) {
        nutritionInputStore[nameKey] = MyFoodRegistration.MyFoodNutritionData(
                identifier = nameKey,
                nutritionName = name,
                amount = amount,
                unit = unit
        )
    }

    fun saveTemporarilyRegisterItem() {
        // Missing inputs default to an empty string, or to "0" for quantity and calorie. The
        // manufacturer is forced to empty when the chosen section does not take one; otherwise it
        // passes the raw input, which may be null.
        inputStore[MyFoodRegistrationItemViewType.FOOD_SECTION].let { foodSection ->
            registeredItem = MyFoodRegistration.MyFoodItemData(
                    inputStore[MyFoodRegistrationItemViewType.FOOD_NAME] ?: "",
                    inputStore[MyFoodRegistrationItemViewType.UNIT_NAME] ?: "",
                    inputStore[MyFoodRegistrationItemViewType.QUANTITY] ?: "0",
                    inputStore[MyFoodRegistrationItemViewType.CALORIE] ?: "0",
                    foodSection ?: "",
                    if (shouldFilterManufacturer(foodSection ?: "")) ""
                    else inputStore[MyFoodRegistrationItemViewType.MANUFACTURE_NAME]
            )
        }
        // Refetching makes the item list emit again, mapped against the new snapshot. The stores
        // are cleared afterwards, so the snapshot alone now holds these values.
        fetchRegistrationItemList()
        inputStore.clear()
        validationInputStore.clear()
    }

    fun inputItemValidation(key: MyFoodRegistrationItemViewType, result: Boolean) {
        // Flags for filtered-out fields are dropped, so a hidden field can never block submission.
        if (filterItemTypeStore.contains(key)) return
        validationInputStore[key] = result
        inputValidationResult()
    }

    /**
     * Valid only if at least one flag exists and none is false. For example {FOOD_NAME=true,
     * CALORIE=false} gives false, an empty map gives false, and {FOOD_NAME=true} gives true.
     */
    private fun inputValidationResult() {
        inputValidationLiveData.postValue(
                validationInputStore.isNotEmpty() && validationInputStore.containsValue(false).not()
        )
    }

    fun saveTemporarilyRegisterNutrition() {
        // Once set, fetchRegisteredNutritionList rebuilds the list from this copy and no longer
        // calls the use case.
        registeredNutrition = nutritionInputStore.values.toList()
    }

    fun fetchRegistrationItemList() {
        myFoodUseCase.fetchMyFoodRegistrationItem(filterItemTypeStore.map { it.toDomain() }.toSet())
    }

    /**
     * Only a food-section change has an effect. It reads the section from inputStore, so
     * registerItemInput for FOOD_SECTION must run before this call.
     */
    fun filterItem(inputItemType: MyFoodRegistrationItemViewType) {
        when (inputItemType) {
            MyFoodRegistrationItemViewType.FOOD_SECTION -> {
                val categoryName = inputStore[inputItemType]
                // Hides the manufacturer field when the chosen section does not take one, shows it
                // otherwise, then refetches so the form matches the filter set.
                if (shouldFilterManufacturer(categoryName ?: "")) {
                    addFilter(MyFoodRegistrationItemViewType.MANUFACTURE_NAME)
                } else {
                    removeFilter(MyFoodRegistrationItemViewType.MANUFACTURE_NAME)
                }
                fetchRegistrationItemList()
            }
            else -> {
                // do nothing
            }
        }
    }

    /**
     * The section rules come from the food-section row of the current item list. With no list yet,
     * or no such row, the result is false and the manufacturer field stays. The cast throws
     * ClassCastException if that row carries a different action button type.
     */
    private fun shouldFilterManufacturer(categoryName: String): Boolean =
            itemListLiveData.value
                    ?.firstOrNull { it.isFoodSection }
                    ?.let {
                        (it.actionButton as MyFoodRegistrationItemViewObject.ActionButton.FoodSectionSelectList)
                                .isNotManufacturer(categoryName)
                    } ?: false

    private fun addFilter(type: MyFoodRegistrationItemViewType) {
        filterItemTypeStore.add(type)
    }

    private fun removeFilter(type: MyFoodRegistrationItemViewType) {
        filterItemTypeStore.remove(type)
    }

    /**
     * Drops both the validity flag and the raw text, so a field removed from the form leaves no
     * stale value for the next snapshot.
     */
    private fun removeValidationStoreItem(type: MyFoodRegistrationItemViewType) {
        validationInputStore.remove(type)
        inputStore.remove(type)
    }

    fun fetchMyFoodList() {
        myFoodUseCase.fetchMyFoodList()
    }

    fun fetchRegisteredNutritionList() {
        // Without a snapshot the list comes through the use case stream and the init subscriber.
        // With one, the list is built here from the snapshot with the same leading header row.
        if (registeredNutrition == null) {
            myFoodUseCase.fetchMyFoodNutrientItem()
        } else {
            listOf<MyFoodNutritionItemViewObjectBase>(MyFoodNutritionHeaderItemViewObject())
                    .plus(
                            registeredNutrition?.map {
                                MyFoodNutritionItemViewObject(
                                        identifier = it.identifier,
                                        name = it.nutritionName,
                                        unit = it.unit,
                                        value = it.amount
                                )
                            } ?: emptyList()
                    ).also {
                        nutritionListLiveData.postValue(it)
                    }
        }
    }

    fun completeRegistrationMyFood() {
        // Does nothing when no item snapshot exists. The nutrition sent is the live
        // nutritionInputStore, not the registeredNutrition snapshot.
        registeredItem?.run {
            myFoodUseCase.registerMyFood(
                    MyFoodRegistrationData.createMyFoodRegistrationData(
                            this,
                            nutritionInputStore.values.toList()
                    )
            )
        }
    }

    fun completeEditMyFood(myFoodIdentifier: Long) {
        // Same as registration but updates the entry with the given identifier; also a no-op
        // without a snapshot.
        registeredItem?.let { item ->
            myFoodUseCase.updateMyFood(
                    myFoodIdentifier,
                    MyFoodRegistrationData.createMyFoodRegistrationData(
                            item,
                            nutritionInputStore.values.toList()
                    )
            )
        }
    }

    fun addMyFoodToUserMealCourse(myFoodIdentifier: Long) {
        // Posts nothing when the id is not in the last fetched list.
        fetchedMyFoodList
                .let {
                    it
                            .myFoods
                            .firstOrNull { myFood ->
                                myFood.id == myFoodIdentifier
                            }
                            ?.food
                }
                ?.let { it.toFood() }
                ?.also { addedMyFoodLiveData.postValue(it) }
    }

    fun deleteMyFood(myFoodIdentifier: Long) {
        // The delete request goes out even when the id is missing locally. The click log is
        // written only when the entry is found, and it records the food's own id rather than the
        // list entry id.
        myFoodUseCase.deleteMyFood(myFoodIdentifier)
        fetchedMyFoodList
                .let {
                    it
                            .myFoods
                            .firstOrNull { myFood ->
                                myFood.id == myFoodIdentifier
                            }
                            ?.food
                }?.also {
                    val tracker = KinesisFirehoseTracker.getInstance()
                    val log: FincAppActionLog = ClickEventLog("", "my_food_deletion")
                    log.appendExtra("food_id", it.id.toString())
                    tracker.saveFincAppActionLog(log)
                }
    }

    fun initEdit(myFoodIdentifier: Long) {
        fetchedMyFoodList
                .let {
                    it
                            .myFoods
                            .firstOrNull { myFood ->
                                myFood.id == myFoodIdentifier
                            }
                            ?.food
                }
                ?.also { detail ->
                    if (registeredItem == null) {
                        if (detail.foodSection.isManufacturer.not()) {
                            // 食品分類 が 製造者情報を入力できない場合は、製造者情報が無いまま投げる
                            addFilter(MyFoodRegistrationItemViewType.MANUFACTURE_NAME)
                        }
                        // Runs only when no item snapshot exists, so reopening the edit screen
                        // keeps values already saved from the form.
                        registeredItem = detail.toMyFoodItemData()
                    }
                    // Runs when the snapshot is null or empty, and copies each item into
                    // nutritionInputStore so an edit that touches no nutrition still submits the
                    // existing values.
                    if (registeredNutrition.isNullOrEmpty()) {
                        registeredNutrition = detail.toMyFoodNutrientItem()
                                .also {
                                    it?.forEach { nutrition ->
                                        registerNutritionInput(
                                                nameKey = nutrition.identifier,
                                                name = nutrition.nutritionName,
                                                amount = nutrition.amount,
                                                unit = nutrition.unit
                                        )
                                    }
                                }
                    }
                }
    }

    override fun onCleared() {
        super.onCleared()
        // The use case's own resources are released before this class's subscriptions are cleared.
        myFoodUseCase.dispose()
        compositeDisposable.clear()
    }

    fun clearInputStore() {
        // Posts an empty nutrition list and resets every store and snapshot. The next
        // fetchRegisteredNutritionList then goes back to the use case, and the init subscriber
        // seeds the nutrition input again.
        nutritionListLiveData.postValue(emptyList())
        myFoodUseCase.clear()
        registeredItem = null
        registeredNutrition = null
        inputStore.clear()
        nutritionInputStore.clear()
        validationInputStore.clear()
        filterItemTypeStore.clear()
    }

    companion object
}
