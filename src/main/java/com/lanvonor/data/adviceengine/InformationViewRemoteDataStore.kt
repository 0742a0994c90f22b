/*
 * A thin pass-through over AdviceEngineApiService: fetch requests the view for a trigger action
 * and markAsRead reports a view id as read.
 */
package com.lanvonor.data.adviceengine

import io.reactivex.Completable
import io.reactivex.Single

class InformationViewRemoteDataStore(private val adviceEngineApiService: AdviceEngineApiService) {

    fun fetch(triggerAction: String): Single<InformationViewDTO> {
        return adviceEngineApiService.fetchInformationView(triggerAction)
    }

    fun markAsRead(id: Long): Completable {
        return adviceEngineApiService.readInformationView(id)
    }
}
