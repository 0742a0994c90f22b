package jp.co.lanvonor.fincapp.utils.config

/**
 * このビルドの配信地域。アプリID jp.co.fincapp は日本向けのリリース。
 */
private const val RELEASE_REGION = "jp"

/**
 * API Gateway の API キー。このビルドには持たせていないため空で、空のときヘッダーは付かない。
 */
private const val AWS_API_KEY = ""

fun isJapan(): Boolean = RELEASE_REGION == "jp"

fun getAwsApiKey(): String = AWS_API_KEY
