package com.lanvonor.domain.gacha

import com.lanvonor.domain.common.Resource
import java.util.Collections
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The gacha's rewarded ads: each ad's start is reported to the server. */
class GachaTopUseCaseTest {

    @Test
    fun anAdStartedAfterAFailedOneIsStillReported() = runBlocking {
        val reported: MutableList<String> = Collections.synchronizedList(mutableListOf())
        val useCase = GachaTopUseCase(object : GachaRepository {
            override fun beginAd(transactionId: String): Flow<Result<Unit>> {
                reported += transactionId
                return flowOf(if (transactionId == "ad-1") Result.failure(RuntimeException("timeout")) else Result.success(Unit))
            }
            override fun finishAd(transactionId: String): Flow<Result<Unit>> = emptyFlow()
            override fun cancelAd(transactionId: String): Flow<Result<Unit>> = emptyFlow()
        })
        val results: MutableList<Resource<Unit>> = Collections.synchronizedList(mutableListOf())
        val collecting = launch(Dispatchers.Default) { useCase.beginAdResult.collect { results += it } }
        // The trigger keeps nothing for a collector not yet subscribed, so each id is repeated until taken.
        withTimeoutOrNull(5_000) {
            while (results.none { it is Resource.Error }) {
                useCase.notifyBeginAd("ad-1")
                delay(50)
            }
            while (results.none { it is Resource.Success }) {
                useCase.notifyBeginAd("ad-2")
                delay(50)
            }
        }
        collecting.cancel()
        assertTrue(results.toString(), results.any { it is Resource.Success })
        assertTrue(reported.toString(), "ad-2" in reported)
    }
}
