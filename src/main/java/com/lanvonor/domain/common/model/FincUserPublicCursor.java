/*
 * Holds FincUserPublic entries read from the data key, together with a nullable Integer cursor.
 */
package com.lanvonor.domain.common.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FincUserPublicCursor {
    @SerializedName("cursor")
    @Nullable
    public final Integer cursor;
    @SerializedName("data")
    @NonNull
    public final List<FincUserPublic> users;

    public FincUserPublicCursor(@Nullable Integer cursor, List<FincUserPublic> users) {
        this.cursor = cursor;
        this.users = users;
    }

    /**
     * Returns the same users list read from data; nothing about comments is involved.
     */
    public List<FincUserPublic> getComments() {
        return users;
    }

    @Nullable
    public Integer getCursor() {
        return cursor;
    }
}
