/*
 * Serves the domain's category-group repository by delegating each call to the remote data store.
 * Returned DTOs are converted into domain models on the way out. The opt-out update is forwarded
 * untouched because it carries no payload back.
 */
package com.lanvonor.data.navigator

import com.lanvonor.domain.common.model.navigator.NavigationCategoryGroupDTO
import com.lanvonor.domain.common.model.navigator.NavigationCategoryGroupsDTO
import com.lanvonor.domain.navigator.NavigationCategoryGroup
import com.lanvonor.domain.navigator.NavigationCategoryGroupRepository
import com.lanvonor.domain.navigator.NavigationCategoryGroups
import com.lanvonor.domain.navigator.toNavigationCategoryGroup
import com.lanvonor.domain.navigator.toNavigationCategoryGroups

import io.reactivex.Completable
import io.reactivex.Single

class NavigationCategoryGroupRepositoryImpl constructor(
    private val navigationCategoryGroupRemoteDataStore: NavigationCategoryGroupRemoteDataStore
): NavigationCategoryGroupRepository {
    override fun getCategoryGroups(): Single<NavigationCategoryGroups> {
        // The conversion runs inside the Single, so a network error skips the mapping and reaches
        // the subscriber unchanged.
        return navigationCategoryGroupRemoteDataStore.getCategoryGroups()
            .map(NavigationCategoryGroupsDTO::toNavigationCategoryGroups)
    }

    override fun getCategoryGroup(code: String): Single<NavigationCategoryGroup> {
        return navigationCategoryGroupRemoteDataStore.getCategoryGroup(code)
            .map(NavigationCategoryGroupDTO::toNavigationCategoryGroup)
    }

    override fun patchCategoryGroupOptOut(code: String, isOptedOut: Boolean): Completable {
        // No mapping is needed here; the Completable only signals success or failure of the patch.
        return navigationCategoryGroupRemoteDataStore.patchCategoryGroupOptOut(code, isOptedOut)
    }
}
