/*
 * The first test drives GachaTopUseCase with a fake repository that records every id it is asked
 * to begin and fails only ad-1. Results are collected on a Default-dispatcher coroutine while the
 * test thread pushes ids. The second test checks GachaRepositoryImpl alone, against a server that
 * answers 500 to everything.
 */
package com.lanvonor.domain.gacha

import com.lanvonor.data.gacha.GachaRepositoryImpl
import com.lanvonor.data.service.FincMissionApiWithFlowService
import com.lanvonor.domain.common.Resource
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.Collections
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The gacha's rewarded ads: each ad's start is reported to the server. */
class GachaTopUseCaseTest {

    @Test
    fun anAdStartedAfterAFailedOneIsStillReported() = runBlocking {
        // Synchronized because the fake appends while the test thread reads.
        val reported: MutableList<String> = Collections.synchronizedList(mutableListOf())
        val useCase = GachaTopUseCase(object : GachaRepository {
            override fun beginAd(transactionId: String): Flow<Result<Unit>> {
                reported += transactionId
                return flowOf(if (transactionId == "ad-1") Result.failure(RuntimeException("timeout")) else Result.success(Unit))
            }
            override fun finishAd(transactionId: String): Flow<Result<Unit>> = emptyFlow()
            override fun cancelAd(transactionId: String): Flow<Result<Unit>> = emptyFlow()
        })
        // The collector appends from a Default-dispatcher thread while the loops below read, hence
        // the synchronized list.
        val results: MutableList<Resource<Unit>> = Collections.synchronizedList(mutableListOf())
        // Collecting on Dispatchers.Default keeps the runBlocking thread free to run the push
        // loops.
        val collecting = launch(Dispatchers.Default) { useCase.beginAdResult.collect { results += it } }
        // The trigger keeps nothing for a collector not yet subscribed, so each id is repeated until taken.
        withTimeoutOrNull(5_000) {
            // Push ad-1 until its failure shows up, then push ad-2; a Success after that shows a
            // begin is still handled after a failed one. If nothing arrives, the 5 s timeout ends
            // the loops and the assertions fail.
            while (results.none { it is Resource.Error }) {
                useCase.notifyBeginAd("ad-1")
                delay(50)
            }
            while (results.none { it is Resource.Success }) {
                useCase.notifyBeginAd("ad-2")
                delay(50)
            }
        }
        // The collection never ends by itself, so it is cancelled before runBlocking can return.
        collecting.cancel()
        assertTrue(results.toString(), results.any { it is Resource.Success })
        assertTrue(reported.toString(), "ad-2" in reported)
    }

    @Test
    fun anAdStartTheServerRefusesIsAFailure() = runBlocking {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            exchange.sendResponseHeaders(500, -1)
            exchange.close()
        }
        server.start()
        try {
            val service = Retrofit.Builder()
                .baseUrl("http://127.0.0.1:${server.address.port}/")
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(FincMissionApiWithFlowService::class.java)
            // first() takes the single Result the flow emits; the 500 must arrive as a failure
            // value, not as a thrown exception.
            val result = GachaRepositoryImpl(service).beginAd("ad-1").first()
            assertTrue(result.toString(), result.isFailure)
        } finally {
            // The server is stopped even when the assertion fails.
            server.stop(0)
        }
    }
}
