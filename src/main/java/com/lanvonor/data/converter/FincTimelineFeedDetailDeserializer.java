/*
 * Maps a timeline JSON object to the detail subclass matching its "activity_type", using the same
 * groups of activity labels as the plain feed mapping. It gives a result only for detail payloads,
 * recognised by a "comments" key, and, unlike the feed mapping, rejects labels it does not list.
 */
package com.lanvonor.data.converter;

import com.lanvonor.domain.common.model.FincTimelineFeedDetail;
import com.lanvonor.domain.common.model.FincTimelineFollowFeedDetail;
import com.lanvonor.domain.common.model.FincTimelineLifeLogFeedDetail;
import com.lanvonor.domain.common.model.FincTimelineSnapFeedDetail;
import com.lanvonor.domain.common.model.FincTimelineTryContentActionFeedDetail;
import com.lanvonor.domain.common.model.FincTimelineTryContentPostFeedDetail;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class FincTimelineFeedDetailDeserializer implements JsonDeserializer<FincTimelineFeedDetail> {

    @Override
    public FincTimelineFeedDetail deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        final JsonObject jsonObject = json.getAsJsonObject();
        // activity_type is read and converted before the comments check, so it must be present as
        // a primitive even for objects that end up returning null.
        final JsonElement activityType = jsonObject.get("activity_type");
        final boolean isFeedDetail = jsonObject.has("comments");
        final String type = activityType.getAsString();
        // Objects without a "comments" key give null rather than a detail object, even when their
        // activity type is known; the key's value itself is not inspected.
        if (!isFeedDetail) return null;

        switch (type) {
            case "recommended_try_content":
            case "try_content":
            case "liked_try_content":
            case "commented_try_content":
                return (FincTimelineFeedDetail) context.deserialize(json, FincTimelineTryContentPostFeedDetail.class);
            case "followed":
                return (FincTimelineFeedDetail) context.deserialize(json, FincTimelineFollowFeedDetail.class);
            case "snap":
            case "liked_snap":
            case "commented_snap":
                return (FincTimelineFeedDetail) context.deserialize(json, FincTimelineSnapFeedDetail.class);
            case "lifelog_food":
            case "lifelog_sleep":
            case "lifelog_weight":
                return (FincTimelineFeedDetail) context.deserialize(json, FincTimelineLifeLogFeedDetail.class);
            case "try_content_done":
            case "liked_try_content_done":
            case "commented_try_content_done":
            case "try_content_todo":
            case "liked_try_content_todo":
            case "commented_try_content_todo":
                return (FincTimelineFeedDetail) context.deserialize(json, FincTimelineTryContentActionFeedDetail.class);
            // Any label outside the lists, such as "snaps", throws IllegalArgumentException naming
            // the value instead of falling back to a default class.
            default:
                throw new IllegalArgumentException("activityType: " + type + " is not allowed here.");
        }
    }
}
