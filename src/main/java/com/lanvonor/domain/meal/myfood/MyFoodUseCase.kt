/*
 * Loads, registers, edits and deletes user-defined foods through the repository and hands each
 * outcome to subscribers through Rx processors instead of return values. Each call subscribes on
 * the io scheduler, pushes its result into one processor, and adds the subscription to a shared
 * CompositeDisposable, so dispose() cancels all pending work. List and single-food results use
 * BehaviorProcessors, which replay the latest value to late subscribers. Registration items,
 * nutrient items and edit results use PublishProcessors, so observers must subscribe before the
 * matching call. Deleting chains a list reload so the list observer sees the refreshed state.
 */
package com.lanvonor.domain.meal.myfood

import com.lanvonor.domain.common.legacy.Resource
import com.lanvonor.domain.common.legacy.toResource
import com.lanvonor.domain.util.SchedulerProvider
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.processors.PublishProcessor
import timber.log.Timber

class MyFoodUseCase(
    private val repository: MyFoodRepository,
    private val schedulerProvider: SchedulerProvider
) {

    /**
     * Shared by every call below; once dispose() has run, RxJava's add() disposes any new
     * subscription at once and returns false.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Internal rather than private, so code in the same module can push lists straight to the
     * registration observer.
     */
    internal val myFoodRegistrationItemProcessor: PublishProcessor<List<MyFoodRegistrationItem>> =
        PublishProcessor.create()
    val myFoodRegistrationItemObserver: Flowable<List<MyFoodRegistrationItem>> =
        myFoodRegistrationItemProcessor

    private val myFoodNutritionItem: PublishProcessor<List<MyFoodNutritionItem>> =
        PublishProcessor.create()
    val myFoodNutritionItemObserver: Flowable<List<MyFoodNutritionItem>> =
        myFoodNutritionItem

    private val myFoodListProcessor: BehaviorProcessor<Resource<MyFoods>> = BehaviorProcessor.create()
    val myFoodListObserver: Flowable<Resource<MyFoods>> = myFoodListProcessor

    private val myFoodProcessor: BehaviorProcessor<Resource<MyFood>> = BehaviorProcessor.create()
    val myFoodObserver: Flowable<Resource<MyFood>> = myFoodProcessor

    private val myFoodEditCompleteProcessor: PublishProcessor<Resource<Unit>> = PublishProcessor.create()
    val myFoodEditCompleteObserver: Flowable<Resource<Unit>> = myFoodEditCompleteProcessor

    fun fetchMyFoodRegistrationItem(inputFilter: Set<MyFoodRegistrationItem.MyFoodRegistrationItemType>? = null){
        // Errors are only logged, so the processor emits nothing on failure.
        val disposable = repository.fetchMyFoodRegistrationList()
            .subscribeOn(schedulerProvider.io())
            .subscribe( { list ->

                val currentList  = if(inputFilter != null){
                    list.filterNot { myFoodRegistrationItem ->
                        inputFilter.any{ type ->
                            myFoodRegistrationItem.itemType == type
                        }
                    }

                }else{
                    list
                }.toList()
                myFoodRegistrationItemProcessor.onNext(currentList)
            },{ Timber.e(it)  })

        compositeDisposable.add(disposable)
    }


    fun fetchMyFoodNutrientItem(){
        val disposable = repository.fetchMyFoodNutrientItemList()
            .subscribeOn(schedulerProvider.io())
            .subscribe({ list ->
                myFoodNutritionItem.onNext(list)
            }, { Timber.e(it) })
        compositeDisposable.add(disposable)
    }

    fun fetchMyFoodList(){
        val disposable = repository.fetchMyFoodList()
            .subscribeOn(schedulerProvider.io())
            .toResource(schedulerProvider)
            .subscribe{ result ->
                myFoodListProcessor.onNext(result)
            }
        compositeDisposable.add(disposable)
    }

    fun registerMyFood(myFoodRegistrationData: MyFoodRegistrationData){
        val disposable = repository.registerMyFood(myFoodRegistrationData)
            .subscribeOn(schedulerProvider.io())
            .toResource( schedulerProvider )
            .subscribe { resource -> myFoodProcessor.onNext(resource) }
        compositeDisposable.add(disposable)
    }

    fun updateMyFood(id: Long, myFoodRegistration: MyFoodRegistrationData){
        // Success and failure both arrive as a Resource on the edit-complete processor, and the
        // failure keeps the throwable.
        val disposable = repository.updateMyFood(id, myFoodRegistration)
            .subscribeOn(schedulerProvider.io())
            .subscribe( { myFoodEditCompleteProcessor.onNext(Resource.success(Unit)) },
                { throwable -> myFoodEditCompleteProcessor.onNext(Resource.failure(throwable.message ?: "" , throwable)) } )
        compositeDisposable.add(disposable)
    }

    fun deleteMyFood(id: Long) : Boolean{
        // The list reload starts only after the delete completes, and its outcome replaces the
        // list observer's current value.
        val disposable= repository.deleteMyFood(id)
            .subscribeOn(schedulerProvider.io())
            .doOnError { Timber.e(it) }
            .andThen(repository.fetchMyFoodList())
            .toResource(schedulerProvider)
            .subscribe { myFoods ->
                myFoodListProcessor.onNext(myFoods)
            }
        // True unless the composite was already disposed.
        return compositeDisposable.add(disposable)
    }

        fun clear(){
            // Only registration subscribers are affected: they receive an empty list, and the
            // other processors keep their last values.
            myFoodRegistrationItemProcessor.onNext(emptyList())
    }

    fun dispose(){
        compositeDisposable.dispose()
    }
}
