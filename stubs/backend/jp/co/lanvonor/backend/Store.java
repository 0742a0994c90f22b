// Stand-in for the app's backend: the in-memory data of BackendServer (users, tokens, records).
package jp.co.lanvonor.backend;

import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

/** Everything the stand-in knows; it starts empty and lives as long as the server. */
public final class Store {
    /** What GET /index.json reports; a test or the runner may switch it on. */
    public boolean underMaintenance;
    /** The oldest app version the server accepts (App-Version header); null accepts all. */
    public String requiredVersion;

    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<String, Integer> accessTokens = new HashMap<>();
    final Map<String, Integer> refreshTokens = new HashMap<>();
    /** When each access token was issued: it is taken for AccountApi.tokenLifetimeSeconds() from then. */
    final Map<String, java.time.Instant> accessTokenIssued = new HashMap<>();
    /** Onboarding progress and answers of devices not signed up yet, by their Android-Id header. */
    final Map<String, Onboarding> visitors = new HashMap<>();
    /** Chats, AI-chat answers and e-learning reads (ChatApi). */
    final ChatApi.Data chat = new ChatApi.Data();
    private int nextId = 1;
    /** Letters, Try content, presents and plans (ContentApi). */
    public final ContentApi.Data content = new ContentApi.Data();
    /** Social groups (SocialApi). */
    public final SocialApi.Data social = new SocialApi.Data();
    /** Miles (RewardApi). */
    public final RewardApi.Data rewards = new RewardApi.Data();
    /** Cognito identities and S3 objects (AwsApi). */
    public final AwsApi.Data aws = new AwsApi.Data();

    /** A partner app registered with the server: where it is sent back to and its service page. */
    record Partner(String clientId, String name, String redirectUrl, String servicePageUrl) {}

    /** The partner apps the server knows (its own table). */
    final Map<String, Partner> partners = Map.of("walkpartner", new Partner("walkpartner", "Walk Partner",
            "walkpartner://integration/done", "https://walk.partner.example/service"),
            // The mall (subscription store), which the app signs in to with a one-time code.
            "subscription_store", new Partner("subscription_store", "FiNC Mall", "https://mall.healthapp.example/",
                    "https://mall.healthapp.example/"));
    /** A store's QR code (connect service): the store and the app link the code opens. */
    public record StoreQrCode(String code, String storeName, String dest) {}

    /** The QR codes of the stores registered with the server, by code. */
    public final Map<String, StoreQrCode> storeQrCodes = Map.of("pharmacy-shibuya-01",
            new StoreQrCode("pharmacy-shibuya-01", "FiNC Pharmacy Shibuya", "finc://mypage/weight"));
    /** One-time integration tokens handed to partner apps, with the partner's client id. */
    final Map<String, String> integrationTokens = new HashMap<>();

    /** How far through the onboarding scenes, and the answers given. */
    static final class Onboarding {
        int sceneIndex;
        final Map<String, Object> answers = new LinkedHashMap<>();
    }

    /** One account with its profile and its records. */
    public static final class User {
        final int id;
        final OffsetDateTime createdAt = OffsetDateTime.now();
        /** When the app last reported a launch (POST /v3/logger/active_user). */
        OffsetDateTime lastActiveAt;
        String email;
        /** A new login address waiting for its confirmation mail to be followed. */
        String pendingEmail;
        String password;
        String anonymousCredential;
        String nickname;
        /** The real name from the edit-profile page, and whether others see the nickname instead of it. */
        String lastName;
        String firstName;
        boolean displayNickname = true;
        /** Whether others see the user's timeline (SettingsApi). */
        public boolean timelinePublic = true;
        Double weight;
        Double startWeight;
        Double goalWeight;
        Double height;
        String sex;
        String birthday;
        /** The company whose plan the user is on (a company user: timeline type "company"), or null. */
        public String company;
        Long goalSteps;
        /** The review the server asks the app to prompt for ("store"), and whether it was asked already. */
        String reviewRequest;
        boolean reviewRequested;
        /** The activity level the user gave for their diet course (meal profile). */
        Integer activityLevel;
        /** The key of the diet course the user chose (MealApi.DIET_COURSES), or null for the standard one. */
        String dietCourse;
        final Onboarding onboarding = new Onboarding();
        /** The devices the app reported (POST /v3/users/using_devices), by their android_id. */
        final Map<String, Map<String, String>> usingDevices = new LinkedHashMap<>();
        final Map<String, String> dataSources = new LinkedHashMap<>(
                Map.of("weights", "manual", "sleeps", "manual", "steps", "device_default"));
        final List<Weight> weights = new ArrayList<>();
        /** Step-sensor counts by the epoch millis they were counted at (re-posting replaces). */
        public final Map<Long, Long> stepChunks = new TreeMap<>();
        String goalGetUpTime;
        /** Body-fat percentages entered by hand; one per measuring time. */
        final List<BodyFat> bodyFats = new ArrayList<>();
        boolean imageAnalysisEnabled = true;
        final List<Sleep> sleeps = new ArrayList<>();
        final List<Meal> meals = new ArrayList<>();
        /** The foods the user registered as their own (My foods), oldest first. */
        final List<MealApi.MyFood> myFoods = new ArrayList<>();
        public final VitalsApi.Records vitals = new VitalsApi.Records();
        /** App ratings given (POST /v4/users/reviews), oldest first. */
        public final List<Review> reviews = new ArrayList<>();
        /** The user's notifications list (app navigator), oldest first. */
        public final List<Notice> notices = new ArrayList<>();
        public final java.util.Set<String> optedOutGroups = new java.util.HashSet<>();
        final java.util.Set<String> optedOutCategories = new java.util.HashSet<>();
        /** Ids of the information views the user has been shown. */
        public final java.util.Set<Long> readInformationViews = new java.util.HashSet<>();
        /** Keys of the promotion banners the user closed. */
        final java.util.Set<String> closedPromotionBanners = new java.util.HashSet<>();
        /** Health activities reported done, one per code and day. */
        public final List<HealthAction> healthActions = new ArrayList<>();

        Notice notice(long id) {
            return notices.stream().filter(n -> n.id == id).findFirst().orElse(null);
        }

        /** Social accounts linked to the user: provider (facebook, line, twitter) to its user id there. */
        final Map<String, String> socialProfiles = new LinkedHashMap<>();
        /** Push registration ids of the user's devices. */
        final java.util.Set<String> pushIds = new java.util.HashSet<>();
        /** Client ids of the partner apps the user linked. */
        final java.util.Set<String> partnerLinks = new java.util.LinkedHashSet<>();
        /** Users this one follows (SocialApi). */
        public final java.util.Set<Integer> followees = new java.util.LinkedHashSet<>();
        /** Users this one blocked (SocialApi). */
        public final java.util.Set<Integer> blocked = new java.util.LinkedHashSet<>();
        /** Social groups whose step rankings the user left (RecordApi); the user takes part in the others'. */
        public final java.util.Set<Integer> stepRankingOptOuts = new java.util.HashSet<>();
        /** Codes of the rankings the user keeps on My Page. */
        final java.util.Set<String> markedRankings = new java.util.LinkedHashSet<>();

        User(int id) {
            this.id = id;
        }

        /** The name others see: the nickname, or the real name when the user shows that and gave one. */
        String displayName() {
            boolean noName = (lastName == null || lastName.isEmpty()) && (firstName == null || firstName.isEmpty());
            return displayNickname || noName ? nickname : (lastName + " " + firstName).trim();
        }

        boolean isAnonymous() {
            return anonymousCredential != null && email == null;
        }

        /** The newest weight record, or the weight given at sign-up. */
        Double currentWeight() {
            return weights.stream().max((a, b) -> a.measuredAt.compareTo(b.measuredAt))
                    .map(w -> w.kilograms).orElse(weight);
        }
    }

    static final class Weight {
        final int id;
        final OffsetDateTime measuredAt;
        double kilograms;
        String morningOrNight;

        Weight(int id, OffsetDateTime measuredAt, double kilograms) {
            this.id = id;
            this.measuredAt = measuredAt;
            this.kilograms = kilograms;
        }
    }

    public record Review(int rating, boolean refused) {}

    /** A card the server shows once on a trigger (e.g. app_launched): header, one button and the link it opens. */
    public record InformationView(long id, String trigger, String name, String header, String buttonTitle, String url) {}

    /** The information views the server's editors have published. */
    public final List<InformationView> informationViews = new ArrayList<>();

    /** Publishes an information view for the trigger; it is shown once to each user. */
    public InformationView publishInformationView(String trigger, String header, String buttonTitle, String url) {
        InformationView view = new InformationView(newId(), trigger, "view" + informationViews.size(), header, buttonTitle, url);
        informationViews.add(view);
        return view;
    }

    /**
     * Publishes a task in a social group's room, its action as the app reads it (AmadeusTaskDTO): a link,
     * {"type": "deeplink", "url": ...}; a partner's page, {"type": "partner_service_page_redirect", "client_id": ...};
     * or a command, {"type": "command", "command": {"type": ..., "params": {...}}}.
     */
    public void publishGroupTask(int groupId, String title, Map<String, Object> action) {
        chat.groupTasks.computeIfAbsent(groupId, k -> new ArrayList<>()).add(BackendServer.map("title", title, "action", action));
    }

    /** Publishes a chat bot in a social group's room, which its members may call; the bot's id. */
    public int publishGroupChatBot(int groupId, String name) {
        int id = newId();
        chat.groupChatBots.computeIfAbsent(groupId, k -> new ArrayList<>()).add(BackendServer.map("bot_id", id, "bot_name", name));
        return id;
    }

    /** A call of a chat bot into a room, and a task's command, as the members sent them. */
    public record ChatBotCall(int botId, int roomId, int userId) {}

    public record AmadeusCommand(String path, int userId, String body) {}

    public final List<ChatBotCall> chatBotCalls = new ArrayList<>();
    public final List<AmadeusCommand> amadeusCommands = new ArrayList<>();

    public record HealthAction(String code, java.time.LocalDate day) {}

    /** A notification the server sent the user (shown in the notifications list; pushed when it has a push id). */
    public static final class Notice {
        final long id;
        final String category;
        final String title;
        final String message;
        final String url;
        final long pushNotificationId;
        final OffsetDateTime createdAt = OffsetDateTime.now();
        public boolean read;

        Notice(long id, String category, String title, String message, String url, long pushNotificationId) {
            this.id = id;
            this.category = category;
            this.title = title;
            this.message = message;
            this.url = url;
            this.pushNotificationId = pushNotificationId;
        }
    }

    /** The server notifies the user (category as in the notification settings); the new notice, or null when switched off. */
    public Notice notify(User user, String category, String title, String message, String url, long pushNotificationId) {
        // Nothing is sent in a category, or a group of categories, the user has switched off.
        if (user.optedOutCategories.contains(category) || user.optedOutGroups.contains(HomeApi.groupOf(category))) return null;
        Notice notice = new Notice(newId(), category, title, message, url, pushNotificationId);
        user.notices.add(notice);
        return notice;
    }

    record BodyFat(int id, OffsetDateTime measuredAt, double percent) {}

    static final class Sleep {
        final int id;
        OffsetDateTime begin;
        OffsetDateTime end;
        int feeling;

        Sleep(int id, OffsetDateTime begin, OffsetDateTime end) {
            this.id = id;
            this.begin = begin;
            this.end = end;
        }
    }

    /** A meal as the app sent it (UserMealDTO), with the id and day the server gave it. */
    static final class Meal {
        final long id;
        com.google.gson.JsonObject body;
        java.time.LocalDate eatDate;

        Meal(long id) {
            this.id = id;
        }
    }

    int newId() {
        return nextId++;
    }

    User newUser() {
        User user = new User(newId());
        users.put(user.id, user);
        return user;
    }

    public User user(int id) {
        return users.get(id);
    }

    User userByEmail(String email) {
        return users.values().stream().filter(u -> email != null && email.equals(u.email)).findFirst().orElse(null);
    }

    User userByCredential(String credential) {
        return users.values().stream()
                .filter(u -> credential != null && credential.equals(u.anonymousCredential)).findFirst().orElse(null);
    }

    User userOfToken(String accessToken) {
        Integer id = accessTokens.get(accessToken);
        java.time.Instant issued = accessTokenIssued.get(accessToken);
        boolean expired = issued != null
                && issued.plusSeconds(AccountApi.tokenLifetimeSeconds()).isBefore(java.time.Instant.now());
        return id == null || expired ? null : users.get(id);
    }

    /** Issues a new access/refresh token pair for the user; older pairs stay valid. */
    String[] issueTokens(User user) {
        String access = UUID.randomUUID().toString();
        String refresh = UUID.randomUUID().toString();
        accessTokens.put(access, user.id);
        accessTokenIssued.put(access, java.time.Instant.now());
        refreshTokens.put(refresh, user.id);
        return new String[] {access, refresh};
    }

    /** What the partner's own server asks for before it sends a user to the app (server to server). */
    public String issueIntegrationToken(String clientId) {
        if (!partners.containsKey(clientId)) throw new IllegalArgumentException("no partner " + clientId);
        String token = UUID.randomUUID().toString();
        integrationTokens.put(token, clientId);
        return token;
    }

    /** Client ids of the partner apps the user linked. */
    public java.util.Set<String> partnerLinks(int userId) {
        return users.get(userId).partnerLinks;
    }

    Onboarding visitor(String deviceId) {
        return visitors.computeIfAbsent(String.valueOf(deviceId), k -> new Onboarding());
    }
}
