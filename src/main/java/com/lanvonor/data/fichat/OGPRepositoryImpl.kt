/*
 * Caches OGP results in memory by URL. A cached result is returned at once, and otherwise the page
 * is fetched on the IO scheduler and the mapped result is stored when it succeeds.
 */
package com.lanvonor.data.fichat

import evmero.OGP
import evmero.OGPRepository

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class OGPRepositoryImpl(
    private val ogpDataStore: OGPDataStore,
) : OGPRepository {

    private val requestingOGPUrls: HashSet<String> = hashSetOf()
    private val receivedOGPs: HashSet<OGP.ReceivedOGP> = hashSetOf()

    override fun fetch(url: String): Single<OGP.ReceivedOGP> {
        synchronized(this) {
            // Scans every cached entry, and the first entry whose url matches is returned.
            if (receivedOGPs.map { it.url }.contains(url)) {
                return Single.just(receivedOGPs.first { it.url == url })
            }

            requestingOGPUrls.add(url)
        }

        return ogpDataStore.fetch(url)
            .subscribeOn(Schedulers.io())
            .map(OGPMapper())
            .doOnSuccess {
                // Locks the repository rather than the lambda, so it shares one lock with the
                // cache check in fetch.
                synchronized(this@OGPRepositoryImpl) {
                    receivedOGPs.add(it)
                    requestingOGPUrls.remove(url)
                }
            }.doOnError {
                synchronized(this@OGPRepositoryImpl) {
                    requestingOGPUrls.remove(url)
                }
            }
    }
}
