package com.lanvonor.domain.hometop;

import kotlinx.coroutines.flow.Flow;

public interface HomeTopRepository {
    Flow fetchHomeTop();

    Flow fetchBadgesMe();

    Flow fetchHomeTopBanners();

    /**
     * Only the below-banner fetch is per customer; the others take no arguments.
     */
    Flow fetchHomeBelowBanners(String customerUuid);
}
