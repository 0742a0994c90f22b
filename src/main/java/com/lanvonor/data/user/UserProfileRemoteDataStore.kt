/*
 * Remote data store that asks FincDietCoachApiService for one user's profile by id and returns the
 * raw DTO Single.
 */
package com.lanvonor.data.user

import com.lanvonor.data.service.FincDietCoachApiService
import com.lanvonor.data.user.dto.UserProfileDTO

import io.reactivex.Single

/**
 * ユーザー情報を取得するDataStore
 */
class UserProfileRemoteDataStore(
    private val fincDietCoachApiService: FincDietCoachApiService
) {
    fun fetch(userId: Long): Single<UserProfileDTO> {
        return fincDietCoachApiService.getUserProfile(userId)
    }
}
