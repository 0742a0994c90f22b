/*
 * Immutable record of one finished task decoded from JSON: an icon image URL, a title,
 * preformatted elapsed-time text, a navigation URL, the finish time and the user who finished it.
 * The nested user type keeps three name fields but exposes only the display name, plus a public
 * image.
 */
package com.lanvonor.domain.common.model;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class FincrewTaskObject {
    @SerializedName("id")
    public final int id;
    @SerializedName("image")
    public final String iconImageUrl;
    @SerializedName("title")
    public final String title;
    @SerializedName("time_passed")
    public final String timePassed;
    @SerializedName("navigation_url")
    public final String navigationUrl;
    @SerializedName("user")
    public final FincrewTaskUser user;
    /**
     * Parsed into a Date by the Gson instance in use, so that instance's date settings decide
     * which strings are accepted.
     */
    @SerializedName("finished_at")
    public final Date finishedAt;

    public FincrewTaskObject(int id, String iconImageUrl, String title, String timePassed, String navigationUrl, FincrewTaskUser user, Date finishedAt) {
        this.id = id;
        this.iconImageUrl = iconImageUrl;
        this.title = title;
        this.timePassed = timePassed;
        this.navigationUrl = navigationUrl;
        this.user = user;
        this.finishedAt = finishedAt;
    }

    /**
     * The name and nickname are decoded but are private and have no getter, so only the
     * displayname value reaches callers.
     */
    public static class FincrewTaskUser {
        @SerializedName("name")
        private final String name;
        @SerializedName("image")
        public final FincImage image;
        @SerializedName("displayname")
        private final String displayName;
        @SerializedName("nickname")
        private final String nickName;

        public FincrewTaskUser(String name, String displayName, String nickName, FincImage image) {
            this.name = name;
            this.image = image;
            this.displayName = displayName;
            this.nickName = nickName;
        }

        //表示名としてdisplaynameを返す
        public String getUserName() {
            return displayName;
        }
    }
}
