/*
 * Maps a partial try content from the server model to the domain model, field by field. The one
 * local input is whether the content has been read on this device.
 */
package co.jp.lanvonor.data.trial

import android.content.Context
import co.jp.lanvonor.domain.newtrial.TryDetailPartialContentData
import co.jp.lanvonor.domain.trial.StateKind
import com.lanvonor.domain.common.model.newtrial.FincTryDetailPartialContentData
import io.reactivex.functions.Function

/**
 * A content is marked read when the read contents kept on this device hold its type and id.
 */
class TryPartialContentMapper(val context: Context) :
    Function<FincTryDetailPartialContentData, TryDetailPartialContentData> {

    /**
     * Loaded from preferences at the first apply and then kept for the life of this mapper.
     * Contents saved as read after that are not seen by it.
     */
    private val readContents by lazy { TryReadLocalDataStore().getCachedTryReadContents(context) }

    /**
     * Most fields are copied as they are. The state goes through StateKind.convertToState. The
     * permalink comes from permalinkHash, and url, web and isWeb come from contentUrl, webUrl and
     * isOpenInWeb.
     */
    override fun apply(data: FincTryDetailPartialContentData) =
        TryDetailPartialContentData(
            contentTitle = data.title,
            image = data.image,
            contentId = data.contentId,
            contentType = data.contentType,
            movie = data.movie,
            userDisplayName = data.userDisplayName,
            profileImage = data.profileImage,
            tryViewCount = data.tryViewCount,
            permalink = data.permalinkHash,
            state = StateKind.convertToState(data.state),
            isNewPost = data.isNewPost,
            isRead = readContents.contains(data.contentType, data.contentId),
            conciergeTags = data.conciergeTags,
            oldTry = data.isOldTry,
            url = data.contentUrl,
            web = data.webUrl,
            isWeb = data.isOpenInWeb,
            tryCommentsCount = data.tryCommentsCount
        )
}
