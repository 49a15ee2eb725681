/*
 * Part of the backend stand-in (see BackendStandIn): works out each answer from the data set in
 * stubs/resources/stubs/backend/data.json. Match times there are minutes from now, so today's
 * screens always have matches; what is posted (contest sign-ups, bets, prediction votes, push
 * subscriptions, sign-ins, public profiles and comments) is kept and read back.
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Backend {

    public static final class Answer {
        final int code;
        final String contentType;
        final byte[] body;

        Answer(int code, String contentType, byte[] body) {
            this.code = code;
            this.contentType = contentType;
            this.body = body;
        }

        static Answer json(JsonElement json) {
            return new Answer(200, "application/json; charset=utf-8", json.toString().getBytes(StandardCharsets.UTF_8));
        }

        static Answer notFound() {
            return new Answer(404, "application/json; charset=utf-8", "{}".getBytes(StandardCharsets.UTF_8));
        }
    }

    /** A 1x1 grey PNG for every image the app asks for. */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGOYN28eAAO4AdvqohIbAAAAAElFTkSuQmCC");
    private static final byte[] SVG = ("<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"48\" height=\"24\">"
            + "<rect width=\"48\" height=\"24\" fill=\"#9e9e9e\"/></svg>").getBytes(StandardCharsets.UTF_8);

    private final JsonObject data;
    private final Map<String, JsonObject> contestAccounts = new ConcurrentHashMap<>();
    private final List<JsonObject> bets = new ArrayList<>();
    private final Map<String, String> votes = new ConcurrentHashMap<>();
    private final Map<String, JsonArray> subscriptions = new ConcurrentHashMap<>();
    private final AtomicInteger codes = new AtomicInteger(471100);
    /** Signed-in users by access token and by refresh token (account()), their public profiles and all comments (graphQl()). */
    private final Map<String, String> sessions = new ConcurrentHashMap<>();
    private final Map<String, String> refreshTokens = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> profiles = new ConcurrentHashMap<>();
    private final List<JsonObject> comments = new ArrayList<>();

    Backend() {
        try (Reader reader = new InputStreamReader(
                Backend.class.getResourceAsStream("/stubs/backend/data.json"), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("data set of the backend stand-in not found", e);
        }
        for (JsonElement user : data.getAsJsonArray("users")) {
            JsonObject u = user.getAsJsonObject();
            if (u.has("profile")) createProfile(u.get("userName").getAsString(), u.getAsJsonObject("profile"));
        }
    }

    /** The GraphQL user service's host (remote config user_config) takes the caller's bearer token. */
    Answer answer(String method, String host, String path, String query, String body, String authorization) {
        return "graphql.provider.example".equals(host) ? graphQl(body, authorization) : answer(method, host, path, query, body);
    }

    Answer answer(String method, String host, String path, String query, String body) {
        Map<String, String> params = query(query);
        if (host == null) host = "";
        switch (host) {
            case "images.provider.example":
            case "media.scores.example":
            case "assets.example":
            case "static.sportsdata.example":
            case "scorepredict.fansunitedassets.com":
                return path.endsWith(".svg") ? new Answer(200, "image/svg+xml", SVG) : new Answer(200, "image/png", PNG);
            case "fcm.provider.example":
                return push(path, body);
            case "mini-games.fansunitedapi.com":
                return quizzes(path);
            case "contest.provider.example":
                return contest(path, body);
            case "betbasket.provider.example":
                return bet(body);
            case "service.example":
                return prediction(path);
            case "flow.provider.example":
                return feed(path);
            case "account.provider.example":
                return account(path, body);
            default:
                return main(method, path, params, body);
        }
    }

    // ------------------------------------------------------------------------------------------
    // The sports backend
    // ------------------------------------------------------------------------------------------

    private static final Pattern LANG_SPORT = Pattern.compile("/v\\d/[^/]+/(.+)");

    private Answer main(String method, String path, Map<String, String> params, String body) {
        if (path.equals("/v1/sports")) return Answer.json(liveCounters());
        Matcher m = LANG_SPORT.matcher(path);
        if (!m.matches()) return Answer.notFound();
        String[] p = m.group(1).split("/");
        long now = System.currentTimeMillis();
        if (p.length == 3 && p[0].equals("matches") && p[2].equals("live")) {
            return Answer.json(stages(p[1], match -> status(match) == 1));
        }
        if (p.length == 3 && p[0].equals("matches") && p[2].equals("upcoming")) {
            return Answer.json(stages(p[1], match -> status(match) == 0 && start(match) > now));
        }
        if (p.length == 6 && p[0].equals("matches") && p[2].equals("from") && p[4].equals("to")) {
            long from = isoMillis(p[3]);
            long to = isoMillis(p[5]);
            Predicate<JsonObject> inRange = match -> start(match) >= from && start(match) <= to;
            JsonObject result = new JsonObject();
            JsonArray featured = new JsonArray();
            for (JsonObject match : matches(p[1], inRange.and(match -> match.has("highlighted")))) featured.add(match);
            result.add("featured_matches", featured);
            result.add("matches", stages(p[1], inRange));
            return Answer.json(result);
        }
        if (p.length == 4 && p[0].equals("match") && p[2].equals("full")) {
            JsonObject match = matchById(p[3], true);
            return match == null ? Answer.notFound() : Answer.json(match);
        }
        if (p.length == 4 && p[0].equals("match") && p[1].equals("odds")) {
            JsonObject match = matchById(p[3], false);
            if (match == null) return Answer.notFound();
            JsonObject odds = new JsonObject();
            if (match.has("odds")) odds.add("oddsTitle", match.getAsJsonObject("odds").get("rowTitle"));
            return Answer.json(odds);
        }
        if (p.length == 6 && p[0].equals("match") && p[1].equals("h2h")) {
            return Answer.json(headToHead(p[4], p[5]));
        }
        if (p.length == 2 && p[0].equals("favourites") && method.equals("POST")) {
            Set<String> ids = ids(body, "matchIds");
            return Answer.json(stages(p[1], match -> ids.contains(match.get("id").getAsString())));
        }
        if (p.length == 2 && p[0].equals("mystages") && method.equals("POST")) {
            Set<String> ids = ids(body, "ids");
            JsonArray result = new JsonArray();
            for (JsonElement stage : data.getAsJsonArray("stages")) {
                String id = stage.getAsJsonObject().get("st_id").getAsString();
                if (ids.contains(id)) result.add(stageWithMatches(id));
            }
            return Answer.json(result);
        }
        if (p.length == 2 && p[0].equals("myteams") && method.equals("POST")) {
            Set<String> ids = ids(body, "ids");
            JsonObject result = new JsonObject();
            JsonArray teams = new JsonArray();
            for (String id : ids) if (team(id) != null) teams.add(team(id));
            result.add("teams", teams);
            return Answer.json(result);
        }
        if (p[0].equals("stage") && p.length >= 3) {
            if (p[1].equals("draw")) return Answer.json(new JsonObject());
            JsonObject stage = stageWithMatches(p[p.length - 1]);
            return stage == null ? Answer.notFound() : Answer.json(stage);
        }
        if (p.length == 4 && p[0].equals("team") && p[2].equals("teampage")) {
            return team(p[3]) == null ? Answer.notFound() : Answer.json(teamPage(p[3]));
        }
        if (p.length == 4 && p[0].equals("player") && p[2].equals("profile")) {
            JsonObject player = byId("players", "id", p[3]);
            return player == null ? Answer.notFound() : Answer.json(player);
        }
        if (p[0].equals("lantetix")) {
            return Answer.json(new JsonObject());
        }
        if (p[0].equals("popular")) {
            return Answer.json(search(params.get("sport"), null, true, params.get("includeTypes")));
        }
        if (p[0].equals("search")) {
            return Answer.json(search(params.get("sport"), params.getOrDefault("userInput", ""), false, params.get("includeTypes")));
        }
        if (p.length == 5 && p[0].equals("broadcasts")) {
            return Answer.json(broadcasts(isoMillis(p[2]), isoMillis(p[4])));
        }
        return Answer.notFound();
    }

    private JsonArray liveCounters() {
        JsonArray result = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("sports")) {
            JsonObject sport = e.getAsJsonObject();
            JsonObject counter = new JsonObject();
            counter.add("s_id", sport.get("s_id"));
            counter.add("s_name", sport.get("s_name"));
            counter.addProperty("s_live_match_count", matches(sport.get("code").getAsString(), match -> status(match) == 1).size());
            result.add(counter);
        }
        return result;
    }

    /** The stages of a sport holding the matches that pass, each with those matches. */
    private JsonArray stages(String sport, Predicate<JsonObject> filter) {
        Map<String, JsonArray> byStage = new LinkedHashMap<>();
        for (JsonObject match : matches(sport, filter)) {
            byStage.computeIfAbsent(match.get("st_id").getAsString(), k -> new JsonArray()).add(match);
        }
        JsonArray result = new JsonArray();
        for (Map.Entry<String, JsonArray> entry : byStage.entrySet()) {
            JsonObject stage = byId("stages", "st_id", entry.getKey()).deepCopy();
            stage.add("matches", entry.getValue());
            result.add(stage);
        }
        return result;
    }

    private JsonObject stageWithMatches(String stageId) {
        JsonObject stage = byId("stages", "st_id", stageId);
        if (stage == null) return null;
        stage = stage.deepCopy();
        JsonArray matches = new JsonArray();
        for (JsonObject match : matches(null, match -> match.get("st_id").getAsString().equals(stageId))) matches.add(match);
        stage.add("matches", matches);
        return stage;
    }

    /** The matches of a sport (any sport when null) that pass, as the list endpoints give them. */
    private List<JsonObject> matches(String sport, Predicate<JsonObject> filter) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("matches")) {
            JsonObject match = e.getAsJsonObject();
            JsonObject stage = byId("stages", "st_id", match.get("st_id").getAsString());
            if (sport != null && !stage.get("s_code").getAsString().equals(sport)) continue;
            if (filter.test(match)) result.add(matchJson(match, stage, false));
        }
        return result;
    }

    private JsonObject matchById(String id, boolean full) {
        JsonObject match = byId("matches", "id", id);
        if (match == null) return null;
        return matchJson(match, byId("stages", "st_id", match.get("st_id").getAsString()), full);
    }

    /** A data-set match in the model's names: teams filled in, start in millis, stage fields copied. */
    private JsonObject matchJson(JsonObject source, JsonObject stage, boolean full) {
        JsonObject match = source.deepCopy();
        match.remove("start_in");
        match.addProperty("start", START.format(LocalDateTime.ofEpochSecond(start(source) / 1000, 0, ZoneOffset.UTC)));
        JsonArray teams = new JsonArray();
        for (JsonElement id : source.getAsJsonArray("teams")) teams.add(team(id.getAsString()).deepCopy());
        for (int i = 0; i < teams.size(); i++) teams.get(i).getAsJsonObject().addProperty("pos", i);
        match.add("teams", teams);
        for (String key : new String[] {"st_name", "c_id", "c_name", "c_code", "s_id", "s_code", "season", "pid"}) {
            if (stage.has(key)) match.add(key, stage.get(key));
        }
        JsonArray broadcasts = broadcastsOf(source.get("id").getAsString());
        if (broadcasts.size() > 0) match.add("broadcasts", broadcasts);
        if (!full) {
            match.remove("incs");
            match.remove("subs");
        }
        return match;
    }

    private JsonObject team(String id) {
        return byId("teams", "id", id);
    }

    private JsonObject teamPage(String teamId) {
        JsonObject page = new JsonObject();
        page.addProperty("id", teamId);
        JsonArray squad = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("players")) {
            if (e.getAsJsonObject().get("team_id").getAsString().equals(teamId)) squad.add(e);
        }
        page.add("participants", squad);
        Predicate<JsonObject> plays = match -> plays(match, teamId);
        JsonArray results = new JsonArray();
        JsonArray fixtures = new JsonArray();
        for (JsonObject match : matches(null, plays.and(match -> status(match) == 2))) results.add(match);
        for (JsonObject match : matches(null, plays.and(match -> status(match) == 0))) fixtures.add(match);
        page.add("results", results);
        page.add("fixtures", fixtures);
        return page;
    }

    /** Each team with its finished matches, and the finished matches between the two. */
    private JsonObject headToHead(String team1, String team2) {
        JsonObject result = new JsonObject();
        JsonArray teams = new JsonArray();
        for (String id : new String[] {team1, team2}) {
            JsonObject team = team(id);
            JsonObject entry = new JsonObject();
            entry.addProperty("id", id);
            if (team != null) entry.add("name", team.get("name"));
            JsonArray played = new JsonArray();
            for (JsonObject match : matches(null, match -> status(match) == 2 && plays(match, id))) played.add(match);
            entry.add("matches", played);
            teams.add(entry);
        }
        result.add("teams", teams);
        JsonObject h2h = new JsonObject();
        JsonArray matches = new JsonArray();
        for (JsonObject match : matches(null, match -> status(match) == 2 && plays(match, team1) && plays(match, team2))) matches.add(match);
        h2h.add("matches", matches);
        result.add("h2h", h2h);
        return result;
    }

    private static boolean plays(JsonObject match, String teamId) {
        for (JsonElement team : match.getAsJsonArray("teams")) {
            JsonElement id = team.isJsonObject() ? team.getAsJsonObject().get("id") : team;
            if (id.getAsString().equals(teamId)) return true;
        }
        return false;
    }

    /**
     * Matches, players, stages and teams keyed by sport id, of the types asked for (all when none);
     * popular gives every one, with the same items in one list tagged by type, and search those
     * naming the text.
     */
    private JsonObject search(String sportId, String text, boolean popular, String includeTypes) {
        Set<String> types = new HashSet<>();
        for (String type : (includeTypes == null ? "TEAMS,STAGES,PLAYERS,MATCHES" : includeTypes).split(",")) types.add(type.trim());
        String needle = text == null ? "" : text.toLowerCase(Locale.ROOT);
        JsonObject result = new JsonObject();
        JsonObject teams = new JsonObject();
        JsonObject stages = new JsonObject();
        JsonObject players = new JsonObject();
        JsonObject matches = new JsonObject();
        for (JsonElement e : data.getAsJsonArray("teams")) {
            JsonObject team = e.getAsJsonObject();
            if (named(team, "name", needle, sportId)) group(teams, team.get("s_id").getAsString()).add(team);
        }
        for (JsonElement e : data.getAsJsonArray("stages")) {
            JsonObject stage = e.getAsJsonObject();
            if (named(stage, "st_name", needle, sportId)) group(stages, stage.get("s_id").getAsString()).add(stage);
        }
        for (JsonElement e : data.getAsJsonArray("players")) {
            JsonObject player = e.getAsJsonObject();
            if (player.get("name").getAsString().toLowerCase(Locale.ROOT).contains(needle)) group(players, "1").add(player);
        }
        for (JsonObject match : matches(null, match -> true)) {
            String names = match.getAsJsonArray("teams").toString().toLowerCase(Locale.ROOT);
            String sport = match.get("s_id").getAsString();
            if ((popular ? match.has("highlighted") : names.contains(needle)) && (sportId == null || sportId.equals(sport))) {
                group(matches, sport).add(match);
            }
        }
        JsonArray all = new JsonArray();
        String[][] groups = {{"teams", "TEAMS"}, {"stages", "STAGES"}, {"players", "PLAYERS"}, {"matches", "MATCHES"}};
        JsonObject[] found = {teams, stages, players, matches};
        for (int i = 0; i < groups.length; i++) {
            if (!types.contains(groups[i][1])) continue;
            result.add(groups[i][0], found[i]);
            for (Map.Entry<String, JsonElement> bySport : found[i].entrySet()) {
                for (JsonElement item : bySport.getValue().getAsJsonArray()) {
                    JsonObject entity = new JsonObject();
                    entity.addProperty("type", groups[i][1]);
                    entity.add("entity", item);
                    all.add(entity);
                }
            }
        }
        if (popular) result.add("all", all);
        return result;
    }

    private static boolean named(JsonObject item, String field, String needle, String sportId) {
        return item.get(field).getAsString().toLowerCase(Locale.ROOT).contains(needle)
                && (sportId == null || sportId.equals(item.get("s_id").getAsString()));
    }

    private static JsonArray group(JsonObject groups, String key) {
        if (!groups.has(key)) groups.add(key, new JsonArray());
        return groups.getAsJsonArray(key);
    }

    /** Matches with a broadcast in the range, grouped by sport, for the country of the data set. */
    private JsonObject broadcasts(long from, long to) {
        Map<String, JsonArray> bySport = new LinkedHashMap<>();
        for (JsonObject match : matches(null, match -> match.has("id") && broadcastsOf(match.get("id").getAsString()).size() > 0)) {
            long start = LocalDateTime.parse(match.get("start").getAsString(), START).toInstant(ZoneOffset.UTC).toEpochMilli();
            if (start < from || start > to) continue;
            bySport.computeIfAbsent(match.get("s_id").getAsString(), k -> new JsonArray()).add(match);
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<String, JsonArray> entry : bySport.entrySet()) {
            JsonObject sport = new JsonObject();
            for (JsonElement e : data.getAsJsonArray("sports")) {
                if (e.getAsJsonObject().get("s_id").getAsString().equals(entry.getKey())) {
                    sport.addProperty("sport", e.getAsJsonObject().get("code").getAsString().toUpperCase(Locale.ROOT));
                }
            }
            sport.add("matches", entry.getValue());
            list.add(sport);
        }
        JsonObject result = new JsonObject();
        result.add("broadcasts", list);
        result.add("country", data.get("broadcastCountry"));
        return result;
    }

    private JsonArray broadcastsOf(String matchId) {
        JsonArray result = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("broadcasts")) {
            JsonObject broadcast = e.getAsJsonObject();
            if (!broadcast.get("match").getAsString().equals(matchId)) continue;
            JsonObject out = new JsonObject();
            out.add("channel_name", broadcast.get("channel_name"));
            out.add("type", broadcast.get("type"));
            result.add(out);
        }
        return result;
    }

    // ------------------------------------------------------------------------------------------
    // The other services
    // ------------------------------------------------------------------------------------------

    private Answer quizzes(String path) {
        JsonArray quizzes = data.getAsJsonArray("quizzes");
        if (path.equals("/v1/classic-quizzes")) {
            JsonObject result = new JsonObject();
            JsonObject meta = new JsonObject();
            meta.addProperty("total", quizzes.size());
            result.add("meta", meta);
            result.add("data", quizzes);
            return Answer.json(result);
        }
        if (path.startsWith("/v1/classic-quizzes/")) {
            JsonObject quiz = byId("quizzes", "id", path.substring("/v1/classic-quizzes/".length()));
            if (quiz == null) return Answer.notFound();
            JsonObject result = new JsonObject();
            result.add("data", quiz);
            return Answer.json(result);
        }
        return Answer.notFound();
    }

    /** Sign-up gives a pin code for the phone; verify checks the code posted back against it. */
    private Answer contest(String path, String body) {
        JsonObject post = body.isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
        String phone = post.has("phone") && !post.get("phone").isJsonNull() ? post.get("phone").getAsString() : "";
        JsonObject result = new JsonObject();
        if (path.startsWith("/v1/account/register/")) {
            JsonObject account = post.deepCopy();
            account.addProperty("pinCode", codes.getAndIncrement());
            account.addProperty("hash", Integer.toHexString((phone + path).hashCode()));
            contestAccounts.put(phone, account);
            result.add("pinCode", account.get("pinCode"));
            result.addProperty("phone", phone);
            result.add("hash", account.get("hash"));
            return Answer.json(result);
        }
        if (path.startsWith("/v1/account/verify/")) {
            JsonObject account = contestAccounts.get(phone);
            String code = post.has("verificationCode") && !post.get("verificationCode").isJsonNull()
                    ? post.get("verificationCode").getAsString()
                    : post.has("pinCode") && !post.get("pinCode").isJsonNull() ? post.get("pinCode").getAsString() : "";
            result.addProperty("valid", account != null && account.get("pinCode").getAsString().equals(code));
            return Answer.json(result);
        }
        if (path.startsWith("/v1/account/send/")) {
            result.addProperty("sent", contestAccounts.containsKey(phone));
            return Answer.json(result);
        }
        return Answer.notFound();
    }

    private synchronized Answer bet(String body) {
        bets.add(body.isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject());
        JsonObject result = new JsonObject();
        result.addProperty("URL", "https://betbasket.provider.example/slip/" + bets.size());
        return Answer.json(result);
    }

    /** predictions/sport/device/match reads the tally; prediction/sport/device/match/vote adds a vote. */
    private Answer prediction(String path) {
        String[] p = path.replaceFirst("^/api/v1/", "").split("/");
        if (p.length == 5 && p[0].equals("prediction")) {
            votes.put(p[2] + "/" + p[3], p[4]);
        } else if (!(p.length == 4 && p[0].equals("predictions"))) {
            return Answer.notFound();
        }
        String device = p[2];
        String matchId = p[3];
        JsonObject base = data.getAsJsonObject("predictions").getAsJsonObject(matchId);
        Map<String, Integer> tally = new LinkedHashMap<>();
        for (String option : new String[] {"1", "x", "2"}) tally.put(option, base != null && base.has(option) ? base.get(option).getAsInt() : 0);
        for (Map.Entry<String, String> vote : votes.entrySet()) {
            if (vote.getKey().endsWith("/" + matchId)) tally.merge(vote.getValue(), 1, Integer::sum);
        }
        int total = tally.values().stream().mapToInt(Integer::intValue).sum();
        JsonObject oneXTwo = new JsonObject();
        for (Map.Entry<String, Integer> entry : tally.entrySet()) {
            oneXTwo.addProperty(entry.getKey(), entry.getValue());
            oneXTwo.addProperty(entry.getKey() + "per", total == 0 ? 0 : Math.round(entry.getValue() * 100f / total));
        }
        JsonObject result = new JsonObject();
        result.addProperty("ID", Math.abs(matchId.hashCode()));
        result.addProperty("MatchID", matchId);
        result.add("OneXTwo", oneXTwo);
        String voted = votes.get(device + "/" + matchId);
        if (voted != null) result.addProperty("Voted", voted);
        return Answer.json(result);
    }

    /** /api/v1/flow/{service}/{language}/{sport}/{topic|participant|match}/... */
    private Answer feed(String path) {
        String[] p = path.replaceFirst("^/api/v1/flow/", "").split("/");
        if (p.length < 4) return Answer.notFound();
        String service = p[0];
        String sport = p[2];
        Set<String> teams = new HashSet<>();
        if (p[3].equals("participant") && p.length > 4) teams.add(p[4]);
        if (p[3].equals("match") && p.length > 5) {
            teams.add(p[4]);
            teams.add(p[5]);
        }
        JsonArray result = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("feeds")) {
            JsonObject item = e.getAsJsonObject();
            if (!item.get("service").getAsString().equals(service) || !item.get("sport").getAsString().equals(sport)) continue;
            boolean about = teams.isEmpty();
            for (JsonElement team : item.getAsJsonArray("teams")) about |= teams.contains(team.getAsString());
            if (!about) continue;
            JsonObject out = item.deepCopy();
            out.remove("date_in");
            out.remove("teams");
            out.addProperty("type", service);
            // The app's media item (MediaRawData) reads "sport" as the sport's id.
            for (JsonElement s : data.getAsJsonArray("sports")) {
                if (s.getAsJsonObject().get("code").getAsString().equals(sport)) out.add("sport", s.getAsJsonObject().get("s_id"));
            }
            out.addProperty("date", LocalDateTime.ofEpochSecond(
                    System.currentTimeMillis() / 1000 + item.get("date_in").getAsLong() * 60, 0, ZoneOffset.UTC) + "Z");
            result.add(out);
        }
        return Answer.json(result);
    }

    /**
     * The push-notification service: a stored token gets an id; subscriptions posted for a token id
     * are kept, and the subscription and revalidate answers list their ids (uuids), which the app marks sent.
     */
    private Answer push(String path, String body) {
        JsonObject post = body.isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
        String endpoint = path.substring(path.lastIndexOf('/') + 1);
        String tokenId = post.has("token_id") ? post.get("token_id").getAsString() : "token-" + codes.getAndIncrement();
        JsonObject result = new JsonObject();
        result.addProperty("token_id", tokenId);
        switch (endpoint) {
            case "token-store":
                return Answer.json(result);
            case "token-update":
                result.add("new_token", post.get("new_token"));
                result.add("platform", post.get("platform"));
                return Answer.json(result);
            case "language-update":
            case "settings-update":
                result.addProperty("platform", post.has("platform") ? post.get("platform").getAsString() : "android");
                return Answer.json(result);
            case "notification-subscription":
            case "token-revalidate":
                if (post.has("subscriptions")) subscriptions.put(tokenId, post.getAsJsonArray("subscriptions"));
                JsonArray ids = new JsonArray();
                for (JsonElement subscription : subscriptions.getOrDefault(tokenId, new JsonArray())) {
                    ids.add(subscription.getAsJsonObject().get("uuid"));
                }
                result.add("ids", ids);
                return Answer.json(result);
            default:
                return Answer.notFound();
        }
    }

    /** The subscriptions last posted for a token id (empty when none were). */
    public JsonArray subscriptions(String tokenId) {
        return subscriptions.getOrDefault(tokenId, new JsonArray());
    }

    /**
     * The user-account service: login checks the user name and password against the data set's
     * users and issues tokens; renew, validate and logout take tokens this service issued.
     * A refusal is a 401 whose body is {"errorCode":1,"errorMessage":...}, as the app reads it.
     */
    private Answer account(String path, String body) {
        JsonObject post = body.isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
        JsonObject result = new JsonObject();
        result.addProperty("status", 1);
        if (path.endsWith("/login")) {
            JsonObject user = byId("users", "userName", text(post, "userName"));
            if (user == null || !user.get("password").getAsString().equals(text(post, "password"))) {
                return refused("Wrong phone number or password.");
            }
            return Answer.json(tokens(result, user));
        }
        if (path.endsWith("/renew")) {
            String userName = refreshTokens.remove(text(post, "refresh_token"));
            if (userName == null) return refused("The session has expired.");
            sessions.remove(text(post, "access_token"));
            return Answer.json(tokens(result, byId("users", "userName", userName)));
        }
        if (path.endsWith("/validate")) {
            return sessions.containsKey(text(post, "access_token")) ? Answer.json(result) : refused("The session has expired.");
        }
        if (path.endsWith("/logout")) {
            sessions.remove(text(post, "access_token"));
        }
        return Answer.json(result);
    }

    private JsonObject tokens(JsonObject result, JsonObject user) {
        String access = "access-" + codes.getAndIncrement();
        String refresh = "refresh-" + codes.getAndIncrement();
        sessions.put(access, user.get("userName").getAsString());
        refreshTokens.put(refresh, user.get("userName").getAsString());
        result.addProperty("access_token", access);
        result.addProperty("refresh_token", refresh);
        result.add("token_country_code", user.get("country"));
        return result;
    }

    private static Answer refused(String message) {
        JsonObject error = new JsonObject();
        error.addProperty("errorCode", 1);
        error.addProperty("errorMessage", message);
        return new Answer(401, "application/json; charset=utf-8", error.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static String text(JsonObject object, String field) {
        return object.has(field) && !object.get(field).isJsonNull() ? object.get(field).getAsString() : "";
    }

    // ------------------------------------------------------------------------------------------
    // The GraphQL user service: public profiles and comments
    // ------------------------------------------------------------------------------------------

    /**
     * Each operation is told by the name in its query. The caller is the user of the bearer token
     * (issued by account()); reading comments needs none, everything else does. A token this
     * service did not issue is refused with INVALID_TOKEN, which the app takes as an ended session.
     */
    Answer graphQl(String body, String authorization) {
        JsonObject post = body.isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
        String query = text(post, "query");
        JsonObject vars = post.has("variables") && post.get("variables").isJsonObject() ? post.getAsJsonObject("variables") : new JsonObject();
        String token = authorization == null ? null : authorization.replaceFirst("^Bearer ", "");
        String user = token == null ? null : sessions.get(token);
        if (token != null && user == null) {
            return new Answer(401, "text/plain; charset=utf-8", "INVALID_TOKEN".getBytes(StandardCharsets.UTF_8));
        }
        JsonObject profile = user == null ? null : profiles.get(user);
        synchronized (comments) {
            if (query.startsWith("query GetComments")) return data("comments", wrap("comments", page(vars, null, profile)));
            if (query.startsWith("query GetReplies")) return data("comments", wrap("replies", page(vars, text(vars, "id"), profile)));
            if (user == null) return graphQlError("Sign in first.");
            if (query.contains("myProfile")) return data("profile", wrap("myProfile", profile));
            if (query.startsWith("mutation CreateProfile")) return createProfile(user, vars);
            if (profile == null) return graphQlError("Create a public profile first.");
            if (query.startsWith("mutation EditMyProfile")) {
                JsonObject data = profile.getAsJsonObject("data");
                if (!text(vars, "name").isEmpty()) data.addProperty("name", text(vars, "name"));
                return data("profileEditMyProfile", wrap("result", typed("ProfileEditSuccess", "profile", profile)));
            }
            if (query.startsWith("mutation RemoveMyProfile")) {
                profiles.remove(user);
                return data("profileRemoveMyProfile", wrap("profile", wrap("profileId", profile.get("profileId"))));
            }
            if (query.startsWith("mutation CreateRootComment") || query.startsWith("mutation CreateReplyComment")) {
                JsonObject comment = new JsonObject();
                comment.addProperty("id", "c" + codes.getAndIncrement());
                comment.addProperty("topic", text(vars, "topicId"));
                comment.addProperty("parentId", text(vars, "parentId"));
                comment.addProperty("createdAt", CREATED.format(LocalDateTime.now(ZoneOffset.UTC)));
                comment.addProperty("text", partsText(vars));
                comment.addProperty("author", user);
                comment.add("likes", new JsonArray());
                comment.add("reports", new JsonArray());
                comments.add(comment);
                String field = query.startsWith("mutation CreateRootComment") ? "commentsCreateRootComment" : "commentsCreateReplyComment";
                return data(field, payload(vars, comment, profile));
            }
            JsonObject comment = null;
            for (JsonObject c : comments) if (c.get("id").getAsString().equals(text(vars, "id"))) comment = c;
            if (comment == null) return graphQlError("No such comment.");
            boolean own = comment.get("author").getAsString().equals(user);
            if (query.startsWith("mutation EditComment") && own) {
                comment.addProperty("text", partsText(vars));
                comment.addProperty("edited", true);
                return data("commentsEdit", payload(vars, comment, profile));
            }
            if (query.startsWith("mutation RemoveComment") && own) {
                comment.addProperty("removed", true);
                return data("commentsRemove", payload(vars, comment, profile));
            }
            if (query.startsWith("mutation PerformReaction")) {
                JsonArray list = comment.getAsJsonArray(text(vars, "type").equals("REPORT") ? "reports" : "likes");
                JsonElement who = new com.google.gson.JsonPrimitive(user);
                list.remove(who);
                if (vars.has("value") && vars.get("value").getAsBoolean()) list.add(who);
                return data("commentsReact", payload(vars, comment, profile));
            }
            return graphQlError("Only the author can change a comment.");
        }
    }

    private Answer createProfile(String user, JsonObject vars) {
        String reason = profiles.containsKey(user) ? "PROFILE_EXISTS" : null;
        for (JsonObject other : profiles.values()) {
            if (text(other.getAsJsonObject("data"), "handle").equalsIgnoreCase(text(vars, "handle"))) reason = "HANDLE_TAKEN";
        }
        if (text(vars, "handle").isEmpty() || text(vars, "name").isEmpty()) reason = "NAME_AND_HANDLE_REQUIRED";
        if (reason != null) {
            JsonObject failure = new JsonObject();
            failure.addProperty("__typename", "ProfileCreateFailure");
            failure.addProperty("reason", reason);
            return data("profileCreateProfile", wrap("result", failure));
        }
        JsonObject profile = new JsonObject();
        String id = "pr" + codes.getAndIncrement();
        profile.addProperty("profileId", id);
        JsonObject data = new JsonObject();
        data.addProperty("name", text(vars, "name"));
        data.addProperty("handle", text(vars, "handle"));
        data.addProperty("avatarPath", "https://images.provider.example/avatars/" + id + ".png");
        data.add("acceptedTerms", new JsonArray());
        profile.add("data", data);
        profiles.put(user, profile);
        return data("profileCreateProfile", wrap("result", typed("ProfileCreateSuccess", "profile", profile)));
    }

    /** Root comments of a topic (parentId null) or replies of a comment, newest first, a page from the cursor on. */
    private JsonObject page(JsonObject vars, String parentId, JsonObject viewer) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject c : comments) {
            boolean match = parentId == null
                    ? c.get("parentId").getAsString().isEmpty() && c.get("topic").getAsString().equals(text(vars, "topicId"))
                    : c.get("parentId").getAsString().equals(parentId);
            if (match) found.add(0, c);
        }
        int from = 0;
        for (int i = 0; i < found.size(); i++) if (found.get(i).get("id").getAsString().equals(text(vars, "after"))) from = i + 1;
        int first = vars.has("first") ? vars.get("first").getAsInt() : found.size();
        int to = Math.min(found.size(), from + first);
        JsonArray nodes = new JsonArray();
        for (JsonObject c : found.subList(from, to)) nodes.add(node(c, viewer));
        JsonObject pageInfo = new JsonObject();
        pageInfo.addProperty("hasNextPage", to < found.size());
        if (to > from) pageInfo.addProperty("endCursor", found.get(to - 1).get("id").getAsString());
        JsonObject page = new JsonObject();
        page.add("pageInfo", pageInfo);
        page.add("nodes", nodes);
        return page;
    }

    /** A stored comment as the CommentNode fragment gives it, seen by the viewer's profile. */
    private JsonObject node(JsonObject c, JsonObject viewer) {
        String root = c.get("parentId").getAsString();
        JsonObject type = new JsonObject();
        type.addProperty("__typename", root.isEmpty() ? "CommentsRootType" : "CommentsReplyType");
        if (root.isEmpty()) {
            int replies = 0;
            for (JsonObject other : comments) if (other.get("parentId").getAsString().equals(c.get("id").getAsString())) replies++;
            type.addProperty("replyCount", replies);
        } else {
            type.addProperty("parentId", root);
        }
        JsonObject authorProfile = profiles.get(c.get("author").getAsString());
        boolean own = viewer != null && authorProfile == viewer;
        JsonObject content = new JsonObject();
        content.add("type", type);
        if (c.has("removed")) {
            content.addProperty("__typename", "CommentsRemovedContent");
            content.addProperty("reason", "REMOVED");
            content.addProperty("isUserOwned", own);
        } else {
            content.addProperty("__typename", "CommentsVisibleContent");
            JsonObject part = new JsonObject();
            part.addProperty("__typename", "CommentsText");
            part.addProperty("partType", "TEXT");
            part.add("content", c.get("text"));
            JsonObject parts = new JsonObject();
            parts.add("original", single(part));
            parts.add("translated", new JsonArray());
            content.add("parts", parts);
            content.addProperty("isEdited", c.has("edited"));
            content.addProperty("countryCode", "NL");
            JsonObject author = new JsonObject();
            JsonObject shown = new JsonObject();
            String profileId = authorProfile == null ? "" : authorProfile.get("profileId").getAsString();
            shown.addProperty("profileId", profileId);
            shown.addProperty("name", authorProfile == null ? "" : authorProfile.getAsJsonObject("data").get("name").getAsString());
            shown.addProperty("avatarUrl", authorProfile == null ? null : authorProfile.getAsJsonObject("data").get("avatarPath").getAsString());
            author.addProperty("profileId", profileId);
            author.add("profile", shown);
            content.add("author", author);
            JsonObject like = new JsonObject();
            like.addProperty("type", "LIKE");
            like.addProperty("count", c.getAsJsonArray("likes").size());
            like.addProperty("hasPerformed", viewer != null && c.getAsJsonArray("likes").toString().contains("\"" + owner(viewer) + "\""));
            content.add("reactions", single(like));
            JsonArray actions = new JsonArray();
            if (own) {
                actions.add("EDIT");
                actions.add("REMOVE");
            } else if (viewer != null) {
                actions.add("REPORT");
            }
            content.add("actions", actions);
        }
        JsonObject node = new JsonObject();
        node.add("id", c.get("id"));
        node.add("createdAt", c.get("createdAt"));
        node.add("content", content);
        return node;
    }

    private String owner(JsonObject profile) {
        for (Map.Entry<String, JsonObject> entry : profiles.entrySet()) if (entry.getValue() == profile) return entry.getKey();
        return "";
    }

    private JsonObject payload(JsonObject vars, JsonObject comment, JsonObject viewer) {
        JsonObject payload = new JsonObject();
        payload.add("cursor", comment.get("id"));
        payload.add("node", node(comment, viewer));
        JsonObject result = wrap("payload", payload);
        result.add("clientMutationId", vars.get("clientMutationId"));
        return result;
    }

    /** The text of the posted parts; the app sends new comments Base64-encoded, edits as they are. */
    private static String partsText(JsonObject vars) {
        StringBuilder text = new StringBuilder();
        if (vars.has("parts")) for (JsonElement part : vars.getAsJsonArray("parts")) text.append(text(part.getAsJsonObject(), "text"));
        String sent = text.toString();
        try {
            String decoded = new String(Base64.getMimeDecoder().decode(sent), StandardCharsets.UTF_8);
            if (Base64.getMimeEncoder().encodeToString(decoded.getBytes(StandardCharsets.UTF_8)).replaceAll("\\s", "").equals(sent.replaceAll("\\s", ""))) return decoded;
        } catch (IllegalArgumentException notBase64) {
            // an edit's plain text
        }
        return sent;
    }

    private static JsonObject wrap(String field, JsonElement value) {
        JsonObject object = new JsonObject();
        object.add(field, value);
        return object;
    }

    private static JsonObject typed(String typename, String field, JsonElement value) {
        JsonObject object = wrap(field, value);
        object.addProperty("__typename", typename);
        return object;
    }

    private static JsonArray single(JsonElement element) {
        JsonArray array = new JsonArray();
        array.add(element);
        return array;
    }

    private static Answer data(String field, JsonElement value) {
        return Answer.json(wrap("data", wrap(field, value)));
    }

    private static Answer graphQlError(String message) {
        return new Answer(400, "application/json; charset=utf-8",
                wrap("errors", single(wrap("message", new com.google.gson.JsonPrimitive(message)))).toString().getBytes(StandardCharsets.UTF_8));
    }

    // ------------------------------------------------------------------------------------------

    private JsonObject byId(String list, String field, String id) {
        for (JsonElement e : data.getAsJsonArray(list)) {
            JsonObject item = e.getAsJsonObject();
            if (item.get(field).getAsString().equals(id)) return item;
        }
        return null;
    }

    private static int status(JsonObject match) {
        return match.get("o_status").getAsInt();
    }

    /** Start in millis: now plus the data set's minutes, on the minute. */
    private static long start(JsonObject match) {
        if (!match.has("start_in")) return Long.parseLong(match.get("start").getAsString());
        long minute = System.currentTimeMillis() / 60000;
        return (minute + match.get("start_in").getAsLong()) * 60000;
    }

    /** A comment's creation time as the app reads it (DateUtils.formatTimeAgo), in UTC. */
    private static final DateTimeFormatter CREATED = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");

    /** A match start as the app reads it: yyyyMMddHHmmss in UTC. */
    private static final DateTimeFormatter START = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");

    /** "2026-12-15T00:00:00" (UTC, as the app formats it) in millis. */
    private static long isoMillis(String text) {
        String decoded = URLDecoder.decode(text, StandardCharsets.UTF_8);
        return LocalDateTime.parse(decoded.length() > 19 ? decoded.substring(0, 19) : decoded).toInstant(ZoneOffset.UTC).toEpochMilli();
    }

    private static Set<String> ids(String body, String field) {
        Set<String> ids = new HashSet<>();
        if (body.isEmpty()) return ids;
        JsonElement list = JsonParser.parseString(body).getAsJsonObject().get(field);
        if (list != null && list.isJsonArray()) for (JsonElement id : list.getAsJsonArray()) ids.add(id.getAsString());
        return ids;
    }

    private static Map<String, String> query(String query) {
        Map<String, String> params = new LinkedHashMap<>();
        if (query == null) return params;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return params;
    }
}
