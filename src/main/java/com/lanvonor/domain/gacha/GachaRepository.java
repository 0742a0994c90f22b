package com.lanvonor.domain.gacha;

import kotlinx.coroutines.flow.Flow;

public interface GachaRepository {
    /**
     * Raw Flow types: element types are undeclared, so collectors must cast.
     */
    Flow beginAd(String customerUuid);

    Flow finishAd(String customerUuid);

    Flow cancelAd(String customerUuid);
}
