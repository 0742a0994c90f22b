/*
 * Sender of a chat post as read from JSON. It holds ids, several name forms, a type string and an
 * avatar image. The SenderType annotation limits annotated String values to the three TYPE_
 * constants at compile time. getPostImageUrl yields the avatar's thumbnail URL or null.
 * getUserName returns the display name only.
 */
package com.lanvonor.domain.common.model;

import androidx.annotation.Nullable;
import androidx.annotation.StringDef;

import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class FincChatSender {
    /**
     * SOURCE retention keeps SenderType for lint checks only; it is gone at runtime. The type
     * field below does not carry it.
     */
    @Retention(RetentionPolicy.SOURCE)
    @StringDef({TYPE_USER, TYPE_TIME, TYPE_ADMIN})
    public @interface SenderType {
    }

    public static final String TYPE_TIME = "Time";
    public static final String TYPE_USER = "User";
    public static final String TYPE_ADMIN = "Admin";

    /**
     * The value FincChatPostMessage.isMine compares against the current user id.
     */
    @SerializedName("id")
    public final int id;
    @SerializedName("finc_user_id")
    public final int fincUserId;
    @SerializedName("first_name")
    public final String firstName;
    @SerializedName("last_name")
    public final String lastName;
    @SerializedName("name")
    public final String name;
    @SerializedName("type")
    public final String type;
    @SerializedName("image")
    public final FincImage image;
    @SerializedName("displayname")
    public final String displayName;
    @SerializedName("nickname")
    public final String nickName;

    /**
     * Parameter order differs from field order: displayName, nickName, type, image. Callers must
     * match this signature.
     */
    public FincChatSender(int id, int fincUserId, String firstName, String lastName, String name, String displayName, String nickName, String type, FincImage image) {
        this.id = id;
        this.fincUserId = fincUserId;
        this.firstName = firstName;
        this.lastName = lastName;
        this.name = name;
        this.type = type;
        this.image = image;
        this.displayName = displayName;
        this.nickName = nickName;
    }

    /**
     * Returns the thumbnail URL, or null when there is no image or inner image.
     */
    @Nullable public String getPostImageUrl() {
        if (image != null && image.getImage() != null) {
            return image.getImage().getThumbnail().getUrl();
        }
        return null;
    }


    /**
     * Returns displayName only, with no fallback to name or nickName, so it can be null.
     */
    public String getUserName() {
        return displayName;
    }

}
