// Stand-in for the app's backend: following users, answered from the follows the users made.
package jp.co.lanvonor.backend;

import static jp.co.lanvonor.backend.BackendServer.map;
import static jp.co.lanvonor.backend.ContentApi.error;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import jp.co.lanvonor.backend.BackendServer.Reply;

public final class SocialApi {
    private SocialApi() {
    }

    static void register(BackendServer b) {
        Store store = b.store;
        b.on("api-dietcoach", "POST", "/v4/users/follows", c -> {
            Store.User u = c.user();
            if (u == null) return AccountApi.unauthorized();
            int target = Integer.parseInt(c.form().getOrDefault("target_finc_user_id", "0"));
            if (store.user(target) == null) return error(404, "not_found", "no such user");
            if (target == u.id) return error(422, "invalid", "you cannot follow yourself");
            u.followees.add(target);
            return Reply.json(map("success", true));
        });
        b.on("api-dietcoach", "DELETE", "/v4/users/follows/{id}", c -> {
            Store.User u = c.user();
            if (u == null) return AccountApi.unauthorized();
            u.followees.remove(c.intVar("id"));
            return Reply.json(map("success", true));
        });
        for (String list : List.of("followers", "followees")) {
            b.on("api-dietcoach", "GET", "/v4/users/" + list, c -> {
                Store.User u = c.user();
                if (u == null) return AccountApi.unauthorized();
                Store.User target = store.user(Integer.parseInt(c.query.getOrDefault("target_finc_user_id", "0")));
                if (target == null) return error(404, "not_found", "no such user");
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
