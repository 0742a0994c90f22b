/*
 * Supplies the mile tab's navigation items as a Flow of Result.
 */
package com.lanvonor.domain.mile

import kotlinx.coroutines.flow.Flow

interface MileNavigationItemRepository {
    fun fetchNavigationItems(): Flow<Result<List<NavigationItem>>>
}
