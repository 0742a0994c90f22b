/*
 * Converts a FincTryContentList into a PagingResult of partial try contents, mapping each card
 * with PartialTryContentMapper and keeping card order; a null list yields an empty PagingResult
 * rather than null.
 */
package jp.co.lanvonor.fincapp.domain.network;

import co.jp.lanvonor.data.trial.PartialTryContentMapper;

import com.lanvonor.domain.common.model.FincTryContentCard;
import com.lanvonor.domain.common.model.FincTryContentList;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import jp.co.lanvonor.fincapp.domain.model.common.PagingResult;

class PartialTryContentListMapper implements Function<FincTryContentList, PagingResult> {
    @Override
    public PagingResult apply(final FincTryContentList from) {
        final PartialTryContentMapper mapper = new PartialTryContentMapper();
        // A null source returns early with an empty list, so both paths return a new PagingResult
        // and the result is never null.
        if (from == null) {
            final List empty = new ArrayList<>();
            return new PagingResult(empty);
        }
        final List to = new ArrayList<>();
        for (FincTryContentCard card : from.getTryContentCards()) {
            to.add(mapper.apply(card));
        }
        return new PagingResult(to);
    }


}
