/*
 * Implements GrouperGroupRepository over GrouperGroupRemoteDataStore. Each returned
 * GrouperGroupStatusDTO is converted with convertToGrouperGroupStatus. In the three Single
 * methods, an HTTP 404 is turned into RepositoryException.DataNotFoundException. The id's subclass
 * picks the endpoint: community and social ids have their own status calls, and only community ids
 * reach the delete call.
 */
package com.lanvonor.data.grouper

import com.lanvonor.domain.common.RepositoryException
import com.lanvonor.domain.grouper.CommunityGroupId
import com.lanvonor.domain.grouper.GrouperGroupId
import com.lanvonor.domain.grouper.GrouperGroupRepository
import com.lanvonor.domain.grouper.GrouperGroupStatus
import com.lanvonor.domain.grouper.Signature
import com.lanvonor.domain.grouper.SocialGroupId

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import retrofit2.HttpException

class GrouperGroupRepositoryImpl(
    private val grouperGroupRemoteDataStore: GrouperGroupRemoteDataStore
) : GrouperGroupRepository {

    override fun deleteGrouperGroupUserStatusMe(grouperGroupId: GrouperGroupId): Completable {
        // A social or unknown id completes at once with no network call, so callers see success
        // either way.
        return if (grouperGroupId is CommunityGroupId) {
            grouperGroupRemoteDataStore.deleteCommunityGroupStatusMe(grouperGroupId.id)
        } else {
            Completable.complete()
        }
    }

    override fun getGrouperGroupStatus(grouperGroupId: GrouperGroupId): Single<GrouperGroupStatus> {
        val status =  if (grouperGroupId is CommunityGroupId) {
            grouperGroupRemoteDataStore.getCommunityGroupStatus(grouperGroupId.id)
                .map { it.convertToGrouperGroupStatus() }
        } else if(grouperGroupId is SocialGroupId) {
            grouperGroupRemoteDataStore.getSocialGroupStatus(grouperGroupId.id)
                .map { it.convertToGrouperGroupStatus() }
        } else {
            // An id of neither kind yields a Single that fails with NoSuchElementException,
            // because the empty Observable has no item. That error is not an HttpException, so the
            // handler below passes it on unchanged.
            Observable.empty<GrouperGroupStatus>().singleOrError()
        }
        // An HTTP 404 is reported as missing data; other errors pass through.
        return status.onErrorResumeNext {
            (it as? HttpException)?.code()?.let { code ->
                if (code == 404) {
                    // The HttpException is replaced here, so callers of a 404 get only the domain
                    // exception.
                    Single.error(RepositoryException.DataNotFoundException())
                } else {
                    Single.error(it)
                }
            } ?: Single.error(it)
        }
    }

    /**
     * Sends the raw signature string. A 404 for an unknown signature becomes
     * DataNotFoundException, and non-HTTP failures such as I/O errors pass through as they are.
     */
    override fun getGrouperGroupBySignature(signature: Signature): Single<GrouperGroupStatus> {
        return grouperGroupRemoteDataStore.getGrouperGroupBySignature(signature.signature)
            .map { it.convertToGrouperGroupStatus() }.onErrorResumeNext {
            (it as? HttpException)?.code()?.let { code ->
                if (code == 404) {
                    Single.error(RepositoryException.DataNotFoundException())
                } else {
                    Single.error(it)
                }
            } ?: Single.error(it)
        }
    }

    /**
     * Uses the same conversion and 404 handling as getGrouperGroupBySignature, but on the accept
     * endpoint, whose reply is the status DTO.
     */
    override fun acceptInvitation(signature: Signature): Single<GrouperGroupStatus> {
        return grouperGroupRemoteDataStore.acceptInvitation(signature.signature)
            .map { it.convertToGrouperGroupStatus() }.onErrorResumeNext {
                (it as? HttpException)?.code()?.let { code ->
                    if (code == 404) {
                        Single.error(RepositoryException.DataNotFoundException())
                    } else {
                        Single.error(it)
                    }
                } ?: Single.error(it)
            }
    }
}
