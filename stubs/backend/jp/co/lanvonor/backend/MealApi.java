// Stand-in for the app's backend: the meal jobs' endpoints beyond the meal records of RecordApi
// (meal advice, the food catalogue's search, the foods recorded lately), answered from what the
// user posted and from the server's food catalogue (seeded once).
package jp.co.lanvonor.backend;

import static java.net.HttpURLConnection.HTTP_FORBIDDEN;
import static java.net.HttpURLConnection.HTTP_NOT_FOUND;
import static jp.co.lanvonor.backend.BackendServer.map;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import jp.co.lanvonor.backend.BackendServer.Reply;
import jp.co.lanvonor.proto.lifelog.FoodDetailPB;
import jp.co.lanvonor.proto.lifelog.FoodPB;
import jp.co.lanvonor.proto.lifelog.FoodsResponse;
import jp.co.lanvonor.proto.lifelog.MenuTypePB;
import jp.co.lanvonor.proto.lifelog.MyFoodPB;
import jp.co.lanvonor.proto.lifelog.MyFoodResponse;
import jp.co.lanvonor.proto.lifelog.MyFoodsSlicePB;
import jp.co.lanvonor.proto.lifelog.MyFoodsSliceResponse;
import jp.co.lanvonor.proto.lifelog.NutrientPB;
import jp.co.lanvonor.proto.record.meal.MealAdviceProto;
import jp.co.lanvonor.proto.record.meal.MealSettingsProto;
import jp.co.lanvonor.proto.record.meal.MyFoodButtonProto;

final class MealApi {
    private MealApi() {
    }

    /** The server's reference intake for one main meal (500–700 kcal, grams of each, low to high), in joules and kilograms as foods are. */
    private static final Map<String, Object> MEAL_REFERENCE = map(
            "joule", range(500 * 4184, 700 * 4184), "protein", range(20 / 1000.0, 35 / 1000.0),
            "fat", range(15 / 1000.0, 25 / 1000.0), "carbohydrate", range(70 / 1000.0, 100 / 1000.0));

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

    /**
     * The server's food catalogue, one serving each: id, name, reading, serving, grams, kcal, then
     * protein, fat, carbohydrate, dietary fibre and salt equivalent in grams.
     */
    record CatalogueFood(long id, String name, String yomi, String unit, double grams, double kcal,
            double protein, double fat, double carbohydrate, double fiber, double salt) {}

    private static final List<CatalogueFood> FOODS = new ArrayList<>();

    private static void food(String name, String yomi, String unit, double... v) {
        FOODS.add(new CatalogueFood(FOODS.size() + 1, name, yomi, unit, v[0], v[1], v[2], v[3], v[4], v[5], v[6]));
    }

    static {
        food("ごはん（白米）", "ごはん", "茶碗1杯", 150, 234, 3.8, 0.5, 55.7, 2.3, 0);
        food("玄米ごはん", "げんまいごはん", "茶碗1杯", 150, 228, 4.2, 1.5, 53.4, 2.1, 0);
        food("おにぎり（鮭）", "おにぎり", "1個", 110, 176, 4.5, 0.8, 36.5, 0.4, 1.0);
        food("食パン", "しょくぱん", "6枚切り1枚", 60, 149, 5.3, 2.5, 27.8, 2.5, 0.8);
        food("クロワッサン", "くろわっさん", "1個", 40, 179, 3.2, 10.7, 17.6, 0.7, 0.5);
        food("うどん", "うどん", "1玉", 240, 228, 6.2, 1.0, 51.8, 1.9, 0.7);
        food("ざるそば", "ざるそば", "1人前", 170, 221, 8.2, 1.7, 44.2, 4.4, 2.2);
        food("ミートソーススパゲッティ", "みーとそーすすぱげってぃ", "1皿", 350, 597, 22.1, 19.5, 80.6, 6.2, 3.3);
        food("醤油ラーメン", "しょうゆらーめん", "1杯", 550, 480, 20.0, 15.0, 65.0, 3.0, 6.0);
        food("カレーライス", "かれーらいす", "1皿", 450, 750, 18.9, 23.0, 110.6, 5.4, 3.2);
        food("牛丼", "ぎゅうどん", "並盛1杯", 380, 656, 20.2, 20.4, 92.8, 2.2, 2.7);
        food("味噌汁", "みそしる", "1杯", 150, 40, 3.0, 1.4, 3.9, 0.8, 1.5);
        food("納豆", "なっとう", "1パック", 45, 86, 7.4, 4.5, 5.4, 3.0, 0);
        food("木綿豆腐", "もめんどうふ", "1/3丁", 100, 73, 7.0, 4.9, 1.5, 1.1, 0);
        food("ゆで卵", "ゆでたまご", "1個", 50, 67, 6.3, 5.0, 0.2, 0, 0.2);
        food("目玉焼き", "めだまやき", "1個", 50, 93, 6.3, 7.3, 0.2, 0, 0.3);
        food("卵焼き", "たまごやき", "2切れ", 60, 88, 6.4, 5.5, 3.8, 0, 0.7);
        food("焼き鮭", "やきざけ", "1切れ", 80, 160, 23.0, 6.6, 0.1, 0, 1.3);
        food("鶏のから揚げ", "とりのからあげ", "3個", 90, 276, 16.2, 16.8, 12.5, 0.4, 1.3);
        food("豚の生姜焼き", "ぶたのしょうがやき", "1人前", 120, 330, 18.7, 24.0, 6.2, 0.4, 1.8);
        food("ハンバーグ", "はんばーぐ", "1個", 150, 335, 19.7, 21.3, 14.7, 1.2, 1.8);
        food("グリーンサラダ", "ぐりーんさらだ", "1皿", 80, 14, 0.8, 0.1, 2.8, 1.2, 0);
        food("ほうれん草のおひたし", "ほうれんそうのおひたし", "1皿", 80, 22, 2.2, 0.3, 3.2, 2.2, 0.6);
        food("バナナ", "ばなな", "1本", 100, 93, 1.1, 0.2, 22.5, 1.1, 0);
        food("りんご", "りんご", "1/2個", 150, 80, 0.2, 0.3, 23.3, 2.1, 0);
        food("みかん", "みかん", "1個", 80, 39, 0.6, 0.1, 9.6, 0.8, 0);
        food("牛乳", "ぎゅうにゅう", "コップ1杯", 200, 122, 6.6, 7.6, 9.6, 0, 0.2);
        food("プレーンヨーグルト", "ぷれーんよーぐると", "1個", 100, 56, 3.6, 3.0, 4.9, 0, 0.1);
        food("コーヒー", "こーひー", "1杯", 150, 6, 0.3, 0, 1.1, 0, 0);
        food("緑茶", "りょくちゃ", "1杯", 150, 3, 0.3, 0, 0.3, 0, 0);
    }

    /** The catalogue food a recorded food (FoodDTO) names by its id; none for a my food, whose id is the user's own. */
    static CatalogueFood catalogueFood(JsonElement food) {
        if (food == null || !food.isJsonObject() || isMyFood(food.getAsJsonObject())) return null;
        JsonElement id = food.getAsJsonObject().get("id");
        if (id == null || !id.isJsonPrimitive()) return null;
        long wanted = id.getAsLong();
        return FOODS.stream().filter(f -> f.id() == wanted).findFirst().orElse(null);
    }

    /** A food as the JSON API gives it (FoodDTO): one serving, its mass and nutrients in kilograms, energy in joules. */
    static Map<String, Object> foodJson(CatalogueFood f) {
        return map("id", f.id(), "type", "Nutrient::Imd", "detail", map("name", f.name(), "name_yomi", f.yomi(),
                "manufacturer", null, "unit_name", f.unit(), "quantity", f.grams() / 1000, "joule", f.kcal() * 4184,
                "kilo_calorie", f.kcal(), "protein", f.protein() / 1000, "fat", f.fat() / 1000,
                "carbohydrate", f.carbohydrate() / 1000, "dietary_fiber", f.fiber() / 1000,
                "sodium", f.salt() / 2.54 / 1000, "salt_equivalent", f.salt() / 1000));
    }

    /** A food as the protobuf API gives it (FoodPB): grams and kilocalories, nutrients in grams. */
    private static FoodPB foodProto(CatalogueFood f) {
        FoodDetailPB.Builder detail = FoodDetailPB.newBuilder().setName(f.name()).setNameYomi(f.yomi())
                .setUnitName(f.unit()).setQuantity((float) f.grams()).setKiloCalorie((float) f.kcal())
                .setJoule((float) (f.kcal() * 4184));
        Object[][] nutrients = {{"protein", "たんぱく質", f.protein()}, {"fat", "脂質", f.fat()},
                {"carbohydrate", "炭水化物", f.carbohydrate()}, {"dietary_fiber", "食物繊維", f.fiber()},
                {"salt_equivalent", "食塩相当量", f.salt()}};
        for (Object[] n : nutrients) {
            detail.addNutrients(NutrientPB.newBuilder().setIdentifier((String) n[0]).setName((String) n[1])
                    .setAmount(((Double) n[2]).floatValue()).setUnit("g"));
        }
        return FoodPB.newBuilder().setId(f.id()).setType(FoodPB.Type.IMD).setDetail(detail).build();
    }

    /** The type of a food the user registered (Food::UserGenerated), as the app sends it. */
    private static final String MY_FOOD_TYPE = "Food::UserGenerated";

    private static boolean isMyFood(JsonObject food) {
        return MY_FOOD_TYPE.equals(AccountApi.str(food, "type"));
    }

    /**
     * The app sends a recorded food by its id and type alone: the saved meal carries the catalogue's detail of it,
     * or for a my food the detail the user registered.
     */
    static void withCatalogueDetails(JsonObject meal, Store.User u) {
        for (JsonElement course : meal.getAsJsonArray("user_meal_courses")) {
            JsonElement foods = course.getAsJsonObject().get("user_meal_course_to_foods");
            if (foods == null || !foods.isJsonArray()) continue;
            for (JsonElement f : foods.getAsJsonArray()) {
                JsonElement food = f.getAsJsonObject().get("food");
                CatalogueFood known = catalogueFood(food);
                MyFood own = food != null && food.isJsonObject() && isMyFood(food.getAsJsonObject())
                        ? myFood(u, AccountApi.str(food.getAsJsonObject(), "id")) : null;
                Object detailed = known != null ? foodJson(known) : own != null ? myFoodJson(own) : null;
                if (detailed != null) f.getAsJsonObject().add("food", new Gson().toJsonTree(detailed));
            }
        }
    }

    /** A my food as the JSON API gives it (FoodDTO): its detail as registered, in kilograms and joules as foodJson gives. */
    private static Map<String, Object> myFoodJson(MyFood f) {
        JsonObject d = f.detail;
        Map<String, Object> detail = map("name", AccountApi.str(d, "name"), "name_yomi", "", "manufacturer", AccountApi.str(d, "manufacturer"),
                "unit_name", AccountApi.str(d, "unit_name"), "quantity", number(d, "quantity") / 1000.0,
                "joule", number(d, "kilo_calorie") * 4184.0, "kilo_calorie", number(d, "kilo_calorie"),
                "sodium", number(d, "salt_equivalent") / 2.54 / 1000);
        for (String[] n : MY_FOOD_NUTRIENTS) detail.put(n[0], number(d, n[0]) / ("g".equals(n[2]) ? 1e3 : "mg".equals(n[2]) ? 1e6 : 1e9));
        return map("id", f.id, "type", MY_FOOD_TYPE, "detail", detail);
    }

    /** A food the user registered (FoodDetailDTO as sent), with its id and times. */
    static final class MyFood {
        final int id;
        JsonObject detail;
        final java.time.OffsetDateTime createdAt = java.time.OffsetDateTime.now();
        java.time.OffsetDateTime updatedAt = createdAt;

        MyFood(int id, JsonObject detail) {
            this.id = id;
            this.detail = detail;
        }
    }

    /** How many my foods a user may keep. */
    private static final int MAX_MY_FOODS = 100;

    /** The nutrients a my food may give (the keys of FoodDetailDTO): key, name, unit. */
    private static final String[][] MY_FOOD_NUTRIENTS = {{"protein", "たんぱく質", "g"}, {"fat", "脂質", "g"},
            {"carbohydrate", "炭水化物", "g"}, {"potassium", "カリウム", "mg"}, {"calcium", "カルシウム", "mg"},
            {"magnesium", "マグネシウム", "mg"}, {"iron", "鉄分", "mg"}, {"vitamin_d", "ビタミンD", "μg"},
            {"vitamin_b1", "ビタミンB1", "mg"}, {"vitamin_b2", "ビタミンB2", "mg"}, {"niacin", "ナイアシン", "mg"},
            {"vitamin_b12", "ビタミンB12", "μg"}, {"vitamin_c", "ビタミンC", "mg"}, {"dietary_fiber", "食物繊維", "g"},
            {"salt_equivalent", "食塩相当量", "g"}};

    private static float number(JsonObject o, String key) {
        Double n = RecordApi.number(AccountApi.str(o, key));
        return n == null ? 0 : n.floatValue();
    }

    /** A my food as the records host gives it: a food of the user's own, sectioned by whether it names a maker. */
    private static MyFoodPB myFoodProto(Store.User u, MyFood f) {
        JsonObject d = f.detail;
        String maker = AccountApi.str(d, "manufacturer");
        boolean bought = maker != null && !maker.isBlank();
        FoodDetailPB.Builder detail = FoodDetailPB.newBuilder().setName(AccountApi.str(d, "name"))
                .setUnitName(String.valueOf(AccountApi.str(d, "unit_name"))).setQuantity(number(d, "quantity"))
                .setKiloCalorie(number(d, "kilo_calorie")).setJoule(number(d, "joule"))
                .setMenuType(MenuTypePB.newBuilder().setIdentifier(bought ? MenuTypePB.Identifier.MANUFACTURER : MenuTypePB.Identifier.GENERAL)
                        .setName(bought ? "市販食品・外食" : "一般料理・食材"));
        if (bought) detail.setManufacturer(maker);
        for (String[] n : MY_FOOD_NUTRIENTS) {
            detail.addNutrients(NutrientPB.newBuilder().setIdentifier(n[0]).setName(n[1]).setAmount(number(d, n[0])).setUnit(n[2]));
        }
        return MyFoodPB.newBuilder().setId(f.id).setFincUserId(u.id)
                .setFood(FoodPB.newBuilder().setId(f.id).setType(FoodPB.Type.USER_GENERATED).setDetail(detail))
                .setCreatedAt(AccountApi.DATE.format(f.createdAt)).setUpdatedAt(AccountApi.DATE.format(f.updatedAt)).build();
    }

    /** My foods are a paid feature: a user on the free plan is refused. */
    private static BackendServer.Handler paidPlan(AccountApi.UserHandler handler) {
        return AccountApi.signedIn((c, u) -> "free_plan".equals(AccountApi.segment(u))
                ? Reply.error(HTTP_FORBIDDEN, "my foods are a paid feature") : handler.handle(c, u));
    }

    private static MyFood myFood(Store.User u, String id) {
        return u.myFoods.stream().filter(f -> String.valueOf(f.id).equals(id)).findFirst().orElse(null);
    }

    /** The user's own foods (records host, protobuf answers): registered, listed newest first, changed and deleted. */
    private static void registerMyFoods(BackendServer b) {
        b.on("records", "GET", "/record/meal/my_foods", paidPlan((c, u) -> {
            MyFoodsSlicePB.Builder slice = MyFoodsSlicePB.newBuilder().setTotalCount(u.myFoods.size()).setMaxCount(MAX_MY_FOODS);
            for (int i = u.myFoods.size() - 1; i >= 0; i--) slice.addMyFoods(myFoodProto(u, u.myFoods.get(i)));
            return Reply.proto(MyFoodsSliceResponse.newBuilder().setData(slice).build());
        }));
        b.on("records", "POST", "/record/meal/my_foods", paidPlan((c, u) -> {
            JsonObject detail = c.json();
            String name = AccountApi.str(detail, "name");
            if (name == null || name.isBlank()) return Reply.error(422, "name is required");
            if (u.myFoods.size() >= MAX_MY_FOODS) return Reply.error(422, "no more than " + MAX_MY_FOODS + " my foods");
            MyFood food = new MyFood(b.store.newId(), detail);
            u.myFoods.add(food);
            return Reply.proto(MyFoodResponse.newBuilder().setData(myFoodProto(u, food)).build());
        }));
        b.on("records", "PUT", "/record/meal/my_foods/{id}", paidPlan((c, u) -> {
            MyFood food = myFood(u, c.var("id"));
            if (food == null) return Reply.error(HTTP_NOT_FOUND, "no such my food");
            String name = AccountApi.str(c.json(), "name");
            if (name == null || name.isBlank()) return Reply.error(422, "name is required");
            food.detail = c.json();
            food.updatedAt = java.time.OffsetDateTime.now();
            return Reply.empty();
        }));
        b.on("records", "DELETE", "/record/meal/my_foods/{id}", paidPlan((c, u) -> {
            MyFood food = myFood(u, c.var("id"));
            if (food == null) return Reply.error(HTTP_NOT_FOUND, "no such my food");
            u.myFoods.remove(food);
            return Reply.empty();
        }));
    }

    static void register(BackendServer b) {
        registerFoods(b);
        registerMyFoods(b);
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

    /** The food search over the catalogue (name or reading holding the keyword), and the foods recorded lately. */
    private static void registerFoods(BackendServer b) {
        // Paged by offset: the cursor is where the page starts, the answer's cursor where the next one
        // does ("" after the last). A blank keyword finds nothing.
        b.on("front", "GET", "/lifelog/v1/foods/search", AccountApi.signedIn((c, u) -> {
            String keyword = String.valueOf(c.query.getOrDefault("keyword", "")).trim();
            String cursor = c.query.getOrDefault("cursor", "");
            int from = cursor.isEmpty() ? 0 : Integer.parseInt(cursor);
            int limit = Integer.parseInt(c.query.getOrDefault("limit", "30"));
            List<CatalogueFood> found = keyword.isEmpty() ? List.of() : FOODS.stream()
                    .filter(f -> f.name().contains(keyword) || f.yomi().contains(keyword)).toList();
            List<Object> page = new ArrayList<>();
            found.stream().skip(from).limit(limit).forEach(f -> page.add(foodJson(f)));
            return Reply.json(map("cursor", from + limit < found.size() ? String.valueOf(from + limit) : "", "data", page));
        }));
        // Meal photo analysis: image recognition is not rebuilt, so a photo the app uploaded is answered as
        // one in which the analyser found no foods; a key with no uploaded photo is not found.
        b.on("front", "GET", "/lifelog/v1/users/me/meals/image_analyzer/results", AccountApi.signedIn((c, u) -> {
            String key = c.query.get("image_key");
            boolean uploaded = key != null && b.store.aws.buckets.getOrDefault("lifelog-meal-production", Map.of()).containsKey(key);
            return uploaded ? Reply.json(map("uuid", c.query.get("uuid"), "results", List.of())) : Reply.error(HTTP_NOT_FOUND, "no such image");
        }));
        // The catalogue foods of the user's meals of that type, newest meal first, each once, at most count.
        b.on("records", "GET", "/record/meal/histories", AccountApi.signedIn((c, u) -> {
            String type = c.query.get("meal_type");
            int count = Integer.parseInt(c.query.getOrDefault("count", "20"));
            FoodsResponse.Builder answer = FoodsResponse.newBuilder();
            java.util.Set<Long> listed = new java.util.HashSet<>();
            u.meals.stream().filter(m -> String.valueOf(type).equals(AccountApi.str(m.body, "meal_type")))
                    .sorted(Comparator.comparing((Store.Meal m) -> m.eatDate).thenComparing(m -> m.id).reversed())
                    .forEach(m -> {
                        for (JsonElement course : m.body.getAsJsonArray("user_meal_courses")) {
                            JsonElement foods = course.getAsJsonObject().get("user_meal_course_to_foods");
                            if (foods == null || !foods.isJsonArray()) continue;
                            for (JsonElement f : foods.getAsJsonArray()) {
                                JsonElement food = f.getAsJsonObject().get("food");
                                CatalogueFood known = catalogueFood(food);
                                if (known != null && answer.getFoodsCount() < count && listed.add(known.id())) {
                                    answer.addFoods(foodProto(known));
                                }
                            }
                        }
                    });
            return Reply.proto(answer.build());
        }));
    }
}
