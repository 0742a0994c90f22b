// Stand-in for the app's backend: following users and social groups, answered from the follows,
// groups and invitations the users made.
package jp.co.lanvonor.backend;

import static java.net.HttpURLConnection.HTTP_NOT_FOUND;
import static jp.co.lanvonor.backend.BackendServer.map;
import static jp.co.lanvonor.backend.ContentApi.error;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jp.co.lanvonor.backend.BackendServer.Call;
import jp.co.lanvonor.backend.BackendServer.Reply;

public final class SocialApi {
    private SocialApi() {
    }

    /** Social groups, by id. */
    public static final class Data {
        public final Map<Integer, Group> groups = new LinkedHashMap<>();
        /** The users each user took out of their follow recommendations, by user id. */
        final Map<Integer, Set<Integer>> dismissedRecommendations = new java.util.HashMap<>();
    }

    /** Recommended users per page. */
    private static final int RECOMMENDED_PAGE = 20;

    /** A group a user made, with its members and the users invited to it (each with the member who invited them). */
    public static final class Group {
        public final int id;
        public String name;
        String description;
        String image = ContentApi.DEFAULT_ICON;
        /** Its maker; once they leave, its longest member. */
        public int ownerId;
        public final Set<Integer> members = new LinkedHashSet<>();
        public final Map<Integer, Integer> invited = new LinkedHashMap<>();
        /** The group's invitation-link signature. */
        public final String signature = java.util.UUID.randomUUID().toString();

        Group(int id, String name, int ownerId) {
            this.id = id;
            this.name = name;
            this.ownerId = ownerId;
            members.add(ownerId);
        }
    }

    static void register(BackendServer b) {
        Store store = b.store;
        Data data = store.social;
        registerGraphql(store, data);
        // A user's public profile (diet-coach host).
        b.on("api-dietcoach", "GET", "/v4/users/profile", c -> {
            Store.User u = c.user();
            if (u == null) return AccountApi.unauthorized();
            int id = Integer.parseInt(c.query.getOrDefault("finc_user_id", "0"));
            if (store.user(id) == null) return error(HTTP_NOT_FOUND, "not_found", "no such user");
            return Reply.json(map("user_public", userPublic(store, id, u), "cover_image", null));
        });

        // The profile the edit-profile page starts from (front GraphQL).
        AccountApi.graphql("EditProfileInfo,myProfile", (c, u) -> map("myProfile", map("sex",
                u.sex == null ? null : List.of("other", "male", "female").get(Integer.parseInt(u.sex)),
                "nickname", u.nickname, "last_name", u.lastName, "first_name", u.firstName, "image", map("url", ContentApi.DEFAULT_ICON),
                "fincrew", null, "birthday", u.birthday, "height", u.height == null ? 0 : u.height, "is_fincrew", false,
                "introduction", "", "display_nickname", u.displayNickname, "displayname", u.displayName())));

        // The page's save (multipart; sex as the app writes it, birthday as shown) and the paired-scale
        // profile's (form, sex_enum): both change only what they send.
        b.on("api-dietcoach", "PATCH", "/v3/me", c -> AccountApi.withUser(c, u -> {
            Map<String, String> form = c.form();
            if (form.containsKey("nickname")) u.nickname = form.get("nickname");
            if (form.containsKey("last_name")) u.lastName = form.get("last_name");
            if (form.containsKey("first_name")) u.firstName = form.get("first_name");
            if (form.containsKey("display_nickname")) u.displayNickname = Boolean.parseBoolean(form.get("display_nickname"));
            if (form.containsKey("sex")) u.sex = String.valueOf(Math.max(0, List.of("", "男", "女").indexOf(form.get("sex"))));
            if (form.containsKey("sex_enum")) u.sex = form.get("sex_enum");
            if (form.getOrDefault("birthday", "").matches("\\d{4}[/-]\\d{2}[/-]\\d{2}")) u.birthday = form.get("birthday").replace('/', '-');
            if (form.containsKey("height")) u.height = Double.parseDouble(form.get("height"));
            return map("user", AccountApi.me(u));
        }));

        // Social groups (grouper host). A user organises no community here: those are the service's own.
        b.on("grouper", "GET", "/v1/organizers/{id}/communities", c -> Reply.json(map("cursor", null, "data", List.of())));
        b.on("grouper", "POST", "/v1/social_groups", c -> {
            Store.User u = c.user();
            if (u == null) return AccountApi.unauthorized();
            Map<String, String> form = c.form();
            String name = form.get("name");
            if (name == null || name.isBlank()) return error(422, "invalid", "a group name is required");
            Group group = new Group(store.newId(), name, u.id);
            String invited = form.get("invited_finc_user_ids[]");
            if (invited != null && !invited.isEmpty()) group.invited.put(Integer.parseInt(invited), u.id);
            data.groups.put(group.id, group);
            return Reply.json(group(group, u));
        });
        // Joining by a group's invitation link (its signature).
        for (String method : List.of("GET", "PATCH")) {
            b.on("grouper", method, "/v1/user_statuses/{signature}", c -> {
                Store.User u = c.user();
                if (u == null) return AccountApi.unauthorized();
                Group group = data.groups.values().stream().filter(g -> g.signature.equals(c.var("signature")))
                        .findFirst().orElse(null);
                if (group == null) return error(HTTP_NOT_FOUND, "not_found", "no group has this invitation link");
                if (method.equals("PATCH")) {
                    group.members.add(u.id);
                    group.invited.remove(u.id);
                }
                return Reply.json(status(group, u));
            });
        }
        b.on("grouper", "GET", "/v1/social_groups/{id}/user_statuses/me", c -> {
            Store.User u = c.user();
            if (u == null) return AccountApi.unauthorized();
            Group group = data.groups.get(c.intVar("id"));
            return group == null ? error(HTTP_NOT_FOUND, "not_found", "no such group") : Reply.json(status(group, u));
        });
        // Whether the user may invite others to the group: its members may.
        b.on("grouper", "GET", "/v1/social_groups/{id}/invitations/available", c -> {
            Store.User u = c.user();
            if (u == null) return AccountApi.unauthorized();
            Group group = data.groups.get(c.intVar("id"));
            return group == null ? error(HTTP_NOT_FOUND, "not_found", "no such group") : Reply.json(group.members.contains(u.id));
        });
        b.on("grouper", "GET", "/v1/social_groups/{id}", c -> {
            Store.User u = c.user();
            if (u == null) return AccountApi.unauthorized();
            Group group = data.groups.get(c.intVar("id"));
            return group == null ? error(HTTP_NOT_FOUND, "not_found", "no such group") : Reply.json(group(group, u));
        });
        registerMembership(b, data);
        b.on("api-dietcoach", "POST", "/v4/users/follows", c -> {
            Store.User u = c.user();
            if (u == null) return AccountApi.unauthorized();
            int target = Integer.parseInt(c.form().getOrDefault("target_finc_user_id", "0"));
            if (store.user(target) == null) return error(HTTP_NOT_FOUND, "not_found", "no such user");
            if (target == u.id) return error(422, "invalid", "you cannot follow yourself");
            if (u.followees.add(target)) {
                HomeApi.notifyOfAction(store, target, u, "follow", "あなたをフォローしました", "finc://user_profile?finc_user_id=" + u.id);
            }
            return Reply.json(map("success", true));
        });
        b.on("api-dietcoach", "DELETE", "/v4/users/follows/{id}", c -> {
            Store.User u = c.user();
            if (u == null) return AccountApi.unauthorized();
            u.followees.remove(c.intVar("id"));
            return Reply.json(map("success", true));
        });
        // Whom to follow: the other users the user doesn't follow yet and didn't dismiss, a page at a time from 1.
        b.on("api-dietcoach", "GET", "/v2/users/search/recommended_users", AccountApi.signedIn((c, u) -> {
            Set<Integer> dismissed = data.dismissedRecommendations.getOrDefault(u.id, Set.of());
            List<Store.User> others = store.users.values().stream().filter(o -> o.id != u.id
                    && !u.followees.contains(o.id) && !dismissed.contains(o.id)).toList();
            int from = Math.min((Math.max(1, Integer.parseInt(c.query.getOrDefault("page", "1"))) - 1) * RECOMMENDED_PAGE, others.size());
            List<Object> users = new ArrayList<>();
            for (Store.User o : others.subList(from, Math.min(from + RECOMMENDED_PAGE, others.size()))) {
                String name = o.displayName() == null ? "user" + o.id : o.displayName();
                users.add(map("id", o.id, "finc_user_id", o.id, "name", name, "displayname", name, "nickname", o.nickname));
            }
            boolean more = from + RECOMMENDED_PAGE < others.size();
            return Reply.json(map("users", users, "end_flag", !more, "has_next_page", more));
        }));
        b.on("api-dietcoach", "POST", "/v3/dismiss_follow_recommendation_histories/", AccountApi.signedIn((c, u) -> {
            int target = Integer.parseInt(c.form().getOrDefault("target_user_id", "0"));
            if (store.user(target) == null) return error(HTTP_NOT_FOUND, "not_found", "no such user");
            data.dismissedRecommendations.computeIfAbsent(u.id, k -> new LinkedHashSet<>()).add(target);
            return Reply.json(map("success", true));
        }));
        // Blocking users (the target in the query for both POST and DELETE); the list comes in one page.
        b.on("api-dietcoach", "GET", "/v4/blocked_users", c -> AccountApi.withUser(c, u -> map("cursor", null,
                "data", u.blocked.stream().map(id -> userPublic(store, id, u)).toList())));
        for (String method : List.of("POST", "DELETE")) {
            b.on("api-dietcoach", method, "/v4/blocked_users", AccountApi.signedIn((c, u) -> {
                int target = Integer.parseInt(c.query.getOrDefault("target_finc_user_id", "0"));
                if (store.user(target) == null || target == u.id) return error(HTTP_NOT_FOUND, "not_found", "no such user");
                if (method.equals("POST")) u.blocked.add(target);
                else u.blocked.remove(target);
                return Reply.json(map("success", true));
            }));
        }
        for (String list : List.of("followers", "followees")) {
            b.on("api-dietcoach", "GET", "/v4/users/" + list, c -> {
                Store.User u = c.user();
                if (u == null) return AccountApi.unauthorized();
                Store.User target = store.user(Integer.parseInt(c.query.getOrDefault("target_finc_user_id", "0")));
                if (target == null) return error(HTTP_NOT_FOUND, "not_found", "no such user");
                List<Integer> ids = new ArrayList<>(list.equals("followees") ? target.followees : followers(store, target.id));
                int limit = Integer.parseInt(c.query.getOrDefault("limit", "20"));
                int page = Integer.parseInt(c.query.getOrDefault("page", "1"));
                int from = Math.min((page - 1) * limit, ids.size());
                List<Object> users = new ArrayList<>();
                for (int id : ids.subList(from, Math.min(from + limit, ids.size()))) users.add(userPublic(store, id, u));
                return Reply.json(map("cursor", from + limit < ids.size() ? page + 1 : null, "data", users));
            });
        }
    }

    /**
     * What members do to their group: edit it, invite users (who join or decline; the owner or the
     * inviter may withdraw a pending invitation), leave it or, as its owner, remove a member.
     */
    private static void registerMembership(BackendServer b, Data data) {
        Store store = b.store;
        // The group's page save (multipart: name, and an image part when a new picture was picked).
        b.on("grouper", "PATCH", "/v1/social_groups/{id}", AccountApi.signedIn((c, u) -> {
            Group g = data.groups.get(c.intVar("id"));
            if (g == null || !g.members.contains(u.id)) return error(HTTP_NOT_FOUND, "not_found", "no such group");
            Map<String, String> form = c.form();
            String name = form.get("name");
            if (name == null || name.isBlank()) return error(422, "invalid", "a group name is required");
            g.name = name;
            if (form.containsKey("description")) g.description = form.get("description");
            if (c.hasFile("image")) {
                g.image = "https://cdn.example/images/social_groups/" + g.id + "/" + store.newId() + ".png";
            }
            return Reply.json(group(g, u));
        }));
        b.on("grouper", "POST", "/v1/social_groups/{id}/invitations", AccountApi.signedIn((c, u) -> {
            Group g = data.groups.get(c.intVar("id"));
            if (g == null || !g.members.contains(u.id)) return error(HTTP_NOT_FOUND, "not_found", "no such group");
            List<Object> made = new ArrayList<>();
            for (String id : c.formAll("invited_finc_user_ids[]")) {
                int to = Integer.parseInt(id);
                if (store.user(to) == null || g.members.contains(to) || g.invited.containsKey(to)) continue;
                g.invited.put(to, u.id);
                made.add(invitation(store, g, to, u));
            }
            return Reply.json(made);
        }));
        // The invited user joins or declines; the owner or the inviter withdraws a pending invitation.
        String invitation = "/v1/social_groups/{id}/invitations/{finc_user_id}";
        for (String method : List.of("POST", "DELETE")) {
            b.on("grouper", method, invitation + "/acceptance", AccountApi.signedIn((c, u) -> {
                Group g = data.groups.get(c.intVar("id"));
                if (g == null || c.intVar("finc_user_id") != u.id || g.invited.remove(u.id) == null) {
                    return error(HTTP_NOT_FOUND, "not_found", "no such invitation");
                }
                if (method.equals("POST")) g.members.add(u.id);
                return Reply.empty();
            }));
        }
        b.on("grouper", "DELETE", invitation, AccountApi.signedIn((c, u) -> {
            Group g = data.groups.get(c.intVar("id"));
            Integer from = g == null ? null : g.invited.get(c.intVar("finc_user_id"));
            if (from == null || from != u.id && g.ownerId != u.id) return error(HTTP_NOT_FOUND, "not_found", "no such invitation");
            g.invited.remove(c.intVar("finc_user_id"));
            return Reply.empty();
        }));
        // A member leaves, or the owner removes one; the owner's place passes on, and a group left by all is gone.
        b.on("grouper", "DELETE", "/v1/social_groups/{id}/users/{finc_user_id}", AccountApi.signedIn((c, u) -> {
            Group g = data.groups.get(c.intVar("id"));
            int id = c.intVar("finc_user_id");
            if (g == null || id != u.id && g.ownerId != u.id || !g.members.remove(id)) {
                return error(HTTP_NOT_FOUND, "not_found", "no such member");
            }
            if (g.members.isEmpty()) data.groups.remove(g.id);
            else if (g.ownerId == id) g.ownerId = g.members.iterator().next();
            return Reply.empty();
        }));
    }

    /**
     * The social-group queries of the front GraphQL (the app's graphql/*SocialGroup*.graphql), answered
     * in one page (cursor null) from the groups, members and invitations kept here.
     */
    private static void registerGraphql(Store store, Data data) {
        AccountApi.graphql("MySocialGroupsPaging", (c, u) -> map("mySocialGroupsPaging", page(
                data.groups.values().stream().filter(g -> g.members.contains(u.id)).map(g -> group(g, u)).toList())));
        AccountApi.graphql("MySocialGroupInvitationsPaging", (c, u) -> map("mySocialGroupInvitationsPaging", page(
                data.groups.values().stream().filter(g -> g.invited.containsKey(u.id))
                        .map(g -> invitation(store, g, u.id, u)).toList())));
        AccountApi.graphql("SocialGroupTop", (c, u) -> {
            Group g = data.groups.get(intArg(c, "social_group_ids"));
            return map("socialGroupsPaging", page(g == null ? List.of() : List.of(group(g, u))),
                    "socialGroupUsersPaging", page(g == null ? List.of() : members(store, g, u)));
        });
        AccountApi.graphql("SocialGroupMemberPaging", (c, u) -> {
            Group g = data.groups.get(intArg(c, "social_group_id"));
            return map("socialGroupInvitationsPaging", page(g == null ? List.of()
                            : g.invited.keySet().stream().map(id -> invitation(store, g, id, u)).toList()),
                    "socialGroupUsersPaging", page(g == null ? List.of() : members(store, g, u)));
        });
        // Whom a user may invite: the users they follow or who follow them, less a group's members
        // and those it invited already; with a name, those whose name holds it.
        for (String name : List.of("MySocialGroupInvitableUsersPaging", "MySocialGroupInvitableUsersWithQueryPaging",
                "SocialGroupInvitableUsersPaging", "SocialGroupInvitableUsersWithQueryPaging")) {
            AccountApi.graphql(name, (c, u) -> {
                Group g = data.groups.get(intArg(c, "social_group_id"));
                String query = RecordApi.graphqlArgs(c).get("name");
                Set<Integer> ids = new LinkedHashSet<>(u.followees);
                ids.addAll(followers(store, u.id));
                ids.remove(u.id);
                if (g != null) {
                    ids.removeAll(g.members);
                    ids.removeAll(g.invited.keySet());
                }
                List<Object> users = new ArrayList<>();
                for (int id : ids) {
                    Map<String, Object> user = userPublic(store, id, u);
                    if (query == null || String.valueOf(user.get("displayname")).contains(query)) users.add(user);
                }
                return map("mySocialGroupInvitableUsersPaging", page(users));
            });
        }
    }

    /** The number a query gives an argument (e.g. social_group_id: 42 or social_group_ids: [42]), or null. */
    private static Integer intArg(Call c, String name) {
        Matcher m = Pattern.compile("\\b" + name + "\\s*:\\s*\\[?\\s*(\\d+)").matcher(String.valueOf(AccountApi.str(c.json(), "query")));
        return m.find() ? Integer.valueOf(m.group(1)) : null;
    }

    private static Map<String, Object> page(List<?> data) {
        return map("data", data, "cursor", null);
    }

    private static List<Object> members(Store store, Group g, Store.User viewer) {
        List<Object> members = new ArrayList<>();
        for (int id : g.members) {
            boolean owner = id == g.ownerId;
            members.add(map("social_group_id", g.id, "finc_user_id", id, "social_group_role_type", owner ? "admin" : "guest",
                    "social_group_role_id", owner ? 1 : 2, "user_public", userPublic(store, id, viewer)));
        }
        return members;
    }

    /** The invitation of a user to a group, from the member who invited them. */
    private static Map<String, Object> invitation(Store store, Group g, int to, Store.User viewer) {
        int from = g.invited.get(to);
        return map("social_group_id", g.id, "invite_from_finc_user_id", from, "invite_to_finc_user_id", to,
                "invite_from_user_public", userPublic(store, from, viewer), "invite_to_user_public", userPublic(store, to, viewer),
                "social_group", group(g, viewer));
    }

    static Map<String, Object> group(Group g, Store.User viewer) {
        return map("id", g.id, "name", g.name, "description", g.description, "group_type", 1, "social_group_type", "user_created",
                "image", ContentApi.image(g.image), "users_count", g.members.size(),
                "my_join_status", g.members.contains(viewer.id) ? "joined" : g.invited.containsKey(viewer.id) ? "invited" : "none");
    }

    /** The viewer's status in a group, with the group (GrouperGroupStatusDTO). */
    static Map<String, Object> status(Group g, Store.User viewer) {
        return map("join_status", g.members.contains(viewer.id) ? "joined" : "not_joined", "is_invitable", true,
                "group", map("group_id", g.id, "group_type", "social_group", "name", g.name, "cover_image", null,
                        "header_image", null, "organizers", List.of(), "user_count", g.members.size(), "description", g.description == null ? "" : g.description,
                        "sign_up_signature", g.signature, "is_leavable", g.ownerId != viewer.id, "require_agreement", false));
    }

    static Set<Integer> followers(Store store, int id) {
        Set<Integer> ids = new LinkedHashSet<>();
        for (Store.User other : store.users.values()) if (other.followees.contains(id)) ids.add(other.id);
        return ids;
    }

    /** A user's public profile as the viewer sees it. */
    static Map<String, Object> userPublic(Store store, int id, Store.User viewer) {
        Map<String, Object> user = ContentApi.sender(store, id);
        Store.User found = store.user(id);
        user.put("followers_count", followers(store, id).size());
        user.put("followees_count", found == null ? 0 : found.followees.size());
        user.put("is_followed_by_me", viewer.followees.contains(id));
        return user;
    }
}
