/*
 * Wraps one Retrofit call for mile navigation items in a Flow. The call is enqueued when the flow
 * is collected, and its callback sends a single Result. The flow then stays open until the
 * collector stops, which cancels the call. Successful bodies pass through private mapping
 * functions that drop items with unrecognised action types.
 */
package com.lanvonor.data.mile

import com.lanvonor.data.service.FincTryApiWithFlowService
import com.lanvonor.domain.mile.MileNavigationItemRepository
import com.lanvonor.domain.mile.NavigationItem
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MileNavigationItemRepositoryImpl(
    private val service: FincTryApiWithFlowService
) : MileNavigationItemRepository {

    override fun fetchNavigationItems(): Flow<Result<List<NavigationItem>>> = callbackFlow {
        val mileNavigationItems = service.getMileNavigationItems()
        mileNavigationItems.enqueue(object : Callback<NavigationDto> {
            override fun onResponse(call: Call<NavigationDto>, response: Response<NavigationDto>) {
                // Retrofit gives a null body for non-2xx responses, so an HTTP error status is
                // reported with this same "Parse error." failure.
                val navigationItems = response.body()?.toDomain()
                if (navigationItems == null) {
                    trySend(Result.failure<List<NavigationItem>>(RuntimeException("Parse error.")))
                    // Returning here keeps a success from being sent after the failure.
                    return
                }
                trySend(Result.success(navigationItems))
            }

            override fun onFailure(call: Call<NavigationDto>, t: Throwable) {
                // Network failures are emitted to the flow as a failure result.
                trySend(Result.failure<List<NavigationItem>>(t))
            }
        })
        // callbackFlow requires awaitClose to keep the producer alive for the callback; cancelling
        // here stops a request still in flight when collection ends.
        awaitClose {
            mileNavigationItems.cancel()
        }
    }
}

private fun NavigationDto.toDomain(): List<NavigationItem> {
    // For example, three items where one has an unknown action type give a list of two; if every
    // item is dropped, the result is an empty success.
    return items.mapNotNull { it.toDomain() }
}

private fun NavigationDto.ItemDto.toDomain(): NavigationItem? {
    val action = action.toDomain() ?: return null
    // The badge text becomes a number only if it parses, so "5" gives 5, while "new" or a missing
    // badge gives null.
    return NavigationItem(image.original.url, action, badge?.toIntOrNull())
}

private fun NavigationDto.ItemDto.ActionDto.toDomain(): NavigationItem.Action? {
    // Type strings must match exactly; any other value makes the enclosing item be skipped.
    return when (type) {
        "open_steps_gacha" -> NavigationItem.Action.OpenStepsGacha
        "open_mileage_activities" -> NavigationItem.Action.OpenMileageActivities
        else -> return null
    }
}
