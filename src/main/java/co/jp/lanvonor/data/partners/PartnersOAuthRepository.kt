/*
 * Forwards partner OAuth token and client-id submissions to its data source, runs them on the IO
 * scheduler and logs failures. Factory builds the data source from an API service and wraps it in
 * a new repository.
 */
package co.jp.lanvonor.data.partners

import co.jp.lanvonor.domain.partners.FincOAuthResult

import com.lanvonor.domain.partners.FincOAuthClientResult
import com.lanvonor.domain.partners.PartnersRepository

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import timber.log.Timber

class PartnersOAuthRepository(
    private val partnersOAuthResultDataSource: PartnersOAuthResultDataSource
) : PartnersRepository {
  /**
   * subscribeOn moves the upstream API call onto the IO scheduler; doOnError only logs, so the
   * error still reaches subscribers.
   */
  override fun submitToken(integrationToken: String): Observable<FincOAuthResult> {
    return partnersOAuthResultDataSource
        .submitOAuthToken(integrationToken)
        .subscribeOn(Schedulers.io())
        .doOnError { Timber.e(it) }
  }

  override fun submitClientId(clientId: String, state: String): Single<FincOAuthClientResult> {
    return partnersOAuthResultDataSource.submitClientId(clientId, state)
        .subscribeOn(Schedulers.io())
        .doOnError { Timber.e(it) }
  }

  companion object Factory {
    fun create(
        fincPartnerApiService: FincPartnerApiService
    ): PartnersOAuthRepository {
      val partnersOAuthResultDataSource = PartnersOAuthResultDataSource(fincPartnerApiService)
      return PartnersOAuthRepository(partnersOAuthResultDataSource)
    }
  }
}
