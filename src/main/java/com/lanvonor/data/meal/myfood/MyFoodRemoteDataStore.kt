/*
 * Forwards each my-food operation unchanged to RecordMealRarecoilApiService and returns the
 * service's Single or Completable as is. Register and fetch yield proto responses, while update
 * and delete only report completion.
 */
package com.lanvonor.data.meal.myfood

import com.lanvonor.data.meal.RecordMealRarecoilApiService
import com.lanvonor.domain.common.model.meal.FoodDetailDTO

import io.reactivex.Completable
import io.reactivex.Single

import jp.co.lanvonor.proto.lifelog.MyFoodResponse
import jp.co.lanvonor.proto.lifelog.MyFoodsSliceResponse
import jp.co.lanvonor.proto.record.meal.MyFoodButtonProto

class MyFoodRemoteDataStore(
    private val apiService: RecordMealRarecoilApiService
) {

    fun registerMyFood(
        foodDetail: FoodDetailDTO
    ): Single<MyFoodResponse> {
        return apiService.registerMyFood(foodDetail)
    }

    fun fetchMyFoods(): Single<MyFoodsSliceResponse> {
        return apiService.fetchMyFoods()
    }

    fun updateMyFood(
        id: Long,
        foodDetail: FoodDetailDTO
    ): Completable {
        // Converting the Long id to Int keeps only its low 32 bits. For example, 4294967297L
        // becomes 1.
        return apiService.updateMyFood(id.toInt(), foodDetail)
    }

    /**
     * This uses the same Long-to-Int conversion as update, so ids above Int.MAX_VALUE wrap.
     */
    fun deleteMyFood(id: Long): Completable {
        return apiService.deleteMyFood(id.toInt())
    }

    fun fetchMyFoodButton(): Single<MyFoodButtonProto.MyFoodButtonResponse> {
        return apiService.fetchMyFoodButton()
    }
}
