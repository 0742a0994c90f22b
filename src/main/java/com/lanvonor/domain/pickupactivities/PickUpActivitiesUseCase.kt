/*
 * Turns fetch requests into loading, success and error states. Each fetchPickUpActivities call
 * sends InProgress, and a newer call cancels the repository fetch still running from the previous
 * one.
 */
package com.lanvonor.domain.pickupactivities

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest

class PickUpActivitiesUseCase(
  private val repository: PickUpActivitiesRepository,
) {
  sealed interface Resource {
    object InProgress : Resource
    data class Success(val data: PickUpActivities) : Resource
    data class Error(val throwable: Throwable) : Resource
  }

  /**
   * Has no replay, so triggers emitted while nothing collects pickUpActivities are dropped.
   */
  private val fetchPickUpActivitiesTrigger = MutableSharedFlow<Unit>()

  @OptIn(ExperimentalCoroutinesApi::class)
  val pickUpActivities: Flow<Resource> = channelFlow {
    fetchPickUpActivitiesTrigger
      .onEach { send(Resource.InProgress) }
      .transformLatest {
        emitAll(
          repository.fetchPickUpActivities()
            .map { Resource.Success(it.getOrThrow()) }
            // Failures are sent straight to the channel, bypassing the collector below.
            .catch { send(Resource.Error(it)) }
        )
      }
      .collect { send(it) }
  }

  suspend fun fetchPickUpActivities() = fetchPickUpActivitiesTrigger.emit(Unit)
}
