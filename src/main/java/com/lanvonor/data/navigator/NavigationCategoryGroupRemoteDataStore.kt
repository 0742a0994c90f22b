/*
 * Thin pass-through to the navigator API service for category groups. The two reads return the
 * service's Single unchanged, and the opt-out update builds its own request body.
 */
package com.lanvonor.data.navigator

import com.lanvonor.data.service.FincNavigatorApiService
import com.lanvonor.domain.common.model.navigator.NavigationCategoryGroupDTO
import com.lanvonor.domain.common.model.navigator.NavigationCategoryGroupsDTO

import io.reactivex.Completable
import io.reactivex.Single

class NavigationCategoryGroupRemoteDataStore constructor(
    private val navigatorApiService: FincNavigatorApiService
) {
    fun getCategoryGroups(): Single<NavigationCategoryGroupsDTO> = navigatorApiService.getCategoryGroups()

    fun getCategoryGroup(code: String): Single<NavigationCategoryGroupDTO> = navigatorApiService.getCategoryGroup(code)

    /**
     * The flag is sent as text, so the body is a one-entry map of is_opted_out to "true" or
     * "false".
     */
    fun patchCategoryGroupOptOut(code: String, isOptedOut: Boolean): Completable {
        return navigatorApiService.patchCategoryGroup(
            code,
            hashMapOf("is_opted_out" to isOptedOut.toString())
        )
    }
}
