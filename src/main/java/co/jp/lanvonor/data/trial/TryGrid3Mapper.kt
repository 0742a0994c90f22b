package co.jp.lanvonor.data.trial

import co.jp.lanvonor.domain.newtrial.TryImageGridData
import com.lanvonor.domain.common.model.newtrial.FincTryGrid3Data
import io.reactivex.functions.Function

/**
 * The grid keeps the order of the content list.
 */
class TryGrid3Mapper : Function<FincTryGrid3Data, TryImageGridData> {
    override fun apply(data: FincTryGrid3Data) =
        TryImageGridData(data.contentList.map { PartialTryContentMapper().apply(it) })
}
