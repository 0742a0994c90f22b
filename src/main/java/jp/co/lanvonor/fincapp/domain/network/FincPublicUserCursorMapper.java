/*
 * Converts a public-user cursor page into a CursorResult: an empty page yields a null cursor with
 * a new empty list, otherwise the page's cursor and its users list are passed through.
 */
package jp.co.lanvonor.fincapp.domain.network;

import com.lanvonor.domain.common.model.FincUserPublicCursor;

import io.reactivex.functions.Function;

import java.util.ArrayList;

import jp.co.lanvonor.fincapp.domain.model.common.CursorResult;

class FincPublicUserCursorMapper implements Function<FincUserPublicCursor, CursorResult> {
    @Override
    public CursorResult apply(FincUserPublicCursor fincUserPublicCursorPaging) {
        ArrayList users = new ArrayList<>();
        if (fincUserPublicCursorPaging.users.isEmpty()) {
            return new CursorResult(null, users);
        }
        return new CursorResult(fincUserPublicCursorPaging.getCursor(), fincUserPublicCursorPaging.users);
    }
}
