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
    private final Map<String, String> languages = new ConcurrentHashMap<>();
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
                // Whatever the path names, an .svg path gets the same 48x24 grey rectangle and any
                // other path gets the same 1x1 grey PNG, so every logo, flag, photo and avatar
                // looks alike here, unlike real image hosts, which serve the picture the path asks
                // for.
                return path.endsWith(".svg") ? new Answer(200, "image/svg+xml", SVG) : new Answer(200, "image/png", PNG);
            case "fcm.provider.example":
                // No notification is ever delivered from here: push() only hands out token ids and
                // keeps the posted language and subscriptions for reading back, whereas a real
                // push service also sends the notifications to the device.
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
            odds.add("bookmaker", data.get("bookmaker"));
            odds.add("tablesGroups", oddsTableGroups(p[3]));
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
            if (p[1].equals("draw")) return Answer.json(draw(p[p.length - 1]));
            JsonObject stage = stageWithMatches(p[p.length - 1]);
            return stage == null ? Answer.notFound() : Answer.json(stage);
        }
        if (p.length == 4 && p[0].equals("team") && p[2].equals("teampage")) {
            return team(p[3]) == null ? Answer.notFound() : Answer.json(teamPage(p[3]));
        }
        if (p.length == 4 && p[0].equals("player") && p[2].equals("profile")) {
            JsonObject player = byId("players", "id", p[3]);
            return player == null ? Answer.notFound() : Answer.json(playerProfile(player));
        }
        if (p[0].equals("lantetix") && p.length == 3) {
            return bettingTools(p[2], p[1]);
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
        // The match's Standings and Top scorers tabs follow its stage's table and scorers.
        match.addProperty("noTable", stage.has("L") && !(stage.has("noTable") && stage.get("noTable").getAsInt() != 0) ? 0 : 1);
        match.addProperty("noScorers", stage.has("T") ? 0 : 1);
        JsonObject odds = listOdds(source);
        if (odds != null) match.add("odds", odds);
        JsonArray broadcasts = broadcastsOf(source.get("id").getAsString());
        if (broadcasts.size() > 0) match.add("broadcasts", broadcasts);
        JsonObject highlights = highlights(source);
        if (highlights != null) match.add("highlights", highlights);
        // "format" is the format's id (the app's MatchTypeEnum); the order names it from the data set's formats.
        if (source.has("format")) match.addProperty("order", ordinal(seriesNumber(source)) + " " + data.getAsJsonObject("formats").get(source.get("format").getAsString()).getAsString());
        if (!full) {
            match.remove("incs");
            match.remove("subs");
        }
        if (full) addDetails(match, source);
        if (full) addInfoWidgets(match, source, stage);
        return match;
    }

    /** A finished match's highlights: the data set's video of its two teams, in their order, posted after its start. */
    private JsonObject highlights(JsonObject source) {
        if (status(source) != 2) return null;
        for (JsonElement e : data.getAsJsonArray("feeds")) {
            JsonObject item = e.getAsJsonObject();
            if (!item.get("flow").getAsString().equals("video") || !item.has("externalId") || !item.get("teams").equals(source.get("teams"))) continue;
            if (System.currentTimeMillis() / 60000 * 60000 + item.get("date_in").getAsLong() * 60000 < start(source)) continue;
            JsonObject highlights = new JsonObject();
            highlights.add("externalId", item.get("externalId"));
            highlights.add("url", item.get("url"));
            highlights.addProperty("embeddable", true);
            return highlights;
        }
        return null;
    }

    /** A cricket match's number in its series: its place by start among its stage's matches. */
    private int seriesNumber(JsonObject source) {
        int number = 0;
        for (JsonElement e : data.getAsJsonArray("matches")) {
            JsonObject other = e.getAsJsonObject();
            if (other.get("st_id").equals(source.get("st_id")) && start(other) <= start(source)) number++;
        }
        return number;
    }

    /** 1st, 2nd, 3rd, 4th, ... 11th, 12th, 13th, ... 21st. */
    private static String ordinal(int n) {
        int tens = n % 100 / 10;
        int last = n % 10;
        return n + (tens == 1 || last == 0 || last > 3 ? "th" : new String[] {"st", "nd", "rd"}[last - 1]);
    }

    /**
     * What only the match detail reads: the data set's details of the match (statistics,
     * commentary, venue, officials, box score, play-by-play) and its line-ups, each side by its
     * position in the match's teams, players named from the data set.
     */
    private void addDetails(JsonObject match, JsonObject source) {
        String id = source.get("id").getAsString();
        JsonObject details = data.getAsJsonObject("details");
        if (details.has(id)) {
            for (Map.Entry<String, JsonElement> entry : details.getAsJsonObject(id).entrySet()) match.add(entry.getKey(), entry.getValue().deepCopy());
        }
        if (match.has("innings")) for (JsonElement inning : match.getAsJsonArray("innings")) inningTotals(inning.getAsJsonObject());
        JsonObject lineups = data.getAsJsonObject("lineups");
        if (!lineups.has(id)) return;
        JsonArray teamIds = source.getAsJsonArray("teams");
        JsonArray lineup = new JsonArray();
        for (JsonElement e : lineups.getAsJsonArray(id)) {
            JsonObject side = e.getAsJsonObject();
            JsonObject out = new JsonObject();
            for (int i = 0; i < teamIds.size(); i++) {
                if (teamIds.get(i).getAsString().equals(side.get("team").getAsString())) out.addProperty("pos", i);
            }
            for (String list : new String[] {"starting", "substitutes", "injured", "suspended", "coaches", "squad"}) {
                JsonArray players = new JsonArray();
                if (side.has(list)) {
                    for (JsonElement p : side.getAsJsonArray(list)) {
                        JsonObject player = p.getAsJsonObject().deepCopy();
                        JsonObject known = byId("players", "id", player.get("id").getAsString());
                        if (known != null) {
                            player.add("name", known.get("name"));
                            player.addProperty("a_pos", known.get("pos").getAsInt());
                            player.addProperty("kn", known.has("kn") ? known.get("kn").getAsInt() : 2);
                        }
                        players.add(player);
                    }
                }
                out.add(list, players);
            }
            lineup.add(out);
        }
        match.add("lineup", lineup);
    }

    /**
     * The match's odds rows: its own 1X2 row (the list row) for the whole event, then the data
     * set's "odds" entries for it. Rows are grouped by market into table groups and by scope into
     * tables, each table holding one row group.
     */
    private JsonArray oddsTableGroups(String matchId) {
        JsonObject source = byId("matches", "id", matchId);
        List<JsonObject> rows = new ArrayList<>();
        JsonObject listRow = listOdds(source);
        if (listRow != null) rows.add(listRow);
        for (JsonElement e : data.getAsJsonArray("odds")) {
            JsonObject entry = e.getAsJsonObject();
            if (entry.get("match").getAsString().equals(matchId) && !isListRow(entry)) rows.add(oddsRow(matchId, entry));
        }
        Map<String, JsonObject> groups = new LinkedHashMap<>();
        Map<String, JsonObject> tables = new LinkedHashMap<>();
        for (JsonObject row : rows) {
            JsonObject market = row.getAsJsonObject("market");
            JsonObject scope = row.getAsJsonObject("scope");
            String marketId = market.get("identifier").getAsString();
            JsonObject group = groups.computeIfAbsent(marketId, k -> {
                JsonObject g = new JsonObject();
                g.add("tableGroupTitle", market.get("title"));
                g.add("market", market);
                g.add("bookmaker", data.get("bookmaker"));
                g.add("tables", new JsonArray());
                return g;
            });
            JsonObject table = tables.computeIfAbsent(marketId + "/" + scope.get("identifier").getAsString(), k -> {
                JsonObject t = new JsonObject();
                t.add("tableTitle", scope.get("title"));
                t.add("market", market);
                t.add("scope", scope);
                t.add("bookmaker", data.get("bookmaker"));
                JsonObject rowGroup = new JsonObject();
                rowGroup.add("rowGroupTitle", market.get("title"));
                rowGroup.add("scope", scope);
                rowGroup.add("rows", new JsonArray());
                JsonArray rowGroups = new JsonArray();
                rowGroups.add(rowGroup);
                t.add("rowGroups", rowGroups);
                group.getAsJsonArray("tables").add(t);
                return t;
            });
            JsonObject out = row.deepCopy();
            out.add("bookmaker", data.get("bookmaker"));
            table.getAsJsonArray("rowGroups").get(0).getAsJsonObject().getAsJsonArray("rows").add(out);
        }
        JsonArray result = new JsonArray();
        for (JsonObject group : groups.values()) result.add(group);
        return result;
    }

    /** The 1X2 row for the whole event, as a match in a list carries it: its own, else the data set's entry. */
    private JsonObject listOdds(JsonObject source) {
        String matchId = source.get("id").getAsString();
        if (source.has("odds")) {
            JsonObject entry = source.getAsJsonObject("odds").deepCopy();
            entry.addProperty("market", "_1X2");
            entry.addProperty("scope", "FULL_EVENT");
            return oddsRow(matchId, entry);
        }
        for (JsonElement e : data.getAsJsonArray("odds")) {
            JsonObject entry = e.getAsJsonObject();
            if (entry.get("match").getAsString().equals(matchId) && isListRow(entry)) return oddsRow(matchId, entry);
        }
        return null;
    }

    private static boolean isListRow(JsonObject entry) {
        return entry.get("market").getAsString().matches("_1X2|_12") && entry.get("scope").getAsString().equals("FULL_EVENT");
    }

    /**
     * An odds row in the model's names: market and scope with their titles, and each value with
     * its prices in the three formats, an id made of match, market, scope, line and outcome, and
     * the bookmaker's link to that bet.
     */
    private JsonObject oddsRow(String matchId, JsonObject entry) {
        String marketId = entry.get("market").getAsString();
        String scopeId = entry.get("scope").getAsString();
        JsonObject market = new JsonObject();
        market.addProperty("identifier", marketId);
        market.add("title", data.getAsJsonObject("oddsMarkets").get(marketId));
        JsonObject scope = new JsonObject();
        scope.addProperty("identifier", scopeId);
        scope.add("title", data.getAsJsonObject("oddsScopes").get(scopeId));
        JsonObject row = new JsonObject();
        row.add("rowTitle", entry.has("rowTitle") ? entry.get("rowTitle") : market.get("title"));
        row.addProperty("rowType", "ODDS_VALUES");
        row.add("market", market);
        row.add("scope", scope);
        JsonArray values = new JsonArray();
        for (JsonElement v : entry.getAsJsonArray("values")) {
            JsonObject value = v.getAsJsonObject().deepCopy();
            String outcome = value.getAsJsonObject("outcome").get("identifier").getAsString();
            String line = entry.has("line") ? "-" + entry.get("line").getAsString() : "";
            String valueId = matchId + "-" + marketId + "-" + scopeId + line + "-" + outcome;
            java.math.BigDecimal decimal = new java.math.BigDecimal(value.get("priceDec").getAsString());
            value.addProperty("valueId", valueId);
            value.add("marketTitle", market.get("title"));
            if (!value.has("outcomeTitle")) value.add("outcomeTitle", value.get("valueTitle"));
            value.addProperty("priceAm", americanPrice(decimal));
            value.addProperty("priceFract", fractionalPrice(decimal));
            value.addProperty("offered", true);
            JsonArray links = new JsonArray();
            JsonObject link = new JsonObject();
            link.addProperty("url", data.getAsJsonObject("bookmaker").get("homepage_url").getAsString() + "/bet/" + valueId);
            links.add(link);
            value.add("links", links);
            values.add(value);
        }
        row.add("values", values);
        return row;
    }

    /** Decimal 3.40 is +240, 1.85 is -118. */
    private static String americanPrice(java.math.BigDecimal decimal) {
        java.math.BigDecimal win = decimal.subtract(java.math.BigDecimal.ONE);
        if (win.signum() <= 0) return "-";
        if (decimal.compareTo(java.math.BigDecimal.valueOf(2)) >= 0) {
            return "+" + win.multiply(java.math.BigDecimal.valueOf(100)).setScale(0, java.math.RoundingMode.HALF_UP).toPlainString();
        }
        return "-" + java.math.BigDecimal.valueOf(100).divide(win, 0, java.math.RoundingMode.HALF_UP).toPlainString();
    }

    /** Decimal 1.85 is 17/20, 3.40 is 12/5. */
    private static String fractionalPrice(java.math.BigDecimal decimal) {
        java.math.BigDecimal win = decimal.subtract(java.math.BigDecimal.ONE).stripTrailingZeros();
        int scale = Math.max(win.scale(), 0);
        java.math.BigInteger numerator = win.movePointRight(scale).toBigInteger();
        java.math.BigInteger denominator = java.math.BigInteger.TEN.pow(scale);
        java.math.BigInteger gcd = numerator.gcd(denominator);
        if (gcd.signum() == 0) return "0/1";
        return numerator.divide(gcd) + "/" + denominator.divide(gcd);
    }

    /**
     * An inning's totals from its rows: runs (the batsmen's and the extras), wickets (batsmen
     * out), overs (the bowlers'), run rates, strike rates and economies, and the fall of wickets
     * in the order of their overs.
     */
    private static void inningTotals(JsonObject inning) {
        int extras = 0;
        JsonObject extra = inning.has("extras") ? inning.getAsJsonObject("extras") : new JsonObject();
        for (String key : new String[] {"byes", "leg_byes", "wide_balls", "no_balls", "penalty"}) {
            if (extra.has(key)) extras += extra.get(key).getAsInt();
        }
        extra.addProperty("total", String.valueOf(extras));
        inning.add("extras", extra);
        int runs = extras;
        List<JsonObject> fallen = new ArrayList<>();
        for (JsonElement e : inning.getAsJsonArray("batsmen")) {
            JsonObject batsman = e.getAsJsonObject();
            int scored = batsman.get("runs").getAsInt();
            int balls = batsman.get("balls").getAsInt();
            runs += scored;
            batsman.addProperty("run_rate", balls == 0 ? "0.00" : String.format(Locale.ROOT, "%.2f", scored * 100f / balls));
            if (!batsman.has("wicket")) continue;
            JsonObject wicket = batsman.getAsJsonObject("wicket").deepCopy();
            wicket.add("batsman_id", batsman.get("id"));
            wicket.add("batsman_name", batsman.get("name"));
            wicket.add("batsman_short_name", batsman.get("short_name"));
            wicket.add("runs", batsman.get("runs"));
            fallen.add(wicket);
        }
        fallen.sort((a, b) -> Integer.compare(balls(a.get("over").getAsString()), balls(b.get("over").getAsString())));
        JsonArray wickets = new JsonArray();
        for (int i = 0; i < fallen.size(); i++) {
            fallen.get(i).addProperty("number", i + 1);
            wickets.add(fallen.get(i));
        }
        int balls = 0;
        for (JsonElement e : inning.getAsJsonArray("bowlers")) {
            JsonObject bowler = e.getAsJsonObject();
            int bowled = balls(bowler.get("overs").getAsString());
            balls += bowled;
            bowler.addProperty("run_rate", bowled == 0 ? "0.00" : String.format(Locale.ROOT, "%.2f", bowler.get("runs").getAsInt() * 6f / bowled));
        }
        inning.addProperty("runs", String.valueOf(runs));
        inning.addProperty("wickets", String.valueOf(fallen.size()));
        inning.addProperty("overs", balls / 6 + (balls % 6 == 0 ? "" : "." + balls % 6));
        inning.addProperty("run_rate", balls == 0 ? "0.00" : String.format(Locale.ROOT, "%.2f", runs * 6f / balls));
        inning.add("wicket_details", wickets);
    }

    /** Overs as cricket writes them ("15.2": fifteen overs and two balls) in balls. */
    private static int balls(String overs) {
        int dot = overs.indexOf('.');
        return dot < 0 ? Integer.parseInt(overs) * 6 : Integer.parseInt(overs.substring(0, dot)) * 6 + Integer.parseInt(overs.substring(dot + 1));
    }

    /**
     * The Info tab's widgets, from the data set: the two teams' rows of the stage's league table
     * (lte), their recent results (forms), their meetings (wh2h), their season figures (wstats),
     * the stage's top scorers of the two (wtops); and the leaders of the box score (gl).
     */
    private void addInfoWidgets(JsonObject match, JsonObject source, JsonObject stage) {
        if (match.has("boxscore")) match.add("gl", gameLeaders(match.getAsJsonObject("boxscore")));
        // The other widgets count goals.
        if (!stage.get("s_code").getAsString().equals("soccer")) return;
        JsonArray teamIds = source.getAsJsonArray("teams");
        List<String> ids = new ArrayList<>();
        for (JsonElement id : teamIds) ids.add(id.getAsString());
        if (stage.has("L")) {
            JsonArray rows = new JsonArray();
            for (JsonElement t : stage.getAsJsonObject("L").getAsJsonArray("tables")) {
                if (t.getAsJsonObject().get("code").getAsInt() != 0) continue;
                for (JsonElement row : t.getAsJsonObject().getAsJsonArray("teams")) {
                    if (ids.contains(row.getAsJsonObject().get("team_id").getAsString())) rows.add(row);
                }
            }
            if (rows.size() > 0) match.add("lte", rows);
        }
        JsonArray forms = new JsonArray();
        JsonArray seasons = new JsonArray();
        for (int pos = 0; pos < ids.size(); pos++) {
            JsonObject team = team(ids.get(pos));
            String form = form(ids.get(pos));
            JsonObject entry = new JsonObject();
            entry.add("id", team.get("id"));
            entry.add("name", team.get("name"));
            entry.add("cid", team.get("cid"));
            entry.add("cname", team.get("cname"));
            JsonArray text = new JsonArray();
            // Oldest first, newest last, as the form widget reads them.
            for (char result : new StringBuilder(form.substring(0, Math.min(5, form.length()))).reverse().toString().toCharArray()) {
                text.add(String.valueOf(result));
            }
            entry.add("formsText", text);
            forms.add(entry);
            seasons.add(seasonFigures(ids.get(pos), pos));
        }
        match.add("forms", forms);
        JsonObject wstats = new JsonObject();
        wstats.add("team_season", seasons);
        match.add("wstats", wstats);
        int played = 0;
        int draws = 0;
        int[] wins = new int[2];
        for (JsonElement e : data.getAsJsonArray("matches")) {
            JsonObject m = e.getAsJsonObject();
            if (status(m) != 2 || !m.has("score") || !plays(m, ids.get(0)) || !plays(m, ids.get(1))) continue;
            played++;
            int first = m.getAsJsonArray("score").get(0).getAsInt();
            int second = m.getAsJsonArray("score").get(1).getAsInt();
            if (first == second) {
                draws++;
                continue;
            }
            String winner = m.getAsJsonArray("teams").get(first > second ? 0 : 1).getAsString();
            wins[winner.equals(ids.get(0)) ? 0 : 1]++;
        }
        JsonObject h2hTeams = new JsonObject();
        for (int i = 0; i < 2; i++) {
            JsonObject side = new JsonObject();
            side.add("name", team(ids.get(i)).get("name"));
            side.addProperty("number_of_wins", String.valueOf(wins[i]));
            h2hTeams.add(i == 0 ? "home" : "away", side);
        }
        JsonObject wh2h = new JsonObject();
        wh2h.addProperty("played_matches", played);
        wh2h.addProperty("number_of_draws", String.valueOf(draws));
        wh2h.add("teams", h2hTeams);
        // Teams that never met get no meetings widget.
        if (played > 0) match.add("wh2h", wh2h);
        if (stage.has("T")) {
            JsonArray scorers = new JsonArray();
            for (JsonElement t : stage.getAsJsonArray("T")) {
                if (ids.contains(t.getAsJsonObject().getAsJsonObject("team").get("id").getAsString())) scorers.add(t);
            }
            JsonObject wtops = new JsonObject();
            wtops.add("T", scorers);
            match.add("wtops", wtops);
        }
    }

    /** A team's figures over its finished matches: goals a match, both scoring, wins at home and away. */
    private JsonObject seasonFigures(String teamId, int pos) {
        int played = 0;
        int goals = 0;
        int bothScored = 0;
        int[] home = new int[2];
        int[] away = new int[2];
        for (JsonElement e : data.getAsJsonArray("matches")) {
            JsonObject m = e.getAsJsonObject();
            if (status(m) != 2 || !m.has("score") || !plays(m, teamId)) continue;
            int side = m.getAsJsonArray("teams").get(0).getAsString().equals(teamId) ? 0 : 1;
            int own = m.getAsJsonArray("score").get(side).getAsInt();
            int other = m.getAsJsonArray("score").get(1 - side).getAsInt();
            played++;
            goals += own + other;
            if (own > 0 && other > 0) bothScored++;
            int[] venue = side == 0 ? home : away;
            venue[0]++;
            if (own > other) venue[1]++;
        }
        JsonObject figures = new JsonObject();
        figures.addProperty("pos", pos);
        figures.addProperty("average_goals_in_match", played == 0 ? "0" : String.format(Locale.ROOT, "%.1f", goals / (float) played));
        figures.addProperty("both_to_score_percentage", played == 0 ? 0 : bothScored * 100 / played);
        figures.addProperty("matches_won_home_percentage", home[0] == 0 ? 0 : home[1] * 100 / home[0]);
        figures.addProperty("matches_won_away_percentage", away[0] == 0 ? 0 : away[1] * 100 / away[0]);
        return figures;
    }

    /** The box score's best player by points, rebounds and assists. */
    private static JsonObject gameLeaders(JsonObject boxScore) {
        JsonObject leaders = new JsonObject();
        String[][] kinds = {{"points", "PTS"}, {"rebounds", "REB"}, {"assists", "AST"}};
        for (String[] kind : kinds) {
            JsonArray best = new JsonArray();
            for (JsonElement t : boxScore.getAsJsonArray("teams")) {
                JsonObject team = t.getAsJsonObject();
                JsonObject top = null;
                for (Map.Entry<String, JsonElement> group : team.getAsJsonObject("groups").entrySet()) {
                    for (JsonElement p : group.getValue().getAsJsonArray()) {
                        JsonObject stats = p.getAsJsonObject().getAsJsonObject("stats");
                        if (top == null || stats.get(kind[1]).getAsInt() > top.getAsJsonObject("stats").get(kind[1]).getAsInt()) top = p.getAsJsonObject();
                    }
                }
                if (top == null) continue;
                JsonObject leader = top.deepCopy();
                leader.add("teamId", team.get("teamId"));
                best.add(leader);
            }
            leaders.add(kind[0], best);
        }
        return leaders;
    }

    /** The stage's draw: its rounds, each with its ties, each tie with its legs (the data set's matches). */
    private JsonObject draw(String stageId) {
        JsonObject result = new JsonObject();
        JsonArray types = new JsonArray();
        JsonObject draws = data.getAsJsonObject("draws");
        if (draws.has(stageId)) {
            JsonArray rounds = new JsonArray();
            for (JsonElement e : draws.getAsJsonArray(stageId)) {
                JsonObject round = new JsonObject();
                round.add("round_type", e.getAsJsonObject().get("round_type"));
                JsonArray events = new JsonArray();
                for (JsonElement tie : e.getAsJsonObject().getAsJsonArray("ties")) {
                    JsonArray legs = new JsonArray();
                    for (JsonElement id : tie.getAsJsonArray()) legs.add(matchById(id.getAsString(), false));
                    events.add(legs);
                }
                round.add("events", events);
                rounds.add(round);
            }
            JsonObject type = new JsonObject();
            type.addProperty("e_type_id", 0);
            type.add("draws", rounds);
            types.add(type);
        }
        result.add("D", types);
        return result;
    }

    private JsonObject team(String id) {
        return byId("teams", "id", id);
    }

    private JsonObject teamPage(String teamId) {
        JsonObject page = new JsonObject();
        page.addProperty("id", teamId);
        JsonArray squad = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("players")) {
            if (e.getAsJsonObject().get("team_id").getAsString().equals(teamId)) squad.add(e.deepCopy());
        }
        // Players are athletes (participant kind 2) unless the data set names another kind.
        for (JsonElement e : squad) if (!e.getAsJsonObject().has("kn")) e.getAsJsonObject().addProperty("kn", 2);
        page.add("participants", squad);
        page.add("epstats", teamPlayerStats(teamId));
        Predicate<JsonObject> plays = match -> plays(match, teamId);
        JsonArray results = new JsonArray();
        JsonArray fixtures = new JsonArray();
        for (JsonObject match : matches(null, plays.and(match -> status(match) == 2))) results.add(match);
        // Fixtures are the matches not finished yet, live ones included.
        for (JsonObject match : matches(null, plays.and(match -> status(match) != 2))) fixtures.add(match);
        page.add("results", results);
        page.add("fixtures", fixtures);
        return page;
    }

    /** The stages' player statistics (epstats) narrowed to the team's players, stage by stage. */
    private JsonObject teamPlayerStats(String teamId) {
        JsonArray stages = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("stages")) {
            JsonObject stage = e.getAsJsonObject();
            if (!stage.has("epstats")) continue;
            JsonArray pstats = new JsonArray();
            for (JsonElement s : stage.getAsJsonArray("epstats")) {
                JsonArray stats = new JsonArray();
                for (JsonElement stat : s.getAsJsonObject().getAsJsonArray("stats")) {
                    JsonObject team = stat.getAsJsonObject().getAsJsonObject("team");
                    if (team != null && team.get("id").getAsString().equals(teamId)) stats.add(stat);
                }
                if (stats.size() == 0) continue;
                JsonObject out = new JsonObject();
                out.add("name", s.getAsJsonObject().get("name"));
                out.add("stats", stats);
                pstats.add(out);
            }
            if (pstats.size() == 0) continue;
            JsonObject out = new JsonObject();
            out.add("st_id", stage.get("st_id"));
            out.add("st_name", stage.get("st_name"));
            out.add("pstats", pstats);
            stages.add(out);
        }
        JsonObject result = new JsonObject();
        result.add("stages", stages);
        return result;
    }

    /**
     * The player's profile: the data set's player with the teams played for (the current one,
     * then earlier ones of the data set's careers) and, stage by stage, the goals and assists of
     * the stage's top scorers and the stage's player statistics of the player.
     */
    private JsonObject playerProfile(JsonObject source) {
        JsonObject player = source.deepCopy();
        String playerId = player.get("id").getAsString();
        JsonArray teams = new JsonArray();
        JsonObject current = team(player.get("team_id").getAsString());
        if (current != null) {
            JsonObject row = current.deepCopy();
            row.add("fromTo", data.getAsJsonArray("stages").get(0).getAsJsonObject().get("season"));
            // The shirt number the player wears in the data set's line-ups; "0" (none) otherwise.
            row.addProperty("s_number", "0");
            for (Map.Entry<String, JsonElement> lineup : data.getAsJsonObject("lineups").entrySet()) {
                for (JsonElement side : lineup.getValue().getAsJsonArray()) {
                    for (JsonElement p : side.getAsJsonObject().getAsJsonArray("starting")) {
                        if (p.getAsJsonObject().get("id").getAsString().equals(playerId) && p.getAsJsonObject().has("j_num")) row.add("s_number", p.getAsJsonObject().get("j_num"));
                    }
                }
            }
            teams.add(row);
        }
        for (JsonElement e : data.getAsJsonArray("careers")) {
            JsonObject career = e.getAsJsonObject();
            if (!career.get("player").getAsString().equals(playerId)) continue;
            JsonObject row = career.deepCopy();
            row.remove("player");
            teams.add(row);
        }
        player.add("teams", teams);
        JsonArray stats = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("stages")) {
            JsonObject stage = e.getAsJsonObject();
            JsonObject figures = new JsonObject();
            if (stage.has("T")) {
                for (JsonElement t : stage.getAsJsonArray("T")) {
                    JsonObject scorer = t.getAsJsonObject();
                    if (!scorer.get("id").getAsString().equals(playerId)) continue;
                    figures.addProperty("TOTAL_GOALS", scorer.get("goals").getAsString());
                    figures.addProperty("TOTAL_ASSIST", scorer.get("assists").getAsString());
                    figures.addProperty("PENALTY_GOALS", scorer.get("penalties").getAsString());
                }
            }
            if (stage.has("epstats")) {
                for (JsonElement s : stage.getAsJsonArray("epstats")) {
                    for (JsonElement stat : s.getAsJsonObject().getAsJsonArray("stats")) {
                        JsonObject participant = stat.getAsJsonObject().getAsJsonObject("participant");
                        if (participant.get("id").getAsString().equals(playerId)) {
                            figures.add(s.getAsJsonObject().get("name").getAsString(), stat.getAsJsonObject().get("stat"));
                        }
                    }
                }
            }
            if (figures.size() == 0) continue;
            JsonObject stageOut = new JsonObject();
            for (String key : new String[] {"st_id", "st_name", "c_id", "c_name", "s_id", "season"}) stageOut.add(key, stage.get(key));
            JsonObject entry = new JsonObject();
            entry.add("stage", stageOut);
            entry.add("stats", figures);
            stats.add(entry);
        }
        player.add("stats", stats);
        return player;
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
            JsonObject player = e.getAsJsonObject().deepCopy();
            // A player is of its team's sport, which the app reads as the player's s_id.
            player.add("s_id", team(player.get("team_id").getAsString()).get("s_id"));
            if (player.get("name").getAsString().toLowerCase(Locale.ROOT).contains(needle)) group(players, player.get("s_id").getAsString()).add(player);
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
    // Betting tools: worked out from the teams' finished matches and the matches' 1X2 prices
    // ------------------------------------------------------------------------------------------

    private Answer bettingTools(String tool, String sport) {
        JsonObject result = new JsonObject();
        switch (tool) {
            case "valuebets": {
                JsonObject bets = new JsonObject();
                for (int day = 0; day < 2; day++) {
                    JsonArray list = new JsonArray();
                    for (JsonObject match : upcomingOn(sport, day)) {
                        JsonObject bet = valueBet(match);
                        if (bet != null) list.add(bet);
                    }
                    bets.add(day == 0 ? "today" : "tomorrow", list);
                }
                result.add("bets", bets);
                return Answer.json(result);
            }
            case "acca": {
                JsonObject bets = new JsonObject();
                JsonArray small = new JsonArray();
                JsonArray big = new JsonArray();
                for (int day = 0; day < 2; day++) {
                    for (JsonObject match : upcomingOn(sport, day)) {
                        JsonObject likeliest = likeliestOutcome(match);
                        if (likeliest == null) continue;
                        if (day == 0) small.add(likeliest);
                        big.add(likeliest);
                    }
                }
                bets.add("accumulator", small);
                bets.add("big_accumulator", big);
                result.add("bets", bets);
                return Answer.json(result);
            }
            case "trendingmarkets": {
                JsonObject markets = new JsonObject();
                for (int day = 0; day < 2; day++) {
                    JsonArray list = new JsonArray();
                    for (JsonObject match : upcomingOn(sport, day)) {
                        JsonObject details = new JsonObject();
                        JsonArray teams = match.getAsJsonArray("teams");
                        details.add("home", trends(teams.get(0).getAsJsonObject()));
                        details.add("away", trends(teams.get(1).getAsJsonObject()));
                        if (details.getAsJsonArray("home").size() + details.getAsJsonArray("away").size() == 0) continue;
                        JsonObject entry = new JsonObject();
                        entry.add("match", match);
                        entry.add("markets", details);
                        list.add(entry);
                    }
                    markets.add(day == 0 ? "today" : "tomorrow", list);
                }
                result.add("markets", markets);
                return Answer.json(result);
            }
            case "streaks": {
                JsonObject streaks = new JsonObject();
                for (String type : new String[] {"WIN", "LOSS"}) {
                    JsonArray days = new JsonArray();
                    for (int day = 0; day < 2; day++) {
                        JsonArray list = new JsonArray();
                        for (JsonObject match : upcomingOn(sport, day)) {
                            JsonArray teams = match.getAsJsonArray("teams");
                            for (int pos = 0; pos < teams.size(); pos++) {
                                String form = form(teams.get(pos).getAsJsonObject().get("id").getAsString());
                                char kind = type.equals("WIN") ? 'W' : 'L';
                                int run = 0;
                                while (run < form.length() && form.charAt(run) == kind) run++;
                                if (run == 0) continue;
                                JsonObject streak = new JsonObject();
                                streak.addProperty("participant_position", pos);
                                streak.addProperty("streak_type", type);
                                streak.addProperty("streak_value", String.valueOf(run));
                                JsonObject entry = new JsonObject();
                                entry.add("match", match);
                                entry.add("streak", streak);
                                list.add(entry);
                            }
                        }
                        JsonObject holder = new JsonObject();
                        holder.add(day == 0 ? "today" : "tomorrow", list);
                        days.add(holder);
                    }
                    streaks.add(type.equals("WIN") ? "wins" : "losses", days);
                }
                result.add("streaks", streaks);
                return Answer.json(result);
            }
            default:
                return Answer.notFound();
        }
    }

    /** The sport's not-started matches starting today (0) or tomorrow (1), UTC days. */
    private List<JsonObject> upcomingOn(String sport, int day) {
        long dayStart = (System.currentTimeMillis() / 86_400_000L + day) * 86_400_000L;
        long now = System.currentTimeMillis();
        return matches(sport, match -> status(match) == 0 && start(match) >= Math.max(dayStart, now)
                && start(match) < dayStart + 86_400_000L);
    }

    /** The team's finished results, latest first: W, D or L for each. */
    private String form(String teamId) {
        List<JsonObject> played = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("matches")) {
            JsonObject match = e.getAsJsonObject();
            if (status(match) == 2 && match.has("score") && plays(match, teamId)) played.add(match);
        }
        played.sort((a, b) -> Long.compare(start(b), start(a)));
        StringBuilder form = new StringBuilder();
        for (JsonObject match : played) {
            int side = match.getAsJsonArray("teams").get(0).getAsString().equals(teamId) ? 0 : 1;
            int own = match.getAsJsonArray("score").get(side).getAsInt();
            int other = match.getAsJsonArray("score").get(1 - side).getAsInt();
            form.append(own > other ? 'W' : own == other ? 'D' : 'L');
        }
        return form.toString();
    }

    /**
     * Each 1X2 outcome's chance from the two teams' forms: one plus the home side's wins and the
     * away side's losses for a home win, the like for an away win, one plus both sides' draws
     * for a draw, over their sum.
     */
    private Map<String, Double> chances(JsonObject match) {
        JsonArray teams = match.getAsJsonArray("teams");
        String home = form(teams.get(0).getAsJsonObject().get("id").getAsString());
        String away = form(teams.get(1).getAsJsonObject().get("id").getAsString());
        double homeWin = 1 + count(home, 'W') + count(away, 'L');
        double awayWin = 1 + count(away, 'W') + count(home, 'L');
        double draw = 1 + count(home, 'D') + count(away, 'D');
        double total = homeWin + awayWin + draw;
        Map<String, Double> chances = new LinkedHashMap<>();
        chances.put("HOME", homeWin / total);
        chances.put("DRAW", draw / total);
        chances.put("AWAY", awayWin / total);
        return chances;
    }

    private static int count(String form, char result) {
        return (int) form.chars().filter(c -> c == result).count();
    }

    /** The match's outcome whose chance beats its price the most, when one does. */
    private JsonObject valueBet(JsonObject match) {
        if (!match.has("odds")) return null;
        Map<String, Double> chances = chances(match);
        JsonObject best = null;
        double bestEdge = 0;
        for (JsonElement v : match.getAsJsonObject("odds").getAsJsonArray("values")) {
            JsonObject value = v.getAsJsonObject();
            Double chance = chances.get(value.getAsJsonObject("outcome").get("identifier").getAsString());
            if (chance == null) continue;
            double edge = chance * value.get("priceDec").getAsDouble() - 1;
            if (edge > bestEdge) {
                bestEdge = edge;
                best = value;
            }
        }
        return best == null ? null : bettingToolBet(match, best, chances);
    }

    /** The match's likeliest 1X2 outcome with its price. */
    private JsonObject likeliestOutcome(JsonObject match) {
        if (!match.has("odds")) return null;
        Map<String, Double> chances = chances(match);
        JsonObject best = null;
        for (JsonElement v : match.getAsJsonObject("odds").getAsJsonArray("values")) {
            JsonObject value = v.getAsJsonObject();
            Double chance = chances.get(value.getAsJsonObject("outcome").get("identifier").getAsString());
            if (chance == null) continue;
            if (best == null || chance > chances.get(best.getAsJsonObject("outcome").get("identifier").getAsString())) best = value;
        }
        return best == null ? null : bettingToolBet(match, best, chances);
    }

    /** A betting-tool entry: the match and the market of the outcome picked, with its chance in percent. */
    private static JsonObject bettingToolBet(JsonObject match, JsonObject value, Map<String, Double> chances) {
        String outcomeId = value.getAsJsonObject("outcome").get("identifier").getAsString();
        JsonObject outcome = new JsonObject();
        outcome.add("priceDec", value.get("priceDec"));
        outcome.add("links", value.get("links"));
        JsonObject market = new JsonObject();
        market.add("label", value.get("marketTitle"));
        market.add("outcome", outcome);
        market.addProperty("probability", String.valueOf(Math.round(chances.get(outcomeId) * 100)));
        if (!outcomeId.equals("DRAW")) {
            JsonObject team = match.getAsJsonArray("teams").get(outcomeId.equals("HOME") ? 0 : 1).getAsJsonObject();
            market.add("team_id", team.get("id"));
            market.add("team_name", team.get("name"));
        }
        market.add("text", value.get("valueTitle"));
        JsonObject bet = new JsonObject();
        bet.add("match", match);
        bet.add("market", market);
        return bet;
    }

    /** A team's trends from its finished matches: the share won and the share not lost. */
    private JsonArray trends(JsonObject team) {
        String form = form(team.get("id").getAsString());
        JsonArray markets = new JsonArray();
        if (form.isEmpty()) return markets;
        int[] counts = {count(form, 'W'), form.length() - count(form, 'L')};
        String[] labels = {"Win", "Unbeaten"};
        for (int i = 0; i < 2; i++) {
            JsonObject market = new JsonObject();
            market.addProperty("label", labels[i]);
            market.addProperty("probability", String.valueOf(Math.round(counts[i] * 100f / form.length())));
            market.add("team_id", team.get("id"));
            market.add("team_name", team.get("name"));
            market.addProperty("text", counts[i] + "/" + form.length());
            markets.add(market);
        }
        return markets;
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

    /**
     * /api/v1/flow/{news|social|video}/{language}/{sport}/{topic|participant|match}/...: a stage's
     * topic ("country-stage") gives the items about the teams that play in it, any other topic
     * the sport's items; item/{id} is an item's page.
     */
    private Answer feed(String path) {
        if (path.startsWith("/item/")) return feedItemPage(path.substring("/item/".length()));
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
        Set<String> stageTeams = p[3].equals("topic") && p.length > 4 ? stageTopicTeams(p[4]) : null;
        if (stageTeams != null) {
            if (stageTeams.isEmpty()) return Answer.json(new JsonArray());
            teams.addAll(stageTeams);
        }
        JsonArray result = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("feeds")) {
            JsonObject item = e.getAsJsonObject();
            if (!item.get("flow").getAsString().equals(service) || !item.get("sport").getAsString().equals(sport)) continue;
            boolean about = teams.isEmpty();
            for (JsonElement team : item.getAsJsonArray("teams")) about |= teams.contains(team.getAsString());
            // An item about a stage belongs to that stage's topic only.
            if (stageTeams != null && item.has("stage")) about = item.get("stage").getAsString().equals(stageOfTopic(p[4]));
            if (!about) continue;
            JsonObject out = item.deepCopy();
            out.remove("date_in");
            out.remove("teams");
            out.remove("flow");
            out.remove("stage");
            if (!out.has("author")) {
                JsonObject author = new JsonObject();
                author.add("name", item.get("source"));
                out.add("author", author);
            }
            out.addProperty("type", service);
            // The app's media item (MediaRawData) reads "sport" as the sport's id.
            for (JsonElement s : data.getAsJsonArray("sports")) {
                if (s.getAsJsonObject().get("code").getAsString().equals(sport)) out.add("sport", s.getAsJsonObject().get("s_id"));
            }
            out.addProperty("date", FEED_DATE.format(LocalDateTime.ofEpochSecond(
                    System.currentTimeMillis() / 1000 + item.get("date_in").getAsLong() * 60, 0, ZoneOffset.UTC)));
            result.add(out);
        }
        return Answer.json(result);
    }

    /** A feed item's date: ISO-8601 in UTC with its seconds, as Instant.parse reads it. */
    private static final DateTimeFormatter FEED_DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'");

    /** The id of the stage whose topic ("northland-premier-division") is given, or null. */
    private String stageOfTopic(String topic) {
        for (JsonElement e : data.getAsJsonArray("stages")) {
            JsonObject stage = e.getAsJsonObject();
            String slug = (stage.get("c_name").getAsString() + "-" + stage.get("st_name").getAsString())
                    .replace(" ", "-").toLowerCase(Locale.ROOT);
            if (slug.equals(URLDecoder.decode(topic, StandardCharsets.UTF_8).toLowerCase(Locale.ROOT))) return stage.get("st_id").getAsString();
        }
        return null;
    }

    /**
     * The teams playing in the stage whose topic ("northland-premier-division") is given; null
     * when the topic names no stage (a general topic: all the sport's items).
     */
    private Set<String> stageTopicTeams(String topic) {
        String stageId = stageOfTopic(topic);
        if (stageId == null) return null;
        Set<String> teams = new HashSet<>();
        for (JsonElement m : data.getAsJsonArray("matches")) {
            JsonObject match = m.getAsJsonObject();
            if (!match.get("st_id").getAsString().equals(stageId)) continue;
            for (JsonElement team : match.getAsJsonArray("teams")) teams.add(team.getAsString());
        }
        return teams;
    }

    /** The page a feed item's url opens: its title and text. */
    private Answer feedItemPage(String id) {
        JsonObject item = byId("feeds", "id", id);
        if (item == null) return new Answer(404, "text/html; charset=utf-8", "<html><body>Not found</body></html>".getBytes(StandardCharsets.UTF_8));
        String title = item.has("title") ? item.get("title").getAsString() : item.get("source").getAsString();
        String body = item.has("article") ? item.get("article").getAsString()
                : item.has("text") ? "<p>" + item.get("text").getAsString() + "</p>" : "";
        String html = "<html><head><title>" + title + "</title></head><body><h1>" + title + "</h1>" + body + "</body></html>";
        return new Answer(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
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
                if (post.has("new_language")) languages.put(tokenId, post.get("new_language").getAsString());
                result.addProperty("platform", post.has("platform") ? post.get("platform").getAsString() : "android");
                return Answer.json(result);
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

    /** The language last posted for a token id (null when none was). */
    public String language(String tokenId) {
        return languages.get(tokenId);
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
            JsonObject authorUser = byId("users", "userName", c.get("author").getAsString());
            content.add("countryCode", authorUser == null ? null : authorUser.get("country"));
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
