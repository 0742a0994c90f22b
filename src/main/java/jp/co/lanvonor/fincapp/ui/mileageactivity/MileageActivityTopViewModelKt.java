/*
 * Turns a MileageActivities domain object into the list of category view data held by the mileage
 * activity top screen state. toViewData walks each category, and each activity in it, in order.
 * For each activity it copies the text fields, parses the image URL into a Uri, maps the
 * achievement state, keeps the reward amount and asks handleMileageActionType for the action.
 * handleMileageActionType picks an Action subtype from the action's type string and attaches the
 * activity code. Some subtypes also get an extra value and a not-achieved flag. Output order
 * matches input order, and a category with no activities gives an empty activity list.
 */
package jp.co.lanvonor.fincapp.ui.mileageactivity;

import android.net.Uri;

import com.lanvonor.domain.milageactivity.MileageActivities;
import com.lanvonor.domain.mile.MileageActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;

public abstract class MileageActivityTopViewModelKt {
	
	static final List<MileageActivityTopViewModel.UiState.CategoryViewData> toViewData(MileageActivities activities) {
		Iterable<MileageActivities.MileageActivity.MileageActivityCategory> categories = activities.getMileageActivities()
				.getCategories();
		// collectionSizeOrDefault gives the real size when categories is a Collection and 10
		// otherwise. It only presizes the list, so the result holds exactly one entry per
		// category.
		int categoryCount = CollectionsKt.collectionSizeOrDefault(categories, 10);
		ArrayList<MileageActivityTopViewModel.UiState.CategoryViewData> list = new ArrayList<>(categoryCount);
		for (MileageActivities.MileageActivity.MileageActivityCategory category : categories) {
			String name = category.getName();
			Iterable<MileageActivity> categoryActivities = category.getActivities();
			int activityCount = CollectionsKt.collectionSizeOrDefault(categoryActivities, 10);
			ArrayList<MileageActivityTopViewModel.UiState.MileageActivityViewData> activityList = new ArrayList<>(activityCount);
			for (MileageActivity activity : categoryActivities) {
				String title = activity.getTitle();
				String description = activity.getDescription();
				// The image URL string is parsed into a Uri for the view, and its form is not
				// checked here.
				Uri uri = Uri.parse(activity.getImage().getUrl());
				String actionTitle = activity.getAction().getActionTitle();
				// The action is resolved before the state switch below. For the flag-carrying
				// types, an achievement state other than NOT_YET or DONE therefore throws inside
				// handleMileageActionType first.
				MileageActivityTopViewModel.UiState.MileageActivityViewData.Action action = handleMileageActionType(activity);
				MileageActivity.AchievementState achievementState = activity.getAchievementState();
				MileageActivityTopViewModel.UiState.MileageActivityViewData.AchievementState state;
				// The domain state maps one to one onto the view state. Any other value throws
				// NoWhenBranchMatchedException rather than falling back to a default.
				switch (achievementState) {
					case NOT_YET:
						state = MileageActivityTopViewModel.UiState.MileageActivityViewData.AchievementState.NOT_YET;
						break;
					case DONE:
						state = MileageActivityTopViewModel.UiState.MileageActivityViewData.AchievementState.DONE;
						break;
					default:
						throw new NoWhenBranchMatchedException();
				}
				int rewardMileAmount = activity.getRewardMileAmount();
				activityList.add(new MileageActivityTopViewModel.UiState.MileageActivityViewData(title, description, uri,
						actionTitle, action, state, rewardMileAmount));
			}
			list.add(new MileageActivityTopViewModel.UiState.CategoryViewData(name, activityList));
		}
		return list;
	}
	
	private static final MileageActivityTopViewModel.UiState.MileageActivityViewData.Action handleMileageActionType(MileageActivity activity) {
		String type = activity.getAction().getType();
		// notAchieved starts false and is set true only for NOT_YET, in the cases that carry the
		// flag. Each case returns, so the value never carries over from one case into another.
		boolean notAchieved = false;
		// Matching on the type string is exact and case-sensitive, and a null type makes the
		// String switch throw NullPointerException. For example, the type "record_step" returns
		// RecordStep holding only the activity code.
		switch (type) {
			case "record_sleep":
				{
					String code = activity.getCode();
					return new MileageActivityTopViewModel.UiState.MileageActivityViewData.Action.RecordSleep(code);
				}
			case "open_external_browser_without_auth":
				{
					// Example: an activity of this type in state NOT_YET gives
					// OpenExternalBrowserWithoutAuth(true, code, url). In state DONE the flag
					// stays false.
					MileageActivity.AchievementState achievementState = activity.getAchievementState();
					switch (achievementState) {
						case NOT_YET:
							notAchieved = true;
							break;
						case DONE:
							break;
						default:
							throw new NoWhenBranchMatchedException();
					}
					String code = activity.getCode();
					Uri browserUrl = activity.getAction().getExtrasInfo().getExternalBrowseUrl();
					return new MileageActivityTopViewModel.UiState.MileageActivityViewData.Action.OpenExternalBrowserWithoutAuth(notAchieved,
							code, browserUrl);
				}
			case "record_weight":
				{
					String code = activity.getCode();
					return new MileageActivityTopViewModel.UiState.MileageActivityViewData.Action.RecordWeight(code);
				}
			case "open_try":
				{
					MileageActivity.AchievementState achievementState = activity.getAchievementState();
					switch (achievementState) {
						case NOT_YET:
							notAchieved = true;
							break;
						case DONE:
							break;
						default:
							throw new NoWhenBranchMatchedException();
					}
					String code = activity.getCode();
					// This action carries the post permalink hash from the action extras instead
					// of a URL.
					String permalinkHash = activity.getAction().getExtrasInfo().getPostHomeDetailPkHash();
					return new MileageActivityTopViewModel.UiState.MileageActivityViewData.Action.OpenTry(notAchieved, code,
							permalinkHash);
				}
			case "record_calorie_consuming_activity":
				{
					String code = activity.getCode();
					return new MileageActivityTopViewModel.UiState.MileageActivityViewData.Action.RecordCalorieConsumingActivity(code);
				}
			case "show_finc_webview_with_auth":
				{
					MileageActivity.AchievementState achievementState = activity.getAchievementState();
					switch (achievementState) {
						case NOT_YET:
							notAchieved = true;
							break;
						case DONE:
							break;
						default:
							throw new NoWhenBranchMatchedException();
					}
					String code = activity.getCode();
					// The Uri for this type is read from the extras' web URL field and passed with
					// the flag and code.
					Uri fincWebWithAuthUrl = activity.getAction().getExtrasInfo().getFincWebUrl();
					return new MileageActivityTopViewModel.UiState.MileageActivityViewData.Action.ShowFincWebWithoutAuth(notAchieved,
							code, fincWebWithAuthUrl);
				}
			case "attend_program":
				{
					// This type carries no achievement flag. It pairs the program's unique key
					// from the extras with the activity code.
					String uniqueKey = activity.getAction().getExtrasInfo().getAttendProgramUniqueKey();
					String code = activity.getCode();
					return new MileageActivityTopViewModel.UiState.MileageActivityViewData.Action.AttendProgram(uniqueKey,
							code);
				}
			case "record_meal":
				{
					String code = activity.getCode();
					return new MileageActivityTopViewModel.UiState.MileageActivityViewData.Action.RecordMeal(code);
				}
			case "record_step":
				{
					String code = activity.getCode();
					return new MileageActivityTopViewModel.UiState.MileageActivityViewData.Action.RecordStep(code);
				}
			case "tap_completed":
				{
					MileageActivity.AchievementState achievementState = activity.getAchievementState();
					switch (achievementState) {
						case NOT_YET:
							notAchieved = true;
							break;
						case DONE:
							break;
						default:
							throw new NoWhenBranchMatchedException();
					}
					String code = activity.getCode();
					return new MileageActivityTopViewModel.UiState.MileageActivityViewData.Action.TapCompleted(notAchieved, code);
				}
			case "open_fincweb_without_auth":
				{
					MileageActivity.AchievementState achievementState = activity.getAchievementState();
					switch (achievementState) {
						case NOT_YET:
							notAchieved = true;
							break;
						case DONE:
							break;
						default:
							throw new NoWhenBranchMatchedException();
					}
					String code = activity.getCode();
					Uri fincWebWithoutAuthUrl = activity.getAction().getExtrasInfo().getAnonymousWebUrl();
					return new MileageActivityTopViewModel.UiState.MileageActivityViewData.Action.OpenFincWebWithoutAuth(notAchieved,
							code, fincWebWithoutAuthUrl);
				}
			// Any type not matched by a case falls through to the UnknownAction built below
			// instead of failing.
			default:
				break;
		}
		// Unrecognised action types are kept with their raw type string
		String unknownType = activity.getAction().getType();
		String code = activity.getCode();
		return new MileageActivityTopViewModel.UiState.MileageActivityViewData.Action.UnknownAction(unknownType, code);
	}
}
