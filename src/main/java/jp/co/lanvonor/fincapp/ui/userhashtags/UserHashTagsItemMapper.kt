/*
 * Turns one loaded page of hashtag content into adapter rows: a results title on the first page
 * only, one related-content row per result, then a loading row when more pages exist.
 */
package jp.co.lanvonor.fincapp.ui.userhashtags

import android.content.Context
import co.jp.lanvonor.domain.trial.TryPartialContentCell
import io.reactivex.functions.Function
import jp.co.lanvonor.fincapp.domain.model.usertags.UserHashTags
import jp.co.fincapp.R

class UserHashTagsItemMapper(
    private val context: Context,
    private val page: Int
) : Function<UserHashTags, List<UserHashTagContentAdapterItem>> {
    override fun apply(userHashTags: UserHashTags): List<UserHashTagContentAdapterItem> {
        val result = ArrayList<UserHashTagContentAdapterItem>()
        if (page == 0) {
            result.add(TitleItem(context.getString(R.string.search_results)))
        }

        // Null content or result adds no rows, so an empty first page yields just the title.
        userHashTags.content?.result?.forEach { partialTryContent ->
            result.add(UserHashTagRelatedContentItem(partialTryContent as TryPartialContentCell))
        }

        if (userHashTags.content?.hasNextPage() == true) {
            result.add(LoadingItem(true))
        }

        // Returns a read-only copy of the working list.
        return result.toList()
    }
}
