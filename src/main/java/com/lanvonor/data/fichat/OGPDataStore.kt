/*
 * Downloads a web page with Jsoup and wraps the parsed document, together with the requested url,
 * in an OgpDTO delivered through an RxJava Single. The blocking request runs inside Single.create,
 * so it runs on whatever scheduler the subscriber picks. Any status other than 200 is turned by
 * getHttpError into a Retrofit HttpException that carries the page body. Any thrown exception is
 * printed and passed to onError.
 */
package com.lanvonor.data.fichat

import io.reactivex.Single

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.ResponseBody

import org.jsoup.Connection
import org.jsoup.Jsoup

import retrofit2.HttpException
import retrofit2.Response

class OGPDataStore {

    companion object {
        private const val MEDIA_TYPE_JSON = "application/json"
        private const val STATUS_CODE_SUCCESS = 200
        private const val TIMEOUT_MILLISECONDS = 5000
        private const val USER_AGENT =
            "Mozilla/5.0 (Linux; Android 4.4.2; SOT21 Build/17.1.1.C.1.45) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/34.0.1847.114 Safari/537.36"
    }

    fun fetch(
        url: String,
    ): Single<OgpDTO> {

        return Single.create { emitter ->
            try {
                val response = Jsoup.connect(url)
                    .userAgent(USER_AGENT)
                    .timeout(TIMEOUT_MILLISECONDS)
                    .execute()

                val statusCode = response.statusCode()
                // Only exactly 200 counts as success, so another 2xx status such as 204 also goes
                // to getHttpError.
                if (statusCode != STATUS_CODE_SUCCESS) {
                    emitter.onError(getHttpError(response, statusCode))
                    // Leaves the lambda so that onSuccess is not called after onError.
                    return@create
                }

                val document = response.parse()

                emitter.onSuccess(OgpDTO(document, url))
            } catch (e: Exception) {
                e.printStackTrace()
                emitter.onError(e)
            }
        }
    }

    private fun getHttpError(response: Connection.Response, statusCode: Int): Throwable {
        // Falls back to a bare Throwable with no message if the JSON media type cannot be parsed.
        var error = Throwable()

        val mediaType = MEDIA_TYPE_JSON.toMediaTypeOrNull()
        if (mediaType != null) {
            val httpResponse = Response.error<Any>(
                statusCode,
                ResponseBody.create(mediaType, response.body())
            )
            error = HttpException(httpResponse)
        }
        return error
    }
}
