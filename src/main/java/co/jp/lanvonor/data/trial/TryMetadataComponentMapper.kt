package co.jp.lanvonor.data.trial

import android.content.Context
import co.jp.lanvonor.domain.newtrial.TryMetadata
import co.jp.lanvonor.domain.trial.Indication
import co.jp.lanvonor.domain.trial.IndicationKind
import com.lanvonor.domain.common.model.newtrial.FincTryMetadata
import io.reactivex.functions.Function

/**
 * Each indication keeps its value text; a kind the app does not know becomes IndicationKind.NONE.
 * The unit is not kept: the view appends the unit of the kind.
 */
class TryMetadataComponentMapper(val context: Context) : Function<FincTryMetadata, TryMetadata> {
    override fun apply(data: FincTryMetadata) =
        TryMetadata(data.metadata.map { Indication(IndicationKind.parse(it.kind), it.value) })
}
