/*
 * Maps the share-button payload to domain data by turning each value in types into an SnsShareKind
 * through getSnsShareKindByPlatform, keeping the order and count of types.
 */
package jp.co.lanvonor.fincapp.domain.network

import co.jp.lanvonor.domain.common.SnsShareKind
import co.jp.lanvonor.domain.newtrial.TrySnsShareButtonsData
import com.lanvonor.domain.common.model.newtrial.FincTrySnsShareButtonsData
import io.reactivex.functions.Function

class TrySnsShareButtonsDataMapper : Function<FincTrySnsShareButtonsData, TrySnsShareButtonsData> {

    override fun apply(t: FincTrySnsShareButtonsData): TrySnsShareButtonsData {

        val snsShareKinds = t.types.map {
            SnsShareKind.getSnsShareKindByPlatform(it)
        }
        return TrySnsShareButtonsData(snsShareKinds)
    }
}
