/*
 * Declares one Completable call that sends opt-out changes for a list of user navigation
 * categories.
 */
package com.lanvonor.domain.navigator;

import io.reactivex.Completable;

import java.util.List;

public interface NavigationCategoryRepository {

    Completable patchNavigationCategoriesOptOut(List<UserNavigationCategory> categories);
}
