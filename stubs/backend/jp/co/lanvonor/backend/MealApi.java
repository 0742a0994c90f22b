// Stand-in for the app's backend: the meal jobs' endpoints beyond the meal records of RecordApi
// (meal advice), answered from what the user posted.
package jp.co.lanvonor.backend;

import static jp.co.lanvonor.backend.BackendServer.map;

import java.util.Map;

import jp.co.lanvonor.backend.BackendServer.Reply;
import jp.co.lanvonor.proto.record.meal.MealAdviceProto;
import jp.co.lanvonor.proto.record.meal.MealSettingsProto;
import jp.co.lanvonor.proto.record.meal.MyFoodButtonProto;

final class MealApi {
    private MealApi() {
    }

    /** The server's reference intake for one main meal (kcal and grams, low to high), the same for each. */
    private static final Map<String, Object> MEAL_REFERENCE = map(
            "joule", range(500, 700), "protein", range(20, 35), "fat", range(15, 25), "carbohydrate", range(70, 100));

    private static Map<String, Object> range(double low, double high) {
        return map("low", low, "high", high);
    }

    static void register(BackendServer b) {
        b.on("front", "GET", "/lifelog/v1/users/me/meals/recommended_nutrient", c -> c.user() == null ? AccountApi.unauthorized()
                : Reply.json(map("breakfast", MEAL_REFERENCE, "lunch", MEAL_REFERENCE, "dinner", MEAL_REFERENCE)));
        b.on("records", "GET", "/record/meal/meal_preferences", c -> c.user() == null ? AccountApi.unauthorized()
                : Reply.proto(MealSettingsProto.MealSettingsResponse.newBuilder().setData(MealSettingsProto.MealSettings.newBuilder()
                        .setIsImageAnalysisEnabled(c.user().imageAnalysisEnabled)).build()));
        // My foods are a paid feature: a user on the free plan gets the locked button leading to the plan's page.
        b.on("records", "GET", "/record/meal/my_food_button", c -> {
            Store.User u = c.user();
            if (u == null) return AccountApi.unauthorized();
            MyFoodButtonProto.MyFoodButtonData.Builder data = MyFoodButtonProto.MyFoodButtonData.newBuilder();
            if ("free_plan".equals(AccountApi.segment(u))) {
                data.setMyFoodLockButton(MyFoodButtonProto.MyFoodLockButton.newBuilder().setTitle("My foods")
                        .setAction(MyFoodButtonProto.MyFoodLockButton.Action.newBuilder()
                                .setType(MyFoodButtonProto.MyFoodLockButton.ActionType.SHOW_FINC_PLUS_LP)));
            } else {
                data.setMyFoodButton(MyFoodButtonProto.MyFoodButton.newBuilder().setButtonTitle("My foods"));
            }
            return Reply.proto(MyFoodButtonProto.MyFoodButtonResponse.newBuilder().setData(data).build());
        });
        // Advice is written by the coaches for the meals they read; the stand-in has no coach, so none.
        b.on("records", "GET", "/meals/advices", c -> c.user() == null ? AccountApi.unauthorized()
                : Reply.proto(MealAdviceProto.MealAdviceResponse.newBuilder()
                        .setData(MealAdviceProto.MealAdviceData.newBuilder()).build()));
    }
}
