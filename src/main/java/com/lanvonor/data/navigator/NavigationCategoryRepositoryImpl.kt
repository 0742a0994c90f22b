/*
 * Turns domain navigation categories into the request DTO that the remote store expects, then
 * forwards the bulk opt-out call.
 */
package com.lanvonor.data.navigator

import com.lanvonor.domain.common.model.navigator.UserNavigationCategoriesRequestDTO
import com.lanvonor.domain.common.model.navigator.UserNavigationCategoryRequestsDTO
import com.lanvonor.domain.navigator.NavigationCategoryRepository
import com.lanvonor.domain.navigator.UserNavigationCategory
import com.lanvonor.domain.navigator.toUserNavigationCategoryRequestDTO

import io.reactivex.Completable

class NavigationCategoryRepositoryImpl(
    private val navigationCategoryRemoteDataStore: NavigationCategoryRemoteDataStore
) : NavigationCategoryRepository {

    /**
     * Each category becomes one request entry, kept in input order. An empty input list still
     * produces a request and a network call.
     */
    override fun patchNavigationCategoriesOptOut(request: List<UserNavigationCategory>): Completable {
        return navigationCategoryRemoteDataStore.patchNavigationCategoriesOptOut(
            UserNavigationCategoriesRequestDTO(
                request.map(UserNavigationCategory::toUserNavigationCategoryRequestDTO) as MutableList<UserNavigationCategoryRequestsDTO>
            )
        )
    }
}
