package stubs.server;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * In-memory data of the stand-in GraphQL server (stubs/server), seeded from stub-seed.json: one
 * list of mutable Map rows per table, keyed by the schema's field names. Tests read (and may
 * change) what the server holds through the getters.
 */
public final class Model {
    private static final Map<String, String> KIND = Map.ofEntries(
            Map.entry("users", "User"), Map.entry("media", "Media"), Map.entry("mediaList", "MediaList"),
            Map.entry("mediaTags", "MediaTag"), Map.entry("characters", "Character"), Map.entry("staff", "Staff"),
            Map.entry("studios", "Studio"), Map.entry("airingSchedules", "AiringSchedule"),
            Map.entry("activityReplies", "ActivityReply"), Map.entry("threads", "Thread"),
            Map.entry("threadComments", "ThreadComment"), Map.entry("threadCategories", "ThreadCategory"),
            Map.entry("reviews", "Review"));
    private static final Map<String, String> TABLE = new HashMap<>();
    static {
        KIND.forEach((table, type) -> TABLE.put(type, table));
        for (String t : List.of("ActivityUnion", "TextActivity", "ListActivity", "MessageActivity")) TABLE.put(t, "activities");
        TABLE.put("NotificationUnion", "notifications");
    }

    private final Map<String, List<Map<String, Object>>> tables = new LinkedHashMap<>();
    /** Epoch seconds when the seed was loaded; relative seed times ("ago", "airingIn") count from here. */
    public final int startedAt = (int) (System.currentTimeMillis() / 1000);

    @SuppressWarnings("unchecked")
    Model(String seedJson) {
        ((Map<String, Object>) Json.parse(seedJson)).forEach((name, rows) -> {
            if (name.startsWith("_")) return;
            for (Object row : (List<Object>) rows) table(name).add(prepare(name, (Map<String, Object>) row));
        });
        getThreads().forEach(this::refreshThread);
    }

    static Model fromResource(String path) {
        try (InputStream in = Objects.requireNonNull(Model.class.getResourceAsStream(path), path)) {
            return new Model(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The table of rows that the schema type (object, union) is read from, or null. */
    static String tableOf(String typeName) { return TABLE.get(typeName); }

    static String kindOf(String table, Map<String, Object> row) {
        Object type = row.get("type");
        if (table.equals("activities")) return "TEXT".equals(type) ? "TextActivity" : "MESSAGE".equals(type) ? "MessageActivity" : "ListActivity";
        if (!table.equals("notifications")) return KIND.get(table);
        if ("THREAD_SUBSCRIBED".equals(type)) return "ThreadCommentSubscribedNotification";
        StringBuilder b = new StringBuilder();
        for (String p : String.valueOf(type).split("_")) b.append(p.charAt(0)).append(p.substring(1).toLowerCase());
        return b.append("Notification").toString();
    }

    private Map<String, Object> prepare(String table, Map<String, Object> r) {
        Object id = r.get("id");
        if (r.get("ago") instanceof Number ago) {
            r.put("createdAt", startedAt - ago.intValue());
            if (table.equals("mediaList")) r.put("updatedAt", r.get("createdAt"));
            r.remove("ago");
        }
        if (r.remove("airingIn") instanceof Number in) r.put("airingAt", startedAt + in.intValue());
        if (r.remove("seasonOffset") instanceof Number off) {
            LocalDate d = LocalDate.now().withDayOfMonth(1).plusMonths(3L * off.intValue());
            int q = (d.getMonthValue() - 1) / 3;
            r.put("season", List.of("WINTER", "SPRING", "SUMMER", "FALL").get(q));
            r.put("seasonYear", d.getYear());
            r.put("startDate", obj("year", d.getYear(), "month", q * 3 + 1, "day", 5));
            r.putIfAbsent("endDate", obj("year", null, "month", null, "day", null));
        }
        if (Boolean.TRUE.equals(r.remove("birthdayToday"))) {
            @SuppressWarnings("unchecked") Map<String, Object> dob = (Map<String, Object>) r.get("dateOfBirth");
            dob.put("month", LocalDate.now().getMonthValue());
            dob.put("day", LocalDate.now().getDayOfMonth());
        }
        String img = "https://img.stub.invalid/" + table + "/";
        switch (table) {
            case "users" -> r.putIfAbsent("avatar", obj("large", img + "large/" + id + ".png", "medium", img + "medium/" + id + ".png"));
            case "characters", "staff" -> r.putIfAbsent("image", obj("large", img + "large/" + id + ".jpg"));
            case "media" -> r.putIfAbsent("coverImage", obj("extraLarge", img + "xl/" + id + ".jpg", "large", img + "large/" + id + ".jpg",
                    "medium", img + "medium/" + id + ".jpg", "color", r.get("color")));
            default -> { }
        }
        r.put("kind", kindOf(table, r));
        return r;
    }

    /** Recomputes a thread's replyCount, repliedAt, replyUserId and replyCommentId from its comments. */
    void refreshThread(Map<String, Object> t) {
        List<Map<String, Object>> cs = getThreadComments().stream().filter(c -> Objects.equals(c.get("threadId"), t.get("id"))).toList();
        Map<String, Object> last = cs.stream().max(Comparator.comparing((Map<String, Object> c) -> (Integer) c.get("createdAt"))
                .thenComparing(c -> (Integer) c.get("id"))).orElse(null);
        t.put("replyCount", cs.size());
        t.put("repliedAt", last == null ? null : last.get("createdAt"));
        t.put("replyUserId", last == null ? null : last.get("userId"));
        t.put("replyCommentId", last == null ? null : last.get("id"));
    }

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** Adds a row with the next free id and its type name; returns it. */
    Map<String, Object> add(String table, Map<String, Object> row) {
        row.put("id", table(table).stream().mapToInt(r -> (Integer) r.get("id")).max().orElse(0) + 1);
        row.put("kind", kindOf(table, row));
        table(table).add(row);
        return row;
    }

    public List<Map<String, Object>> table(String name) { return tables.computeIfAbsent(name, k -> new ArrayList<>()); }

    public Map<String, Object> find(String table, Object id) {
        if (id == null) return null;
        for (Map<String, Object> r : table(table)) if (id.equals(r.get("id"))) return r;
        return null;
    }

    public Map<String, Object> userByName(String name) {
        return getUsers().stream().filter(u -> u.get("name").toString().equalsIgnoreCase(name)).findFirst().orElse(null);
    }

    public Map<String, Object> userByToken(String token) {
        return getUsers().stream().filter(u -> token.equals(u.get("token"))).findFirst().orElse(null);
    }

    public List<Map<String, Object>> getUsers() { return table("users"); }
    public List<Map<String, Object>> getMedia() { return table("media"); }
    public List<Map<String, Object>> getMediaList() { return table("mediaList"); }
    public List<Map<String, Object>> getMediaTags() { return table("mediaTags"); }
    public List<Map<String, Object>> getCharacters() { return table("characters"); }
    public List<Map<String, Object>> getStaff() { return table("staff"); }
    public List<Map<String, Object>> getStudios() { return table("studios"); }
    public List<Map<String, Object>> getAiringSchedules() { return table("airingSchedules"); }
    public List<Map<String, Object>> getActivities() { return table("activities"); }
    public List<Map<String, Object>> getActivityReplies() { return table("activityReplies"); }
    public List<Map<String, Object>> getThreads() { return table("threads"); }
    public List<Map<String, Object>> getThreadComments() { return table("threadComments"); }
    public List<Map<String, Object>> getThreadCategories() { return table("threadCategories"); }
    public List<Map<String, Object>> getReviews() { return table("reviews"); }
    public List<Map<String, Object>> getNotifications() { return table("notifications"); }
}
