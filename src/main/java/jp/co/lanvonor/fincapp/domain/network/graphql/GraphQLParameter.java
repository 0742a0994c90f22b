package jp.co.lanvonor.fincapp.domain.network.graphql;

import android.content.Context;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import jp.co.lanvonor.fincapp.utils.FincAssetUtils;

import org.joda.time.format.DateTimeFormat;
import org.threeten.bp.OffsetDateTime;

/**
 * Builds GraphQL request maps from template files under assets/graphql. Placeholders of the form
 * "<% name %>" are filled by plain text replacement, so a placeholder the template lacks is
 * silently left out.
 */
public abstract class GraphQLParameter {

    /**
     * The map holds only the "query" key, with the whole filled-in document as its value.
     * Variables are never sent separately.
     */
    private static HashMap createQuery(String query){
        HashMap<String, String> queryMap = new HashMap();
        queryMap.put("query", query);
        return queryMap;
    }

    // Escapes a value so it stays inside a quoted GraphQL string literal
    private static String escapeGraphQLString(String value) {
        // Callers concatenate the result between quotes, so a null name ends up as the text null
        // inside the string literal.
        if (value == null) {
            return null;
        }
        // Backslashes must be doubled before quotes are escaped. In the other order, the backslash
        // added before a quote would be doubled too. Example: a"b\c becomes a\"b\\c.
        return value.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    public static HashMap getWeight(Context context) {
        // Each call reads the clock separately, so the window is seven days back from now, give or
        // take the time between the calls. Both values are ISO-8601 text with an offset, such as
        // ...T10:15:30+09:00.
        String endDate = OffsetDateTime.now().toString();
        String startDate = OffsetDateTime.now().minusDays(7L).toString();

        // BMI, body fat and weight all share the same start and end dates.
        String query = FincAssetUtils.INSTANCE.getLocalTextFile(context, "graphql/WeightBoardRequest.graphql")
                .replace("<% bmi.startDate %>", startDate)
                .replace("<% bmi.endDate %>", endDate)
                .replace("<% bodyfat.startDate %>", startDate)
                .replace("<% bodyfat.endDate %>", endDate)
                .replace("<% weight.startDate %>", startDate)
                .replace("<% weight.endDate %>", endDate);
        return createQuery(query);
    }

    public static Map getStep(Context context) {
        String query = FincAssetUtils.INSTANCE.getLocalTextFile(context, "graphql/StepBoardRequest.graphql");
        return createQuery(query);
    }

    public static HashMap<String, String> getRankingTab(Context context, String rankingCode, int tabId) {
        String baseQuery = FincAssetUtils.INSTANCE.getLocalTextFile(context, "graphql/RankingTabRequest.graphql");
        // rankingCode is inserted exactly as given, so any quotes it needs must come from the
        // template.
        String query = baseQuery.replace("<% rankingCode %>", rankingCode).replace("<% tabId %>", String.valueOf(tabId));
        return createQuery(query);
    }

    public static HashMap<String, String> getRankingUserPaging(Context context, String rankingId, String intervalType, String rankingUsersType, Integer cursor){
        String baseQuery = FincAssetUtils.INSTANCE.getLocalTextFile(context, "graphql/RankingUserPagingRequest.graphql");
        // String.valueOf turns a null cursor into the GraphQL literal null. intervalType and
        // rankingUsersType go in verbatim, unquoted.
        String query = baseQuery
                .replace("<% rankingId %>", String.valueOf(rankingId))
                .replace("<% intervalType %>", intervalType)
                .replace("<% rankingUsersType %>", rankingUsersType)
                .replace("<% cursor %>", String.valueOf(cursor));
        return createQuery(query);
    }

    public static HashMap getEditProfileInfo(Context context) {
        String query = FincAssetUtils.INSTANCE.getLocalTextFile(context, "graphql/EditProfileInfo.graphql");
        return createQuery(query);
    }

    public static HashMap getSocialGroupMembers(Context context, int socialGroupId, Integer cursor) {
        String baseQuery = FincAssetUtils.INSTANCE.getLocalTextFile(context, "graphql/SocialGroupMemberPaging.graphql");
        String query = baseQuery.replace("<% socialGroupId %>", String.valueOf(socialGroupId))
                .replace("<% cursor %>", String.valueOf(cursor));
        return createQuery(query);
    }

    public static HashMap getMySocialGroups(Context context, Integer cursor) {
        String baseQuery = FincAssetUtils.INSTANCE.getLocalTextFile(context, "graphql/MySocialGroupsPaging.graphql");
        String query = baseQuery.replace("<% cursor %>", String.valueOf(cursor));
        return createQuery(query);
    }


    public static HashMap getMyInvitedSocialGroups(Context context, Integer cursor) {
        String baseQuery = FincAssetUtils.INSTANCE.getLocalTextFile(context, "graphql/MySocialGroupInvitationsPaging.graphql");
        String query = baseQuery.replace("<% cursor %>", String.valueOf(cursor));
        return createQuery(query);
    }

    public static HashMap getSocialGroupTop(Context context, int socialGroupId, Integer cursor) {
        String baseQuery = FincAssetUtils.INSTANCE.getLocalTextFile(context, "graphql/SocialGroupTop.graphql");
        // socialGroupIds becomes a one-element list, for example 42 becomes [42]. Neither
        // placeholder name is a substring of the other, so the order of these replacements does
        // not matter.
        String query = baseQuery.replace("<% socialGroupIds %>", "[" + socialGroupId + "]")
                .replace("<% socialGroupId %>", String.valueOf(socialGroupId))
                .replace("<% cursor %>", String.valueOf(cursor));
        return createQuery(query);
    }

    public static HashMap getMyInvitableUsers(Context context, Integer cursor) {
        String baseQuery = FincAssetUtils.INSTANCE.getLocalTextFile(context, "graphql/MySocialGroupInvitableUsersPaging.graphql");
        String query = baseQuery.replace("<% cursor %>", String.valueOf(cursor));
        return createQuery(query);
    }

    public static HashMap getInvitableUsersWithQuery(Context context, int socialGroupId, Integer cursor, String name) {
        String baseQuery = FincAssetUtils.INSTANCE.getLocalTextFile(context, "graphql/SocialGroupInvitableUsersWithQueryPaging.graphql");
        // The name is escaped and then wrapped in quotes. For example, a"b is written as "a\"b".
        String query = baseQuery.replace("<% socialGroupId %>", String.valueOf(socialGroupId))
                .replace("<% name %>","\"" + escapeGraphQLString(name) + "\"")
                .replace("<% cursor %>", String.valueOf(cursor));
        return createQuery(query);
    }

    public static HashMap getMyInvitableUsersWithQuery(Context context, Integer cursor, String name) {
        String baseQuery = FincAssetUtils.INSTANCE.getLocalTextFile(context, "graphql/MySocialGroupInvitableUsersWithQueryPaging.graphql");
        String query = baseQuery.replace("<% name %>","\"" + escapeGraphQLString(name) + "\"")
                .replace("<% cursor %>", String.valueOf(cursor));
        return createQuery(query);
    }

    public static HashMap getInvitableUsers(Context context, int socialGroupId, Integer cursor) {
        String baseQuery = FincAssetUtils.INSTANCE.getLocalTextFile(context, "graphql/SocialGroupInvitableUsersPaging.graphql");
        String query = baseQuery.replace("<% socialGroupId %>", String.valueOf(socialGroupId))
                .replace("<% cursor %>", String.valueOf(cursor));
        return createQuery(query);
    }

    public static HashMap getMyCommunityWindowRankings(Context context) {
        String query = FincAssetUtils.INSTANCE.getLocalTextFile(context, "graphql/MyCommunityWindowRankings.graphql");
        return createQuery(query);
    }


    public static HashMap getRankieSetting(Context context) {
        String query = FincAssetUtils.INSTANCE.getLocalTextFile(context, "graphql/rankieSetting.graphql");
        return createQuery(query);
    }

    public static HashMap getAllMissions(Context context) {
        String query = FincAssetUtils.INSTANCE.getLocalTextFile(context, "graphql/MissionAllUserMissions.graphql");
        return createQuery(query);
    }

    /**
     * This reads the same file as getAllMissions, so both methods return identical requests.
     */
    public static HashMap getClosedMissions(Context context) {
        String query = FincAssetUtils.INSTANCE.getLocalTextFile(context, "graphql/MissionAllUserMissions.graphql");
        return createQuery(query);
    }

    public static HashMap getUnreadPopupsMissions(Context context) {
        String query = FincAssetUtils.INSTANCE.getLocalTextFile(context, "graphql/MissionPopupsUnreads.graphql");
        return createQuery(query);
    }


    public static HashMap getUserMission(Context context, Integer missionId) {
        String baseQuery = FincAssetUtils.INSTANCE.getLocalTextFile(context, "graphql/MissionUserMission.graphql");
        String query = baseQuery.replace("<% mission_id %>", String.valueOf(missionId));
        return createQuery(query);
    }

    public static HashMap getMission(Context context, Integer missionId) {
        String baseQuery = FincAssetUtils.INSTANCE.getLocalTextFile(context, "graphql/MissionMission.graphql");
        String query = baseQuery.replace("<% mission_id %>", String.valueOf(missionId));
        return createQuery(query);
    }

    public static HashMap getSleepRecordByDay(Context context, Date day) {
        String baseQuery = FincAssetUtils.INSTANCE.getLocalTextFile(context, "graphql/SleepRecordByDay.graphql");
        // ZZ prints the offset with a colon, such as 10:30:00+09:00. The time is rendered in the
        // default time zone, and day must not be null.
        String date = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ssZZ").print(day.getTime());
        String query = baseQuery.replace("<% date %>", date);

        return createQuery(query);
    }

    public static HashMap getGlobalNavigationInfo(Context context) {
        String query = FincAssetUtils.INSTANCE.getLocalTextFile(context, "graphql/GlobalNavigationInfo.graphql");
        return createQuery(query);
    }

}
