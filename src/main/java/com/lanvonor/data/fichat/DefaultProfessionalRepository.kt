/*
 * Fulfils ProfessionalRepository by handing every fetch to FiChatRemoteDataStore, which makes the
 * API call and maps the result.
 */
package com.lanvonor.data.fichat

import com.lanvonor.domain.fichat.Professional
import com.lanvonor.domain.fichat.ProfessionalRepository

import io.reactivex.Single

class DefaultProfessionalRepository(
    private val fiChatRemoteDataStore: FiChatRemoteDataStore,
) : ProfessionalRepository {
    override fun fetch(): Single<Professional> {
        return fiChatRemoteDataStore.fetchProfessionals()
    }
}
