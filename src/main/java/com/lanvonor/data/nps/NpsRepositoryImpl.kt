/*
 * Posts an answer through the remote store and maps the decoded next action to a domain action
 * type; errors from the Single pass through untouched.
 */
package com.lanvonor.data.nps

import com.lanvonor.domain.common.model.FincAppReviewAnswer
import com.lanvonor.domain.nps.NoAction
import com.lanvonor.domain.nps.NpsActionType
import com.lanvonor.domain.nps.NpsRepository
import com.lanvonor.domain.nps.OpenGroupChatRoom
import com.lanvonor.domain.nps.OpenPlayStore
import io.reactivex.Single

internal class NpsRepositoryImpl(
    private val remoteDataStore: NpsRemoteDataStore
) : NpsRepository {
    override fun postAnswer(answer: FincAppReviewAnswer): Single<NpsActionType> {
        return remoteDataStore.postReview(answer)
            .map { it.toNpsActionType() }
    }

    /**
     * The when covers the sealed NextActionDTO exhaustively, so a new subtype will not compile
     * until it is mapped here; only the group chat case carries a value, its group id.
     */
    private fun ReviewResultDTO.toNpsActionType(): NpsActionType =
        when (val action = nextAction) {
            is ReviewResultDTO.NextActionDTO.StoreReviewDTO -> OpenPlayStore
            is ReviewResultDTO.NextActionDTO.OpenGroupChatRoomActionDTO -> OpenGroupChatRoom(action.data.broadcastPostGroupId)
            is ReviewResultDTO.NextActionDTO.NoActionDTO -> NoAction
        }

}
