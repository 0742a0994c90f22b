/*
 * Requests a one-time token for a grant type from the account manager API service.
 */
package com.lanvonor.data.auth

import com.lanvonor.data.service.FincAccountManagerApiService
import com.lanvonor.domain.common.model.oauth.GrantType
import com.lanvonor.domain.common.model.oauth.OnetimeTokenDTO
import io.reactivex.Single

class AuthRemoteDataStore(
  private val fincAccountManagerApiService: FincAccountManagerApiService
) {

  fun getOneTimeToken(grantType: GrantType): Single<OnetimeTokenDTO> {
    // singleOrError errors if the stream completes empty or emits more than one token.
    return fincAccountManagerApiService.fetchOnetimeToken(grantType.serverString)
        .singleOrError()
  }
}
