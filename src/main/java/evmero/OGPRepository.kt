/*
 * Loads the OGP data of one URL as a Single.
 */
package evmero

import io.reactivex.Single

interface OGPRepository {
    fun fetch(url: String): Single<OGP.ReceivedOGP>
}
