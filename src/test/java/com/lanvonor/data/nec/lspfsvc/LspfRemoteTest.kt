/*
 * A JDK HttpServer on a free loopback port records each request and replies with the current
 * answer, marked as JSON, and setUp builds the Retrofit service against it. Registration tests go
 * through LspfSvcRepositoryImpl, and availability tests through LspfAvailabilityRepositoryImpl
 * over LspfConnectCheckDataStore. The last test puts LspfUseCase on top and reads the result from
 * its availability stream. Tests set answer before each call, so several replies can be played in
 * one test.
 */
package com.lanvonor.data.nec.lspfsvc

import com.lanvonor.data.nec.LspfAvailabilityRepositoryImpl
import com.lanvonor.domain.nec.LspfAvailability
import com.lanvonor.domain.nec.LspfUseCase
import com.lanvonor.domain.util.InPlaceSchedulers
import com.lanvonor.domain.nec.lspfsvc.UserRegistrationStatus
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The LSPF registration and availability stores against a local HTTP server: what they send and
 * how the answers map to the domain; a failed availability fetch reads as unavailable.
 */
class LspfRemoteTest {
    private lateinit var server: HttpServer
    private lateinit var service: LspfSvcApiService
    private val requests = mutableListOf<Pair<String, String>>()
    /**
     * Status and body for the next reply; 200 with an empty object unless a test sets it.
     */
    private var answer: Pair<Int, String> = 200 to "{}"

    @Before
    fun setUp() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            requests += "${exchange.requestMethod} ${exchange.requestURI.path}" to
                exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            val body = answer.second.toByteArray()
            // The reply is labelled as JSON whatever its status.
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(answer.first, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        service = Retrofit.Builder()
            .baseUrl("http://127.0.0.1:${server.address.port}/")
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(LspfSvcApiService::class.java)
    }

    @After
    fun tearDown() = server.stop(0)

    @Test
    fun entryCodeRegistrationSendsCodeAndPasswordAndMapsTheEmailStatus() {
        // The status string is matched to the enum, so not_verified becomes NOT_VERIFIED.
        answer = 200 to """{"finc_user_email_status":"not_verified"}"""

        val status = LspfSvcRepositoryImpl(service)
            .lspfAccountRegistrationWithEntryCode("123456", "pass-word").blockingGet()

        assertEquals(UserRegistrationStatus.NOT_VERIFIED, status)
        val (line, body) = requests.single()
        assertEquals("POST /lspf_connect/lspf_account/registration_with_entry_code", line)
        val json = JsonParser.parseString(body).asJsonObject
        assertEquals("123456", json["entry_code"].asString)
        assertEquals("pass-word", json["data_password"].asString)
    }

    @Test
    fun qrRegistrationSendsTheReadUrlAndUnknownStatusIsUndefined() {
        // Verified with a capital V is not matched, so the status falls back to UNDEFINED; the
        // test expects the match to be case-sensitive.
        answer = 200 to """{"finc_user_email_status":"Verified"}"""

        val status = LspfSvcRepositoryImpl(service)
            .lspfAccountRegistrationWithQr("https://lspf.example/qr?c=9").blockingGet()

        assertEquals(UserRegistrationStatus.UNDEFINED, status)
        val (line, body) = requests.single()
        assertEquals("POST /lspf_connect/lspf_account/registration_with_qr", line)
        // The scanned URL is sent unchanged as url_data_string.
        assertEquals("https://lspf.example/qr?c=9", JsonParser.parseString(body).asJsonObject["url_data_string"].asString)
    }

    @Test
    fun availabilityFollowsIsLspfActiveAndHttpErrorsAreErrors() {
        val repository = LspfAvailabilityRepositoryImpl(LspfConnectCheckDataStore(service))

        answer = 200 to """{"is_lspf_active":true}"""
        // is_lspf_active true maps to AVAILABLE and false to UNAVAILABLE.
        assertEquals(LspfAvailability.AVAILABLE, repository.fetch().blockingGet())
        answer = 200 to """{"is_lspf_active":false}"""
        assertEquals(LspfAvailability.UNAVAILABLE, repository.fetch().blockingGet())
        assertEquals("GET /mobile/v1/lspf_connect_available", requests.last().first)

        answer = 503 to """{"message":"maintenance"}"""
        // At the repository level a 503 is not turned into UNAVAILABLE: await waits for the stream
        // to end, and the single error is an HttpException carrying the code.
        val error = repository.fetch().test().await().errors().single()
        assertTrue(error is HttpException && error.code() == 503)
    }

    @Test
    fun aFailedAvailabilityFetchIsUnavailable() {
        val useCase = LspfUseCase(LspfAvailabilityRepositoryImpl(LspfConnectCheckDataStore(service)), InPlaceSchedulers)
        // Subscribing before the fetch captures whatever the fetch publishes.
        val values = useCase.getAvailability().test()
        answer = 500 to """{"message":"down"}"""

        useCase.fetchAvailability()

        // assertValue demands exactly one value: the 500 becomes UNAVAILABLE rather than an error
        // on the stream.
        values.assertValue(LspfAvailability.UNAVAILABLE)
    }
}
