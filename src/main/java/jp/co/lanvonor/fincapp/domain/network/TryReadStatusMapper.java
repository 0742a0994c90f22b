/*
 * Marks each partial try content in a page as read or unread, matching on content type and id
 * against the TryReadContents given at construction. The items are updated in place, and the same
 * PagingResult is returned.
 */
package jp.co.lanvonor.fincapp.domain.network;

import co.jp.lanvonor.domain.trial.PartialTryContent;
import co.jp.lanvonor.domain.trial.TryReadContents;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import jp.co.lanvonor.fincapp.domain.model.common.PagingResult;

public class TryReadStatusMapper implements Function<PagingResult<PartialTryContent>,PagingResult<PartialTryContent>> {

    /**
     * Lookup source for read state, fixed for the mapper's lifetime. Later changes to it affect
     * only pages mapped after the change.
     */
    private final TryReadContents tryReadContents;

    public TryReadStatusMapper(TryReadContents tryReadContents) {
        this.tryReadContents = tryReadContents;
    }

    @Override
    public PagingResult<PartialTryContent> apply(@NonNull PagingResult<PartialTryContent> pagingResult) {
        // Every item is set explicitly, so an item earlier marked read becomes unread again if the
        // lookup no longer contains it.
        for (PartialTryContent partialComment : pagingResult.getResult()) {
            partialComment.setRead(tryReadContents.contains(partialComment.getContentType(), partialComment.getContentId()));
        }
        return pagingResult;
    }
}
