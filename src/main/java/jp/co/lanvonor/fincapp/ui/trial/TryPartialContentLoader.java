/*
 * Contract for supplying pages of PartialTryContent, where offset and limit select the page and
 * tryReadContents is passed through to each page's results.
 */
package jp.co.lanvonor.fincapp.ui.trial;

import androidx.annotation.NonNull;

import co.jp.lanvonor.domain.trial.PartialTryContent;
import co.jp.lanvonor.domain.trial.TryReadContents;

import io.reactivex.Observable;

import jp.co.lanvonor.fincapp.domain.model.common.PagingResult;

public interface TryPartialContentLoader {

    Observable<PagingResult<PartialTryContent>> getPartialContents(@NonNull String keyword, int offset, int limit, @NonNull TryReadContents tryReadContents);
}
