/*
 * Converts health activity and rank status domain objects into UI state, using only static
 * functions with no shared state. The activities converter maps each activity to a row, and
 * toActionViewData picks the row's action variant from the action's type string. The rank
 * converter settles the required count and clamps the count still needed. It then chooses
 * Progressing or NextNotExist and derives progress marks from the required count. The two public
 * access$toViewData methods forward to these package-private converters.
 */
package jp.co.lanvonor.fincapp.ui.healthactivity;

import android.net.Uri;

import com.lanvonor.domain.healthactivity.HealthActivities;
import com.lanvonor.domain.healthactivity.HealthActivity;
import com.lanvonor.domain.rank.Rank;
import com.lanvonor.domain.rank.RankStatus;

import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.math.MathKt;

public final class HealthActivityViewModelKt {
   public static final UiState.HealthActivitiesViewData access$toViewData(HealthActivities healthActivities) {
      return toViewData(healthActivities);
   }

   public static final UiState.RankStatusViewData access$toViewData(RankStatus rankStatus) {
      return toViewData(rankStatus);
   }

   /**
    * Matches actionType exactly against known strings, so any other value, including a different
    * letter case, ends in UnknownAction. A null actionType would throw NullPointerException,
    * because a string switch calls hashCode on it.
    */
   private static final UiState.HealthActivitiesViewData.Action toActionViewData(HealthActivity activity, String actionType) {
      // Set to true only when the achievement state is NOT_YET, in the three variants that carry
      // this flag; DONE leaves it false.
      boolean notYetAchieved = false;
      switch (actionType) {
      case "record_sleep":
         return new UiState.HealthActivitiesViewData.Action.RecordSleep(activity.getCode());
      case "record_weight":
         return new UiState.HealthActivitiesViewData.Action.RecordWeight(activity.getCode());
      case "open_try": {
         // A state other than NOT_YET or DONE throws NoWhenBranchMatchedException instead of
         // falling back to a default.
         switch (activity.getAchievementState()) {
         case NOT_YET:
            notYetAchieved = true;
            break;
         case DONE:
            break;
         default:
            throw new NoWhenBranchMatchedException();
         }
         // Extras are optional: without them OpenTry gets a null permalink hash rather than
         // failing.
         HealthActivity.Action.ActionExtrasInfo extrasInfo = activity.getAction().getActionExtrasInfo();
         String permalinkHash = extrasInfo != null ? extrasInfo.getPermalinkHash() : null;
         return new UiState.HealthActivitiesViewData.Action.OpenTry(notYetAchieved, activity.getCode(), permalinkHash);
      }
      case "record_calorie_consuming_activity":
         return new UiState.HealthActivitiesViewData.Action.RecordCalorieConsumingActivity(activity.getCode());
      case "record_meal":
         return new UiState.HealthActivitiesViewData.Action.RecordMeal(activity.getCode());
      case "record_step":
         return new UiState.HealthActivitiesViewData.Action.RecordStep(activity.getCode());
      case "tap_completed":
         switch (activity.getAchievementState()) {
         case NOT_YET:
            notYetAchieved = true;
            break;
         case DONE:
            break;
         default:
            throw new NoWhenBranchMatchedException();
         }
         return new UiState.HealthActivitiesViewData.Action.TapCompleted(notYetAchieved, activity.getCode());
      case "open_fincweb_without_auth": {
         switch (activity.getAchievementState()) {
         case NOT_YET:
            notYetAchieved = true;
            break;
         case DONE:
            break;
         default:
            throw new NoWhenBranchMatchedException();
         }
         // Follows the same optional-extras rule as open_try but reads the URL, so a missing
         // extras object yields a null url.
         HealthActivity.Action.ActionExtrasInfo extrasInfo = activity.getAction().getActionExtrasInfo();
         Uri url = extrasInfo != null ? extrasInfo.getUrl() : null;
         return new UiState.HealthActivitiesViewData.Action.OpenFincWebViewWithoutAuth(notYetAchieved, activity.getCode(), url);
      }
      default:
         break;
      }

      // Reached only through the default case; the raw type string is kept in the result alongside
      // the activity code.
      return new UiState.HealthActivitiesViewData.Action.UnknownAction(activity.getAction().getType(), activity.getCode());
   }

   // Three evenly spaced steps from zero, followed by the total itself.
   private static final List<Integer> calculateProgressValues(int total) {
      // Starts as [0, 0, 0, total]; the loop overwrites only the first three slots, so the last
      // one stays exactly total.
      List<Integer> progressValues = CollectionsKt.mutableListOf(new Integer[]{0, 0, 0, total});
      // Floating division keeps the fraction until rounding. Example: total 10 gives step 3.333
      // and marks [0, 3, 7, 10], while total 0 gives all zeros.
      double step = (double) total / 3;

      for (int i = 0; i < 3; i++) {
         progressValues.set(i, MathKt.roundToInt(i * step));
      }

      return progressValues;
   }

   static final UiState.RankStatusViewData toViewData(RankStatus rankStatus) {
      Integer requiredHealthActionsCount = rankStatus.getNextRankRequiredHealthActionsCount();
      // With no next-rank requirement, the count needed to keep the current rank is used, and zero
      // if that is also null.
      if (requiredHealthActionsCount == null) {
         requiredHealthActionsCount = rankStatus.getCurrentRankKeepHealthActionsCount();
      }
      final int requiredCount = requiredHealthActionsCount != null ? requiredHealthActionsCount : 0;

      // This is clamped at zero. Required 10 and current 12 gives 0.
      final int countToRankUp = calculateCountToRankUp(rankStatus.getCurrentHealthActionsCount(), requiredCount);
      final UiState.RankStatusViewData.StepsToRankUpViewData stepsToRankUp;
      // NextNotExist is used only when no actions remain and the current rank is already the
      // highest. A zero count below the highest rank still yields Progressing.
      if (countToRankUp > 0 || !rankStatus.getCurrentRank().isHighestRank()) {
         String countText = String.valueOf(countToRankUp);
         // The next rank's name is preferred; with no next rank or a null name, the current rank's
         // name is shown instead.
         Rank nextRank = rankStatus.getNextRank();
         String nextRankName = nextRank != null ? nextRank.getDisplayName() : null;
         if (nextRankName == null) {
            nextRankName = rankStatus.getCurrentRank().getDisplayName();
         }

         // The highest-rank flag is passed through, so a highest rank that still has actions left
         // shows as Progressing with the flag true.
         stepsToRankUp = new UiState.RankStatusViewData.StepsToRankUpViewData.Progressing(countText, nextRankName, rankStatus.getCurrentRank().isHighestRank());
      } else {
         stepsToRankUp = UiState.RankStatusViewData.StepsToRankUpViewData.NextNotExist.INSTANCE;
      }

      // Built from the current rank's display name, icon URL and color code whichever branch was
      // taken above.
      UiState.RankStatusViewData.RankViewData rankViewData = new UiState.RankStatusViewData.RankViewData(
            rankStatus.getCurrentRank().getDisplayName(),
            rankStatus.getCurrentRank().getIconImage().getUrl(),
            rankStatus.getCurrentRank().getColorCode());
      // Repeats the same next-rank name fallback for the top-level field, and runs even when
      // NextNotExist was chosen.
      Rank nextRank = rankStatus.getNextRank();
      String nextRankName = nextRank != null ? nextRank.getDisplayName() : null;
      if (nextRankName == null) {
         nextRankName = rankStatus.getCurrentRank().getDisplayName();
      }

      int currentCount = rankStatus.getCurrentHealthActionsCount();
      UiState.RankStatusViewData.InfoDetailViewData infoDetail = new UiState.RankStatusViewData.InfoDetailViewData(rankStatus.getInfoDetail().getTitle(), rankStatus.getInfoDetail().getDescription());
      // Marks come from requiredCount, not the current count. Example: both counts null gives
      // required 0 and marks [0, 0, 0, 0].
      List<Integer> progressValues = calculateProgressValues(requiredCount);
      return new UiState.RankStatusViewData(rankViewData, nextRankName, currentCount, requiredCount, infoDetail, progressValues, stepsToRankUp);
   }

   /**
    * The result is zero once current reaches or exceeds required.
    */
   private static final int calculateCountToRankUp(int current, int required) {
      return Math.max(0, required - current);
   }

   static final UiState.HealthActivitiesViewData toViewData(HealthActivities healthActivities) {
      Iterable<HealthActivity> activities = healthActivities.getHealthActivities();
      // collectionSizeOrDefault sizes the list to the element count when activities is a
      // Collection, and to 10 otherwise.
      List<UiState.HealthActivitiesViewData.HealthActivityViewData> viewDataList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(activities, 10));

      for (HealthActivity activity : activities) {
         String title = activity.getTitle();
         Uri imageUri = Uri.parse(activity.getImageUrl().getOriginalUrl());
         String actionTitle = activity.getAction().getTitle();
         // The action type string selects the variant, and unrecognized types become UnknownAction
         // rather than throwing.
         UiState.HealthActivitiesViewData.Action actionViewData = toActionViewData(activity, activity.getAction().getType());
         UiState.HealthActivitiesViewData.AchievementState achievementState;
         // Maps the domain state one-to-one onto the UI enum; any other value throws.
         switch (activity.getAchievementState()) {
         case DONE:
            achievementState = UiState.HealthActivitiesViewData.AchievementState.DONE;
            break;
         case NOT_YET:
            achievementState = UiState.HealthActivitiesViewData.AchievementState.NOT_YET;
            break;
         default:
            throw new NoWhenBranchMatchedException();
         }
         viewDataList.add(new UiState.HealthActivitiesViewData.HealthActivityViewData(title, imageUri, actionTitle, actionViewData, achievementState));
      }

      return new UiState.HealthActivitiesViewData(viewDataList);
   }
}
