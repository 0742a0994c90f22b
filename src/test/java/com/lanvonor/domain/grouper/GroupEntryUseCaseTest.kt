/*
 * A fake repository logs every call as a short string and answers with its status field. Tests can
 * then check both which calls GroupEntryUseCase made and in what order, and what it published on
 * grouperGroupStatus and joinedGroupStatus. Before each test, work on Schedulers.io is sent to
 * trampoline, so it finishes inside each call and the assertions that follow see it at once.
 * Accepting depends on the load before it: it uses the group loaded last, and the signature it was
 * loaded with when there is one.
 */
package com.lanvonor.domain.grouper

import com.lanvonor.domain.common.legacy.Resource
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

/** Opening a group invitation link: load the group, then accept with the invitation's signature. */
class GroupEntryUseCaseTest {

    private class FakeRepository(var status: GrouperGroupStatus) : GrouperGroupRepository {
        /**
         * Calls in order, for example "bySignature from-link" then "accept from-link".
         */
        val calls = mutableListOf<String>()
        /**
         * When set, loading by signature fails with this error; the other calls ignore it.
         */
        var failLoad: Throwable? = null

        override fun acceptInvitation(signature: Signature): Single<GrouperGroupStatus> = Single.fromCallable {
            calls += "accept ${signature.signature}"
            // Accepting answers the current status with joinedStatus switched to JOINED.
            status.copy(joinedStatus = JoinStatus.JOINED)
        }

        /**
         * defer lets the body choose, at subscription time, between an error Single and the
         * current status.
         */
        override fun getGrouperGroupBySignature(signature: Signature): Single<GrouperGroupStatus> = Single.defer {
            calls += "bySignature ${signature.signature}"
            failLoad?.let { Single.error(it) } ?: Single.just(status)
        }

        override fun getGrouperGroupStatus(grouperGroupId: GrouperGroupId): Single<GrouperGroupStatus> = Single.fromCallable {
            calls += "byId $grouperGroupId"
            status
        }

        override fun deleteGrouperGroupUserStatusMe(grouperGroupId: GrouperGroupId): Completable = Completable.complete()
    }

    /**
     * Only the signature varies, so two statuses compare equal when their join status and
     * signature match.
     */
    private fun group(signature: Signature? = null) = GrouperGroup(
        id = SocialGroupId(7),
        name = "Morning walkers",
        organizers = emptyList(),
        userCount = 12,
        description = null,
        signature = signature,
    )

    private fun status(joined: JoinStatus, signature: Signature? = null) =
        GrouperGroupStatus(joinedStatus = joined, isInvitable = true, grouperGroup = group(signature))

    @Before
    fun runIoInPlace() {
        // Schedulers.io is replaced with trampoline, so subscriptions run on the test thread.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun resetPlugins() {
        // reset restores the real schedulers, so the swap does not leak into other tests.
        RxJavaPlugins.reset()
    }

    @Test
    fun aGroupNotYetJoinedIsAcceptedWithTheInvitationSignature() {
        val repository = FakeRepository(status(JoinStatus.NOT_JOINED, Signature("group-own")))
        val useCase = GroupEntryUseCase(repository)
        val loaded = useCase.grouperGroupStatus.test()
        val joined = useCase.joinedGroupStatus.test()

        useCase.fetchGrouperGroup(Signature("from-link"))
        // The load publishes inProgress then success; joined gets nothing yet because nothing was
        // accepted.
        loaded.assertValues(Resource.inProgress(), Resource.success(repository.status))
        joined.assertNoValues()

        useCase.acceptGroupEntry()
        // The signature from the link, not the group's own group-own, is used to accept.
        assertEquals(listOf("bySignature from-link", "accept from-link"), repository.calls)
        // The joined value is the fake's status with JOINED, matched by equality against a newly
        // built status.
        joined.assertValues(Resource.inProgress(), Resource.success(status(JoinStatus.JOINED, Signature("group-own"))))
    }

    @Test
    fun aGroupLoadedByIdIsAcceptedWithItsOwnSignature() {
        val repository = FakeRepository(status(JoinStatus.NOT_JOINED, Signature("group-own")))
        val useCase = GroupEntryUseCase(repository)
        useCase.fetchGrouperGroup(SocialGroupId(7))
        useCase.acceptGroupEntry()
        // A group loaded by id has no link signature, so the group's own group-own is used.
        assertEquals(listOf("byId SocialGroupId(id=7)", "accept group-own"), repository.calls)
    }

    @Test
    fun aGroupLoadedByIdAfterAnInvitationIsAcceptedWithItsOwnSignature() {
        val repository = FakeRepository(status(JoinStatus.NOT_JOINED, Signature("group-own")))
        val useCase = GroupEntryUseCase(repository)
        useCase.fetchGrouperGroup(Signature("from-link"))
        useCase.fetchGrouperGroup(SocialGroupId(7))
        useCase.acceptGroupEntry()
        // The later load by id replaces the earlier link signature, so accepting uses group-own.
        assertEquals(listOf("bySignature from-link", "byId SocialGroupId(id=7)", "accept group-own"), repository.calls)
    }

    @Test
    fun withoutAnySignatureNothingIsAccepted() {
        val repository = FakeRepository(status(JoinStatus.NOT_JOINED, signature = null))
        val useCase = GroupEntryUseCase(repository)
        val joined = useCase.joinedGroupStatus.test()
        useCase.fetchGrouperGroup(SocialGroupId(7))
        useCase.acceptGroupEntry()
        // With no signature anywhere no accept call is made, yet inProgress is still published on
        // joined.
        assertEquals(listOf("byId SocialGroupId(id=7)"), repository.calls)
        joined.assertValues(Resource.inProgress())
    }

    @Test
    fun anAlreadyJoinedGroupIsReportedAsJoinedAtOnce() {
        val repository = FakeRepository(status(JoinStatus.JOINED))
        val useCase = GroupEntryUseCase(repository)
        val joined = useCase.joinedGroupStatus.test()
        useCase.fetchGrouperGroup(Signature("from-link"))
        // A group already joined goes straight to one success on joined, with no inProgress first.
        joined.assertValues(Resource.success(repository.status))
    }

    @Test
    fun aFailedLoadIsReportedAndAcceptingThenDoesNothing() {
        val repository = FakeRepository(status(JoinStatus.NOT_JOINED)).apply { failLoad = RuntimeException("gone") }
        val useCase = GroupEntryUseCase(repository)
        val loaded = useCase.grouperGroupStatus.test()
        useCase.fetchGrouperGroup(Signature("from-link"))
        // The last value published is a Failure carrying the error's message.
        val last = loaded.values().last()
        assertTrue(last is Resource.Failure && last.message == "gone")

        useCase.acceptGroupEntry()
        // After a failed load there is nothing to accept, so the load stays the only call.
        assertEquals(listOf("bySignature from-link"), repository.calls)
    }

    @Test
    fun unknownServerStringsFallBackInsteadOfFailing() {
        assertEquals(JoinStatus.JOINED, JoinStatus.parse("joined"))
        // Parsing is case-sensitive: JOINED in capitals falls back to NOT_JOINED.
        assertEquals(JoinStatus.NOT_JOINED, JoinStatus.parse("JOINED"))
        assertEquals(OrganizerType.STAFF, OrganizerType.parse("staff"))
        // An organizer type it does not know becomes UNKNOWN instead of failing.
        assertEquals(OrganizerType.UNKNOWN, OrganizerType.parse("moderator"))
    }
}
