/*
 * Tests MissionStatusUseCase with a fake open strategy that counts openings, and a fake opened
 * mission that logs calls and publishes status through a BehaviorProcessor. The tests check three
 * things. The first fetchMissionDetail opens the mission and later ones only refresh it. Actions
 * completed before a successful open are not passed on. A failed open is emitted as a failure and
 * is tried again by the next fetch.
 */
package com.lanvonor.domain.mission

import com.lanvonor.domain.common.legacy.Resource
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.processors.BehaviorProcessor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** A mission screen: open the mission once, refresh it after, and pass completed actions to it. */
class MissionStatusUseCaseTest {

    /**
     * An action status with no members. The tests compare only its string form in the call log.
     */
    private object Done : MissionActionStatusInterface

    private class FakeOpened : OpenedMissionStrategy {
        /**
         * A BehaviorProcessor keeps its latest value and replays it to each new subscriber.
         */
        val status = BehaviorProcessor.create<Resource<MissionStatusInterface>>()
        val calls = mutableListOf<String>()
        override val missionStatus: Flowable<Resource<MissionStatusInterface>> = status
        override fun completeAction(actionStatus: MissionActionStatusInterface) {
            calls += "complete $actionStatus"
        }
        override fun refreshMissionStates() {
            calls += "refresh"
        }
    }

    private class FakeOpen(var result: Single<OpenedMissionStrategy>) : OpenMissionStrategy {
        var opens = 0
        /**
         * Single.defer counts each subscription as an opening and reads result at that moment, so
         * a test can swap result between fetches.
         */
        override fun openMission(): Single<OpenedMissionStrategy> = Single.defer {
            opens++
            result
        }
    }

    @Test
    fun theFirstFetchOpensTheMissionAndLaterOnesRefreshIt() {
        val opened = FakeOpened()
        val open = FakeOpen(Single.just(opened))
        val useCase = MissionStatusUseCase(open)
        val states = useCase.missionDetailFlowable.test()

        useCase.fetchMissionDetail()
        opened.status.onNext(Resource.failure("stale", RuntimeException("stale")))
        // The status pushed between the two fetches becomes the use case's last value, and the
        // second fetch only calls refresh.
        useCase.fetchMissionDetail()

        assertEquals(1, open.opens)
        assertEquals(listOf("refresh"), opened.calls)
        assertTrue(states.values()[0] is Resource.InProgress)
        assertEquals("stale", (states.values().last() as Resource.Failure).message)
    }

    @Test
    fun actionsCompletedBeforeTheMissionIsOpenAreDropped() {
        val opened = FakeOpened()
        val useCase = MissionStatusUseCase(FakeOpen(Single.just(opened)))
        // No fetch has run yet, so there is no opened mission and this first action is not
        // recorded.
        useCase.completeAction(Done)
        useCase.fetchMissionDetail()
        assertEquals(emptyList<String>(), opened.calls)

        useCase.completeAction(Done)
        assertEquals(listOf("complete $Done"), opened.calls)
    }

    @Test
    fun aFailedOpenIsReportedAndTheNextFetchTriesAgain() {
        val open = FakeOpen(Single.error(IllegalStateException()))
        val useCase = MissionStatusUseCase(open)
        val states = useCase.missionDetailFlowable.test()

        useCase.fetchMissionDetail()
        val failure = states.values().last()
        // The failed open is emitted with an empty message and carries the original error.
        assertTrue(failure is Resource.Failure && failure.message == "" && failure.error is IllegalStateException)

        val opened = FakeOpened()
        // The next opening now succeeds with a new opened mission, which must receive later
        // actions.
        open.result = Single.just(opened)
        useCase.fetchMissionDetail()
        assertEquals(2, open.opens)
        useCase.completeAction(Done)
        assertEquals(listOf("complete $Done"), opened.calls)
    }
}
