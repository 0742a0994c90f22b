/*
 * Turns the remote app-top DTO into the domain AppTop, keeping only its screen pattern and
 * dropping everything else.
 */
package com.lanvonor.data.onboarding

import com.lanvonor.domain.onboarding.AppTop
import com.lanvonor.domain.onboarding.AppTopRepository
import com.lanvonor.domain.onboarding.AppTopScreenPattern

import io.reactivex.Single

class AppTopRepositoryImpl(
    private val appTopRemoteDataStore: AppTopRemoteDataStore
) : AppTopRepository {
    override fun getTop(adCode: String): Single<AppTop> {
        return appTopRemoteDataStore.getTop(adCode).map {
            // If parse throws on the raw screenPattern, RxJava's map turns that into an error on
            // the returned Single.
            AppTop(AppTopScreenPattern.parse(it.screenPattern))
        }
    }
}
