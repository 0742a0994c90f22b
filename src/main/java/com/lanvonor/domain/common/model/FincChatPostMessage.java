/*
 * Chat post read from JSON by the keys in the @SerializedName annotations. Each post carries one
 * payload object chosen by its post type, alongside older flat fields (message, stampId, image,
 * url, postableType). getMessage, getStampId and getPostImageUrl each prefer the typed payload and
 * fall back to the flat field when the payload is absent. getPostType returns the stored post_type
 * when present; otherwise it infers one from the flat fields, so callers should branch on it
 * rather than on which payload is non-null. Time separator rows, built by createTimeStamp, carry
 * only a room id and dates, with post type "time".
 */
package com.lanvonor.domain.common.model;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

public class FincChatPostMessage implements Serializable {
    /**
     * Post type of the separator rows built by the three-argument constructor, which stores it in
     * postType so that getPostType returns it unchanged.
     */
    public static final String POST_TYPE_TIME = "time";
    /**
     * Legacy postable_type value that getPostType maps to POST_TYPE_CHAT_BOT_MULTIPLE_OPTION. It
     * is private because callers only ever see the mapped post type.
     */
    private static final String POSTABLE_TYPE_GROUP_CHAT_BOT_MULTIPLE_OPTION = "GroupChatUserSelect";
    /**
     * Also the last fallback of getPostType's inference, used when none of the legacy fields
     * match.
     */
    public static final String POST_TYPE_TEXT = "message_post";
    public static final String POST_TYPE_STAMP = "stamp_post";
    public static final String POST_TYPE_IMAGE = "image_post";
    public static final String POST_TYPE_NAVIGATION = "navigation_post";
    public static final String POST_TYPE_NAVIGATION_TEXT = "navigation_text_post";
    public static final String POST_TYPE_NAVIGATION_IMAGE = "navigation_image_post";
    public static final String POST_TYPE_ROOM_NOTIFICATION = "room_notification_post";
    public static final String POST_TYPE_SYSTEM_MESSAGE = "system_message";
    public static final String POST_TYPE_FOOD_EVALUATION_COMMENT = "food_evaluation_comment_post";
    public static final String POST_TYPE_FOOD_EVALUATION = "food_evaluation_post";
    public static final String POST_TYPE_FOOD_EVALUATION_STAR = "food_evaluation_score_post";
    public static final String POST_TYPE_FOOD_POST = "food_post";
    public static final String POST_TYPE_CHAT_BOT_MULTIPLE_OPTION = "bot_multiple_option";

    @SerializedName("id")
    public final int id;
    @SerializedName("message")
    public final String message;
    @SerializedName("message_post")
    public final MessagePost messagePost;
    @SerializedName("action_type")
    public final String actionType;
    @SerializedName("url")
    public final String url;
    @SerializedName("postable_type")
    @Deprecated
    public final String postableType;
    /**
     * Private so that readers go through getPostType, which handles a null or empty value by
     * inferring the type.
     */
    @SerializedName("post_type")
    private final String postType;
    @SerializedName("sender")
    public final FincChatSender sender;
    @SerializedName("sender_id")
    @Deprecated
    public final int senderId;
    @SerializedName("sender_type")
    @Deprecated
    public final String senderType;
    @SerializedName("image")
    public final FincImage image;
    @SerializedName("image_post")
    public final ImagePost imagePost;
    /**
     * Legacy stamp id. A value of 0 means no stamp, both in getPostType's inference and as the
     * fallback of getStampId.
     */
    @SerializedName("stamp_id")
    public final int stampId;
    @SerializedName("stamp_post")
    public final StampPost stampPost;
    @SerializedName("chat_room_id")
    public final int chatRoomId;
    @SerializedName("navigation_post")
    public final NavigationPost navigationPost;
    @SerializedName("navigation_text_post")
    public final NavigationTextPost navigationTextPost;
    @SerializedName("navigation_image_post")
    public final NavigationImagePost navigationImagePost;
    @SerializedName("food_post")
    public final FoodPost foodPost;
    @SerializedName("food_evaluation_score_post")
    public final FoodEvaluationScorePost foodEvaluationScorePost;
    @SerializedName("food_evaluation_comment_post")
    public final FoodEvaluation foodEvaluationCommentPost;
    @SerializedName("food_evaluation_post")
    public final FoodEvaluation foodEvaluationPost;
    @SerializedName("room_notification_post")
    public final RoomNotificationPost roomNotificationPost;
    @SerializedName("created_at")
    @Deprecated
    public final Date createdAt;
    @SerializedName("posted_at")
    public final Date postedAt;
    @Nullable
    @SerializedName("bot_session_uuid")
    public final String botSessionUuid;
    /**
     * Boxed Integer so that a missing key stays null instead of reading as 0.
     */
    @Nullable
    @SerializedName("bot_message_id")
    public final Integer botMessageId;
    /**
     * Choices offered by a bot multiple option post. Null when the key is absent.
     */
    @Nullable
    @SerializedName("options")
    public final ArrayList<Option> options;

    // Time-stamp separator entry for a chat room
    public FincChatPostMessage(int chatRoomId, @NonNull Date createdAt, @NonNull Date postedAt) {
        // Sets every payload and legacy field to null or 0, and id to 0. Only the room id, the two
        // dates and the "time" post type carry values.
        this(0, null, null, null, null,
                null, POST_TYPE_TIME, null, 0, null,
                null, null, 0, null, chatRoomId,
                null, null, null, null, null,
                null, null, null, createdAt, postedAt, null, null, null);
    }

    /**
     * Stores each argument as given, with no checks or defaults. The order mostly follows the
     * field order, so swapping two neighbouring String or int arguments compiles silently.
     */
    public FincChatPostMessage(int id, String message, MessagePost messagePost, String actionType, String url, String postableType,
                               String postType, FincChatSender sender, int senderId, String senderType, FincImage image,
                               ImagePost imagePost, int stampId, StampPost stampPost, int chatRoomId, NavigationPost navigationPost,
                               NavigationTextPost navigationTextPost, NavigationImagePost navigationImagePost, FoodPost foodPost,
                               FoodEvaluationScorePost foodEvaluationScorePost, FoodEvaluation foodEvaluationCommentPost,
                               FoodEvaluation foodEvaluationPost, RoomNotificationPost roomNotificationPost, Date createdAt,
                               Date postedAt, @Nullable String botSessionUuid, @Nullable Integer botMessageId,
                               @Nullable ArrayList<Option> options) {
        this.id = id;
        this.message = message;
        this.messagePost = messagePost;
        this.actionType = actionType;
        this.url = url;
        this.postableType = postableType;
        this.postType = postType;
        this.sender = sender;
        this.senderId = senderId;
        this.senderType = senderType;
        this.image = image;
        this.imagePost = imagePost;
        this.stampId = stampId;
        this.stampPost = stampPost;
        this.chatRoomId = chatRoomId;
        this.navigationPost = navigationPost;
        this.navigationTextPost = navigationTextPost;
        this.navigationImagePost = navigationImagePost;
        this.foodPost = foodPost;
        this.foodEvaluationScorePost = foodEvaluationScorePost;
        this.foodEvaluationCommentPost = foodEvaluationCommentPost;
        this.foodEvaluationPost = foodEvaluationPost;
        this.roomNotificationPost = roomNotificationPost;
        this.createdAt = createdAt;
        this.postedAt = postedAt;
        this.botSessionUuid = botSessionUuid;
        this.botMessageId = botMessageId;
        this.options = options;
    }

    /**
     * Uses the same date for both createdAt and postedAt, so either field gives the separator's
     * time.
     */
    public static FincChatPostMessage createTimeStamp(int chatRoomId, @NonNull Date createdAt) {
        return new FincChatPostMessage(chatRoomId, createdAt, createdAt);
    }

    // variable for various post_types

    @Nullable
    public String getMessage() {
        // Once messagePost exists, its message wins even when it is null. In that case null is
        // returned rather than the legacy message.
        if (messagePost != null) {
            return messagePost.message;
        }
        return message;
    }

    public int getStampId() {
        // A present stampPost wins even if its id is 0. The legacy stampId is consulted only when
        // stampPost is null.
        if (stampPost != null) {
            return stampPost.id;
        }
        return stampId;
    }

    @Nullable
    public String getPostImageUrl() {
        // The new payload yields the full image URL. The legacy path below yields the thumbnail
        // URL instead, so the two sources can give different image sizes.
        if (imagePost != null && imagePost.image != null) {
            return imagePost.image.getUrl();
        }
        if (image != null && image.getImage() != null) {
            return image.getImage().getThumbnail().getUrl();
        }
        return null;
    }

    /**
     * Without post_type, the chain below checks in order. A legacy image URL with action_type
     * other than "image" gives navigation_image_post. An image URL with action_type "image" gives
     * image_post. A nonzero stampId gives stamp_post. A non-empty url gives navigation_text_post.
     * postable_type "GroupChatSystemMessage" gives system_message. GroupChatUserSelect gives
     * bot_multiple_option. Anything else gives message_post. For example, an image URL with a null
     * action_type resolves to navigation_image_post, because TextUtils.equals(null, "image") is
     * false.
     */
    public String getPostType() {
        // Any non-empty stored value is returned verbatim, including "time" for separators. It is
        // not checked against the constants above.
        if (!TextUtils.isEmpty(postType)) {
            return postType;
        }

        // Older posts carry no post_type, so derive it from the legacy fields
        return !isImageUrlEmpty() && !TextUtils.equals(actionType, "image") ? POST_TYPE_NAVIGATION_IMAGE :
                !isImageUrlEmpty() ? POST_TYPE_IMAGE :
                        stampId != 0 ? POST_TYPE_STAMP :
                                !TextUtils.isEmpty(url) ? POST_TYPE_NAVIGATION_TEXT :
                                        "GroupChatSystemMessage".equals(postableType) ? POST_TYPE_SYSTEM_MESSAGE :
                                                TextUtils.equals(postableType, POSTABLE_TYPE_GROUP_CHAT_BOT_MULTIPLE_OPTION) ? POST_TYPE_CHAT_BOT_MULTIPLE_OPTION :
                                                        POST_TYPE_TEXT;
    }

    /**
     * Checks the full image URL, not the thumbnail that getPostImageUrl returns. A missing image
     * or inner image counts as empty.
     */
    private boolean isImageUrlEmpty() {
        return image == null || image.getImage() == null || TextUtils.isEmpty(image.getImage().getUrl());
    }

    /**
     * Compares with the sender's id field, not fincUserId. A post with no sender is never the
     * user's own.
     */
    public boolean isMine(int userId) {
        return sender != null && userId == sender.id;
    }


    // 各postのpayload class

    public static class MessagePost {
        /**
         * Payload whose message getMessage prefers over the legacy message field.
         */
        @SerializedName("message")
        public final String message;

        public MessagePost(String message) {
            this.message = message;
        }
    }

    public static class ImagePost {
        /**
         * Source of the URL that getPostImageUrl returns first.
         */
        @SerializedName("image")
        public final FincImageUrl image;
        /**
         * Primitive ints, so a missing dimension reads as 0.
         */
        @SerializedName("image_width")
        public final int imageWidth;
        @SerializedName("image_height")
        public final int imageHeight;

        public ImagePost(FincImageUrl image, int imageWidth, int imageHeight) {
            this.image = image;
            this.imageWidth = imageWidth;
            this.imageHeight = imageHeight;
        }
    }

    public static class StampPost {
        /**
         * getStampId returns this in preference to the outer stampId.
         */
        @SerializedName("id")
        public final int id;

        public StampPost(int id) {
            this.id = id;
        }
    }

    public static class NavigationPost {
        @SerializedName("title")
        public final String title;
        @SerializedName("message")
        public final String message;
        @SerializedName("image")
        public final FincImageUrl image;
        /**
         * The ACTION_TYPE_ constants near the end of this class name the same three values.
         */
        @SerializedName("action_type")
        public final String actionType; // internal_web, external_web, native_navigation
        @SerializedName("navigation_url")
        public final String navigationUrl;
        @SerializedName("link_title")
        public final String linkTitle;

        public NavigationPost(String title, String message, FincImageUrl image, String actionType, String navigationUrl, String linkTitle) {
            this.title = title;
            this.message = message;
            this.image = image;
            this.actionType = actionType;
            this.navigationUrl = navigationUrl;
            this.linkTitle = linkTitle;
        }
    }

    public static class NavigationTextPost {
        @SerializedName("text")
        public final String text;
        @SerializedName("navigation_url")
        public final String navigationUrl;
        @SerializedName("link_title")
        public final String linkTitle;

        public NavigationTextPost(String text, String navigationUrl, String linkTitle) {
            this.text = text;
            this.navigationUrl = navigationUrl;
            this.linkTitle = linkTitle;
        }
    }

    public static class NavigationImagePost {
        @SerializedName("image")
        public final FincImageUrl image;
        @SerializedName("navigation_url")
        public final String navigationUrl;

        public NavigationImagePost(FincImageUrl image, String navigationUrl) {
            this.image = image;
            this.navigationUrl = navigationUrl;
        }
    }

    public static class FoodPost {

        @SerializedName("title")
        public final String title;
        @SerializedName("message")
        public final String message;
        /**
         * When the meal was eaten, as opposed to postedAt on the outer post.
         */
        @SerializedName("eat_at")
        public final Date eatAt;
        @SerializedName("image")
        public final FincImageUrl image;
        /**
         * Primitive int, so it reads as 0 when absent.
         */
        @SerializedName("user_food_id")
        public final int userFoodId;
        @SerializedName("navigation_url")
        public final String navigationUrl;
        @SerializedName("link_title")
        public final String linkTitle;

        public FoodPost(String title, String message, Date eatAt, FincImageUrl image, int userFoodId, String navigationUrl, String linkTitle) {
            this.title = title;
            this.message = message;
            this.eatAt = eatAt;
            this.image = image;
            this.userFoodId = userFoodId;
            this.navigationUrl = navigationUrl;
            this.linkTitle = linkTitle;
        }
    }

    public static class FoodEvaluationScorePost {
        @SerializedName("score")
        public final int score;
        /**
         * Points back at the food post being scored, with its image, sender and meal time.
         */
        @SerializedName("food_post_reference")
        public final FoodPostReference foodPostReference;
        @SerializedName("navigation_url")
        public final String navigationUrl;
        @SerializedName("link_title")
        public final String linkTitle;

        public FoodEvaluationScorePost(int score, FoodPostReference foodPostReference, String navigationUrl, String linkTitle) {
            this.score = score;
            this.foodPostReference = foodPostReference;
            this.navigationUrl = navigationUrl;
            this.linkTitle = linkTitle;
        }
    }

    public static class FoodEvaluation {
        /**
         * Type shared by the food_evaluation_comment_post and food_evaluation_post fields, so both
         * payload kinds read the same keys.
         */
        @SerializedName("user_food_evaluation_id")
        public final int userFoodEvaluationId;
        @SerializedName("message")
        public final String message;
        @SerializedName("food_post_reference")
        public final FoodPostReference foodPostReference;
        @SerializedName("navigation_url")
        public final String navigationUrl;
        @SerializedName("score")
        public final int score;
        @SerializedName("link_title")
        public final String linkTitle;

        public FoodEvaluation(int userFoodEvaluationId, String message, FoodPostReference foodPostReference, String navigationUrl, int score, String linkTitle) {
            this.userFoodEvaluationId = userFoodEvaluationId;
            this.message = message;
            this.foodPostReference = foodPostReference;
            this.navigationUrl = navigationUrl;
            this.score = score;
            this.linkTitle = linkTitle;
        }
    }

    public static class FoodPostReference {

        @SerializedName("image")
        public final FincImageUrl image;
        @SerializedName("sender")
        public final FincChatSender sender;
        @SerializedName("food_time_title")
        public final String foodTimeTitle;
        @SerializedName("eat_at")
        public final Date eatAt;
        /**
         * Score stored on the referenced food post. It is separate from the score on the
         * evaluation payloads that hold this reference.
         */
        @SerializedName("score")
        public final int score;

        public FoodPostReference(FincImageUrl image, FincChatSender sender, String foodTimeTitle, Date eatAt, int score) {
            this.image = image;
            this.sender = sender;
            this.foodTimeTitle = foodTimeTitle;
            this.eatAt = eatAt;
            this.score = score;
        }
    }

    public static class RoomNotificationPost {
        /**
         * Only field of a room notification post.
         */
        @SerializedName("title")
        public final String title;

        public RoomNotificationPost(String title) {
            this.title = title;
        }
    }

    // type
    public static final String ACTION_TYPE_INTERNAL_WEB = "internal_web";
    /**
     * Together with ACTION_TYPE_INTERNAL_WEB above, these match the action_type values listed on
     * NavigationPost.actionType.
     */
    public static final String ACTION_TYPE_EXTERNAL_WEB = "external_web";
    public static final String ACTION_TYPE_NATIVE_NAVIGATION = "native_navigation";

    public static class Option {
        /**
         * Identifier of one bot choice. The label is the text shown for it and is annotated
         * non-null.
         */
        @SerializedName("id")
        public final int id;
        @SerializedName("label")
        @NonNull
        public final String label;

        public Option(int id, @NonNull String label) {
            this.id = id;
            this.label = label;
        }
    }
}
