/*
 * Builds the signed-in user's profile model from a FincMeInfo. The superclass constructor copies
 * the shared profile fields first. This constructor then copies the account, plan, progress, point
 * and link fields straight from the same source object. Nothing is computed except the height
 * conversion, and list and object fields point to the same instances as the source. Every field
 * declared here is final except height and currentWeight, and isMale is the one derived query.
 */
package jp.co.lanvonor.fincapp.domain.model;

import com.lanvonor.domain.common.model.FincMeInfo;
import com.lanvonor.domain.common.model.FincrewTools;
import com.lanvonor.domain.common.model.Sex;
import com.lanvonor.domain.common.model.unit.Kilogram;

import java.util.ArrayList;

public class MeInfo extends UserBasicInfo {

    public final boolean termsChecked;

    public final String email;
    public final Sex sex;
    public final String birthday;
    /**
     * Not final, so it can be reassigned after construction. It holds a plain float taken from the
     * source's height unit object in the constructor.
     */
    public float height;
    /**
     * Also reassignable, and it keeps the Kilogram unit object as given. startWeight, goalWeight
     * and predictedGoalWeight below are plain floats instead.
     */
    public Kilogram currentWeight;
    public final FincMeInfo.Plan plan;
    public final FincMeInfo.FincGroup group;
    public final boolean hasFinishedOnboardings;
    public final String mentalCareUrl;
    public final String intentionTestUrl;
    public final String graduationSurveyUrl;
    public final String progressRateMessage;
    public final String progressStatus;
    public final int totalPoints;
    public final int todayPoint;
    public final float startWeight;
    public final float goalWeight;
    public final float predictedGoalWeight;
    public final float progressRate;
    public final float taskAchievement;
    public final String taskAchievementMessage;
    public final boolean isForTrial;
    /**
     * Raw ArrayList with no element type. It is the source's own list, so a change made through
     * either reference is seen by both.
     */
    public final ArrayList userDefaultAudiences;
    public final String recipeUrl;
    public final String restaurantUrl;
    public final String fincStoreUrl;
    public final String wellnessCenterUrl;
    public final String fastingUrl;
    public final int passedDays;
    public final int restRequestTimes;
    public final String gymContentsUrl;
    public final String externalServiceUrl;
    public final String externalCounselingUrl;
    public final boolean isGuaranteedPlan;
    public final boolean isInIntroductionCampaignPlan;
    public final String helpUrl;
    public final boolean hasSmartPhone;
    public final boolean isGroupUser;
    public final boolean isSbUser;
    public final boolean isSnSUser;
    public final boolean isElearningEnabled;
    public final boolean hasNightWeightTask;
    public final boolean isBodyCompostionConnected;
    public final FincrewTools fincrewTools;
    public final String fincrewDietAdviceToolUrl;
    public final String fincrewPrivateSettingUrl;
    public final String fincrewJobSettingUrl;
    /**
     * Raw list taken by reference from the source, like userDefaultAudiences and
     * aiChatAnswerLists.
     */
    public final ArrayList initialHelps;
    public final ArrayList aiChatAnswerLists;
    public final ArrayList<FincMeInfo.TestResult> testResults;

    public MeInfo(FincMeInfo fincMeInfo) {
        // Must run first. The assignments below then overwrite the inherited fields id through
        // isFincrew with values read directly from fincMeInfo.
        super(fincMeInfo);

        id = fincMeInfo.id;
        fincUserId = fincMeInfo.fincUserId;
        jobs = fincMeInfo.jobs;
        image = fincMeInfo.image;
        introduction = fincMeInfo.introduction;
        followersCount = fincMeInfo.followersCount;
        followeesCount = fincMeInfo.followeesCount;
        isFollowing = fincMeInfo.isFollowing;
        followedByMe = fincMeInfo.followedByMe;
        isFincrew = fincMeInfo.isFincrew;
        passedDays = fincMeInfo.passedDays;
        progressRate = fincMeInfo.progressRate;
        restRequestTimes = fincMeInfo.restRequestTimes;
        todayPoint = fincMeInfo.todayPoint;
        totalPoints = fincMeInfo.totalPoints;
        startWeight = fincMeInfo.startWeight;
        goalWeight = fincMeInfo.goalWeight;
        isForTrial = fincMeInfo.isForTrial;
        email = fincMeInfo.email;
        sex = fincMeInfo.sex;
        birthday = fincMeInfo.birthday;
        // getHeight returns a unit object whose value is narrowed to float by the cast. A null
        // height object throws a NullPointerException here.
        height = (float)fincMeInfo.getHeight().getValue();
        currentWeight = fincMeInfo.currentWeight;
        plan = fincMeInfo.plan;
        group = fincMeInfo.group;
        mentalCareUrl = fincMeInfo.mentalCareUrl;
        intentionTestUrl = fincMeInfo.intentionTestUrl;
        graduationSurveyUrl = fincMeInfo.graduationSurveyUrl;
        hasFinishedOnboardings = fincMeInfo.hasFinishedOnboardings;
        isGroupUser = fincMeInfo.isGroupUser;
        progressRateMessage = fincMeInfo.progressRateMessage;
        progressStatus = fincMeInfo.progressStatus;
        taskAchievement = fincMeInfo.taskAchievement;
        taskAchievementMessage = fincMeInfo.taskAchievementMessage;
        predictedGoalWeight = fincMeInfo.predictedGoalWeight;
        isGuaranteedPlan = fincMeInfo.isGuaranteedPlan;
        isInIntroductionCampaignPlan = fincMeInfo.isInIntroductionCampaignPlan;
        termsChecked = fincMeInfo.termsChecked;
        hasSmartPhone = fincMeInfo.hasSmartPhone;
        userDefaultAudiences = fincMeInfo.userDefaultAudiences;
        recipeUrl = fincMeInfo.recipeUrl;
        restaurantUrl = fincMeInfo.restaurantUrl;
        fincStoreUrl = fincMeInfo.fincStoreUrl;
        wellnessCenterUrl = fincMeInfo.wellnessCenterUrl;
        fastingUrl = fincMeInfo.fastingUrl;
        gymContentsUrl = fincMeInfo.gymContentsUrl;
        helpUrl = fincMeInfo.helpUrl;
        isSbUser = fincMeInfo.isSbUser;
        isSnSUser = fincMeInfo.isSnSUser;
        isElearningEnabled = fincMeInfo.isElearningEnabled;
        hasNightWeightTask = fincMeInfo.hasNightWeightTask;
        // The source field is spelled isBodyCompositionConnected, so a search by either spelling
        // finds only one side of this assignment.
        isBodyCompostionConnected = fincMeInfo.isBodyCompositionConnected;
        fincrewTools = fincMeInfo.fincrewTools;
        fincrewDietAdviceToolUrl = fincMeInfo.fincrewDietAdviceToolUrl;
        fincrewPrivateSettingUrl = fincMeInfo.fincrewPrivateSettingUrl;
        fincrewJobSettingUrl = fincMeInfo.fincrewJobSettingUrl;
        externalServiceUrl = fincMeInfo.externalServiceUrl;
        externalCounselingUrl = fincMeInfo.externalCounselingUrl;
        initialHelps = fincMeInfo.initialHelps;
        // The source field aiChatAnswers lands in aiChatAnswerLists, and the list is shared rather
        // than copied.
        aiChatAnswerLists = fincMeInfo.aiChatAnswers;
        testResults = fincMeInfo.testResults;
    }

    public boolean isMale() {
        // Compares enum identity. A null sex gives false, so false covers every other value as
        // well as null.
        return this.sex == Sex.MALE;
    }

}
