/*
 * Turns identifiers passed to fetch into ad-unit load states. Each collector of fetchResult gets
 * Initialized first, then InProgress and a Success or Error for each identifier. A newer
 * identifier cancels the load still running for an older one.
 */
package com.lanvonor.domain.ads

import co.jp.lanvonor.domain.aws.adunit.AdUnitRepository
import com.lanvonor.domain.common.FincError
import com.lanvonor.domain.common.Resource
import com.lanvonor.domain.util.asFlow
import io.reactivex.BackpressureStrategy
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest

class AdBannerUseCase(private val repository: AdUnitRepository) {
    /**
     * It has no replay or buffer, so identifiers sent while nothing collects fetchResult are lost.
     */
    private val fetchTrigger = MutableSharedFlow<String>()

    suspend fun fetch(identifier: String) {
        fetchTrigger.emit(identifier)
    }

    val fetchResult: Flow<Resource<AdUnit>> = channelFlow {
        send(Resource.Initialized)

        fetchTrigger.onEach {
            send(Resource.InProgress)
        }.transformLatest {
            // Errors are caught per load, so a failure becomes Error without ending collection of
            // later identifiers.
            emitAll(
                repository.fetchAdUnitForIdentifier(it)
                    .toFlowable(BackpressureStrategy.LATEST)
                    .asFlow()
                    .map<AdUnit, Resource<AdUnit>> {
                        Resource.Success(it)
                    }.catch { error ->
                        emit(Resource.Error(FincError.UnknownError(error)))
                    }
            )
        }.collect {
            send(it)
        }
    }
}
