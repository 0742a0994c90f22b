/*
 * Mile data source: the summary, paged history and exchange products, each as a Flow of Result.
 */
package com.lanvonor.domain.mile

import com.lanvonor.domain.common.Cursor
import com.lanvonor.domain.product.ProductList
import com.lanvonor.domain.product.ProductSummary
import com.lanvonor.domain.rank.Rank
import kotlinx.coroutines.flow.Flow

interface MileUseRepository {
    fun fetchMileSummary(): Flow<Result<MileSummary>>
    /**
     * The cursor picks the page. Each page's nextCursor is the cursor to pass next.
     */
    fun fetchMileHistory(cursor: Cursor<String>): Flow<Result<MileMonthlyHistory>>
    fun fetchMileProducts(): Flow<Result<ProductSummary>>
    /**
     * Pages of products for the given rank code.
     */
    fun fetchProductListByRank(cursor: Cursor<String>, rankCode: Rank.Code): Flow<Result<ProductList>>
    fun fetchProductListPickup(cursor: Cursor<String>): Flow<Result<ProductList>>
}
