package jp.co.lanvonor.fincapp.domain.oauth

/**
 * トークンリフレッシュの事実と、その時刻と、リフレッシュ先の値を保持する
 */
data class AccessTokenRefreshLog(
    val timeStamp: String,
    val accessToken: String,
    val expiredIn: String
)
