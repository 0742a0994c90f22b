/*
 * Holds one page of results from a cursor-paged GraphQL API together with the cursor for the next
 * page; a null cursor marks the last page.
 */
package co.jp.lanvonor.domain.common;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * GraphQLのカーソルを使用しているAPIに使えるAPIの結果を保持するオブジェクト
 */
@Deprecated
public class CursorPagingResult<T, U> {
    private final U cursor;

    @NonNull
    private final ArrayList<T> result;

    public CursorPagingResult(@Nullable U cursor, @Nullable List<T> result) {
        this.cursor = cursor;
        // Copies the list so later changes by the caller don't reach it; null or empty input
        // becomes a fresh empty list, so getData never returns null.
        this.result = (result == null || result.isEmpty()) ? new ArrayList<T>() : new ArrayList<>(result);

    }

    @Nullable
    public U getCursor() {
        return cursor;
    }

    @NonNull
    public List<T> getData() {
        return result;
    }

    public boolean hasNextPage() {
        return cursor != null;
    }
}
