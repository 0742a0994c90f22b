/*
 * Copies the fields of a push payload map into a read-only object and parses the numeric id and
 * the silent flag. The keys read are title, message, type, navigation_url, image_url,
 * push_notification_id and silent. An absent key leaves its string field null.
 */
package jp.co.lanvonor.fincapp.domain.model.pushnofitication;

import java.util.Map;

public class PushNotification {
    private final String message;
    private final String title;
    private final String type;
    private final String navigationUrl;
    private final String imageUrl;
    private long pushNotificationId;
    private boolean silent;

    public PushNotification(Map<String, String> notificationData) {
        title = notificationData.get("title");
        message = notificationData.get("message");
        type = notificationData.get("type");
        navigationUrl = notificationData.get("navigation_url");
        imageUrl = notificationData.get("image_url");
        // A missing or non-numeric id such as "12a" makes parseLong throw. The stack trace is
        // printed and the id stays 0.
        try {
            pushNotificationId = Long.parseLong(notificationData.get("push_notification_id"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Boolean.parseBoolean does not throw. Only a case-insensitive "true" gives true, while
        // null or any other text gives false.
        try {
            silent = Boolean.parseBoolean(notificationData.get("silent"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getMessage() {
        return message;
    }

    public String getNavigationUrl() {
        return navigationUrl;
    }

    public long getPushNotificationId() {
        return pushNotificationId;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public boolean isSilent() {
        return silent;
    }
}
