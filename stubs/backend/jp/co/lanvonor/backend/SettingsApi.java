// Stand-in for the app's backend: the launch, forced update, log-in, account settings, partner
// OAuth and tutorial endpoints, answered from what the app sent and the Store holds.
package jp.co.lanvonor.backend;

import static java.net.HttpURLConnection.HTTP_CONFLICT;
import static java.net.HttpURLConnection.HTTP_FORBIDDEN;
import static java.net.HttpURLConnection.HTTP_NOT_FOUND;
import static jp.co.lanvonor.backend.BackendServer.map;

import com.sun.net.httpserver.HttpExchange;

import java.util.List;
import java.util.UUID;

import jp.co.lanvonor.backend.BackendServer.Reply;

final class SettingsApi {
    private SettingsApi() {
    }

    /** The navigation tutorial the server tells (its content, like a seeded table): bubble key and text. */
    static final List<String[]> NAVIGATION_TUTORIAL = List.of(
            new String[] {"intro", "Welcome! Let me show you around the app."},
            new String[] {"top_brief", "Home shows today's tips and your progress."},
            new String[] {"to_lifelog", "Tap My Data to see your records."},
            new String[] {"lifelog_brief", "Your steps, weight, meals and sleep are kept here."},
            new String[] {"lifelog_point", "Recording every day earns you points."},
            new String[] {"lifelog_warning", "Keep the app running so your steps are counted."},
            new String[] {"to_point", "Tap Mile to see your points."},
            new String[] {"point_brief", "Points you earn are shown here."},
            new String[] {"point_shopping", "Points can be spent in the shop."},
            new String[] {"to_shopping", "Tap the shop to look around."},
            new String[] {"shopping_brief", "Pick items and pay with points."},
            new String[] {"closing", "That's all. Enjoy!"});

    static void register(BackendServer b) {
        Store store = b.store;
        // Tutorials (onboarding host): each bubble of the collection with its text, no image.
        b.on("onboarding", "GET", "/v1/tutorial_bubble_collections/navigation_tutorial", c -> {
            java.util.Map<String, Object> bubbles = new java.util.LinkedHashMap<>();
            for (String[] bubble : NAVIGATION_TUTORIAL) bubbles.put(bubble[0], map("top_image", null, "text", bubble[1]));
            return Reply.json(bubbles);
        });
        // Settings hub: what the account may use. The stand-in sells no plan, so no user holds a plan authority.
        b.on("front", "GET", "/metis/v2/authorities", c -> AccountApi.withUser(c, u -> List.of()));
        // Step ranking is open to accounts with a login e-mail.
        b.on("grouper", "GET", "/v1/step_rankings/contents_availability",
                c -> AccountApi.withUser(c, u -> map("is_step_ranking_available", !u.isAnonymous())));
        // E-mail change: with the account's password, the server mails instructions to the new
        // address, which becomes the login address once confirmed there.
        b.on("api-dietcoach", "POST", "/v3/users/{user_id}/update_email_instructions_notification", c -> {
            Store.User user = c.user();
            if (user == null) return AccountApi.unauthorized();
            if (c.intVar("user_id") != user.id) return Reply.error(HTTP_FORBIDDEN, "not your account");
            java.util.Map<String, String> form = c.form();
            String email = form.get("email");
            if (user.password == null || !user.password.equals(form.get("password"))) return Reply.error(422, "password is wrong");
            if (email == null || !email.contains("@")) return Reply.error(422, "email is invalid");
            if (store.userByEmail(email) != null) return Reply.error(422, "email has already been taken");
            user.pendingEmail = email;
            return Reply.json(map("user", AccountApi.me(user)));
        });
        // Password change (form, with the Rails-style _method=patch): the current password must match.
        b.on("api-dietcoach", "POST", "/v2/users/{user_id}/password", c -> {
            Store.User user = c.user();
            if (user == null) return AccountApi.unauthorized();
            if (c.intVar("user_id") != user.id) return Reply.error(HTTP_FORBIDDEN, "not your account");
            java.util.Map<String, String> form = c.form();
            if (user.password == null || !user.password.equals(form.get("old_password"))) {
                return Reply.error(422, "current password is wrong");
            }
            String next = form.get("password");
            if (next == null || next.length() < 8 || !next.equals(form.get("password_confirmation"))) {
                return Reply.error(422, "new password is invalid or does not match its confirmation");
            }
            user.password = next;
            return Reply.json(map("user", AccountApi.me(user)));
        });
        b.on("api-dietcoach", "POST", "/v3/gcm_registrations", c -> {
            Store.User user = c.user();
            if (user == null) return AccountApi.unauthorized();
            String id = c.form().get("registration_id");
            if (id == null || id.isEmpty()) return Reply.error(422, "registration_id is required");
            user.pushIds.add(id);
            return Reply.json(map("registration_id", id));
        });
        b.on("api-dietcoach", "DELETE", "/v3/gcm_registrations/{registration_id}", c -> {
            Store.User user = c.user();
            if (user == null) return AccountApi.unauthorized();
            return user.pushIds.remove(c.var("registration_id")) ? Reply.empty() : Reply.error(HTTP_NOT_FOUND, "no such registration");
        });

        // The accounts the user signs in with (SocialProfileUserDTO): the login e-mail one, then the linked social ones.
        b.on("api-dietcoach", "GET", "/v4/social_profiles/users", c -> AccountApi.withUser(c, u -> {
            List<Object> profiles = new java.util.ArrayList<>();
            if (u.email != null) profiles.add(map("uid", String.valueOf(u.id), "provider", "email", "email", u.email));
            u.socialProfiles.forEach((provider, uid) -> profiles.add(map("uid", uid, "provider", provider, "email", null)));
            return profiles;
        }));
        for (String provider : List.of("facebook", "line", "twitter")) {
            b.on("api-dietcoach", "POST", "/v4/users/account/connect_with_" + provider, c -> {
                Store.User user = c.user();
                if (user == null) return AccountApi.unauthorized();
                com.google.gson.JsonObject auth = c.json().getAsJsonObject(provider + "_auth");
                String uid = AccountApi.str(auth, provider.equals("line") ? "user_id"
                        : provider.equals("twitter") ? "auth_token" : "access_token");
                if (uid == null || uid.isEmpty()) return Reply.error(422, provider + " credentials are required");
                user.socialProfiles.put(provider, uid);
                return Reply.empty();
            });
            b.on("api-dietcoach", "DELETE", "/v4/users/account/disconnect_with_" + provider, c -> {
                Store.User user = c.user();
                if (user == null) return AccountApi.unauthorized();
                return user.socialProfiles.remove(provider) != null ? Reply.empty() : Reply.error(HTTP_NOT_FOUND, provider + " is not connected");
            });
        }

        // Partner apps (the app as OAuth provider).
        b.on("partners-api", "POST", "/v1/accounts/me/integration", c -> {
            Store.User user = c.user();
            if (user == null) return AccountApi.unauthorized();
            String clientId = store.integrationTokens.remove(String.valueOf(c.query.get("integration_token")));
            if (clientId == null) return Reply.error(HTTP_NOT_FOUND, "integration token unknown or used");
            Store.Partner partner = store.partners.get(clientId);
            user.partnerLinks.add(clientId);
            return Reply.json(map("redirect_url", partner.redirectUrl(), "client_name", partner.name()));
        });
        b.on("partners-api", "POST", "/v1/accounts/me/integration/code", c -> {
            Store.User user = c.user();
            if (user == null) return AccountApi.unauthorized();
            java.util.Map<String, String> form = c.form();
            Store.Partner partner = store.partners.get(form.get("client_id"));
            if (partner == null) return Reply.error(HTTP_NOT_FOUND, "no such partner");
            String code = UUID.randomUUID().toString();
            return Reply.json(map("redirect_url", partner.servicePageUrl() + "?onetime_token=" + code
                    + "&state=" + form.getOrDefault("state", ""), "onetime_token", code));
        });
        privacy(b);
    }

    /** Whether others see the user's timeline (privacy from others): read, and changed by the form's "public". */
    private static void privacy(BackendServer b) {
        b.on("api-dietcoach", "GET", "/v3/default_audiences/activities", c -> AccountApi.withUser(c, u -> map(
                "activity_timeline_default_audiences", List.of(), "old_timeline_default_audiences", List.of(),
                "timeline_public", u.timelinePublic)));
        b.on("api-dietcoach", "POST", "/v3/default_audiences/timeline", c -> AccountApi.withUser(c, u -> {
            u.timelinePublic = Boolean.parseBoolean(c.form().get("public"));
            return map("success", true);
        }));
    }

    /**
     * The server's update gate: when a required version is set, an app sending an older
     * App-Version gets 409 with FincUpdateInfo {force_update, required_version} on any request.
     */
    static Reply versionGate(Store store, HttpExchange exchange) {
        String sent = exchange.getRequestHeaders().getFirst("App-Version");
        if (store.requiredVersion == null || sent == null || compareVersions(sent, store.requiredVersion) >= 0) {
            return null;
        }
        return Reply.json(HTTP_CONFLICT, map("force_update", true, "required_version", store.requiredVersion));
    }

    /** Compares dotted versions number by number ("10.8.0" < "10.10.0"). */
    static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i].replaceAll("\\D", "0")) : 0;
            int q = i < y.length ? Integer.parseInt(y[i].replaceAll("\\D", "0")) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }
}
