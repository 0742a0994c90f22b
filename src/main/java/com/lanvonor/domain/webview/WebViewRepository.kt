/*
 * Source of an access token, delivered as a Flow of Result values.
 */
package com.lanvonor.domain.webview

import kotlinx.coroutines.flow.Flow

interface WebViewRepository {
    fun fetchAccessToken(): Flow<Result<String>>
}
