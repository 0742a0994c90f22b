package com.lanvonor.domain.mile;

import kotlinx.coroutines.flow.Flow;

public interface MileNavigationItemRepository {

    /**
     * Raw Flow: the item type is undeclared, so collectors must cast what they receive.
     */
    Flow fetchNavigationItems();

}
