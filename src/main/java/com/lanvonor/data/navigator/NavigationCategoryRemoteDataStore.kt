/*
 * Sends a bulk opt-out update for navigation categories by handing the already-built request DTO
 * straight to the API service and returning its Completable.
 */
package com.lanvonor.data.navigator

import com.lanvonor.data.service.FincNavigatorApiService
import com.lanvonor.domain.common.model.navigator.UserNavigationCategoriesRequestDTO

import io.reactivex.Completable

class NavigationCategoryRemoteDataStore(
    private val navigatorApiService: FincNavigatorApiService
) {

    fun patchNavigationCategoriesOptOut(request: UserNavigationCategoriesRequestDTO): Completable {
        return navigatorApiService.patchCategoriesBulkUpdate(request)
    }
}
