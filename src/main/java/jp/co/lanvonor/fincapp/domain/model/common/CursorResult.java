/*
 * Pairs one batch of data with an opaque cursor for fetching the next batch; the cursor is typed
 * Object and is never reassigned after construction.
 */
package jp.co.lanvonor.fincapp.domain.model.common;

import java.util.List;

/**
 * Cursorを使った際の結果をまとめるクラス
 */
public class CursorResult<T> {
    /**
     * 次のデータを呼び出すためのCursor
     */
    private Object nextCursor;

    /**
     * APIでのデータ
     */
    private final List<T> data;

    public CursorResult(Object nextCursor, List<T> data) {
        this.nextCursor = nextCursor;
        this.data = data;
    }

    public List<T> getData() {
        return data;
    }

    public Object getNextCursor() {
        return nextCursor;
    }

    /**
     * 次のCursorデータがあるかないか
     *
     * @return 次のCursorデータがある場合 => true, ない場合 => false
     */
    public boolean hasNextCursor() {
        // A null cursor is the only end-of-data signal, so an empty data list with a non-null
        // cursor still reports more.
        return nextCursor != null;
    }
}
