/*
 * Declares the reactive data source for navigation category groups: one group by id, all groups,
 * and an opt-out flag update for a user's group.
 */
package com.lanvonor.domain.navigator;

import io.reactivex.Completable;
import io.reactivex.Single;

public interface NavigationCategoryGroupRepository {
    Single<NavigationCategoryGroup> getCategoryGroup(String id);

    Single<NavigationCategoryGroups> getCategoryGroups();

    Completable patchCategoryGroupOptOut(String userCategoryGroupId, boolean isOptedOut);
}
