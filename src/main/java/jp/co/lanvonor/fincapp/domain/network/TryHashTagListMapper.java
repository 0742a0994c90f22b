/*
 * Converts server hashtag entries into domain TryHashTag values, keeping each tag's text and its
 * contents count, in the same order. An empty input gives a new empty list.
 */
package jp.co.lanvonor.fincapp.domain.network;

import com.lanvonor.domain.common.model.FincTryHashTag;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import jp.co.lanvonor.fincapp.domain.model.trial.TryHashTag;

class TryHashTagListMapper implements Function<List<FincTryHashTag>, List<TryHashTag>> {

    @Override
    public List<TryHashTag> apply(@io.reactivex.annotations.NonNull List<FincTryHashTag> fincTryHashTags) {

        // The input must be non-null. An empty input returns a new list, which is the same result
        // the loop would give.
        if (fincTryHashTags.isEmpty()) {
            return new ArrayList<>();
        }

        List<TryHashTag> tryHashTags = new ArrayList<>();
        for (FincTryHashTag fincTryHashTag : fincTryHashTags) {
            TryHashTag tryHashTag = new TryHashTag(fincTryHashTag.hashtag, fincTryHashTag.contentsCount);
            tryHashTags.add(tryHashTag);
        }
        return tryHashTags;
    }
}
