/*
 * Wraps the favorite-activity endpoints of the API service, building request DTOs from plain
 * activity codes so callers only pass strings. Responses stay as protobuf messages for the
 * repository to map. Listing, creation and bulk update return Single responses, and deletion
 * returns a Completable with no body.
 */
package com.lanvonor.data.lifelog.calorieconsumingactivity

import com.lanvonor.data.lifelog.calorieconsumingactivity.dto.BulkUpdateFavoriteCalorieConsumingActivitiesDTO
import com.lanvonor.data.lifelog.calorieconsumingactivity.dto.BulkUpdateFavoriteCalorieConsumingActivityDTO
import com.lanvonor.data.lifelog.calorieconsumingactivity.dto.CreateFavoriteCalorieConsumingActivityDTO
import io.reactivex.Completable
import io.reactivex.Single
import jp.co.lanvonor.proto.record.calorie_consuming_activity.FavoriteCalorieConsumingActivityProto

class FavoriteCalorieConsumingActivityRemoteDataStore(
    private val service: RecordCalorieConsumingActivityRarecoilApiService,
) {
    fun fetchList(): Single<FavoriteCalorieConsumingActivityProto.FavoriteCalorieConsumingActivitiesResponse> {
        return service.fetchFavoriteCalorieConsumingActivities()
    }

    fun create(code: String): Single<FavoriteCalorieConsumingActivityProto.FavoriteCalorieConsumingActivityResponse> {
        return service.createFavoriteCalorieConsumingActivity(CreateFavoriteCalorieConsumingActivityDTO(code))
    }

    fun destroy(code: String): Completable {
        return service.destroyFavoriteCalorieConsumingActivity(code)
    }

    /**
     * Each code becomes one entry DTO in list order, so ["a", "b"] gives two entries, and an empty
     * list builds a request DTO with an empty entry list.
     */
    fun bulkUpdate(codes: List<String>): Single<FavoriteCalorieConsumingActivityProto.FavoriteCalorieConsumingActivitiesResponse> {
        return service.bulkUpdateFavoriteCalorieConsumingActivities(
            BulkUpdateFavoriteCalorieConsumingActivitiesDTO(codes.map {
                BulkUpdateFavoriteCalorieConsumingActivityDTO(code = it)
            })
        )
    }
}
