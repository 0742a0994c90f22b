/*
 * Base class for notification entries. It holds the id, url, action type and read flag, and
 * subclasses supply the date, sender, text, image and timeline content. isRemoveTimelineContent
 * depends on the subclass's getTimelineContent.
 */
package jp.co.lanvonor.fincapp.domain.model;

import android.text.TextUtils;

import com.lanvonor.domain.common.model.FincSender;
import com.lanvonor.domain.common.model.FincTimelineContent;

import java.util.Date;

public abstract class NotificationItem {

    public final int id;

    public final String url;

    public final String actionType;

    public final boolean readFlag;

    public NotificationItem(int id, String url, String actionType, boolean readFlag) {
        this.id = id;
        this.url = url;
        this.actionType = actionType;
        this.readFlag = readFlag;
    }

    /**
     * TextUtils.equals accepts a null actionType. Because of short-circuiting, getTimelineContent
     * is called only when the type is "timeline".
     */
    public boolean isRemoveTimelineContent(){
        // タイムライン通知で対象のコンテンツが存在しないかどうかの判定
        return TextUtils.equals("timeline", actionType) && getTimelineContent() == null;
    }

    public boolean isLegacyContents(){
        // Task/Messageの通知かどうかの判定
        return TextUtils.equals("message", actionType)
                || ("task").equals(actionType);
    }

    public abstract Date getNotificationDate();

    public abstract FincSender getSender();

    public abstract String getContent();

    public abstract String getImageUrl();

    public abstract boolean needImageIcon();

    public abstract FincTimelineContent getTimelineContent();
}
