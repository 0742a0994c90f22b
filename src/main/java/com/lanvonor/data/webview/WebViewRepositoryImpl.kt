/*
 * Turns the reactive access-token source into a Kotlin Flow of Result values. Work runs on the IO
 * scheduler and results arrive on the Android main thread, and upstream errors become a failed
 * Result.
 */
package com.lanvonor.data.webview

import co.jp.lanvonor.data.oauth.AccessTokenRepository
import com.lanvonor.domain.util.asFlow
import com.lanvonor.domain.webview.WebViewRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

/**
 * WebViewRepository の実装クラスです。
 */
@Suppress("ComplexRedundantLet")
class WebViewRepositoryImpl(
    private val service: AccessTokenRepository
) : WebViewRepository {
    /**
     * Emits the token's raw value wrapped in a success Result.
     */
    override fun fetchAccessToken(): Flow<Result<String>> {
        // The catch turns an upstream error into a single emitted failure, so collectors see no
        // exception.
        return service.getAccessToken()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .toFlowable()
            .asFlow()
            .map { Result.success(it.rawValue) }
            .catch { emit(Result.failure(it)) }
    }
}
