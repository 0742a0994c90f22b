/*
 * Fits an operator notice to the NotificationItem contract. The constructor passes the url to the
 * parent with the fixed string "url" as its third argument, and the overrides answer from the
 * title and start time alone. Sender, image url and timeline content are null, and no image icon
 * is asked for.
 */
package jp.co.lanvonor.fincapp.domain.model;

import com.lanvonor.domain.common.model.FincSender;
import com.lanvonor.domain.common.model.FincTimelineContent;

import java.util.Date;

/**
 * A notice from the service's operators: a title that opens its url. It has no sender, picture
 * or timeline content.
 */
public class AdminNotification extends NotificationItem {
    private final String title;
    private final Date startAt;

    public AdminNotification(int id, String url, boolean readFlag, String title, Date startAt) {
        super(id, url, "url", readFlag);
        this.title = title;
        this.startAt = startAt;
    }

    /**
     * The notice is dated by its start time; this is null when startAt was given as null.
     */
    @Override
    public Date getNotificationDate() {
        return startAt;
    }

    @Override
    public FincSender getSender() {
        return null;
    }

    @Override
    public String getContent() {
        return title;
    }

    @Override
    public String getImageUrl() {
        return null;
    }

    @Override
    public boolean needImageIcon() {
        return false;
    }

    @Override
    public FincTimelineContent getTimelineContent() {
        return null;
    }
}
