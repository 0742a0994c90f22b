package jp.co.lanvonor.fincapp.utils

import android.util.Log
import com.lanvonor.data.FincAPI
import com.lanvonor.domain.common.model.FincApiError
import com.google.gson.JsonParseException
import retrofit2.HttpException

abstract class FincApiUtils {
  companion object {
    /**
     * Parses an API error response into an ApiError object and returns it.
     * Returns null if exception wasn't thrown by our API or if error response couldn't be parsed.
     */
    fun parseApiError(throwable: Throwable): ApiError? {
      // Only Retrofit HTTP errors carry an error body; any other throwable gives null.
      if (throwable is HttpException) {
        val response = throwable.response()
        var errorBody = response?.errorBody()

        try {
          val entity = FincAPI.createFincGson()
              .fromJson(errorBody!!.charStream(), FincApiError::class.java)
          return ApiError(throwable.code(), entity)
        } catch (e: JsonParseException) {
          Log.d(FincApiUtils::class.java.simpleName, "Error while parsing API error response.", e)
        } finally {
          // The body stream is closed whether or not parsing succeeds.
          errorBody?.close()
        }
      }

      return null
    }
  }

  /**
   * Pairs the HTTP status code with the parsed error entity.
   */
  class ApiError(private val httpStatus: Int, private val entity: FincApiError) {

    val errorCode: FincApiError.ErrorCode?
      get() = entity.errorDetail.code

    fun isClientErrorWithStatus(status: Int): Boolean =
        httpStatus == status && errorCode == FincApiError.ErrorCode.BAD_REQUEST
  }
}
