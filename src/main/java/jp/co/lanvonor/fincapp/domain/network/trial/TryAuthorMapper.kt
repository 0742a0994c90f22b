/*
 * Wraps a public user into TryAuthorData as an RxJava mapping function, with no other processing.
 */
package jp.co.lanvonor.fincapp.domain.network.trial

import co.jp.lanvonor.domain.newtrial.TryAuthorData

import com.lanvonor.domain.common.model.FincUserPublic

import io.reactivex.functions.Function

class TryAuthorMapper : Function<FincUserPublic, TryAuthorData> {
    override fun apply(publicUser: FincUserPublic) = TryAuthorData(publicUser)
}
