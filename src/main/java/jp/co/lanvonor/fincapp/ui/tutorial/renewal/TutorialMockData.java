/*
 * Holds fixed sample home-screen view data for the tutorial: a step summary, a two-item health
 * activity list and a rank status. All values are built once in static initializers through the
 * single INSTANCE. They are handed out by getters, so every caller receives the same objects.
 */
package jp.co.lanvonor.fincapp.ui.tutorial.renewal;

import android.net.Uri;

import java.util.List;

import jp.co.lanvonor.fincapp.ui.homescreen.UiState;
import jp.co.fincapp.R;

import kotlin.collections.CollectionsKt;

final class TutorialMockData {
    /**
     * Must stay declared before healthActivityDataList, because that initializer calls
     * createHealthActivityViewData on INSTANCE. Static fields initialize in textual order, so
     * moving this line below would leave INSTANCE null there.
     */
    public static final TutorialMockData INSTANCE = new TutorialMockData();
    /**
     * Two entries: meal recording, not yet achieved, and exercise recording, done. Both have an
     * empty icon URI and a dummy icon enum value.
     */
    private static final List healthActivityDataList = CollectionsKt.listOf(new UiState.PickUpActivitiesViewData.HealthActivitiesViewData.HealthActivityViewData[]{INSTANCE.createHealthActivityViewData("朝昼晩の食事を記録", Uri.parse(""), "きろく", UiState.PickUpActivitiesViewData.AchievementState.NOT_YET, UiState.PickUpActivitiesViewData.HealthActivitiesViewData.HealthActivityViewData.DummyIconImage.MEAL), INSTANCE.createHealthActivityViewData("運動を記録", Uri.parse(""), "きろく", UiState.PickUpActivitiesViewData.AchievementState.DONE, UiState.PickUpActivitiesViewData.HealthActivitiesViewData.HealthActivityViewData.DummyIconImage.UNDO)});
    private static final UiState.PickUpActivitiesViewData pickUpActivitiesViewData = new UiState.PickUpActivitiesViewData(new UiState.PickUpActivitiesViewData.HealthActivitiesViewData(healthActivityDataList, false, true), null);
    /**
     * Steps start at 0 against a goal of 8000. The three progress labels mark 0, the midpoint
     * 4,000 (8000 / 2) and the goal 8,000.
     */
    private static final UiState.HomeTopViewData lifelogSummaryViewData = new UiState.HomeTopViewData(new UiState.HomeTopViewData.StepsCountInfo(0, 8000), CollectionsKt.listOf(new UiState.HomeTopViewData.StepsProgressValuesInfo[]{new UiState.HomeTopViewData.StepsProgressValuesInfo("0", false), new UiState.HomeTopViewData.StepsProgressValuesInfo("4,000歩", false), new UiState.HomeTopViewData.StepsProgressValuesInfo("8,000歩", false)}), new UiState.HomeTopViewData.GachaTicketInfo("0", "2"), R.drawable.ic_progress_pink_circle, R.drawable.ic_progress_white_circle, "0", "1,200", "235");
    private static final UiState.RankStatusViewData rankStatusViewData = new UiState.RankStatusViewData(Uri.parse(""), "ゴールド", 42, 20, "#FFB30B", "", "ランクアップまで", new UiState.RankStatusViewData.ModalRankInfoViewData("", ""), true);

    private TutorialMockData() {
    }

    public final UiState.HomeTopViewData getLifelogSummaryViewData() {
        return lifelogSummaryViewData;
    }

    public final UiState.PickUpActivitiesViewData getPickUpActivitiesViewData() {
        return pickUpActivitiesViewData;
    }

    public final UiState.RankStatusViewData getRankStatusViewData() {
        return rankStatusViewData;
    }

    /**
     * Every entry built here gets a RecordStep action with an empty string; only the five
     * parameters vary between entries.
     */
    private final UiState.PickUpActivitiesViewData.HealthActivitiesViewData.HealthActivityViewData createHealthActivityViewData(String title, Uri iconImageUri, String subtitle, UiState.PickUpActivitiesViewData.AchievementState achievementState, UiState.PickUpActivitiesViewData.HealthActivitiesViewData.HealthActivityViewData.DummyIconImage dummyIconImage) {
        return new UiState.PickUpActivitiesViewData.HealthActivitiesViewData.HealthActivityViewData(title, iconImageUri, subtitle, new UiState.PickUpActivitiesViewData.HealthActivitiesViewData.Action.RecordStep(""), achievementState, dummyIconImage);
    }
}
