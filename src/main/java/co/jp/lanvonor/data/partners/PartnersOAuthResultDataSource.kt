/*
 * Passes partner OAuth token and client-id submissions straight to the partner API service.
 */
package co.jp.lanvonor.data.partners

import co.jp.lanvonor.domain.partners.FincOAuthResult

import com.lanvonor.domain.partners.FincOAuthClientResult

import io.reactivex.Observable
import io.reactivex.Single

class PartnersOAuthResultDataSource(private val fincPartnerApiService: FincPartnerApiService) {
  /**
   * The token is passed through unchanged.
   */
  fun submitOAuthToken(integrationToken: String): Observable<FincOAuthResult> =
      fincPartnerApiService.submitOAuthToken(integrationToken)

  fun submitClientId(clientId: String, state: String): Single<FincOAuthClientResult> {
    // An empty state is sent as absent
    val s = if (state.isEmpty()) null else state
    return fincPartnerApiService.submitClientId(clientId, s)
  }
}
