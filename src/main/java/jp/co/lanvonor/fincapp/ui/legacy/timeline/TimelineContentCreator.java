/*
 * Turns one FincTimelineContent into the TimelineContent model that matches its content type. A
 * caller constructs it with a Context, sets the content with addContent, and calls setPosition
 * when needed, then calls build. Both setters return this, so the calls can be chained. The
 * content and position fields are the only state build reads, so addContent must run before build,
 * and the values stay in place between builds.
 */
package jp.co.lanvonor.fincapp.ui.legacy.timeline;

import android.content.Context;

import com.lanvonor.domain.common.model.FincTimelineContent;

import jp.co.lanvonor.fincapp.ui.legacy.timeline.models.AdminGenericPost;
import jp.co.lanvonor.fincapp.ui.legacy.timeline.models.CustomerVoice;
import jp.co.lanvonor.fincapp.ui.legacy.timeline.models.GroupAdminMessage;
import jp.co.lanvonor.fincapp.ui.legacy.timeline.models.GroupMessage;
import jp.co.lanvonor.fincapp.ui.legacy.timeline.models.Proverb;
import jp.co.lanvonor.fincapp.ui.legacy.timeline.models.PublicMessage;
import jp.co.lanvonor.fincapp.ui.legacy.timeline.models.TimelineRecommendUsers;
import jp.co.lanvonor.fincapp.ui.legacy.timeline.models.UserAdminMessage;
import jp.co.lanvonor.fincapp.ui.legacy.timeline.models.UserAlcoholPost;
import jp.co.lanvonor.fincapp.ui.legacy.timeline.models.UserFood;
import jp.co.lanvonor.fincapp.ui.legacy.timeline.models.UserGenericPost;
import jp.co.lanvonor.fincapp.ui.legacy.timeline.models.UserGoal;
import jp.co.lanvonor.fincapp.ui.legacy.timeline.models.UserIdealFood;
import jp.co.lanvonor.fincapp.ui.legacy.timeline.models.UserMessage;
import jp.co.lanvonor.fincapp.ui.legacy.timeline.models.UserPromoMovie;
import jp.co.lanvonor.fincapp.ui.legacy.timeline.models.UserReview;
import jp.co.lanvonor.fincapp.ui.legacy.timeline.models.UserSleep;
import jp.co.lanvonor.fincapp.ui.legacy.timeline.models.UserSmoke;
import jp.co.lanvonor.fincapp.ui.legacy.timeline.models.UserTip;
import jp.co.lanvonor.fincapp.ui.legacy.timeline.models.UserWeight;

class TimelineContentCreator {
    /**
     * Set only by addContent. build dereferences it without a check, so calling build first throws
     * a NullPointerException.
     */
    private FincTimelineContent content;
    private Context context;
    /**
     * Stays 0 until setPosition is called. Only the USER_PROMO_MOVIE branch of build reads it.
     */
    private int position;

    TimelineContentCreator(Context context) {
        this.context = context;
    }

    /**
     * extract and create a content
     *
     * @return created content
     */
    public TimelineContent build() {
        // Each listed content type maps to exactly one model class. Every model gets the same
        // context and content. Because this is a switch on an enum, a null content type throws a
        // NullPointerException before any case is checked.
        switch (content.getContentType()) {
            case USER_FOOD:
                return new UserFood(context, content);
            case USER_REVIEW:
                return new UserReview(context, content);
            case USER_WEIGHT:
                return new UserWeight(context, content);
            case USER_TIPS:
                return new UserTip(context, content);
            case USER_GOAL:
                return new UserGoal(context, content);
            case USER_GENERIC_POST:
                return new UserGenericPost(context, content);
            case GROUP_ADMIN_MESSAGE:
                return new GroupAdminMessage(context, content);
            case GROUP_MESSAGE:
                return new GroupMessage(context, content);
            case PUBLIC_MESSAGE:
                return new PublicMessage(context, content);
            case CUSTOMER_VOICE:
                return new CustomerVoice(context, content);
            case USER_IDEAL_FOOD:
                return new UserIdealFood(context, content);
            case ADMIN_GENERIC_POST:
                return new AdminGenericPost(context, content);
            case PROVERB:
                return new Proverb(context, content);
            case USER_SLEEP:
                return new UserSleep(context, content);
            case USER_MESSAGE:
                return new UserMessage(context, content);
            case USER_ADMIN_MESSAGE:
                return new UserAdminMessage(context, content);
            case USER_ALCOHOL_POST:
                return new UserAlcoholPost(context, content);
            case USER_SMOKE:
                return new UserSmoke(context, content);
            case TIMELINE_RECOMMEND_USERS:
                return new TimelineRecommendUsers(context, content);
            case USER_PROMO_MOVIE:
                // Passes whatever setPosition last stored. A reused creator hands on a stale
                // position unless setPosition is called again before this build.
                return new UserPromoMovie(context, content, position);
            default:
                // Any content type without a case above fails here instead of returning null, so a
                // new type needs its own case.
                throw new IllegalArgumentException("content type doesn't exist");
        }
    }

    /**
     * add content as a builder
     *
     * @param content model of a content
     * @return this builder
     */
    TimelineContentCreator addContent(FincTimelineContent content) {
        // Replaces any earlier content, since the creator holds one content at a time. To reuse
        // it, call this again before each build.
        this.content = content;
        return this;
    }

    /**
     * Stores the position that build forwards to UserPromoMovie and returns this for chaining.
     */
    public TimelineContentCreator setPosition(int position) {
        this.position = position;
        return this;
    }
}
