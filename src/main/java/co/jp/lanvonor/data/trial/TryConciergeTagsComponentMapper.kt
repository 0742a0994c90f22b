package co.jp.lanvonor.data.trial

import co.jp.lanvonor.domain.common.HashTag
import co.jp.lanvonor.domain.newtrial.TryConciergeTags
import com.lanvonor.domain.common.model.newtrial.FincTryConciergeTags
import io.reactivex.functions.Function

/**
 * Each tag keeps its id, and its name spans the whole tag text (as Try cards map their tags).
 */
class TryConciergeTagsComponentMapper : Function<FincTryConciergeTags, TryConciergeTags> {
    override fun apply(data: FincTryConciergeTags) =
        TryConciergeTags(ArrayList(data.tags.map { HashTag(it.id, it.name, 0, it.name.length) }))
}
