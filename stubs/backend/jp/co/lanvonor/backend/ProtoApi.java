// Stand-in for the app's backend: the protobuf endpoints of the record jobs, answered with the
// generated messages of jp.co.lanvonor.proto built from the stored records.
package jp.co.lanvonor.backend;

import static jp.co.lanvonor.backend.AccountApi.str;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;

import jp.co.lanvonor.backend.BackendServer.Reply;
import jp.co.lanvonor.proto.YearMonthDay;
import jp.co.lanvonor.proto.record.meal.MealTopProto;
import jp.co.lanvonor.proto.record.weight.BannerProto;

final class ProtoApi {
    private ProtoApi() {
    }

    static void register(BackendServer b) {
        // The stand-in runs no weight campaign, so the weight board has no banner to show.
        b.on("rarecoil", "GET", "/record/weight/banner", c -> c.user() == null ? AccountApi.unauthorized()
                : Reply.proto(BannerProto.BannerResponse.newBuilder()
                        .setData(BannerProto.NullableBanner.newBuilder().setHasValue(false)).build()));
        // One board per day from begin_date to end_date: which meals were recorded, and their calories.
        b.on("records", "GET", "/record/meals/top", c -> {
            Store.User u = c.user();
            if (u == null) return AccountApi.unauthorized();
            LocalDate begin = RecordApi.day(c.query.get("begin_date"));
            LocalDate end = RecordApi.day(c.query.get("end_date"));
            MealTopProto.MealsTopResponse.Builder top = MealTopProto.MealsTopResponse.newBuilder();
            for (LocalDate d = begin; !d.isAfter(end) && top.getDataCount() < 366; d = d.plusDays(1)) {
                MealTopProto.MealBoard.Builder board = MealTopProto.MealBoard.newBuilder()
                        .setEatDate(YearMonthDay.newBuilder().setYear(d.getYear()).setMonth(d.getMonthValue()).setDay(d.getDayOfMonth()));
                double intake = 0;
                for (String type : new String[] {"breakfast", "lunch", "dinner", "snack"}) {
                    MealTopProto.MealRecord.Builder record = MealTopProto.MealRecord.newBuilder()
                            .setState(MealTopProto.MealRecord.MealRecordState.NO_RECORD);
                    for (Store.Meal m : u.meals) {
                        if (m.eatDate.equals(d) && type.equals(str(m.body, "meal_type"))) {
                            double kcal = kiloCalories(m.body);
                            intake += kcal;
                            record.setState(MealTopProto.MealRecord.MealRecordState.RECORDED).setCalorie(record.getCalorie() + kcal);
                        }
                    }
                    switch (type) {
                        case "breakfast" -> board.setBreakfast(record);
                        case "lunch" -> board.setLunch(record);
                        case "dinner" -> board.setDinner(record);
                        default -> board.setSnack(record);
                    }
                }
                // No calorie goal is kept for the user, so the goal and ratios stay 0.
                board.setCalorie(MealTopProto.Calorie.newBuilder().setIntake(intake)
                        .setState(MealTopProto.Calorie.CalorieState.SHORT));
                top.addData(board);
            }
            return Reply.proto(top.build());
        });
    }

    /** Sum of kilo_calorie x amount over the meal's courses and foods. */
    static double kiloCalories(JsonObject meal) {
        double kcal = 0;
        if (!meal.has("user_meal_courses") || !meal.get("user_meal_courses").isJsonArray()) return 0;
        for (JsonElement course : meal.getAsJsonArray("user_meal_courses")) {
            JsonElement foods = course.getAsJsonObject().get("user_meal_course_to_foods");
            if (foods == null || !foods.isJsonArray()) continue;
            for (JsonElement f : foods.getAsJsonArray()) {
                JsonObject food = f.getAsJsonObject();
                JsonElement f2 = food.get("food");
                JsonElement d = f2 != null && f2.isJsonObject() ? f2.getAsJsonObject().get("detail") : null;
                JsonObject detail = d != null && d.isJsonObject() ? d.getAsJsonObject() : null;
                Double perUnit = RecordApi.number(str(detail, "kilo_calorie"));
                Double amount = RecordApi.number(str(food, "amount"));
                if (perUnit != null) kcal += perUnit * (amount == null ? 1 : amount);
            }
        }
        return kcal;
    }
}
