package com.lanvonor.data.hometop

import com.lanvonor.data.hometop.dto.BadgesDto
import com.lanvonor.data.hometop.dto.HomeBelowBannersDto
import com.lanvonor.data.hometop.dto.HomeTopBannersDto
import com.lanvonor.data.hometop.dto.HomeTopDto
import com.lanvonor.data.service.FincHomeTopApiService
import com.lanvonor.domain.hometop.Badges
import com.lanvonor.domain.hometop.HomeBanners
import com.lanvonor.domain.hometop.HomeTop
import com.lanvonor.domain.hometop.HomeTopRepository

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Each fetch wraps one enqueued Retrofit call in a callbackFlow that emits at most one Result and
 * never closes itself, so the collector must cancel or take the first item to finish.
 */
class HomeTopRepositoryImpl(private val apiService: FincHomeTopApiService) : HomeTopRepository {
	override fun fetchHomeTop(): Flow<Result<HomeTop>> {
		return callbackFlow {
			val call = apiService.fetchHomeTop()
			call.enqueue(object : Callback<HomeTopDto> {
				override fun onResponse(
					call: Call<HomeTopDto>,
					response: Response<HomeTopDto>
				) {
					// body() is null for non-2xx responses as well as for an empty body, so HTTP
					// errors also come out as "Parse error."
					val homeTop = response.body()?.toDomain()
					if (homeTop != null) {
						trySendBlocking(Result.success(homeTop))
					} else {
						trySend(Result.failure(RuntimeException("Parse error.")))
					}
				}

				override fun onFailure(call: Call<HomeTopDto>, t: Throwable) {
					// Cancellation from awaitClose can also end up here. The channel is closed by
					// then, so trySend fails quietly instead of throwing.
					trySend(Result.failure(t))
				}
			})

			// Cancelling the collector runs this block and aborts the request if it is still in
			// flight. callbackFlow throws if awaitClose is missing.
			awaitClose {
				call.cancel()
			}
		}
	}

	override fun fetchBadgesMe(): Flow<Result<Badges>> {
		return callbackFlow {
			val call = apiService.fetchBadgesMe()
			call.enqueue(object : Callback<BadgesDto> {
				override fun onResponse(
					call: Call<BadgesDto>,
					response: Response<BadgesDto>
				) {
					val badges = response.body()?.toDomain()
					if (badges != null) {
						trySendBlocking(Result.success(badges))
					} else {
						trySend(Result.failure(RuntimeException("Parse error.")))
					}
				}

				override fun onFailure(call: Call<BadgesDto>, t: Throwable) {
					trySend(Result.failure(t))
				}
			})

			awaitClose {
				call.cancel()
			}
		}
	}

	override fun fetchHomeTopBanners(): Flow<Result<HomeBanners>> {
		return callbackFlow {
			val call = apiService.fetchHomeTopBanners()
			call.enqueue(object : Callback<HomeTopBannersDto> {
				override fun onResponse(
					call: Call<HomeTopBannersDto>,
					response: Response<HomeTopBannersDto>
				) {
					val homeTopBanners = response.body()?.toDomain()
					if (homeTopBanners != null) {
						trySendBlocking(Result.success(homeTopBanners))
					} else {
						trySend(Result.failure(RuntimeException("Parse error.")))
					}
				}

				override fun onFailure(call: Call<HomeTopBannersDto>, t: Throwable) {
					trySend(Result.failure(t))
				}
			})

			awaitClose {
				call.cancel()
			}
		}
	}

	override fun fetchHomeBelowBanners(displayType: String): Flow<Result<HomeBanners>> {
		return callbackFlow {
			val call = apiService.fetchHomeBelowBanners(displayType)
			call.enqueue(object : Callback<HomeBelowBannersDto> {
				override fun onResponse(
					call: Call<HomeBelowBannersDto>,
					response: Response<HomeBelowBannersDto>
				) {
					val homeBelowBanners = response.body()?.toDomain()
					if (homeBelowBanners != null) {
						trySendBlocking(Result.success(homeBelowBanners))
					} else {
						trySend(Result.failure(RuntimeException("Parse error.")))
					}
				}

				override fun onFailure(call: Call<HomeBelowBannersDto>, t: Throwable) {
					trySend(Result.failure(t))
				}
			})

			awaitClose {
				call.cancel()
			}
		}
	}
}
