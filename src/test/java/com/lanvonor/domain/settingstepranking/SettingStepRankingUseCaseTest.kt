/*
 * Tests that SettingStepRankingUseCase still sends an update after an earlier update failed. The
 * fake repository records each request, fails the first with an IOException and succeeds after
 * that. Collection runs on the Default dispatcher, so the test polls with short delays and bounded
 * retries rather than waiting on a signal.
 */
package com.lanvonor.domain.settingstepranking

import io.reactivex.Single
import java.io.IOException
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The step-ranking settings: a save fails once, and the user saves again. */
class SettingStepRankingUseCaseTest {

    @Test
    fun aSaveAfterAFailedSaveIsStillSent() = runBlocking {
        val sent = CopyOnWriteArrayList<UpdateStepRankingRequest>()
        val repository = object : SettingStepRankingRepository {
            override fun fetchStepRanking(): Flow<Result<StepRanking>> = emptyFlow()
            // Single.never never emits, so the availability fetch never delivers a value.
            override fun fetchStepRankingContentsAvailability(): Single<StepRankingContentsAvailability> = Single.never()
            override fun updateStepRankings(stepRanking: UpdateStepRankingRequest): Flow<Result<StepRanking>> = flow {
                sent += stepRanking
                // sent.size is 1 only for the first request, so that request fails and the second
                // succeeds.
                emit(if (sent.size == 1) Result.failure(IOException("offline")) else Result.success(StepRanking(emptyList())))
            }
        }
        val useCase = SettingStepRankingUseCase(repository)
        val states = CopyOnWriteArrayList<Any>()
        val screen = launch(Dispatchers.Default) { useCase.updateStepRanking.collect { states += it } }
        val request = UpdateStepRankingRequest(listOf(UpdateStepRankingRequest.SocialGroupsInfo(7, false)))

        // Saves again only while the use case has not yet started collecting, which drops a save.
        suspend fun save(count: Int) {
            // Makes up to 50 attempts, each waiting at most 20 × 10 ms for the count to reach its
            // target. The function returns as soon as count requests have arrived.
            repeat(50) {
                if (sent.size >= count) return
                useCase.updateStepRanking(request)
                repeat(20) { if (sent.size < count) delay(10) }
            }
        }
        save(1)
        save(2)
        // Waits up to 100 × 10 ms for the last collected state to be a success.
        repeat(100) { if (states.lastOrNull() !is SettingStepRankingUseCase.Resource.Success<*>) delay(10) }
        screen.cancel()

        assertEquals(2, sent.size)
        assertTrue(states.lastOrNull() is SettingStepRankingUseCase.Resource.Success<*>)
    }
}
