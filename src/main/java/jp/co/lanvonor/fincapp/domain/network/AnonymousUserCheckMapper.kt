/*
 * RxJava mapping function that turns a cached account into true only when its account kind is the
 * anonymous kind.
 */
package jp.co.lanvonor.fincapp.domain.network

import io.reactivex.functions.Function
import jp.co.lanvonor.fincapp.domain.model.CacheMe
import jp.co.lanvonor.fincapp.domain.model.common.FincAccountKind

class AnonymousUserCheckMapper : Function<CacheMe, Boolean> {
    override fun apply(cacheMe: CacheMe): Boolean {
        return cacheMe.accountKind is FincAccountKind.Anonymous
    }
}
