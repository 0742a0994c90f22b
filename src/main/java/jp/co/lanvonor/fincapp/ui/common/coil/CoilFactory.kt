/*
 * Builds Coil image loaders on an OkHttp client with a 10 MiB disk cache, and provides blocking
 * and Compose helpers for loading images. A request through the built loader first passes the
 * application interceptor, which rewrites signed URLs. It then reaches the cache, then the network
 * interceptor, which marks successful responses as cacheable before the cache stores them. The
 * synchronous loader and both composables use the Context's `imageLoader`, not the loader built
 * here.
 */
package jp.co.lanvonor.fincapp.ui.common.coil

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import coil.ImageLoader
import coil.compose.rememberAsyncImagePainter
import coil.imageLoader
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import java.io.File
import java.io.IOException
import kotlinx.coroutines.runBlocking
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.Interceptor
import okhttp3.Response
import timber.log.Timber

class CoilFactory {

    companion object {

        /**
         * Each call builds a new loader and OkHttp client; nothing is kept between calls.
         */
        fun getImageLoader(context: Context): ImageLoader {
            return createImageLoader(context)
        }

        private fun createImageLoader(context: Context): ImageLoader {
            val cacheDirectory = File(context.cacheDir, "image_cache")
            // 10 × 1024 × 1024 = 10,485,760 bytes, stored in the image_cache folder under the app
            // cache directory.
            val cache = Cache(cacheDirectory, 10L * 1024L * 1024L)

            val okHttpClient = OkHttpClient.Builder()
                .cache(cache)
                // Strips app-local query parameters from signed S3 URLs before sending them
                .addInterceptor(object: Interceptor{
                    override fun intercept(chain: Interceptor.Chain): Response {
                        val request = chain.request()
                        // Only URLs that carry an X-Amz-Signature parameter are rewritten. For
                        // example,
                        // ?X-Amz-Signature=s&X-Finc-App-Local-Amazon-Original-Query-Params-a=1
                        // becomes ?X-Amz-Signature=s, and a URL without the signature goes out
                        // unchanged. This runs before the cache, so the shortened URL is also the
                        // cache key.
                        return if(request.url.queryParameterNames.contains("X-Amz-Signature")){
                            val builder = request.url.newBuilder()
                            request.url.queryParameterNames.forEach {
                                // Matching is by prefix, so each parameter whose name starts with
                                // this text is dropped along with all of its values.
                                if(it.startsWith("X-Finc-App-Local-Amazon-Original-Query-Params")){
                                    builder.removeAllQueryParameters(it)
                                }
                            }

                            chain.proceed(request.newBuilder().url(builder.build()).build())
                        } else {
                            chain.proceed(request)
                        }
                    }
                })
                // Lets successful responses be served from the cache regardless of age
                .addNetworkInterceptor(object: Interceptor{
                    override fun intercept(chain: Interceptor.Chain): Response {
                        val response = chain.proceed(chain.request())
                        // Integer.MAX_VALUE seconds is 2,147,483,647, about 68 years, so the
                        // stored copy stays fresh and later requests for the same URL are answered
                        // from disk.
                        return if(response.isSuccessful) {
                            response.newBuilder()
                                .header("Cache-Control", "private, max-age=${Integer.MAX_VALUE}")
                                .build()
                        } else {
                            // Unsuccessful responses keep their original headers, so the max-age
                            // rule never applies to them.
                            response
                        }
                    }
                })
                .build()

            return ImageLoader.Builder(context).okHttpClient(okHttpClient).build()
        }

        /**
         * Blocks the calling thread until the load finishes, and throws IOException on a load
         * error or when the drawable is not a BitmapDrawable.
         */
        fun loadBitmapSynchronously(context: Context, uri: Uri): Bitmap {
            return runBlocking {
                // Hardware bitmaps are turned off so the returned Bitmap lives in ordinary memory
                // and its pixels can be read.
                val request = ImageRequest.Builder(context)
                    .data(uri)
                    .allowHardware(false)
                    .build()

                val imageLoader = context.imageLoader
                when (val result = imageLoader.execute(request)) {
                    is SuccessResult -> (result.drawable as? BitmapDrawable)?.bitmap
                        ?: throw IOException()
                    is ErrorResult -> throw IOException()
                }
            }
        }
    }

}

/**
 * Returns a state-backed ImageBitmap that starts as a blank 1×1 image and is replaced when the URL
 * loads, which triggers recomposition. With an empty URL, a failed load or a non-bitmap drawable,
 * it keeps its previous value.
 */
@Composable
fun rememberCoilBitmap(imageUrl: String, errorResId: Int, placeholderResId: Int): ImageBitmap {
    val context = LocalContext.current
    var imageBitmap by remember { mutableStateOf(ImageBitmap(1, 1)) }

    if (imageUrl.isNotEmpty()) {
        // The painter built here, with its placeholder and error resources, is neither returned
        // nor drawn; the bitmap comes only from the request in the effect below.
        rememberAsyncImagePainter(
            ImageRequest.Builder(LocalContext.current)
                .data(imageUrl)
                .apply {
                    placeholder(placeholderResId)
                    error(errorResId)
                }
                .build()
        )

        // Keyed on imageUrl, so a new URL cancels the running load and starts another, and the old
        // bitmap stays until the new one arrives.
        LaunchedEffect(imageUrl) {
            val request = ImageRequest.Builder(context)
                .data(imageUrl)
                .build()

            when (val result = context.imageLoader.execute(request)) {
                is SuccessResult -> {
                    val drawable = result.drawable
                    if (drawable is BitmapDrawable) {
                        imageBitmap = drawable.bitmap.asImageBitmap()
                    }
                }
                is ErrorResult -> Timber.e("Error")
            }
        }
    }

    return imageBitmap
}

@Composable
fun rememberCoilPainter(imageUrl: String, resId: Int): Painter {
    val context = LocalContext.current

    val painter = rememberAsyncImagePainter(
        ImageRequest.Builder(LocalContext.current)
            .data(imageUrl)
            .apply {
                error(resId)
                placeholder(resId)
                fallback(resId)
            }
            .build()
    )
    // Both painters are created on every composition so the composable calls keep the same order.
    // The URL check only picks which one is returned; for example, "" gives the resource painter.
    val defaultPainter = painterResource(resId)

    return if (imageUrl.isNotEmpty()) painter else defaultPainter
}
