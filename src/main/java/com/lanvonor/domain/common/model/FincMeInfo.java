/*
 * Holds the signed-in user's full profile as Gson maps it from the JSON keys in @SerializedName.
 * It extends FincUserBasicInfo with body data, plan and group details, point counters, feature
 * flags and a long set of service URLs. The constructor passes the shared account fields to the
 * superclass and stores the rest. Only height, currentWeight, sexString and topBannerUrl are
 * non-final. A few methods derive values from the stored data: getHeight normalises the height
 * unit, getUserSegment maps the inherited timelineType onto a UserSegment, getDefaultAudience
 * picks the audience for a postable model, and isMale reads the sex enum. Nested static classes
 * model the group, plan, initial help entries, test results, residence choice and banner content.
 */
package com.lanvonor.domain.common.model;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanvonor.domain.common.model.unit.Kilogram;
import com.lanvonor.domain.common.model.unit.Metre;
import com.lanvonor.domain.util.ListFuncUtils;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FincMeInfo extends FincUserBasicInfo {
    /**
     * Raw height as received, in either metres or centimetres, so read it through getHeight rather
     * than directly.
     */
    @SerializedName("height")
    private float height;
    @SerializedName("has_smart_phone")
    public final boolean hasSmartPhone;
    /**
     * Not final, unlike most fields here, so code holding the instance can replace the weight
     * after construction.
     */
    @SerializedName("current_weight")
    public Kilogram currentWeight;

    /**
     * Deprecated mapping of the "sex" key, kept beside the "sex_enum" value in sex. isMale reads
     * only sex, so this field never affects that result.
     */
    @SerializedName("sex")
    @Deprecated
    public Sex sexString;

    @SerializedName("goal_weight")
    public final float goalWeight;
    @SerializedName("start_weight")
    public final float startWeight;
    @SerializedName("email")
    public final String email;
    /**
     * Null when "sex_enum" is absent from the JSON, in which case isMale returns false.
     */
    @SerializedName("sex_enum")
    @Nullable
    public final Sex sex;
    /**
     * A plain string kept apart from the birthdayString and birthdate handed to the superclass.
     * Nothing here parses it.
     */
    @SerializedName("birthday")
    @Nullable
    public final String birthday;
    @SerializedName("group")
    public final FincGroup group;
    @SerializedName("is_for_trial")
    public final boolean isForTrial;
    @SerializedName("passed_days")
    public final int passedDays;
    /**
     * Stored as received; progressRateMessage and progressStatus further down carry the matching
     * text, and nothing here derives one from the other.
     */
    @SerializedName("progress_rate")
    public final float progressRate;
    @SerializedName("rest_request_times")
    public final int restRequestTimes;
    /**
     * todayPoint and totalPoints are separate counters taken straight from the response; neither
     * is recomputed from the other.
     */
    @SerializedName("today_point")
    public final int todayPoint;
    @SerializedName("is_group_user")
    public final boolean isGroupUser;
    @SerializedName("total_points")
    public final int totalPoints;
    @SerializedName("is_sns_user")
    public final boolean isSnSUser;
    @SerializedName("is_in_introduction_campaign_plan")
    public final boolean isInIntroductionCampaignPlan;
    /**
     * Searched by getDefaultAudience, which matches entries on their postableModelName.
     */
    @SerializedName("user_default_audiences")
    public final ArrayList<FincUserDefaultAudience> userDefaultAudiences;
    @SerializedName("has_night_weight_task")
    public final boolean hasNightWeightTask;
    @SerializedName("has_finished_onboardings")
    public final boolean hasFinishedOnboardings;

    @SerializedName("finc_store_url")
    public final String fincStoreUrl;
    /**
     * Reads the JSON key try_posting_tool_url, so the field name does not follow the key.
     */
    @SerializedName("try_posting_tool_url")
    public final String prePostUrl;
    @SerializedName("friend_invitation_campaign_url")
    public final String friendInvitationUrl;
    @SerializedName("wellness_center_url")
    public final String wellnessCenterUrl;

    @SerializedName("mental_care_url")
    public final String mentalCareUrl;
    @SerializedName("intention_test_url")
    public final String intentionTestUrl;
    @SerializedName("graduation_survey_url")
    public final String graduationSurveyUrl;
    @SerializedName("is_sb_user")
    public final boolean isSbUser;
    @SerializedName("gym_contents_url")
    public final String gymContentsUrl;
    @SerializedName("help_url")
    public final String helpUrl;
    @SerializedName("plan")
    public final Plan plan;
    @SerializedName("progress_rate_message")
    public final String progressRateMessage;
    @SerializedName("progress_status")
    public final String progressStatus;
    @SerializedName("task_achievement")
    public final float taskAchievement;
    @SerializedName("task_achievement_message")
    public final String taskAchievementMessage;

    /**
     * Read independently of plan.guaranteed. Both are stored as given, with no check that they
     * agree.
     */
    @SerializedName("is_guaranteed_plan")
    public final boolean isGuaranteedPlan;
    @SerializedName("predicted_goal_weight")
    public final float predictedGoalWeight;
    @SerializedName("initial_helps")
    public final ArrayList<InitialHelp> initialHelps;

    @SerializedName("recipe_url")
    public final String recipeUrl;
    @SerializedName("restaurant_url")
    public final String restaurantUrl;

    /**
     * May be null, so callers must check before iterating.
     */
    @SerializedName("test_results")
    @Nullable
    public final ArrayList<TestResult> testResults;
    @SerializedName("terms_checked")
    public final boolean termsChecked;
    @SerializedName("fasting_url")
    public final String fastingUrl;
    @SerializedName("external_service_url")
    public final String externalServiceUrl;
    @SerializedName("bodycomposition_connected")
    public final boolean isBodyCompositionConnected;
    /**
     * The connect and unconnect URLs come from separate keys and are stored alongside
     * isBodyCompositionConnected without being chosen between here.
     */
    @SerializedName("connect_bodycomposition_url")
    public final String connectedBodycompositionUrl;
    @SerializedName("unconnect_bodycomposition_url")
    public final String unconnectedBodycompositionUrl;
    @SerializedName("external_counseling_url")
    public final String externalCounselingUrl;

    @SerializedName("fincrew_tools")
    public final FincrewTools fincrewTools;

    @SerializedName("elearning_enabled")
    public final boolean isElearningEnabled;

    @SerializedName("fincrew_diet_advice_tool_url")
    public final String fincrewDietAdviceToolUrl;

    @SerializedName("fincrew_private_setting_url")
    public final String fincrewPrivateSettingUrl;

    @SerializedName("fincrew_job_setting_url")
    public final String fincrewJobSettingUrl;

    @SerializedName("is_step_ranking_enabled")
    public final boolean isStepRankingEnabled;

    @SerializedName("my_food_timeline_url")
    @Nullable
    public final String foodTimelineUrl;

    @SerializedName("fincrew_manual_url")
    @Nullable
    public final String fincrewManualUrl;

    @SerializedName("fincrew_examination_url")
    @Nullable
    public final String fincrewExaminationUrl;

    @SerializedName("fincrew_job_apply_url")
    @Nullable
    public final String fincrewJobApplyUrl;

    @SerializedName("fincrew_basic_info_url")
    @Nullable
    public final String fincrewBasicInfoUrl;

    /**
     * Nullable list; an absent key leaves it null rather than empty.
     */
    @SerializedName("ai_chat_answers")
    @Nullable
    public final ArrayList<AiChatDescription> aiChatAnswers;

    @SerializedName("fincrew_payslip_url")
    @Nullable
    public final String fincrewPayslipUrl;

    /**
     * Kept as the raw status string; no mapping to an enum happens in this class.
     */
    @SerializedName("account_status")
    @Nullable
    public final String accountStatus;

    /**
     * Non-final and nullable, so it can be replaced after construction and may start out null.
     */
    @SerializedName("top_banner_url")
    public String topBannerUrl;

    /**
     * Parameters are positional and many share a type (dozens of String, boolean and float
     * values), so swapping two neighbours compiles and silently stores the wrong value; keep call
     * sites in the exact declared order. Arguments such as fincrewData, isAdmin, smallImage,
     * largeImage, accessUrl and residenceOption are only passed on to the superclass.
     */
    public FincMeInfo(
            int id,
            int providerId,
            Date createdAt,
            String userId,
            String nickname,
            String userNameKatakana,
            String birthdayString,
            String prefectureName,
            Date birthdate,
            ArrayList<FincJob> jobs,
            FincImage imageUrl,
            Object fanClubContact,
            int pointsBalance,
            String accessToken,
            boolean membershipFlag,
            boolean onlyFollowFlag,
            ArrayList<FincQualification.Qualification> qualifications,
            int professionalRank,
            int professionalRequestFlag,
            boolean goalSetFlag,
            boolean activeFlag,
            int fincPoint,
            int passedDays,
            float progressRate,
            int restRequestTimes,
            int todayPoint,
            float goalWeight,
            float startWeight,
            boolean isForTrial,
            boolean isGroupUser,
            String email,
            Sex sexString,
            Sex sex,
            String birthday,
            float height,
            FincGroup group,
            boolean hasSmartPhone,
            boolean isSnSUser,
            boolean isInIntroductionCampaignPlan,
            ArrayList<FincUserDefaultAudience> userDefaultAudiences,
            Kilogram currentWeight,
            boolean hasNightWeightTask,
            boolean hasFinishedOnboardings,
            String fincStoreUrl,
            String prePostUrl,
            String friendInvitationUrl,
            String wellnessCenterUrl,
            String mentalCareUrl,
            String intentionTestUrl,
            String fastingUrl,
            String graduationSurveyUrl,
            boolean isSbUser,
            String gymContentsUrl,
            String helpUrl,
            Plan plan,
            String progressRateMessage,
            String progressStatus,
            float taskAchievement,
            String taskAchievementMessage,
            int totalPoints,
            boolean isGuaranteedPlan,
            float predictedGoalWeight,
            ArrayList<InitialHelp> initialHelps,
            String recipeUrl,
            String restaurantUrl,
            ArrayList<TestResult> testResults,
            boolean termsChecked,
            String externalServiceUrl,
            String externalCounselingUrl,
            boolean isBodyCompositionConnected,
            String connectedBodycompositionUrl,
            String unconnectedBodycompositionUrl,
            FincrewTools fincrewTools,
            FincrewProfile fincrewData,
            boolean isAdmin,
            boolean isElearningEnabled,
            String fincrewDietAdviceToolUrl,
            String fincrewPrivateSettingUrl,
            String fincrewJobSettingUrl,
            boolean isStepRankingEnabled,
            @Nullable String foodTimelineUrl,
            @Nullable String smallImage,
            @Nullable BannerContent bannerContent,
            @Nullable String largeImage,
            @Nullable String accessUrl,
            @Nullable String fincrewManualUrl,
            @Nullable String fincrewExaminationUrl,
            @Nullable String fincrewJobApplyUrl,
            @Nullable ResidenceOption residenceOption,
            @Nullable String fincrewBasicInfoUrl,
            @Nullable ArrayList<AiChatDescription> aiChatAnswers,
            @Nullable String fincrewPayslipUrl,
            @Nullable String accountStatus,
            @Nullable String topBannerUrl
    ) {

        // The shared account fields go to FincUserBasicInfo first, because Java requires the super
        // call before any field is assigned. The last argument is passed as null.
        super(id,
                providerId,
                createdAt,
                userId,
                nickname,
                userNameKatakana,
                birthdayString,
                prefectureName,
                birthdate,
                jobs,
                imageUrl,
                fanClubContact,
                pointsBalance,
                accessToken,
                membershipFlag,
                onlyFollowFlag,
                qualifications,
                professionalRank,
                professionalRequestFlag,
                goalSetFlag,
                activeFlag,
                fincPoint,
                fincrewData,
                isAdmin,
                smallImage,
                largeImage,
                accessUrl,
                residenceOption,
                null
        );
        // Each remaining parameter is copied into its same-named field without validation, so null
        // lists and URLs are kept as given.
        this.passedDays = passedDays;
        this.progressRate = progressRate;
        this.restRequestTimes = restRequestTimes;
        this.todayPoint = todayPoint;
        this.startWeight = startWeight;
        this.goalWeight = goalWeight;
        this.isForTrial = isForTrial;
        this.isGroupUser = isGroupUser;
        this.email = email;
        this.sexString = sexString;
        this.sex = sex;
        this.birthday = birthday;
        this.height = height;
        this.group = group;
        this.hasSmartPhone = hasSmartPhone;
        this.isSnSUser = isSnSUser;
        this.isInIntroductionCampaignPlan = isInIntroductionCampaignPlan;
        this.userDefaultAudiences = userDefaultAudiences;
        this.currentWeight = currentWeight;
        this.hasNightWeightTask = hasNightWeightTask;
        this.hasFinishedOnboardings = hasFinishedOnboardings;
        this.fincStoreUrl = fincStoreUrl;
        this.prePostUrl = prePostUrl;
        this.friendInvitationUrl = friendInvitationUrl;
        this.wellnessCenterUrl = wellnessCenterUrl;
        this.mentalCareUrl = mentalCareUrl;
        this.intentionTestUrl = intentionTestUrl;
        this.fastingUrl = fastingUrl;
        this.graduationSurveyUrl = graduationSurveyUrl;
        this.isSbUser = isSbUser;
        this.gymContentsUrl = gymContentsUrl;
        this.helpUrl = helpUrl;
        this.plan = plan;
        this.progressRateMessage = progressRateMessage;
        this.progressStatus = progressStatus;
        this.taskAchievement = taskAchievement;
        this.taskAchievementMessage = taskAchievementMessage;
        this.totalPoints = totalPoints;
        this.isGuaranteedPlan = isGuaranteedPlan;
        this.predictedGoalWeight = predictedGoalWeight;
        this.initialHelps = initialHelps;
        this.recipeUrl = recipeUrl;
        this.restaurantUrl = restaurantUrl;
        this.testResults = testResults;
        this.termsChecked = termsChecked;
        this.externalServiceUrl = externalServiceUrl;
        this.isBodyCompositionConnected = isBodyCompositionConnected;
        this.connectedBodycompositionUrl = connectedBodycompositionUrl;
        this.unconnectedBodycompositionUrl = unconnectedBodycompositionUrl;
        this.externalCounselingUrl = externalCounselingUrl;
        this.fincrewTools = fincrewTools;
        this.isElearningEnabled = isElearningEnabled;
        this.fincrewDietAdviceToolUrl = fincrewDietAdviceToolUrl;
        this.fincrewPrivateSettingUrl = fincrewPrivateSettingUrl;
        this.fincrewJobSettingUrl = fincrewJobSettingUrl;
        this.isStepRankingEnabled = isStepRankingEnabled;
        this.foodTimelineUrl = foodTimelineUrl;
        this.fincrewManualUrl = fincrewManualUrl;
        this.fincrewExaminationUrl = fincrewExaminationUrl;
        this.fincrewJobApplyUrl = fincrewJobApplyUrl;
        this.fincrewBasicInfoUrl = fincrewBasicInfoUrl;
        this.aiChatAnswers = aiChatAnswers;
        this.fincrewPayslipUrl = fincrewPayslipUrl;
        this.accountStatus = accountStatus;
        this.topBannerUrl = topBannerUrl;
    }

    // Values below 3 are taken as metres, larger ones as centimetres
    public Metre getHeight() {
        // Example: 1.72 stays 1.72 m, while 172 becomes 172 / 100 = 1.72 m. A value of exactly 3
        // counts as centimetres and gives 0.03 m, and 0 gives a zero-length Metre.
        return height < 3f ? new Metre(height) : new Metre(height / 100f);
    }

    /**
     * Scans every UserSegment constant in declaration order and returns the first whose getType()
     * equals the inherited timelineType. TextUtils.equals is null-safe, so a null timelineType
     * only matches a constant whose type is also null.
     */
    public UserSegment getUserSegment() {
        for (UserSegment us : UserSegment.values()) {
            if (TextUtils.equals(us.getType(), timelineType))
                return us;
        }
        // Reached only when no constant matches, so callers get an unchecked
        // IllegalArgumentException rather than a null segment.
        throw new IllegalArgumentException(timelineType + "is not allowed here.");
    }

    /**
     * Group the user belongs to. Gson fills id, name and startDate, and startDate stays the raw
     * JSON string.
     */
    public static class FincGroup implements Serializable {
        @SerializedName("id")
        public final int id;

        @SerializedName("name")
        public final String name;

        @SerializedName("start_date")
        public final String startDate;

        public FincGroup(int id, String name, String startDate) {
            this.id = id;
            this.name = name;
            this.startDate = startDate;
        }
    }

    /**
     * Plan details mapped by Gson. categoryId reads plan_category_id, and the created and updated
     * timestamps stay as unparsed strings.
     */
    public static class Plan implements Serializable {
        @SerializedName("id")
        public final int id;
        @SerializedName("name")
        public final String name;
        @SerializedName("max_request_times")
        public final int maxRequestTimes;
        @SerializedName("created_at")
        public final String createdAt;
        @SerializedName("updated_at")
        public final String updatedAt;
        @SerializedName("is_for_group")
        public final boolean isForGroup;
        @SerializedName("plan_category_id")
        public final int categoryId;
        @SerializedName("need_reply_request")
        public final boolean needReplyRequest;
        @SerializedName("capital_string")
        public final String capitalString;
        @SerializedName("guaranteed")
        public final boolean guaranteed;

        public Plan(int id, String name, int maxRequestTimes, String createdAt,
                    String updatedAt,
                    boolean isForGroup,
                    int categoryId,
                    boolean needReplyRequest,
                    String capitalString,
                    boolean guaranteed
        ) {
            this.id = id;
            this.name = name;
            this.maxRequestTimes = maxRequestTimes;
            this.createdAt = createdAt;

            this.updatedAt = updatedAt;

            this.isForGroup = isForGroup;
            this.categoryId = categoryId;
            this.needReplyRequest = needReplyRequest;
            this.capitalString = capitalString;

            this.guaranteed = guaranteed;
        }
    }

    /**
     * Entry in initialHelps; isFirstTime reads the JSON key is_first.
     */
    public static class InitialHelp implements Serializable {
        @SerializedName("id")
        public final int id;
        @SerializedName("name")
        public final String name;
        @SerializedName("is_first")
        public final boolean isFirstTime;

        public InitialHelp(int id, String name, boolean isFirstTime) {
            this.id = id;
            this.name = name;
            this.isFirstTime = isFirstTime;
        }
    }

    public static class TestResult implements Serializable {
        public final String code;
        public final String title;
        public final String url;

        public TestResult(String code, String title, String url) {
            this.code = code;
            this.title = title;
            this.url = url;
        }
    }

    /**
     * Filters userDefaultAudiences with a null-safe name comparison and returns the first match,
     * or null when nothing matches. If several entries share a name, the earliest one in the list
     * wins.
     */
    @Nullable
    public FincUserDefaultAudience getDefaultAudience(@NonNull final String postableModelName) {
        final List<FincUserDefaultAudience> audiences = ListFuncUtils.filter(userDefaultAudiences, new ListFuncUtils.Predicate<FincUserDefaultAudience>() {
            @Override
            public boolean test(FincUserDefaultAudience target) {
                return TextUtils.equals(target.postableModelName, postableModelName);
            }
        });
        // Guards against both a null filter result and an empty one before taking element 0.
        return audiences == null ||
                audiences.size() == 0 ? null : audiences.get(0);
    }

    /**
     * Compares the enum with ==, so a null sex or any other constant gives false.
     */
    public boolean isMale() {
        return sex == Sex.MALE;
    }

    /**
     * Residence choice whose id is its 1-based position in a list, with NO_RESIDENCE_ID as the id
     * meaning nothing is selected.
     */
    public static class ResidenceOption {
        public final static int NO_RESIDENCE_ID = 52;

        @SerializedName("id")
        public final int id;
        @SerializedName("name")
        public final String name;

        public ResidenceOption(int id, String name) {
            // Ids below 1 are replaced by the sentinel. For example, id 0 or -3 becomes 52, which
            // isNoSelected then reports as unselected.
            this.id = id < 1 ? NO_RESIDENCE_ID : id;
            this.name = name;
        }

        public ResidenceOption(String name, int position) {
            // Turns a 0-based list position into an id: position 0 gives id 1, position 4 gives id
            // 5, and any negative position gives the sentinel.
            this.id = position < 0 ? NO_RESIDENCE_ID : (position + 1);
            this.name = name;
        }

        /**
         * Reverses the position constructor: id 5 gives position 4, and the sentinel gives -1.
         * Because the sentinel is also a reachable id, position 51 becomes id 52 and comes back as
         * -1, so round trips hold only for positions 0 to 50.
         */
        public int getPosition() {
            if (isNoSelected()) return -1;
            return id - 1;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        /**
         * True only for the sentinel id, which both constructors use for invalid ids and negative
         * positions.
         */
        public boolean isNoSelected() {
            return id == NO_RESIDENCE_ID;
        }
    }

    /**
     * Declares no fields, so an instance carries no data beyond its type whatever the constructor
     * receives.
     */
    public static class BannerContent implements Serializable {
        public BannerContent(@Nullable String url, @Nullable FincImageUrl image) {
        }
    }
}
