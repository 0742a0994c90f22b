/*
 * Picks the class to build for a try content from its "content_type" string: recipe and fitness
 * types get their own subclasses, and every other value is built as a private subclass that only
 * forwards its constructor. The Gson context then fills the chosen class from the same JSON
 * element, so field mapping comes from those classes and the Gson setup, not from here.
 */
package com.lanvonor.data.converter;

import androidx.annotation.NonNull;

import com.lanvonor.domain.common.model.FincFitnessTryContent;
import com.lanvonor.domain.common.model.FincImageUrl;
import com.lanvonor.domain.common.model.FincMovie;
import com.lanvonor.domain.common.model.FincRecipeTryContent;
import com.lanvonor.domain.common.model.FincTryContent;
import com.lanvonor.domain.common.model.FincTryContentCard;
import com.lanvonor.domain.common.model.newtrial.FincTryConciergeTag;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.Date;
import java.util.List;

public class FincTryContentDeserializer implements JsonDeserializer<FincTryContent> {

    /**
     * Adds no fields or behaviour of its own; it serves as the deserialization target for every
     * content type other than recipe and fitness.
     */
    private class CommonFincTryContent extends FincTryContent {
        public CommonFincTryContent(int id,
                                    int categoryId,
                                    int typeId,
                                    String title,
                                    List<FincTryConciergeTag> tags,
                                    String description,
                                    String summary,
                                    String body,
                                    FincImageUrl imageUrl,
                                    FincMovie movie,
                                    FincMovie.Thumb movieThumb,
                                    Date createdAt,
                                    Date updatedAt,
                                    boolean published,
                                    boolean featured,
                                    int likeCount,
                                    int commentCount,
                                    int viewCount,
                                    int shareCount,
                                    boolean liked,
                                    boolean saved,
                                    List<Integer> relatedIds,
                                    Object extra,
                                    FincTryContentCard.User user,
                                    FincTryContent.Author author,
                                    String url,
                                    String imageText,
                                    @NonNull String recommendTitle1,
                                    @NonNull String recommendTitle2,
                                    @NonNull String recommendTitle3,
                                    int rank,
                                    boolean promoted) {
            // Arguments are passed on positionally, so their order must stay in step with the
            // FincTryContent constructor; adjacent parameters of the same type, such as likeCount
            // and commentCount, would be silently swapped if reordered in only one place.
            super(id,
                    categoryId,
                    typeId,
                    title,
                    tags,
                    description,
                    summary,
                    body,
                    imageUrl,
                    movie,
                    movieThumb,
                    createdAt,
                    updatedAt,
                    published,
                    featured,
                    likeCount,
                    commentCount,
                    viewCount,
                    shareCount,
                    liked,
                    saved,
                    relatedIds,
                    extra,
                    user,
                    author,
                    url,
                    imageText,
                    recommendTitle1,
                    recommendTitle2,
                    recommendTitle3,
                    rank,
                    promoted);
        }
    }

    @Override
    public FincTryContent deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        final JsonObject jsonObject = json.getAsJsonObject();
        // The JSON must carry "content_type" as a primitive; matching is exact, so only
        // "Try::Recipe" and "Try::Fitness" have dedicated classes, and "try::recipe" in lower case
        // falls to the default.
        final String contentType = jsonObject.get("content_type").getAsString();
        switch (contentType) {
            case "Try::Recipe":
                return (FincTryContent) context.deserialize(json, FincRecipeTryContent.class);
            case "Try::Fitness":
                return (FincTryContent) context.deserialize(json, FincFitnessTryContent.class);
            default:
                // Every other value, including an empty string, is built as CommonFincTryContent
                // instead of being rejected.
                return (FincTryContent) context.deserialize(json, CommonFincTryContent.class);
        }
    }
}
