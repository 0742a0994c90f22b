package co.jp.lanvonor.data.network

/**
 * A successful response with a body; links is the raw "link" header, or null without one.
 */
data class ApiSuccessResponse<T>(val body: T, val links: String?) : ApiResponse<T>()
