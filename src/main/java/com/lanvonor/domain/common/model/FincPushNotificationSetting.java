/*
 * Holds the list of push notification settings from JSON, each with an id, a dictionary name, a
 * display name, a category id and an enabled flag.
 */
package com.lanvonor.domain.common.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FincPushNotificationSetting {
    @SerializedName("push_notification_settings")
    public final List<PushNotificationSetting> pushNotificationSetting;

    public FincPushNotificationSetting(List<PushNotificationSetting> pushNotificationSetting) {
        this.pushNotificationSetting = pushNotificationSetting;
    }

    public static class PushNotificationSetting {
        @SerializedName("id") public final int id;
        @SerializedName("dictionary_name") public final String dictionaryName;
        @SerializedName("name") public final String name;
        /**
         * The JSON key "enabled" maps to onNotification, the only non-final field, so a setting
         * can be switched in place after loading. categoryId comes from
         * "push_notification_category_id".
         */
        @SerializedName("enabled") public boolean onNotification;
        @SerializedName("push_notification_category_id") public final int categoryId;

        public PushNotificationSetting(int id, String dictionaryName, String name, boolean onNotification, int categoryId) {
            this.id = id;
            this.dictionaryName = dictionaryName;
            this.name = name;
            this.onNotification = onNotification;
            this.categoryId = categoryId;
        }
    }
}
