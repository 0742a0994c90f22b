// Stand-in for the app's backend: the meal jobs' endpoints beyond the meal records of RecordApi
// (meal advice), answered from what the user posted.
package jp.co.lanvonor.backend;

import static jp.co.lanvonor.backend.BackendServer.map;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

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

    private static Map<String, Object> profile(Store.User u) {
        return map("height", u.height, "weight", u.currentWeight(), "goal_weight", u.goalWeight,
                "measured_at", u.weights.stream().map(w -> w.measuredAt).max(Comparator.naturalOrder())
                        .map(AccountApi.DATE::format).orElse(null),
                "activity_level", u.activityLevel, "default_height", u.height, "default_weight", u.currentWeight(),
                "default_goal_weight", u.goalWeight);
    }

    private static Map<String, Object> range(double low, double high) {
        return map("low", low, "high", high);
    }

    /** Days of meal history per page. */
    private static final int HISTORY_DAYS = 7;

    /** The diet courses the server offers: key, name, monthly weight loss in % of the weight. */
    private static final List<Object[]> DIET_COURSES = List.of(
            new Object[] {"slow", "Slow", 1.0}, new Object[] {"standard", "Standard", 2.0}, new Object[] {"fast", "Fast", 3.0});

    private static Map<String, Object> course(Object[] c) {
        return map("name", c[1], "key", c[0], "supplement_wording", c[2] + "% of your weight a month");
    }

    static void register(BackendServer b) {
        b.on("front", "GET", "/lifelog/v1/users/me/targets/diet_course", c -> {
            Store.User u = c.user();
            if (u == null) return AccountApi.unauthorized();
            String key = u.dietCourse == null ? "standard" : u.dietCourse;
            return Reply.json(course(DIET_COURSES.stream().filter(d -> d[0].equals(key)).findFirst().orElseThrow()));
        });
        b.on("front", "PUT", "/lifelog/v1/users/me/targets/diet_course", c -> {
            Store.User u = c.user();
            if (u == null) return AccountApi.unauthorized();
            String key = AccountApi.str(c.json(), "key");
            Object[] chosen = DIET_COURSES.stream().filter(d -> d[0].equals(key)).findFirst().orElse(null);
            if (chosen == null) return Reply.error(422, "no such diet course");
            u.dietCourse = key;
            return Reply.json(course(chosen));
        });
        // Each course's pace for this user: the monthly loss from the current weight, and the months to the goal.
        b.on("front", "GET", "/lifelog/v1/users/me/targets/diet_course/choices", c -> {
            Store.User u = c.user();
            if (u == null) return AccountApi.unauthorized();
            double weight = u.currentWeight() == null ? 0 : u.currentWeight();
            double toLose = u.goalWeight == null ? 0 : Math.max(0, weight - u.goalWeight);
            List<Object> choices = new ArrayList<>();
            for (Object[] d : DIET_COURSES) {
                double pace = weight * (Double) d[2] / 100;
                choices.add(map("weight_loss_pace_per_month", pace, "weight_loss_pace_percentage", d[2],
                        "estimated_month_to_goal_weight", pace == 0 ? 0 : Math.ceil(toLose / pace), "diet_course", course(d)));
            }
            return Reply.json(choices);
        });
        // The diet course's profile: height, weight and goal as the user's records give them.
        b.on("front", "GET", "/lifelog/v1/users/me/targets/diet_course/profile", c -> {
            Store.User u = c.user();
            return u == null ? AccountApi.unauthorized() : Reply.json(profile(u));
        });
        b.on("front", "PUT", "/lifelog/v1/users/me/targets/diet_course/profile", c -> {
            Store.User u = c.user();
            if (u == null) return AccountApi.unauthorized();
            Double height = RecordApi.number(AccountApi.str(c.json(), "height"));
            Double goal = RecordApi.number(AccountApi.str(c.json(), "goal_weight"));
            Double level = RecordApi.number(AccountApi.str(c.json(), "activity_level"));
            if ((height != null && height <= 0) || (goal != null && goal <= 0)) return Reply.error(422, "height and goal_weight must be positive");
            if (height != null) u.height = height;
            if (goal != null) u.goalWeight = goal;
            if (level != null) u.activityLevel = level.intValue();
            return Reply.json(profile(u));
        });
        // Meal history by day, newest first; the cursor is the newest day of the page asked for (the app
        // sends the day before the oldest day it shows).
        b.on("try-server", "GET", "/mobile/v1/meals/days", c -> {
            Store.User u = c.user();
            if (u == null) return AccountApi.unauthorized();
            LocalDate before = c.query.get("cursor") == null ? null : LocalDate.parse(c.query.get("cursor"));
            TreeMap<LocalDate, List<Object>> days = new TreeMap<>(Comparator.reverseOrder());
            u.meals.stream().filter(m -> before == null || !m.eatDate.isAfter(before)).sorted(Comparator.comparing(m -> m.id))
                    .forEach(m -> days.computeIfAbsent(m.eatDate, k -> new ArrayList<>()).add(map(
                            "meal_id", m.id, "meal_type", AccountApi.str(m.body, "meal_type"),
                            "kilo_calorie", ProtoApi.kiloCalories(m.body),
                            "measured_at", AccountApi.str(m.body, "measured_at") != null ? AccountApi.str(m.body, "measured_at")
                                    : m.eatDate.atStartOfDay(java.time.ZoneId.systemDefault()).toOffsetDateTime().toString(),
                            "image", null, "has_multiple_images", false,
                            "skipped", m.body.has("skipped") && m.body.get("skipped").getAsBoolean())));
            List<Object> page = new ArrayList<>();
            days.entrySet().stream().limit(HISTORY_DAYS)
                    .forEach(e -> page.add(map("eat_date", e.getKey().toString(), "user_meals", e.getValue())));
            return Reply.json(page);
        });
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
