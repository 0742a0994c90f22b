/*
 * Forwards each call to FincSocialGroupApiService under the same name and returns the raw DTO
 * stream, with no mapping or error handling of its own. GrouperGroupRepositoryImpl adds the domain
 * conversion and 404 handling on top of these calls.
 */
package com.lanvonor.data.grouper

import com.lanvonor.data.service.FincSocialGroupApiService
import com.lanvonor.domain.common.model.grouper.GrouperGroupStatusDTO

import io.reactivex.Completable
import io.reactivex.Single

class GrouperGroupRemoteDataStore(
    private val grouperApiService: FincSocialGroupApiService
) {

    fun getGrouperGroupBySignature(signature: String): Single<GrouperGroupStatusDTO> =
        grouperApiService.getGrouperGroupBySignature(signature)

    fun getCommunityGroupStatus(id: Long): Single<GrouperGroupStatusDTO> =
        grouperApiService.getCommunityGroupStatus(id)

    /**
     * Carries no result, only completion or failure; the repository calls this only for community
     * ids.
     */
    fun deleteCommunityGroupStatusMe(id: Long): Completable =
        grouperApiService.deleteCommunityGroupStatusMe(id)

    fun getSocialGroupStatus(id: Long): Single<GrouperGroupStatusDTO> =
        grouperApiService.getSocialGroupStatus(id)

    fun acceptInvitation(signature: String): Single<GrouperGroupStatusDTO> =
        grouperApiService.acceptInvitation(signature)

}
