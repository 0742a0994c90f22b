/*
 * Wraps another OkHttp request body so uploads report progress. writeTo sends the delegate's
 * output through a CountingSink, which adds each chunk to a running total. It then passes that
 * total and the body length to the listener, if there is one. Content type and length come from
 * the delegate.
 */
package com.lanvonor.data

import java.io.IOException
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.buffer
import okio.Sink

class ProgressRequestBody(
  private val delegate: RequestBody,
  private val listener: Listener?
) : RequestBody() {

  override fun contentType(): MediaType? {
    return delegate.contentType()
  }

  override fun writeTo(sink: BufferedSink) {
    val progressSink = CountingSink(sink)
    val bufferedSink = progressSink.buffer()

    delegate.writeTo(bufferedSink)

    // Without this flush, bytes still held in the buffer would not reach the counting sink before
    // writeTo returns, so the last progress report would be missing.
    bufferedSink.flush()
  }

  override fun contentLength(): Long {
    return try {
      delegate.contentLength()
    } catch (e: IOException) {
      e.printStackTrace()
      -1
    }
  }

  inner class CountingSink(delegate: Sink) : ForwardingSink(delegate) {
    private var bytesWritten: Long = 0

    override fun write(source: Buffer, byteCount: Long) {
      super.write(source, byteCount)
      bytesWritten += byteCount
      // The length passed here is -1 when the delegate's length lookup throws.
      listener?.onRequestProgress(bytesWritten, contentLength())
    }
  }

  interface Listener {
    fun onRequestProgress(bytesWritten: Long, contentLength: Long)
  }
}
