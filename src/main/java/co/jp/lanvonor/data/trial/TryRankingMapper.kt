/*
 * Maps a ranking entry: rank and score are copied, and a new PartialTryContentMapper maps its
 * content for each entry.
 */
package co.jp.lanvonor.data.trial

import co.jp.lanvonor.domain.newtrial.TryRankingData
import com.lanvonor.domain.common.model.newtrial.FincTryRankingData
import io.reactivex.functions.Function

class TryRankingMapper : Function<FincTryRankingData, TryRankingData> {
    override fun apply(data: FincTryRankingData) =
        TryRankingData(data.rank, data.score, PartialTryContentMapper().apply(data.content))
}
