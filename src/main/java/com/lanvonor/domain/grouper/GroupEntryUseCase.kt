/*
 * Loads a group by signature or id and accepts its invitation on demand, reporting each step as a
 * Resource. fetchGrouperGroup posts progress, then success or failure, to a replaying status
 * stream, and also posts to the joined stream when the group is already joined. acceptGroupEntry
 * only fires a trigger. The subscription made at construction pairs that trigger with the latest
 * status and, if the status is a success, calls acceptInvitation and posts progress and then its
 * result on the joined stream. A fetch must therefore have succeeded before accepting has any
 * effect.
 */
package com.lanvonor.domain.grouper

import com.lanvonor.domain.common.legacy.Resource
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.processors.PublishProcessor
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class GroupEntryUseCase(
    private val grouperGroupRepository: GrouperGroupRepository
) {
    /**
     * Read by the accept path ahead of the loaded group's signature; being public, a value set
     * from outside is used too, until the next fetch overwrites it.
     */
    var signature: Signature? = null

    private val compositeDisposable = CompositeDisposable()

    /**
     * Replays its latest value, which is what withLatestFrom reads; a trigger sent before any
     * status was posted is dropped.
     */
    private val grouperGroupStatusProcessor =
        BehaviorProcessor.create<Resource<GrouperGroupStatus>>()

    internal val joinedGroupStatusProcessor =
        PublishProcessor.create<Resource<GrouperGroupStatus>>()

    private val acceptGroupEntryTriggerProcessor = PublishProcessor.create<Unit>()

    val grouperGroupStatus: Flowable<Resource<GrouperGroupStatus>> = grouperGroupStatusProcessor
    val joinedGroupStatus: Flowable<Resource<GrouperGroupStatus>> = joinedGroupStatusProcessor

    init {
        subscribeTrigger()
    }

    fun fetchGrouperGroup(groupUniqueIdentifier: GrouperGroupUniqueIdentifier) {

        if (groupUniqueIdentifier is Signature) {
            // Kept for the accept call. An id lookup clears it, so the loaded group's own
            // signature is used instead.
            signature = groupUniqueIdentifier
        } else {
            signature = null
        }
        // While this in-progress value is the latest, accept triggers are filtered out.
        grouperGroupStatusProcessor.onNext(Resource.inProgress())

        val grouperGroupBySignature = when (groupUniqueIdentifier) {
            is Signature -> grouperGroupRepository.getGrouperGroupBySignature(groupUniqueIdentifier)
            is GrouperGroupId -> grouperGroupRepository.getGrouperGroupStatus(groupUniqueIdentifier)
        }

        val disposable = grouperGroupBySignature
            .subscribeOn(Schedulers.io())
            .subscribe({ grouperGroupStatus ->

                grouperGroupStatusProcessor.onNext(Resource.success(grouperGroupStatus))

                // An already joined group reaches joined-stream listeners without an accept call.
                if (grouperGroupStatus.joinedStatus == JoinStatus.JOINED) {
                    joinedGroupStatusProcessor.onNext(Resource.success(grouperGroupStatus))
                }

            }, { error ->
                grouperGroupStatusProcessor.onNext(Resource.failure(error.message ?: "", error))
                Timber.e(error)
            })
        compositeDisposable.add(disposable)
    }

    // On each accept trigger, takes the latest successfully loaded group and accepts its invitation
    private fun subscribeTrigger() {
        val disposable = acceptGroupEntryTriggerProcessor.withLatestFrom(
            grouperGroupStatusProcessor,
            BiFunction { _: Unit, grouperGroup: Resource<GrouperGroupStatus> -> grouperGroup }
        ).filter { resource -> resource is Resource.Success }
            .map { (it as Resource.Success).data }
            .subscribeOn(Schedulers.io())
            .subscribe({ grouperGroupStatus ->

                // Sent before the accept call so subscribers see progress before any result.
                joinedGroupStatusProcessor.onNext(Resource.inProgress())

                // After a fetch by GrouperGroupId the field is null, so the group's own signature
                // is used.
                val internalSignature = signature ?: grouperGroupStatus.grouperGroup.signature

                // If neither exists, nothing follows the in-progress value on the joined stream.
                if (internalSignature != null) {
                    val acceptGroupEntry =
                        grouperGroupRepository.acceptInvitation(internalSignature)
                            .subscribeOn(Schedulers.io())
                            .subscribe({
                                joinedGroupStatusProcessor.onNext(Resource.success(it))
                            }, { error ->
                                joinedGroupStatusProcessor.onNext(Resource.failure(error.message ?: "", error))
                                Timber.e(error)
                            })
                    compositeDisposable.add(acceptGroupEntry)
                }
            }, { error ->
                Timber.e(error)
            })

        compositeDisposable.add(disposable)
    }

    fun acceptGroupEntry() {

        acceptGroupEntryTriggerProcessor.onNext(Unit)
    }
}
