package stubs.server;

import static stubs.server.Model.obj;

import graphql.schema.DataFetcher;
import graphql.schema.DataFetchingEnvironment;
import graphql.schema.GraphQLEnumType;
import graphql.schema.GraphQLNamedType;
import graphql.schema.GraphQLScalarType;
import graphql.schema.GraphQLType;
import graphql.schema.GraphQLTypeUtil;
import graphql.schema.SelectedField;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.function.BiPredicate;
import java.util.stream.IntStream;

/**
 * Data fetchers of the stand-in GraphQL server (stubs/server). Every field is computed from the
 * Model: a generic fetcher reads a row's property (resolving ids to rows of the field's type), and
 * the fetchers registered here compute arguments, filters, sorts, paging, the fields that depend
 * on the viewer, and the mutations, which change the Model.
 */
final class Resolvers {
    /** A failure that becomes the HTTP status and message of the whole answer. */
    static final class Fail extends RuntimeException {
        final int status;

        Fail(int status, String message) {
            super(message, null, false, false);
            this.status = status;
        }
    }

    private interface Test extends BiPredicate<Map<String, Object>, Object> { }

    private static final Set<String> PAGE_LISTS = Set.of("users", "media", "characters", "staff", "studios", "mediaList",
            "airingSchedules", "notifications", "followers", "following", "activities", "threads", "threadComments", "reviews");
    private static final Set<String> NOT_FILTERS = Set.of("sort", "page", "perPage", "asHtml");
    private static final List<String> ACTIVITY_TYPES = List.of("TextActivity", "ListActivity", "MessageActivity");
    private static final List<String> FAVOURITE_KINDS = List.of("anime", "manga", "characters", "staff", "studios");

    private final Model m;
    private final Map<String, DataFetcher<?>> fetchers = new HashMap<>();
    /** The user named by the request's token (null when none), and whether a token was sent that names nobody. */
    Map<String, Object> viewer;
    boolean badToken;

    Resolvers(Model m) {
        this.m = m;
        queries();
        types();
        mutations();
    }

    // ------------------------------------------------------------------ dispatch

    Object fetch(DataFetchingEnvironment e) throws Exception {
        String field = e.getFieldDefinition().getName();
        DataFetcher<?> d = fetchers.get(((GraphQLNamedType) e.getParentType()).getName() + "." + field);
        if (d == null) d = fetchers.get("*." + field);
        return d != null ? d.get(e) : generic(e, field);
    }

    /** The row's property of the field's name; ids (in "field" or "fieldId") become the rows they name. */
    private Object generic(DataFetchingEnvironment e, String field) {
        if (!(e.getSource() instanceof Map<?, ?> src)) return null;
        Object v = src.get(field);
        GraphQLType t = GraphQLTypeUtil.unwrapAll(e.getFieldType());
        String table = t instanceof GraphQLScalarType || t instanceof GraphQLEnumType ? null : Model.tableOf(((GraphQLNamedType) t).getName());
        if (table == null) return v;
        if (v == null) v = src.get(field + "Id");
        if (v instanceof Integer) return m.find(table, v);
        if (v instanceof List<?> l && !l.isEmpty() && l.get(0) instanceof Integer) {
            return l.stream().map(id -> m.find(table, id)).filter(Objects::nonNull).toList();
        }
        return v;
    }

    private void on(String keys, DataFetcher<?> d) {
        for (String k : keys.split(",")) fetchers.put(k, d);
    }

    // ------------------------------------------------------------------ helpers

    @SuppressWarnings("unchecked")
    static Map<String, Object> mp(Object o) { return (Map<String, Object>) o; }

    @SuppressWarnings("unchecked")
    static List<Object> ls(Object o) { return o == null ? new ArrayList<>() : (List<Object>) o; }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> rows(Object o) { return o == null ? new ArrayList<>() : (List<Map<String, Object>>) o; }

    private static Map<String, Object> src(DataFetchingEnvironment e) { return e.getSource(); }

    private static Double dbl(Object o) { return o instanceof Number n ? n.doubleValue() : null; }

    private static boolean eq(Object a, Object b) {
        return a instanceof Number x && b instanceof Number y ? x.doubleValue() == y.doubleValue() : Objects.equals(a, b);
    }

    private static boolean has(Object list, Object v) { return v != null && ls(list).stream().anyMatch(x -> eq(x, v)); }

    private static boolean like(Object hay, Object needle) {
        return hay != null && hay.toString().toLowerCase().contains(needle.toString().toLowerCase());
    }

    private static Integer fuzzy(Map<?, ?> d) {
        if (!(d.get("year") instanceof Integer y)) return null;
        return y * 10000 + (d.get("month") instanceof Integer mo ? mo * 100 : 0) + (d.get("day") instanceof Integer da ? da : 0);
    }

    private static Map<String, Object> copy(Map<String, Object> in) {
        Map<String, Object> out = new LinkedHashMap<>();
        in.forEach((k, v) -> out.put(k, v instanceof Map<?, ?> x ? copy(mp(x)) : v instanceof List<?> l ? new ArrayList<>(l) : v));
        return out;
    }

    private static int intArg(DataFetchingEnvironment e, String name, int def) {
        return e.getArgument(name) instanceof Integer i ? i : def;
    }

    private int now() { return (int) (System.currentTimeMillis() / 1000); }

    private Integer vid() { return viewer == null ? null : (Integer) viewer.get("id"); }

    private Map<String, Object> me() {
        if (viewer == null) throw new Fail(401, badToken ? "Invalid token" : "Unauthorized.");
        return viewer;
    }

    private static Map<String, Object> need(Map<String, Object> row) {
        if (row == null) throw new Fail(404, "Not Found.");
        return row;
    }

    /** The row when one of its owner keys names the viewer. */
    private Map<String, Object> own(Map<String, Object> row, String... keys) {
        me();
        need(row);
        for (String k : keys) if (eq(row.get(k), vid())) return row;
        throw new Fail(401, "Unauthorized.");
    }

    private static Map<String, Object> deleted(boolean b) { return obj("deleted", b); }

    private Map<String, Object> media(Object id) { return m.find("media", id); }

    private Map<String, Object> user(Object id) { return m.find("users", id); }

    private Map<String, Object> entryOf(Object userId, Object mediaId) {
        if (userId == null) return null;
        return m.getMediaList().stream().filter(r -> eq(r.get("userId"), userId) && eq(r.get("mediaId"), mediaId)).findFirst().orElse(null);
    }

    private static Map<String, Object> listOptions(Map<String, Object> u, Object type) {
        return mp(mp(u.get("mediaListOptions")).get("MANGA".equals(type) ? "mangaList" : "animeList"));
    }

    private static String scoreFormat(Map<String, Object> u) {
        return u == null ? "POINT_100" : String.valueOf(mp(u.get("mediaListOptions")).get("scoreFormat"));
    }

    private static String favKind(Map<String, Object> row) {
        return switch (String.valueOf(row.get("kind"))) {
            case "Media" -> "ANIME".equals(row.get("type")) ? "anime" : "manga";
            case "Character" -> "characters";
            case "Staff" -> "staff";
            default -> "studios";
        };
    }

    private static String favTable(String kind) { return kind.equals("anime") || kind.equals("manga") ? "media" : kind; }

    private static List<Object> favs(Map<String, Object> u, String kind) {
        return ls(mp(u.computeIfAbsent("favourites", k -> new LinkedHashMap<>())).computeIfAbsent(kind, k -> new ArrayList<>()));
    }

    private int favCount(Map<String, Object> row) {
        String kind = favKind(row);
        return (int) m.getUsers().stream().filter(u -> has(favs(u, kind), row.get("id"))).count();
    }

    private static boolean toggle(List<Object> list, Object v, boolean on) {
        list.removeIf(x -> eq(x, v));
        if (on) list.add(v);
        return on;
    }

    private List<Map<String, Object>> replies(Object activityId) {
        return m.getActivityReplies().stream().filter(r -> eq(r.get("activityId"), activityId)).toList();
    }

    private List<Map<String, Object>> children(Object commentId) {
        return m.getThreadComments().stream().filter(c -> eq(c.get("parentId"), commentId)).toList();
    }

    private boolean visible(Map<String, Object> a) {
        return !Boolean.TRUE.equals(a.get("isPrivate")) || vid() != null && (eq(a.get("messengerId"), vid()) || eq(a.get("recipientId"), vid()));
    }

    /** False for a post whose owner blocked the viewer or whom the viewer blocked. */
    private boolean unblocked(Map<String, Object> a) {
        Map<String, Object> u = user(a.get("userId") != null ? a.get("userId") : a.get("messengerId"));
        return u == null || viewer == null || !has(viewer.get("blocked"), u.get("id")) && !has(u.get("blocked"), viewer.get("id"));
    }

    private boolean entryVisible(Map<String, Object> en) {
        if (eq(en.get("userId"), vid())) return true;
        Map<String, Object> u = user(en.get("userId"));
        return !Boolean.TRUE.equals(en.get("private")) && u != null && !Boolean.TRUE.equals(u.get("private"));
    }

    /** A user's profile as others may see it: a private profile or one that blocked the viewer is not found. */
    private Map<String, Object> profile(Map<String, Object> u) {
        if (u == null || !eq(u.get("id"), vid()) && (Boolean.TRUE.equals(u.get("private")) || has(u.get("blocked"), vid()))) {
            throw new Fail(404, "Not Found.");
        }
        return u;
    }

    private Map<String, Object> listOwner(Object id, Object name) {
        Map<String, Object> u = need(id != null ? user(id) : name != null ? m.userByName(name.toString()) : null);
        if (Boolean.TRUE.equals(u.get("private")) && !eq(u.get("id"), vid())) throw new Fail(400, "Private User");
        return u;
    }

    // ------------------------------------------------------------------ paging, filters, sorts

    private static Map<String, Object> pageInfo(int total, int page, int perPage) {
        int last = Math.max(1, (total + perPage - 1) / perPage);
        return obj("total", total, "perPage", perPage, "currentPage", page, "lastPage", last, "hasNextPage", page < last);
    }

    private static <T> List<T> slice(List<T> l, int page, int perPage) {
        int from = Math.min(l.size(), (Math.max(page, 1) - 1) * perPage);
        return l.subList(from, Math.min(l.size(), from + perPage));
    }

    /** A connection (edges, nodes, pageInfo) over edges that each hold a "node". */
    private static Map<String, Object> conn(List<Map<String, Object>> edges, DataFetchingEnvironment e, int defaultPerPage) {
        int page = intArg(e, "page", 1), per = intArg(e, "perPage", defaultPerPage);
        List<Map<String, Object>> s = slice(edges, page, per);
        return obj("edges", s, "nodes", s.stream().map(x -> x.get("node")).toList(), "pageInfo", pageInfo(edges.size(), page, per));
    }

    /**
     * The rows that pass every argument: a special test where given, else by the argument's name
     * ("x" equals, "x_in", "x_not_in", "x_greater", "x_lesser"; fuzzy dates compare as YYYYMMDD).
     */
    private static List<Map<String, Object>> filter(List<Map<String, Object>> rows, Map<String, Object> args, Map<String, Test> special) {
        List<Map<String, Object>> out = new ArrayList<>();
        next:
        for (Map<String, Object> r : rows) {
            for (Map.Entry<String, Object> a : args.entrySet()) {
                String k = a.getKey();
                Object x = a.getValue();
                if (x == null || NOT_FILTERS.contains(k)) continue;
                boolean ok = special.containsKey(k) ? special.get(k).test(r, x)
                        : k.endsWith("_not_in") ? !has(x, value(r, k.substring(0, k.length() - 7)))
                        : k.endsWith("_in") ? has(x, value(r, k.substring(0, k.length() - 3)))
                        : k.endsWith("_greater") ? compare(value(r, k.substring(0, k.length() - 8)), x) > 0
                        : k.endsWith("_lesser") ? compare(value(r, k.substring(0, k.length() - 7)), x) < 0
                        : eq(value(r, k), x);
                if (!ok) continue next;
            }
            out.add(r);
        }
        return out;
    }

    private static Object value(Map<String, Object> r, String k) {
        Object v = r.get(k);
        return v instanceof Map<?, ?> d ? fuzzy(d) : v;
    }

    private static int compare(Object a, Object b) {
        Double x = dbl(a), y = dbl(b);
        return x == null || y == null ? 0 : Double.compare(x, y);
    }

    /** Sorts by the sort enum values in order ("X" ascending, "X_DESC" descending, nulls last). */
    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> sort(List<Map<String, Object>> rows, Object sortArg) {
        if (sortArg == null) return rows;
        Map<Object, Integer> pos = new IdentityHashMap<>();
        for (int i = 0; i < rows.size(); i++) pos.put(rows.get(i), i);
        Comparator<Map<String, Object>> c = (a, b) -> 0;
        for (Object s : sortArg instanceof List<?> l ? l : List.of(sortArg)) {
            if (s == null) continue;
            String k = s.toString();
            boolean desc = k.endsWith("_DESC") || k.equals("NEWEST") || k.equals("PINNED");
            String base = k.replaceFirst("_DESC$", "");
            Comparator<Object> nat = (x, y) -> ((Comparable<Object>) x).compareTo(y);
            c = c.thenComparing(r -> key(r, base, pos), Comparator.nullsLast(desc ? nat.reversed() : nat));
        }
        List<Map<String, Object>> out = new ArrayList<>(rows);
        out.sort(c);
        return out;
    }

    private Object key(Map<String, Object> r, String base, Map<Object, Integer> pos) {
        Map<String, Object> n = r.get("node") instanceof Map<?, ?> x ? mp(x) : r;
        Object v = switch (base) {
            case "RELEVANCE", "SEARCH_MATCH" -> pos.get(r);
            case "ROLE" -> List.of("MAIN", "SUPPORTING", "BACKGROUND").contains(r.get("role"))
                    ? List.of("MAIN", "SUPPORTING", "BACKGROUND").indexOf(r.get("role")) : r.get("role");
            case "FAVOURITES" -> favCount(n);
            case "SCORE" -> n.containsKey("averageScore") ? n.get("averageScore") : n.get("score");
            case "RATING" -> "Review".equals(n.get("kind")) ? reviewRating(n) : n.get("rating");
            case "TITLE_ROMAJI", "TITLE_ENGLISH", "TITLE_NATIVE" -> mp(n.get("title")).get(base.substring(6).toLowerCase());
            case "MEDIA_TITLE_ROMAJI", "MEDIA_TITLE_ENGLISH", "MEDIA_TITLE_NATIVE" ->
                    mp(media(n.get("mediaId")).get("title")).get(base.substring(12).toLowerCase());
            case "MEDIA_POPULARITY" -> media(n.get("mediaId")).get("popularity");
            case "STARTED_ON" -> n.get("startedAt");
            case "FINISHED_ON" -> n.get("completedAt");
            case "ADDED_TIME" -> n.get("createdAt");
            case "UPDATED_TIME" -> n.get("updatedAt");
            case "UPDATED_AT" -> n.getOrDefault("updatedAt", n.get("createdAt"));
            case "TIME" -> n.get("airingAt");
            case "USERNAME" -> n.get("name");
            case "PINNED" -> n.get("isPinned");
            case "NEWEST", "OLDEST" -> n.get("startDate");
            default -> {
                StringBuilder p = new StringBuilder();
                for (String w : base.toLowerCase().split("_")) p.append(p.length() == 0 ? w : Character.toUpperCase(w.charAt(0)) + w.substring(1));
                yield r.containsKey(p.toString()) ? r.get(p.toString()) : n.get(p.toString());
            }
        };
        return v instanceof Map<?, ?> d ? fuzzy(d) : v instanceof Number x ? (Object) x.doubleValue() : v;
    }

    private Map<String, Test> mediaTests(Map<String, Object> a) {
        Map<String, Test> t = new HashMap<>();
        t.put("search", (r, x) -> like(String.join("\n", mp(r.get("title")).values().stream().map(String::valueOf).toList())
                + "\n" + ls(r.get("synonyms")), x));
        t.put("onList", (r, x) -> (entryOf(vid(), r.get("id")) != null) == (Boolean) x);
        t.put("genre_in", (r, x) -> ls(r.get("genres")).containsAll(ls(x)));
        t.put("genre_not_in", (r, x) -> Collections.disjoint(ls(r.get("genres")), ls(x)));
        int minRank = a.get("minimumTagRank") instanceof Integer i ? i : 0;
        t.put("tag_in", (r, x) -> tagNames(r, minRank).containsAll(ls(x)));
        t.put("tag_not_in", (r, x) -> Collections.disjoint(tagNames(r, minRank), ls(x)));
        t.put("minimumTagRank", (r, x) -> true);
        t.put("isLicensed", (r, x) -> rows(r.get("externalLinks")).stream().anyMatch(l -> "STREAMING".equals(l.get("type"))) == (Boolean) x);
        t.put("licensedBy_in", (r, x) -> rows(r.get("externalLinks")).stream().anyMatch(l -> has(x, l.get("site"))));
        return t;
    }

    private List<Object> tagNames(Map<String, Object> media, int minRank) {
        List<Object> names = new ArrayList<>();
        for (Map<String, Object> ref : rows(media.get("tags"))) {
            Map<String, Object> tag = m.find("mediaTags", ref.get("id"));
            if (tag != null && (ref.get("rank") instanceof Integer rk ? rk : 0) >= minRank) names.add(tag.get("name"));
        }
        return names;
    }

    private static Map<String, Test> personTests() {
        Map<String, Test> t = new HashMap<>();
        t.put("search", (r, x) -> like(mp(r.get("name")).values().toString(), x));
        t.put("isBirthday", (r, x) -> {
            Map<String, Object> d = mp(r.get("dateOfBirth"));
            java.time.LocalDate today = java.time.LocalDate.now();
            return (d != null && eq(d.get("month"), today.getMonthValue()) && eq(d.get("day"), today.getDayOfMonth())) == (Boolean) x;
        });
        return t;
    }

    /** The whole filtered, sorted list behind a Page field. */
    private List<Map<String, Object>> list(String field, Map<String, Object> a) {
        Map<String, Test> t = new HashMap<>();
        Object sortArg = a.get("sort");
        switch (field) {
            case "users", "studios" -> t.put("search", (r, x) -> like(r.get("name"), x));
            case "media" -> t = mediaTests(a);
            case "characters", "staff" -> t = personTests();
            case "mediaList" -> {
                t.put("type", (r, x) -> eq(media(r.get("mediaId")).get("type"), x));
                t.put("userName", (r, x) -> user(r.get("userId")).get("name").toString().equalsIgnoreCase(x.toString()));
                t.put("isFollowing", (r, x) -> !(Boolean) x || has(me().get("following"), r.get("userId")));
                return sort(filter(m.getMediaList().stream().filter(this::entryVisible).toList(), a, t), sortArg);
            }
            case "airingSchedules" -> {
                t.put("notYetAired", (r, x) -> ((Integer) r.get("airingAt") > now()) == (Boolean) x);
                if (sortArg == null) sortArg = "TIME";
            }
            case "notifications" -> {
                List<Map<String, Object>> mine = m.getNotifications().stream().filter(n -> eq(n.get("ownerId"), me().get("id"))).toList();
                t.put("resetNotificationCount", (r, x) -> true);
                List<Map<String, Object>> out = sort(filter(mine, a, t), "ID_DESC");
                if (Boolean.TRUE.equals(a.get("resetNotificationCount"))) mine.forEach(n -> n.put("read", true));
                return out;
            }
            case "followers", "following" -> {
                Map<String, Object> u = need(user(a.get("userId")));
                t.put("userId", (r, x) -> field.equals("followers") ? has(r.get("following"), x) : has(u.get("following"), r.get("id")));
                return sort(filter(m.getUsers(), a, t), sortArg);
            }
            case "activities" -> {
                t.put("userId", (r, x) -> eq(r.get("userId"), x) || eq(r.get("recipientId"), x));
                t.put("type", (r, x) -> eq(r.get("type"), x) || "MEDIA_LIST".equals(x) && r.get("type").toString().endsWith("_LIST"));
                t.put("type_in", (r, x) -> has(x, r.get("type")) || has(x, "MEDIA_LIST") && r.get("type").toString().endsWith("_LIST"));
                t.put("isFollowing", (r, x) -> {
                    Object owner = r.get("userId") != null ? r.get("userId") : r.get("messengerId");
                    return !(Boolean) x || eq(owner, me().get("id")) || has(me().get("following"), owner);
                });
                t.put("hasRepliesOrTypeText", (r, x) -> !(Boolean) x || "TEXT".equals(r.get("type")) || !replies(r.get("id")).isEmpty());
                return sort(filter(m.getActivities().stream().filter(this::visible).filter(this::unblocked).toList(), a, t), sortArg);
            }
            case "threads" -> {
                t.put("categoryId", (r, x) -> has(r.get("categories"), x));
                t.put("mediaCategoryId", (r, x) -> has(r.get("mediaCategories"), x));
                t.put("subscribed", (r, x) -> has(r.get("subscribers"), vid()) == (Boolean) x);
                t.put("search", (r, x) -> like(r.get("title") + "\n" + r.get("body"), x));
            }
            case "threadComments" -> t.put("threadId", (r, x) -> eq(r.get("threadId"), x) && (a.get("id") != null || r.get("parentId") == null));
            case "reviews" -> t.put("mediaType", (r, x) -> eq(media(r.get("mediaId")).get("type"), x));
            default -> { }
        }
        return sort(filter(m.table(field), a, t), sortArg);
    }

    private Object page(DataFetchingEnvironment e) {
        Map<String, Object> p = obj("page", Math.max(1, intArg(e, "page", 1)), "perPage", Math.min(50, Math.max(1, intArg(e, "perPage", 50))), "total", 0);
        for (SelectedField s : e.getSelectionSet().getImmediateFields()) {
            if (PAGE_LISTS.contains(s.getName())) p.put("total", list(s.getName(), s.getArguments()).size());
        }
        return p;
    }

    // ------------------------------------------------------------------ queries

    private void queries() {
        on("Query.Viewer", e -> me());
        on("Query.User", e -> profile(e.getArgument("id") != null ? user(e.getArgument("id"))
                : e.getArgument("name") != null ? m.userByName(e.getArgument("name")) : null));
        on("Query.Media", e -> need(media(e.getArgument("id"))));
        on("Query.Character", e -> need(m.find("characters", e.getArgument("id"))));
        on("Query.Staff", e -> need(m.find("staff", e.getArgument("id"))));
        on("Query.Studio", e -> need(m.find("studios", e.getArgument("id"))));
        on("Query.Review", e -> need(m.find("reviews", e.getArgument("id"))));
        on("Query.Thread", e -> need(m.find("threads", e.getArgument("id"))));
        on("Query.ActivityReply", e -> need(m.find("activityReplies", e.getArgument("id"))));
        on("Query.Activity", e -> {
            Map<String, Object> a = need(m.find("activities", e.getArgument("id")));
            return need(visible(a) ? a : null);
        });
        on("Query.ThreadComment", e -> {
            Object id = e.getArgument("id"), threadId = e.getArgument("threadId");
            List<Map<String, Object>> l = m.getThreadComments().stream().filter(c -> (id == null ? c.get("parentId") == null : eq(c.get("id"), id))
                    && (threadId == null || eq(c.get("threadId"), threadId))).toList();
            if (id != null && l.isEmpty()) throw new Fail(404, "Not Found.");
            return l;
        });
        on("Query.MediaList", e -> {
            Map<String, Object> u = listOwner(e.getArgument("userId"), e.getArgument("userName"));
            return need(m.getMediaList().stream().filter(r -> eq(r.get("userId"), u.get("id")) && entryVisible(r)
                    && (e.getArgument("mediaId") == null || eq(r.get("mediaId"), e.getArgument("mediaId")))
                    && (e.getArgument("id") == null || eq(r.get("id"), e.getArgument("id")))).findFirst().orElse(null));
        });
        on("Query.MediaListCollection", e -> {
            Map<String, Object> u = listOwner(e.getArgument("userId"), e.getArgument("userName"));
            Object type = e.getArgument("type");
            List<Map<String, Object>> entries = m.getMediaList().stream().filter(r -> eq(r.get("userId"), u.get("id")) && entryVisible(r)
                    && (type == null || eq(media(r.get("mediaId")).get("type"), type))).toList();
            List<Map<String, Object>> lists = new ArrayList<>();
            boolean manga = "MANGA".equals(type);
            Map<String, String> names = new LinkedHashMap<>();
            names.put("CURRENT", manga ? "Reading" : "Watching");
            names.put("REPEATING", manga ? "Rereading" : "Rewatching");
            for (String s : List.of("COMPLETED", "PAUSED", "DROPPED", "PLANNING")) names.put(s, s.charAt(0) + s.substring(1).toLowerCase());
            names.forEach((status, name) -> {
                List<Map<String, Object>> in = entries.stream().filter(r -> status.equals(r.get("status")) && !Boolean.TRUE.equals(r.get("hiddenFromStatusLists"))).toList();
                if (!in.isEmpty()) lists.add(obj("name", name, "status", status, "isCustomList", false, "entries", in));
            });
            for (Object name : ls(listOptions(u, type).get("customLists"))) {
                List<Map<String, Object>> in = entries.stream().filter(r -> has(r.get("customLists"), name)).toList();
                if (!in.isEmpty()) lists.add(obj("name", name, "status", null, "isCustomList", true, "entries", in));
            }
            return obj("lists", lists, "user", u, "hasNextChunk", false);
        });
        on("Query.GenreCollection", e -> m.getMedia().stream().flatMap(x -> ls(x.get("genres")).stream()).distinct().sorted().toList());
        on("Query.MediaTagCollection", e -> m.getMediaTags());
        on("Query.ExternalLinkSourceCollection", e -> {
            Map<Object, Map<String, Object>> bySite = new LinkedHashMap<>();
            for (Map<String, Object> med : m.getMedia()) {
                if (e.getArgument("mediaType") != null && !eq(med.get("type"), e.getArgument("mediaType"))) continue;
                for (Map<String, Object> l : rows(med.get("externalLinks"))) {
                    if ((e.getArgument("type") == null || eq(l.get("type"), e.getArgument("type")))
                            && (e.getArgument("id") == null || eq(l.get("siteId"), e.getArgument("id")))) bySite.putIfAbsent(l.get("site"), obj("id", l.get("siteId"),
                            "site", l.get("site"), "siteId", l.get("siteId"), "type", l.get("type"), "language", l.get("language"), "color", l.get("color"), "icon", l.get("icon")));
                }
            }
            return new ArrayList<>(bySite.values());
        });
        on("Query.Notification", e -> {
            List<Map<String, Object>> l = list("notifications", e.getArguments());
            return l.isEmpty() ? null : l.get(0);
        });
        on("Query.Page", this::page);
        for (String f : PAGE_LISTS) {
            on("Page." + f, e -> {
                Map<String, Object> p = src(e);
                return slice(list(f, e.getArguments()), (Integer) p.get("page"), (Integer) p.get("perPage"));
            });
        }
        on("Page.pageInfo", e -> pageInfo((Integer) src(e).get("total"), (Integer) src(e).get("page"), (Integer) src(e).get("perPage")));
    }

    // ------------------------------------------------------------------ object types

    private Map<String, Object> userBasic(Map<String, Object> u) {
        return obj("id", u.get("id"), "name", u.get("name"), "avatar", u.get("avatar"), "isFollower", vid() != null && has(u.get("following"), vid()),
                "isFollowing", viewer != null && has(viewer.get("following"), u.get("id")), "isBlocked", viewer != null && has(viewer.get("blocked"), u.get("id")),
                "moderatorRoles", u.get("moderatorRoles"), "donatorTier", u.get("donatorTier"), "donatorBadge", u.get("donatorBadge"));
    }

    /** A thread comment and its replies, as the JSON tree of ThreadComment.childComments. */
    private Map<String, Object> commentTree(Map<String, Object> c) {
        Map<String, Object> u = user(c.get("userId"));
        return obj("id", c.get("id"), "comment", c.get("comment"), "user", u == null ? null : userBasic(u),
                "likeCount", ls(c.get("likes")).size(), "isLiked", has(c.get("likes"), vid()), "isLocked", c.get("isLocked"),
                "createdAt", c.get("createdAt"), "likes", ls(c.get("likes")).stream().map(this::user).filter(Objects::nonNull).map(this::userBasic).toList(),
                "childComments", children(c.get("id")).stream().map(this::commentTree).toList());
    }

    private Map<String, Object> stats(Map<String, Object> u, String type) {
        List<Map<String, Object>> es = m.getMediaList().stream().filter(r -> eq(r.get("userId"), u.get("id")) && eq(media(r.get("mediaId")).get("type"), type)).toList();
        double mean = es.stream().mapToDouble(r -> r.get("score") instanceof Number n ? n.doubleValue() : 0).filter(s -> s > 0).average().orElse(0);
        int minutes = es.stream().mapToInt(r -> progress(r) * (media(r.get("mediaId")).get("duration") instanceof Integer d ? d : 0)).sum();
        int chapters = es.stream().mapToInt(Resolvers::progress).sum();
        return obj("count", es.size(), "meanScore", Math.round(mean * 10) / 10.0, "minutesWatched", type.equals("ANIME") ? minutes : 0,
                "chaptersRead", type.equals("MANGA") ? chapters : 0);
    }

    private static int progress(Map<String, Object> entry) { return entry.get("progress") instanceof Integer p ? p : 0; }

    private Object preferred(Map<String, Object> names, boolean title) {
        Object lang = viewer == null ? null : mp(viewer.get("options")).get(title ? "titleLanguage" : "staffNameLanguage");
        Object v = title ? ("ENGLISH".equals(lang) ? names.get("english") : "NATIVE".equals(lang) ? names.get("native") : names.get("romaji"))
                : "NATIVE".equals(lang) ? names.get("native")
                : "ROMAJI".equals(lang) && names.get("first") != null && names.get("last") != null ? names.get("last") + " " + names.get("first")
                : names.get("full");
        return v != null ? v : names.get(title ? "romaji" : "full");
    }

    private int reviewRating(Map<String, Object> r) {
        return (int) mp(r.get("votes")).values().stream().filter("UP_VOTE"::equals).count();
    }

    private static Map<String, Object> refIn(Map<String, Object> row, String key, Object id) {
        return rows(row.get(key)).stream().filter(x -> eq(x.get("id"), id)).findFirst().orElse(null);
    }

    private Map<String, Object> without(Map<String, Object> a, String key) {
        Map<String, Object> out = new HashMap<>(a);
        out.remove(key);
        return out;
    }

    private void types() {
        // users
        on("User.isFollowing", e -> viewer != null && has(viewer.get("following"), src(e).get("id")));
        on("User.isFollower", e -> vid() != null && has(src(e).get("following"), vid()));
        on("User.isBlocked", e -> viewer != null && has(viewer.get("blocked"), src(e).get("id")));
        on("User.unreadNotificationCount", e -> (int) m.getNotifications().stream()
                .filter(n -> eq(n.get("ownerId"), src(e).get("id")) && !Boolean.TRUE.equals(n.get("read"))).count());
        on("User.statistics", e -> obj("anime", stats(src(e), "ANIME"), "manga", stats(src(e), "MANGA")));
        on("User.favourites", e -> obj("owner", src(e)));
        for (String kind : FAVOURITE_KINDS) {
            on("Favourites." + kind, e -> {
                List<Object> ids = favs(mp(src(e).get("owner")), kind);
                List<Map<String, Object>> edges = new ArrayList<>();
                for (int i = 0; i < ids.size(); i++) {
                    Map<String, Object> node = m.find(favTable(kind), ids.get(i));
                    if (node != null) edges.add(obj("node", node, "favouriteOrder", i + 1));
                }
                return conn(edges, e, 25);
            });
        }
        on("*.isFavourite", e -> viewer != null && has(favs(viewer, favKind(src(e))), src(e).get("id")));
        on("*.isFavouriteBlocked", e -> false);
        on("*.favourites", e -> favCount(src(e)));
        on("MediaTitle.userPreferred", e -> preferred(src(e), true));
        on("CharacterName.userPreferred,StaffName.userPreferred", e -> preferred(src(e), false));

        // media
        on("Media.tags", e -> rows(src(e).get("tags")).stream().map(ref -> {
            Map<String, Object> t = new LinkedHashMap<>(m.find("mediaTags", ref.get("id")));
            t.putAll(ref);
            return t;
        }).toList());
        on("Media.relations", e -> conn(rows(src(e).get("relations")).stream()
                .map(r -> obj("node", media(r.get("id")), "relationType", r.get("relationType"))).toList(), e, 50));
        on("Media.characters", e -> conn(sort(filter(rows(src(e).get("characters")).stream().map(r -> obj("node", m.find("characters", r.get("id")),
                "role", r.get("role"), "name", null, "voiceActors", r.get("voiceActors"))).toList(), e.getArguments(), Map.of()), e.getArgument("sort")), e, 25));
        on("Media.staff", e -> conn(sort(rows(src(e).get("staff")).stream().map(r -> obj("node", m.find("staff", r.get("id")),
                "role", r.get("role"))).toList(), e.getArgument("sort")), e, 25));
        on("Media.studios", e -> conn(sort(filter(rows(src(e).get("studios")).stream().map(r -> obj("node", m.find("studios", r.get("id")),
                "isMain", r.get("isMain"))).toList(), e.getArguments(), Map.of()), e.getArgument("sort")), e, 25));
        on("Media.recommendations", e -> conn(sort(rows(src(e).get("recommendations")).stream().map(r -> obj("node", obj("kind", "Recommendation",
                "id", r.get("id"), "rating", r.get("rating"), "userRating", "NO_RATING", "media", src(e),
                "mediaRecommendation", r.get("mediaRecommendation")))).toList(), e.getArgument("sort")), e, 25));
        on("Media.nextAiringEpisode", e -> m.getAiringSchedules().stream().filter(a -> eq(a.get("mediaId"), src(e).get("id"))
                && (Integer) a.get("airingAt") > now()).min(Comparator.comparing(a -> (Integer) a.get("airingAt"))).orElse(null));
        on("Media.mediaListEntry", e -> entryOf(vid(), src(e).get("id")));
        on("AiringSchedule.timeUntilAiring", e -> (Integer) src(e).get("airingAt") - now());
        on("*.voiceActors", e -> {
            String lang = e.getArgument("language") != null ? e.getArgument("language") : "JAPANESE";
            return ls(src(e).get("voiceActors")).stream().map(id -> m.find("staff", id))
                    .filter(s -> s != null && lang.equalsIgnoreCase(String.valueOf(s.get("languageV2")))).toList();
        });

        // list entries
        on("MediaList.score", e -> {
            double s = src(e).get("score") instanceof Number n ? n.doubleValue() : 0;
            String f = e.getArgument("format") != null ? e.getArgument("format") : scoreFormat(user(src(e).get("userId")));
            return switch (f) {
                case "POINT_10_DECIMAL" -> Math.round(s) / 10.0;
                case "POINT_10" -> (double) Math.round(s / 10);
                case "POINT_5" -> (double) Math.round(s / 20);
                case "POINT_3", "POINT_3_SMILEY" -> s == 0 ? 0.0 : s <= 35 ? 1.0 : s <= 60 ? 2.0 : 3.0;
                default -> s;
            };
        });
        on("MediaList.customLists", e -> {
            Map<String, Object> en = src(e);
            List<Object> names = ls(listOptions(user(en.get("userId")), media(en.get("mediaId")).get("type")).get("customLists"));
            if (Boolean.TRUE.equals(e.getArgument("asArray"))) {
                return names.stream().map(n -> obj("name", n, "enabled", has(en.get("customLists"), n))).toList();
            }
            Map<String, Object> out = new LinkedHashMap<>();
            names.forEach(n -> out.put(n.toString(), has(en.get("customLists"), n)));
            return out;
        });
        on("MediaList.advancedScores", e -> src(e).get("advancedScores") != null ? src(e).get("advancedScores") : Map.of());

        // characters, staff, studios
        on("Character.media", e -> {
            Object id = src(e).get("id");
            List<Map<String, Object>> ms = sort(filter(m.getMedia().stream().filter(x -> refIn(x, "characters", id) != null).toList(), e.getArguments(), mediaTests(e.getArguments())), e.getArgument("sort"));
            return conn(ms.stream().map(x -> {
                Map<String, Object> ref = refIn(x, "characters", id);
                return obj("node", x, "characterRole", ref.get("role"), "characterName", null, "voiceActors", ref.get("voiceActors"));
            }).toList(), e, 25);
        });
        on("Staff.staffMedia", e -> {
            Object id = src(e).get("id");
            List<Map<String, Object>> ms = sort(filter(m.getMedia().stream().filter(x -> refIn(x, "staff", id) != null).toList(), e.getArguments(), mediaTests(e.getArguments())), e.getArgument("sort"));
            return conn(ms.stream().map(x -> obj("node", x, "staffRole", refIn(x, "staff", id).get("role"))).toList(), e, 25);
        });
        on("Staff.characterMedia", e -> {
            Object id = src(e).get("id");
            List<Map<String, Object>> ms = sort(filter(m.getMedia().stream().filter(x -> rows(x.get("characters")).stream().anyMatch(c -> has(c.get("voiceActors"), id))).toList(),
                    e.getArguments(), mediaTests(e.getArguments())), e.getArgument("sort"));
            return conn(ms.stream().map(x -> {
                List<Map<String, Object>> refs = rows(x.get("characters")).stream().filter(c -> has(c.get("voiceActors"), id)).toList();
                return obj("node", x, "characterRole", refs.get(0).get("role"), "roleNotes", null,
                        "characters", refs.stream().map(c -> m.find("characters", c.get("id"))).filter(Objects::nonNull).toList());
            }).toList(), e, 25);
        });
        on("Staff.characters", e -> {
            Object id = src(e).get("id");
            Map<Object, Map<String, Object>> edges = new LinkedHashMap<>();
            for (Map<String, Object> x : m.getMedia()) {
                for (Map<String, Object> c : rows(x.get("characters"))) {
                    if (!has(c.get("voiceActors"), id) || m.find("characters", c.get("id")) == null) continue;
                    Map<String, Object> edge = edges.computeIfAbsent(c.get("id"), k -> obj("node", m.find("characters", k), "role", c.get("role"), "media", new ArrayList<>()));
                    ls(edge.get("media")).add(x);
                }
            }
            return conn(sort(new ArrayList<>(edges.values()), e.getArgument("sort")), e, 25);
        });
        on("Studio.media", e -> {
            Object id = src(e).get("id");
            List<Map<String, Object>> ms = m.getMedia().stream().filter(x -> refIn(x, "studios", id) != null
                    && (e.getArgument("isMain") == null || eq(refIn(x, "studios", id).get("isMain"), e.getArgument("isMain")))).toList();
            ms = sort(filter(ms, without(e.getArguments(), "isMain"), mediaTests(e.getArguments())), e.getArgument("sort"));
            return conn(ms.stream().map(x -> obj("node", x, "isMain", refIn(x, "studios", id).get("isMain"))).toList(), e, 25);
        });

        // reviews
        on("Review.rating", e -> reviewRating(src(e)));
        on("Review.ratingAmount", e -> mp(src(e).get("votes")).size());
        on("Review.userRating", e -> mp(src(e).get("votes")).getOrDefault(String.valueOf(vid()), "NO_VOTE"));

        // activities, forum, notifications
        for (String t : ACTIVITY_TYPES) {
            on(t + ".replyCount", e -> replies(src(e).get("id")).size());
            on(t + ".replies", e -> replies(src(e).get("id")));
        }
        on("*.likeCount", e -> ls(src(e).get("likes")).size());
        on("*.isLiked", e -> has(src(e).get("likes"), vid()));
        on("*.isSubscribed", e -> has(src(e).get("subscribers"), vid()));
        on("ThreadComment.childComments", e -> children(src(e).get("id")).stream().map(this::commentTree).toList());
        on("ActivityMessageNotification.message", e -> m.find("activities", src(e).get("activityId")));
        on("AiringNotification.media", e -> media(src(e).get("animeId")));
    }

    // ------------------------------------------------------------------ mutations

    private void notify(Object owner, String type, Object... kv) {
        Map<String, Object> u = user(owner);
        if (u == null || eq(owner, vid())) return;
        for (Map<String, Object> o : rows(mp(u.get("options")).get("notificationOptions"))) {
            if (type.equals(o.get("type")) && Boolean.FALSE.equals(o.get("enabled"))) return;
        }
        Map<String, Object> n = obj("ownerId", owner, "type", type, "read", false, "createdAt", now());
        n.putAll(obj(kv));
        m.add("notifications", n);
    }

    private static void mergeByType(Map<String, Object> target, String key, Object input) {
        if (input == null) return;
        List<Map<String, Object>> cur = rows(target.computeIfAbsent(key, k -> new ArrayList<>()));
        for (Map<String, Object> in : rows(input)) {
            Map<String, Object> old = cur.stream().filter(o -> eq(o.get("type"), in.get("type"))).findFirst().orElse(null);
            if (old != null) old.putAll(in); else cur.add(new LinkedHashMap<>(in));
        }
    }

    private Object updateUser(DataFetchingEnvironment e) {
        Map<String, Object> u = me(), o = mp(u.get("options")), lo = mp(u.get("mediaListOptions"));
        for (String k : List.of("titleLanguage", "staffNameLanguage", "displayAdultContent", "airingNotifications", "activityMergeTime")) {
            if (e.containsArgument(k)) o.put(k, e.getArgument(k));
        }
        mergeByType(o, "notificationOptions", e.getArgument("notificationOptions"));
        mergeByType(o, "disabledListActivity", e.getArgument("disabledListActivity"));
        for (String k : List.of("scoreFormat", "rowOrder")) if (e.containsArgument(k)) lo.put(k, e.getArgument(k));
        for (String type : List.of("ANIME", "MANGA")) {
            Map<String, Object> in = e.getArgument(type.toLowerCase() + "ListOptions");
            if (in == null) continue;
            listOptions(u, type).putAll(copy(in));
            if (in.get("customLists") == null) continue;
            for (Map<String, Object> en : m.getMediaList()) {
                if (eq(en.get("userId"), u.get("id")) && eq(media(en.get("mediaId")).get("type"), type)) {
                    ls(en.get("customLists")).removeIf(n -> !has(in.get("customLists"), n));
                }
            }
        }
        return u;
    }

    private Object saveEntry(DataFetchingEnvironment e) {
        Map<String, Object> u = me(), a = e.getArguments();
        Map<String, Object> en = a.get("id") != null ? own(m.find("mediaList", a.get("id")), "userId") : entryOf(vid(), a.get("mediaId"));
        if (en == null) {
            need(media(a.get("mediaId")));
            en = m.add("mediaList", obj("userId", vid(), "mediaId", a.get("mediaId"), "status", "CURRENT", "score", 0, "progress", 0,
                    "progressVolumes", 0, "repeat", 0, "private", false, "notes", null, "hiddenFromStatusLists", false,
                    "customLists", new ArrayList<>(), "advancedScores", new LinkedHashMap<>(), "startedAt", obj("year", null, "month", null, "day", null),
                    "completedAt", obj("year", null, "month", null, "day", null), "createdAt", now()));
        }
        for (String k : List.of("status", "progress", "progressVolumes", "repeat", "private", "notes", "hiddenFromStatusLists")) {
            if (a.containsKey(k)) en.put(k, a.get(k));
        }
        if (a.containsKey("customLists")) en.put("customLists", new ArrayList<>(ls(a.get("customLists"))));
        for (String k : List.of("startedAt", "completedAt")) {
            if (a.containsKey(k)) en.put(k, a.get(k) == null ? obj("year", null, "month", null, "day", null) : copy(mp(a.get(k))));
        }
        if (a.get("score") != null) {
            double x = dbl(a.get("score"));
            en.put("score", switch (scoreFormat(u)) {
                case "POINT_10_DECIMAL", "POINT_10" -> x * 10;
                case "POINT_5" -> x * 20;
                case "POINT_3", "POINT_3_SMILEY" -> x == 0 ? 0.0 : x <= 1 ? 35.0 : x <= 2 ? 60.0 : 85.0;
                default -> x;
            });
        }
        if (a.get("advancedScores") != null) {
            List<Object> names = ls(listOptions(u, "ANIME").get("advancedScoring")), values = ls(a.get("advancedScores"));
            Map<String, Object> scores = new LinkedHashMap<>();
            for (int i = 0; i < Math.min(names.size(), values.size()); i++) scores.put(names.get(i).toString(), values.get(i));
            en.put("advancedScores", scores);
        }
        en.put("updatedAt", now());
        return en;
    }

    private Object saveThreadComment(DataFetchingEnvironment e) {
        me();
        Map<String, Object> c;
        if (e.getArgument("id") != null) {
            c = own(m.find("threadComments", e.getArgument("id")), "userId");
        } else {
            Map<String, Object> parent = e.getArgument("parentCommentId") == null ? null : need(m.find("threadComments", e.getArgument("parentCommentId")));
            Map<String, Object> t = need(m.find("threads", parent != null ? parent.get("threadId") : e.getArgument("threadId")));
            c = m.add("threadComments", obj("threadId", t.get("id"), "parentId", parent == null ? null : parent.get("id"), "userId", vid(),
                    "likes", new ArrayList<>(), "isLocked", false, "createdAt", now()));
            if (parent != null) notify(parent.get("userId"), "THREAD_COMMENT_REPLY", "userId", vid(), "commentId", c.get("id"), "threadId", t.get("id"));
            for (Object s : ls(t.get("subscribers"))) {
                if (parent == null || !eq(s, parent.get("userId"))) notify(s, "THREAD_SUBSCRIBED", "userId", vid(), "commentId", c.get("id"), "threadId", t.get("id"));
            }
        }
        c.put("comment", e.getArgument("comment"));
        m.refreshThread(need(m.find("threads", c.get("threadId"))));
        return c;
    }

    private void mutations() {
        on("Mutation.UpdateUser", this::updateUser);
        on("Mutation.SaveMediaListEntry", this::saveEntry);
        on("Mutation.DeleteMediaListEntry", e -> deleted(m.getMediaList().remove(own(m.find("mediaList", e.getArgument("id")), "userId"))));
        on("Mutation.DeleteCustomList", e -> {
            Map<String, Object> u = me();
            Object name = e.getArgument("customList"), type = e.getArgument("type");
            boolean removed = ls(listOptions(u, type).get("customLists")).remove(name);
            ls(listOptions(u, type).get("sectionOrder")).remove(name);
            for (Map<String, Object> en : m.getMediaList()) {
                if (eq(en.get("userId"), u.get("id")) && eq(media(en.get("mediaId")).get("type"), type)) ls(en.get("customLists")).remove(name);
            }
            return deleted(removed);
        });
        on("Mutation.SaveTextActivity", e -> {
            Map<String, Object> a = e.getArgument("id") != null ? own(m.find("activities", e.getArgument("id")), "userId")
                    : m.add("activities", obj("type", "TEXT", "userId", me().get("id"), "likes", new ArrayList<>(), "subscribers", new ArrayList<>(List.of(vid())),
                    "isLocked", false, "isPinned", false, "createdAt", now()));
            a.put("text", e.getArgument("text"));
            return a;
        });
        on("Mutation.SaveMessageActivity", e -> {
            Map<String, Object> a;
            if (e.getArgument("id") != null) {
                a = own(m.find("activities", e.getArgument("id")), "messengerId");
            } else {
                Map<String, Object> to = need(user(e.getArgument("recipientId")));
                a = m.add("activities", obj("type", "MESSAGE", "messengerId", me().get("id"), "recipientId", to.get("id"), "likes", new ArrayList<>(),
                        "subscribers", new ArrayList<>(List.of(vid(), to.get("id"))), "isLocked", false, "createdAt", now()));
                notify(to.get("id"), "ACTIVITY_MESSAGE", "userId", vid(), "activityId", a.get("id"));
            }
            a.put("message", e.getArgument("message"));
            if (e.containsArgument("private")) a.put("isPrivate", Boolean.TRUE.equals(e.getArgument("private")));
            return a;
        });
        on("Mutation.DeleteActivity", e -> {
            Map<String, Object> a = own(m.find("activities", e.getArgument("id")), "userId", "messengerId", "recipientId");
            m.getActivityReplies().removeIf(r -> eq(r.get("activityId"), a.get("id")));
            return deleted(m.getActivities().remove(a));
        });
        on("Mutation.ToggleActivitySubscription", e -> {
            me();
            Map<String, Object> a = need(m.find("activities", e.getArgument("activityId")));
            toggle(ls(a.computeIfAbsent("subscribers", k -> new ArrayList<>())), vid(), Boolean.TRUE.equals(e.getArgument("subscribe")));
            return a;
        });
        on("Mutation.SaveActivityReply", e -> {
            me();
            if (e.getArgument("id") != null) {
                Map<String, Object> r = own(m.find("activityReplies", e.getArgument("id")), "userId");
                r.put("text", e.getArgument("text"));
                return r;
            }
            Map<String, Object> a = need(m.find("activities", e.getArgument("activityId")));
            Map<String, Object> r = m.add("activityReplies", obj("activityId", a.get("id"), "userId", vid(), "text", e.getArgument("text"),
                    "likes", new ArrayList<>(), "createdAt", now()));
            Object owner = a.get("userId") != null ? a.get("userId") : a.get("recipientId");
            notify(owner, "ACTIVITY_REPLY", "userId", vid(), "activityId", a.get("id"));
            for (Object s : ls(a.get("subscribers"))) {
                if (!eq(s, owner)) notify(s, "ACTIVITY_REPLY_SUBSCRIBED", "userId", vid(), "activityId", a.get("id"));
            }
            return r;
        });
        on("Mutation.DeleteActivityReply", e -> deleted(m.getActivityReplies().remove(own(m.find("activityReplies", e.getArgument("id")), "userId"))));
        on("Mutation.ToggleLikeV2", e -> {
            me();
            String type = e.getArgument("type");
            String table = switch (type) {
                case "THREAD" -> "threads";
                case "THREAD_COMMENT" -> "threadComments";
                case "ACTIVITY_REPLY" -> "activityReplies";
                default -> "activities";
            };
            Map<String, Object> r = need(m.find(table, e.getArgument("id")));
            List<Object> likes = ls(r.computeIfAbsent("likes", k -> new ArrayList<>()));
            if (toggle(likes, vid(), !has(likes, vid()))) {
                Object owner = r.get("userId") != null ? r.get("userId") : r.get("messengerId");
                switch (type) {
                    case "THREAD" -> notify(owner, "THREAD_LIKE", "userId", vid(), "threadId", r.get("id"));
                    case "THREAD_COMMENT" -> notify(owner, "THREAD_COMMENT_LIKE", "userId", vid(), "commentId", r.get("id"), "threadId", r.get("threadId"));
                    case "ACTIVITY_REPLY" -> notify(owner, "ACTIVITY_REPLY_LIKE", "userId", vid(), "activityId", r.get("activityId"));
                    default -> notify(owner, "ACTIVITY_LIKE", "userId", vid(), "activityId", r.get("id"));
                }
            }
            return r;
        });
        on("Mutation.ToggleFollow", e -> {
            Map<String, Object> u = me(), target = need(user(e.getArgument("userId")));
            List<Object> following = ls(u.computeIfAbsent("following", k -> new ArrayList<>()));
            if (toggle(following, target.get("id"), !has(following, target.get("id")))) notify(target.get("id"), "FOLLOWING", "userId", vid());
            return target;
        });
        on("Mutation.ToggleFavourite", e -> {
            Map<String, Object> u = me();
            for (String kind : FAVOURITE_KINDS) {
                Object id = e.getArgument(kind.replaceFirst("s$", "") + "Id");
                if (id == null) continue;
                need(m.find(favTable(kind), id));
                List<Object> l = favs(u, kind);
                toggle(l, id, !has(l, id));
            }
            return obj("owner", u);
        });
        on("Mutation.UpdateFavouriteOrder", e -> {
            Map<String, Object> u = me();
            for (String kind : FAVOURITE_KINDS) {
                String p = kind.replaceFirst("s$", "");
                List<Object> ids = e.getArgument(p + "Ids"), order = e.getArgument(p + "Order");
                if (ids == null) continue;
                List<Object> cur = favs(u, kind), next = new ArrayList<>();
                IntStream.range(0, ids.size()).boxed().sorted(Comparator.comparing(i -> order != null && i < order.size() && order.get(i) != null ? (Integer) order.get(i) : i))
                        .map(ids::get).filter(id -> has(cur, id)).forEach(next::add);
                cur.stream().filter(id -> !has(next, id)).forEach(next::add);
                cur.clear();
                cur.addAll(next);
            }
            return obj("owner", u);
        });
        on("Mutation.SaveThread", e -> {
            me();
            Map<String, Object> t = e.getArgument("id") != null ? own(m.find("threads", e.getArgument("id")), "userId")
                    : m.add("threads", obj("userId", vid(), "categories", new ArrayList<>(), "mediaCategories", new ArrayList<>(), "viewCount", 0,
                    "isLocked", false, "isSticky", false, "likes", new ArrayList<>(), "subscribers", new ArrayList<>(List.of(vid())), "createdAt", now()));
            for (String k : List.of("title", "body")) if (e.containsArgument(k)) t.put(k, e.getArgument(k));
            for (String k : List.of("categories", "mediaCategories")) if (e.getArgument(k) != null) t.put(k, new ArrayList<>(ls(e.getArgument(k))));
            t.put("updatedAt", now());
            m.refreshThread(t);
            return t;
        });
        on("Mutation.ToggleThreadSubscription", e -> {
            me();
            Map<String, Object> t = need(m.find("threads", e.getArgument("threadId")));
            toggle(ls(t.computeIfAbsent("subscribers", k -> new ArrayList<>())), vid(), Boolean.TRUE.equals(e.getArgument("subscribe")));
            return t;
        });
        on("Mutation.SaveThreadComment", this::saveThreadComment);
        on("Mutation.DeleteThreadComment", e -> {
            Map<String, Object> c = own(m.find("threadComments", e.getArgument("id")), "userId");
            List<Map<String, Object>> gone = new ArrayList<>(List.of(c));
            for (int i = 0; i < gone.size(); i++) gone.addAll(children(gone.get(i).get("id")));
            gone.forEach(x -> m.getThreadComments().remove(x));
            m.refreshThread(need(m.find("threads", c.get("threadId"))));
            return deleted(true);
        });
    }
}
