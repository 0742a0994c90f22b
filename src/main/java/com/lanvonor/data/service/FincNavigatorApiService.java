/*
 * Declares navigator endpoints for filters, items, category groups, categories and notifications,
 * and they mix Maybe, Single, Observable and Completable returns. Paths without a leading slash
 * resolve under the base URL's path. Paths that start with /api resolve against the host root. The
 * two kinds therefore reach the same place only when the base URL's path is just /.
 */
package com.lanvonor.data.service;

import com.lanvonor.domain.common.model.navigator.NavigationCategoryGroupDTO;
import com.lanvonor.domain.common.model.navigator.NavigationCategoryGroupsDTO;
import com.lanvonor.domain.common.model.navigator.NavigatorFiltersDTO;
import com.lanvonor.domain.common.model.navigator.NavigatorItemDTO;
import com.lanvonor.domain.common.model.navigator.NavigatorItemsDTO;
import com.lanvonor.domain.common.model.navigator.NewArrivalsCountDTO;
import com.lanvonor.domain.common.model.navigator.UserNavigationCategoriesRequestDTO;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.PATCH;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface FincNavigatorApiService {
    @GET("api/v1/filters")
    Maybe<NavigatorFiltersDTO> fetchFilters();

    /**
     * page is a primitive int, so it is always sent and cannot be omitted.
     */
    @GET("api/v1/items")
    Maybe<NavigatorItemsDTO> fetchItems(@Query("page") int page);

    /**
     * This overload shares its path with fetchItems(page), so passing a null filterCode omits
     * filter_code and behaves the same as the call without a filter.
     */
    @GET("api/v1/items")
    Maybe<NavigatorItemsDTO> fetchItems(@Query("filter_code") String filterCode, @Query("page") int page);

    @GET("api/v1/category_groups")
    Single<NavigationCategoryGroupsDTO> getCategoryGroups();

    /**
     * code is URL-encoded into the path, so a code that contains / still stays one segment.
     */
    @GET("/api/v1/category_groups/{code}")
    Single<NavigationCategoryGroupDTO> getCategoryGroup(@Path("code") String code);

    @GET("api/v1/items/new_arrivals_count")
    Observable<NewArrivalsCountDTO> getNewArrivalsCount();

    /**
     * PUT with no body: only the item id in the path identifies what is disliked.
     */
    @PUT("api/v1/items/{item_id}/disliked")
    Completable disLikeItem(@Path("item_id") long itemId);

    /**
     * This is the only method here that declares a Content-Type header. The converter writes the
     * map as the body, and the updated item is parsed back.
     */
    @Headers("Content-Type: application/json")
    @PATCH("api/v1/items/{id}")
    Maybe<NavigatorItemDTO> patchItem(
        @Path("id") long itemId,
        @Body Map<String, String> reactionDataHashMap
    );

    /**
     * Uses the same body shape as patchItem, but without the explicit header, and any reply body
     * is ignored.
     */
    @PATCH("/api/v1/category_groups/{code}")
    Completable patchCategoryGroup(
            @Path("code") String code,
            @Body HashMap<String, String> reactionDataHashMap
    );

    /**
     * Sends the whole request DTO in a single PATCH.
     */
    @PATCH("/api/v1/categories/bulk_update")
    Completable patchCategoriesBulkUpdate(@Body UserNavigationCategoriesRequestDTO requestBody);

    /**
     * Single<Unit> emits once on success and discards the body, unlike the Completables above,
     * which emit no value.
     */
    @PATCH("/api/v1/push_notifications/{push_notification_id}/mark_as_read")
    Single<Unit> patchMarkAsRead(@Path("push_notification_id") long pushNotificationId);
}
