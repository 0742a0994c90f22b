// Stand-in for the app's backend: the record jobs (weight, steps, sleep, meals), all answered from
// the records the user posted.
package jp.co.lanvonor.backend;

import static java.net.HttpURLConnection.HTTP_FORBIDDEN;
import static java.net.HttpURLConnection.HTTP_NOT_FOUND;
import static jp.co.lanvonor.backend.AccountApi.DATE;
import static jp.co.lanvonor.backend.AccountApi.str;
import static jp.co.lanvonor.backend.AccountApi.signedIn;
import static jp.co.lanvonor.backend.BackendServer.map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.DoubleSummaryStatistics;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import jp.co.lanvonor.backend.BackendServer.Call;
import jp.co.lanvonor.backend.BackendServer.Reply;
import jp.co.lanvonor.proto.record.weight.BodyCompositionProto;

final class RecordApi {
    private RecordApi() {
    }

    private static final DateTimeFormatter ISO_SECONDS = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssXXX");
    /** Sleep times carry milliseconds, as PostAutomaticSleepViewModel parses them. */
    private static final DateTimeFormatter ISO_MILLIS = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSXXX");
    private static final int PAGE_SIZE = 20;

    static void register(BackendServer b) {
        Store store = b.store;
        // Weight (diet-coach host).
        b.on("api-dietcoach", "POST", "/v2/users/{user_id}/weights", signedIn((c, u) -> {
            if (c.intVar("user_id") != u.id) return Reply.error(HTTP_FORBIDDEN, "not your weights");
            Map<String, String> form = c.form();
            Double kg = number(form.get("weight"));
            OffsetDateTime at = time(form.get("date"));
            if (kg == null || kg <= 0 || at == null) return Reply.error(422, "weight and date are required");
            Store.Weight w = new Store.Weight(store.newId(), at, kg);
            w.morningOrNight = form.getOrDefault("morning_or_night", "morning");
            u.weights.add(w);
            return Reply.json(weightPost(u, w));
        }));
        b.on("api-dietcoach", "POST", "/v2/users/{user_id}/weights/{weight_id}", signedIn((c, u) -> {
            Store.Weight w = u.weights.stream().filter(x -> x.id == c.intVar("weight_id")).findFirst().orElse(null);
            if (c.intVar("user_id") != u.id || w == null) return Reply.error(HTTP_NOT_FOUND, "no such weight");
            Map<String, String> form = c.form();
            Double kg = number(form.get("weight"));
            if (kg == null || kg <= 0) return Reply.error(422, "weight is required");
            w.kilograms = kg;
            w.morningOrNight = form.getOrDefault("morning_or_night", w.morningOrNight);
            return Reply.json(weightPost(u, w));
        }));
        b.on("api-dietcoach", "GET", "/v2/users/{user_id}/weights/show", signedIn((c, u) -> {
            OffsetDateTime at = time(c.query.get("date"));
            LocalDate day = at == null ? LocalDate.now() : at.toLocalDate();
            return Reply.json(map("timeline_contents", u.weights.stream()
                    .filter(w -> w.measuredAt.toLocalDate().equals(day))
                    .sorted(Comparator.comparing(w -> w.measuredAt))
                    .map(w -> weightContent(u, w)).collect(Collectors.toList())));
        }));
        b.on("api-dietcoach", "GET", "/v3/weights", signedIn((c, u) -> {
            List<Store.Weight> newest = u.weights.stream()
                    .sorted(Comparator.comparing((Store.Weight w) -> w.measuredAt).reversed()).collect(Collectors.toList());
            int page = Math.max(1, (int) (double) number(c.query.getOrDefault("page", "1")));
            int from = Math.min((page - 1) * PAGE_SIZE, newest.size());
            List<Store.Weight> slice = newest.subList(from, Math.min(from + PAGE_SIZE, newest.size()));
            LocalDate month = slice.isEmpty() ? LocalDate.now() : slice.get(0).measuredAt.toLocalDate();
            boolean end = from + PAGE_SIZE >= newest.size();
            return Reply.json(map("year", month.getYear(), "month", month.getMonthValue(),
                    "next_page", end ? page : page + 1, "end_flag", end,
                    "timeline", slice.stream().map(w -> weightContent(u, w)).collect(Collectors.toList())));
        }));
        b.on("api-dietcoach", "GET", "/v3/dashboard/weight_graph", signedIn((c, u) ->
                Reply.json(map("weight_graph", weightGraph(u, (int) (double) number(c.query.getOrDefault("period_days", "7")))))));

        b.on("front", "POST", "/lifelog/v1/users/me/body_fat_percentages/manuals", signedIn((c, u) -> {
            OffsetDateTime at = time(c.query.get("measured_at"));
            Double percent = number(c.query.get("body_fat_percentage"));
            if (at == null || percent == null || percent <= 0 || percent >= 100) return Reply.error(422, "measured_at and body_fat_percentage are required");
            u.bodyFats.removeIf(f -> f.measuredAt().isEqual(at));
            Store.BodyFat fat = new Store.BodyFat(store.newId(), at, percent);
            u.bodyFats.add(fat);
            return Reply.json(bodyFat(fat));
        }));
        b.on("front", "GET", "/lifelog/v1/users/me/body_fat_percentages/selecteds", signedIn((c, u) -> {
            OffsetDateTime from = time(c.query.get("begin_at"));
            OffsetDateTime to = time(c.query.get("end_at"));
            List<Object> data = u.bodyFats.stream()
                    .filter(f -> (from == null || !f.measuredAt().isBefore(from)) && (to == null || !f.measuredAt().isAfter(to)))
                    .sorted(Comparator.comparing(Store.BodyFat::measuredAt)).map(RecordApi::bodyFat).collect(Collectors.toList());
            return Reply.json(map("cursor", null, "limit", data.size(), "data", data));
        }));

        // Steps: the phone's sensor counts (lifelog, front host) and the boards.
        b.on("front", "POST", "/lifelog/v1/users/me/steps/device_default/bulk", signedIn((c, u) -> {
            for (JsonElement e : c.json().getAsJsonArray("steps_counts")) {
                OffsetDateTime at = time(str(e.getAsJsonObject(), "datetime"));
                if (at != null) u.stepChunks.put(at.toInstant().toEpochMilli(), e.getAsJsonObject().get("steps").getAsLong());
            }
            return Reply.empty();
        }));
        b.on("front", "GET", "/lifelog/v1/users/me/steps/current_device/daily_steps_counts/{date}", signedIn((c, u) -> {
            LocalDate day = day(c.var("date"));
            return Reply.json(map("date", day.toString(), "steps", dailySteps(u).getOrDefault(day, 0L),
                    "data_source", u.dataSources.get("steps")));
        }));
        b.on("front", "GET", "/lifelog/v1/users/me/steps/device_default/hourly", signedIn((c, u) -> {
            OffsetDateTime from = time(c.query.get("start_datetime"));
            OffsetDateTime to = time(c.query.get("end_datetime"));
            Map<OffsetDateTime, Long> hours = new TreeMap<>();
            u.stepChunks.forEach((millis, steps) -> {
                OffsetDateTime at = local(millis).truncatedTo(ChronoUnit.HOURS);
                if ((from == null || !at.isBefore(from.truncatedTo(ChronoUnit.HOURS))) && (to == null || at.isBefore(to))) {
                    hours.merge(at, steps, Long::sum);
                }
            });
            List<Object> list = new ArrayList<>();
            hours.forEach((at, steps) -> list.add(map("datetime", ISO_SECONDS.format(at), "steps", steps)));
            return Reply.json(map("steps_counts", list));
        }));
        b.on("api-dietcoach", "GET", "/v4/steps_counts/daily_steps_graph", signedIn((c, u) -> {
            LocalDate start = day(c.query.get("start_date"));
            Map<LocalDate, Long> daily = dailySteps(u);
            List<Object> days = new ArrayList<>();
            long total = 0;
            // One point a day from start_date to today, oldest first (the app takes the last as today).
            for (LocalDate d = start; !d.isAfter(LocalDate.now()); d = d.plusDays(1)) {
                long steps = daily.getOrDefault(d, 0L);
                total += steps;
                days.add(map("date", d.toString(), "steps_count", steps, "step", steps));
            }
            return Reply.json(map("total", total, "average", days.isEmpty() ? 0 : total / days.size(), "daily_steps", days));
        }));
        b.on("api-dietcoach", "GET", "/v4/steps_counts/daily_steps_paging", signedIn((c, u) -> {
            List<Map.Entry<LocalDate, Long>> days = dailySteps(u).entrySet().stream()
                    .sorted(Map.Entry.<LocalDate, Long>comparingByKey().reversed()).collect(Collectors.toList());
            Double cursor = number(c.query.get("cursor"));
            int from = cursor == null ? 0 : Math.min(cursor.intValue(), days.size());
            int to = Math.min(from + PAGE_SIZE, days.size());
            List<Object> data = days.subList(from, to).stream()
                    .map(e -> map("date", e.getKey().toString(), "steps_count", e.getValue(), "step", e.getValue()))
                    .collect(Collectors.toList());
            return Reply.json(map("has_next", to < days.size(), "cursor", to < days.size() ? String.valueOf(to) : null, "data", data));
        }));
        b.on("api-dietcoach", "POST", "/v3/steps_counts", signedIn((c, u) -> {
            for (JsonElement e : c.json().getAsJsonArray("steps_counts")) {
                LocalDate day = day(str(e.getAsJsonObject(), "date"));
                int hour = 0;
                for (JsonElement steps : e.getAsJsonObject().getAsJsonArray("hourly_steps_counts")) {
                    long at = day.atTime(hour++, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
                    u.stepChunks.put(at, steps.getAsLong());
                }
            }
            return Reply.empty();
        }));
        b.on("api-dietcoach", "GET", "/v3/steps_counts", signedIn((c, u) -> {
            List<Map.Entry<LocalDate, Long>> days = dailySteps(u).entrySet().stream()
                    .sorted(Map.Entry.<LocalDate, Long>comparingByKey().reversed()).collect(Collectors.toList());
            int page = Math.max(1, (int) (double) number(c.query.getOrDefault("page", "1")));
            int from = Math.min((page - 1) * PAGE_SIZE, days.size());
            List<Object> points = days.subList(from, Math.min(from + PAGE_SIZE, days.size())).stream()
                    .map(e -> map("date", e.getKey().toString(), "steps_count", e.getValue(), "step", e.getValue()))
                    .collect(Collectors.toList());
            return Reply.json(map("steps_counts", map("steps_counts", points), "end_flag", from + PAGE_SIZE >= days.size()));
        }));
        b.on("api-dietcoach", "GET", "/v4/users/goals/steps", signedIn((c, u) ->
                Reply.json(map("step", u.goalSteps == null ? 0 : u.goalSteps))));
        AccountApi.graphql("DailyStepRequest,daily_steps", (c, u) -> map("daily_steps", stepTotals(c, u, ChronoUnit.HOURS)));
        AccountApi.graphql("WeeklyStepRequest,weekly_steps", (c, u) -> map("weekly_steps", stepTotals(c, u, ChronoUnit.DAYS)));
        AccountApi.graphql("MonthlyStepRequest,monthly_steps", (c, u) -> map("monthly_steps", stepTotals(c, u, ChronoUnit.DAYS)));

        registerMeals(b);
        registerBoards(b);

        // Sleep (front host): manual records, the goal wake-up time and the GraphQL boards.
        b.on("front", "POST", "/lifelog/v1/users/me/sleeps/records", signedIn((c, u) -> {
            Store.Sleep s = new Store.Sleep(store.newId(), null, null);
            return saveSleep(c, u, s, true);
        }));
        b.on("front", "PATCH", "/lifelog/v1/users/me/sleeps/records/{id}", signedIn((c, u) -> {
            Store.Sleep s = u.sleeps.stream().filter(x -> x.id == c.intVar("id")).findFirst().orElse(null);
            return s == null ? Reply.error(HTTP_NOT_FOUND, "no such sleep record") : saveSleep(c, u, s, false);
        }));
        b.on("front", "PUT", "/lifelog/v1/users/me/sleeps/goal_get_up_times", signedIn((c, u) -> {
            String time = str(c.json(), "get_up_time");
            if (time == null || !time.matches("\\d{1,2}:\\d{1,2}")) return Reply.error(422, "get_up_time H:m is required");
            u.goalGetUpTime = time;
            return Reply.empty();
        }));
        b.on("front", "GET", "/lifelog/v1/users/me/sleeps/goal_get_up_times", signedIn((c, u) ->
                Reply.json(map("finc_user_id", u.id, "get_up_time", u.goalGetUpTime))));
        b.on("api-dietcoach", "GET", "/v3/sleeps", signedIn((c, u) -> {
            List<Store.Sleep> newest = u.sleeps.stream()
                    .sorted(Comparator.comparing((Store.Sleep s) -> s.end).reversed()).collect(Collectors.toList());
            int page = Math.max(1, (int) (double) number(c.query.getOrDefault("page", "1")));
            int from = Math.min((page - 1) * PAGE_SIZE, newest.size());
            List<Store.Sleep> slice = newest.subList(from, Math.min(from + PAGE_SIZE, newest.size()));
            LocalDate month = slice.isEmpty() ? LocalDate.now() : slice.get(0).end.toLocalDate();
            boolean end = from + PAGE_SIZE >= newest.size();
            return Reply.json(map("year", month.getYear(), "month", month.getMonthValue(),
                    "next_page", end ? page : page + 1, "end_flag", end,
                    "timeline", slice.stream().map(s -> map("content_type", "UserSleep", "audience_type", "private",
                            "is_liked_by_me", false, "likes_count", 0, "replies", List.of(),
                            "timeline_post_at", DATE.format(s.end),
                            "object", map("id", s.id, "user_id", u.id, "date", s.end.toLocalDate().toString(),
                                    "begin_sleeping_at", DATE.format(s.begin), "end_sleeping_at", DATE.format(s.end),
                                    "sleep_time", ChronoUnit.MINUTES.between(s.begin, s.end) / 60.0,
                                    "sleep_quality", s.feeling))).collect(Collectors.toList())));
        }));
        AccountApi.graphql("SleepRecordsByTerm,sleepRecordsByTerm", (c, u) -> {
            Map<String, String> args = graphqlArgs(c);
            OffsetDateTime from = time(first(args, "startDate", "start_date", "from"));
            OffsetDateTime to = time(first(args, "endDate", "end_date", "to"));
            // With Fitbit as the sleeps' source, Fitbit's nights: the stand-in's Fitbit holds none.
            List<Store.Sleep> inTerm = ("fitbit".equals(u.dataSources.get("sleeps")) ? List.<Store.Sleep>of() : u.sleeps).stream()
                    .filter(s -> (from == null || !s.end.isBefore(from)) && (to == null || !s.end.isAfter(to)))
                    .sorted(Comparator.comparing(s -> s.end)).collect(Collectors.toList());
            DoubleSummaryStatistics minutes = inTerm.stream()
                    .mapToDouble(s -> ChronoUnit.MINUTES.between(s.begin, s.end)).summaryStatistics();
            long average = Math.round(minutes.getAverage());
            // FincSleepAverageOfRecords: "HH:mm" texts of the time asleep, the bedtime and the wake-up time.
            return map("sleepRecordsByTerm", inTerm.stream().map(s -> sleep(u, s)).collect(Collectors.toList()),
                    "sleepAverageOfRecords", inTerm.isEmpty() ? null
                            : map("avg_sleeping_time", String.format("%02d:%02d", average / 60, average % 60),
                                    "avg_started_at", VitalsApi.clockAverage(inTerm.stream().map(s -> s.begin).collect(Collectors.toList())),
                                    "avg_end_at", VitalsApi.clockAverage(inTerm.stream().map(s -> s.end).collect(Collectors.toList()))));
        });
        AccountApi.graphql("SleepRecordByDay,sleepRecordByDay", (c, u) -> {
            OffsetDateTime day = time(first(graphqlArgs(c), "date", "day"));
            LocalDate date = day == null ? LocalDate.now() : day.toLocalDate();
            return map("sleepRecordByDay", u.sleeps.stream().filter(s -> s.end.toLocalDate().equals(date))
                    .max(Comparator.comparing(s -> s.end)).map(s -> sleep(u, s)).orElse(null));
        });
        AccountApi.graphql("SleepGoalGetUpTime,sleepGoalGetUpTime", (c, u) ->
                map("sleepGoalGetUpTime", u.goalGetUpTime == null ? null : map("get_up_time", u.goalGetUpTime)));
    }

    /** One value of a body composition: the id and time of the record it comes from. */
    private record Measure(int id, OffsetDateTime at, double value) {}

    /**
     * The values of a body composition (the detail's type, with or without "_graph") the user's records give,
     * oldest first: BMI from each weight and the height, body fat from its records; null for another type.
     */
    private static List<Measure> bodyComposition(Store.User u, String type) {
        return switch (type.replaceFirst("_graph$", "")) {
            case "bmi" -> u.weights.stream().filter(w -> u.height != null && u.height > 0).sorted(Comparator.comparing(w -> w.measuredAt))
                    .map(w -> new Measure(w.id, w.measuredAt, w.kilograms / Math.pow(u.height / 100, 2))).collect(Collectors.toList());
            case "bodyfat" -> u.bodyFats.stream().sorted(Comparator.comparing(Store.BodyFat::measuredAt))
                    .map(f -> new Measure(f.id(), f.measuredAt(), f.percent())).collect(Collectors.toList());
            default -> null;
        };
    }

    private static Object bodyFat(Store.BodyFat f) {
        return map("id", f.id(), "measured_at", ISO_SECONDS.format(f.measuredAt()), "body_fat_percentage", f.percent());
    }

    private static void registerMeals(BackendServer b) {
        b.on("records", "PATCH", "/record/meal/meal_preferences", signedIn((c, u) -> {
            JsonElement enabled = c.json().get("is_image_analysis_enabled");
            if (enabled == null || !enabled.isJsonPrimitive()) return Reply.error(422, "is_image_analysis_enabled is required");
            u.imageAnalysisEnabled = enabled.getAsBoolean();
            return Reply.empty();
        }));
        b.on("front", "POST", "/lifelog/v1/users/me/meals", signedIn((c, u) -> {
            Store.Meal meal = new Store.Meal(b.store.newId());
            Reply invalid = saveMeal(c.json(), meal, u);
            if (invalid != null) return invalid;
            u.meals.add(meal);
            return Reply.json(meal.body);
        }));
        b.on("front", "PATCH", "/lifelog/v1/users/me/meals/{id}", signedIn((c, u) -> {
            Store.Meal meal = u.meals.stream().filter(m -> m.id == c.intVar("id")).findFirst().orElse(null);
            if (meal == null) return Reply.error(HTTP_NOT_FOUND, "no such meal");
            Reply invalid = saveMeal(c.json(), meal, u);
            return invalid != null ? invalid : Reply.json(meal.body);
        }));
        b.on("front", "DELETE", "/lifelog/v1/users/me/meals/{id}", signedIn((c, u) ->
                u.meals.removeIf(m -> m.id == c.intVar("id")) ? Reply.empty() : Reply.error(HTTP_NOT_FOUND, "no such meal")));
        b.on("front", "GET", "/lifelog/v1/users/me/meals", signedIn((c, u) -> {
            List<Store.Meal> newest = u.meals.stream()
                    .sorted(Comparator.comparing((Store.Meal m) -> m.eatDate).thenComparing(m -> m.id).reversed())
                    .collect(Collectors.toList());
            Double cursor = number(c.query.get("cursor"));
            int from = cursor == null ? 0 : Math.min(cursor.intValue(), newest.size());
            int to = Math.min(from + (int) (double) number(c.query.getOrDefault("limit", "20")), newest.size());
            return Reply.json(map("cursor", to < newest.size() ? String.valueOf(to) : "",
                    "data", newest.subList(from, to).stream().map(m -> m.body).collect(Collectors.toList())));
        }));
        b.on("front", "GET", "/lifelog/v1/users/me/meals/days", signedIn((c, u) -> {
            LocalDate begin = day(c.query.get("begin_date"));
            LocalDate end = day(c.query.get("end_date"));
            Map<LocalDate, List<Object>> byDay = new TreeMap<>();
            u.meals.stream().filter(m -> !m.eatDate.isBefore(begin) && !m.eatDate.isAfter(end))
                    .sorted(Comparator.comparing(m -> m.id))
                    .forEach(m -> byDay.computeIfAbsent(m.eatDate, k -> new ArrayList<>()).add(m.body));
            List<Object> days = new ArrayList<>();
            byDay.forEach((d, meals) -> days.add(map("eat_date", d.toString(), "meals", meals)));
            return Reply.json(days);
        }));
    }

    /** The My Data tab's boards and prompts: the weight board (GraphQL) and the store-review request. */
    private static void registerBoards(BackendServer b) {
        AccountApi.graphql("WeightBoardRequest", (c, u) -> {
            Map<String, String> args = graphqlArgs(c);
            OffsetDateTime from = time(first(args, "startDate"));
            OffsetDateTime to = time(first(args, "endDate"));
            // With Fitbit as the weights' source, Fitbit's weights: the stand-in's Fitbit holds none.
            boolean fitbit = "fitbit".equals(u.dataSources.get("weights"));
            List<Store.Weight> inTerm = (fitbit ? List.<Store.Weight>of() : u.weights).stream()
                    .filter(w -> (from == null || !w.measuredAt.isBefore(from)) && (to == null || !w.measuredAt.isAfter(to)))
                    .sorted(Comparator.comparing((Store.Weight w) -> w.measuredAt).reversed()).collect(Collectors.toList());
            Double current = fitbit ? null : u.currentWeight();
            List<Object> fats = u.bodyFats.stream()
                    .filter(f -> (from == null || !f.measuredAt().isBefore(from)) && (to == null || !f.measuredAt().isAfter(to)))
                    .sorted(Comparator.comparing(Store.BodyFat::measuredAt).reversed()).map(RecordApi::bodyFat).collect(Collectors.toList());
            double bmi = current == null || u.height == null || u.height <= 0 ? 0 : current / Math.pow(u.height / 100, 2);
            return map("myCommunityWindowMyWeights", map("start_date", from == null ? null : DATE.format(from),
                            "end_date", to == null ? null : DATE.format(to), "current_weight", current,
                            "goal_weight", u.goalWeight),
                    "myGoalWeight", map("goal_weight", u.goalWeight == null ? 0 : u.goalWeight),
                    "dataSources", u.dataSources,
                    "userBmiSelecteds", map("bmi", Math.round(bmi * 10) / 10.0),
                    "bodyFatPercentageSelecteds", map("cursor", null, "limit", fats.size(), "data", fats),
                    "userWeightSelected", inTerm.stream().map(w -> map("weight", w.kilograms,
                            "measured_at", DATE.format(w.measuredAt))).collect(Collectors.toList()));
        });
        // The body-composition board: the values the user's records give (BMI from the newest weight and
        // the height, the newest body fat), each opening its detail.
        b.on("rarecoil", "GET", "/record/weight/body_composition_board", signedIn((c, u) -> {
            BodyCompositionProto.BodyCompositionBoard.Builder board = BodyCompositionProto.BodyCompositionBoard.newBuilder()
                    .setBodyCompositionHeader(BodyCompositionProto.BodyCompositionHeader.newBuilder().setTitle("Body composition"));
            Double current = u.currentWeight();
            if (current != null && u.height != null && u.height > 0) {
                board.addBodyComposition(composition("BMI", String.format(Locale.US, "%.1f", current / Math.pow(u.height / 100, 2)), "",
                        BodyCompositionProto.BodyCompositionActionType.SHOW_BMI_DETAIL));
            }
            Store.BodyFat fat = u.bodyFats.stream().max(Comparator.comparing(Store.BodyFat::measuredAt)).orElse(null);
            if (fat != null) {
                board.addBodyComposition(composition("Body fat", String.format(Locale.US, "%.1f", fat.percent()), "%",
                        BodyCompositionProto.BodyCompositionActionType.SHOW_BODY_FAT_DETAIL));
            }
            u.weights.stream().map(w -> w.measuredAt).max(Comparator.naturalOrder())
                    .ifPresent(at -> board.setLatestMeasuredAt(ISO_SECONDS.format(at)));
            return Reply.proto(BodyCompositionProto.BodyCompositionBoardResponse.newBuilder().setData(board).build());
        }));
        // A body composition's detail (diet-coach host): its graph over the last period_days days and its records,
        // newest first from the cursor's time, out of the user's own records.
        b.on("api-dietcoach", "GET", "/v3/dashboard/yolanda/{type}", signedIn((c, u) -> {
            List<Measure> all = bodyComposition(u, c.var("type"));
            if (all == null) return Reply.error(HTTP_NOT_FOUND, "no such body composition");
            LocalDate end = LocalDate.now();
            LocalDate start = end.minusDays((long) (double) number(c.query.getOrDefault("period_days", "10")));
            Map<LocalDate, DoubleSummaryStatistics> byDay = new TreeMap<>();
            all.stream().filter(m -> !m.at().toLocalDate().isBefore(start) && !m.at().toLocalDate().isAfter(end))
                    .forEach(m -> byDay.computeIfAbsent(m.at().toLocalDate(), k -> new DoubleSummaryStatistics()).accept(m.value()));
            List<Object> points = new ArrayList<>();
            byDay.forEach((d, x) -> points.add(map("date", d.toString(), "value", x.getAverage())));
            Double first = byDay.isEmpty() ? null : byDay.values().iterator().next().getAverage();
            Double current = all.isEmpty() ? null : all.get(all.size() - 1).value();
            DoubleSummaryStatistics term = byDay.values().stream().collect(DoubleSummaryStatistics::new,
                    DoubleSummaryStatistics::combine, DoubleSummaryStatistics::combine);
            return Reply.json(map("graph", map("type", c.var("type"), "start_date", start.toString(), "end_date", end.toString(),
                    "values", points, "upside", null, "downside", null, "first_value", first, "current_value", current,
                    "decreased_value", first == null || current == null ? null : first - current,
                    "max_value", byDay.isEmpty() ? null : term.getMax(), "min_value", byDay.isEmpty() ? null : term.getMin())));
        }));
        b.on("api-dietcoach", "GET", "/v3/yolanda/{type}", signedIn((c, u) -> {
            List<Measure> all = bodyComposition(u, c.var("type"));
            if (all == null) return Reply.error(HTTP_NOT_FOUND, "no such body composition");
            OffsetDateTime cursor = time(c.query.get("cursor"));
            List<Measure> older = all.stream().filter(m -> cursor == null || !m.at().isAfter(cursor))
                    .sorted(Comparator.comparing(Measure::at).reversed()).collect(Collectors.toList());
            List<Measure> page = older.subList(0, Math.min(PAGE_SIZE, older.size()));
            boolean last = older.size() <= PAGE_SIZE;
            return Reply.json(map("cursor", last ? null : ISO_SECONDS.format(page.get(page.size() - 1).at().minusSeconds(1)),
                    "end_flag", last, "data", page.stream().map(m -> map("id", m.id(), "value", m.value(),
                            "measured_at", ISO_SECONDS.format(m.at()))).collect(Collectors.toList())));
        }));
        // The steps board: the goal, height and weight the user gave; the stand-in runs no walking event.
        AccountApi.graphql("StepBoardRequest", (c, u) -> map(
                "myGoalStep", map("step", u.goalSteps == null ? 0 : u.goalSteps, "points", 0),
                "userCurrentHeight", map("height", u.height == null ? 0 : u.height),
                "userCurrentWeight", map("weight", u.currentWeight() == null ? 0 : u.currentWeight()),
                "v1WalkingEvents", List.of()));
        // Step rankings: each social group ranks this week's steps of its members who take part (every
        // member until they leave it in the step-ranking settings). The steps board lists the user's.
        AccountApi.graphql("MyCommunityWindowRankings,myCommunityWindowRankings", (c, u) -> map("myCommunityWindowRankings",
                rankedGroups(b.store, u).stream().map(g -> {
                    List<Map<String, Object>> users = rankingUsers(b.store, g);
                    return map("ranking_code", rankingCode(g), "title", g.name, "is_ribboned", false, "status", "started",
                            "data_updated_at", DATE.format(OffsetDateTime.now()), "includes_anchor_users_on_ranking", true,
                            "anchor_position", "normal", "ranking_users", users.subList(0, Math.min(3, users.size())),
                            "anchor_users", anchors(users, u));
                }).collect(Collectors.toList())));
        b.on("grouper", "GET", "/v1/step_rankings/joinable", signedIn((c, u) -> Reply.json(joinable(b.store, u))));
        b.on("grouper", "PATCH", "/v1/step_rankings", signedIn((c, u) -> {
            JsonElement groups = c.json().get("social_groups");
            if (groups == null || !groups.isJsonArray()) return Reply.error(422, "social_groups is required");
            for (JsonElement e : groups.getAsJsonArray()) {
                SocialApi.Group g = b.store.social.groups.get(e.getAsJsonObject().get("id").getAsInt());
                if (g == null || !g.members.contains(u.id)) return Reply.error(422, "no such joinable social group");
            }
            for (JsonElement e : groups.getAsJsonArray()) {
                int id = e.getAsJsonObject().get("id").getAsInt();
                if (e.getAsJsonObject().get("join").getAsBoolean()) u.stepRankingOptOuts.remove(id);
                else u.stepRankingOptOuts.add(id);
            }
            return Reply.json(joinable(b.store, u));
        }));
        // The rankings host: the user's rankings (none of a community: the stand-in runs none), one by its
        // code or its group, and which of them the user keeps on My Page.
        b.on("rankie", "GET", "/v3/users/me/rankings", signedIn((c, u) -> Reply.json(c.query.containsKey("community_id")
                ? List.of() : rankedGroups(b.store, u).stream().map(g -> ranking(b.store, u, g)).collect(Collectors.toList()))));
        b.on("rankie", "GET", "/v3/users/me/rankings/{ranking_code}", signedIn((c, u) -> {
            SocialApi.Group g = rankingGroup(b.store, c.var("ranking_code"));
            return g == null || !g.members.contains(u.id) ? Reply.error(HTTP_NOT_FOUND, "no such ranking") : Reply.json(ranking(b.store, u, g));
        }));
        b.on("rankie", "GET", "/v3/social_groups/{id}/ranking", signedIn((c, u) -> {
            SocialApi.Group g = b.store.social.groups.get(c.intVar("id"));
            return g == null || !g.members.contains(u.id) ? Reply.error(HTTP_NOT_FOUND, "no such ranking") : Reply.json(ranking(b.store, u, g));
        }));
        b.on("rankie", "PATCH", "/v3/users/me/rankings/bulk", signedIn((c, u) -> {
            JsonElement data = c.json().get("data");
            if (data == null || !data.isJsonArray()) return Reply.error(422, "data is required");
            java.util.Set<String> marked = new java.util.LinkedHashSet<>();
            for (JsonElement e : data.getAsJsonArray()) {
                if (e.getAsJsonObject().get("is_marked").getAsBoolean()) marked.add(str(e.getAsJsonObject(), "ranking_code"));
            }
            if (marked.size() > MAX_MARKED_RANKINGS) return Reply.error(422, "too many rankings marked");
            u.markedRankings.clear();
            u.markedRankings.addAll(marked);
            return Reply.json(map("data", rankedGroups(b.store, u).stream().map(g -> ranking(b.store, u, g)).collect(Collectors.toList())));
        }));
        AccountApi.graphql("rankieSetting", (c, u) -> map("rankieSetting", map("max_marking_count", MAX_MARKED_RANKINGS)));
        AccountApi.graphql("RankingTabRequest,myRankingTab", (c, u) -> {
            SocialApi.Group g = rankingGroup(b.store, graphqlArgs(c).get("ranking_code"));
            return map("myRankingTab", g == null || !g.members.contains(u.id) ? null : rankingTab(b.store, u, g));
        });
        AccountApi.graphql("RankingUserPagingRequest,rankingUsersPaging", (c, u) -> {
            SocialApi.Group g = rankingGroup(b.store, graphqlArgs(c).get("ranking_id"));
            List<Map<String, Object>> users = g == null || !g.members.contains(u.id) ? List.of() : rankingUsers(b.store, g);
            Matcher cursor = Pattern.compile("cursor\\s*:\\s*(\\d+)").matcher(str(c.json(), "query"));
            int from = Math.min(cursor.find() ? Integer.parseInt(cursor.group(1)) : 0, users.size());
            int to = Math.min(from + PAGE_SIZE, users.size());
            return map("rankingUsersPaging", map("data", users.subList(from, to), "cursor", to < users.size() ? to : null));
        });
        // A store review is asked for once the app reports an event that calls for it, until it is asked.
        b.on("api-dietcoach", "GET", "/v4/users/review_requests/status", signedIn((c, u) ->
                Reply.json(map("review_type", u.reviewRequest == null ? "not_applicable" : u.reviewRequest))));
        b.on("api-dietcoach", "POST", "/v4/users/review_requests/events", signedIn((c, u) -> {
            if (str(c.json(), "event_type") == null) return Reply.error(422, "event_type is required");
            if (!u.reviewRequested) u.reviewRequest = "store";
            return Reply.json(map("review_type", u.reviewRequest));
        }));
        b.on("api-dietcoach", "POST", "/v4/users/review_requests/mark_as_requested", signedIn((c, u) -> {
            u.reviewRequested = true;
            u.reviewRequest = null;
            return Reply.empty();
        }));
    }

    private static BodyCompositionProto.BodyComposition composition(String name, String value, String unit,
            BodyCompositionProto.BodyCompositionActionType action) {
        return BodyCompositionProto.BodyComposition.newBuilder().setName(name).setValue(value).setUnit(unit)
                .setAction(BodyCompositionProto.BodyCompositionAction.newBuilder().setType(action)).build();
    }

    /** Keeps the sent UserMealDTO under the meal's id; null when it is valid. */
    private static Reply saveMeal(JsonObject body, Store.Meal meal, Store.User u) {
        String type = str(body, "meal_type");
        OffsetDateTime measured = time(str(body, "measured_at"));
        String eatDate = str(body, "eat_date");
        if (type == null || (measured == null && eatDate == null)) return Reply.error(422, "meal_type and a date are required");
        meal.eatDate = eatDate != null ? day(eatDate) : measured.toLocalDate();
        body.addProperty("id", meal.id);
        if (str(body, "uuid") == null) body.addProperty("uuid", java.util.UUID.randomUUID().toString());
        body.addProperty("eat_date", meal.eatDate.toString());
        if (!body.has("user_meal_courses")) body.add("user_meal_courses", new com.google.gson.JsonArray());
        MealApi.withCatalogueDetails(body, u);
        if (!body.has("skipped")) body.addProperty("skipped", false);
        meal.body = body;
        return null;
    }

    // ---- weight

    private static Map<String, Object> weightObject(Store.User u, Store.Weight w) {
        return map("id", w.id, "user_id", u.id, "weight", w.kilograms, "date", w.measuredAt.toLocalDate().toString(),
                "morning_or_night", w.morningOrNight, "created_at", DATE.format(w.measuredAt),
                "updated_at", DATE.format(w.measuredAt));
    }

    private static Map<String, Object> weightContent(Store.User u, Store.Weight w) {
        return map("content_type", "UserWeight", "audience_type", "private", "is_liked_by_me", false,
                "likes_count", 0, "replies", List.of(), "timeline_post_at", DATE.format(w.measuredAt),
                "post_by", map("id", u.id, "name", u.nickname, "nickname", u.nickname, "displayname", u.nickname,
                        "post_by_type", "User"),
                "object", weightObject(u, w));
    }

    private static Map<String, Object> weightPost(Store.User u, Store.Weight w) {
        return map("user_weight", weightObject(u, w), "timeline_content", weightContent(u, w), "success", "true");
    }

    /** Per-day min/max/average over the last periodDays days, with the user's start/goal/current. */
    private static Map<String, Object> weightGraph(Store.User u, int periodDays) {
        LocalDate end = LocalDate.now();
        LocalDate start = end.minusDays(Math.max(1, periodDays) - 1L);
        Map<LocalDate, DoubleSummaryStatistics> byDay = new TreeMap<>();
        for (Store.Weight w : u.weights) {
            LocalDate d = w.measuredAt.toLocalDate();
            if (!d.isBefore(start) && !d.isAfter(end)) {
                byDay.computeIfAbsent(d, k -> new DoubleSummaryStatistics()).accept(w.kilograms);
            }
        }
        List<Object> points = new ArrayList<>();
        byDay.forEach((d, s) -> points.add(map("date", d.toString(), "min_weight", s.getMin(),
                "max_weight", s.getMax(), "num_weights", s.getCount(), "avg_weight", s.getAverage())));
        Double current = u.currentWeight();
        Double first = u.startWeight != null ? u.startWeight : u.weights.stream()
                .min(Comparator.comparing(w -> w.measuredAt)).map(w -> w.kilograms).orElse(null);
        DoubleSummaryStatistics all = byDay.values().stream().collect(DoubleSummaryStatistics::new,
                DoubleSummaryStatistics::combine, DoubleSummaryStatistics::combine);
        return map("start_date", start.toString(), "end_date", end.toString(),
                "upside", all.getCount() == 0 ? null : all.getMax(), "downside", all.getCount() == 0 ? null : all.getMin(),
                "goal_weight", u.goalWeight, "current_weight", current,
                "gap_weight", current == null || u.goalWeight == null ? null : current - u.goalWeight,
                "start_weight", first, "weight_loss", current == null || first == null ? null : first - current,
                "left_days", null, "weights", points, "daily_goal_weights", List.of());
    }

    // ---- steps

    private static OffsetDateTime local(long millis) {
        return OffsetDateTime.ofInstant(java.time.Instant.ofEpochMilli(millis), ZoneId.systemDefault());
    }

    private static Map<LocalDate, Long> dailySteps(Store.User u) {
        Map<LocalDate, Long> daily = new HashMap<>();
        u.stepChunks.forEach((millis, steps) -> daily.merge(local(millis).toLocalDate(), steps, Long::sum));
        return daily;
    }

    /**
     * The steps from the query's start up to its end (or now), summed per hour or per day (as the app
     * groups a day's steps by hour and a week's or month's by day); hours and days without steps are left out.
     */
    private static List<Object> stepTotals(Call c, Store.User u, ChronoUnit unit) {
        Map<String, String> args = graphqlArgs(c);
        OffsetDateTime to = time(first(args, "endDate", "end_date", "to"));
        OffsetDateTime from = time(first(args, "startDate", "start_date", "from"));
        OffsetDateTime end = to == null ? OffsetDateTime.now() : to;
        OffsetDateTime start = (from == null ? end : from).truncatedTo(unit == ChronoUnit.HOURS ? ChronoUnit.DAYS : unit);
        Map<OffsetDateTime, Long> sums = new TreeMap<>();
        u.stepChunks.forEach((millis, steps) -> {
            OffsetDateTime at = local(millis).truncatedTo(unit);
            if (!at.isBefore(start) && !at.isAfter(end)) sums.merge(at, steps, Long::sum);
        });
        List<Object> totals = new ArrayList<>();
        sums.forEach((at, steps) -> totals.add(map("date_time", DATE.format(at), "steps", steps)));
        return totals;
    }

    // ---- step rankings

    /** How many rankings a user may keep on My Page. */
    private static final int MAX_MARKED_RANKINGS = 5;

    /** The groups whose step rankings the user takes part in. */
    private static List<SocialApi.Group> rankedGroups(Store store, Store.User u) {
        return store.social.groups.values().stream().filter(g -> g.members.contains(u.id) && !u.stepRankingOptOuts.contains(g.id))
                .collect(Collectors.toList());
    }

    private static Map<String, Object> joinable(Store store, Store.User u) {
        return map("social_groups", store.social.groups.values().stream().filter(g -> g.members.contains(u.id))
                .map(g -> map("id", g.id, "name", g.name, "joined", !u.stepRankingOptOuts.contains(g.id))).collect(Collectors.toList()));
    }

    private static String rankingCode(SocialApi.Group g) {
        return "steps_social_group_" + g.id;
    }

    private static SocialApi.Group rankingGroup(Store store, String code) {
        Matcher m = Pattern.compile("steps_social_group_(\\d+)").matcher(String.valueOf(code));
        return m.matches() ? store.social.groups.get(Integer.parseInt(m.group(1))) : null;
    }

    /** A ranking runs for a week from Sunday. */
    private static LocalDate weekStart() {
        LocalDate today = LocalDate.now();
        return today.minusDays(today.getDayOfWeek().getValue() % 7);
    }

    /** The group's participants by their steps this week, most first, with their ranks (RankingUserDTO). */
    private static List<Map<String, Object>> rankingUsers(Store store, SocialApi.Group g) {
        LocalDate start = weekStart();
        Map<Integer, Long> scores = new HashMap<>();
        for (int id : g.members) {
            Store.User m = store.user(id);
            if (m == null || m.stepRankingOptOuts.contains(g.id)) continue;
            scores.put(id, dailySteps(m).entrySet().stream().filter(e -> !e.getKey().isBefore(start)).mapToLong(Map.Entry::getValue).sum());
        }
        List<Map<String, Object>> users = new ArrayList<>();
        long last = -1;
        for (Map.Entry<Integer, Long> e : scores.entrySet().stream()
                .sorted(Map.Entry.<Integer, Long>comparingByValue().reversed()).collect(Collectors.toList())) {
            int rank = e.getValue() == last ? (int) users.get(users.size() - 1).get("rank") : users.size() + 1;
            last = e.getValue();
            Map<String, Object> profile = ContentApi.sender(store, e.getKey());
            users.add(map("user_public_info", profile, "rank", rank, "score", e.getValue(), "name", profile.get("displayname"),
                    "profile_image_url", ContentApi.DEFAULT_ICON));
        }
        return users;
    }

    /** The viewer's own row, pinned above the others (a ranking of the viewer alone is just their row). */
    private static List<Map<String, Object>> anchors(List<Map<String, Object>> users, Store.User u) {
        return users.size() < 2 ? List.of() : users.stream().filter(x -> Integer.valueOf(u.id).equals(((Map<?, ?>) x.get("user_public_info")).get("finc_user_id")))
                .collect(Collectors.toList());
    }

    /** The ranking's one tab (this week): its first page of users (FincRankingDetailTab). */
    private static Map<String, Object> rankingTab(Store store, Store.User u, SocialApi.Group g) {
        List<Map<String, Object>> users = rankingUsers(store, g);
        boolean more = users.size() > PAGE_SIZE;
        return map("id", 1, "title", "This week", "rankingUsers", users.subList(0, Math.min(PAGE_SIZE, users.size())),
                "anchorRankingUsers", anchors(users, u), "cursor", more ? PAGE_SIZE : null, "hasNextPage", more,
                "totalItemCount", users.size(), "pagingParameter", map("intervalType", "WEEKLY", "rankingUsersType", "ALL"));
    }

    /** A group's step ranking (GroupRankingDetailDTO). */
    private static Map<String, Object> ranking(Store store, Store.User u, SocialApi.Group g) {
        java.time.ZonedDateTime start = weekStart().atStartOfDay(ZoneId.systemDefault());
        return map("ranking_type", "social_group_ranking", "community_id", null, "social_group_id", g.id,
                "ranking_code", rankingCode(g), "title", g.name, "description", null, "has_anchor_rank", true,
                "start_at", DATE.format(start), "end_at", DATE.format(start.plusDays(7)),
                "is_marked", u.markedRankings.contains(rankingCode(g)), "image_url", ContentApi.DEFAULT_ICON,
                "tabs", List.of(rankingTab(store, u, g)), "status", "started", "is_ribboned", false);
    }

    // ---- sleep

    private static Reply saveSleep(Call c, Store.User u, Store.Sleep s, boolean isNew) {
        JsonObject body = c.json();
        OffsetDateTime begin = time(first(body, "started_at", "start_date_time", "begin_sleeping_at"));
        OffsetDateTime end = time(first(body, "ended_at", "end_date_time", "end_sleeping_at"));
        if (begin == null || end == null || !end.isAfter(begin)) return Reply.error(422, "a start before the end is required");
        s.begin = begin;
        s.end = end;
        String feeling = first(body, "feeling", "sleep_quality");
        s.feeling = feeling == null ? 0 : (int) Double.parseDouble(feeling);
        if (isNew) u.sleeps.add(s);
        return Reply.json(sleep(u, s));
    }

    private static Map<String, Object> sleep(Store.User u, Store.Sleep s) {
        Matcher goal = Pattern.compile("(\\d{1,2}):(\\d{1,2})").matcher(String.valueOf(u.goalGetUpTime));
        boolean achieved = goal.find() && !s.end.toLocalTime().isAfter(
                java.time.LocalTime.of(Integer.parseInt(goal.group(1)), Integer.parseInt(goal.group(2))));
        return map("id", s.id, "started_at", ISO_MILLIS.format(s.begin), "ended_at", ISO_MILLIS.format(s.end),
                "feeling", s.feeling, "goal_achieved", achieved);
    }

    // ---- values as the app sends them

    private static String first(JsonObject o, String... keys) {
        for (String k : keys) {
            String v = str(o, k);
            if (v != null) return v;
        }
        return null;
    }

    private static String first(Map<String, String> m, String... keys) {
        for (String k : keys) {
            if (m.get(k) != null) return m.get(k);
        }
        return null;
    }

    /** The string arguments written into a GraphQL query, e.g. startDate: "2020-01-01T00:00:00+09:00". */
    static Map<String, String> graphqlArgs(Call c) {
        Map<String, String> args = new HashMap<>();
        Matcher m = Pattern.compile("(\\w+)\\s*:\\s*\"([^\"]*)\"").matcher(String.valueOf(str(c.json(), "query")));
        while (m.find()) args.putIfAbsent(m.group(1), m.group(2));
        return args;
    }

    static Double number(String s) {
        try {
            return s == null ? null : Double.valueOf(s.replace("\"", "").trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static LocalDate day(String s) {
        OffsetDateTime t = time(s);
        return t == null ? LocalDate.now() : t.toLocalDate();
    }

    /** Dates in the forms the app sends: ISO with or without offset or time, Gson's, Date.toString(). */
    static OffsetDateTime time(String raw) {
        if (raw == null) return null;
        String s = raw.replace("\"", "").trim();
        try {
            return OffsetDateTime.parse(s);
        } catch (RuntimeException ignored) {
            // other forms below
        }
        if (s.matches("\\d{4}-\\d{2}-\\d{2}")) return LocalDate.parse(s).atStartOfDay(ZoneId.systemDefault()).toOffsetDateTime();
        if (s.matches("\\d{4}/\\d{2}/\\d{2}")) return time(s.replace('/', '-'));
        for (String pattern : new String[] {"yyyy-MM-dd'T'HH:mm:ss.SSSZ", "yyyy-MM-dd'T'HH:mm:ssZ", "yyyy-MM-dd'T'HH:mm:ss.SSSXXX",
                "EEE MMM dd HH:mm:ss zzz yyyy", "yyyy-MM-dd'T'HH:mm:ss"}) {
            Date d = new SimpleDateFormat(pattern, Locale.US).parse(s, new ParsePosition(0));
            if (d != null) return OffsetDateTime.ofInstant(d.toInstant(), ZoneId.systemDefault());
        }
        return null;
    }
}
