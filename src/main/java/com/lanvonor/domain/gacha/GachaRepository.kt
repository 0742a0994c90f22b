/*
 * Begins, finishes or cancels the ad of one transaction, each reported as a Result flow.
 */
package com.lanvonor.domain.gacha

import kotlinx.coroutines.flow.Flow

interface GachaRepository {
    fun beginAd(transactionId: String): Flow<Result<Unit>>
    fun finishAd(transactionId: String): Flow<Result<Unit>>
    fun cancelAd(transactionId: String): Flow<Result<Unit>>
}
