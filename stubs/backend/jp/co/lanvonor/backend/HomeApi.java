// Stand-in for the app's backend: the main shell, home, notifications, popups, my space
// and app rating endpoints, answered from what the user sent and the store holds.
package jp.co.lanvonor.backend;

import static java.net.HttpURLConnection.HTTP_NOT_FOUND;
import static jp.co.lanvonor.backend.AccountApi.signedIn;
import static jp.co.lanvonor.backend.BackendServer.map;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import jp.co.lanvonor.backend.BackendServer.Call;
import jp.co.lanvonor.backend.BackendServer.Reply;

final class HomeApi {
    private HomeApi() {
    }

    /** The server's catalogue of health activities: code, title, the action that opens it. */
    record HealthActivityDef(String code, String title, String actionTitle) {}

    static final List<HealthActivityDef> HEALTH_ACTIVITIES = List.of(
            new HealthActivityDef("walk", "Walk 8,000 steps", "Report"),
            new HealthActivityDef("stretch", "Stretch for 5 minutes", "Report"),
            new HealthActivityDef("vegetables", "Eat 350 g of vegetables", "Report"));

    /** Ranks by the health actions done this month: code, name, colour, actions needed. */
    record RankDef(String code, String name, String color, int required) {}

    static final List<RankDef> RANKS = List.of(
            new RankDef("regular", "Regular", "#9E9E9E", 0),
            new RankDef("bronze", "Bronze", "#B87333", 5),
            new RankDef("silver", "Silver", "#C0C0C0", 15),
            new RankDef("gold", "Gold", "#FFD700", 30));

    /** Notification category groups (the server's catalogue): group code, name, its categories. */
    record CategoryGroupDef(String code, String name, List<String[]> categories) {}

    static final List<CategoryGroupDef> CATEGORY_GROUPS = List.of(
            new CategoryGroupDef("news", "News", List.of(new String[] {"campaign", "Campaigns"},
                    new String[] {"column", "Columns"})),
            new CategoryGroupDef("records", "Records", List.of(new String[] {"record_reminder", "Record reminders"},
                    new String[] {"weekly_report", "Weekly reports"})),
            new CategoryGroupDef("social", "Friends", List.of(new String[] {"follow", "New followers"},
                    new String[] {"like", "Likes"}, new String[] {"comment", "Comments"}, new String[] {"reply", "Replies"},
                    new String[] {"present", "Presents"})));

    static void register(BackendServer b) {
        // Main shell badges: coupons held (none is ever issued here) and unread admin notices (none is posted).
        b.on("coupon-api", "GET", "/coupon/count", signedIn((c, u) ->
                Reply.proto(jp.co.lanvonor.proto.CouponCountProto.CouponCountResponse.newBuilder().setTotalCount(0).build())));
        b.on("api-dietcoach", "GET", "/v4/users/notifications/admin/new_arrivals_count", signedIn((c, u) ->
                Reply.json(map("new_arrivals_count", 0))));
        // Ad units the app may request: the stand-in serves no ads, so it lists none.
        b.on("concierge", "GET", "/v3/setting/ad/AdUnitList", c -> Reply.json(List.of()));
        registerNavigator(b);
        registerHealthActivities(b);
        registerOtherMenu(b);
        registerHome(b);
        registerInformationViews(b);
        registerPromotions(b);
        // My space: the chat rooms the user is a member of: direct rooms between users and social groups' rooms
        // (ChatApi); community group rooms are the service's own, and none is kept here.
        b.on("fi-chat-server", "GET", "/v2/chat_rooms", signedIn((c, u) -> {
            String type = c.query.get("room_types[]");
            boolean community = "include".equals(c.query.get("owner_types_filter"))
                    && "community".equals(c.query.get("owner_types[]"));
            List<Object> rooms = new ArrayList<>();
            for (ChatApi.Room room : b.store.chat.rooms) {
                String roomType = room.group != null ? "group_chat_room" : "chat_direct_room";
                boolean member = room.group != null ? ChatApi.groupRoom(b.store, room.id, u) != null : room.members.contains(u.id);
                if (community || !member || (type != null && !type.equals(roomType))) continue;
                Store.User other = b.store.user(room.members.stream().filter(id -> id != u.id).findFirst().orElse(u.id));
                Map<String, Object> last = room.posts.isEmpty() ? null : room.posts.get(room.posts.size() - 1);
                rooms.add(map("room_id", room.id, "room_type", roomType, "name", room.group != null ? room.group.name : other.nickname,
                        "image", image(room.group != null ? room.group.image : "https://cdn.example/users/" + other.id + ".png"),
                        "last_sent_message", last == null ? null : last.get("message"),
                        "last_sent_at", last == null ? null : last.get("posted_at"), "unread_count", ChatApi.unread(room, u.id)));
            }
            return Reply.json(map("data", rooms));
        }));
        registerTryHashTags(b);
        // App rating (FincAppReviewAnswer {rating, is_refused}): kept; a rating of 4 or 5 stars that
        // was not refused is asked for a store review, the others get no further action.
        b.on("api-dietcoach", "POST", "/v4/users/reviews", signedIn((c, u) -> {
            JsonObject sent = c.json();
            if (!sent.has("rating") || !sent.has("is_refused")) return Reply.error(422, "rating and is_refused are required");
            int rating = sent.get("rating").getAsInt();
            boolean refused = sent.get("is_refused").getAsBoolean();
            if (rating < 0 || rating > 5) return Reply.error(422, "rating must be 0 to 5");
            u.reviews.add(new Store.Review(rating, refused));
            boolean promoter = !refused && rating >= 4;
            return Reply.json(map("next_action", map("action_type", promoter ? "store_review" : "no_action")));
        }));
    }

    /** Hashtags the editors gave the Try articles (the server's catalogue): tag, permalink hashes of the articles. */
    static final Map<String, List<String>> TRY_HASHTAGS = Map.of(
            "walking", List.of("walk-after-meals"),
            "blood_sugar", List.of("walk-after-meals"));

    /** Tags the editors gave the Try articles, shown under an article (the server's catalogue): id, name, the articles' hashes. */
    record ConciergeTagDef(int id, String name, List<String> hashes) {}

    static final List<ConciergeTagDef> CONCIERGE_TAGS = List.of(new ConciergeTagDef(1, "食後の運動", List.of("walk-after-meals")));

    /** Try hashtags (diet-coach host): those starting with what the user typed, and the most used ones. */
    private static void registerTryHashTags(BackendServer b) {
        b.on("api-dietcoach", "GET", "/v4/try/hashtags", signedIn((c, u) -> {
            String prefix = c.query.getOrDefault("hashtag", "").toLowerCase();
            return Reply.json(tryHashTags(b.store).stream().filter(t -> ((String) t.get("hashtag")).startsWith(prefix)).toList());
        }));
        // The hashtag's page: its Try articles (all of the editors' content here is articles), a page at a time.
        // Pages count from 1; the app asks for the first as 0 and then for 2, 3, ...
        b.on("api-dietcoach", "GET", "/v4/try/search", signedIn((c, u) -> {
            String type = c.query.get("content_type");
            int limit = Integer.parseInt(c.query.getOrDefault("limit", "30"));
            int page = Integer.parseInt(c.query.getOrDefault("page", "0"));
            List<ContentApi.Article> tagged = TRY_HASHTAGS.getOrDefault(c.query.getOrDefault("hashtag", ""), List.of()).stream()
                    .map(b.store.content.articles::get).filter(java.util.Objects::nonNull).toList();
            List<Map<String, Object>> cards = tagged.stream().filter(a -> type == null || type.equals("article"))
                    .skip((long) (Math.max(page, 1) - 1) * limit).limit(limit).map(a -> tryCard(b.store, a, u)).toList();
            return Reply.json(map("data", cards, "limit", limit, "page", page, "content_types", tagged.isEmpty() ? List.of()
                    : List.of(map("name", "Articles", "content_type_string", "article", "count", tagged.size()))));
        }));
        // A tag under an article: its Try articles, a page at a time, as the hashtag's page lists them.
        b.on("api-dietcoach", "GET", "/v4/try/search_tag", signedIn((c, u) -> {
            int id = Integer.parseInt(c.query.getOrDefault("concierge_tag_id", "0"));
            int limit = Integer.parseInt(c.query.getOrDefault("limit", "30"));
            int page = Integer.parseInt(c.query.getOrDefault("page", "1"));
            List<Map<String, Object>> cards = CONCIERGE_TAGS.stream().filter(t -> t.id() == id).flatMap(t -> t.hashes().stream())
                    .map(b.store.content.articles::get).filter(java.util.Objects::nonNull)
                    .skip((long) (Math.max(page, 1) - 1) * limit).limit(limit).map(a -> tryCard(b.store, a, u)).toList();
            return Reply.json(map("data", cards, "limit", limit, "page", page));
        }));
        b.on("api-dietcoach", "GET", "/v4/try/recommend_hashtags", signedIn((c, u) -> Reply.json(tryHashTags(b.store).stream()
                .sorted((x, y) -> (int) y.get("contents_count") - (int) x.get("contents_count")).toList())));
        // The search tab before anything is typed: the hashtags, and the articles as the one content-type carousel.
        b.on("api-dietcoach", "GET", "/v4/try/recommend/for_search", signedIn((c, u) -> {
            List<Map<String, Object>> cards = b.store.content.articles.values().stream().map(a -> tryCard(b.store, a, u)).toList();
            return Reply.json(map("hashtags", tryHashTags(b.store), "try_contents", List.of(), "try_contents_by_content_types",
                    List.of(map("display_name", "Articles", "content_type", "article", "paging_result", map("data", cards, "cursor", null)))));
        }));
    }

    /** A Try article as a card of a list (FincTryContentCard), written by the service. */
    private static Map<String, Object> tryCard(Store store, ContentApi.Article a, Store.User u) {
        List<Integer> dones = store.content.articleDones.getOrDefault(a.hash(), List.of());
        return map("id", a.id(), "is_official", true, "content_id", a.id(), "content_type", "article",
                "url", "finc://try_detail?permalink_hash=" + a.hash(), "title", a.title(), "description", a.text(),
                "details", null, "image", ContentApi.image(a.image()), "movie", map("url", null, "thumb", null),
                "author", ContentApi.sender(store, 0), "user", null, "try_todos_count", dones.size(),
                "is_my_try_todo", dones.contains(u.id), "is_my_content", false, "state", "published",
                "permalink_hash", a.hash(), "open_in_web", false, "concierge_tags", List.of(),
                "try_comments_count", store.content.articleComments.getOrDefault(a.hash(), List.of()).size());
    }

    /** Each hashtag of the catalogue with the number of Try articles tagged with it, by name. */
    private static List<Map<String, Object>> tryHashTags(Store store) {
        List<Map<String, Object>> tags = new ArrayList<>();
        new java.util.TreeMap<>(TRY_HASHTAGS).forEach((tag, hashes) -> tags.add(map("hashtag", tag,
                "contents_count", (int) hashes.stream().filter(store.content.articles::containsKey).count())));
        return tags;
    }

    private static Map<String, Object> image(String url) {
        return map("original", map("url", url, "width", 96, "height", 96));
    }

    /** App navigator: the notifications list, its filters and the notification settings. */
    private static void registerNavigator(BackendServer b) {
        // Filters: one per category group that has notifications for the user.
        b.on("app-navigator", "GET", "/api/v1/filters", signedIn((c, u) -> {
            List<Object> filters = new ArrayList<>();
            for (CategoryGroupDef g : CATEGORY_GROUPS) {
                List<Store.Notice> notices = u.notices.stream().filter(n -> g.code().equals(groupOf(n.category))).toList();
                if (notices.isEmpty()) continue;
                filters.add(map("code", g.code(), "name", g.name(),
                        "image", map("active", image("https://cdn.example/filters/" + g.code() + "_on.png"),
                                "inactive", image("https://cdn.example/filters/" + g.code() + ".png")),
                        "is_new", notices.stream().anyMatch(n -> !n.read)));
            }
            return Reply.json(map("filters", filters));
        }));
        b.on("app-navigator", "GET", "/api/v1/items", signedIn((c, u) -> {
            String filter = c.query.get("filter_code");
            List<Object> items = new ArrayList<>();
            for (int i = u.notices.size() - 1; i >= 0; i--) {
                Store.Notice n = u.notices.get(i);
                if (filter == null || filter.isEmpty() || filter.equals(groupOf(n.category))) items.add(notice(n));
            }
            return Reply.json(map("finc_user_id", u.id, "navigatorFilter", null, "items", items));
        }));
        b.on("app-navigator", "GET", "/api/v1/items/new_arrivals_count", signedIn((c, u) ->
                Reply.json(map("new_arrivals_count", u.notices.stream().filter(n -> !n.read).count()))));
        b.on("app-navigator", "PATCH", "/api/v1/items/{id}", signedIn((c, u) -> {
            Store.Notice n = u.notice(Long.parseLong(c.var("id")));
            if (n == null) return Reply.error(HTTP_NOT_FOUND, "no such item");
            JsonObject sent = c.json();
            if (sent.has("is_read")) n.read = Boolean.parseBoolean(sent.get("is_read").getAsString());
            return Reply.json(notice(n));
        }));
        b.on("app-navigator", "PUT", "/api/v1/items/{id}/disliked", signedIn((c, u) ->
                u.notices.removeIf(n -> n.id == Long.parseLong(c.var("id"))) ? Reply.empty() : Reply.error(HTTP_NOT_FOUND, "no such item")));
        b.on("app-navigator", "PATCH", "/api/v1/push_notifications/{id}/mark_as_read", signedIn((c, u) -> {
            long push = Long.parseLong(c.var("id"));
            List<Store.Notice> sent = u.notices.stream().filter(n -> n.pushNotificationId == push).toList();
            if (sent.isEmpty()) return Reply.error(HTTP_NOT_FOUND, "no such push notification");
            sent.forEach(n -> n.read = true);
            return Reply.json(map());
        }));
        b.on("app-navigator", "GET", "/api/v1/category_groups", signedIn((c, u) -> {
            List<Object> groups = new ArrayList<>();
            for (CategoryGroupDef g : CATEGORY_GROUPS) {
                groups.add(map("category_group", map("code", g.code(), "name", g.name()),
                        "is_opted_out", u.optedOutGroups.contains(g.code())));
            }
            return Reply.json(map("data", groups));
        }));
        b.on("app-navigator", "GET", "/api/v1/category_groups/{code}", signedIn((c, u) -> {
            CategoryGroupDef g = CATEGORY_GROUPS.stream().filter(d -> d.code().equals(c.var("code"))).findFirst().orElse(null);
            return g == null ? Reply.error(HTTP_NOT_FOUND, "no such category group") : Reply.json(categoryGroup(g, u));
        }));
        b.on("app-navigator", "PATCH", "/api/v1/category_groups/{code}", signedIn((c, u) -> {
            CategoryGroupDef g = CATEGORY_GROUPS.stream().filter(d -> d.code().equals(c.var("code"))).findFirst().orElse(null);
            if (g == null) return Reply.error(HTTP_NOT_FOUND, "no such category group");
            JsonObject sent = c.json();
            if (!sent.has("is_opted_out")) return Reply.error(422, "is_opted_out is required");
            if (Boolean.parseBoolean(sent.get("is_opted_out").getAsString())) u.optedOutGroups.add(g.code());
            else u.optedOutGroups.remove(g.code());
            return Reply.empty();
        }));
        b.on("app-navigator", "PATCH", "/api/v1/categories/bulk_update", signedIn((c, u) -> {
            for (var e : c.json().getAsJsonArray("categories")) {
                JsonObject category = e.getAsJsonObject();
                String code = category.get("code").getAsString();
                if (groupOf(code) == null) return Reply.error(422, "no such category " + code);
                if (category.get("is_opted_out").getAsBoolean()) u.optedOutCategories.add(code);
                else u.optedOutCategories.remove(code);
            }
            return Reply.empty();
        }));
    }

    /** The code of the category group a category belongs to, or null. */
    static String groupOf(String category) {
        for (CategoryGroupDef g : CATEGORY_GROUPS) {
            for (String[] cat : g.categories()) if (cat[0].equals(category)) return g.code();
        }
        return null;
    }

    private static Map<String, Object> categoryGroup(CategoryGroupDef g, Store.User u) {
        List<Object> categories = new ArrayList<>();
        for (String[] cat : g.categories()) {
            categories.add(map("category", map("code", cat[0], "name", cat[1]),
                    "is_opted_out", u.optedOutCategories.contains(cat[0])));
        }
        return map("category_group", map("code", g.code(), "name", g.name()),
                "is_opted_out", u.optedOutGroups.contains(g.code()), "user_categories", categories);
    }

    private static Map<String, Object> notice(Store.Notice n) {
        String at = AccountApi.DATE.format(n.createdAt);
        return map("id", n.id, "title", n.title, "message", n.message,
                "icon", image("https://cdn.example/notices/" + n.category + ".png"), "url", n.url,
                "is_new", !n.read, "is_read", n.read, "created_at", at, "last_updated_at", at, "thumbnail_image", null);
    }

    /** Health activities (activity host) and the rank they lead to (mission-server host). */
    private static void registerHealthActivities(BackendServer b) {
        b.on("activity", "GET", "/v1/health_activities", signedIn((c, u) -> {
            List<Object> list = new ArrayList<>();
            for (HealthActivityDef d : HEALTH_ACTIVITIES) list.add(healthActivity(d, u));
            return Reply.json(map("health_activities", list));
        }));
        b.on("activity", "POST", "/v1/health_activities/self_report", signedIn((c, u) -> {
            String code = c.query.get("code");
            if (HEALTH_ACTIVITIES.stream().noneMatch(d -> d.code().equals(code))) return Reply.error(422, "no such health activity");
            Store.HealthAction today = new Store.HealthAction(code, LocalDate.now());
            if (u.healthActions.contains(today)) return Reply.error(422, "already reported today");
            int rankBefore = rankIndex(u);
            u.healthActions.add(today);
            if (rankIndex(u) > rankBefore) givePresent(b.store, u, RANKS.get(rankIndex(u)).name() + "ランク到達のプレゼント", "finc://mile");
            return Reply.json(map());
        }));
        b.on("mission-server", "GET", "/v1/ranks/me", signedIn((c, u) -> Reply.json(rank(rankIndex(u)))));
        b.on("mission-server", "GET", "/v1/ranks/me_with_health_activity", signedIn((c, u) -> {
            int count = actionsThisMonth(u);
            int index = rankIndex(u);
            RankDef next = index + 1 < RANKS.size() ? RANKS.get(index + 1) : null;
            return Reply.json(map("current_rank", rank(index), "next_rank", next == null ? null : rank(index + 1),
                    "current_health_actions_count", count,
                    "next_rank_required_health_actions_count", next == null ? null : next.required(),
                    "current_rank_keep_health_actions_count", RANKS.get(index).required(),
                    "info_detail", map("title", "How ranks work",
                            "description", "Your rank follows the health actions you report in a month.")));
        }));
    }

    private static boolean doneToday(HealthActivityDef d, Store.User u) {
        return u.healthActions.stream().anyMatch(a -> a.code().equals(d.code()) && a.day().equals(LocalDate.now()));
    }

    private static Map<String, Object> healthActivity(HealthActivityDef d, Store.User u) {
        return map("code", d.code(), "title", d.title(),
                "icon_image", image("https://cdn.example/health_activities/" + d.code() + ".png"),
                "action", map("title", d.actionTitle(), "type", "tap_completed",
                        "open_try_detail", null, "open_fincweb_without_auth_detail", null),
                "achievement_state", doneToday(d, u) ? "done" : "not_yet");
    }

    /** The home tab: today's summary, badges, banners and the activities picked up for the user. */
    private static void registerHome(BackendServer b) {
        b.on("home", "GET", "/mobile/v1/home", signedIn((c, u) -> {
            LocalDate today = LocalDate.now();
            long steps = u.stepChunks.entrySet().stream()
                    .filter(e -> java.time.Instant.ofEpochMilli(e.getKey()).atZone(java.time.ZoneId.systemDefault()).toLocalDate().equals(today))
                    .mapToLong(Map.Entry::getValue).sum();
            // No calorie goal or gacha is kept for the user, so those parts stay empty.
            return Reply.json(map("steps_count", steps, "steps_goal_count", u.goalSteps,
                    "intaked_calorie", null, "consumed_calorie", null, "gacha_ticket_info", null));
        }));
        b.on("home", "GET", "/mobile/v1/badges/me", signedIn((c, u) -> Reply.json(map("gacha", null, "steps_loto", null))));
        // No campaign runs on the stand-in: the home banner sets are empty.
        b.on("home", "GET", "/mobile/v1/try/banner_sets/home_top", signedIn((c, u) -> Reply.json(map("banners", List.of()))));
        b.on("home", "GET", "/mobile/v2/banner_sets", signedIn((c, u) -> Reply.json(map("banners", List.of()))));
        b.on("try-server", "GET", "/mobile/v2/banner_sets", signedIn((c, u) -> Reply.json(map("banners", List.of()))));
        // Picked up for the user: the health activities not done yet today.
        b.on("try-server", "GET", "/mobile/v1/picked_up_activities", signedIn((c, u) -> {
            List<Object> health = new ArrayList<>();
            for (HealthActivityDef d : HEALTH_ACTIVITIES) if (!doneToday(d, u)) health.add(healthActivity(d, u));
            return Reply.json(map("health_activities", health, "mileage_activities", List.of()));
        }));
        // The stand-in runs no mileage campaign.
        b.on("mission-server", "GET", "/v1/mileage_activities", signedIn((c, u) ->
                Reply.json(map("mileage_activities", map("categories", List.of())))));
    }

    private static int actionsThisMonth(Store.User u) {
        LocalDate first = LocalDate.now().withDayOfMonth(1);
        return (int) u.healthActions.stream().filter(a -> !a.day().isBefore(first)).count();
    }

    private static int rankIndex(Store.User u) {
        int count = actionsThisMonth(u);
        int index = 0;
        for (int i = 0; i < RANKS.size(); i++) if (count >= RANKS.get(i).required()) index = i;
        return index;
    }

    private static Map<String, Object> rank(int index) {
        RankDef r = RANKS.get(index);
        return map("code", r.code(), "display_name", r.name(), "color_code", r.color(),
                "icon_image", image("https://cdn.example/ranks/" + r.code() + ".png"),
                "is_highest_rank", index == RANKS.size() - 1);
    }

    /** The "other" menu: the menu (protobuf), the user's card, its banners and the LSPF link state. */
    private static void registerOtherMenu(BackendServer b) {
        b.on("api-one", "GET", "/menu", signedIn((c, u) -> {
            jp.co.lanvonor.proto.MenuProto.PlanSection.Builder plans = jp.co.lanvonor.proto.MenuProto.PlanSection.newBuilder();
            // A company user is on their company's Pro plan: its service page and its partners' benefits.
            if ("company".equals(AccountApi.segment(u))) {
                plans.setTitle(u.company + "のFiNC Pro").addActionButtons(menuButton("FiNC Pro",
                        jp.co.lanvonor.proto.MenuProto.ActionType.OPEN_FINC_PRO_SERVICE_PAGE, "pro"))
                        .addActionButtons(menuButton("優待サービス",
                                jp.co.lanvonor.proto.MenuProto.ActionType.OPEN_FINC_PRO_PREFERENTIAL_TREATMENT_PAGE, "pro_benefits"));
            }
            // The others are on the free plan (AccountApi.segment), so the section offers the paid plan.
            if ("free_plan".equals(AccountApi.segment(u))) {
                plans.setTitle("Upgrade your plan").addActionButtons(jp.co.lanvonor.proto.MenuProto.ActionButton.newBuilder()
                        .setTitle("FiNC Plus")
                        .setActionType(jp.co.lanvonor.proto.MenuProto.Action.newBuilder()
                                .setType(jp.co.lanvonor.proto.MenuProto.ActionType.OPEN_FINC_PLUS_SERVICE_PAGE))
                        .setImage(protoImage("https://cdn.example/menu/finc_plus.png")));
            }
            return Reply.proto(jp.co.lanvonor.proto.MenuProto.MenuResponse.newBuilder()
                    .setData(jp.co.lanvonor.proto.MenuProto.Menu.newBuilder()
                            .setUserSummary(jp.co.lanvonor.proto.MenuProto.UserSummary.newBuilder()
                                    .setCaption(String.valueOf(u.nickname))
                                    .setSubCaption("free_plan".equals(AccountApi.segment(u)) ? "Free plan" : "FiNC Pro")
                                    .setLogoImage(protoImage("https://cdn.example/menu/logo.png")))
                            .setPlanSection(plans))
                    .build());
        }));
        // Public profiles by id; nobody follows anybody on the stand-in.
        b.on("api-dietcoach", "GET", "/v3/users", signedIn((c, u) -> {
            List<Object> users = new ArrayList<>();
            // The app asks for one user at a time (the query keeps the last finc_user_ids[]).
            String id = c.query.get("finc_user_ids[]");
            if (id != null) {
                Store.User other = b.store.user(Integer.parseInt(id));
                if (other != null) users.add(map("id", other.id, "finc_user_id", other.id, "name", other.nickname,
                        "displayname", other.nickname, "nickname", other.nickname,
                        "created_at", AccountApi.DATE.format(other.createdAt), "image", map("image", null),
                        "followers_count", 0, "followees_count", 0, "jobs", List.of(), "qualifications", List.of()));
            }
            return Reply.json(map("users", users));
        }));
        // The user's pages on the service's sites: the partner-benefit site of the user's company (Pro plan) signs
        // them in by the access token the app puts in; others have none.
        b.on("api-dietcoach", "GET", "/v3/users/urls", signedIn((c, u) -> Reply.json(map("user", map("urls", map(
                "external_service_url", u.company == null ? null
                        : "https://benefits.healthapp.example/companies/"
                                + java.net.URLEncoder.encode(u.company, java.nio.charset.StandardCharsets.UTF_8) + "?access_token=",
                "help_url", "https://www.healthapp.example/help"))))));
        // The help site's page, or the page of the article asked for on the same site.
        b.on("api-dietcoach", "GET", "/v4/users/helps/url", signedIn((c, u) -> {
            String article = c.query.get("article_id");
            return Reply.json(map("url", "https://www.healthapp.example/help" + (article == null || article.isEmpty() ? ""
                    : "/articles/" + java.net.URLEncoder.encode(article, java.nio.charset.StandardCharsets.UTF_8))));
        }));
        // The menu's QR reader: a store's code answers the app link the store set; a code no store has is refused.
        b.on("connect", "POST", "/v1/stores/qr_codes/{code}/check", signedIn((c, u) -> {
            Store.StoreQrCode store = b.store.storeQrCodes.get(c.var("code"));
            return store == null ? Reply.error(HTTP_NOT_FOUND, "no store has this code") : Reply.json(map("dest", store.dest()));
        }));
        // No campaign runs on the stand-in: each banner set asked for comes back empty.
        b.on("front", "GET", "/banner/v1/banner_sets", signedIn((c, u) -> {
            List<Object> sets = new ArrayList<>();
            String key = c.query.get("key[]");
            if (key != null) sets.add(map("key", key, "banners", List.of()));
            return Reply.json(sets);
        }));
    }

    private static jp.co.lanvonor.proto.MenuProto.ActionButton.Builder menuButton(String title,
            jp.co.lanvonor.proto.MenuProto.ActionType type, String icon) {
        return jp.co.lanvonor.proto.MenuProto.ActionButton.newBuilder().setTitle(title)
                .setActionType(jp.co.lanvonor.proto.MenuProto.Action.newBuilder().setType(type))
                .setImage(protoImage("https://cdn.example/menu/" + icon + ".png"));
    }

    private static jp.co.lanvonor.proto.Image protoImage(String url) {
        return jp.co.lanvonor.proto.Image.newBuilder().setOriginal(
                jp.co.lanvonor.proto.ImageDetail.newBuilder().setUrl(url).setWidth(96).setHeight(96)).build();
    }

    /** Information views (advice engine): the first one for the trigger the user has not read yet, else 404. */
    private static void registerInformationViews(BackendServer b) {
        b.on("advice-engine", "GET", "/v1/information_views", signedIn((c, u) -> {
            String trigger = c.query.get("trigger_action");
            Store.InformationView view = b.store.informationViews.stream()
                    .filter(v -> v.trigger().equals(trigger) && !u.readInformationViews.contains(v.id()))
                    .findFirst().orElse(null);
            if (view == null) return Reply.error(HTTP_NOT_FOUND, "no information view for " + trigger);
            return Reply.json(map("id", view.id(), "name", view.name(), "data", map(
                    "ui_type", "image_with_header_and_buttons",
                    "header", map("text", view.header(), "text_color", "#333333", "is_over_image", false,
                            "right_item", null, "left_item", null),
                    "image", map("original", map("url", "https://cdn.example/information_views/" + view.id() + ".png",
                            "width", 640, "height", 480), "medium", null, "small", null),
                    "footer", map("is_over_image", false, "buttons", List.of(map("title", view.buttonTitle(),
                            "event", map("type", "custom_url_scheme", "data", map("url", view.url()))))))));
        }));
        b.on("advice-engine", "POST", "/v1/information_views/{id}/read", signedIn((c, u) -> {
            long id = Long.parseLong(c.var("id"));
            if (b.store.informationViews.stream().noneMatch(v -> v.id() == id)) return Reply.error(HTTP_NOT_FOUND, "no such information view");
            u.readInformationViews.add(id);
            return Reply.empty();
        }));
    }

    /** The notice the server sends a user when another user acts on them or their post (none for their own acts). */
    static void notifyOfAction(Store store, int toUserId, Store.User from, String category, String message, String url) {
        Store.User to = store.user(toUserId);
        if (to == null || to.id == from.id) return;
        store.notify(to, category, from.nickname + "さん", message, url, 0);
    }

    /** The server gives the user a present for an event, and tells them so. */
    static void givePresent(Store store, Store.User u, String title, String url) {
        store.content.givePresent(u.id, title, url);
        store.notify(u, "present", "プレゼントが届きました", title, "finc://present_box", 0);
    }

    /** A promotion banner of the server's editors: key, the screen it shows on, its text and the page it opens. */
    record PromotionBannerDef(String key, String screen, String text, String url) {}

    static final List<PromotionBannerDef> PROMOTION_BANNERS = List.of(new PromotionBannerDef("spring_walk", "top",
            "春のウォーキングキャンペーン開催中", "https://www.healthapp.example/campaigns/spring_walk"));

    /** Tags the server gives a user from their profile (the app targets its ads by them): sex and goal. */
    static List<Map<String, Object>> userTags(Store.User u) {
        List<Map<String, Object>> tags = new ArrayList<>();
        if ("1".equals(u.sex)) tags.add(map("name", "male"));
        if ("2".equals(u.sex)) tags.add(map("name", "female"));
        Double weight = u.currentWeight();
        if (weight != null && u.goalWeight != null && u.goalWeight < weight) tags.add(map("name", "diet"));
        return tags;
    }

    /**
     * Promotion banners (a screen's banner until the user closes it), the information view seeded for a
     * recorded weight, and the user's tags.
     */
    private static void registerPromotions(BackendServer b) {
        b.store.publishInformationView("weight_recorded", "記録おつかれさまです！体重の変化をグラフで見てみましょう",
                "グラフを見る", "finc://mypage/weight");
        b.on("try-server", "GET", "/pb/promotion_banners/by_screen", signedIn((c, u) -> {
            PromotionBannerDef banner = PROMOTION_BANNERS.stream().filter(d -> d.screen().equals(c.query.get("screen"))
                    && !u.closedPromotionBanners.contains(d.key())).findFirst().orElse(null);
            if (banner == null) return Reply.empty();
            return Reply.json(map("key", banner.key(), "display_text", banner.text(),
                    "action", map("type", "internal_web", "data", map("url", banner.url(), "with_auth", false))));
        }));
        b.on("try-server", "POST", "/pb/promotion_banners/{key}/react", signedIn((c, u) -> {
            if (PROMOTION_BANNERS.stream().noneMatch(d -> d.key().equals(c.var("key")))) return Reply.error(HTTP_NOT_FOUND, "no such banner");
            if (!"close".equals(c.query.get("reaction_type"))) return Reply.error(422, "unknown reaction_type");
            u.closedPromotionBanners.add(c.var("key"));
            return Reply.empty();
        }));
        b.on("try-server", "GET", "/mobile/v1/try/tags", signedIn((c, u) -> Reply.json(userTags(u))));
    }
}
