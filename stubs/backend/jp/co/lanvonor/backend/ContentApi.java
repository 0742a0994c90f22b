// Stand-in for the app's backend: content and rewards (letters, Try content, presents, the
// subscription plans), answered from what the users sent and the catalogue the server owns.
package jp.co.lanvonor.backend;

import static java.net.HttpURLConnection.HTTP_CREATED;
import static java.net.HttpURLConnection.HTTP_NOT_FOUND;
import static jp.co.lanvonor.backend.AccountApi.DATE;
import static jp.co.lanvonor.backend.AccountApi.signedIn;
import static jp.co.lanvonor.backend.BackendServer.map;

import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jp.co.lanvonor.backend.BackendServer.Call;
import jp.co.lanvonor.backend.BackendServer.Reply;

public final class ContentApi {
    private ContentApi() {
    }

    /** Letter-box times, which the app parses as ISO offset date-times. */
    private static final DateTimeFormatter ISO = DateTimeFormatter.ISO_OFFSET_DATE_TIME;

    /** The content part of the store. */
    public static final class Data {
        /** Android subscription plans on sale (product identifier to service type): the server's catalogue. */
        final Map<String, String> androidPlans = new LinkedHashMap<>(Map.of("finc_plus_reboot_monthly", "finc_plus_reboot"));
        /** Plans each user holds, by product identifier; only a verified store receipt adds one. */
        public final Map<Integer, Set<String>> userPlans = new HashMap<>();
        /** Letters the server sent (the letter box's own content), by message uuid. */
        final Map<String, Message> letters = new LinkedHashMap<>();
        /** Comments on letters and replies to comments, by message uuid. */
        public final Map<String, Message> comments = new LinkedHashMap<>();
        /** Users who like each letter or comment. */
        final Map<String, Set<Integer>> likes = new HashMap<>();
        /** Generic posts each user wrote (the legacy timeline), oldest first. */
        public final Map<Integer, List<Post>> posts = new HashMap<>();
        /** Users who like each generic post, by post id. */
        public final Map<Integer, Set<Integer>> postLikes = new HashMap<>();
        /** Replies (comments and stamps) to each generic post, by post id, oldest first. */
        public final Map<Integer, List<PostReply>> replies = new HashMap<>();
        /** Users who like each reply, by reply id. */
        final Map<Integer, Set<Integer>> replyLikes = new HashMap<>();
        /** Stamp categories and their stamps (id, name), to reply with: the server's catalogue. */
        final Map<Integer, String> stampCategories = new LinkedHashMap<>(Map.of(1, "きほん"));
        final Map<Integer, String[]> stamps = new LinkedHashMap<>(Map.of(
                1, new String[] {"1", "いいね"}, 2, new String[] {"1", "がんばろう"}, 3, new String[] {"1", "ありがとう"}));
        /** Photo snaps users posted (activity-timeline host), by activity id. */
        public final Map<Integer, Snap> snaps = new LinkedHashMap<>();
        /** Presents given to each user, newest last. */
        public final Map<Integer, List<Present>> presents = new HashMap<>();

        /** Try content (the editors' articles), by permalink hash: the server's catalogue. */
        final Map<String, Article> articles = new LinkedHashMap<>();
        /** Users who like or have done each article. */
        public final Map<String, Set<Integer>> articleLikes = new HashMap<>();
        public final Map<String, List<Integer>> articleDones = new HashMap<>();
        /** Comments on each article. */
        public final Map<String, List<ArticleComment>> articleComments = new HashMap<>();
        /** Problem reports users sent, oldest first. */
        public final List<ProblemReport> problemReports = new ArrayList<>();

        Data() {
            articles.put("walk-after-meals", new Article(1, "walk-after-meals", "Walk for ten minutes after each meal",
                    "A short walk after eating lowers the rise in blood sugar.", "https://cdn.example/images/sample_w.jpg"));
            Message welcome = new Message("welcome-letter", null, 0,
                    "Welcome to FiNC! Write back and tell us about your goal.");
            letters.put(welcome.uuid, welcome);
        }

        /** Gives a user a present (the server's campaigns do this). */
        public void givePresent(int userId, String title, String url) {
            presents.computeIfAbsent(userId, k -> new ArrayList<>())
                    .add(new Present(idOf(this), title, url, OffsetDateTime.now().plusDays(30)));
        }

        private int nextPresentId = 1;

        private static int idOf(Data data) {
            return data.nextPresentId++;
        }
    }

    /** A letter (sender 0: the service) or a comment by a user, under its parent's uuid. */
    public static final class Message {
        final String uuid;
        public final String parent;
        public final int senderId;
        public final String text;
        final OffsetDateTime createdAt = OffsetDateTime.now();

        Message(String uuid, String parent, int senderId, String text) {
            this.uuid = uuid;
            this.parent = parent;
            this.senderId = senderId;
            this.text = text;
        }
    }

    record Article(int id, String hash, String title, String text, String image) {}

    /** A generic post: its text and who may see it. */
    public record Post(int id, String content, String audience, OffsetDateTime at) {}

    /** A reply to a generic post: a comment, or a stamp (stampId > 0). */
    public record PostReply(int id, int postId, int userId, String comment, int stampId, OffsetDateTime at) {}

    /** A photo snap: its message (with its hashtags), the S3 key of its image, its comments and likers. */
    public record Snap(int id, int userId, String message, String imageKey, OffsetDateTime at,
            List<ArticleComment> comments, Set<Integer> likers) {}

    /** A user's report of something (its type as the app names it, and its id). */
    public record ProblemReport(int userId, String type, int id) {}

    /** A comment on an article or a snap. */
    public record ArticleComment(int id, int userId, String text, OffsetDateTime at) {}

    public static final class Present {
        final int id;
        public final String title;
        final String url;
        final OffsetDateTime endAt;
        public boolean received;

        Present(int id, String title, String url, OffsetDateTime endAt) {
            this.id = id;
            this.title = title;
            this.url = url;
            this.endAt = endAt;
        }
    }

    /** An error in the form the app's FincHttpError reads. */
    static Reply error(int status, String code, String message) {
        return Reply.json(status, map("error_detail", map("code", code, "message", message)));
    }

    static void register(BackendServer b) {
        Store store = b.store;
        Data data = store.content;

        // Subscription plans (tegata host). No receipt can be verified here, so no user ever holds a plan.
        b.on("tegata", "GET", "/api/android_plans", c -> Reply.json(map("data", data.androidPlans.values().stream()
                .distinct().map(type -> map("plan", map("service_type", type))).toList())));
        b.on("tegata", "GET", "/api/user_plans", signedIn((c, u) -> Reply.json(
                data.userPlans.getOrDefault(u.id, Set.of()).stream().map(p -> map("status", "active",
                        "plan", map("service_type", data.androidPlans.get(p)))).toList())));
        b.on("tegata", "GET", "/api/android_plans/{id}/is_purchasable", signedIn((c, u) -> {
            String type = data.androidPlans.get(c.var("id"));
            if (type == null) return error(HTTP_NOT_FOUND, "not_found", "no such plan");
            boolean held = data.userPlans.getOrDefault(u.id, Set.of()).stream()
                    .anyMatch(p -> type.equals(data.androidPlans.get(p)));
            return Reply.json(map("is_purchasable", !held));
        }));
        b.on("tegata", "PUT", "/api/user_plans/android", signedIn((c, u) ->
                error(422, "invalid_receipt", "the purchase could not be verified")));

        // Ad slots: none is configured, as the ad SDK stand-ins load no ad.
        b.on("concierge", "GET", "/v3/setting/ad/AdUnitList", c -> Reply.json(List.of()));

        // Presents (diet-coach host).
        b.on("api-dietcoach", "GET", "/v4/users/presents", signedIn((c, u) -> {
            List<Present> all = data.presents.getOrDefault(u.id, List.of());
            int limit = Integer.parseInt(c.query.getOrDefault("limit", "20"));
            int from = Integer.parseInt(c.query.getOrDefault("cursor", "0"));
            List<Present> page = all.subList(Math.min(from, all.size()), Math.min(from + limit, all.size()));
            String next = from + limit < all.size() ? String.valueOf(from + limit) : null;
            return Reply.json(map("cursor", next, "data", page.stream().map(ContentApi::present).toList()));
        }));
        b.on("api-dietcoach", "DELETE", "/v4/users/presents", signedIn((c, u) -> {
            Set<Integer> ids = new LinkedHashSet<>();
            c.json().getAsJsonArray("ids").forEach(e -> ids.add(e.getAsInt()));
            List<Object> received = new ArrayList<>();
            for (Present p : data.presents.getOrDefault(u.id, List.of())) {
                if (ids.contains(p.id) && !p.received) {
                    p.received = true;
                    received.add(present(p));
                }
            }
            return Reply.json(received);
        }));

        // Try content (diet-coach host).
        b.on("api-dietcoach", "GET", "/v4/try/details/{hash}", signedIn((c, u) -> {
            Article a = data.articles.get(c.var("hash"));
            if (a == null) return error(HTTP_NOT_FOUND, "not_found", "no such content");
            return Reply.json(map("try_content", tryContent(data, a, u), "components", List.of(
                    map("type", "try_detail_header", "data", map("image", map("original", image(a.image())),
                            "movie", null, "try_likes_count", data.articleLikes.getOrDefault(a.hash(), Set.of()).size()),
                            "log_identifier", "detail_header"),
                    map("type", "try_header_title", "data", map("title", a.title(), "description", ""),
                            "log_identifier", "header"),
                    map("type", "line_markdown_standard", "data", map("markdown_text", a.text()),
                            "log_identifier", "body"),
                    map("type", "try_concierge_tags", "data", map("concierge_tags", HomeApi.CONCIERGE_TAGS.stream()
                            .filter(t -> t.hashes().contains(a.hash())).map(t -> map("id", t.id(), "concierge_tag_category_id", 1,
                                    "created_at", null, "updated_at", null, "description", "", "name", t.name())).toList()),
                            "log_identifier", "concierge_tags"))));
        }));
        b.on("api-dietcoach", "GET", "/v4/try/details/{hash}/paging", signedIn((c, u) ->
                data.articles.containsKey(c.var("hash")) ? Reply.json(map("components", List.of()))
                        : error(HTTP_NOT_FOUND, "not_found", "no such content")));
        for (String method : List.of("POST", "DELETE")) {
            b.on("api-dietcoach", method, "/v4/try/details/{hash}/likes", signedIn((c, u) -> {
                Article a = data.articles.get(c.var("hash"));
                if (a == null) return error(HTTP_NOT_FOUND, "not_found", "no such content");
                Set<Integer> likers = data.articleLikes.computeIfAbsent(a.hash(), k -> new LinkedHashSet<>());
                if (method.equals("POST")) likers.add(u.id);
                else likers.remove(u.id);
                return Reply.json(tryContent(data, a, u));
            }));
        }
        b.on("api-dietcoach", "PATCH", "/v4/try/details/{hash}/done_it", signedIn((c, u) -> {
            Article a = data.articles.get(c.var("hash"));
            if (a == null) return error(HTTP_NOT_FOUND, "not_found", "no such content");
            data.articleDones.computeIfAbsent(a.hash(), k -> new ArrayList<>()).add(u.id);
            return Reply.json(tryContent(data, a, u));
        }));
        b.on("api-dietcoach", "GET", "/v4/try/details/{hash}/comments", signedIn((c, u) -> {
            List<ArticleComment> all = data.articleComments.getOrDefault(c.var("hash"), List.of());
            int page = Integer.parseInt(c.query.getOrDefault("page", "1"));
            int limit = Integer.parseInt(c.query.getOrDefault("limit", "20"));
            int from = Math.min((page - 1) * limit, all.size());
            return Reply.json(map("data", all.subList(from, Math.min(from + limit, all.size())).stream()
                    .map(x -> articleComment(store, data.articles.get(c.var("hash")), x)).toList(),
                    "page", page, "limit", limit, "has_next", from + limit < all.size()));
        }));
        b.on("api-dietcoach", "PATCH", "/v4/try/details/{hash}/comment_it", signedIn((c, u) -> {
            Article a = data.articles.get(c.var("hash"));
            if (a == null) return error(HTTP_NOT_FOUND, "not_found", "no such content");
            String text = c.form().get("comment");
            if (text == null || text.isBlank()) return error(422, "invalid", "comment is required");
            List<ArticleComment> list = data.articleComments.computeIfAbsent(a.hash(), k -> new ArrayList<>());
            ArticleComment comment = new ArticleComment(store.newId(), u.id, text, OffsetDateTime.now());
            list.add(comment);
            return Reply.json(articleComment(store, a, comment));
        }));
        // A comment edited or deleted by its writer only.
        for (String method : List.of("PATCH", "DELETE")) {
            b.on("api-dietcoach", method, "/v4/try/details/{hash}/comments/{id}", signedIn((c, u) -> {
                Article a = data.articles.get(c.var("hash"));
                List<ArticleComment> list = data.articleComments.getOrDefault(c.var("hash"), List.of());
                ArticleComment x = list.stream().filter(y -> y.id() == c.intVar("id") && y.userId() == u.id).findFirst().orElse(null);
                if (a == null || x == null) return error(HTTP_NOT_FOUND, "not_found", "no such comment of yours");
                if (method.equals("DELETE")) {
                    list.remove(x);
                    return Reply.json(articleComment(store, a, x));
                }
                String text = c.form().get("comment");
                if (text == null || text.isBlank()) return error(422, "invalid", "comment is required");
                ArticleComment edited = new ArticleComment(x.id(), x.userId(), text, x.at());
                list.set(list.indexOf(x), edited);
                return Reply.json(articleComment(store, a, edited));
            }));
        }
        // Reports of an article, a comment or a post to the service, kept for its staff.
        b.on("api-dietcoach", "POST", "/v2/problem_reports", signedIn((c, u) -> {
            Map<String, String> form = c.form();
            String type = form.get("problem_reportable_type");
            if (type == null || type.isBlank()) return error(422, "invalid", "problem_reportable_type is required");
            data.problemReports.add(new ProblemReport(u.id, type, Integer.parseInt(form.get("problem_reportable_id"))));
            return Reply.json(HTTP_CREATED, map("success", true));
        }));

        // Generic posts (diet-coach host, the legacy timeline). Photos are optional; text or a photo is needed.
        b.on("api-dietcoach", "POST", "/v3/generic_posts", signedIn((c, u) -> {
            Map<String, String> form = c.form();
            String content = unquote(form.getOrDefault("content", ""));
            boolean hasImage = c.text().contains("name=\"images[");
            if (content.isBlank() && !hasImage) return error(422, "invalid", "write something or add a photo");
            Post post = new Post(store.newId(), content, unquote(form.getOrDefault("audience", "public")), OffsetDateTime.now());
            data.posts.computeIfAbsent(u.id, k -> new ArrayList<>()).add(post);
            return Reply.json(map("success", true, "timeline_content", timelineContent(store, data, u.id, post, u)));
        }));

        registerLegacyTimeline(b);

        // Photo snaps (activity-timeline host): the image is uploaded to S3 first; the post names its key.
        b.on("activity-timeline", "POST", "/v1/snaps", signedIn((c, u) -> {
            Map<String, String> form = c.form();
            String key = form.get("image_s3_keys[]");
            if (key == null || key.isBlank()) return error(422, "invalid", "a photo is required");
            Snap snap = new Snap(store.newId(), u.id, form.getOrDefault("message", ""), key, OffsetDateTime.now(),
                    new ArrayList<>(), new LinkedHashSet<>());
            data.snaps.put(snap.id(), snap);
            return Reply.json(snap(b, snap, u, "display_comments"));
        }));
        // Snaps whose message has the hashtag (sent with its #), newest first, a page at a time.
        b.on("activity-timeline", "GET", "/v1/snaps/search", signedIn((c, u) -> {
            List<Snap> all = new ArrayList<>(data.snaps.values().stream()
                    .filter(s -> List.of(s.message().split("\\s+")).contains(c.query.get("hashtags"))).toList());
            java.util.Collections.reverse(all);
            int page = Integer.parseInt(c.query.getOrDefault("page", "1"));
            int limit = Integer.parseInt(c.query.getOrDefault("limit", "20"));
            int from = Math.min((page - 1) * limit, all.size());
            return Reply.json(map("data", all.subList(from, Math.min(from + limit, all.size())).stream()
                    .map(s -> snap(b, s, u, "display_comments")).toList(),
                    "page", page, "limit", limit, "has_next", from + limit < all.size()));
        }));
        b.on("activity-timeline", "GET", "/v1/activities/{id}", signedIn((c, u) -> {
            Snap snap = data.snaps.get(c.intVar("id"));
            return snap == null ? error(HTTP_NOT_FOUND, "not_found", "no such activity") : Reply.json(snap(b, snap, u, "comments"));
        }));
        b.on("activity-timeline", "POST", "/v1/activities/{id}/comments", signedIn((c, u) -> {
            Snap snap = data.snaps.get(c.intVar("id"));
            if (snap == null) return error(HTTP_NOT_FOUND, "not_found", "no such activity");
            String text = c.form().get("comment");
            if (text == null || text.isBlank()) return error(422, "invalid", "comment is required");
            ArticleComment comment = new ArticleComment(store.newId(), u.id, text, OffsetDateTime.now());
            snap.comments().add(comment);
            HomeApi.notifyOfAction(store, snap.userId(), u, "comment", "あなたのスナップにコメントしました: " + text,
                    "finc://activity_timeline?activity_id=" + snap.id());
            return Reply.json(snapComment(store, comment));
        }));
        // Likes on a snap (the app reads only success; the detail counts the likers) and who liked it.
        for (String method : List.of("POST", "DELETE")) {
            b.on("activity-timeline", method, "/v1/activities/{id}/likes", signedIn((c, u) -> {
                Snap snap = data.snaps.get(c.intVar("id"));
                if (snap == null) return error(HTTP_NOT_FOUND, "not_found", "no such activity");
                if (!method.equals("POST")) snap.likers().remove(u.id);
                else if (snap.likers().add(u.id)) HomeApi.notifyOfAction(store, snap.userId(), u, "like",
                        "あなたのスナップにいいねしました", "finc://activity_timeline?activity_id=" + snap.id());
                return Reply.json(map("success", true));
            }));
        }
        b.on("activity-timeline", "GET", "/v1/activities/{id}/likes", signedIn((c, u) -> {
            Snap snap = data.snaps.get(c.intVar("id"));
            return snap == null ? error(HTTP_NOT_FOUND, "not_found", "no such activity")
                    : Reply.json(snap.likers().stream().map(id -> SocialApi.userPublic(store, id, u)).toList());
        }));

        // Letters (letter-box host).
        b.on("letter-box", "GET", "/v1/letter_comments/{uuid}", signedIn((c, u) -> {
            Message letter = data.letters.get(c.var("uuid"));
            if (letter == null) return error(HTTP_NOT_FOUND, "not_found", "no such letter");
            return Reply.json(map("letter", map("message_uuid", letter.uuid,
                    "contents", List.of(map("type", "text", "text", letter.text)),
                    "maximum_number_of_reply_texts", 500, "sender", sender(store, letter.senderId),
                    "created_at", letter.createdAt.format(ISO)), "reply_comments", children(store, data, letter.uuid)));
        }));
        b.on("letter-box", "GET", "/v1/comment_comments/{uuid}", signedIn((c, u) -> {
            Message comment = data.comments.get(c.var("uuid"));
            if (comment == null) return error(HTTP_NOT_FOUND, "not_found", "no such comment");
            return Reply.json(map("root_comment", comment(store, data, comment),
                    "reply_comments", children(store, data, comment.uuid)));
        }));
        for (String parent : List.of("letters", "comments")) {
            b.on("letter-box", "GET", "/v1/" + parent + "/{uuid}/comments", signedIn((c, u) ->
                    Reply.json(children(store, data, c.var("uuid")))));
            b.on("letter-box", "POST", "/v1/" + parent + "/{uuid}/comments", signedIn((c, u) -> {
                String uuid = c.var("uuid");
                boolean known = parent.equals("letters") ? data.letters.containsKey(uuid) : data.comments.containsKey(uuid);
                if (!known) return error(HTTP_NOT_FOUND, "not_found", "nothing to reply to");
                Map<String, String> form = c.form();
                String text = form.get("value");
                if (!"text".equals(form.get("content_type")) || text == null || text.isBlank()) {
                    return error(422, "invalid", "a text comment is required");
                }
                Message comment = new Message(UUID.randomUUID().toString(), uuid, u.id, text);
                data.comments.put(comment.uuid, comment);
                Message parentMessage = parent.equals("letters") ? data.letters.get(uuid) : data.comments.get(uuid);
                HomeApi.notifyOfAction(store, parentMessage.senderId, u, "reply", "あなたのコメントに返信しました: " + text,
                        "finc://letter_boxes");
                return Reply.json(comment(store, data, comment));
            }));
        }
        b.on("letter-box", "GET", "/v1/reactions", signedIn((c, u) -> {
            List<Object> reactions = new ArrayList<>();
            for (String uuid : c.queryAll("message_uuids[]")) reactions.add(reaction(data, uuid, u));
            return Reply.json(map("data", reactions));
        }));
        b.on("letter-box", "GET", "/v1/reactions/{uuid}/likes", signedIn((c, u) -> Reply.json(map("cursor", null,
                "data", data.likes.getOrDefault(c.var("uuid"), Set.of()).stream()
                        .map(id -> map("user_public", sender(store, id))).toList()))));
        for (String verb : List.of("like", "dislike")) {
            b.on("letter-box", "POST", "/v1/reactions/{uuid}/" + verb, signedIn((c, u) -> {
                String uuid = c.var("uuid");
                if (!data.letters.containsKey(uuid) && !data.comments.containsKey(uuid)) {
                    return error(HTTP_NOT_FOUND, "not_found", "no such message");
                }
                Set<Integer> likers = data.likes.computeIfAbsent(uuid, k -> new LinkedHashSet<>());
                if (verb.equals("like") && likers.add(u.id)) {
                    Message liked = data.letters.containsKey(uuid) ? data.letters.get(uuid) : data.comments.get(uuid);
                    HomeApi.notifyOfAction(store, liked.senderId, u, "like", "あなたのコメントにいいねしました", "finc://letter_boxes");
                }
                else likers.remove(u.id);
                return Reply.json(reaction(data, uuid, u));
            }));
        }
    }

    /** Hash tags of a text as the app marks them ("#walk" is the tag "walk"). */
    private static final Pattern HASH_TAG = Pattern.compile("#([^#\\s\u3000]+)");

    /** The link of a notice about a generic post: the app's timeline host (no link of the app opens one post). */
    static final String TIMELINE_URL = "finc://timeline";

    /** The legacy timeline (diet-coach host): generic posts by user and by hash tag, their replies, likes and stamps. */
    private static void registerLegacyTimeline(BackendServer b) {
        Store store = b.store;
        Data data = store.content;
        int pageSize = 20;

        // A user's timeline: their posts, newest first (others see the public ones).
        b.on("api-dietcoach", "GET", "/v3/users/{id}/timeline", signedIn((c, u) -> {
            int owner = c.intVar("id");
            if (store.user(owner) == null) return error(HTTP_NOT_FOUND, "not_found", "no such user");
            List<Object[]> found = new ArrayList<>();
            for (Post p : data.posts.getOrDefault(owner, List.of())) {
                if (owner == u.id || "public".equals(p.audience())) found.add(new Object[] {owner, p});
            }
            return timelinePage(store, data, found, c, u, pageSize);
        }));
        // A hash tag's timeline: every visible post with the tag, newest first.
        b.on("api-dietcoach", "GET", "/v3/hashtags/timeline", signedIn((c, u) -> {
            String tag = c.query.getOrDefault("hashtag", "").replaceFirst("^#", "");
            if (tag.isEmpty()) return error(422, "invalid", "hashtag is required");
            List<Object[]> found = new ArrayList<>();
            data.posts.forEach((owner, list) -> {
                for (Post p : list) {
                    if ((owner == u.id || "public".equals(p.audience())) && tagsOf(p.content()).contains(tag)) {
                        found.add(new Object[] {owner, p});
                    }
                }
            });
            found.sort((x, y) -> ((Post) y[1]).at().compareTo(((Post) x[1]).at()));
            return timelinePage(store, data, found, c, u, pageSize);
        }));
        // Editing one's own generic post (the post screen's edit path).
        b.on("api-dietcoach", "PATCH", "/v3/generic_posts/{id}", signedIn((c, u) -> {
            List<Post> own = data.posts.getOrDefault(u.id, List.of());
            for (int i = 0; i < own.size(); i++) {
                Post p = own.get(i);
                if (p.id() != c.intVar("id")) continue;
                Map<String, String> form = c.form();
                Post edited = new Post(p.id(), unquote(form.getOrDefault("content", p.content())),
                        unquote(form.getOrDefault("audience", p.audience())), p.at());
                own.set(i, edited);
                return Reply.json(map("success", true, "timeline_content", timelineContent(store, data, u.id, edited, u)));
            }
            return error(HTTP_NOT_FOUND, "not_found", "no such post of yours");
        }));

        // Likes on a post, or on a reply (likable_type names which).
        for (String method : List.of("POST", "DELETE")) {
            b.on("api-dietcoach", method, "/v3/likes", signedIn((c, u) -> {
                Map<String, String> sent = method.equals("POST") ? c.form() : c.query;
                int id = Integer.parseInt(sent.getOrDefault("likable_id", "0"));
                boolean reply = "reply".equals(sent.get("likable_type"));
                if (reply ? replyOf(data, id) == null : postOf(data, id) == null) return error(HTTP_NOT_FOUND, "not_found", "nothing to like");
                Set<Integer> likers = (reply ? data.replyLikes : data.postLikes).computeIfAbsent(id, k -> new LinkedHashSet<>());
                if (method.equals("POST")) {
                    if (likers.add(u.id)) HomeApi.notifyOfAction(store, reply ? replyOf(data, id).userId() : (Integer) postOf(data, id)[0],
                            u, "like", reply ? "あなたのコメントにいいねしました" : "あなたの投稿にいいねしました", TIMELINE_URL);
                }
                else likers.remove(u.id);
                String at = OffsetDateTime.now().format(DATE);
                return Reply.json(map("id", id, "user_id", u.id, "created_at", at, "updated_at", at));
            }));
        }

        // Replies: a comment or a stamp on a post; a reply edited or deleted by its writer.
        b.on("api-dietcoach", "POST", "/v2/replies/{type}/{id}/comments", signedIn((c, u) -> {
            Object[] post = postOf(data, c.intVar("id"));
            if (post == null) return error(HTTP_NOT_FOUND, "not_found", "no such post");
            String text = c.form().get("comment");
            if (text == null || text.isBlank()) return error(422, "invalid", "comment is required");
            PostReply r = new PostReply(store.newId(), c.intVar("id"), u.id, text, 0, OffsetDateTime.now());
            data.replies.computeIfAbsent(r.postId(), k -> new ArrayList<>()).add(r);
            HomeApi.notifyOfAction(store, (Integer) post[0], u, "comment", "あなたの投稿にコメントしました: " + text, TIMELINE_URL);
            return Reply.json(reply(store, data, r, u));
        }));
        b.on("api-dietcoach", "POST", "/v2/{type}/{id}/stamps", signedIn((c, u) -> {
            Object[] post = postOf(data, c.intVar("id"));
            if (post == null) return error(HTTP_NOT_FOUND, "not_found", "no such post");
            int stamp = Integer.parseInt(c.form().getOrDefault("stamp_id", "0"));
            if (!data.stamps.containsKey(stamp)) return error(422, "invalid", "no such stamp");
            PostReply r = new PostReply(store.newId(), c.intVar("id"), u.id, null, stamp, OffsetDateTime.now());
            List<PostReply> list = data.replies.computeIfAbsent(r.postId(), k -> new ArrayList<>());
            list.add(r);
            HomeApi.notifyOfAction(store, (Integer) post[0], u, "comment", "あなたの投稿にスタンプを送りました", TIMELINE_URL);
            return Reply.json(replies(store, data, list, r, u));
        }));
        for (String method : List.of("POST", "DELETE")) {
            b.on("api-dietcoach", method, "/v2/replies/{id}", signedIn((c, u) -> {
                PostReply r = replyOf(data, c.intVar("id"));
                if (r == null || r.userId() != u.id) return error(HTTP_NOT_FOUND, "not_found", "no such reply of yours");
                List<PostReply> list = data.replies.get(r.postId());
                Map<String, String> form = method.equals("POST") ? c.form() : Map.of();
                if (method.equals("DELETE") || "delete".equals(form.get("_method"))) {
                    list.remove(r);
                    return Reply.json(replies(store, data, list, r, u));
                }
                String text = form.get("comment");
                int stamp = Integer.parseInt(form.getOrDefault("stamp_id", "0"));
                if ((text == null || text.isBlank()) && !data.stamps.containsKey(stamp)) {
                    return error(422, "invalid", "a comment or a stamp is required");
                }
                PostReply edited = new PostReply(r.id(), r.postId(), r.userId(), text, text == null ? stamp : 0, r.at());
                list.set(list.indexOf(r), edited);
                return Reply.json(replies(store, data, list, edited, u));
            }));
        }

        // Stamps to reply with.
        b.on("api-dietcoach", "GET", "/v3/stamps/categories", signedIn((c, u) -> Reply.json(map("stamp_categories",
                data.stampCategories.entrySet().stream().map(e -> stampCategory(e.getKey(), e.getValue())).toList()))));
        b.on("api-dietcoach", "GET", "/v3/stamps/categories/{id}/stamps", signedIn((c, u) -> {
            String name = data.stampCategories.get(c.intVar("id"));
            if (name == null) return error(HTTP_NOT_FOUND, "not_found", "no such stamp category");
            return Reply.json(map("stamp_category", stampCategory(c.intVar("id"), name), "stamps", data.stamps.keySet().stream()
                    .filter(id -> data.stamps.get(id)[0].equals(c.var("id"))).map(id -> stamp(data, id, false)).toList()));
        }));
        b.on("api-dietcoach", "GET", "/v3/stamps", signedIn((c, u) -> Reply.json(map("stamp_category", null, "stamps",
                c.queryAll("stamp_ids[]").stream().map(Integer::parseInt).filter(data.stamps::containsKey)
                        .map(id -> stamp(data, id, false)).toList()))));
    }

    private static Set<String> tagsOf(String text) {
        Set<String> tags = new LinkedHashSet<>();
        Matcher m = HASH_TAG.matcher(text);
        while (m.find()) tags.add(m.group(1));
        return tags;
    }

    /** The owner id and the post of a generic post id, or null. */
    private static Object[] postOf(Data data, int id) {
        for (Map.Entry<Integer, List<Post>> e : data.posts.entrySet()) {
            for (Post p : e.getValue()) if (p.id() == id) return new Object[] {e.getKey(), p};
        }
        return null;
    }

    private static PostReply replyOf(Data data, int id) {
        for (List<PostReply> list : data.replies.values()) {
            for (PostReply r : list) if (r.id() == id) return r;
        }
        return null;
    }

    /** One page (1-based) of timeline items, each an owner id and a post. */
    private static Reply timelinePage(Store store, Data data, List<Object[]> found, Call c, Store.User u, int size) {
        int page = Math.max(1, Integer.parseInt(c.query.getOrDefault("page", "1")));
        int from = Math.min((page - 1) * size, found.size());
        int to = Math.min(from + size, found.size());
        List<Object> items = new ArrayList<>();
        for (Object[] x : found.subList(from, to)) items.add(timelineContent(store, data, (Integer) x[0], (Post) x[1], u));
        return Reply.json(map("timeline", items, "timeline_endpoints", List.of(), "end_date", null,
                "end_flag", to >= found.size(), "page", page, "next_page", to >= found.size() ? 0 : page + 1,
                "recommend_pattern", 0));
    }

    /** A generic post as a legacy timeline item, as seen by the viewer. */
    private static Map<String, Object> timelineContent(Store store, Data data, int ownerId, Post post, Store.User viewer) {
        String at = post.at().format(DATE);
        Set<Integer> likers = data.postLikes.getOrDefault(post.id(), Set.of());
        return map("content_type", "UserGenericPost", "audience_type", post.audience(),
                "is_liked_by_me", likers.contains(viewer.id), "likes_count", likers.size(),
                "post_by", postUser(store, ownerId), "replies", data.replies.getOrDefault(post.id(), List.of()).stream()
                        .map(r -> reply(store, data, r, viewer)).toList(),
                "timeline_post_at", at, "object", map("id", post.id(), "user_id", ownerId, "content", post.content(),
                        "audience", post.audience(), "created_at", at, "updated_at", at));
    }

    private static Map<String, Object> postUser(Store store, int id) {
        Store.User user = store.user(id);
        String name = user == null || user.nickname == null ? "user" + id : user.nickname;
        return map("id", id, "name", name, "displayname", name, "nickname", name, "post_by_type", "User",
                "image", map("image", thumbnail(DEFAULT_ICON)));
    }

    private static Map<String, Object> reply(Store store, Data data, PostReply r, Store.User viewer) {
        String at = r.at().format(DATE);
        Set<Integer> likers = data.replyLikes.getOrDefault(r.id(), Set.of());
        return map("admin", null, "approval_status", 1, "comment", r.comment(), "created_at", at, "id", r.id(),
                "is_liked_by_me", likers.contains(viewer.id), "likes_count", likers.size(), "repliable_id", r.postId(),
                "repliable_type", "UserGenericPost", "stamp", r.stampId() > 0 ? stamp(data, r.stampId(), true) : null,
                "type", r.stampId() > 0 ? "stamp" : "comment", "updated_at", at, "user", postUser(store, r.userId()));
    }

    private static Map<String, Object> replies(Store store, Data data, List<PostReply> list, PostReply r, Store.User viewer) {
        return map("success", true, "reply", reply(store, data, r, viewer),
                "replies", list.stream().map(x -> reply(store, data, x, viewer)).toList());
    }

    private static Map<String, Object> stampCategory(int id, String name) {
        return map("stamp_category_id", id, "name", name, "distributed", true,
                "image", map("image", map("url", "https://cdn.example/stamps/categories/" + id + ".png", "small_thumb",
                        map("url", "https://cdn.example/stamps/categories/" + id + ".png"))));
    }

    /** A stamp of the catalogue, as a reply's stamp (thumbnail image) or as a stamp to pick. */
    private static Map<String, Object> stamp(Data data, int id, boolean inReply) {
        String url = "https://cdn.example/stamps/" + id + ".png";
        return map("id", id, "name", data.stamps.get(id)[1], "priority", id, "delete_flag", false,
                "image", inReply ? thumbnail(url) : map("image", map("url", url, "small_thumb", map("url", url))),
                "created_at", null, "updated_at", null);
    }

    private static Map<String, Object> thumbnail(String url) {
        return map("url", url, "thumb", map("url", url), "thumb_small", map("url", url));
    }

    /** A text part as Retrofit's JSON converter writes a string: in quotes. */
    private static String unquote(String value) {
        return value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")
                ? BackendServer.GSON.fromJson(value, String.class) : value;
    }

    private static Map<String, Object> tryContent(Data data, Article a, Store.User u) {
        List<Integer> dones = data.articleDones.getOrDefault(a.hash(), List.of());
        return map("id", a.id(), "permalink_hash", a.hash(), "url_scheme", "finc://try_detail?permalink_hash=" + a.hash(),
                "title", a.title(), "content_type", "article", "is_my_content", false, "is_my_try_todo", false,
                "is_official", true, "my_try_dones_count", dones.stream().filter(id -> id == u.id).count(),
                "try_dones_count", dones.size(),
                "is_liked_by_me", data.articleLikes.getOrDefault(a.hash(), Set.of()).contains(u.id),
                "created_at", null, "updated_at", null, "published_at", null);
    }

    private static Map<String, Object> articleComment(Store store, Article a, ArticleComment x) {
        String at = x.at().format(DATE);
        return map("id", x.id(), "comment", x.text(), "content_type", "try_content", "content_id", a.id(),
                "created_at", at, "updated_at", at, "user", sender(store, x.userId()));
    }

    /** The S3 bucket the app uploads snap photos to (AwsApi), where the server reads them. */
    static final String SNAP_BUCKET = "activity-timeline-production";

    /** A snap as a feed item (comments under display_comments) or as a detail (under comments). */
    private static Map<String, Object> snap(BackendServer b, Snap s, Store.User u, String commentsKey) {
        Store store = b.store;
        String at = s.at().format(DATE);
        String photo = AwsApi.objectUrl(b, SNAP_BUCKET, s.imageKey());
        Map<String, Object> snap = map("id", s.id(), "activity_type", "snap", "image", image(photo),
                "movie", map("url", null), "content_url", null, "acted_at", at, "created_at", at, "updated_at", at,
                "acted_user", sender(store, s.userId()), commentsKey, s.comments().stream().map(x -> snapComment(store, x)).toList(),
                "comment_cursor", null, "like_count", s.likers().size(), "comment_count", s.comments().size(),
                "is_liked", s.likers().contains(u.id), "message", s.message(),
                "images", List.of(image(photo)),
                "liked_users", s.likers().stream().map(id -> sender(store, id)).toList(), "commented_users", List.of());
        return snap;
    }

    private static Map<String, Object> snapComment(Store store, ArticleComment x) {
        String at = x.at().format(DATE);
        return map("id", x.id(), "comment", x.text(), "user", sender(store, x.userId()), "created_at", at, "updated_at", at);
    }

    private static Map<String, Object> present(Present p) {
        return map("id", p.id, "title", p.title, "end_at", p.endAt.format(DATE),
                "image", map("original", null, "medium", null, "small", null), "url", p.url,
                "received_text", p.received ? "received" : "", "received", p.received);
    }

    private static Map<String, Object> reaction(Data data, String uuid, Store.User u) {
        Set<Integer> likers = data.likes.getOrDefault(uuid, Set.of());
        long comments = data.comments.values().stream().filter(m -> uuid.equals(m.parent)).count();
        return map("message_uuid", uuid, "comment_count", comments, "like_count", likers.size(),
                "is_liked_by_me", likers.contains(u.id));
    }

    private static Map<String, Object> children(Store store, Data data, String parent) {
        return map("cursor", null, "data", data.comments.values().stream().filter(m -> parent.equals(m.parent))
                .map(m -> comment(store, data, m)).toList());
    }

    private static Map<String, Object> comment(Store store, Data data, Message m) {
        // Comments on a letter take replies; replies to comments do not.
        return map("message_uuid", m.uuid, "is_repliable", data.letters.containsKey(m.parent),
                "content", map("type", "text", "text", m.text), "maximum_number_of_reply_texts", 500,
                "sender", sender(store, m.senderId), "created_at", m.createdAt.format(ISO));
    }

    static Map<String, Object> image(String url) {
        return map("url", url, "thumb_url", url, "thumb_small_url", url, "width", 640, "height", 640);
    }

    /** Everyone's profile picture until they set one (none can be set here). */
    static final String DEFAULT_ICON = "https://cdn.example/images/default_user_icon.png";

    /** The public profile of a user; id 0 is the service itself. */
    static Map<String, Object> sender(Store store, int id) {
        Store.User user = store.user(id);
        String name = id == 0 ? "FiNC" : user == null || user.nickname == null ? "user" + id : user.displayName();
        return map("finc_user_id", id, "last_name", user == null ? null : user.lastName,
                "first_name", user == null ? null : user.firstName, "displayname", name,
                "introduction", "", "is_fincrew", id == 0, "followers_count", 0, "followees_count", 0,
                "is_followed_by_me", false, "image", image(DEFAULT_ICON), "display_icon", null,
                "jobs", List.of(), "sex", user == null ? null : user.sex);
    }
}
