/*
 * Immutable Gson-mapped user profile holding two numeric ids, name variants and an email. The ids
 * and email are public, and the name fields are read only through getUserName.
 */
package com.lanvonor.domain.common.model.v3;

import com.google.gson.annotations.SerializedName;

public class SimpleMeInfo {

    @SerializedName("id")
    public final int id;

    @SerializedName("finc_user_id")
    public final int fincUserId;

    @SerializedName("last_name")
    private final String lastName;

    @SerializedName("first_name")
    private final String firstName;

    @SerializedName("name")
    private final String name;

    @SerializedName("displayname")
    private final String displayName;

    @SerializedName("nickname")
    private final String nickName;

    @SerializedName("email")
    public final String email;

    public SimpleMeInfo(int id, int fincUserId, String lastName, String firstName, String name, String displayName, String nickName, String email) {
        this.id = id;
        this.fincUserId = fincUserId;
        this.lastName = lastName;
        this.firstName = firstName;
        this.name = name;
        this.displayName = displayName;
        this.nickName = nickName;
        this.email = email;
    }

    /**
     * Returns displayname only, with no fallback to name, nickname or first and last names, so it
     * is null when that key is absent.
     */
    public String getUserName() {
        return this.displayName;
    }
}
