/*
 * Maps a Retrofit Response or a Throwable to one ApiResponse variant. A successful call with a
 * body becomes a success holding that body and the raw "link" header, a missing body or 204
 * becomes empty, and anything else becomes an error.
 */
package co.jp.lanvonor.data.network

import retrofit2.Response

sealed class ApiResponse<T> {
  companion object {
    fun <T> create(error : Throwable) : ApiErrorResponse<T> {
      return ApiErrorResponse(error.message ?: "unknown error")
    }

    fun <T> create(response : Response<T>) : ApiResponse<T> {
      return if (response.isSuccessful) {
        val body = response.body()
        if (body == null || response.code() == 204) {
          ApiEmptyResponse()
        } else {
          val headers = response.headers()
          val links = headers?.get("link")
          ApiSuccessResponse(body = body, links = links)
        }
      } else {
        val msg = response.errorBody()?.string()
        // A missing or empty error body falls back to the HTTP status message.
        val errorMsg = if (msg.isNullOrEmpty()) {
          response.message()
        } else {
          msg
        }
        ApiErrorResponse(errorMsg ?: "unknown error")
      }
    }
  }
}
