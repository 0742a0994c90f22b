/*
 * Generic cursor-paged result: a non-null list of T items plus an optional cursor of type U, and
 * Serializable so it can be stored or passed whole.
 */
package com.lanvonor.domain.common.model.v4;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class FincPagingResult<T, U> implements Serializable {
    @SerializedName("data")
    @NonNull
    private final ArrayList<T> data;

    @SerializedName("cursor")
    @Nullable
    private final U cursor;

    public FincPagingResult(@Nullable U cursor, @NonNull ArrayList<T> data) {
        this.cursor = cursor;
        this.data = data;
    }

    @Nullable
    public U getCursor() {
        return cursor;
    }

    @NonNull
    public ArrayList<T> getData() {
        return data;
    }

    /**
     * A null cursor marks the last page. Any non-null cursor, whatever its value, counts as a
     * further page.
     */
    public boolean hasNextPage() {
       return cursor != null;
    }
}
