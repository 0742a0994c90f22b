/*
 * Chooses the concrete timeline feed class from the "activity_type" string of a JSON object and
 * lets the Gson context fill that class from the same JSON. Try-content posts, follows, snaps and
 * lifelog entries each have their own class; everything else becomes a try-content action feed.
 */
package com.lanvonor.data.converter;

import com.lanvonor.domain.common.model.FincTimelineFeed;
import com.lanvonor.domain.common.model.FincTimelineFollowFeed;
import com.lanvonor.domain.common.model.FincTimelineLifeLogFeed;
import com.lanvonor.domain.common.model.FincTimelineSnapFeed;
import com.lanvonor.domain.common.model.FincTimelineTryContentActionFeed;
import com.lanvonor.domain.common.model.FincTimelineTryContentPostFeed;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class FincTimelineFeedDeserializer implements JsonDeserializer<FincTimelineFeed> {

    @Override
    public FincTimelineFeed deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        final JsonObject jsonObject = json.getAsJsonObject();
        // The object must carry "activity_type" as a primitive; the string switch matches the
        // value exactly and case-sensitively.
        final String activityType = jsonObject.get("activity_type").getAsString();

        switch (activityType) {
            case "recommended_try_content":
            case "try_content":
            case "liked_try_content":
            case "commented_try_content":
                return (FincTimelineFeed) context.deserialize(json, FincTimelineTryContentPostFeed.class);
            case "followed":
                return (FincTimelineFeed) context.deserialize(json, FincTimelineFollowFeed.class);
            case "snap":
            case "liked_snap":
            case "commented_snap":
                return (FincTimelineFeed) context.deserialize(json, FincTimelineSnapFeed.class);
            case "lifelog_food":
            case "lifelog_sleep":
            case "lifelog_weight":
                return (FincTimelineFeed) context.deserialize(json, FincTimelineLifeLogFeed.class);
            case "try_content_done":
            case "liked_try_content_done":
            case "commented_try_content_done":
            case "try_content_todo":
            case "liked_try_content_todo":
            case "commented_try_content_todo":
            default:
                return (FincTimelineFeed) context.deserialize(json, FincTimelineTryContentActionFeed.class);
        }
    }
}
