/*
 * Lists chat member types, bound to capitalized JSON strings such as "OfficialAccount". getEntries
 * returns one EnumEntries list built from values() at class load.
 */
package com.lanvonor.domain.common.model.chat;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MemberType {
    @SerializedName("User")
    USER,
    @SerializedName("Admin")
    ADMIN,
    @SerializedName("OfficialAccount")
    OFFICIAL_ACCOUNT,
    @SerializedName("Ai")
    AI;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
