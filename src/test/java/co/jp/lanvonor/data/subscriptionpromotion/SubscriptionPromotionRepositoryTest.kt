/*
 * Checks that the promotion-dialog repository sends each requested service type to the service and
 * returns that type's own dialog. The stub service logs every type it is asked for and fails for
 * one of them.
 */
package co.jp.lanvonor.data.subscriptionpromotion

import co.jp.lanvonor.domain.cache.AlwaysValidStrategy
import com.lanvonor.data.service.FincSubscriptionFrontApiService
import com.lanvonor.domain.common.model.subscription.FincSubscriptionPromotionDialog
import com.lanvonor.domain.common.model.subscription.FincSubscriptionStatus
import io.reactivex.Observable
import io.reactivex.Single
import java.io.IOException
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The promotion dialog cache keeps each service type's dialog apart.
 */
class SubscriptionPromotionRepositoryTest {

    @Test
    fun eachServiceTypeGetsItsOwnDialog() {
        val asked = mutableListOf<String>()
        val service = object : FincSubscriptionFrontApiService {
            override fun fetchUserSubscriptionStatuses(): Single<FincSubscriptionStatus> = Single.never()
            override fun getSubscriptionPromotionDialog(serviceType: String): Observable<FincSubscriptionPromotionDialog> =
                Observable.fromCallable {
                    asked.add(serviceType)
                    // The exception is thrown inside fromCallable, so it reaches the subscriber as
                    // an error instead of being thrown from the call.
                    if (serviceType == "finc_premium") throw IOException("offline")
                    // The service type goes in the position the test reads back as
                    // productIdentifier, so each dialog shows which request produced it.
                    FincSubscriptionPromotionDialog(emptyList(), "Join", "", "More", "", serviceType, "")
                }
        }
        val repository = SubscriptionPromotionRepositoryImpl.create(service)

        repository.getSubscriptionPromotionDialog("finc_plus", AlwaysValidStrategy).blockingFirst()
        val pro = repository.getSubscriptionPromotionDialog("finc_pro", AlwaysValidStrategy).blockingFirst()
        // test() with awaitDone records the error, where blockingFirst would throw it.
        val premium = repository.getSubscriptionPromotionDialog("finc_premium", AlwaysValidStrategy).test().awaitDone(10, TimeUnit.SECONDS)

        assertEquals("finc_pro", pro.productIdentifier)
        // All three types reached the service in order, so no request was answered from another
        // type's cache entry.
        assertEquals(listOf("finc_plus", "finc_pro", "finc_premium"), asked)
        premium.assertError(IOException::class.java)
    }
}
