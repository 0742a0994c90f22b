/*
 * Wraps the server's action buttons into TryActionButtons, attaching the TryDetailInfo given at
 * construction to every result.
 */
package jp.co.lanvonor.fincapp.domain.network

import co.jp.lanvonor.domain.newtrial.TryActionButton
import co.jp.lanvonor.domain.newtrial.TryActionButtons
import co.jp.lanvonor.domain.newtrial.TryDetailInfo
import com.lanvonor.domain.common.model.newtrial.FincTryActionButtons
import io.reactivex.functions.Function

class TryActionButtonsMapper(private val tryDetailInfo: TryDetailInfo) : Function<FincTryActionButtons, TryActionButtons> {
    override fun apply(fincActionButtons: FincTryActionButtons): TryActionButtons {
        // Each raw button is converted by TryActionButton.parse, keeping the list order.
        return TryActionButtons(fincActionButtons.actionButtons.map(TryActionButton::parse), tryDetailInfo)
    }
}
