/*
 * Builds a TryCommentFooter from the server footer by parsing its raw state value into
 * TryCommentFooter.State.
 */
package jp.co.lanvonor.fincapp.domain.network

import co.jp.lanvonor.domain.newtrial.TryCommentFooter
import com.lanvonor.domain.common.model.trycontent.FincTryCommentFooter
import io.reactivex.functions.Function

class TryCommentFooterComponentMapper : Function<FincTryCommentFooter, TryCommentFooter> {
    override fun apply(fincTryCommentFooter: FincTryCommentFooter): TryCommentFooter {
        // State.parse decides how unrecognised values are treated.
        val state = TryCommentFooter.State.parse(fincTryCommentFooter.state)
        return TryCommentFooter(state)
    }
}
