// Stand-in for the app's backend: the concierge's AI-chat blocks, chats between users, mission
// programs, missions and e-learning, answered from what the users sent and the server's own
// catalogue (AI-chat scenario blocks, e-learning courses, programs, missions, sticker sets, the
// support staff and official accounts).
package jp.co.lanvonor.backend;

import static java.net.HttpURLConnection.HTTP_FORBIDDEN;
import static java.net.HttpURLConnection.HTTP_NOT_FOUND;
import static java.net.HttpURLConnection.HTTP_OK;
import static jp.co.lanvonor.backend.AccountApi.DATE;
import static jp.co.lanvonor.backend.AccountApi.signedIn;
import static jp.co.lanvonor.backend.BackendServer.map;

import com.google.gson.JsonObject;

import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import jp.co.lanvonor.backend.BackendServer.Call;
import jp.co.lanvonor.backend.BackendServer.Reply;

final class ChatApi {
    private ChatApi() {
    }

    /** What the chat, concierge and e-learning endpoints keep (Store.chat). */
    static final class Data {
        final List<Room> rooms = new ArrayList<>();
        /** AI-chat answers per user id, in the order given. */
        final Map<Integer, List<Map<String, Object>>> aiChatAnswers = new HashMap<>();
        /** E-learning chapter ids each user has read. */
        final Map<Integer, Set<Integer>> readChapters = new HashMap<>();
        /** Mission programs each user joined, and the program actions each achieved / was rewarded for. */
        final Map<Integer, Set<Long>> joinedPrograms = new HashMap<>();
        final Map<Integer, Set<Long>> achievedActions = new HashMap<>();
        final Map<Integer, Set<Long>> rewardedActions = new HashMap<>();
        /** Each program chat room's messages (id, room, sender id, text, posted_at), and the ids each user hid. */
        final Map<Long, List<Map<String, Object>>> programMessages = new HashMap<>();
        final Map<Integer, Set<Long>> hiddenMessages = new HashMap<>();
        final Set<Long> reportedMessages = new HashSet<>();
        /** The missions each user started, by mission id (a user mission takes its mission's id). */
        final Map<Integer, Map<Integer, UserMission>> userMissions = new HashMap<>();
        /** What the operator published for each social group's room, by group id (Store.publishGroupTask, publishGroupChatBot). */
        final Map<Integer, List<Map<String, Object>>> groupTasks = new HashMap<>();
        final Map<Integer, List<Map<String, Object>>> groupChatBots = new HashMap<>();
    }

    /** A mission a user started: the actions done, and the popups (actions, reward) already seen. */
    static final class UserMission {
        final Set<Integer> completedActions = new HashSet<>();
        final Set<Integer> seenActions = new HashSet<>();
        boolean rewardSeen;
    }

    /**
     * The missions the server runs (a campaign of a month from the server's start): each a signature
     * (its start link), actions done by a tap (their ids are those of the user's actions too; a link to
     * the app's page where the user does it, if any), and one reward, earned when every action is done
     * (its user reward id: mission id * 10 + 1).
     */
    record MissionDef(int id, String signature, String title, String description, List<MissionActionDef> actions,
                      String reward) {}

    record MissionActionDef(int id, String title, String description, String link) {}

    static final OffsetDateTime MISSIONS_START = OffsetDateTime.now().minusDays(1);

    static final List<MissionDef> MISSIONS = List.of(
            new MissionDef(1, "start-walking", "Start walking", "Walk a little more this month.",
                    List.of(new MissionActionDef(101, "Check in today", "Tap when you have walked today.", "finc://mypage/steps"),
                            new MissionActionDef(102, "Take the stairs", "Tap when you took the stairs.", "finc://mypage/steps")), "10 miles"),
            new MissionDef(2, "sleep-well", "Sleep well", "Go to bed on time this month.",
                    List.of(new MissionActionDef(201, "In bed by 23:00", "Tap when you went to bed by 23:00.", null)), "5 miles"));

    /** A direct chat room between users, and its posts. */
    static final class Room {
        final int id;
        final List<Integer> members = new ArrayList<>();
        final List<Map<String, Object>> posts = new ArrayList<>();
        /** "user"; or "admin" / "official_account" for a user's room with the server's own partner, then named;
         * or "group_chat_room" for a social group's. */
        String kind = "user";
        String partner;
        /** A social group's room: its members are the group's; the users who switched its notifications off. */
        SocialApi.Group group;
        final Set<Integer> muted = new HashSet<>();
        /** The id of the post each user read last: marked in a group's room, the newest one handed to the user in a direct room. */
        final Map<Integer, String> latestRead = new HashMap<>();

        Room(int id) {
            this.id = id;
        }
    }

    /** The support staff (admins) and official accounts the server has, by id. */
    static final Map<Integer, String> ADMINS = Map.of(1, "Support");
    static final Map<Integer, String> OFFICIAL_ACCOUNTS = Map.of(1, "Official account");

    /** An AI-chat block of the server's scenarios: its message, its answer options (code, name) and what answering does. */
    record BlockDef(int id, String name, String message, Map<String, String> options, String requestType) {
        BlockDef(int id, String name, String message, Map<String, String> options) {
            this(id, name, message, options, "post_ai_chat_answer");
        }
    }

    /** The scenario blocks the server owns, by name (ConciergeRemoteScenarioType and the advice blocks). */
    static final List<BlockDef> BLOCKS = List.of(
            new BlockDef(1, "anonymous_upgrade", "Register your e-mail address so your records are kept safe.",
                    options("email", "Register my e-mail", "later", "Later")),
            new BlockDef(2, "anonymous_logout", "If you log out now, your records can't be restored. Log out anyway?",
                    options("logout", "Log out", "cancel", "Stay")),
            // Answered on the wellness-AI host (registerLegacyBlocks), whose answer leads on to group creation.
            new BlockDef(3, "walking_group_tutorial", "Walking groups let you walk together with friends. Shall we start?",
                    options("start", "Start", "later", "Later"), "post_answer"),
            new BlockDef(4, "present_box_tutorial", "Presents you won arrive in your present box. Want a tour?",
                    options("tour", "Show me", "later", "No thanks")),
            // Answered in the app: it shows the terms bundled with it (terms_of_services.json).
            new BlockDef(5, "terms_of_service", "Please read our Terms of Service before you go on.",
                    options("read", "Read the terms"), "load_agreement"),
            new BlockDef(6, "menstruation_calendar_tutorial",
                    "Record the first day of each period and the calendar predicts your next one from your cycle.",
                    options("ok", "Got it")));

    /** The e-learning courses the server offers: {course id, name, chapters: {chapter id, name, pages}}. */
    record Course(int id, String name, List<Chapter> chapters) {}

    record Chapter(int id, String name, int pages) {}

    static final List<Course> COURSES = List.of(
            new Course(1, "Eating well", List.of(new Chapter(11, "Why breakfast matters", 3),
                    new Chapter(12, "Reading food labels", 2))),
            new Course(2, "Sleeping well", List.of(new Chapter(21, "Your sleep rhythm", 2))));

    /** The mission programs the server runs: each a unique key, one mission of self-reported actions (id, title, miles). */
    record Program(long id, String key, String title, String description, List<ProgramAction> actions) {}

    record ProgramAction(long id, String title, int miles) {}

    static final List<Program> PROGRAMS = List.of(
            new Program(31, "walk-2w", "Walk for two weeks", "Walk a little more every day for two weeks.",
                    List.of(new ProgramAction(311, "Walk 20 minutes", 5), new ProgramAction(312, "Take the stairs", 3))),
            new Program(32, "sleep-1w", "Sleep well for a week", "Go to bed at the same time for a week.",
                    List.of(new ProgramAction(321, "In bed by 23:00", 5))));

    /** The sticker sets the server offers: category id, name and its stickers' ids and names. */
    record StickerSet(int id, String name, Map<Integer, String> stickers) {}

    static final List<StickerSet> STICKERS = List.of(
            new StickerSet(1, "Greetings", Map.of(101, "Hello", 102, "Thanks")),
            new StickerSet(2, "Cheers", Map.of(201, "Good job", 202, "Keep going")));

    private static Map<String, String> options(String... codesAndNames) {
        Map<String, String> m = new LinkedHashMap<>();
        for (int i = 0; i < codesAndNames.length; i += 2) m.put(codesAndNames[i], codesAndNames[i + 1]);
        return m;
    }

    static void register(BackendServer b) {
        Store store = b.store;
        Data data = store.chat;

        // AI chat (concierge blocks by name, answers).
        b.on("ai-chat", "GET", "/v1/blocks/{block_name}", c -> {
            BlockDef def = BLOCKS.stream().filter(d -> d.name().equals(c.var("block_name"))).findFirst().orElse(null);
            return def == null ? Reply.error(HTTP_NOT_FOUND, "no such block") : Reply.json(block(def));
        });
        b.on("ai-chat", "POST", "/v1/answers", signedIn((c, u) -> {
            JsonObject answer = c.json();
            BlockDef def = BLOCKS.stream().filter(d -> answer.has("block_id") && d.id() == answer.get("block_id").getAsInt()
                    || answer.has("block_name") && d.name().equals(answer.get("block_name").getAsString()))
                    .findFirst().orElse(null);
            if (def == null) return Reply.error(HTTP_NOT_FOUND, "no such block");
            String code = answer.has("option_id") ? answer.get("option_id").getAsString() : null;
            if (code == null || !def.options().containsKey(code)) return Reply.error(422, "option_id is not an option of the block");
            data.aiChatAnswers.computeIfAbsent(u.id, k -> new ArrayList<>())
                    .add(map("block_name", def.name(), "code", code, "answered_at", OffsetDateTime.now().format(DATE)));
            // The reply repeats the choice and closes the chat.
            return Reply.json(map("id", 1000 + def.id(), "name", def.name() + "_answered",
                    "block_contents", List.of(content(1000 + def.id(), "You chose: " + def.options().get(code) + ".")),
                    "block_action", map("request_type", "post_ai_chat_answer", "answer_type", "close", "navigation_url", null)));
        }));

        registerLegacyBlocks(b);

        // E-learning (diet-coach host).
        b.on("api-dietcoach", "GET", "/v2/elearnings", signedIn((c, u) -> {
            Set<Integer> read = data.readChapters.getOrDefault(u.id, Set.of());
            List<Object> courses = new ArrayList<>();
            for (Course course : COURSES) {
                List<Object> chapters = new ArrayList<>();
                int priority = 1;
                for (Chapter chapter : course.chapters()) chapters.add(chapter(course, chapter, priority++, read.contains(chapter.id())));
                courses.add(map("id", course.id(), "name", course.name(), "elearning_chapters", chapters));
            }
            return Reply.json(map("elearnings", courses));
        }));
        b.on("api-dietcoach", "POST", "/v2/elearnings/chapters/{chapter_id}/read", signedIn((c, u) -> {
            int id = c.intVar("chapter_id");
            for (Course course : COURSES) {
                for (int i = 0; i < course.chapters().size(); i++) {
                    Chapter chapter = course.chapters().get(i);
                    if (chapter.id() != id) continue;
                    data.readChapters.computeIfAbsent(u.id, k -> new HashSet<>()).add(id);
                    return Reply.json(chapter(course, chapter, i + 1, true));
                }
            }
            return Reply.error(HTTP_NOT_FOUND, "no such chapter");
        }));

        // Mission programs (mission host).
        b.on("mission-server", "GET", "/v1/mission_program/program_summary_lists", signedIn((c, u) -> {
            Set<Long> joined = data.joinedPrograms.getOrDefault(u.id, Set.of());
            List<Object> joinedSummaries = new ArrayList<>();
            List<Object> others = new ArrayList<>();
            for (Program p : PROGRAMS) (joined.contains(p.id()) ? joinedSummaries : others).add(summary(p, joined.contains(p.id())));
            Program first = PROGRAMS.get(0);
            return Reply.json(map(
                    "recommend_program", map("title", "Recommended", "heading", first.title(), "banner_image", image(first),
                            "description", first.description(), "text_style", "dark", "summary", summary(first, joined.contains(first.id()))),
                    "not_joined_program", map("summaries", others),
                    "joined_program", map("title", "Your programs", "subtitle", "", "summaries", joinedSummaries)));
        }));
        b.on("mission-server", "GET", "/v1/mission_program/programs/{unique_key}/delivered_program_id", signedIn((c, u) -> {
            Program p = PROGRAMS.stream().filter(x -> x.key().equals(c.var("unique_key"))).findFirst().orElse(null);
            return p == null ? Reply.error(HTTP_NOT_FOUND, "no such program") : Reply.json(map("delivered_program_id", p.id()));
        }));
        b.on("mission-server", "GET", "/v1/mission_program/programs/{program_id}", signedIn((c, u) -> {
            Program p = program(c.var("program_id"));
            return p == null ? Reply.error(HTTP_NOT_FOUND, "no such program") : Reply.json(program(data, p, u));
        }));
        b.on("mission-server", "GET", "/v1/mission_program/programs/{program_id}/presentation", signedIn((c, u) -> {
            Program p = program(c.var("program_id"));
            if (p == null) return Reply.error(HTTP_NOT_FOUND, "no such program");
            return Reply.json(map("program", program(data, p, u), "decoration_style", "normal", "contents", List.of(
                    map("type", "heading", "alignment", "center", "text", p.title()),
                    map("type", "body_text", "alignment", "start", "text", p.description(), "action", map("type", "no_action")))));
        }));
        b.on("mission-server", "POST", "/v1/mission_program/programs/{program_id}/attend", signedIn((c, u) -> {
            Program p = program(c.var("program_id"));
            if (p == null) return Reply.error(HTTP_NOT_FOUND, "no such program");
            data.joinedPrograms.computeIfAbsent(u.id, k -> new HashSet<>()).add(p.id());
            return Reply.empty();
        }));
        // A joined program has its group chat room (one per program, shared by its members).
        b.on("mission-server", "GET", "/v1/mission_program/chat/rooms", signedIn((c, u) -> {
            Program p = program(c.query.get("delivered_program_id"));
            if (p == null) return Reply.error(HTTP_NOT_FOUND, "no such program");
            boolean joined = data.joinedPrograms.getOrDefault(u.id, Set.of()).contains(p.id());
            Map<String, Object> group = !joined ? null : map("master", map("id", p.id() * 100 + 1, "title", p.title(),
                    "image", image(p)), "is_joined", true, "unread_count", 0, "postable", true,
                    "latest_read_at", OffsetDateTime.now().toString(), "has_notification", false);
            return Reply.json(map("program_group_chat_room", group, "program_support_chat_room", null));
        }));
        b.on("mission-server", "PATCH", "/v1/mission_program/actions/{id}/achieve", signedIn((c, u) -> {
            long id = Long.parseLong(c.var("id"));
            Program p = PROGRAMS.stream().filter(x -> x.actions().stream().anyMatch(a -> a.id() == id)).findFirst().orElse(null);
            if (p == null) return Reply.error(HTTP_NOT_FOUND, "no such action");
            if (!data.joinedPrograms.getOrDefault(u.id, Set.of()).contains(p.id())) return Reply.error(HTTP_FORBIDDEN, "program not joined");
            data.achievedActions.computeIfAbsent(u.id, k -> new HashSet<>()).add(id);
            return Reply.empty();
        }));
        b.on("mission-server", "PATCH", "/v1/mission_program/actions/{id}/accept_reward", signedIn((c, u) -> {
            long id = Long.parseLong(c.var("id"));
            if (!data.achievedActions.getOrDefault(u.id, Set.of()).contains(id)) return Reply.error(422, "action not achieved");
            data.rewardedActions.computeIfAbsent(u.id, k -> new HashSet<>()).add(id);
            for (Program p : PROGRAMS) for (ProgramAction a : p.actions()) if (a.id() == id) return Reply.json(action(data, a, u));
            return Reply.error(HTTP_NOT_FOUND, "no such action");
        }));

        missions(b);

        // Stickers (diet-coach host): the sets and their stickers.
        b.on("api-dietcoach", "GET", "/v3/stamps/categories", signedIn((c, u) -> {
            List<Object> sets = new ArrayList<>();
            for (StickerSet set : STICKERS) sets.add(stickerSet(set));
            return Reply.json(map("stamp_categories", sets));
        }));
        b.on("api-dietcoach", "GET", "/v3/stamps/categories/{category_id}/stamps", signedIn((c, u) -> {
            StickerSet set = STICKERS.stream().filter(x -> x.id() == c.intVar("category_id")).findFirst().orElse(null);
            if (set == null) return Reply.error(HTTP_NOT_FOUND, "no such sticker set");
            List<Object> stickers = new ArrayList<>();
            new java.util.TreeMap<>(set.stickers()).forEach((id, name) -> stickers.add(map("id", id, "name", name,
                    "image", stickerImage("stickers/" + id), "created_at", null, "updated_at", null)));
            return Reply.json(map("stamps", stickers, "stamp_category", stickerSet(set)));
        }));

        // Chats between users (user search on the diet-coach host, rooms and posts on the chat host).
        b.on("api-dietcoach", "GET", "/v2/users/search", signedIn((c, u) -> {
            String query = c.query.getOrDefault("query", "").trim().toLowerCase();
            List<Object> users = new ArrayList<>();
            for (Store.User other : store.users.values()) {
                if (other.id != u.id && !query.isEmpty() && other.nickname != null
                        && other.nickname.toLowerCase().contains(query)) {
                    users.add(map("id", other.id, "finc_user_id", other.id, "name", other.nickname,
                            "displayname", other.nickname, "nickname", other.nickname));
                }
            }
            return Reply.json(map("users", users, "end_flag", true, "has_next_page", false));
        }));
        // No professional (coach) is assigned to anyone on the stand-in: the section has no rooms.
        b.on("messaging", "GET", "/professionals", signedIn((c, u) -> Reply.proto(
                jp.co.lanvonor.proto.chat.ProfessionalProto.ProfessionalChatResponse.newBuilder()
                        .setData(jp.co.lanvonor.proto.chat.ProfessionalProto.Professional.getDefaultInstance()).build())));
        b.on("fi-chat-server", "POST", "/v1/rooms", signedIn((c, u) -> {
            int other = Integer.parseInt(c.form().get("user_id"));
            if (store.user(other) == null || other == u.id) return Reply.error(HTTP_NOT_FOUND, "no such user");
            Room room = data.rooms.stream().filter(r -> r.members.contains(u.id) && r.members.contains(other))
                    .findFirst().orElse(null);
            if (room == null) {
                room = new Room(store.newId());
                room.members.add(u.id);
                room.members.add(other);
                data.rooms.add(room);
            }
            return Reply.json(map("chat_room", room(store, room, u, room.posts)));
        }));
        b.on("fi-chat-server", "GET", "/v1/rooms/all_type", signedIn((c, u) -> {
            List<Object> rooms = new ArrayList<>();
            for (Room room : data.rooms) {
                if (!room.members.contains(u.id) && groupRoom(store, room.id, u) == null) continue;
                Map<String, Object> r = room(store, room, u, List.of());
                r.keySet().retainAll(List.of("chat_room_id", "chat_room_type", "label", "name", "target_type",
                        "last_sent_at", "last_sent_message", "unread_count", "image", "subtitle"));
                rooms.add(r);
            }
            return Reply.json(map("current_page", 1, "next_page", 0, "end_flag", true, "chat_rooms", rooms));
        }));
        b.on("fi-chat-server", "GET", "/v1/rooms/{chat_room_id}/latest_posts", signedIn((c, u) -> {
            Room room = memberRoom(data, c.intVar("chat_room_id"), u);
            if (room == null) return Reply.error(HTTP_NOT_FOUND, "no such room");
            return Reply.json(map("chat_room", room(store, room, u, room.posts)));
        }));
        b.on("fi-chat-server", "POST", "/v1/posts", signedIn((c, u) -> {
            Map<String, String> form = c.form();
            Room room = memberRoom(data, Integer.parseInt(form.get("room_id")), u);
            if (room == null) return Reply.error(HTTP_NOT_FOUND, "no such room");
            return textPost(store, room, u, form, c.hasFile("image"));
        }));
        directRooms(b);
        programChat(b);
        socialGroupRooms(b);
    }

    /**
     * Each social group's room, for its members: looked up by the group, then read a page of messages at a
     * time (newer than one, older than one, or the newest), posted to, marked read, its notifications
     * switched. The lookup gives no posts: the app gives the posts of that answer new uuids each time it
     * reads them, so it can page only from the messages read here.
     */
    private static void socialGroupRooms(BackendServer b) {
        Store store = b.store;
        Data data = store.chat;
        b.on("fi-chat-server", "GET", "/v1/social_group/rooms/{social_group_id}", signedIn((c, u) -> {
            SocialApi.Group g = store.social.groups.get(c.intVar("social_group_id"));
            if (g == null || !g.members.contains(u.id)) return Reply.error(HTTP_NOT_FOUND, "no such room");
            Room room = data.rooms.stream().filter(r -> r.group == g).findFirst().orElse(null);
            if (room == null) {
                room = new Room(store.newId());
                room.kind = "group_chat_room";
                room.group = g;
                data.rooms.add(room);
            }
            Map<String, Object> r = room(store, room, u, List.of());
            r.putAll(map("name", g.name, "members", g.members.stream().map(id -> member(store.user(id))).toList(),
                    "social_group_id", g.id, "push_notifiable", !room.muted.contains(u.id)));
            return Reply.json(map("chat_room", r));
        }));
        String messages = "/v2/group_chat_rooms/{id}/messages";
        b.on("fi-chat-server", "GET", messages, signedIn((c, u) -> {
            Room room = groupRoom(store, c.intVar("id"), u);
            if (room == null) return Reply.error(HTTP_NOT_FOUND, "no such room");
            List<String> uuids = room.posts.stream().map(p -> String.valueOf(p.get("uuid"))).toList();
            String after = c.query.get("after"), before = c.query.get("before");
            int at = uuids.indexOf(after != null ? after : before);
            if ((after != null || before != null) && at < 0) return Reply.error(HTTP_NOT_FOUND, "no such message");
            int limit = Math.max(1, Integer.parseInt(c.query.getOrDefault("limit", "20")));
            int start = after != null ? at + 1 : before != null ? Math.max(0, at - limit) : Math.max(0, room.posts.size() - limit);
            int end = after != null ? Math.min(room.posts.size(), start + limit) : before != null ? at : room.posts.size();
            List<Object> page = new ArrayList<>();
            for (Map<String, Object> post : room.posts.subList(start, end)) page.add(groupMessage(store, post));
            Map<String, Object> last = room.posts.isEmpty() ? null : room.posts.get(room.posts.size() - 1);
            return Reply.json(map("data", page, "latest_message_at", last == null ? null : last.get("posted_at"),
                    "latest_message_summary", last == null ? null : last.get("message")));
        }));
        b.on("fi-chat-server", "POST", messages, signedIn((c, u) -> {
            Room room = groupRoom(store, c.intVar("id"), u);
            if (room == null) return Reply.error(HTTP_NOT_FOUND, "no such room");
            Map<String, String> form = new HashMap<>(c.form());
            if (form.get("uuid") == null || form.get("uuid").isBlank()) form.put("uuid", java.util.UUID.randomUUID().toString());
            Reply reply = textPost(store, room, u, form, false);
            return reply.status() != HTTP_OK ? reply : Reply.json(groupMessage(store, room.posts.get(room.posts.size() - 1)));
        }));
        b.on("fi-chat-server", "POST", messages + "/latest_read", signedIn((c, u) -> {
            Room room = groupRoom(store, c.intVar("id"), u);
            String uuid = c.form().get("message_uuid");
            Map<String, Object> read = room == null ? null
                    : room.posts.stream().filter(p -> String.valueOf(p.get("uuid")).equals(uuid)).findFirst().orElse(null);
            if (read == null) return Reply.error(HTTP_NOT_FOUND, "no such message");
            room.latestRead.put(u.id, String.valueOf(read.get("id")));
            return Reply.empty();
        }));
        for (String method : List.of("POST", "DELETE")) {
            b.on("fi-chat-server", method, "/v1/group_chat/rooms/{id}/push_notifiable", signedIn((c, u) -> {
                Room room = groupRoom(store, c.intVar("id"), u);
                if (room == null) return Reply.error(HTTP_NOT_FOUND, "no such room");
                if (method.equals("POST")) room.muted.remove(u.id);
                else room.muted.add(u.id);
                return Reply.json(map("push_notifiable", method.equals("POST")));
            }));
        }
        // The room read by its id (as the room list opens it): its newest page of messages and the user's unread count.
        b.on("fi-chat-server", "GET", "/v2/group_chat_rooms/{id}", signedIn((c, u) -> {
            Room room = groupRoom(store, c.intVar("id"), u);
            if (room == null) return Reply.error(HTTP_NOT_FOUND, "no such room");
            List<Object> page = new ArrayList<>();
            for (Map<String, Object> post : room.posts.subList(Math.max(0, room.posts.size() - 20), room.posts.size())) {
                page.add(groupMessage(store, post));
            }
            Map<String, Object> last = room.posts.isEmpty() ? null : room.posts.get(room.posts.size() - 1);
            List<Object> members = room.group.members.stream().map(id -> (Object) map("type", "User", "id", id,
                    "displayname", store.user(id).nickname, "image", map("original", ContentApi.DEFAULT_ICON))).toList();
            return Reply.json(map("id", room.id, "name", room.group.name, "description", room.group.description,
                    "image", map("original", map("url", room.group.image, "width", 0, "height", 0)),
                    "push_notifiable", !room.muted.contains(u.id), "members", map("data", members),
                    "latest_message_at", last == null ? null : last.get("posted_at"),
                    "latest_message_summary", last == null ? null : last.get("message"),
                    "messages", map("data", page), "room_type", "social_group", "social_group_id", room.group.id,
                    "form_enabled", true, "unread_count", unread(room, u.id)));
        }));
        // The room's functional menu: the tasks and chat bots the operator published for the group; the stand-in runs
        // neither, it takes a bot's call and a task's command as sent.
        b.on("fi-chat-server", "GET", "/v2/amadeus/tasks/available", signedIn((c, u) -> {
            Room room = groupRoom(store, Integer.parseInt(c.query.getOrDefault("group_chat_room_id", "0")), u);
            return Reply.json(map("tasks", room == null ? List.of() : data.groupTasks.getOrDefault(room.group.id, List.of())));
        }));
        b.on("fi-chat-server", "GET", "/v1/chat_bots/available", signedIn((c, u) -> {
            Room room = groupRoom(store, Integer.parseInt(c.query.getOrDefault("room_id", "0")), u);
            return Reply.json(map("chat_bots", room == null ? List.of() : data.groupChatBots.getOrDefault(room.group.id, List.of())));
        }));
        b.on("fi-chat-server", "POST", "/v1/chat_bots/{bot_id}/answers", signedIn((c, u) -> {
            Room room = groupRoom(store, Integer.parseInt(c.form().getOrDefault("room_id", "0")), u);
            int bot = c.intVar("bot_id");
            if (room == null || data.groupChatBots.getOrDefault(room.group.id, List.of()).stream().noneMatch(x -> x.get("bot_id").equals(bot))) {
                return Reply.error(HTTP_NOT_FOUND, "no such chat bot");
            }
            store.chatBotCalls.add(new Store.ChatBotCall(bot, room.id, u.id));
            return Reply.empty();
        }));
        b.on("fi-chat-server", "POST", "/v2/amadeus/commands/{command_path}", signedIn((c, u) -> {
            store.amadeusCommands.add(new Store.AmadeusCommand(c.var("command_path"), u.id, c.json().toString()));
            return Reply.empty();
        }));
    }

    /** The other members' posts after the one the user read last (all of them when none is read). */
    static int unread(Room room, int userId) {
        int count = 0;
        for (Map<String, Object> post : room.posts) {
            if (String.valueOf(post.get("id")).equals(room.latestRead.get(userId))) count = 0;
            else if (!post.get("sender_id").equals(userId)) count++;
        }
        return count;
    }

    /** A social group's room by its id, when the user is a member of the group (still there). */
    static Room groupRoom(Store store, int id, Store.User u) {
        return store.chat.rooms.stream().filter(r -> r.id == id && r.group != null && r.group.members.contains(u.id)
                && store.social.groups.get(r.group.id) == r.group).findFirst().orElse(null);
    }

    /** A text post of a group room as its message (ChatTextMessageDTO). */
    private static Map<String, Object> groupMessage(Store store, Map<String, Object> post) {
        Store.User sender = store.user((Integer) post.get("sender_id"));
        return map("type", "text", "id", post.get("id"), "uuid", post.get("uuid"), "text", post.get("message"),
                "posted_at", post.get("posted_at"), "sender", map("type", "User", "id", sender.id, "displayname", sender.nickname,
                        "image", map("original", ContentApi.DEFAULT_ICON, "medium", null, "small", null)));
    }

    /**
     * Missions: the catalogue's missions not started yet, the user's missions (opened while the campaign
     * runs; closed once completed), one mission or user mission by id (GraphQL), starting one by its
     * signature, completing an action by a tap, and the popups of actions done and rewards earned.
     */
    private static void missions(BackendServer b) {
        Data data = b.store.chat;
        AccountApi.graphql("MissionAllUserMissions", (c, u) -> {
            Map<Integer, UserMission> started = data.userMissions.getOrDefault(u.id, Map.of());
            List<Object> open = new ArrayList<>(), opened = new ArrayList<>(), closed = new ArrayList<>();
            for (MissionDef m : MISSIONS) {
                UserMission um = started.get(m.id());
                if (um == null) {
                    open.add(catalogueMission(m));
                    continue;
                }
                opened.add(userMission(m, um));
                if (um.completedActions.size() == m.actions().size()) closed.add(userMission(m, um));
            }
            return map("missions", open, "missionOpenedUserMissions", opened, "missionClosedUserMissions", closed);
        });
        AccountApi.graphql("MissionPopupsUnreads,missionPopupsUnreads", (c, u) -> {
            List<Object> unread = new ArrayList<>();
            data.userMissions.getOrDefault(u.id, Map.of()).forEach((id, um) -> {
                MissionDef m = mission(id);
                Map<String, Object> json = userMission(m, um);
                boolean notify = ((List<?>) json.get("user_mission_actions")).stream().anyMatch(a -> (Boolean) ((Map<?, ?>) a).get("needs_notify"))
                        || ((List<?>) json.get("user_mission_rewards")).stream().anyMatch(r -> (Boolean) ((Map<?, ?>) r).get("needs_notify"));
                if (notify) unread.add(json);
            });
            return map("missionPopupsUnreads", unread);
        });
        // One mission (with the user's progress once started), or the user's mission (null until started).
        AccountApi.graphql("MissionMission,missionMission", (c, u) -> {
            MissionDef m = mission(graphqlId(c));
            UserMission um = m == null ? null : data.userMissions.getOrDefault(u.id, Map.of()).get(m.id());
            return map("missionMission", m == null ? null : userMission(m, um == null ? new UserMission() : um));
        });
        AccountApi.graphql("MissionUserMission,missionUserMission", (c, u) -> {
            MissionDef m = mission(graphqlId(c));
            UserMission um = m == null ? null : data.userMissions.getOrDefault(u.id, Map.of()).get(m.id());
            return map("missionUserMission", um == null ? null : userMission(m, um));
        });
        b.on("mission-server", "PUT", "/v1/missions/start_deeplink", signedIn((c, u) -> {
            JsonObject body = c.json();
            String signature = body.has("signature") ? body.get("signature").getAsString() : "";
            MissionDef m = MISSIONS.stream().filter(x -> x.signature().equals(signature)).findFirst().orElse(null);
            if (m == null) return Reply.error(HTTP_NOT_FOUND, "no such mission");
            UserMission um = data.userMissions.computeIfAbsent(u.id, k -> new HashMap<>()).computeIfAbsent(m.id(), k -> new UserMission());
            return Reply.json(userMission(m, um));
        }));
        b.on("mission-server", "PATCH", "/v1/user_missions/{user_mission_id}/mission_actions/{mission_action_id}/completed", signedIn((c, u) -> {
            MissionDef m = mission(c.intVar("user_mission_id"));
            UserMission um = m == null ? null : data.userMissions.getOrDefault(u.id, Map.of()).get(m.id());
            if (um == null) return Reply.error(HTTP_NOT_FOUND, "no such user mission");
            int action = c.intVar("mission_action_id");
            if (m.actions().stream().noneMatch(a -> a.id() == action)) return Reply.error(HTTP_NOT_FOUND, "no such action");
            // The action that completes the mission earns its reward, given as a present.
            if (um.completedActions.add(action) && um.completedActions.size() == m.actions().size()) {
                HomeApi.givePresent(b.store, u, "「" + m.title() + "」達成のプレゼント: " + m.reward(), "finc://mile");
            }
            return Reply.empty();
        }));
        b.on("mission-server", "PATCH", "/v1/user_missions/popups/bulk", signedIn((c, u) -> {
            JsonObject body = c.json();
            Map<Integer, UserMission> started = data.userMissions.getOrDefault(u.id, Map.of());
            if (body.has("user_action_ids")) body.getAsJsonArray("user_action_ids").forEach(id -> started.forEach((mid, um) -> {
                if (um.completedActions.contains(id.getAsInt())) um.seenActions.add(id.getAsInt());
            }));
            if (body.has("user_reward_ids")) body.getAsJsonArray("user_reward_ids").forEach(id -> {
                UserMission um = started.get(id.getAsInt() / 10);
                if (um != null && id.getAsInt() % 10 == 1) um.rewardSeen = true;
            });
            return Reply.empty();
        }));
        // Group missions are assigned to community groups, which the stand-in does not keep: none is found.
        for (String path : List.of("/v3/grouper/community_groups/{id}/mission_with_progresses",
                "/v1/grouper/community_groups/{id}/mission_with_action_progresses/latest",
                "/v1/grouper/mission_with_action_progresses")) {
            b.on("mission-server", "GET", path, signedIn((c, u) -> Reply.error(HTTP_NOT_FOUND, "no such community group mission")));
        }
        for (String path : List.of("/v1/grouper/individual_action_user_progresses/completed",
                "/v1/grouper/member_count_action_user_progresses/completed")) {
            b.on("mission-server", "PATCH", path, signedIn((c, u) -> Reply.error(HTTP_NOT_FOUND, "no such group mission assignment")));
        }
    }

    private static MissionDef mission(int id) {
        return MISSIONS.stream().filter(m -> m.id() == id).findFirst().orElse(null);
    }

    /** The id a mission query names, e.g. missionMission(id: 1). */
    private static int graphqlId(Call c) {
        // Only an id written as a literal in the query text is found, e.g. "missionMission(id: 1)"
        // gives 1. A GraphQL server also accepts the argument as a variable such as $id and takes
        // its value from the request's variables; this stub ignores the variables and returns 0 in
        // that case, and because no mission has id 0, the mission lookups then answer null.
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("\\(\\s*id:\\s*(\\d+)").matcher(
                c.json().has("query") ? c.json().get("query").getAsString() : "");
        return m.find() ? Integer.parseInt(m.group(1)) : 0;
    }

    private static Map<String, Object> missionImage(String path) {
        return map("original", map("url", "https://images.service.example/missions/" + path + ".png", "width", 640, "height", 360));
    }

    private static Map<String, Object> missionFields(MissionDef m) {
        return map("id", m.id(), "title", m.title(), "description", m.description(),
                "important_notes", "Missions end when the campaign ends.", "mission_type", "campaign",
                "start_at", MISSIONS_START.format(DATE), "end_at", MISSIONS_START.plusDays(30).format(DATE),
                "popup_image", missionImage(m.id() + "/popup"), "banner_image", missionImage(m.id() + "/banner"),
                "signature", m.signature());
    }

    private static Map<String, Object> missionAction(MissionDef m, MissionActionDef a) {
        return map("id", a.id(), "title", a.title(), "description", a.description(),
                "enabled_icon", missionImage(a.id() + "/on"), "disabled_icon", missionImage(a.id() + "/off"),
                "progress_denominator", 1, "button_link", a.link(), "button_label", "Done", "condition", "tap_complete");
    }

    private static Map<String, Object> missionReward(MissionDef m) {
        return map("title", m.reward(), "description", "Earned when every action is done.",
                "icon_image", missionImage(m.id() + "/reward"), "reward_condition_type", "complete_num",
                "mission_reward_condition_complete_num", map("complete_num", m.actions().size()));
    }

    private static Map<String, Object> catalogueMission(MissionDef m) {
        Map<String, Object> json = missionFields(m);
        List<Object> actions = new ArrayList<>();
        for (MissionActionDef a : m.actions()) actions.add(missionAction(m, a));
        json.putAll(map("mission_actions", actions, "mission_rewards", List.of(missionReward(m))));
        return json;
    }

    private static Map<String, Object> userMission(MissionDef m, UserMission um) {
        Map<String, Object> json = missionFields(m);
        boolean completed = um.completedActions.size() == m.actions().size();
        List<Object> actions = new ArrayList<>();
        for (MissionActionDef a : m.actions()) {
            boolean done = um.completedActions.contains(a.id());
            actions.add(map("id", a.id(), "needs_notify", done && !um.seenActions.contains(a.id()), "is_completed", done,
                    "progress_numerator", done ? 1 : 0, "mission_action", missionAction(m, a)));
        }
        json.putAll(map("is_completed", completed, "completed_action_nums", um.completedActions.size(),
                "all_action_nums", m.actions().size(), "user_mission_actions", actions,
                "user_mission_rewards", List.of(map("id", m.id() * 10 + 1, "needs_notify", completed && !um.rewardSeen,
                        "is_earned", completed, "mission_reward", missionReward(m), "external_url", ""))));
        return json;
    }

    /** A joined program's group chat room (id: program id * 100 + 1): its members' messages. */
    private static void programChat(BackendServer b) {
        Store store = b.store;
        Data data = store.chat;
        String path = "/v1/mission_program/chat/rooms/{room_id}/messages";
        b.on("mission-server", "GET", path, signedIn((c, u) -> {
            List<Map<String, Object>> messages = programRoom(data, c.var("room_id"), u);
            if (messages == null) return Reply.error(HTTP_NOT_FOUND, "no such room");
            Set<Long> hidden = data.hiddenMessages.getOrDefault(u.id, Set.of());
            List<Map<String, Object>> shown = messages.stream().filter(m -> !hidden.contains((Long) m.get("id"))).toList();
            String anchor = c.query.get("anchor_message_id");
            String direction = anchor == null ? "" : c.query.getOrDefault("direction", "");
            long at = anchor == null ? 0 : Long.parseLong(anchor);
            int from = 0;
            while (from < shown.size() && (Long) shown.get(from).get("id") < at) from++;
            int pageSize = 20;
            int start, end;
            switch (direction) {
                case "next" -> { start = from < shown.size() && (Long) shown.get(from).get("id") == at ? from + 1 : from; end = Math.min(shown.size(), start + pageSize); }
                case "previous" -> { end = from; start = Math.max(0, end - pageSize); }
                case "around" -> { start = Math.max(0, from - pageSize / 2); end = Math.min(shown.size(), from + pageSize / 2); }
                default -> { end = shown.size(); start = Math.max(0, end - pageSize); }
            }
            List<Object> page = new ArrayList<>();
            for (Map<String, Object> m : shown.subList(start, end)) page.add(programMessage(store, m, u));
            return Reply.json(map("latest_read_at", OffsetDateTime.now().toString(), "messages", page));
        }));
        b.on("mission-server", "POST", path, signedIn((c, u) -> {
            List<Map<String, Object>> messages = programRoom(data, c.var("room_id"), u);
            if (messages == null) return Reply.error(HTTP_NOT_FOUND, "no such room");
            JsonObject content = c.json().getAsJsonObject("content");
            String text = content == null || !content.has("text_detail") ? null
                    : content.getAsJsonObject("text_detail").get("text").getAsString();
            if (text == null || text.isBlank()) return Reply.error(422, "text is required");
            Map<String, Object> m = map("id", (long) store.newId(), "sender_id", u.id, "text", text,
                    "posted_at", OffsetDateTime.now().toString());
            messages.add(m);
            return Reply.json(programMessage(store, m, u));
        }));
        b.on("mission-server", "PATCH", path + "/read", signedIn((c, u) ->
                programRoom(data, c.var("room_id"), u) == null ? Reply.error(HTTP_NOT_FOUND, "no such room") : Reply.empty()));
        b.on("mission-server", "PATCH", path + "/latest_read", signedIn((c, u) ->
                programRoom(data, c.var("room_id"), u) == null ? Reply.error(HTTP_NOT_FOUND, "no such room") : Reply.empty()));
        b.on("mission-server", "PATCH", path + "/{id}/hide", signedIn((c, u) -> {
            Map<String, Object> m = programMessageOf(data, c, u);
            if (m == null) return Reply.error(HTTP_NOT_FOUND, "no such message");
            data.hiddenMessages.computeIfAbsent(u.id, k -> new HashSet<>()).add((Long) m.get("id"));
            return Reply.empty();
        }));
        b.on("mission-server", "POST", path + "/{id}/report", signedIn((c, u) -> {
            Map<String, Object> m = programMessageOf(data, c, u);
            if (m == null) return Reply.error(HTTP_NOT_FOUND, "no such message");
            data.reportedMessages.add((Long) m.get("id"));
            return Reply.empty();
        }));
        b.on("mission-server", "DELETE", path + "/{id}", signedIn((c, u) -> {
            Map<String, Object> m = programMessageOf(data, c, u);
            if (m == null) return Reply.error(HTTP_NOT_FOUND, "no such message");
            if (!m.get("sender_id").equals(u.id)) return Reply.error(HTTP_FORBIDDEN, "not your message");
            programRoom(data, c.var("room_id"), u).remove(m);
            return Reply.empty();
        }));
    }

    /** The messages of a program's group room, when the user joined the program; else null. */
    private static List<Map<String, Object>> programRoom(Data data, String roomId, Store.User u) {
        long id = Long.parseLong(roomId);
        Program p = id % 100 == 1 ? program(String.valueOf(id / 100)) : null;
        if (p == null || !data.joinedPrograms.getOrDefault(u.id, Set.of()).contains(p.id())) return null;
        return data.programMessages.computeIfAbsent(id, k -> new ArrayList<>());
    }

    private static Map<String, Object> programMessageOf(Data data, Call c, Store.User u) {
        List<Map<String, Object>> messages = programRoom(data, c.var("room_id"), u);
        long id = Long.parseLong(c.var("id"));
        return messages == null ? null : messages.stream().filter(m -> (Long) m.get("id") == id).findFirst().orElse(null);
    }

    private static Map<String, Object> programMessage(Store store, Map<String, Object> m, Store.User viewer) {
        boolean mine = m.get("sender_id").equals(viewer.id);
        Store.User sender = store.user((Integer) m.get("sender_id"));
        return map("type", "user_message", "user_message_detail", map("id", m.get("id"), "balloon_decoration", "normal",
                "posted_at", m.get("posted_at"), "is_my_message", mine,
                "content", map("type", "text", "text_detail", map("text", m.get("text"))),
                "sender", map("id", String.valueOf(sender.id), "name", sender.nickname, "icon", null),
                "menu_action", map("copyable", true, "deletable", mine, "hidable", !mine, "reportable", !mine)));
    }

    /**
     * A direct room read by id, a page of its posts at a time (newest page first); and the rooms with
     * an admin or an official account, which the user starts and posts to as to a user's room.
     */
    private static void directRooms(BackendServer b) {
        Store store = b.store;
        Data data = store.chat;
        for (String kind : List.of("user", "admin", "official_account")) {
            String prefix = kind.equals("user") ? "/v1" : "/v1/with_" + kind;
            b.on("fi-chat-server", "GET", prefix + "/rooms/{chat_room_id}", signedIn((c, u) -> {
                Room room = memberRoom(data, c.intVar("chat_room_id"), u);
                if (room == null || !room.kind.equals(kind)) return Reply.error(HTTP_NOT_FOUND, "no such room");
                int page = Math.max(1, Integer.parseInt(c.query.getOrDefault("page", "1")));
                int count = Math.max(1, Integer.parseInt(c.query.getOrDefault("count", "20")));
                int end = Math.max(0, room.posts.size() - (page - 1) * count);
                int start = Math.max(0, end - count);
                Map<String, Object> r = room(store, room, u, room.posts.subList(start, end));
                r.putAll(map("current_page", page, "next_page", start > 0 ? page + 1 : 0, "end_flag", start == 0));
                return Reply.json(map("chat_room", r));
            }));
            if (kind.equals("user")) continue;
            Map<Integer, String> partners = kind.equals("admin") ? ADMINS : OFFICIAL_ACCOUNTS;
            b.on("fi-chat-server", "POST", prefix + "/rooms", signedIn((c, u) -> {
                String partner = partners.get(Integer.parseInt(c.form().getOrDefault(kind + "_id", "0")));
                if (partner == null) return Reply.error(HTTP_NOT_FOUND, "no such " + kind);
                Room room = data.rooms.stream().filter(r -> r.kind.equals(kind) && partner.equals(r.partner)
                        && r.members.contains(u.id)).findFirst().orElse(null);
                if (room == null) {
                    room = new Room(store.newId());
                    room.kind = kind;
                    room.partner = partner;
                    room.members.add(u.id);
                    data.rooms.add(room);
                }
                return Reply.json(map("chat_room", room(store, room, u, room.posts)));
            }));
            b.on("fi-chat-server", "GET", prefix + "/rooms/{chat_room_id}/latest_posts", signedIn((c, u) -> {
                Room room = memberRoom(data, c.intVar("chat_room_id"), u);
                if (room == null || !room.kind.equals(kind)) return Reply.error(HTTP_NOT_FOUND, "no such room");
                return Reply.json(map("chat_room", room(store, room, u, room.posts)));
            }));
            b.on("fi-chat-server", "POST", prefix + "/posts", signedIn((c, u) -> {
                Map<String, String> form = c.form();
                Room room = memberRoom(data, Integer.parseInt(form.get("room_id")), u);
                if (room == null || !room.kind.equals(kind)) return Reply.error(HTTP_NOT_FOUND, "no such room");
                return textPost(store, room, u, form, c.hasFile("image"));
            }));
        }
    }

    /**
     * Stores a text post (the form's "text" part) or, given an uploaded image part, an image post (the V1 rooms show
     * only text and image posts) and answers it.
     */
    private static Reply textPost(Store store, Room room, Store.User u, Map<String, String> form, boolean image) {
        String message = form.get("text");
        if (!image && (message == null || message.isBlank())) return Reply.error(422, "text is required");
        int id = store.newId();
        Map<String, Object> post = map("id", id, "post_type", image ? "image" : "message", "chat_room_id", room.id,
                "sender_id", u.id, "sender_type", "User", "message", message,
                "uuid", form.get("uuid"), "posted_at", OffsetDateTime.now().format(DATE),
                "created_at", OffsetDateTime.now().format(DATE));
        if (image) post.put("image", map("image", map("url", "https://images.service.example/chat/" + id + ".jpg")));
        room.posts.add(post);
        return Reply.json(map("chat_post", withSender(store, post)));
    }

    private static Room memberRoom(Data data, int id, Store.User user) {
        return data.rooms.stream().filter(r -> r.id == id && r.members.contains(user.id)).findFirst().orElse(null);
    }

    /**
     * A room as the user sees it: named after the other member (a group's room after the group). A direct room that hands
     * the user its newest post is read up to it, once its unread count is given.
     */
    private static Map<String, Object> room(Store store, Room room, Store.User viewer, List<Map<String, Object>> posts) {
        Store.User other = store.user(room.members.stream().filter(id -> id != viewer.id).findFirst().orElse(viewer.id));
        Map<String, Object> last = room.posts.isEmpty() ? null : room.posts.get(room.posts.size() - 1);
        List<Object> members = new ArrayList<>();
        for (int id : room.members) members.add(member(store.user(id)));
        List<Object> sent = new ArrayList<>();
        for (Map<String, Object> post : posts) sent.add(withSender(store, post));
        String name = room.group != null ? room.group.name : room.partner != null ? room.partner : other.nickname;
        int unread = unread(room, viewer.id);
        if (room.group == null && last != null && posts.contains(last)) room.latestRead.put(viewer.id, String.valueOf(last.get("id")));
        return map("chat_room_id", room.id, "chat_room_type", room.kind, "label", "", "name", name,
                "target_type", room.kind, "current_page", 1, "next_page", 0, "end_flag", true,
                "last_sent_at", last == null ? null : last.get("posted_at"),
                "last_sent_message", last == null ? null : last.get("message"),
                "unread_count", unread, "image", map("image", null), "subtitle", "", "form_disabled", false,
                "members", members, "posts", sent, "post_menus", List.of(), "push_notifiable", false);
    }

    private static Map<String, Object> member(Store.User user) {
        return map("id", user.id, "finc_user_id", user.id, "type", "User", "name", user.nickname,
                "nickname", user.nickname, "displayname", user.nickname, "image", map("image", null));
    }

    private static Map<String, Object> withSender(Store store, Map<String, Object> post) {
        Map<String, Object> p = new LinkedHashMap<>(post);
        p.put("sender", member(store.user((Integer) post.get("sender_id"))));
        return p;
    }

    private static Program program(String id) {
        return PROGRAMS.stream().filter(p -> String.valueOf(p.id()).equals(id)).findFirst().orElse(null);
    }

    private static Map<String, Object> image(Program p) {
        return map("original", map("url", "https://images.service.example/programs/" + p.id() + ".png", "width", 640, "height", 360));
    }

    private static Map<String, Object> summary(Program p, boolean joined) {
        int miles = p.actions().stream().mapToInt(ProgramAction::miles).sum();
        return map("id", p.id(), "title", p.title(), "join_condition", map("type", "free"), "is_joined", joined,
                "term_status", "in_term", "is_joinable", !joined, "tags", List.of(), "term_description", p.description(),
                "thumbnail_image", image(p), "reward_summaries", List.of(map("type", "finc_mile", "value", miles)));
    }

    private static Map<String, Object> program(Data data, Program p, Store.User u) {
        boolean joined = data.joinedPrograms.getOrDefault(u.id, Set.of()).contains(p.id());
        List<Object> actions = new ArrayList<>();
        for (ProgramAction a : p.actions()) actions.add(action(data, a, u));
        Map<String, Object> m = summary(p, joined);
        m.remove("thumbnail_image");
        m.putAll(map("main_image", image(p), "mission_total_count", 1,
                "mission", map("items", List.of(map("id", p.id() * 10, "title", p.title(), "description", p.description(),
                        "term_status", "in_term", "term_description", "", "actions", actions))),
                "master_code", p.key()));
        return m;
    }

    private static Map<String, Object> action(Data data, ProgramAction a, Store.User u) {
        String status = data.rewardedActions.getOrDefault(u.id, Set.of()).contains(a.id()) ? "rewarded"
                : data.achievedActions.getOrDefault(u.id, Set.of()).contains(a.id()) ? "achieved" : "not_achieved";
        return map("id", a.id(), "achievement_status", status, "title", a.title(),
                "reward", map("type", "finc_mile", "value", a.miles()),
                "progress", map("type", "rate", "total_count", 1, "achieved_count", "not_achieved".equals(status) ? 0 : 1,
                        "rate_value", "not_achieved".equals(status) ? 0.0 : 1.0, "unit_value", "%"),
                "requirements", map("title", a.title(), "type", "self_reporting", "is_enabled", true));
    }

    private static Map<String, Object> stickerSet(StickerSet set) {
        return map("stamp_category_id", set.id(), "name", set.name(), "image", stickerImage("sticker_sets/" + set.id()),
                "distributed", true);
    }

    private static Map<String, Object> stickerImage(String path) {
        String url = "https://images.service.example/" + path + ".png";
        return map("image", map("url", url, "small_thumb", map("url", url)));
    }

    private static Map<String, Object> block(BlockDef def) {
        List<Object> options = new ArrayList<>();
        def.options().forEach((code, name) -> options.add(map("code", code, "name", name)));
        return map("id", def.id(), "name", def.name(), "block_contents", List.of(content(def.id(), def.message())),
                "block_action", map("request_type", def.requestType(), "answer_type", "single_select",
                        "navigation_url", null, "single_select_component", map("answer_options", options)));
    }

    private static Map<String, Object> content(int id, String message) {
        return map("id", id, "content_type", "AiChatMessage", "emotion_type", "happy", "message", message,
                "image", null, "chart", null, "cards", null);
    }

    private static Map<String, Object> chapter(Course course, Chapter chapter, int priority, boolean read) {
        List<Object> pages = new ArrayList<>();
        for (int p = 1; p <= chapter.pages(); p++) {
            pages.add(map("image", map("image", map("url", "https://images.service.example/elearning/"
                    + chapter.id() + "/" + p + ".png"))));
        }
        return map("id", chapter.id(), "name", chapter.name(), "priority", priority, "elearning_id", course.id(),
                "elearning_pages", pages, "is_read", read);
    }

    /** Where a scenario block's option leads (block name, option code): the scenario the app runs for it. */
    static final Map<String, String> BLOCK_SCENARIOS = Map.of("walking_group_tutorial/start", "show_create_group");

    /**
     * The concierge opened at a block id (wellness-ai host, the legacy block form): the scenario block with its
     * options; the answers to it and to a block asking post_answer: an answer whose option leads somewhere comes
     * back as a block the app passes through to that scenario (request_type navigation), any other closes the chat.
     */
    private static void registerLegacyBlocks(BackendServer b) {
        b.on("wellness-ai", "GET", "/v4/ai_chats/show", signedIn((c, u) -> {
            BlockDef def = BLOCKS.stream().filter(d -> String.valueOf(d.id()).equals(c.query.get("block_id"))).findFirst().orElse(null);
            if (def == null) return Reply.error(HTTP_NOT_FOUND, "no such block");
            List<Object> options = new ArrayList<>();
            def.options().forEach((code, name) -> options.add(map("type", "request", "id", code, "is_selected", false,
                    "title", name, "next_block_id", 0, "scenario_name", "", "static_values", map(), "style", null)));
            return Reply.json(List.of(legacyBlock(def.id(), def.message(), "single_select", "post_answer", null, options)));
        }));
        b.on("wellness-ai", "POST", "/v4/ai_chats/answer", signedIn((c, u) -> {
            JsonObject answer = c.json().getAsJsonArray("answers").get(0).getAsJsonObject();
            BlockDef def = BLOCKS.stream().filter(d -> d.id() == answer.get("block_id").getAsInt()).findFirst().orElse(null);
            if (def == null) return Reply.error(HTTP_NOT_FOUND, "no such block");
            String code = answer.has("option_id") ? answer.get("option_id").getAsString() : null;
            if (code == null || !def.options().containsKey(code)) return Reply.error(422, "option_id is not an option of the block");
            b.store.chat.aiChatAnswers.computeIfAbsent(u.id, k -> new ArrayList<>())
                    .add(map("block_name", def.name(), "code", code, "answered_at", OffsetDateTime.now().format(DATE)));
            String scenario = BLOCK_SCENARIOS.get(def.name() + "/" + code);
            return Reply.json(List.of(scenario == null
                    ? legacyBlock(1000 + def.id(), "You chose: " + def.options().get(code) + ".", "close", "post_answer", null, List.of())
                    : legacyBlock(1000 + def.id(), "Let's go!", "through", "navigation", scenario, List.of())));
        }));
    }

    private static Map<String, Object> legacyBlock(int id, String message, String answerType, String requestType,
            String scenario, List<Object> options) {
        return map("id", id, "contents", List.of(map("id", id, "message", message, "content_type", "AiChatMessage",
                "emotion_type", "happy")), "action_object", map("answer_type", answerType, "request_type", requestType,
                "scenario_name", scenario, "options", options));
    }
}
