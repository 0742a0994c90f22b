/*
 * Describes the sender of a message with an id, an image, a sender type and three name fields.
 * name and nickName are private with no getter, so only displayname is exposed.
 */
package com.lanvonor.domain.common.model;

import com.google.gson.annotations.SerializedName;

public class FincSender {

    @SerializedName("id")
    public final int id;

    @SerializedName("name")
    private final String name;

    @SerializedName("image")
    public final FincThumbnailImage image;

    @SerializedName("from_type")
    public final String fromType;

    @SerializedName("displayname")
    private final String displayName;

    @SerializedName("nickname")
    private final String nickName;

    public FincSender(int id, String name, String displayName, String nickName, FincThumbnailImage image, String fromType) {
        this.id = id;
        this.name = name;
        this.image = image;
        this.fromType = fromType;
        this.displayName = displayName;
        this.nickName = nickName;
    }

    /**
     * Returns the displayname value, not name or nickname; it is null when the JSON has no
     * displayname.
     */
    public String getUserName() {
        return displayName;
    }
}
