// Stand-in for the app's backend: miles (the MILE tab): the mileage activities a user reports, the
// miles they earn by them, and the product catalogue they exchange miles for.
package jp.co.lanvonor.backend;

import static java.net.HttpURLConnection.HTTP_NOT_FOUND;
import static jp.co.lanvonor.backend.BackendServer.map;
import static jp.co.lanvonor.backend.ContentApi.error;

import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.lanvonor.backend.BackendServer.Reply;

public final class RewardApi {
    private RewardApi() {
    }

    /** A mileage activity the server offers (its catalogue): done once a day, rewarded with miles. */
    record Activity(String code, String category, String title, String description, int miles) {}

    /** A product miles can be exchanged for (the server's catalogue). */
    record Product(String code, String name, int requiredMiles) {}

    /** One change of a user's miles. */
    public record MileEntry(OffsetDateTime at, int amount, String title) {}

    /** Miles (RewardApi). */
    public static final class Data {
        final List<Activity> activities = List.of(
                new Activity("walk_8000", "Daily", "Walk 8,000 steps", "Report when you have walked 8,000 steps today.", 10),
                new Activity("stretch", "Daily", "Stretch for five minutes", "Report after a short stretch.", 5));
        final List<Product> products = List.of(
                new Product("water_bottle", "Sports water bottle", 500),
                new Product("protein_bar", "Protein bar set", 300));
        /** Each user's mile ledger, oldest first. */
        public final Map<Integer, List<MileEntry>> miles = new HashMap<>();

        int balance(int userId) {
            return miles.getOrDefault(userId, List.of()).stream().mapToInt(MileEntry::amount).sum();
        }
    }

    private static final DateTimeFormatter ISO = DateTimeFormatter.ISO_OFFSET_DATE_TIME;

    static void register(BackendServer b) {
        Store store = b.store;
        Data data = store.rewards;
        String host = "api-two";
        b.on(host, "GET", "/v1/mileage_activities", c -> {
            Store.User u = c.user();
            if (u == null) return AccountApi.unauthorized();
            Map<String, List<Object>> byCategory = new java.util.LinkedHashMap<>();
            for (Activity a : data.activities) {
                byCategory.computeIfAbsent(a.category(), k -> new ArrayList<>()).add(map("code", a.code(),
                        "title", a.title(), "description", a.description(), "icon_image", image(), "action",
                        map("title", "Report", "type", "self_report", "open_try_detail", null, "attend_program_detail", null,
                                "open_external_browser_without_auth_detail", null, "open_fincweb_without_auth_detail", null,
                                "show_finc_webview_with_auth_detail", null),
                        "achievement_state", doneToday(data, u.id, a) ? "done" : "not_yet", "reward_mile_amount", a.miles()));
            }
            List<Object> categories = new ArrayList<>();
            byCategory.forEach((name, list) -> categories.add(map("name", name, "activities", list)));
            return Reply.json(map("mileage_activities", map("categories", categories)));
        });
        b.on(host, "POST", "/v1/mileage_activities/self_report", c -> {
            Store.User u = c.user();
            if (u == null) return AccountApi.unauthorized();
            String code = AccountApi.str(c.json(), "code");
            Activity a = data.activities.stream().filter(x -> x.code().equals(code)).findFirst().orElse(null);
            if (a == null) return error(HTTP_NOT_FOUND, "not_found", "no such mileage activity");
            if (doneToday(data, u.id, a)) return error(422, "already_achieved", "already reported today");
            data.miles.computeIfAbsent(u.id, k -> new ArrayList<>()).add(new MileEntry(OffsetDateTime.now(), a.miles(), a.title()));
            return Reply.json(map());
        });
        b.on(host, "GET", "/v1/mile/user_miles/summary", c -> {
            Store.User u = c.user();
            if (u == null) return AccountApi.unauthorized();
            return Reply.json(map("balance", map("amount", data.balance(u.id)), "expiring_miles", List.of()));
        });
        b.on(host, "GET", "/v1/mile/user_miles/histories", c -> {
            Store.User u = c.user();
            if (u == null) return AccountApi.unauthorized();
            List<Object> entries = new ArrayList<>();
            List<MileEntry> ledger = data.miles.getOrDefault(u.id, List.of());
            for (int i = ledger.size() - 1; i >= 0; i--) {
                MileEntry e = ledger.get(i);
                entries.add(map("event_at", e.at().format(ISO), "amount", e.amount(), "title", e.title()));
            }
            return Reply.json(map("next_cursor", null, "data", entries));
        });
        b.on(host, "GET", "/v1/product/products/summary", c -> {
            Store.User u = c.user();
            if (u == null) return AccountApi.unauthorized();
            return Reply.json(map("picked_up_product", data.products.isEmpty() ? null : map("title", "Pick up",
                    "product", product(data.products.get(0)), "has_more_products", data.products.size() > 1),
                    "products_by_required_rank", List.of()));
        });
        b.on(host, "GET", "/v1/product/picked_up_products", c -> {
            Store.User u = c.user();
            if (u == null) return AccountApi.unauthorized();
            return Reply.json(map("next_cursor", null, "title", "Pick up", "locked", false, "subtitle", null,
                    "products", data.products.stream().map(RewardApi::product).toList()));
        });
        // Where the MILE tab's menu leads: the mileage activities (badged with those still open today) and the steps gacha.
        b.on("try-server", "GET", "/mobile/v2/mile/navigation_items", c -> {
            Store.User u = c.user();
            if (u == null) return AccountApi.unauthorized();
            long open = data.activities.stream().filter(a -> !doneToday(data, u.id, a)).count();
            return Reply.json(map("items", List.of(
                    map("image", image(), "badge", open == 0 ? null : String.valueOf(open), "action", map("type", "open_mileage_activities")),
                    map("image", image(), "badge", null, "action", map("type", "open_steps_gacha")))));
        });
    }

    private static boolean doneToday(Data data, int userId, Activity a) {
        return data.miles.getOrDefault(userId, List.of()).stream()
                .anyMatch(e -> e.title().equals(a.title()) && e.at().toLocalDate().equals(OffsetDateTime.now().toLocalDate()));
    }

    private static Map<String, Object> image() {
        return map("original", map("url", ContentApi.DEFAULT_ICON, "width", 120, "height", 120));
    }

    private static Map<String, Object> product(Product p) {
        return map("setting_code", p.code(), "name", p.name(), "thumbnail_image", image(),
                "required_miles", p.requiredMiles(), "locked", false, "tags", List.of());
    }
}
