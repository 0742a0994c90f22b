/*
 * Models a user's mission as parsed from JSON: header text, the active period, overall progress
 * counts, images, per-user action states, per-user rewards, and optional prompt text, components
 * and signature. Data nests downward. Each UserMissionAction wraps an Action definition, and each
 * UserMissionReward wraps a MissionReward definition plus optional per-user coupon state. The
 * top-level fields are public and mutable. The constructor sets 14 of them, leaving the prompt
 * fields, components and signature null unless Gson fills them from the payload.
 */
package com.lanvonor.domain.common.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanvonor.domain.common.model.mission.FincMissionDetailComponent;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.joda.time.DateTime;

public class FincUserMission {
    @SerializedName("id")
    public int id;
    @SerializedName("title")
    public String title;
    @SerializedName("description")
    public String description;
    /**
     * Read from the important_notes key and stored under a different Java name.
     */
    @SerializedName("important_notes")
    public String termsAndCondition;
    @SerializedName("mission_type")
    public String missionType;
    @SerializedName("is_completed")
    @Nullable
    public Boolean isCompleted;
    /**
     * Gson has no built-in Joda DateTime support, so these two fields depend on a type adapter
     * registered on the Gson instance used. endAt is nullable, as the constructor's annotations
     * show.
     */
    @SerializedName("start_at")
    public DateTime startAt;
    @SerializedName("end_at")
    public DateTime endAt;
    /**
     * Pairs with progressDenominator as completed over total actions, for example 2 of 5. Both are
     * primitive ints defaulting to 0 when keys are missing, so any ratio built from them must
     * handle a denominator of 0.
     */
    @SerializedName("completed_action_nums")
    public int progressNumerator;
    @SerializedName("all_action_nums")
    public int progressDenominator;
    @SerializedName("popup_image")
    public FincImageAggregate popupImage;
    @SerializedName("banner_image")
    public FincImageAggregate bannerImage;
    @SerializedName("user_mission_actions")
    public List<UserMissionAction> actions;
    @SerializedName("user_mission_rewards")
    public List<UserMissionReward> userRewards;

    /**
     * The four prompt fields are not constructor parameters. They are set only by Gson or direct
     * assignment and are null otherwise.
     */
    @SerializedName("prompt_title")
    @Nullable
    public String promptTitle;
    @SerializedName("prompt_message")
    @Nullable
    public String promptMessage;
    @SerializedName("prompt_positive_button_label")
    @Nullable
    public String promptPositiveButtonLabel;
    @SerializedName("prompt_negative_button_label")
    @Nullable
    public String promptNegativeButtonLabel;

    @SerializedName("components")
    @Nullable
    public List<FincMissionDetailComponent> components;

    @SerializedName("signature")
    @Nullable
    public String signature;


    public FincUserMission(int id, @NonNull String title, @NonNull String description, @NonNull String termsAndCondition, @NonNull String missionType, @NonNull Boolean isCompleted, @NonNull DateTime startAt, @Nullable DateTime endAt, int progressNumerator, int progressDenominator, @NonNull FincImageAggregate popupImage, @NonNull FincImageAggregate bannerImage, @NonNull List<UserMissionAction> actions, @NonNull List<UserMissionReward> userRewards) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.termsAndCondition = termsAndCondition;
        this.missionType = missionType;
        this.isCompleted = isCompleted;
        this.startAt = startAt;
        this.endAt = endAt;
        this.progressNumerator = progressNumerator;
        this.progressDenominator = progressDenominator;
        this.popupImage = popupImage;
        this.bannerImage = bannerImage;
        this.actions = actions;
        this.userRewards = userRewards;
    }

    /**
     * The definition of one mission action, shared by its per-user UserMissionAction state. The
     * enabled and disabled icons are separate images. buttonLink may be null while buttonLabel is
     * expected.
     */
    public static class Action {
        @SerializedName("id")
        public int id;
        @SerializedName("title")
        public String title;
        @SerializedName("description")
        public String description;
        @SerializedName("enabled_icon")
        public FincImageAggregate enableIconImage;
        @SerializedName("disabled_icon")
        public FincImageAggregate disableIconImage;
        @SerializedName("progress_denominator")
        public int progressDenominator;
        @SerializedName("button_link")
        @Nullable
        public String buttonLink;
        @SerializedName("button_label")
        public String buttonLabel;
        /**
         * Package-private with no getter, so code outside the package sees it only through
         * isTapCompleteAction.
         */
        @SerializedName("condition")
        @Nullable
        String condition;

        public Action(int id, @NonNull String title, @NonNull String description,
                      @NonNull FincImageAggregate enableIconImage, @NonNull FincImageAggregate disableIconImage,
                      int progressDenominator, @Nullable String buttonLink, @NonNull String buttonLabel, String condition) {
            this.id = id;
            this.title = title;
            this.description = description;
            this.enableIconImage = enableIconImage;
            this.disableIconImage = disableIconImage;
            this.progressDenominator = progressDenominator;
            this.buttonLink = buttonLink;
            this.buttonLabel = buttonLabel;
            this.condition = condition;
        }

        /**
         * Returns true only for the exact, case-sensitive string "tap_complete". A null condition
         * or any other value, such as "Tap_Complete", gives false, so although the return type is
         * Boolean the result is never null.
         */
        public Boolean isTapCompleteAction() {
            return condition != null && condition.equals("tap_complete");
        }
    }

    /**
     * The user's state for one Action. Its fields are package-private and boxed, so each getter
     * can return null when the matching key was absent.
     */
    public static class UserMissionAction
    {
        @SerializedName("id")
        int id;
        @SerializedName("needs_notify")
        Boolean needsNotify;
        @SerializedName("is_completed")
        @Nullable
        Boolean isCompleted;
        /**
         * Corresponds to missionAction.progressDenominator. Because this is an Integer it can be
         * null, and using it in arithmetic without a check would throw on unboxing.
         */
        @SerializedName("progress_numerator")
        Integer progressNumerator;
        @SerializedName("mission_action")
        Action missionAction;

        public UserMissionAction(int id, Boolean needsNotify, Boolean isCompleted, Integer progressNumerator, Action missionAction) {
            this.id = id;
            this.needsNotify = needsNotify;
            this.isCompleted = isCompleted;
            this.progressNumerator = progressNumerator;
            this.missionAction = missionAction;
        }

        public Boolean getCompleted() {
            return isCompleted;
        }

        public int getId() {
            return id;
        }

        public Action getMissionAction() {
            return missionAction;
        }

        public Boolean getNeedsNotify() {
            return needsNotify;
        }

        public Integer getProgressNumerator() {
            return progressNumerator;
        }
    }

    public static class UserMissionReward {
        @SerializedName("id")
        int id;
        @SerializedName("needs_notify")
        Boolean needsNotify;
        @SerializedName("is_earned")
        Boolean isEarned;
        @SerializedName("mission_reward")
        MissionReward missionReward;
        @SerializedName("external_url")
        String externalUrl;
        /**
         * Present only when the payload includes user_limited_coupon_detail. It is null for
         * rewards without a per-user coupon.
         */
        @SerializedName("user_limited_coupon_detail")
        @Nullable
        UserLimitedCouponDetail userLimitedCouponDetail;

        public UserMissionReward(int id, @NonNull Boolean needsNotify, @NonNull Boolean isEarned, @NonNull MissionReward missionReward, @NonNull String externalUrl, @Nullable UserLimitedCouponDetail userLimitedCouponDetail) {
            this.id = id;
            this.needsNotify = needsNotify;
            this.isEarned = isEarned;
            this.missionReward = missionReward;
            this.externalUrl = externalUrl;
            this.userLimitedCouponDetail = userLimitedCouponDetail;
        }

        public Boolean getEarned() {
            return isEarned;
        }

        public String getExternalUrl() {
            return externalUrl;
        }

        public int getId() {
            return id;
        }

        public MissionReward getMissionReward() {
            return missionReward;
        }

        public Boolean getNeedsNotify() {
            return needsNotify;
        }

        @Nullable
        public UserLimitedCouponDetail getUserLimitedCouponDetail() {
            return userLimitedCouponDetail;
        }

        /**
         * isAssigned is primitive, so it reads false when is_assigned is absent. couponLink stays
         * null in that case and can also be null when assigned.
         */
        public static class UserLimitedCouponDetail {
            @SerializedName("is_assigned")
            boolean isAssigned;
            @SerializedName("coupon_link")
            @Nullable
            public String couponLink;

            public UserLimitedCouponDetail(boolean isAssigned, @Nullable String couponLink) {
                this.isAssigned = isAssigned;
                this.couponLink = couponLink;
            }

            @Nullable
            public String getCouponLink() {
                return couponLink;
            }

            public boolean isAssigned() {
                return isAssigned;
            }
        }

    }

    public static class MissionReward {
        @SerializedName("title")
        private String title;
        @SerializedName("description")
        private String description;
        @SerializedName("icon_image")
        private FincImageAggregate iconImage;
        @SerializedName("reward_condition_type")
        @Nullable
        private RewardConditionType rewardConditionType;
        @SerializedName("mission_reward_condition_complete_num")
        @Nullable
        private MissionRewardConditionCompleteNum missionRewardConditionCompleteNum;
        @SerializedName("limited_coupon_detail")
        @Nullable
        private LimitedCouponDetail limitedCouponDetail;
        @SerializedName("reward_item_type")
        private RewardItemType rewardItemType;

        public MissionReward(@NonNull String title, @NonNull String description, @NonNull FincImageAggregate iconImage, @NonNull RewardConditionType rewardConditionType, @Nullable MissionRewardConditionCompleteNum missionRewardConditionCompleteNum, @Nullable LimitedCouponDetail limitedCouponDetail, RewardItemType rewardItemType) {
            this.title = title;
            this.description = description;
            this.iconImage = iconImage;
            this.rewardConditionType = rewardConditionType;
            this.missionRewardConditionCompleteNum = missionRewardConditionCompleteNum;
            this.limitedCouponDetail = limitedCouponDetail;
            this.rewardItemType = rewardItemType;
        }

        public String getDescription() {
            return description;
        }

        public FincImageAggregate getIconImage() {
            return iconImage;
        }

        @Nullable
        public LimitedCouponDetail getLimitedCouponDetail() {
            return limitedCouponDetail;
        }

        @Nullable
        public MissionRewardConditionCompleteNum getMissionRewardConditionCompleteNum() {
            return missionRewardConditionCompleteNum;
        }

        @Nullable
        public RewardConditionType getRewardConditionType() {
            return rewardConditionType;
        }

        public RewardItemType getRewardItemType() {
            return rewardItemType;
        }

        public String getTitle() {
            return title;
        }

        /**
         * Has a single constant, mapped from "limited_coupon". Any other reward_item_type string
         * deserializes to null.
         */
        public enum RewardItemType {
            @SerializedName("limited_coupon")
            LIMITED_COUPON;

        }

        /**
         * Holds an assigned button label and an unassigned title, button label and link. Fields
         * use the nonAssigned prefix while the JSON keys and getters say unassigned, so renaming
         * one side alone breaks the mapping or the API.
         */
        public static class LimitedCouponDetail {
            @SerializedName("assigned_button_label")
            private String assignedButtonLabel;
            @SerializedName("unassigned_title")
            private String nonAssignedTitle;
            @SerializedName("unassigned_button_label")
            private String nonAssignedButtonLabel;
            @SerializedName("unassigned_link")
            private String nonAssignedLink;

            public LimitedCouponDetail(String assignedButtonLabel, String nonAssignedTitle, String nonAssignedButtonLabel, String nonAssignedLink) {
                this.assignedButtonLabel = assignedButtonLabel;
                this.nonAssignedTitle = nonAssignedTitle;
                this.nonAssignedButtonLabel = nonAssignedButtonLabel;
                this.nonAssignedLink = nonAssignedLink;
            }

            public String getAssignedButtonLabel() {
                return assignedButtonLabel;
            }

            public String getUnassignedButtonLabel() {
                return nonAssignedButtonLabel;
            }

            public String getUnassignedLink() {
                return nonAssignedLink;
            }

            public String getUnassignedTitle() {
                return nonAssignedTitle;
            }
        }
    }

    /**
     * Its constructor is package-private, so code outside the package obtains instances only
     * through Gson, which writes completeNum reflectively. The value defaults to 0 when
     * complete_num is absent.
     */
    public static class MissionRewardConditionCompleteNum {
        @SerializedName("complete_num")
        private int completeNum;

        MissionRewardConditionCompleteNum(int completeNum) {
            this.completeNum = completeNum;
        }

        public int getCompleteNum() {
            return completeNum;
        }
    }

    /**
     * Has a single constant, mapped from "complete_num". Any other reward_condition_type value
     * deserializes to null, and it pairs with MissionReward's missionRewardConditionCompleteNum.
     */
    public enum RewardConditionType
    {
        @SerializedName("complete_num")
        COMPLETE_NUM;
    }
}
