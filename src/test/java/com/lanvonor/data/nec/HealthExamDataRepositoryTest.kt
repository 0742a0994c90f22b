/*
 * Each test starts a JDK HttpServer on a free loopback port that records every request and answers
 * with whatever answer holds. Against it, setUp builds the real Retrofit service, the remote data
 * store and the repository. Tests set answer before each repository call, so one server plays
 * several scenarios in turn, and requests keeps them in order.
 */
package com.lanvonor.data.nec

import com.lanvonor.data.service.FincTryApiService
import com.lanvonor.domain.nec.NecPostHealthExamDataResult
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Posting the NEC health exam QR data: the data goes in the body, and HTTP errors come back as
 * the failure their error code names rather than as exceptions.
 */
class HealthExamDataRepositoryTest {
    private lateinit var server: HttpServer
    private lateinit var repository: HealthExamDataRepositoryImpl
    private val requests = mutableListOf<Pair<String, String>>()
    /**
     * Status and body for the next reply; 201 with an empty JSON object unless a test changes it.
     */
    private var answer: Pair<Int, String> = 201 to "{}"

    @Before
    fun setUp() {
        // Port 0 lets the system choose a free port, which is read back from server.address.port
        // for the base URL.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // Every path lands in this handler, which records the method, path and body before
        // replying.
        server.createContext("/") { exchange ->
            requests += "${exchange.requestMethod} ${exchange.requestURI.path}" to
                exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            val body = answer.second.toByteArray()
            // The exact body length is sent, so the client reads the whole response.
            exchange.sendResponseHeaders(answer.first, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        val service = Retrofit.Builder()
            .baseUrl("http://127.0.0.1:${server.address.port}/")
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(FincTryApiService::class.java)
        repository = HealthExamDataRepositoryImpl(HealthExamDataRemoteDataStore(service))
    }

    @After
    fun tearDown() = server.stop(0)

    @Test
    fun postSendsTheQrDataAndSuccessIsSuccess() {
        assertSame(NecPostHealthExamDataResult.Success, repository.postHealthExamData("QR-DATA-1").blockingGet())
        val (line, body) = requests.single()
        assertEquals("POST /nec/health_exams", line)
        // The QR text travels as the data field of a JSON object.
        assertEquals("QR-DATA-1", JsonParser.parseString(body).asJsonObject["data"].asString)
    }

    @Test
    fun errorCodesMapToTheirFailures() {
        answer = 409 to """{"code":"over_writing_data"}"""
        assertSame(NecPostHealthExamDataResult.Failure.OverWritingData, repository.postHealthExamData("x").blockingGet())
        answer = 422 to """{"code":"already_used_qr_code_by_others"}"""
        // put uses the same path with PUT and maps error codes the same way.
        assertSame(NecPostHealthExamDataResult.Failure.AlreadyUsedQRCodeByOthers, repository.putHealthExamData("x").blockingGet())
        assertEquals("PUT /nec/health_exams", requests.last().first)
        // A body with no readable code is expected to map to Unknown, as is a code the mapping
        // does not know.
        answer = 500 to "<html>oops</html>"
        assertSame(NecPostHealthExamDataResult.Failure.Unknown, repository.postHealthExamData("x").blockingGet())
        answer = 400 to """{"code":"something_new"}"""
        assertSame(NecPostHealthExamDataResult.Failure.Unknown, repository.postHealthExamData("x").blockingGet())
    }
}
