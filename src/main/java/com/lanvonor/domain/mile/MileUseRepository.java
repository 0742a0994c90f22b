package com.lanvonor.domain.mile;

import com.lanvonor.domain.common.Cursor;
import com.lanvonor.domain.rank.Rank;

import kotlinx.coroutines.flow.Flow;

public interface MileUseRepository {

    Flow fetchMileSummary();

    Flow fetchMileHistory(Cursor<String> cursor);

    Flow fetchMileProducts();

    /**
     * Pages with the same String cursor as the history call and is also keyed by a rank code.
     */
    Flow fetchProductListByRank(Cursor<String> cursor, Rank.Code rankCode);

    Flow fetchProductListPickup(Cursor<String> cursor);

}
