// Stand-in for the app's backend: the start path (maintenance, top page, onboarding scenes,
// sign-up, tokens, /v3/me, data sources, the global-navigation GraphQL query).
package jp.co.lanvonor.backend;

import static java.net.HttpURLConnection.HTTP_BAD_REQUEST;
import static java.net.HttpURLConnection.HTTP_NOT_FOUND;
import static java.net.HttpURLConnection.HTTP_UNAUTHORIZED;
import static jp.co.lanvonor.backend.BackendServer.map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.BiFunction;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jp.co.lanvonor.backend.BackendServer.Call;
import jp.co.lanvonor.backend.BackendServer.Reply;

final class AccountApi {
    private AccountApi() {
    }

    /** Dates as the app's Gson reads them ("yyyy-MM-dd'T'HH:mm:ss.SSSZZ"). */
    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
    /** The access tokens' lifetime unless the system property below (or the runner's second argument) sets it. */
    private static final long TOKEN_LIFETIME_SECONDS = 7200;
    static final String TOKEN_LIFETIME_PROPERTY = "finc.backend.token_lifetime";

    /** Read on each use, so a run may shorten it to see a session expire: a token older than this gets 401. */
    static long tokenLifetimeSeconds() {
        return Long.getLong(TOKEN_LIFETIME_PROPERTY, TOKEN_LIFETIME_SECONDS);
    }

    /**
     * The onboarding story the server tells (its content, like a seeded table): a weight question,
     * the anonymous sign-up, My Page, then the app's tour (a scene with no block whose action is the
     * navigation tutorial), whose finish completes the story. Each block's id is 100 + its scene's id.
     */
    record SceneDef(int id, String type, String message, String answerType, String requestType) {}

    static final List<SceneDef> SCENARIO = List.of(
            new SceneDef(1, "ai_chat", "Welcome to FiNC! First, how much do you weigh now?", "weight",
                    "post_onboarding_scene_answer"),
            new SceneDef(2, "signup_chat", "Thank you! I'll set up your account now.", "through", "anonymous_signup"),
            new SceneDef(3, "my_page", "Your account is ready. Let's look at your page!", "through",
                    "post_onboarding_scene_answer"),
            new SceneDef(4, "my_page_tutorial", null, null, null));

    /** GraphQL operations on the front API, by operation name. */
    static final Map<String, BiFunction<Call, Store.User, Object>> GRAPHQL = new HashMap<>();

    /**
     * Registers an operation under its names: the operation name the app's query files carry (their
     * file name, e.g. GlobalNavigationInfo) and the root field an unnamed query starts with.
     */
    static void graphql(String names, BiFunction<Call, Store.User, Object> op) {
        for (String name : names.split(",")) GRAPHQL.put(name, op);
    }

    static void register(BackendServer b) {
        Store store = b.store;
        b.on("status", "GET", "/index.json", c -> Reply.json(map("is_under_maintenance", store.underMaintenance)));

        // Onboarding host: the top page and the scenes.
        // No web purchase can be made against the stand-in, so every ad code gets the normal top.
        b.on("onboarding", "GET", "/v1/top", c -> Reply.json(map("screen_pattern", "normal_top_page")));
        b.on("onboarding", "GET", "/v1/scenes/first", c -> {
            Store.Onboarding progress = progress(store, c);
            progress.sceneIndex = 0;
            return Reply.json(scene(progress, c.user()));
        });
        b.on("onboarding", "GET", "/v1/scenes/next", c -> Reply.json(scene(progress(store, c), c.user())));
        b.on("onboarding", "POST", "/v1/scenes/ai_chat_blocks/answer", c -> answer(store, c));
        b.on("onboarding", "POST", "/v1/scenes/finish", c -> {
            Store.Onboarding progress = progress(store, c);
            int index = sceneIndexOf(Integer.parseInt(c.form().getOrDefault("scene_id", "0")));
            if (index < 0) return Reply.error(HTTP_NOT_FOUND, "no such scene");
            progress.sceneIndex = Math.max(progress.sceneIndex, index + 1);
            return Reply.json(scene(progress, c.user()));
        });
        b.on("onboarding", "GET", "/v1/completion_navigations", c -> {
            Store.User user = c.user();
            if (user == null) return unauthorized();
            // Users who gave a goal weight are taken to their weight page, the others to My Page.
            return Reply.json(map("navigation_url", user.goalWeight != null ? "finc://mypage/weight" : "finc://mypage"));
        });

        // Sign-up (diet-coach host) and tokens (account-manager host).
        b.on("api-dietcoach", "POST", "/v4/users/registration/anonymous_sign_up", c -> signUp(store, c, true));
        b.on("api-dietcoach", "POST", "/v4/users/registration/sign_up", c -> signUp(store, c, false));
        b.on("api-dietcoach", "PATCH", "/v4/users/account/upgrade", c -> {
            Store.User user = c.user();
            if (user == null) return unauthorized();
            JsonObject info = c.json().getAsJsonObject("user");
            String email = str(info, "email");
            String password = str(info, "password");
            if (email == null || !email.contains("@") || password == null || password.isEmpty()) {
                return Reply.error(422, "email and password are required");
            }
            Store.User other = store.userByEmail(email);
            if (other != null && other != user) return Reply.error(422, "email has already been taken");
            user.email = email;
            user.password = password;
            return Reply.empty();
        });
        b.on("fam", "POST", "/v3/auth/token", c -> token(store, c.json()));
        b.on("fam", "POST", "/v3/auth/revoke", c -> {
            store.refreshTokens.remove(str(c.json(), "token"));
            return Reply.empty();
        });
        b.on("fam", "PATCH", "/v3/users/me", c -> {
            Store.User user = c.user();
            if (user == null) return unauthorized();
            JsonObject body = c.json();
            JsonObject fields = body.has("user") ? body.getAsJsonObject("user") : body;
            if (fields.has("email")) user.email = str(fields, "email");
            if (fields.has("password")) user.password = str(fields, "password");
            if (fields.has("nickname")) user.nickname = str(fields, "nickname");
            return Reply.json(map("user", me(user)));
        });

        // Diet-coach: the signed-in user and data sources.
        b.on("api-dietcoach", "GET", "/v3/me", c -> withUser(c, u -> map("user", me(u))));
        b.on("api-dietcoach", "POST", "/v3/logger/active_user", c -> withUser(c, u -> {
            u.lastActiveAt = java.time.OffsetDateTime.now();
            return map("success", true);
        }));
        b.on("api-dietcoach", "GET", "/v4/users/account/authenticate_status", c -> withUser(c, u -> map(
                "status", accountStatus(u),
                "detail", map("email_confirmed", u.password != null, "social_account_connected", false,
                        "azure_ad_set", false),
                "features_restricted_for_unconfirmed_email", false)));
        b.on("api-dietcoach", "POST", "/v3/users/using_devices", c -> withUser(c, u -> {
            Map<String, String> device = c.form();
            u.usingDevices.put(String.valueOf(device.get("android_id")), device);
            return map("success", true, "user_using_device", device);
        }));
        b.on("api-dietcoach", "GET", "/v3/data_sources", c -> withUser(c, u -> map("data_sources", u.dataSources)));
        b.on("api-dietcoach", "POST", "/v3/data_sources", c -> withUser(c, u -> {
            JsonObject sent = c.json().getAsJsonObject("data_sources");
            if (sent != null) sent.entrySet().forEach(e -> u.dataSources.put(e.getKey(), e.getValue().getAsString()));
            return map("data_sources", u.dataSources);
        }));

        // Front API: GraphQL by operation name.
        b.on("front", "POST", "/v1/graphql", c -> {
            Store.User user = c.user();
            if (user == null) return unauthorized();
            String name = operationName(str(c.json(), "query"));
            BiFunction<Call, Store.User, Object> op = GRAPHQL.get(name);
            if (op == null) return Reply.error(HTTP_BAD_REQUEST, "unknown GraphQL operation " + name);
            return Reply.json(map("errors", List.of(), "data", op.apply(c, user)));
        });
        graphql("GlobalNavigationInfo,timelineType", (c, u) -> map(
                "timelineType", segment(u),
                "userPublic", u.sex == null ? null : map("sex", u.sex)));
    }

    /** The operation name of a GraphQL document, or its first field when it has none. */
    static String operationName(String query) {
        if (query == null) return "";
        Matcher named = Pattern.compile("\\b(?:query|mutation)\\s+(\\w+)").matcher(query);
        if (named.find()) return named.group(1);
        Matcher field = Pattern.compile("\\{\\s*(\\w+)").matcher(query);
        return field.find() ? field.group(1) : "";
    }

    static Reply withUser(Call c, java.util.function.Function<Store.User, Object> answer) {
        Store.User user = c.user();
        return user == null ? unauthorized() : Reply.json(answer.apply(user));
    }

    interface UserHandler {
        Reply handle(Call call, Store.User user) throws Exception;
    }

    /** Signed-in routes: 401 without a known token. */
    static BackendServer.Handler signedIn(UserHandler handler) {
        return c -> {
            Store.User user = c.user();
            return user == null ? unauthorized() : handler.handle(c, user);
        };
    }

    static Reply unauthorized() {
        return Reply.error(HTTP_UNAUTHORIZED, "invalid or missing access token");
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /** Signed-in users keep their own progress; others are known by their device (Android-Id). */
    private static Store.Onboarding progress(Store store, Call c) {
        Store.User user = c.user();
        return user != null ? user.onboarding : store.visitor(c.header("Android-Id"));
    }

    private static int sceneIndexOf(int sceneId) {
        for (int i = 0; i < SCENARIO.size(); i++) {
            if (SCENARIO.get(i).id() == sceneId) return i;
        }
        return -1;
    }

    /** The scene at the progress; past the end, the last scene marked completed. */
    private static Map<String, Object> scene(Store.Onboarding progress, Store.User user) {
        boolean completed = progress.sceneIndex >= SCENARIO.size();
        SceneDef def = SCENARIO.get(Math.min(progress.sceneIndex, SCENARIO.size() - 1));
        Map<String, Object> block = null;
        if (def.answerType() != null) {
            Object weight = user != null ? user.currentWeight() : progress.answers.get("weight");
            Map<String, Object> action = map("id", 100 + def.id(), "answer_type", def.answerType(),
                    "request_type", def.requestType(), "request_parameter", null);
            if ("weight".equals(def.answerType())) {
                action.put("number_component", map("min", 20, "max", 200, "default", weight == null ? 60 : weight,
                        "is_skippable", false, "unit", "kg"));
            }
            block = map("id", 100 + def.id(),
                    "ai_chat_contents", List.of(map("id", def.id(), "content_type", "AiChatMessage",
                            "emotion_type", "happy", "message", def.message(), "link_messages", List.of(),
                            "image", null, "point_animation", null)),
                    "ai_chat_action", action);
        }
        return map("id", def.id(), "version", "1", "scene_type", def.type(), "is_completed", completed,
                "scene_actions", !completed && "my_page_tutorial".equals(def.type()) ? List.of("NavigationTutorial") : List.of(),
                "ai_chat_block", block);
    }

    /** Body {"answer": {"block_id": n, "number": .., "text": .., ...}}: keeps it, moves on. */
    private static Reply answer(Store store, Call c) {
        JsonObject answer = c.json().getAsJsonObject("answer");
        if (answer == null || !answer.has("block_id")) return Reply.error(HTTP_BAD_REQUEST, "answer.block_id is required");
        int index = sceneIndexOf(answer.get("block_id").getAsInt() - 100);
        if (index < 0) return Reply.error(HTTP_NOT_FOUND, "no such block");
        Store.Onboarding progress = progress(store, c);
        Map<String, Object> values = BackendServer.GSON.fromJson(answer, Map.class);
        if ("weight".equals(SCENARIO.get(index).answerType()) && values.get("number") != null) {
            values.put("weight", values.get("number"));
        }
        progress.answers.putAll(values);
        Store.User user = c.user();
        if (user != null) applyAnswers(user, values);
        progress.sceneIndex = index + 1;
        return Reply.json(scene(progress, user));
    }

    /** Profile values from onboarding answers (AiChatAnswer keys). */
    private static void applyAnswers(Store.User user, Map<String, Object> answer) {
        Object weight = answer.get("weight");
        if (weight instanceof Number n) {
            if (user.startWeight == null) user.startWeight = n.doubleValue();
            user.weight = n.doubleValue();
        }
        if (answer.get("height") instanceof Number n) user.height = n.doubleValue();
        if (answer.get("goal_weight") instanceof Number n && n.doubleValue() > 0) user.goalWeight = n.doubleValue();
        if (answer.get("goal_step_counts") instanceof Number n) user.goalSteps = n.longValue();
        if (answer.get("sex") != null) user.sex = String.valueOf(answer.get("sex")).replace(".0", "");
        if (answer.get("birthday") != null) user.birthday = String.valueOf(answer.get("birthday"));
    }

    /** Creates the account from FincRegisterAccount {user: {email, password}, answers: [..]}. */
    private static Reply signUp(Store store, Call c, boolean anonymous) {
        JsonObject body = c.json();
        JsonObject info = body.has("user") && body.get("user").isJsonObject() ? body.getAsJsonObject("user") : new JsonObject();
        String email = str(info, "email");
        if (!anonymous && (email == null || !email.contains("@"))) return Reply.error(422, "email is invalid");
        if (email != null && store.userByEmail(email) != null) return Reply.error(422, "email has already been taken");
        Store.User user = store.newUser();
        user.email = email;
        user.password = str(info, "password");
        user.nickname = email != null ? email.substring(0, email.indexOf('@')) : "user" + user.id;
        if (anonymous) user.anonymousCredential = UUID.randomUUID().toString();
        // Answers given before sign-up on this device, then the ones sent with it.
        Store.Onboarding visitor = store.visitors.remove(String.valueOf(c.header("Android-Id")));
        if (visitor != null) {
            applyAnswers(user, visitor.answers);
            user.onboarding.sceneIndex = visitor.sceneIndex;
            user.onboarding.answers.putAll(visitor.answers);
        }
        if (body.has("answers") && body.get("answers").isJsonArray()) {
            for (JsonElement a : body.getAsJsonArray("answers")) {
                if (a.isJsonObject()) applyAnswers(user, BackendServer.GSON.fromJson(a, Map.class));
            }
        }
        // Signing up completes the sign-up scene.
        int signUpScene = SCENARIO.indexOf(SCENARIO.stream()
                .filter(s -> "anonymous_signup".equals(s.requestType())).findFirst().orElseThrow());
        user.onboarding.sceneIndex = Math.max(user.onboarding.sceneIndex, signUpScene + 1);
        Map<String, Object> auth = auth(store, user);
        return Reply.json(map("id", user.id, "access_token", auth.get("access_token"), "finc_user_id", user.id,
                "auth", auth, "anonymous_credential", user.anonymousCredential));
    }

    /** POST /v3/auth/token by grant_type: password, anonymous or refresh_token. */
    private static Reply token(Store store, JsonObject body) {
        String grant = String.valueOf(str(body, "grant_type"));
        Store.User user = null;
        switch (grant) {
            case "password" -> {
                Store.User found = store.userByEmail(str(body, "email"));
                String password = str(body, "password");
                if (found != null && found.password != null && found.password.equals(password)) user = found;
            }
            case "anonymous" -> user = store.userByCredential(str(body, "anonymous_credential"));
            case "refresh_token" -> {
                Integer id = store.refreshTokens.remove(String.valueOf(str(body, "refresh_token")));
                user = id == null ? null : store.user(id);
            }
            default -> {
                return Reply.json(HTTP_BAD_REQUEST, map("error", "unsupported_grant_type"));
            }
        }
        if (user == null) return Reply.json(HTTP_BAD_REQUEST, map("error", "invalid_grant"));
        return Reply.json(auth(store, user));
    }

    private static Map<String, Object> auth(Store store, Store.User user) {
        String[] tokens = store.issueTokens(user);
        return map("finc_user_id", user.id, "access_token", tokens[0], "expires_in", tokenLifetimeSeconds(),
                "refresh_token", tokens[1], "token_type", "bearer", "legacy_access_token", tokens[0]);
    }

    static String accountStatus(Store.User u) {
        if (u.isAnonymous()) return "anonymous";
        return u.password == null ? "authentication_required" : "authentication_completed";
    }

    /** A company's user is in the company segment; every other account is on the free plan: the stand-in sells no plan. */
    static String segment(Store.User u) {
        return u.company != null ? "company" : "free_plan";
    }

    /** FincMeInfo (with FincUserBasicInfo) fields that follow from the account. */
    static Map<String, Object> me(Store.User u) {
        Double current = u.currentWeight();
        return map("id", u.id, "finc_user_id", u.id, "created_at", DATE.format(u.createdAt),
                "name", u.nickname, "nickname", u.nickname, "displayname", u.nickname, "email", u.email,
                "timeline_type", segment(u), "sex_enum", u.sex, "sex", u.sex, "birthday", u.birthday,
                "height", u.height == null ? 0 : u.height,
                "current_weight", current == null ? 0 : current,
                "start_weight", u.startWeight == null ? 0 : u.startWeight,
                "goal_weight", u.goalWeight == null ? 0 : u.goalWeight,
                "has_finished_onboardings", u.onboarding.sceneIndex >= SCENARIO.size(),
                "account_status", u.isAnonymous() ? "anonymous" : "registered", "terms_checked", true, "has_smart_phone", true,
                "user_default_audiences", new ArrayList<>(), "initial_helps", new ArrayList<>(),
                "jobs", new ArrayList<>(), "qualifications", new ArrayList<>(),
                "test_results", new ArrayList<>(), // the stand-in keeps no checkup or survey results
                "passed_days", (int) java.time.Duration.between(u.createdAt, java.time.OffsetDateTime.now()).toDays());
    }
}
