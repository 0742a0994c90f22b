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

    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<String, Integer> accessTokens = new HashMap<>();
    final Map<String, Integer> refreshTokens = new HashMap<>();
    /** Onboarding progress and answers of devices not signed up yet, by their Android-Id header. */
    final Map<String, Onboarding> visitors = new HashMap<>();
    private int nextId = 1;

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
        String password;
        String anonymousCredential;
        String nickname;
        Double weight;
        Double startWeight;
        Double goalWeight;
        Double height;
        String sex;
        String birthday;
        Long goalSteps;
        /** The review the server asks the app to prompt for ("store"), and whether it was asked already. */
        String reviewRequest;
        boolean reviewRequested;
        final Onboarding onboarding = new Onboarding();
        final Map<String, String> dataSources = new LinkedHashMap<>(
                Map.of("weights", "manual", "sleeps", "manual", "steps", "device_default"));
        final List<Weight> weights = new ArrayList<>();
        /** Step-sensor counts by the epoch millis they were counted at (re-posting replaces). */
        final Map<Long, Long> stepChunks = new TreeMap<>();
        String goalGetUpTime;
        /** Body-fat percentages entered by hand; one per measuring time. */
        final List<BodyFat> bodyFats = new ArrayList<>();
        boolean imageAnalysisEnabled = true;
        final List<Sleep> sleeps = new ArrayList<>();
        final List<Meal> meals = new ArrayList<>();

        User(int id) {
            this.id = id;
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
        return id == null ? null : users.get(id);
    }

    /** Issues a new access/refresh token pair for the user; older pairs stay valid. */
    String[] issueTokens(User user) {
        String access = UUID.randomUUID().toString();
        String refresh = UUID.randomUUID().toString();
        accessTokens.put(access, user.id);
        refreshTokens.put(refresh, user.id);
        return new String[] {access, refresh};
    }

    Onboarding visitor(String deviceId) {
        return visitors.computeIfAbsent(String.valueOf(deviceId), k -> new Onboarding());
    }
}
