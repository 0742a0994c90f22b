/*
 * Copies a post's id and its created, updated and published dates from the server model into
 * TryPostIdAndDate, one field to one field.
 */
package co.jp.lanvonor.data.trial

import co.jp.lanvonor.domain.newtrial.TryPostIdAndDate
import com.lanvonor.domain.common.model.newtrial.FincTryPostIdAndDateData
import io.reactivex.functions.Function

class TryPostIdAndDateMapper : Function<FincTryPostIdAndDateData, TryPostIdAndDate> {
    override fun apply(data: FincTryPostIdAndDateData) =
        TryPostIdAndDate(
            postId = data.id,
            createdAt = data.createdAt,
            updatedAt = data.updatedAt,
            publishedAt = data.publishedAt
        )
}
