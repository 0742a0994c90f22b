/*
 * Holds one user's profile, plan progress figures, linked social account data and nested
 * sub-objects as read from JSON, with each field bound to a JSON key by Gson's @SerializedName.
 * Every field is final and the constructor only copies its arguments across. When Gson
 * deserializes, it writes the fields by key name, so a key missing from the payload leaves an
 * object field null and a primitive at 0 or false. The nested static classes model sub-objects:
 * breach counts, required tasks, and two image wrappers that each hold a ResultImage carrying a
 * url.
 */
package com.lanvonor.domain.common.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

public class FincUserInfo {
    @SerializedName("id")
    public final int id;
    @SerializedName("commit_weight")
    public final int commitWeight;
    @SerializedName("decrease_weight")
    public final int decreaseWeight;
    /**
     * The JSON key carries an m_ prefix that the Java name drops. This is the only double among
     * the numeric fields; progressRate, for contrast, is an int.
     */
    @SerializedName("m_must_tasks_post_rate")
    public final double mustTasksPostRate;
    @SerializedName("passed_days")
    public final int passedDays;
    @SerializedName("plan_id")
    public final int planId;
    @SerializedName("progress_rate")
    public final int progressRate;
    @SerializedName("request_times")
    public final int requestTimes;
    @SerializedName("rest_request_times")
    public final int restRequestTimes;
    @SerializedName("today_rest_point")
    public final int todayRestPoint;
    @SerializedName("total_point")
    public final int totalPoint;
    @SerializedName("type_id")
    public final int typeId;
    @SerializedName("goal_weight")
    public final int goalWeight;
    @SerializedName("height")
    public final int height;
    @SerializedName("start_weight")
    public final int startWeight;
    @SerializedName("is_for_trial")
    public final boolean isForTrial;
    @SerializedName("is_group_user")
    public final boolean isGroupUser;
    @SerializedName("is_while_fasting")
    public final boolean isWhileFasting;
    @SerializedName("delete_flag")
    public final boolean deleteFlag;
    @SerializedName("fb_connect")
    public final boolean fbConnect;
    @SerializedName("graduate_flag")
    public final boolean graduateFlag;
    @SerializedName("address")
    public final String address;
    @SerializedName("admin_promise_comment")
    public final String adminPromiseComment;
    @SerializedName("blood_type")
    public final String bloodType;
    /**
     * createdAt and updatedAt are typed as Date so Gson converts them, while startDate,
     * firstPostDate, trialStartDate and fbExpiresAt are kept as the raw JSON strings.
     */
    @SerializedName("created_at")
    public final Date createdAt;
    @SerializedName("email")
    public final String email;
    /**
     * Private with no getter in this class. The same holds for lastName and twNickName, so these
     * three values are set but not exposed by any method shown here.
     */
    @SerializedName("first_name")
    private final String firstName;
    @SerializedName("first_post_date")
    public final String firstPostDate;
    @SerializedName("free_text")
    public final String freeText;
    @SerializedName("last_name")
    private final String lastName;
    @SerializedName("plan_name")
    public final String planName;
    @SerializedName("promise")
    public final String promise;
    @SerializedName("purpose")
    public final String purpose;
    /**
     * Gson maps the JSON string to a Sex constant by its serialized name. A string that matches no
     * constant yields null rather than an exception, so callers must allow null here.
     */
    @SerializedName("sex")
    public final Sex sex;
    @SerializedName("start_date")
    public final String startDate;
    @SerializedName("telephone")
    public final String telephone;
    @SerializedName("trial_start_date")
    public final String trialStartDate;
    @SerializedName("updated_at")
    public final Date updatedAt;
    @SerializedName("fb_access_token")
    public final String fbAccessToken;
    @SerializedName("fb_name")
    public final String fbName;
    @SerializedName("fb_expires_at")
    public final String fbExpiresAt;
    @SerializedName("tw_image_url")
    public final String twImageUrl;
    @SerializedName("tw_nick_name")
    private final String twNickName;
    @SerializedName("tw_token")
    public final String twToken;
    @SerializedName("tw_secret")
    public final String twSecret;
    @SerializedName("tw_connect")
    public final boolean twConnect;
    @SerializedName("genetic_test_access_token")
    public final String geneticTestAccessToken;
    @SerializedName("job")
    public final String job;
    /**
     * Read from the user_breaches_count object into a BreachesCount holding two ints. It is null
     * if the key is absent.
     */
    @SerializedName("user_breaches_count")
    public final BreachesCount breachesCount;
    /**
     * Gson builds this list from the m_must_tasks array, one MustTask per element. It is null when
     * the key is missing, and empty when the array is empty.
     */
    @SerializedName("m_must_tasks")
    public final List<MustTask> mustTasks;
    @SerializedName("image")
    public final FincThumbnailImage image;
    /**
     * The payload nests the same key twice, for example
     * {"gene_result_image":{"gene_result_image":{"url":"..."}}}. Reaching the url therefore takes
     * geneResultImage.geneResultImage.url, and each step can be null.
     */
    @SerializedName("gene_result_image")
    public final GeneResultImage geneResultImage;
    /**
     * Nested the same way as geneResultImage: bloodResultImage.bloodResultImage.url reaches the
     * link.
     */
    @SerializedName("blood_result_image")
    public final BloodResultImage bloodResultImage;
    @SerializedName("admin")
    public final FincPostUser admin;
    /**
     * Fields typed Object receive Gson's generic values: a JSON number becomes a Double (3 arrives
     * as 3.0), an object becomes a map, an array becomes a list and a string stays a String.
     * Readers must check the runtime type before casting. This applies to every Object field
     * through finishedMustTasks.
     */
    @SerializedName("day_goal_point")
    public final Object dayGoalPoint;
    @SerializedName("fasting_passed_days")
    public final Object fastingPassedDays;
    @SerializedName("fb_uid")
    public final Object fbUid;
    @SerializedName("genetic_test_user_id")
    public final Object geneticTestUserId;
    @SerializedName("group")
    public final Object group;
    @SerializedName("morning_weight")
    public final Object morningWeight;
    @SerializedName("night_weight")
    public final Object nightWeight;
    @SerializedName("review")
    public final Object review;
    @SerializedName("stai")
    public final Object stai;
    @SerializedName("tw_uid")
    public final Object tw_uid;
    @SerializedName("elearning_read_status")
    public final Object elearningReadStatus;
    @SerializedName("finished_must_tasks")
    public final Object finishedMustTasks;
    /**
     * Nullable and returned by getUserName. nickName is also nullable but has no getter here.
     */
    @SerializedName("displayname")
    @Nullable private final String displayName;
    @SerializedName("nickname")
    @Nullable private final String nickName;
    @SerializedName("display_icon")
    private final String displayIcon;
    @SerializedName("finc_user_id")
    public final int fincUserId;
    
    /**
     * Assigns each parameter to the field of the same name without checks or defaults, in field
     * order. Many neighbouring parameters share a type, such as goalWeight, height and startWeight
     * as ints, so swapping two of them compiles and silently stores wrong values.
     */
    public FincUserInfo(final int id, final int commitWeight, final int decreaseWeight, final double mustTasksPostRate, final int passedDays, final int planId, final int progressRate, final int requestTimes, final int restRequestTimes, final int todayRestPoint, final int totalPoint, final int typeId, final int goalWeight, final int height, final int startWeight, final boolean isForTrial, final boolean isGroupUser, final boolean isWhileFasting, final boolean deleteFlag, final boolean fbConnect, final boolean graduateFlag, final String address, final String adminPromiseComment, final String bloodType, final Date createdAt, final String email, final String firstName, final String firstPostDate, final String freeText, final String lastName, final String planName, final String promise, final String purpose, final Sex sex, final String startDate, final String telephone, final String trialStartDate, final Date updatedAt, final String fbAccessToken, final String fbName, final String fbExpiresAt, final String twImageUrl, final String twNickName, final String twToken, final String twSecret, final boolean twConnect, final String geneticTestAccessToken, final String job, final BreachesCount breachesCount, final List<MustTask> mustTasks, final FincThumbnailImage image, final GeneResultImage geneResultImage, final BloodResultImage bloodResultImage, final FincPostUser admin, final Object dayGoalPoint, final Object fastingPassedDays, final Object fbUid, final Object geneticTestUserId, final Object group, final Object morningWeight, final Object nightWeight, final Object review, final Object stai, final Object tw_uid, final Object elearningReadStatus, final Object finishedMustTasks, @Nullable final String displayName, @Nullable final String nickName, final String displayIcon, final int fincUserId) {
        this.id = id;
        this.commitWeight = commitWeight;
        this.decreaseWeight = decreaseWeight;
        this.mustTasksPostRate = mustTasksPostRate;
        this.passedDays = passedDays;
        this.planId = planId;
        this.progressRate = progressRate;
        this.requestTimes = requestTimes;
        this.restRequestTimes = restRequestTimes;
        this.todayRestPoint = todayRestPoint;
        this.totalPoint = totalPoint;
        this.typeId = typeId;
        this.goalWeight = goalWeight;
        this.height = height;
        this.startWeight = startWeight;
        this.isForTrial = isForTrial;
        this.isGroupUser = isGroupUser;
        this.isWhileFasting = isWhileFasting;
        this.deleteFlag = deleteFlag;
        this.fbConnect = fbConnect;
        this.graduateFlag = graduateFlag;
        this.address = address;
        this.adminPromiseComment = adminPromiseComment;
        this.bloodType = bloodType;
        this.createdAt = createdAt;
        this.email = email;
        this.firstName = firstName;
        this.firstPostDate = firstPostDate;
        this.freeText = freeText;
        this.lastName = lastName;
        this.planName = planName;
        this.promise = promise;
        this.purpose = purpose;
        this.sex = sex;
        this.startDate = startDate;
        this.telephone = telephone;
        this.trialStartDate = trialStartDate;
        this.updatedAt = updatedAt;
        this.fbAccessToken = fbAccessToken;
        this.fbName = fbName;
        this.fbExpiresAt = fbExpiresAt;
        this.twImageUrl = twImageUrl;
        this.twNickName = twNickName;
        this.twToken = twToken;
        this.twSecret = twSecret;
        this.twConnect = twConnect;
        this.geneticTestAccessToken = geneticTestAccessToken;
        this.job = job;
        this.breachesCount = breachesCount;
        this.mustTasks = mustTasks;
        this.image = image;
        this.geneResultImage = geneResultImage;
        this.bloodResultImage = bloodResultImage;
        this.admin = admin;
        this.dayGoalPoint = dayGoalPoint;
        this.fastingPassedDays = fastingPassedDays;
        this.fbUid = fbUid;
        this.geneticTestUserId = geneticTestUserId;
        this.group = group;
        this.morningWeight = morningWeight;
        this.nightWeight = nightWeight;
        this.review = review;
        this.stai = stai;
        this.tw_uid = tw_uid;
        this.elearningReadStatus = elearningReadStatus;
        this.finishedMustTasks = finishedMustTasks;
        this.displayName = displayName;
        this.nickName = nickName;
        this.displayIcon = displayIcon;
        this.fincUserId = fincUserId;
    }
    
    /**
     * Returns the stored icon string as is. There is no fallback to image or twImageUrl when it is
     * null.
     */
    @Nullable
    public String getDisplayIcon() {
        return this.displayIcon;
    }
    
    /**
     * The name comes solely from displayName. firstName, lastName and nickName are not consulted,
     * so the result is null whenever the displayname key was absent or null.
     */
    @Nullable
    public String getUserName() {
        return displayName;
    }
    
    /**
     * Per-user counts under user_breaches_count, with one int for the food key and one for the
     * weight key. Each defaults to 0 when its key is missing.
     */
    public static class BreachesCount {
        @SerializedName("food")
        public final int food;
        @SerializedName("weight")
        public final int weight;
        
        public BreachesCount(final int food, final int weight) {
            this.food = food;
            this.weight = weight;
        }
    }
    
    /**
     * Exists only to match the doubly nested gene_result_image JSON shape. Its single field holds
     * the inner ResultImage.
     */
    public static class GeneResultImage
    {
        @SerializedName("gene_result_image")
        public final ResultImage geneResultImage;

        public GeneResultImage(ResultImage geneResultImage) {
            this.geneResultImage = geneResultImage;
        }
    }

    /**
     * Same single-field wrapper shape as GeneResultImage, for the blood_result_image key.
     */
    public static class BloodResultImage
    {
        @SerializedName("blood_result_image")
        public final ResultImage bloodResultImage;
        public BloodResultImage(ResultImage bloodResultImage) {
            this.bloodResultImage = bloodResultImage;
        }
    }

    /**
     * One entry of the m_must_tasks array. methodId and methodType are read from task_method_id
     * and task_method_type. The primitive id, point and priority fall back to 0 when their keys
     * are absent.
     */
    public static class MustTask {
        @SerializedName("id")
        public final int id;
        @SerializedName("name")
        public final String name;
        @SerializedName("point")
        public final int point;
        @SerializedName("priority")
        public final int priority;
        @SerializedName("task_method_id")
        public final int methodId;
        @SerializedName("task_method_type")
        public final String methodType;
        @SerializedName("url")
        public final String url;
        
        public MustTask(final int id, final String name, final int point, final int priority, final int methodId, final String methodType, final String url) {
            this.id = id;
            this.name = name;
            this.point = point;
            this.priority = priority;
            this.methodId = methodId;
            this.methodType = methodType;
            this.url = url;
        }
    }

    /**
     * Holds only the url string of an image. It is shared by both result-image wrappers.
     */
    public static class ResultImage {
        @SerializedName("url")
        public final String url;

        public ResultImage(String url) {
            this.url = url;
        }
    }
}
