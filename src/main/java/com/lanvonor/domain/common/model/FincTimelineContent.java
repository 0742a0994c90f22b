/*
 * Models one timeline entry mapped from JSON keys through Gson @SerializedName. The outer
 * FincTimelineContent holds the type string, audience, like state, author, replies and post time,
 * and wraps a TimelineObject that holds the post body. getContentType turns the stored type string
 * into the ContentType enum by matching its PascalCase spelling. TimelineObject bundles fields of
 * many record kinds (sleep, weight, food, review, knowledge, movie) in one flat shape. Follow
 * changes are forwarded to the FincPostUser, while like state lives in two mutable fields here;
 * MFoodTime, MIdealFood, MProverb and MCustomerVoice are read-only holders for nested objects.
 */
package com.lanvonor.domain.common.model;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

/**
 * Implements Serializable so an instance can go through Java serialization, which also needs every
 * referenced type (FincPostUser, FincReply, Date and the nested classes) to be serializable.
 */
public class FincTimelineContent implements Serializable {

    /**
     * The raw type string is kept as sent and only getContentType interprets it, so an unknown
     * value is stored here and shows up as null there.
     */
    @SerializedName("content_type")
    private final String contentType;
    @SerializedName("audience_type")
    private final String audienceType;
    /**
     * isLikedByMe and likesCount are the only mutable fields of the outer class; every other field
     * is final and fixed at construction.
     */
    @SerializedName("is_liked_by_me")
    private       boolean     isLikedByMe;
    @SerializedName("likes_count")
    private       int         likesCount;
    /**
     * Follow updates go to this object: setIsFollowing and setIsFollowedNow change it in place
     * rather than replacing it, so anything else holding the same FincPostUser sees the change.
     */
    @SerializedName("post_by")
    private final FincPostUser      postUser;
    @SerializedName("replies")
    private final ArrayList<FincReply>    replies;
    @SerializedName("timeline_post_at")
    private final Date      timelinePostAt;
    /**
     * The post body; getObject returns this same instance, so playback state set on it stays with
     * this content.
     */
    @SerializedName("object")
    private final FincTimelineContent.TimelineObject object;

    /**
     * Each argument is assigned to its field with no checks or copies; postUser and replies are
     * stored by reference, so changes made through the caller's references show up here.
     */
    public FincTimelineContent(TimelineObject object, String audienceType, String contentType, boolean isLikedByMe, int likesCount, FincPostUser postUser, ArrayList<FincReply> replies, Date timelinePostAt) {
        this.object = object;
        this.audienceType = audienceType;
        this.contentType = contentType;
        this.isLikedByMe = isLikedByMe;
        this.likesCount = likesCount;
        this.postUser = postUser;
        this.replies = replies;
        this.timelinePostAt = timelinePostAt;
    }

    /**
     * Forwards to postUser without a null check, so it needs a non-null author; a null postUser
     * throws NullPointerException.
     */
    public void setIsFollowing(boolean isFollowing) {
        postUser.setIsFollowing(isFollowing);
    }

    /**
     * Forwards in the same way as setIsFollowing; what changes is decided inside FincPostUser.
     */
    public void setIsFollowedNow() {
        postUser.setIsFollowedNow();
    }

    /**
     * Converts on every call with no caching; a contentType of "UserSleep" returns USER_SLEEP,
     * while the snake form "user_sleep" or any unlisted string returns null, so callers must
     * handle null.
     */
    public ContentType getContentType() {
        return ContentType.getContentType(contentType);
    }

    public String getAudienceType() {
        return audienceType;
    }

    public int getLikesCount() {
        return likesCount;
    }

    public TimelineObject getObject() {
        return object;
    }

    public FincPostUser getPostUser() {
        return postUser;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing through it changes this
     * object's replies; it is null if the constructor was given null.
     */
    public ArrayList<FincReply> getReplies() {
        return replies;
    }

    public Date getTimelinePostAt() {
        return timelinePostAt;
    }

    public boolean isLikedByMe() {
        return isLikedByMe;
    }

    /**
     * Changes only the flag and leaves likesCount alone, so a like toggle also needs
     * setLikesCount; liking a post at 4 likes means setLikedByMe(true) and setLikesCount(5).
     */
    public void setLikedByMe(boolean isLikedByMe) {
        this.isLikedByMe = isLikedByMe;
    }

    public void setLikesCount(int likesCount) {
        this.likesCount = likesCount;
    }

    /**
     * Each constant carries three spellings of one type name: PascalCase, snake_case and a plural
     * snake_case. In every listed constant the plural is the snake form plus a trailing s, but it
     * is stored rather than derived, so a new constant must supply all three.
     */
    public enum ContentType {
        USER_FOOD("UserFood", "user_food", "user_foods"),
        USER_REVIEW("UserReview", "user_review", "user_reviews"),
        USER_WEIGHT("UserWeight", "user_weight", "user_weights"),
        USER_TIPS("UserMKnowledge", "user_m_knowledge", "user_m_knowledges"),
        USER_GOAL("UserFeelHaveDo", "user_feel_have_do", "user_feel_have_dos"),
        USER_GENERIC_POST("UserGenericPost", "user_generic_post", "user_generic_posts"),
        GROUP_ADMIN_MESSAGE("GroupAdminMessage", "group_admin_message", "group_admin_messages"),
        GROUP_MESSAGE("GroupMessage", "group_message", "group_messages"),
        PUBLIC_MESSAGE("PublicMessage", "public_message", "public_messages"),
        CUSTOMER_VOICE("UserMCustomerVoice", "user_m_customer_voice", "user_m_customer_voices"),
        USER_IDEAL_FOOD("UserMIdealFood", "user_m_ideal_food", "user_m_ideal_foods"),
        ADMIN_GENERIC_POST("AdminGenericPost", "admin_generic_post", "admin_generic_posts"),
        PROVERB("UserMProverb", "user_m_proverb", "user_m_proverbs"),
        USER_SLEEP("UserSleep", "user_sleep", "user_sleeps"),
        USER_MESSAGE("UserMessage", "user_message", "user_messages"),
        USER_ADMIN_MESSAGE("UserAdminMessage", "user_admin_message", "user_admin_messages"),
        USER_ALCOHOL_POST("UserAlcoholDrinking", "user_alcohol_drinking", "user_alcohol_drinkings"),
        USER_SMOKE("UserSmoke", "user_smoke", "user_smokes"),
        TIMELINE_RECOMMEND_USERS("TimelineRecommendUsersObject", "timeline_recommend_users_object", "timeline_recommend_users_objects"),
        USER_PROMO_MOVIE("UserPromoMovie", "user_promo_movie", "user_promo_movies");

        private final String pascal;
        private final String snake;
        private final String multipleSnake;

        ContentType(String pascal, String snake, String multipleSnake) {
            this.pascal = pascal;
            this.snake = snake;
            this.multipleSnake = multipleSnake;
        }

        /**
         * Scans values() in declaration order and returns the first constant whose pascal matches
         * the argument exactly, case included; all pascals are distinct, so at most one can match.
         * TextUtils.equals treats two nulls as equal, but no pascal is null, so a null argument
         * also gives null.
         */
        @Nullable
        public static ContentType getContentType(@NonNull String contentType) {

            for (ContentType type : ContentType.values()) {
                if(TextUtils.equals(type.getPascal(), contentType)){
                    return type;
                }
            }

            return null;
        }

        public String getMultipleSnake() {
            return multipleSnake;
        }

        public String getPascal() {
            return pascal;
        }

        public String getSnake() {
            return snake;
        }
    }

    public static class TimelineObject implements Serializable {

        @SerializedName("id")
        private final int id;
        @SerializedName("user_id")
        private final int userId;
        @SerializedName("m_food_time_id")
        private final int mFoodTimeId;

        @SerializedName("sleep_time")
        private final  float sleepTime;
        @SerializedName("sleep_quality")
        private final  int sleepQuality;
        @SerializedName("weight")
        private final  float weight;
        /**
         * Kept as a raw string, unlike the other time fields, which are Date, so no parsing or
         * format check happens here.
         */
        @SerializedName("date")
        @Nullable
        private final String date;
        @SerializedName("eat_at")
        @Nullable
        private final Date eatAt;
        @SerializedName("created_at")
        @Nullable
        private final Date createdAt;
        @SerializedName("updated_at")
        @Nullable
        private final Date updatedAt;
        @SerializedName("begin_sleeping_at")
        @Nullable
        private final Date beginSleepingAt;
        @SerializedName("end_sleeping_at")
        @Nullable
        private final Date endSleepingAt;

        @SerializedName("image")
        @Nullable
        private final FincImage image;
        @SerializedName("generic_post_images")
        @Nullable
        private final ArrayList<FincTimelineObjectImage> genericPostImages;
        @SerializedName("audience")
        @Nullable
        private final String audience;
        @SerializedName("message")
        @Nullable
        private final String message;
        @SerializedName("action_type")
        @Nullable
        private final String actionType;
        @SerializedName("comment")
        @Nullable
        private final String comment;
        @SerializedName("url")
        @Nullable
        private final String url;
        @SerializedName("feel")
        @Nullable
        private final String feel;
        @SerializedName("content")
        @Nullable
        private final String content;
        @SerializedName("morning_or_night")
        @Nullable
        private final String morningOrNight;
        @SerializedName("other")
        @Nullable
        private final String other;
        @SerializedName("user_food_images")
        @Nullable
        private final ArrayList<FincTimelineObjectImage> foodImages;

        @SerializedName("score")
        @Nullable
        private final String score;
        @SerializedName("m_food_time")
        @Nullable
        private final MFoodTime mFoodTime;
        @SerializedName("m_ideal_food")
        @Nullable
        private final MIdealFood mIdealFood;
        @SerializedName("m_customer_voice")
        @Nullable
        private final MCustomerVoice mCustomerVoice;
        @SerializedName("m_proverb")
        @Nullable
        private final MProverb mProverb;

        /**
         * Review scores map short JSON keys (food, motivation, tiredness, toilet, total_mood,
         * seiri, declaration) to review-prefixed fields; as ints they cannot be null, so an absent
         * score cannot be told apart from 0.
         */
        @SerializedName("food")
        private final int reviewFood;
        @SerializedName("motivation")
        private final int reviewMotivation;
        @SerializedName("tiredness")
        private final int reviewTiredness;
        @SerializedName("toilet")
        private final int reviewToilet;
        @SerializedName("total_mood")
        private final int reviewTotalMood;
        @SerializedName("seiri")
        private final int reviewPeriod;
        @SerializedName("declaration")
        private final int reviewDeclaration;

        @SerializedName("title")
        @Nullable
        private final String knowledgeTitle;
        @SerializedName("explanation")
        @Nullable
        private final String knowledgeExplanation;
        @SerializedName("mobile_movie")
        @Nullable
        private final FincMovie mobileMovie;
        @SerializedName("web_movie")
        @Nullable
        private final FincMovie webMovie;
        private boolean         canStart;
        private int             seek = 0;
        private int             status = STATE_PREPARING;
        /**
         * The status values run from 1 to 4; setStatus stores any int without checking that it is
         * one of them.
         */
        public static final int STATE_PREPARING = 1;
        public static final int STATE_PREPARED = 2;
        public static final int STATE_PLAYING  = 3;
        public static final int STATE_PAUSED   = 4;

        /**
         * Parameter order differs from field order: sleepTime, sleepQuality and weight come before
         * mFoodTimeId, and other comes after mFoodTime. Many neighbouring parameters share a type,
         * such as the seven review ints and the runs of Strings, so two swapped arguments still
         * compile; check each position against this signature.
         */
        public TimelineObject(int id, int userId, float sleepTime, int sleepQuality, float weight, int mFoodTimeId, @Nullable String date, @Nullable Date createdAt, @Nullable Date updatedAt, @Nullable Date eatAt, @Nullable Date beginSleepingAt, @Nullable Date endSleepingAt, @Nullable FincImage image, @Nullable ArrayList<FincTimelineObjectImage> genericPostImages, @Nullable String audience, @Nullable String message, @Nullable String actionType, @Nullable String url, @Nullable String feel, @Nullable String content, @Nullable String comment, @Nullable String morningOrNight, @Nullable ArrayList<FincTimelineObjectImage> foodImages, @Nullable String score, @Nullable MFoodTime mFoodTime, @Nullable String other, @Nullable MIdealFood mIdealFood, @Nullable MCustomerVoice mCustomerVoice, @Nullable MProverb mProverb, int reviewFood, int reviewMotivation, int reviewTiredness, int reviewToilet, int reviewTotalMood, int reviewPeriod, int reviewDeclaration, @Nullable String knowledgeTitle, @Nullable String knowledgeExplanation, FincMovie mobileMovie, FincMovie webMovie) {
            this.id = id;
            this.userId = userId;
            this.mFoodTimeId = mFoodTimeId;
            this.sleepTime = sleepTime;
            this.sleepQuality = sleepQuality;
            this.weight = weight;
            this.date = date;
            this.eatAt = eatAt;
            this.createdAt = createdAt;
            this.updatedAt = updatedAt;
            this.beginSleepingAt = beginSleepingAt;
            this.endSleepingAt = endSleepingAt;
            this.image = image;
            this.genericPostImages = genericPostImages;
            this.audience = audience;
            this.message = message;
            this.actionType = actionType;
            this.comment = comment;
            this.url = url;
            this.feel = feel;
            this.content = content;
            this.morningOrNight = morningOrNight;
            this.other = other;
            this.foodImages = foodImages;
            this.score = score;
            this.mFoodTime = mFoodTime;
            this.mIdealFood = mIdealFood;
            this.mCustomerVoice = mCustomerVoice;
            this.mProverb = mProverb;
            this.reviewFood = reviewFood;
            this.reviewMotivation = reviewMotivation;
            this.reviewTiredness = reviewTiredness;
            this.reviewToilet = reviewToilet;
            this.reviewTotalMood = reviewTotalMood;
            this.reviewPeriod = reviewPeriod;
            this.reviewDeclaration = reviewDeclaration;
            this.knowledgeTitle = knowledgeTitle;
            this.knowledgeExplanation = knowledgeExplanation;
            this.mobileMovie = mobileMovie;
            this.webMovie = webMovie;
        }

        /**
         * Unwraps two levels: returns null when image is missing or image.getImage() is null, and
         * otherwise whatever getUrl() on that inner image returns.
         */
        @Nullable
        public String getImageUrl() {

            if(image == null){
                return null;
            }

            if(image.getImage() == null){
                return null;
            }

            return image.getImage().getUrl();
        }

        /**
         * Reads mobileMovie.url directly: null when there is no mobile movie, and otherwise that
         * url, which may itself be null.
         */
        @Nullable
        public String getMobileMovieUrl() {

            if(mobileMovie == null){
                return null;
            }

            if(mobileMovie.url == null){
                return null;
            }

            return mobileMovie.url;
        }

        /**
         * Same rule as getMobileMovieUrl applied to webMovie; the two movies are held separately,
         * so either can be present without the other.
         */
        @Nullable
        public String getWebMovieUrl() {

            if(webMovie == null){
                return null;
            }

            if(webMovie.url == null){
                return null;
            }

            return webMovie.url;
        }

        @Nullable
        public String getActionType() {
            return actionType;
        }

        @Nullable
        public String getAudience() {
            return audience;
        }

        @Nullable
        public Date getBeginSleepingAt() {
            return beginSleepingAt;
        }

        @Nullable
        public String getComment() {
            return comment;
        }

        @Nullable
        public String getContent() {
            return content;
        }

        @Nullable
        public Date getCreatedAt() {
            return createdAt;
        }

        @Nullable
        public String getDate() {
            return date;
        }

        @Nullable
        public Date getEatAt() {
            return eatAt;
        }

        @Nullable
        public Date getEndSleepingAt() {
            return endSleepingAt;
        }

        @Nullable
        public String getFeel() {
            return feel;
        }

        /**
         * Returns the stored list itself, not a copy; it is null when no food images were
         * supplied.
         */
        @Nullable
        public ArrayList<FincTimelineObjectImage> getFoodImages() {
            return foodImages;
        }

        @Nullable
        public ArrayList<FincTimelineObjectImage> getGenericPostImages() {
            return genericPostImages;
        }

        public int getId() {
            return id;
        }

        @Nullable
        public FincImage getImage() {
            return image;
        }

        @Nullable
        public String getKnowledgeExplanation() {
            return knowledgeExplanation;
        }

        @Nullable
        public String getKnowledgeTitle() {
            return knowledgeTitle;
        }

        @Nullable
        public String getMessage() {
            return message;
        }

        @Nullable
        public FincMovie getMobileMovie() {
            return mobileMovie;
        }

        @Nullable
        public String getMorningOrNight() {
            return morningOrNight;
        }

        @Nullable
        public String getOther() {
            return other;
        }

        public int getReviewDeclaration() {
            return reviewDeclaration;
        }

        public int getReviewFood() {
            return reviewFood;
        }

        public int getReviewMotivation() {
            return reviewMotivation;
        }

        public int getReviewPeriod() {
            return reviewPeriod;
        }

        public int getReviewTiredness() {
            return reviewTiredness;
        }

        public int getReviewToilet() {
            return reviewToilet;
        }

        public int getReviewTotalMood() {
            return reviewTotalMood;
        }

        @Nullable
        public String getScore() {
            return score;
        }

        /**
         * Position stored by setSeek; it stays 0 until set.
         */
        public int getSeek() {
            return seek;
        }

        public int getSleepQuality() {
            return sleepQuality;
        }

        public float getSleepTime() {
            return sleepTime;
        }

        public int getStatus() {
            return status;
        }

        @Nullable
        public Date getUpdatedAt() {
            return updatedAt;
        }

        @Nullable
        public String getUrl() {
            return url;
        }

        public int getUserId() {
            return userId;
        }

        @Nullable
        public FincMovie getWebMovie() {
            return webMovie;
        }

        public float getWeight() {
            return weight;
        }

        @Nullable
        public MCustomerVoice getmCustomerVoice() {
            return mCustomerVoice;
        }

        @Nullable
        public MFoodTime getmFoodTime() {
            return mFoodTime;
        }

        public int getmFoodTimeId() {
            return mFoodTimeId;
        }

        @Nullable
        public MIdealFood getmIdealFood() {
            return mIdealFood;
        }

        @Nullable
        public MProverb getmProverb() {
            return mProverb;
        }

        public boolean isCanStart() {
            return canStart;
        }

        public void setCanStart(boolean canStart) {
            this.canStart = canStart;
        }

        public void setSeek(int seek) {
            this.seek = seek;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }

    /**
     * Public final fields with no getters, so id and name are read directly.
     */
    public static class MFoodTime implements Serializable {

        @SerializedName("id")
        public final  int    id;
        @SerializedName("name")
        @Nullable
        public final String name;

        public MFoodTime(int id, @Nullable String name) {
            this.id = id;
            this.name = name;
        }
    }

    /**
     * Read-only holder: fields are set once in the constructor and exposed only through getters.
     */
    public static class MIdealFood implements Serializable {

        @SerializedName("id")
        private final int id;
        @SerializedName("name")
        private final String name;
        @SerializedName("memo")
        private final String memo;
        @SerializedName("menu")
        private final String menu;
        @SerializedName("image")
        private final FincThumbnailImage image;

        public MIdealFood(int id, String name, String memo, String menu, FincThumbnailImage image) {
            this.id = id;
            this.name = name;
            this.memo = memo;
            this.menu = menu;
            this.image = image;
        }

        public int getId() {
            return id;
        }

        public FincThumbnailImage getImage() {
            return image;
        }

        public String getMemo() {
            return memo;
        }

        public String getMenu() {
            return menu;
        }

        public String getName() {
            return name;
        }
    }

    public static class MProverb implements Serializable {

        @SerializedName("id")
        private final int id;
        @SerializedName("proverb")
        private final String proverb;
        @SerializedName("image")
        private final FincThumbnailImage image;

        public MProverb(int id, String proverb, FincThumbnailImage image) {
            this.id = id;
            this.proverb = proverb;
            this.image = image;
        }

        public int getId() {
            return id;
        }

        public FincThumbnailImage getImage() {
            return image;
        }

        public String getProverb() {
            return proverb;
        }
    }

    /**
     * Read-only holder; each getter returns its field as stored, with no formatting or derived
     * values.
     */
    public static class MCustomerVoice implements Serializable {

        @SerializedName("title")
        private final String title;
        @SerializedName("name")
        private final String name;
        @SerializedName("sex")
        private final Sex    sex;
        @SerializedName("age_group")
        private final String ageGroup;
        @SerializedName("commit_value")
        private final String commitValue;
        @SerializedName("voice")
        private final String voice;

        public MCustomerVoice(String title, String name, Sex sex, String ageGroup, String commitValue, String voice) {
            this.title = title;
            this.name = name;
            this.sex = sex;
            this.ageGroup = ageGroup;
            this.commitValue = commitValue;
            this.voice = voice;
        }

        public String getAgeGroup() {
            return ageGroup;
        }

        public String getCommitValue() {
            return commitValue;
        }

        public String getName() {
            return name;
        }

        public Sex getSex() {
            return sex;
        }

        public String getTitle() {
            return title;
        }

        public String getVoice() {
            return voice;
        }
    }
}
