package com.lanvonor.data.weight.postweight

import android.net.Uri
import com.lanvonor.data.service.FincTryApiWithFlowService
import com.lanvonor.domain.weight.postweight.PostWeightBanner
import com.lanvonor.domain.weight.postweight.PostWeightBannerRepository
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Fetches the banner set of the weight input screen and emits its first banner. A response
 * without body or without banners gives a failed Result.
 */
class PostWeightBannerRepositoryImpl(
    private val service: FincTryApiWithFlowService
) : PostWeightBannerRepository {

    /**
     * Emits at most one value and never closes the channel itself, so the flow stays open after
     * emitting until the collector cancels.
     */
    override fun fetch(): Flow<Result<PostWeightBanner>> = callbackFlow {
        val call = service.getPostWeightBanner(DISPLAY_TYPE)
        call.enqueue(object : Callback<PostWeightBannerDto> {
            override fun onResponse(call: Call<PostWeightBannerDto>, response: Response<PostWeightBannerDto>) {
                // Retrofit gives no body for a non-2xx status, so a 404 or 500 also ends in the
                // "Parse error." failure; onFailure only sees network or conversion errors.
                val banner = response.body()?.banners?.firstOrNull()
                if (banner == null) {
                    trySend(Result.failure(RuntimeException("Parse error.")))
                } else {
                    trySend(Result.success(banner.toDomain()))
                }
            }

            override fun onFailure(call: Call<PostWeightBannerDto>, t: Throwable) {
                trySend(Result.failure(t))
            }
        })
        // callbackFlow requires awaitClose, which keeps the producer suspended and cancels the
        // HTTP call when collection stops, including before a reply arrives.
        awaitClose { call.cancel() }
    }

    companion object {
        private const val DISPLAY_TYPE = "weight_record_input"
    }
}

/**
 * Only "open_external_browser_without_auth" with its url is an action; anything else is Unknown.
 */
internal fun PostWeightBannerDto.BannerDto.toDomain(): PostWeightBanner =
    PostWeightBanner(
        code = code,
        imageUri = Uri.parse(image.original.url),
        action = action.openExternalBrowserWithoutAuthDetail
            ?.takeIf { action.type == "open_external_browser_without_auth" }
            ?.let { PostWeightBanner.Action.OpenExternalBrowserWithoutAuth(Uri.parse(it.url)) }
            ?: PostWeightBanner.Action.Unknown
    )
