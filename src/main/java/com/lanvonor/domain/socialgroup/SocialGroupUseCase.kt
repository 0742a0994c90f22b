/*
 * Turns organization ids into a stream of social-group invitation availability results. A caller
 * emits an id through the suspend fetch method into a shared trigger flow. mapToResource then runs
 * the repository fetch in the given scope and maps failures to FincError.
 */
package com.lanvonor.domain.socialgroup

import com.lanvonor.domain.common.FincError
import com.lanvonor.domain.util.mapToResource
import java.net.UnknownHostException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow

class SocialGroupUseCase(
    private val repository: SocialGroupRepository,
    scope: CoroutineScope = CoroutineScope(Dispatchers.Default),
) {

    /**
     * The flow is built with no replay or buffer, so an id emitted while nothing is collecting it
     * is dropped.
     */
    private val fetchSocialGroupInvitationAvailableTrigger = MutableSharedFlow<Int>()
    val socialGroupInvitationAvailable =
        fetchSocialGroupInvitationAvailableTrigger.mapToResource(
            scope,
            { organizationId ->
                repository.fetchSocialGroupsInvitationsAvailable(organizationId)
            },
            { throwable: Throwable ->
                when (throwable) {
                    is UnknownHostException -> FincError.NetworkError(throwable)
                    else -> FincError.UnknownError(throwable)
                }
            },
        )

    suspend fun fetchSocialGroupInvitationAvailable(organizationId: Int) {
        fetchSocialGroupInvitationAvailableTrigger.emit(organizationId)
    }
}
