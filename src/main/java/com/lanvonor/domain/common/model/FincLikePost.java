/*
 * Immutable record of one post as returned in JSON: user and admin ids, an m_food_time_id, an
 * eat_at time, an image, comment and score, read, reply and delete flags, and timestamps. Every
 * field is public and final, and is set either by Gson or by the constructor.
 */
package com.lanvonor.domain.common.model;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class FincLikePost {
    @SerializedName("id")
    public final int id;

    @SerializedName("user_id")
    public final int userId;

    @SerializedName("admin_id")
    public final int adminId;

    @SerializedName("from_admin_id")
    public final int fromAdminId;

    @SerializedName("m_food_time_id")
    public final int mFoodTimeId;

    /**
     * eat_at, created_at, updated_at and deleted_at decode as java.util.Date, so their accepted
     * format depends on the Gson date settings in use. date and scored_at stay raw strings.
     */
    @SerializedName("eat_at")
    public final Date eatAt;

    @SerializedName("date")
    public final String date;

    @SerializedName("image")
    public final FincThumbnailImage image;

    @SerializedName("comment")
    public final String comment;

    /**
     * score and score_admin_id are strings, unlike the int ids, so nothing here checks that they
     * are numeric.
     */
    @SerializedName("score")
    public final String score;

    @SerializedName("delete_flag")
    public final boolean deleteFlag;

    @SerializedName("reply_requested")
    public final boolean replyRequested;

    @SerializedName("read_flag")
    public final boolean readFlag;

    @SerializedName("admin_read_flag")
    public final boolean adminReadFlag;

    @SerializedName("admin_confirm_flag")
    public final boolean adminConfirmFlag;

    /**
     * The Java name adminReplyflag has a lower-case f, while the JSON key is admin_reply_flag.
     */
    @SerializedName("admin_reply_flag")
    public final boolean adminReplyflag;

    @SerializedName("scored_at")
    public final String scoredAt;

    @SerializedName("score_admin_id")
    public final String scoreAdminId;

    @SerializedName("created_at")
    public final Date createdAt;

    @SerializedName("updated_at")
    public final Date updatedAt;

    /**
     * Missing boolean keys decode as false and missing int keys as 0. Absence therefore looks the
     * same as an explicit false or zero.
     */
    @SerializedName("is_image_moved_tmp")
    public final boolean isImageMovedTmp;

    @SerializedName("is_comment_concatenated_tmp")
    public final boolean isCommentConcatenatedTmp;

    @SerializedName("audience")
    public final String audience;

    /**
     * Null when deleted_at was absent or null in the JSON.
     */
    @SerializedName("deleted_at")
    public final Date deletedAt;

    /**
     * The argument order follows the field order. With many neighbouring int, boolean and String
     * parameters, a swapped pair still compiles, so check positions when editing.
     */
    public FincLikePost(int id, int userId, int adminId, int fromAdminId, int mFoodTimeId, Date eatAt, String date, FincThumbnailImage image, String comment, String score, boolean deleteFlag, boolean replyRequested, boolean readFlag, boolean adminReadFlag, boolean adminConfirmFlag, boolean adminReplyflag, String scoredAt, String scoreAdminId, Date createdAt, Date updatedAt, boolean isImageMovedTmp, boolean isCommentConcatenatedTmp, String audience, Date deletedAt) {
        this.id = id;
        this.userId = userId;
        this.adminId = adminId;
        this.fromAdminId = fromAdminId;
        this.mFoodTimeId = mFoodTimeId;
        this.eatAt = eatAt;
        this.date = date;
        this.image = image;
        this.comment = comment;
        this.score = score;
        this.deleteFlag = deleteFlag;
        this.replyRequested = replyRequested;
        this.readFlag = readFlag;
        this.adminReadFlag = adminReadFlag;
        this.adminConfirmFlag = adminConfirmFlag;
        this.adminReplyflag = adminReplyflag;
        this.scoredAt = scoredAt;
        this.scoreAdminId = scoreAdminId;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.isImageMovedTmp = isImageMovedTmp;
        this.isCommentConcatenatedTmp = isCommentConcatenatedTmp;
        this.audience = audience;
        this.deletedAt = deletedAt;
    }
}
