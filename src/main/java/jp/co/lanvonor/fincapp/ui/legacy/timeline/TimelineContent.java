/*
 * Base wrapper around one FincTimelineContent that subclasses turn into a holder's contents
 * through setContent and parseContent. The constructor fixes the date format and the posted date
 * from the content type. getContentStr runs parseContent only when the content has an object.
 */
package jp.co.lanvonor.fincapp.ui.legacy.timeline;

import android.content.Context;

import com.lanvonor.domain.common.model.FincTimelineContent;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import jp.co.lanvonor.fincapp.utils.FincDateUtilsKt;
import jp.co.lanvonor.fincapp.utils.Format;

/**
 * 各content画面からextendするベースクラス
 */
public abstract class TimelineContent {

    private Context context;

    public final FincTimelineContent timelineContent;
    public final SimpleDateFormat format;
    public final Date postAtDate;

    public String contentStr;
    public String title;

    public TimelineContent(Context context, FincTimelineContent content) {
        // context must be assigned before getDateFormat runs and timelineContent before
        // getContentPostedDate, since each of those reads the field.
        this.context = context;
        this.timelineContent = content;
        this.format = getDateFormat(content.getContentType());
        this.postAtDate = getContentPostedDate(content.getContentType());
    }

    /**
     * A null object yields null without calling parseContent.
     */
    public final String getContentStr() {
        return timelineContent.getObject() == null ? null : parseContent(timelineContent.getObject());
    }

    public abstract void setContent(TimelineContentViewHolder holder);

    /**
     * USER_FOOD uses the Format.MMDDHHMM pattern and every other type uses Format.MMdd; the
     * pattern text comes from FincDateUtilsKt.
     */
    public SimpleDateFormat getDateFormat(FincTimelineContent.ContentType type) {
        switch (type) {
            case USER_FOOD:
                return new SimpleDateFormat(FincDateUtilsKt.getFormattedDateString(context, Format.MMDDHHMM));
            default:
                return new SimpleDateFormat(FincDateUtilsKt.getFormattedDateString(context, Format.MMdd));
        }
    }

    public abstract String parseContent(FincTimelineContent.TimelineObject timelineObject);

    /**
     * USER_FOOD takes eatAt, and the listed types take the timeline post time. Any other type
     * parses the object's date string, so for USER_FOOD and those other types the object must not
     * be null.
     */
    private Date getContentPostedDate(FincTimelineContent.ContentType type) {
        switch (type) {
            case USER_FOOD:
                return timelineContent.getObject().getEatAt();
            case USER_REVIEW:
            case USER_TIPS:
            case USER_GOAL:
            case PUBLIC_MESSAGE:
            case GROUP_ADMIN_MESSAGE:
            case GROUP_MESSAGE:
            case ADMIN_GENERIC_POST:
            case PROVERB:
            case USER_GENERIC_POST:
            case USER_SLEEP:
            case USER_MESSAGE:
            case USER_ADMIN_MESSAGE:
            case CUSTOMER_VOICE:
            case USER_IDEAL_FOOD:
            case USER_ALCOHOL_POST:
            case USER_SMOKE:
            case USER_PROMO_MOVIE:
                return timelineContent.getTimelinePostAt();
            default:
                return getContentPostedDate();
        }
    }

    /**
     * The date string is parsed as yyyy-MM-dd in the English locale; on a ParseException the stack
     * trace is printed and the current time is used instead.
     */
    private Date getContentPostedDate() {
        Date date;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            date = sdf.parse(timelineContent.getObject().getDate());
        } catch (ParseException e) {
            e.printStackTrace();
            date = new Date();
        }
        return date;
    }
}
