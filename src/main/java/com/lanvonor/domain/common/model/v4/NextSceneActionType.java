/*
 * Lists the next-scene action types. Gson maps the JSON string open_deeplink to OPEN_DEEPLINK, and
 * getEntries exposes the fixed list of constants.
 */
package com.lanvonor.domain.common.model.v4;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum NextSceneActionType {
    @SerializedName("open_deeplink")
    OPEN_DEEPLINK;

    private static final EnumEntries<NextSceneActionType> ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<NextSceneActionType> getEntries() {
        return ENTRIES;
    }
}
