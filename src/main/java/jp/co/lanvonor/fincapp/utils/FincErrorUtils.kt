/*
 * Turns a Retrofit HttpException's error body into the app's FincHttpError by running it through a
 * Gson response converter. getErrorCode reduces that to its code, and getFincHttpError returns the
 * whole object.
 */
package jp.co.lanvonor.fincapp.utils

import com.lanvonor.domain.common.model.FincHttpError
import java.io.IOException
import retrofit2.HttpException
import retrofit2.converter.gson.GsonConverterFactory

object FincErrorUtils {

    @JvmStatic
    fun getErrorCode(throwable: Throwable): FincHttpError.FincHttpErrorCode {
        if (throwable is HttpException) {
            val body = throwable.response()?.errorBody()
            if (body != null) {
                try {
                    val fincHttpError = GsonConverterFactory.create()
                        .responseBodyConverter(FincHttpError::class.java, arrayOf(), null)
                        ?.convert(body) as FincHttpError?
                    if (fincHttpError != null) return fincHttpError.errorCode
                } catch (exception: IOException) {
                    exception.printStackTrace()
                }
            }
        }
        // Reached for non-HTTP throwables, a missing body, a null parse result or an IOException
        // while reading.
        return FincHttpError.FincHttpErrorCode.UNKNOWN
    }

    @JvmStatic
    fun getFincHttpError(throwable: Throwable): FincHttpError? {
        if (throwable is HttpException) {
            throwable.response()?.errorBody()?.let {
                return try {
                    GsonConverterFactory.create()
                        .responseBodyConverter(FincHttpError::class.java, arrayOf(), null)
                        ?.convert(it) as FincHttpError
                } catch (exception: IOException) {
                    exception.printStackTrace()
                    null
                }
            }
        }
        // Null covers non-HTTP throwables and responses without an error body; an IOException
        // while parsing also yields null from inside the let.
        return null
    }
}
