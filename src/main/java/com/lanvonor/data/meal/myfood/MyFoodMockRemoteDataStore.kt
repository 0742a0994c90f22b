/*
 * Supplies a fixed, in-memory my-food list shaped like the server's slice response, so callers get
 * data without any request being made. The response is built once, when the object is constructed.
 * Every call to fetchMyFoods hands back that same instance wrapped in a Single.
 */
package com.lanvonor.data.meal.myfood

import com.lanvonor.data.meal.RecordMealRarecoilApiService

import io.reactivex.Single

import jp.co.lanvonor.proto.lifelog.FoodDetailPB
import jp.co.lanvonor.proto.lifelog.FoodPB
import jp.co.lanvonor.proto.lifelog.MyFoodPB
import jp.co.lanvonor.proto.lifelog.MyFoodsSlicePB
import jp.co.lanvonor.proto.lifelog.MyFoodsSliceResponse
import jp.co.lanvonor.proto.lifelog.NutrientPB

class MyFoodMockRemoteDataStore(
    private val apiService: RecordMealRarecoilApiService
){

    /**
     * Holds exactly one MyFoodPB, whose detail carries one nutrient with amount 100 and unit mg.
     * The slice's total and max counts are never set, so readers see the builder defaults for
     * those fields. Built protobuf messages are immutable, so sharing this one instance across
     * calls cannot let one caller change what another sees.
     */
    val mock = MyFoodsSliceResponse
        .newBuilder()
        .setData(
            MyFoodsSlicePB
                .newBuilder()
                .addAllMyFoods(
                    mutableListOf(
                        MyFoodPB
                            .newBuilder()
                            .setFood(
                                FoodPB
                                    .newBuilder()
                                    .setDetail(
                                        FoodDetailPB
                                            .newBuilder()
                                            .setName("モック")
                                            .setUnitName("mock")
                                            .setManufacturer("モック")
                                            .addNutrients(
                                                NutrientPB
                                                    .newBuilder()
                                                    .setAmount(100.toFloat())
                                                    .setName("モック")
                                                    .setIdentifier("")
                                                    .setUnit("mg")
                                                    .build()
                                            )
                                            .build()
                                    )
                                    .build()
                            )
                            .build()

                    )
                )
                .build()
        )
        .build()

    /**
     * Emits the prebuilt mock at once on subscribe and never signals an error.
     */
    fun fetchMyFoods() : Single<MyFoodsSliceResponse> {
        return Single.just(mock)
    }
}
