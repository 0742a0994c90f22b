package com.lanvonor.data.meal.myfood

import com.lanvonor.domain.meal.myfood.MyFood
import com.lanvonor.domain.meal.myfood.MyFoodButtonBase
import com.lanvonor.domain.meal.myfood.MyFoodNutritionItem
import com.lanvonor.domain.meal.myfood.MyFoodRegistrationData
import com.lanvonor.domain.meal.myfood.MyFoodRegistrationItem
import com.lanvonor.domain.meal.myfood.MyFoodRepository
import com.lanvonor.domain.meal.myfood.MyFoods
import com.lanvonor.domain.meal.myfood.toFoodDetail

import io.reactivex.Completable
import io.reactivex.Single

class MyFoodRepositoryImpl(
    private val myFoodRemoteDataStore: MyFoodRemoteDataStore,
    private val myFoodRegistrationItemRemoteDataStore: MyFoodRegistrationItemRemoteDataStore
) : MyFoodRepository {

    override fun fetchMyFoodRegistrationList(): Single<List<MyFoodRegistrationItem>> {
        return myFoodRegistrationItemRemoteDataStore.fetchMyFoodRegistrationItemList()
    }

    override fun fetchMyFoodNutrientItemList(): Single<List<MyFoodNutritionItem>> {
        return myFoodRegistrationItemRemoteDataStore.fetchMyFoodNutrientItemList()
    }

    /**
     * Each proto entry is converted in its original order. totalCount and maxCount are copied
     * straight from the slice, so they may differ from the size of myFoods.
     */
    override fun fetchMyFoodList(): Single<MyFoods> {
        return myFoodRemoteDataStore.fetchMyFoods().map {
            MyFoods(
                myFoods = it.data.myFoodsList.map { it.toDomain() },
                totalCount = it.data.totalCount,
                maxCount = it.data.maxCount,
            )
        }
    }

    override fun registerMyFood(
        myFoodRegistration: MyFoodRegistrationData
    ): Single<MyFood> {
        // Only the response's data field is converted. The call returns the registered food as the
        // server sent it back, not the data that was submitted.
        return myFoodRemoteDataStore.registerMyFood(myFoodRegistration.toFoodDetail()).map {
            it.data.toDomain()
        }
    }

    override fun updateMyFood(
        id: Long,
        myFoodRegistration: MyFoodRegistrationData
    ): Completable {
        // Nothing is mapped here: the Completable signals success or failure only.
        return myFoodRemoteDataStore.updateMyFood(id, myFoodRegistration.toFoodDetail())
    }

    override fun deleteMyFood(id: Long): Completable {
        return myFoodRemoteDataStore.deleteMyFood(id)
    }

    /**
     * Unwraps the response's data and converts it to the domain button model.
     */
    override fun fetchMyFoodButton(): Single<MyFoodButtonBase> {
        return myFoodRemoteDataStore.fetchMyFoodButton().map {
            it.data.toDomain()
        }
    }
}
