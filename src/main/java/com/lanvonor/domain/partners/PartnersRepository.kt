/*
 * Declares the partner data source, which submits a client id, optionally with a burst token, for
 * OAuth client data and submits a token for an OAuth result.
 */
package com.lanvonor.domain.partners

import co.jp.lanvonor.domain.partners.FincOAuthResult

import io.reactivex.Observable
import io.reactivex.Single

interface PartnersRepository {
    fun submitClientId(clientId: String, burstToken: String = ""): Single<FincOAuthClientResult>
    fun submitToken(token: String): Observable<FincOAuthResult>
}
