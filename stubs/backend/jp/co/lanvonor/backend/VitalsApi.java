// Stand-in for the app's backend: the vitals and diary jobs (blood pressure, HbA1c, menstruation,
// exercise records and favourites, promises and reviews, Fitbit linkage, health-exam QR data, the
// personal-data-platform link), all answered from what the user sent.
package jp.co.lanvonor.backend;

import static java.net.HttpURLConnection.HTTP_BAD_REQUEST;
import static java.net.HttpURLConnection.HTTP_NOT_FOUND;
import static jp.co.lanvonor.backend.AccountApi.DATE;
import static jp.co.lanvonor.backend.AccountApi.str;
import static jp.co.lanvonor.backend.AccountApi.unauthorized;
import static jp.co.lanvonor.backend.BackendServer.map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import jp.co.lanvonor.backend.BackendServer.Call;
import jp.co.lanvonor.backend.BackendServer.Reply;
import jp.co.lanvonor.proto.Image;
import jp.co.lanvonor.proto.ImageDetail;
import jp.co.lanvonor.proto.YearMonthDay;
import jp.co.lanvonor.proto.record.calorie_consuming_activity.CalorieConsumingActivityCategoryProto;
import jp.co.lanvonor.proto.record.calorie_consuming_activity.CalorieConsumingActivityProto;
import jp.co.lanvonor.proto.record.calorie_consuming_activity.FavoriteCalorieConsumingActivityProto;
import jp.co.lanvonor.proto.record.calorie_consuming_activity.UserCalorieConsumingActivityProto;

public final class VitalsApi {
    private VitalsApi() {
    }

    private static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSXXX");
    private static final int PAGE_SIZE = 20;
    /** Days of a cycle when fewer than two periods are known; ovulation comes 14 days before a period. */
    private static final int DEFAULT_CYCLE = 28;
    private static final int MAX_FAVORITES = 10;

    /** A user's records of these jobs (kept in Store.User.vitals; public for tests to read). */
    public static final class Records {
        public final List<Map<String, Object>> bloodPressures = new ArrayList<>();
        public final List<Map<String, Object>> hba1c = new ArrayList<>();
        /** Period intervals (id, start, end or null), and per-day intercourse, notes and temperatures. */
        public final List<Period> periods = new ArrayList<>();
        public final Map<LocalDate, Boolean> intercourses = new TreeMap<>();
        public final Map<LocalDate, String> notes = new TreeMap<>();
        public final Map<LocalDate, Double> temperatures = new TreeMap<>();
        public final List<Exercise> exercises = new ArrayList<>();
        public final List<String> favorites = new ArrayList<>();
        public final Map<LocalDate, Map<String, Object>> promises = new TreeMap<>();
        public final Map<LocalDate, Map<String, Object>> reviews = new TreeMap<>();
        /** The sleep goal "H:mm" set with the other goals (POST /v3/users/goals), or null. */
        public String sleepGoal;
        /** Fitbit scopes granted by the last auth code, empty when not linked. */
        public final List<String> fitbitScopes = new ArrayList<>();
        /** When Fitbit was linked (its data last fetched), or null. */
        public OffsetDateTime fitbitLinkedAt;
        /** The health-exam QR data imported, or null. */
        public String healthExam;
        /** The platform QR data or entry code the account was registered with, or null. */
        public String lspfCode;
    }

    public static final class Period {
        final int id;
        public LocalDate start;
        public LocalDate end;

        public Period(int id, LocalDate start, LocalDate end) {
            this.id = id;
            this.start = start;
            this.end = end;
        }
    }

    public static final class Exercise {
        final long id;
        public final LocalDate date;
        public final Activity activity;
        public int seconds;
        public List<String> excluded = List.of();

        public Exercise(long id, LocalDate date, Activity activity) {
            this.id = id;
            this.date = date;
            this.activity = activity;
        }
    }

    /** An activity of the server's catalogue: its METs give the calories of a duration. */
    public record Activity(String code, String title, double mets, int defaultSeconds, boolean countedBySteps) {}

    public record Category(String code, String title, List<Activity> activities) {}

    /** The exercise catalogue the server owns. */
    public static final List<Category> CATALOGUE = List.of(
            new Category("walking_running", "ウォーキング・ランニング", List.of(
                    new Activity("walking", "ウォーキング", 3.5, 1800, true),
                    new Activity("running", "ランニング", 8.0, 1800, true))),
            new Category("sports", "スポーツ", List.of(
                    new Activity("swimming", "水泳", 6.0, 1800, false),
                    new Activity("cycling", "サイクリング", 6.8, 1800, false),
                    new Activity("yoga", "ヨガ", 2.5, 3600, false))),
            new Category("housework", "家事", List.of(
                    new Activity("cleaning", "掃除", 3.3, 1800, false))));

    private static final List<Map<String, Object>> PROMISE_OPTIONS = List.of(
            map("id", "1", "promise", "夜9時以降は食べない"),
            map("id", "2", "promise", "エレベーターより階段を使う"),
            map("id", "3", "promise", "野菜から先に食べる"));

    private static final List<Map<String, String>> AUDIENCES = List.of(
            Map.of("share_with_only_me", "自分のみ"), Map.of("share_with_followers", "フォロワー"),
            Map.of("share_with_everyone", "全員"));

    interface UserHandler {
        Reply handle(Call call, Store.User user, Records r) throws Exception;
    }

    private static BackendServer.Handler signedIn(UserHandler handler) {
        return c -> {
            Store.User user = c.user();
            return user == null ? unauthorized() : handler.handle(c, user, user.vitals);
        };
    }

    /** Routes of data from Fitbit: 404 while the user has not linked it. */
    private static BackendServer.Handler fitbit(UserHandler handler) {
        return signedIn((c, u, r) -> r.fitbitLinkedAt == null ? Reply.error(HTTP_NOT_FOUND, "Fitbit is not linked") : handler.handle(c, u, r));
    }

    static void register(BackendServer b) {
        Store store = b.store;
        registerBloodPressure(b, store);
        registerGlycometabolism(b, store);
        registerMenstruation(b, store);
        registerExercise(b, store);
        registerDiary(b, store);

        // The sleep graph of the last period_days days (diet-coach host), from the sleep records.
        b.on("api-dietcoach", "GET", "/v3/dashboard/sleep_graph", signedIn((c, u, r) -> {
            int days = (int) (double) RecordApi.number(c.query.getOrDefault("period_days", "10"));
            LocalDate from = LocalDate.now().minusDays(days - 1L);
            List<Store.Sleep> inPeriod = u.sleeps.stream().filter(x -> !x.end.toLocalDate().isBefore(from))
                    .sorted(Comparator.comparing((Store.Sleep x) -> x.end)).collect(Collectors.toList());
            List<Object> points = new ArrayList<>();
            for (Store.Sleep x : inPeriod) {
                points.add(map("id", x.id, "user_id", u.id, "date", x.end.toLocalDate().toString(),
                        "sleep_time", ChronoUnit.MINUTES.between(x.begin, x.end) / 60.0, "sleep_quality", x.feeling,
                        "begin_sleeping_at", DATE.format(x.begin), "end_sleeping_at", DATE.format(x.end),
                        "sleep_data", List.of(map("sleep_type", "asleep", "start_time", DATE.format(x.begin),
                                "end_time", DATE.format(x.end)))));
            }
            return Reply.json(map("sleep_graph", map("start_date", from.toString(), "end_date", LocalDate.now().toString(),
                    "avg_sleep_time", inPeriod.stream().mapToDouble(x -> ChronoUnit.MINUTES.between(x.begin, x.end) / 60.0).average().orElse(0),
                    "avg_begin_sleeping_at", clockAverage(inPeriod.stream().map(x -> x.begin).collect(Collectors.toList())),
                    "avg_end_sleeping_at", clockAverage(inPeriod.stream().map(x -> x.end).collect(Collectors.toList())),
                    "downside", clockBound(inPeriod.stream().map(x -> x.begin).collect(Collectors.toList()), false),
                    "upside", clockBound(inPeriod.stream().map(x -> x.end).collect(Collectors.toList()), true),
                    "sleeps", points, "last_modified_at", null)));
        }));

        // Fitbit: the authorize page redirects to finc://fitbit_auth?code=..., which the app posts back.
        b.on("api-dietcoach", "GET", "/fitbit/auth/new", signedIn((c, u, r) -> Reply.json(map("authorize_url",
                "https://www.fitbit.example/oauth2/authorize?response_type=code&scope=activity+sleep+weight"
                        + "&redirect_uri=finc%3A%2F%2Ffitbit_auth&state=" + u.id))));
        b.on("api-dietcoach", "POST", "/fitbit/auth/post_auth_code", signedIn((c, u, r) -> {
            String code = c.query.get("code");
            if (code == null || code.isBlank()) return Reply.error(422, "code is required");
            // In this stub, any non-blank code links Fitbit at once and always grants the same
            // three scopes. The code is never exchanged for tokens, although OAuth 2.0's
            // authorization-code flow needs that exchange before any Fitbit data can be read.
            r.fitbitScopes.clear();
            r.fitbitScopes.addAll(List.of("activity", "sleep", "weight"));
            r.fitbitLinkedAt = OffsetDateTime.now();
            return Reply.empty();
        }));
        b.on("api-dietcoach", "GET", "/fitbit/auth/info", signedIn((c, u, r) ->
                Reply.json(map("valid_token", !r.fitbitScopes.isEmpty(), "scopes", r.fitbitScopes))));

        // Data from Fitbit, an outside service not rebuilt: the stand-in's Fitbit holds nothing, so the days
        // asked have no steps and there are no weights or step records; refused while Fitbit is not linked.
        b.on("front", "GET", "/lifelog/v1/users/me/steps/fitbit/updated_at", fitbit((c, u, r) ->
                Reply.json(map("updated_at", DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(r.fitbitLinkedAt)))));
        b.on("front", "GET", "/lifelog/v1/users/me/steps/fitbit/daily", fitbit((c, u, r) -> {
            OffsetDateTime from = OffsetDateTime.parse(c.query.get("start_datetime"));
            List<Object> days = new ArrayList<>();
            for (LocalDate d = from.toLocalDate(); !d.isAfter(OffsetDateTime.parse(c.query.get("end_datetime")).toLocalDate()); d = d.plusDays(1)) {
                days.add(map("datetime", DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(d.atStartOfDay().atOffset(from.getOffset())), "steps", 0));
            }
            return Reply.json(map("steps_count_array", days));
        }));
        b.on("api-dietcoach", "GET", "/v3/dashboard/fitbit/steps_count_graph", fitbit((c, u, r) -> {
            int days = (int) (double) RecordApi.number(c.query.getOrDefault("period_days", "10"));
            LocalDate from = LocalDate.now().minusDays(days - 1L);
            List<Object> points = new ArrayList<>();
            for (LocalDate d = from; !d.isAfter(LocalDate.now()); d = d.plusDays(1)) points.add(map("date", d.toString(), "steps_count", 0, "step", 0));
            long goal = u.goalSteps == null ? 0 : u.goalSteps;
            return Reply.json(map("steps_count_graph", map("start_date", from.toString(), "end_date", LocalDate.now().toString(),
                    "steps_counts", points, "total_steps_count", 0, "avg_steps_count", 0, "goal_steps_count", goal,
                    // With no goal, the phone's own graph's: the highest day (none has steps) plus 1,000 steps.
                    "upside", goal > 0 ? goal : 1000)));
        }));
        b.on("api-dietcoach", "GET", "/v3/fitbit/steps_counts", fitbit((c, u, r) ->
                Reply.json(map("steps_counts", map("steps_counts", List.of()), "end_flag", true))));
        b.on("api-dietcoach", "GET", "/v3/dashboard/fitbit/weight_graph", fitbit((c, u, r) -> {
            int days = (int) (double) RecordApi.number(c.query.getOrDefault("period_days", "10"));
            return Reply.json(map("weight_graph", map("start_date", LocalDate.now().minusDays(days - 1L).toString(),
                    "end_date", LocalDate.now().toString(), "weights", List.of(), "daily_goal_weights", List.of())));
        }));
        b.on("api-dietcoach", "GET", "/v3/fitbit/weights", fitbit((c, u, r) ->
                Reply.json(map("next_page", RecordApi.number(c.query.getOrDefault("page", "1")).intValue(), "end_flag", true, "timeline", List.of()))));

        // Health-exam data by QR code (try server): one import per user; a code is used once.
        b.on("try-server", "POST", "/nec/health_exams", signedIn((c, u, r) -> healthExam(store, c, u, r, false)));
        b.on("try-server", "PUT", "/nec/health_exams", signedIn((c, u, r) -> healthExam(store, c, u, r, true)));
        b.on("try-server", "GET", "/nec/health_exams/health_simulation", signedIn((c, u, r) -> r.healthExam == null
                ? Reply.json(HTTP_NOT_FOUND, map("code", "not_found"))
                : Reply.json(map("redirect_url", "https://try-server.example/web/nec/health_simulation?user_id=" + u.id))));

        // Personal-data-platform link (try server).
        // Active once the account has been registered with the platform (by QR or entry code).
        b.on("try-server", "GET", "/mobile/v1/lspf_connect_available", signedIn((c, u, r) ->
                Reply.json(map("is_lspf_active", r.lspfCode != null))));
        b.on("try-server", "GET", "/mobile/v1/banner_sets/myspace_top", signedIn((c, u, r) -> Reply.json(List.of())));
        // The answer tells the app what the FiNC account still needs: an e-mail (anonymous), its
        // verification, or nothing; a code the platform does not know is refused with 400.
        b.on("try-server", "POST", "/lspf_connect/lspf_account/registration_with_qr", signedIn((c, u, r) -> {
            String data = str(c.json(), "url_data_string");
            if (data == null || !data.startsWith("LSPFSVC")) return Reply.error(HTTP_BAD_REQUEST, "not a platform QR code");
            r.lspfCode = data;
            return Reply.json(map("finc_user_email_status", emailStatus(u)));
        }));
        b.on("try-server", "POST", "/lspf_connect/lspf_account/registration_with_entry_code", signedIn((c, u, r) -> {
            JsonObject body = c.json();
            String code = str(body, "entry_code");
            if (code == null || code.isBlank() || str(body, "data_password") == null) return Reply.error(HTTP_BAD_REQUEST, "entry code is required");
            r.lspfCode = code;
            return Reply.json(map("finc_user_email_status", emailStatus(u)));
        }));
        b.on("try-server", "GET", "/lspf_connect/lspf_account/email_verification_status", signedIn((c, u, r) ->
                Reply.json(map("finc_user_email_status", emailStatus(u)))));
    }

    private static String emailStatus(Store.User u) {
        return switch (AccountApi.accountStatus(u)) {
            case "anonymous" -> "not_valid";
            case "authentication_required" -> "not_verified";
            default -> "verified";
        };
    }

    /** The mean clock time "HH:mm" of the times (counted from noon, so a night's times average across midnight), or null. */
    static String clockAverage(List<OffsetDateTime> times) {
        if (times.isEmpty()) return null;
        double minutes = times.stream().mapToInt(t -> (t.getHour() * 60 + t.getMinute() + 12 * 60) % (24 * 60)).average().orElse(0);
        int m = ((int) Math.round(minutes) + 12 * 60) % (24 * 60);
        return String.format("%02d:%02d", m / 60, m % 60);
    }

    /** The hour "HH:00" before the earliest (or after the latest) of the times, counted from noon; null when none. */
    private static String clockBound(List<OffsetDateTime> times, boolean latest) {
        if (times.isEmpty()) return null;
        java.util.IntSummaryStatistics fromNoon = times.stream()
                .mapToInt(t -> (t.getHour() * 60 + t.getMinute() + 12 * 60) % (24 * 60)).summaryStatistics();
        int hour = latest ? Math.min(24, fromNoon.getMax() / 60 + 1) : fromNoon.getMin() / 60;
        return String.format("%02d:00", (hour + 12) % 24);
    }

    // ---- blood pressure (diet-coach host, multipart form)

    private static void registerBloodPressure(BackendServer b, Store store) {
        b.on("api-dietcoach", "GET", "/v3/blood_pressures", signedIn((c, u, r) -> {
            List<Map<String, Object>> newest = new ArrayList<>(r.bloodPressures);
            newest.sort(Comparator.comparing((Map<String, Object> m) -> (String) m.get("measured_at")).reversed());
            int page = Math.max(1, (int) (double) RecordApi.number(c.query.getOrDefault("page", "1")));
            int from = Math.min((page - 1) * PAGE_SIZE, newest.size());
            boolean end = from + PAGE_SIZE >= newest.size();
            return Reply.json(map("user_blood_pressures", newest.subList(from, Math.min(from + PAGE_SIZE, newest.size())),
                    "next_page", end ? page : page + 1, "end_flag", end));
        }));
        b.on("api-dietcoach", "POST", "/v3/blood_pressures", signedIn((c, u, r) ->
                saveBloodPressure(c, u, r, map("id", store.newId(), "user_id", u.id))));
        b.on("api-dietcoach", "PATCH", "/v3/blood_pressures/{id}", signedIn((c, u, r) -> {
            Map<String, Object> bp = r.bloodPressures.stream()
                    .filter(m -> m.get("id").equals(c.intVar("id"))).findFirst().orElse(null);
            return bp == null ? Reply.error(HTTP_NOT_FOUND, "no such blood pressure") : saveBloodPressure(c, u, r, bp);
        }));
    }

    private static Reply saveBloodPressure(Call c, Store.User u, Records r, Map<String, Object> bp) {
        Map<String, String> form = c.form();
        Double max = RecordApi.number(form.get("maximal"));
        Double min = RecordApi.number(form.get("minimal"));
        OffsetDateTime at = RecordApi.time(form.get("measured_at"));
        String period = form.get("time_period_of_day") == null ? null : form.get("time_period_of_day").replace("\"", "");
        List<String> errors = new ArrayList<>();
        if (max == null || min == null || at == null) errors.add("最高血圧・最低血圧・測定日時を入力してください");
        else if (max <= min || min <= 0) errors.add("最高血圧は最低血圧より高い値を入力してください");
        if (!"daytime".equals(period) && !"nighttime".equals(period)) errors.add("時間帯を選んでください");
        if (!errors.isEmpty()) {
            return Reply.json(map("user_blood_pressure", map("id", null, "user_id", u.id, "errors", errors)));
        }
        bp.put("measured_at", DATE.format(at));
        bp.put("time_period_of_day", period);
        bp.put("maximal", (int) (double) max);
        bp.put("minimal", (int) (double) min);
        bp.put("errors", List.of());
        if (!r.bloodPressures.contains(bp)) r.bloodPressures.add(bp);
        return Reply.json(map("user_blood_pressure", bp));
    }

    // ---- HbA1c (front host; note the app's double slash, merged by the server)

    private static void registerGlycometabolism(BackendServer b, Store store) {
        b.on("front", "POST", "/lifelog/v1/users/me/glycometabolisms", signedIn((c, u, r) ->
                saveHba1c(c, r, map("id", store.newId()))));
        b.on("front", "PATCH", "/lifelog/v1/users/me/glycometabolisms/{id}", signedIn((c, u, r) -> {
            Map<String, Object> g = r.hba1c.stream().filter(m -> m.get("id").equals(c.intVar("id"))).findFirst().orElse(null);
            return g == null ? Reply.error(HTTP_NOT_FOUND, "no such record") : saveHba1c(c, r, g);
        }));
        AccountApi.graphql("userGlycometabolism", (c, u) -> {
            Map<String, String> args = args(c);
            List<Map<String, Object>> newest = new ArrayList<>(u.vitals.hba1c);
            newest.sort(Comparator.comparing((Map<String, Object> m) -> RecordApi.time((String) m.get("measured_at"))).reversed());
            return map("userGlycometabolism", page(newest, args));
        });
    }

    private static Reply saveHba1c(Call c, Records r, Map<String, Object> g) {
        JsonObject body = c.json();
        Double value = RecordApi.number(str(body, "hba1c"));
        OffsetDateTime at = RecordApi.time(str(body, "measured_at"));
        if (value == null || value <= 0 || value >= 20 || at == null) {
            return Reply.error(422, "hba1c (0-20 %) and measured_at are required");
        }
        g.put("measured_at", ISO.format(at));
        g.put("hba1c", value);
        if (!r.hba1c.contains(g)) r.hba1c.add(g);
        return Reply.json(g);
    }

    /** A page of a list by cursor (the index to start at) and limit, as the paging queries ask. */
    private static Map<String, Object> page(List<Map<String, Object>> all, Map<String, String> args) {
        int from = Math.min(args.get("cursor") == null ? 0 : Integer.parseInt(args.get("cursor")), all.size());
        int limit = args.get("limit") == null ? PAGE_SIZE : Math.max(1, Integer.parseInt(args.get("limit")));
        int to = Math.min(from + limit, all.size());
        return map("limit", limit, "cursor", to < all.size() ? String.valueOf(to) : null, "data", all.subList(from, to));
    }

    /** The arguments written into a GraphQL query: quoted strings, numbers and null (left out). */
    static Map<String, String> args(Call c) {
        Map<String, String> args = new HashMap<>();
        Matcher m = Pattern.compile("(\\w+)\\s*:\\s*(?:\"([^\"]*)\"|([\\w.+-]+))").matcher(String.valueOf(str(c.json(), "query")));
        while (m.find()) {
            String v = m.group(2) != null ? m.group(2) : m.group(3);
            if (!"null".equals(v)) args.putIfAbsent(m.group(1), v);
        }
        return args;
    }

    // ---- menstruation (front host, the app's menstruation Gson: dates like 2020-01-02T00:00:00.000+0900)

    private static void registerMenstruation(BackendServer b, Store store) {
        BackendServer.Handler save = signedIn((c, u, r) -> {
            JsonObject body = c.json();
            LocalDate day = null;
            JsonElement p = body.get("menstruation_period");
            if (p != null && p.isJsonObject()) {
                JsonObject period = p.getAsJsonObject();
                LocalDate start = date(str(period, "started_at"));
                LocalDate end = date(str(period, "ended_at"));
                String id = str(period, "id");
                Period existing = id == null ? null : r.periods.stream()
                        .filter(x -> x.id == (int) Double.parseDouble(id)).findFirst().orElse(null);
                if (start == null && end == null) {
                    if (existing != null) r.periods.remove(existing);
                } else {
                    if (start == null) start = existing != null ? existing.start : end;
                    if (end != null && end.isBefore(start)) return Reply.error(422, "ended_at is before started_at");
                    if (existing == null) r.periods.add(existing = new Period(store.newId(), start, end));
                    existing.start = start;
                    existing.end = end;
                }
                day = start != null ? start : end;
            }
            JsonObject sex = object(body, "sexual_intercourse");
            if (sex != null && date(str(sex, "acted_at")) != null) {
                day = date(str(sex, "acted_at"));
                r.intercourses.put(day, sex.get("sexual_intercourse").getAsBoolean());
            }
            JsonObject note = object(body, "daily_note");
            if (note != null && date(str(note, "acted_at")) != null) {
                day = date(str(note, "acted_at"));
                if (str(note, "note") == null || str(note, "note").isEmpty()) r.notes.remove(day);
                else r.notes.put(day, str(note, "note"));
            }
            JsonObject temp = object(body, "basal_body_temperature");
            if (temp != null && date(str(temp, "measured_at")) != null) {
                day = date(str(temp, "measured_at"));
                r.temperatures.put(day, temp.get("temperature").getAsDouble());
            }
            if (day == null) return Reply.error(422, "nothing to record");
            return Reply.json(daily(r, day));
        });
        b.on("front", "POST", "/lifelog/v1/users/me/menstruations", save);
        b.on("front", "PATCH", "/lifelog/v1/users/me/menstruations", save);
        AccountApi.graphql("menstruations", (c, u) ->
                map("menstruations", daily(u.vitals, day(args(c).get("targetAt")))));
        AccountApi.graphql("menstruationAverageCycle,menstruationPeriods", (c, u) -> calendar(u.vitals, args(c)));
        // Newest first, periods that started before the cursor (a time: now, then the last start sent).
        AccountApi.graphql("menstruationPagingPeriods", (c, u) -> {
            Map<String, String> args = args(c);
            OffsetDateTime before = RecordApi.time(args.get("cursor"));
            int limit = args.get("limit") == null ? PAGE_SIZE : Math.max(1, Integer.parseInt(args.get("limit")));
            List<Period> newest = sortedPeriods(u.vitals);
            java.util.Collections.reverse(newest);
            List<Map<String, Object>> rows = new ArrayList<>();
            boolean more = false;
            for (int i = 0; i < newest.size(); i++) {
                Period p = newest.get(i);
                if (before != null && !p.start.atStartOfDay(ZoneId.systemDefault()).toOffsetDateTime().isBefore(before)) continue;
                if (rows.size() == limit) {
                    more = true;
                    break;
                }
                Map<String, Object> row = interval(p);
                row.put("previous_started_at", i + 1 < newest.size() ? stamp(newest.get(i + 1).start) : null);
                rows.add(row);
            }
            return map("menstruationPagingPeriods", map("limit", limit,
                    "cursor", more ? rows.get(rows.size() - 1).get("started_at") : null, "data", rows));
        });
    }

    private static List<Period> sortedPeriods(Records r) {
        return r.periods.stream().sorted(Comparator.comparing((Period p) -> p.start)).collect(Collectors.toList());
    }

    /** FincMenstruationDailyData of a day: the period holding it (or the last before it) and that day's entries. */
    private static Map<String, Object> daily(Records r, LocalDate day) {
        List<Period> sorted = sortedPeriods(r);
        Period current = null;
        Period previous = null;
        for (Period p : sorted) {
            if (p.start.isAfter(day)) break;
            previous = current;
            current = p;
        }
        if (current != null && current.end != null && current.end.isBefore(day)) {
            previous = current;
            current = null;
        }
        return map("menstruation_period", current == null ? null : interval(current),
                "previous_menstruation_period", previous == null ? null : interval(previous),
                "sexual_intercourse", r.intercourses.containsKey(day)
                        ? map("acted_at", stamp(day), "sexual_intercourse", r.intercourses.get(day)) : null,
                "daily_note", r.notes.containsKey(day) ? map("acted_at", stamp(day), "note", r.notes.get(day)) : null,
                "basal_body_temperature", r.temperatures.containsKey(day)
                        ? map("measured_at", stamp(day), "temperature", r.temperatures.get(day)) : null);
    }

    /** FincMenstruationCalendarModel over [startAt, endAt]: records, and predictions from the average cycle. */
    private static Map<String, Object> calendar(Records r, Map<String, String> args) {
        LocalDate from = day(args.get("startAt"));
        LocalDate to = day(args.get("endAt"));
        List<Period> sorted = sortedPeriods(r);
        int average = 0;
        if (sorted.size() >= 2) {
            average = (int) Math.round((double) ChronoUnit.DAYS.between(sorted.get(0).start,
                    sorted.get(sorted.size() - 1).start) / (sorted.size() - 1));
        }
        List<Object> periods = new ArrayList<>();
        for (Period p : sorted) {
            LocalDate end = p.end == null ? p.start : p.end;
            if (!end.isBefore(from) && !p.start.isAfter(to)) periods.add(interval(p));
        }
        List<Object> expected = new ArrayList<>();
        List<Object> fertile = new ArrayList<>();
        List<Object> ovulations = new ArrayList<>();
        if (!sorted.isEmpty()) {
            Period last = sorted.get(sorted.size() - 1);
            int cycle = average > 0 ? average : DEFAULT_CYCLE;
            long length = last.end == null ? 5 : ChronoUnit.DAYS.between(last.start, last.end);
            for (LocalDate start = last.start.plusDays(cycle); !start.isAfter(to); start = start.plusDays(cycle)) {
                LocalDate ovulation = start.minusDays(14);
                if (!start.plusDays(length).isBefore(from)) {
                    expected.add(map("id", 0, "started_at", stamp(start), "ended_at", stamp(start.plusDays(length))));
                }
                if (!ovulation.isBefore(from)) {
                    ovulations.add(stamp(ovulation));
                    fertile.add(map("fertile_start_at", stamp(ovulation.minusDays(5)), "fertile_end_at", stamp(ovulation.plusDays(1)),
                            "most_fertile_start_at", stamp(ovulation.minusDays(2)), "most_fertile_end_at", stamp(ovulation)));
                }
            }
        }
        return map("menstruationAverageCycle", average, "menstruationPeriods", periods,
                "menstruationExpectedPeriods", expected, "menstruationFertilePeriods", fertile,
                "menstruationExpectedOvulations", ovulations,
                "menstruationDailyNotes", r.notes.entrySet().stream().filter(e -> !e.getKey().isBefore(from) && !e.getKey().isAfter(to))
                        .map(e -> map("acted_at", stamp(e.getKey()), "note", e.getValue())).collect(Collectors.toList()),
                "menstruationSexualIntercourses", r.intercourses.entrySet().stream()
                        .filter(e -> e.getValue() && !e.getKey().isBefore(from) && !e.getKey().isAfter(to))
                        .map(e -> map("acted_at", stamp(e.getKey()), "sexual_intercourse", true)).collect(Collectors.toList()));
    }

    private static Map<String, Object> interval(Period p) {
        return map("id", p.id, "started_at", stamp(p.start), "ended_at", p.end == null ? null : stamp(p.end));
    }

    private static String stamp(LocalDate d) {
        return DATE.format(d.atStartOfDay(ZoneId.systemDefault()));
    }

    private static LocalDate date(String s) {
        OffsetDateTime t = RecordApi.time(s);
        return t == null ? null : t.atZoneSameInstant(ZoneId.systemDefault()).toLocalDate();
    }

    private static LocalDate day(String s) {
        LocalDate d = date(s);
        return d == null ? LocalDate.now() : d;
    }

    private static JsonObject object(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    // ---- exercise records and favourites (records host, protobuf answers, JSON requests)

    private static final String EXERCISE = "/record/calorie_consuming_activity/";

    private static void registerExercise(BackendServer b, Store store) {
        b.on("records", "GET", EXERCISE + "calorie_consuming_activity_categories", signedIn((c, u, r) -> {
            CalorieConsumingActivityCategoryProto.CalorieConsumingActivityCategories.Builder list =
                    CalorieConsumingActivityCategoryProto.CalorieConsumingActivityCategories.newBuilder();
            for (Category category : CATALOGUE) {
                CalorieConsumingActivityCategoryProto.CalorieConsumingActivityCategory.Builder cb =
                        CalorieConsumingActivityCategoryProto.CalorieConsumingActivityCategory.newBuilder()
                                .setCode(category.code()).setTitle(category.title()).setImage(image(category.code()));
                category.activities().forEach(a -> cb.addCalorieConsumingActivity(proto(a)));
                list.addData(cb.build());
            }
            return Reply.proto(CalorieConsumingActivityCategoryProto.CalorieConsumingActivityCategoriesResponse.newBuilder()
                    .setData(list.build()).build());
        }));
        b.on("records", "GET", EXERCISE + "calorie_consuming_activities/{code}", signedIn((c, u, r) -> {
            Activity a = activity(c.var("code"));
            return a == null ? Reply.error(HTTP_NOT_FOUND, "no such activity") : Reply.proto(
                    CalorieConsumingActivityProto.CalorieConsumingActivityResponse.newBuilder().setData(proto(a)).build());
        }));
        b.on("records", "GET", EXERCISE + "user_calorie_consuming_activities", signedIn((c, u, r) -> {
            LocalDate from = day(c.query.get("start_date"));
            LocalDate to = day(c.query.get("end_date"));
            UserCalorieConsumingActivityProto.UserCalorieConsumingActivities.Builder list =
                    UserCalorieConsumingActivityProto.UserCalorieConsumingActivities.newBuilder();
            r.exercises.stream().filter(e -> !e.date.isBefore(from) && !e.date.isAfter(to))
                    .forEach(e -> list.addData(proto(u, e)));
            return Reply.proto(UserCalorieConsumingActivityProto.UserCalorieConsumingActivitiesResponse.newBuilder()
                    .setData(list.build()).build());
        }));
        b.on("records", "GET", EXERCISE + "user_calorie_consuming_activities/{id}", signedIn((c, u, r) -> {
            Exercise e = exercise(r, c);
            return e == null ? Reply.error(HTTP_NOT_FOUND, "no such record") : exerciseReply(u, e);
        }));
        b.on("records", "POST", EXERCISE + "user_calorie_consuming_activities", signedIn((c, u, r) -> {
            JsonObject body = c.json();
            Activity a = activity(str(body, "code"));
            LocalDate date = date(str(body, "date"));
            if (a == null || date == null) return Reply.error(422, "a known code and a date are required");
            Exercise e = new Exercise(store.newId(), date, a);
            Reply invalid = amount(body, e);
            if (invalid != null) return invalid;
            r.exercises.add(e);
            return exerciseReply(u, e);
        }));
        b.on("records", "PATCH", EXERCISE + "user_calorie_consuming_activities/{id}", signedIn((c, u, r) -> {
            Exercise e = exercise(r, c);
            if (e == null) return Reply.error(HTTP_NOT_FOUND, "no such record");
            Reply invalid = amount(c.json(), e);
            return invalid != null ? invalid : exerciseReply(u, e);
        }));
        b.on("records", "DELETE", EXERCISE + "user_calorie_consuming_activities/{id}", signedIn((c, u, r) -> {
            Exercise e = exercise(r, c);
            if (e == null) return Reply.error(HTTP_NOT_FOUND, "no such record");
            r.exercises.remove(e);
            return Reply.empty();
        }));
        b.on("records", "GET", EXERCISE + "favorite_calorie_consuming_activities", signedIn((c, u, r) -> favorites(r)));
        b.on("records", "POST", EXERCISE + "favorite_calorie_consuming_activities", signedIn((c, u, r) -> {
            Activity a = activity(str(c.json(), "code"));
            if (a == null) return Reply.error(422, "a known code is required");
            if (!r.favorites.contains(a.code())) {
                if (r.favorites.size() >= MAX_FAVORITES) return Reply.error(422, "too many favorites");
                r.favorites.add(a.code());
            }
            return Reply.proto(FavoriteCalorieConsumingActivityProto.FavoriteCalorieConsumingActivityResponse.newBuilder()
                    .setData(FavoriteCalorieConsumingActivityProto.FavoriteCalorieConsumingActivity.newBuilder()
                            .setCalorieConsumingActivity(proto(a)).build()).build());
        }));
        b.on("records", "DELETE", EXERCISE + "favorite_calorie_consuming_activities", signedIn((c, u, r) ->
                r.favorites.remove(c.query.get("code")) ? Reply.empty() : Reply.error(HTTP_NOT_FOUND, "not a favorite")));
        b.on("records", "PATCH", EXERCISE + "favorite_calorie_consuming_activities/bulk_update", signedIn((c, u, r) -> {
            List<String> codes = new ArrayList<>();
            for (JsonElement e : c.json().getAsJsonArray("favorite_calorie_consuming_activities")) {
                String code = str(e.getAsJsonObject(), "code");
                if (activity(code) == null) return Reply.error(422, "unknown code " + code);
                if (!codes.contains(code)) codes.add(code);
            }
            if (codes.size() > MAX_FAVORITES) return Reply.error(422, "too many favorites");
            r.favorites.clear();
            r.favorites.addAll(codes);
            return favorites(r);
        }));
    }

    private static Reply amount(JsonObject body, Exercise e) {
        JsonObject amount = object(body, "amount");
        Double seconds = amount == null ? null : RecordApi.number(str(amount, "value"));
        if (amount == null || !"second".equals(str(amount, "type")) || seconds == null || seconds <= 0 || seconds > 86400) {
            return Reply.error(422, "amount in seconds (1 s to 24 h) is required");
        }
        e.seconds = (int) (double) seconds;
        List<String> excluded = new ArrayList<>();
        JsonElement codes = body.get("exclusion_codes");
        if (codes != null && codes.isJsonArray()) codes.getAsJsonArray().forEach(x -> excluded.add(x.getAsString()));
        e.excluded = excluded;
        return null;
    }

    private static Exercise exercise(Records r, Call c) {
        long id = Long.parseLong(c.var("id"));
        return r.exercises.stream().filter(e -> e.id == id).findFirst().orElse(null);
    }

    private static Activity activity(String code) {
        for (Category category : CATALOGUE) {
            for (Activity a : category.activities()) if (a.code().equals(code)) return a;
        }
        return null;
    }

    private static Image image(String code) {
        return Image.newBuilder().setOriginal(ImageDetail.newBuilder()
                .setUrl("https://records.example/images/calorie_consuming_activities/" + code + ".png")).build();
    }

    private static CalorieConsumingActivityProto.CalorieConsumingActivity proto(Activity a) {
        CalorieConsumingActivityProto.CalorieConsumingActivity.Builder p = CalorieConsumingActivityProto.CalorieConsumingActivity
                .newBuilder().setCode(a.code()).setTitle(a.title()).setImage(image(a.code()))
                .addSources(CalorieConsumingActivityProto.Source.newBuilder().setSecondSource(
                        CalorieConsumingActivityProto.SecondSource.newBuilder().setDefaultValue(a.defaultSeconds())).build());
        if (a.countedBySteps()) {
            p.addExclusions(CalorieConsumingActivityProto.Exclusion.newBuilder()
                    .setCode("collected_from_this_device").setName("この端末の歩数").build());
        }
        return p.build();
    }

    /** kcal = METs x body weight (kg, 60 when unknown) x hours; the part the step counter also counts can be left out. */
    private static UserCalorieConsumingActivityProto.UserCalorieConsumingActivity proto(Store.User u, Exercise e) {
        Double weight = u.currentWeight();
        int kcal = (int) Math.round(e.activity.mets() * (weight == null ? 60 : weight) * e.seconds / 3600.0);
        UserCalorieConsumingActivityProto.UserCalorieConsumingActivity.Builder p =
                UserCalorieConsumingActivityProto.UserCalorieConsumingActivity.newBuilder().setId(e.id)
                        .setDate(YearMonthDay.newBuilder().setYear(e.date.getYear()).setMonth(e.date.getMonthValue())
                                .setDay(e.date.getDayOfMonth()))
                        .setAmount(UserCalorieConsumingActivityProto.Amount.newBuilder().setSecondAmount(
                                UserCalorieConsumingActivityProto.SecondAmount.newBuilder().setValue(e.seconds)))
                        .setCalorieConsumingActivity(proto(e.activity));
        if (e.activity.countedBySteps()) {
            p.addExcludableCalories(UserCalorieConsumingActivityProto.ExcludableCalorie.newBuilder()
                    .setCode("collected_from_this_device").setCalorie(kcal));
            if (e.excluded.contains("collected_from_this_device")) kcal = 0;
        }
        return p.setCalorie(kcal).build();
    }

    private static Reply exerciseReply(Store.User u, Exercise e) {
        return Reply.proto(UserCalorieConsumingActivityProto.UserCalorieConsumingActivityResponse.newBuilder()
                .setData(proto(u, e)).build());
    }

    private static Reply favorites(Records r) {
        FavoriteCalorieConsumingActivityProto.FavoriteCalorieConsumingActivities.Builder list =
                FavoriteCalorieConsumingActivityProto.FavoriteCalorieConsumingActivities.newBuilder()
                        .setCalorieConsumingActivitiesMaximum(MAX_FAVORITES);
        for (String code : r.favorites) {
            list.addFavoriteCalorieConsumingActivities(FavoriteCalorieConsumingActivityProto.FavoriteCalorieConsumingActivity
                    .newBuilder().setCalorieConsumingActivity(proto(activity(code))).build());
        }
        return Reply.proto(FavoriteCalorieConsumingActivityProto.FavoriteCalorieConsumingActivitiesResponse.newBuilder()
                .setData(list.build()).build());
    }

    // ---- promises and daily reviews (diet-coach host, form posts, timeline contents)

    private static void registerDiary(BackendServer b, Store store) {
        b.on("api-dietcoach", "GET", "/v3/promises/options", c -> Reply.json(map("promise_options", PROMISE_OPTIONS)));
        b.on("api-dietcoach", "GET", "/v3/users/{user_id}/promises/show", signedIn((c, u, r) -> {
            Map<String, Object> p = r.promises.get(RecordApi.day(c.query.get("date")));
            return Reply.json(map("timeline_content", p == null ? null : content("UserFeelHaveDo", u, p),
                    "audience_type_options", AUDIENCES));
        }));
        b.on("api-dietcoach", "POST", "/v3/promises", signedIn((c, u, r) -> {
            Map<String, String> form = c.form();
            LocalDate day = date(form.get("date"));
            if (day == null || form.get("feel") == null || form.get("feel").isBlank()) return Reply.error(422, "feel and date are required");
            Map<String, Object> p = r.promises.computeIfAbsent(day, d -> map("id", store.newId(), "user_id", u.id, "date", d.toString()));
            p.put("feel", form.get("feel"));
            p.put("audience", form.getOrDefault("audience", "share_with_only_me"));
            p.put("promise_option_id", form.get("promise_option_id"));
            return Reply.json(map("timeline_content", content("UserFeelHaveDo", u, p), "audience_type_options", AUDIENCES));
        }));
        b.on("api-dietcoach", "POST", "/v3/users/{user_id}/promises/{id}", signedIn((c, u, r) -> {
            Map<String, Object> p = r.promises.values().stream().filter(x -> x.get("id").equals(c.intVar("id"))).findFirst().orElse(null);
            Map<String, String> form = c.form();
            if (p == null || c.intVar("user_id") != u.id) return Reply.error(HTTP_NOT_FOUND, "no such promise");
            if (form.get("feel") == null || form.get("feel").isBlank()) return Reply.error(422, "feel is required");
            p.put("feel", form.get("feel"));
            p.put("audience", form.getOrDefault("audience", (String) p.get("audience")));
            return Reply.json(map("timeline_content", content("UserFeelHaveDo", u, p), "audience_type_options", AUDIENCES));
        }));
        b.on("api-dietcoach", "POST", "/v3/users/goals", signedIn((c, u, r) -> saveGoals(u, r, c.form())));
        b.on("api-dietcoach", "GET", "/v3/daily_goal_weights/edit", signedIn((c, u, r) -> Reply.json(map("success", true,
                "user_goal_weight", u.goalWeight == null ? null : map("start_date", u.createdAt.toLocalDate().toString(),
                        "end_date", null, "start_weight", u.startWeight, "goal_weight", u.goalWeight,
                        "is_diet", u.startWeight != null && u.goalWeight < u.startWeight, "fields", null)))));
        b.on("api-dietcoach", "GET", "/v3/promises", signedIn((c, u, r) -> monthly(c, u, r.promises, "UserFeelHaveDo")));
        b.on("api-dietcoach", "GET", "/v3/reviews", signedIn((c, u, r) -> monthly(c, u, r.reviews, "UserReview")));
        b.on("api-dietcoach", "POST", "/v3/reviews", signedIn((c, u, r) -> {
            Map<String, String> form = c.form();
            LocalDate day = date(form.get("date"));
            if (day == null) return Reply.error(422, "date is required");
            Map<String, Object> review = r.reviews.computeIfAbsent(day, d -> map("id", store.newId(), "user_id", u.id, "date", d.toString()));
            return saveReview(u, review, form);
        }));
        b.on("api-dietcoach", "POST", "/v3/reviews/{id}", signedIn((c, u, r) -> {
            Map<String, Object> review = r.reviews.values().stream().filter(x -> x.get("id").equals(c.intVar("id"))).findFirst().orElse(null);
            return review == null ? Reply.error(HTTP_NOT_FOUND, "no such review") : saveReview(u, review, c.form());
        }));
        b.on("api-dietcoach", "GET", "/v3/reviews/{date}", signedIn((c, u, r) -> {
            Map<String, Object> review = r.reviews.get(RecordApi.day(c.var("date")));
            return Reply.json(map("timeline_content", review == null ? null : content("UserReview", u, review)));
        }));
    }

    /** The goals form (weight, sleep, steps): all three are required, in sensible ranges. */
    private static Reply saveGoals(Store.User u, Records r, Map<String, String> form) {
        Double goal = RecordApi.number(form.get("user_daily_goal_weight[goal_weight]"));
        Double hour = RecordApi.number(form.get("user_goal_sleep[sleep_hour]"));
        Double minute = RecordApi.number(form.get("user_goal_sleep[sleep_minute]"));
        Double steps = RecordApi.number(form.get("user_goal_step[step]"));
        if (goal == null || goal < 20 || goal > 300 || hour == null || hour < 0 || hour > 23
                || minute == null || minute < 0 || minute > 59 || steps == null || steps < 0) {
            return Reply.error(422, "goal weight (20-300 kg), sleep (h, min) and steps are required");
        }
        Double start = RecordApi.number(form.get("user_daily_goal_weight[start_weight]"));
        u.startWeight = start != null ? start : u.startWeight != null ? u.startWeight : u.currentWeight();
        u.goalWeight = goal;
        u.goalSteps = (long) (double) steps;
        r.sleepGoal = String.format("%d:%02d", hour.intValue(), minute.intValue());
        return Reply.json(map("success", true));
    }

    private static Reply saveReview(Store.User u, Map<String, Object> review, Map<String, String> form) {
        for (String key : new String[] {"toilet", "total_mood", "declaration"}) {
            Double v = RecordApi.number(form.get(key));
            if (v == null || v < 0 || v > 5) return Reply.error(422, key + " (0-5) is required");
            review.put(key, (int) (double) v);
        }
        review.put("other", form.getOrDefault("other", ""));
        return Reply.json(map("timeline_content", content("UserReview", u, review)));
    }

    private static Map<String, Object> content(String type, Store.User u, Map<String, Object> object) {
        return map("content_type", type, "audience_type", object.getOrDefault("audience", "share_with_only_me"),
                "is_liked_by_me", false, "likes_count", 0, "replies", List.of(),
                "timeline_post_at", stamp(LocalDate.parse((String) object.get("date"))), "object", object);
    }

    /** FincMyDataTimeline of a month's entries, newest first. */
    private static Reply monthly(Call c, Store.User u, Map<LocalDate, Map<String, Object>> entries, String type) {
        Double year = RecordApi.number(c.query.get("year"));
        Double month = RecordApi.number(c.query.get("month"));
        if (year == null || month == null) return Reply.error(422, "year and month are required");
        List<Object> timeline = new ArrayList<>();
        new TreeMap<>(entries).descendingMap().forEach((d, e) -> {
            if (d.getYear() == year.intValue() && d.getMonthValue() == month.intValue()) timeline.add(content(type, u, e));
        });
        return Reply.json(map("year", year.intValue(), "month", month.intValue(), "next_page", 1, "end_flag", true,
                "timeline", timeline));
    }

    // ---- health-exam data

    private static Reply healthExam(Store store, Call c, Store.User u, Records r, boolean overwrite) {
        String data = str(c.json(), "data");
        if (data == null || !data.startsWith("LSPFKEN") || data.length() < 27) {
            return Reply.json(422, map("code", "invalid_data"));
        }
        for (Store.User other : store.users.values()) {
            if (other != u && data.equals(other.vitals.healthExam)) return Reply.json(422, map("code", "already_used_qr_code_by_others"));
        }
        if (data.equals(r.healthExam)) return Reply.json(422, map("code", "already_used_qr_code"));
        if (r.healthExam != null && !overwrite) return Reply.json(422, map("code", "over_writing_data"));
        r.healthExam = data;
        return Reply.json(map("data", data));
    }
}
