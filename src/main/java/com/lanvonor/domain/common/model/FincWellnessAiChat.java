/*
 * Models one AI chat reply: an error string and a block of content items plus answer options.
 * Options and content items keep raw strings from JSON. Each getter turns its string into an enum
 * by scanning that enum's values for a matching wire string. Anything unmatched resolves to NONE.
 */
package com.lanvonor.domain.common.model;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FincWellnessAiChat {
    @SerializedName("error")
    public final String error;

    @SerializedName("ai_chat_block")
    public final FincAiChatBlock aiChatBlock;

    public FincWellnessAiChat(String error, FincWellnessAiChat.FincAiChatBlock aiChatBlock) {
        this.error = error;
        this.aiChatBlock = aiChatBlock;
    }

    /**
     * A non-static inner class, so its constructor needs an enclosing FincWellnessAiChat instance;
     * FincAiChatOption works the same way.
     */
    public class FincAiChatBlock {
        @SerializedName("id")
        public final int id;

        @SerializedName("contents")
        public final List<FincAiChatContent> contents;

        @SerializedName("options")
        public final List<FincAiChatOption> options;

        public FincAiChatBlock(
            int id,
            List<FincAiChatContent> contents,
            List<FincAiChatOption> options
        ) {
            this.id = id;
            this.contents = contents;
            this.options = options;
        }
    }

    public class FincAiChatOption {
        @SerializedName("id")
        public final int id;

        @SerializedName("title")
        public final String title;

        /**
         * Raw wire string, read through getActionType, which maps it to an enum.
         */
        @SerializedName("action_type")
        private final String actionType;

        public FincAiChatOption(int id, String title, String actionType) {
            this.id = id;
            this.title = title;
            this.actionType = actionType;
        }

        /**
         * Scans every action type in turn. TextUtils.equals treats two nulls as equal, but no type
         * string is null, so a null or unrecognised value yields NONE. The match is exact and
         * case-sensitive: "food_post_lunch" returns FOOD_POST_LUNCH, while "Food_Post" returns
         * NONE.
         */
        public FincWellnessAiChat.FincAiChatActionType getActionType() {
            for (FincWellnessAiChat.FincAiChatActionType type : FincWellnessAiChat.FincAiChatActionType.values()) {
                if (TextUtils.equals(type.getType(), actionType)) {
                    return type;
                }
            }
            return FincWellnessAiChat.FincAiChatActionType.NONE;
        }
    }

    public static class FincAiChatContent {
        @SerializedName("id")
        public final int id;

        @SerializedName("message")
        public final String message;

        @SerializedName("image")
        public final String image;

        @SerializedName("content_type")
        private final String contentType;

        @Nullable
        @SerializedName("graph_type")
        public final String graphType;

        /**
         * The JSON keys differ from the field names here: url fills graphUrl, image_url fills
         * imageWithLinkUrl and title fills imageWithUrlTitle.
         */
        @Nullable
        @SerializedName("url")
        public final String graphUrl;

        @Nullable
        @SerializedName("image_url")
        public final String imageWithLinkUrl;

        @Nullable
        @SerializedName("link_url")
        public final String linkUrl;

        @Nullable
        @SerializedName("title")
        public final String imageWithUrlTitle;

        @Nullable
        @SerializedName("refresh_type")
        public final String refreshType;

        /**
         * Parameter order follows field order, with contentType and refreshType passed as raw
         * strings.
         */
        public FincAiChatContent(
                int id,
                String message,
                String image,
                String contentType,
                @Nullable String graphType,
                @Nullable String graphUrl,
                String imageWithLinkUrl,
                String linkUrl,
                String imageWithUrlTitle,
                String refreshType
        ) {
            this.id = id;
            this.message = message;
            this.image = image;
            this.contentType = contentType;
            this.graphType  = graphType;
            this.graphUrl = graphUrl;
            this.imageWithLinkUrl = imageWithLinkUrl;
            this.linkUrl = linkUrl;
            this.imageWithUrlTitle = imageWithUrlTitle;
            this.refreshType = refreshType;
        }

        /**
         * Uses the same exact, case-sensitive lookup as the option's action type, so "AiChatGraph"
         * gives AI_CHAT_GRAPH, while "aichatgraph" or null gives NONE.
         */
        public FincWellnessAiChat.FincAiChatContentType getContentType() {
            for (FincWellnessAiChat.FincAiChatContentType type : FincWellnessAiChat.FincAiChatContentType.values()) {
                if (TextUtils.equals(type.getType(), contentType)) {
                    return type;
                }
            }
            return FincWellnessAiChat.FincAiChatContentType.NONE;
        }

        /**
         * Compares refreshType with each FincAiChatRefreshType's getType string and falls back to
         * that enum's NONE when nothing matches.
         */
        public FincAiChatRefreshType getRefreshType() {
            for (FincAiChatRefreshType type : FincAiChatRefreshType.values()) {
                if (TextUtils.equals(type.getType(), refreshType)) {
                    return type;
                }
            }
            return FincAiChatRefreshType.NONE;
        }
    }

    /**
     * Each constant carries the exact string the server sends in content_type. NONE serves as the
     * fallback, and the literal "none" also maps to it.
     */
    public enum FincAiChatContentType {
        AI_CHAT_MESSAGE("AiChatMessage"),
        AI_CHAT_IMAGE("AiChatImage"),
        AI_CHAT_THINKING("AiChatThinking"),
        AI_CHAT_GRAPH("AiChatGraph"),
        AI_CHAT_MOVIE("AiChatMovie"),
        AI_CHAT_IMAGE_WITH_LINK("AiChatImageWithLink"),
        NONE("none");

        private final String type;

        FincAiChatContentType(String type) {
            this.type = type;
        }

        public String getType() { return type; }
    }

    /**
     * Wire strings for option action_type values. Changing any string stops that action from
     * matching, and it then resolves to NONE.
     */
    public enum FincAiChatActionType {
        NEXT("next"),
        LATER("later"),
        FINISH("finish"),
        FOOD_POST("food_post"),
        FOOD_POST_MORNING("food_post_morning"),
        FOOD_POST_LUNCH("food_post_lunch"),
        FOOD_POST_SNACK("food_post_snack"),
        FOOD_POST_DINNER("food_post_dinner"),
        WEIGHT_POST("weight_post"),
        SELFIE_POST("selfie_post"),
        SLEEP_POST("sleep_post"),
        PURPOSE_POST("purpose_post"),
        REVIEW_POST("review_post"),
        NONE("none");

        private final String type;

        FincAiChatActionType(String type) {
            this.type = type;
        }

        public String getType() { return type; }
    }
}
