/*
 * Wraps a Retrofit callback request in a Kotlin Flow that emits whether invitations are available
 * for a social group. The call is enqueued when the flow is collected, and its one result is sent
 * as a Result.
 */
package com.lanvonor.data.socialgroup

import com.lanvonor.data.service.FincSocialGroupApiService
import com.lanvonor.domain.socialgroup.SocialGroupRepository
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SocialGroupRepositoryImpl(
    private val apiService: FincSocialGroupApiService,
) : SocialGroupRepository {
    override fun fetchSocialGroupsInvitationsAvailable(socialGroupId: Int): Flow<Result<Boolean>> = callbackFlow {
        val api = apiService.getSocialGroupsInvitationsAvailable(socialGroupId).apply {
            enqueue(object : Callback<Boolean> {
                override fun onResponse(call: Call<Boolean>, response: Response<Boolean>) {
                    response.body()?.also {
                        trySend(Result.success(it))
                    } ?: trySend(Result.failure(RuntimeException("Parse error.")))
                }

                override fun onFailure(call: Call<Boolean>, t: Throwable) {
                    trySend(Result.failure(t))
                }
            })
        }
        // Nothing closes the flow after sending, so it stays open until the collector cancels, and
        // then the HTTP call is cancelled.
        awaitClose { api.cancel() }
    }
}
