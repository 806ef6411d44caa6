/*
 * Stands in for the remote feeds the app reads: the schedule/scorecard feed (/cricket/getFeed on
 * any host), the live-line API under Base_Url (/api/...) and the team, player and tournament
 * images. It is an HTTP server on 127.0.0.1 that the JVM reaches as its HTTP proxy
 * (http.proxyHost/http.proxyPort), so requests arrive with absolute URIs and are answered by path
 * and query whatever the host. Every reply is computed from the request over feed-data.json:
 * dates relative to now, totals, results, points and stats from the innings, and live innings moved
 * on ball by ball (one ball per LiveLine_Match request for that match plus one every 6 seconds).
 */
package feedserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * All state is static: data is read once by start, and every request rebuilds its Match objects
 * from it through matches() or match(). No match state therefore outlives a request, and a live
 * innings is recomputed each time from polls and started.
 */
public final class FeedServer {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    /**
     * Milliseconds in a day, used for schedule periods, tournament end dates and the day offsets
     * parsed by when().
     */
    static final long DAY = 86400000L;
    /**
     * Counts LiveLine_Match requests per MatchId, including the empty id. It is concurrent because
     * requests run on a pool of threads, and play() adds the count to the time-based ball count.
     */
    static final Map<String, Integer> polls = new ConcurrentHashMap<>();
    /**
     * Set in start before the server begins serving, and only read afterwards.
     */
    static JsonObject data;
    /**
     * The server's start time; play() turns (now - started) / 6000 into one extra ball every 6
     * seconds.
     */
    static long started;

    /** Starts the server once per JVM (daemon threads), points the JVM's HTTP proxy at it and returns its port. */
    public static synchronized int start() {
        // A system property, not a field, so test sandboxes with their own class loaders share one server.
        String running = System.getProperty("feedserver.port");
        // A later call, even from another class loader, returns the port stored by the first call
        // without reading the data again.
        if (running != null) return Integer.parseInt(running);
        try {
            // The resource is looked up beside this class, in its package. A missing resource
            // gives a null stream, which makes the reader constructor throw, and that exception is
            // wrapped below.
            data = JsonParser.parseReader(new InputStreamReader(FeedServer.class.getResourceAsStream("feed-data.json"), StandardCharsets.UTF_8)).getAsJsonObject();
            started = System.currentTimeMillis();
            // Port 0 lets the system pick a free port, which is read back after the server starts;
            // a backlog of 0 means the system default.
            HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            // One context for "/" receives every path, and reply() does the routing itself.
            server.createContext("/", FeedServer::handle);
            // Daemon handler threads keep the server from holding the JVM open once the program's
            // own threads end.
            server.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "feedserver");
                t.setDaemon(true);
                return t;
            }));
            // The dispatcher thread takes the daemon flag of the thread that starts it.
            Thread starter = new Thread(server::start);
            starter.setDaemon(true);
            starter.start();
            // Waiting for server.start() to return means the listener is up before the proxy
            // properties below send traffic to it.
            starter.join();
            String port = String.valueOf(server.getAddress().getPort());
            // These properties affect only plain HTTP connections; https URLs read the separate
            // https.* properties and so bypass this server.
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", port);
            // Set last, so a failure anywhere above leaves it unset and the next call to start
            // tries again.
            System.setProperty("feedserver.port", port);
            return Integer.parseInt(port);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Handles one request: it merges query and body fields into one map, builds the reply, and
     * picks the status and content type from the reply's Java type.
     */
    static void handle(HttpExchange x) {
        try {
            URI uri = x.getRequestURI();
            // The Host header is preferred, with the URI's host as a fallback; reply() builds
            // image URLs from it so the client fetches pictures through the same proxy.
            String host = x.getRequestHeaders().getFirst("Host");
            Map<String, String> q = form(uri.getRawQuery());
            String body = new String(x.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
            // Body fields are put in after the query, so a body field overrides a query field of
            // the same name. In a JSON body a number 12 becomes "12", while nested objects and
            // arrays are kept as their JSON text.
            if (body.startsWith("{")) {
                for (Map.Entry<String, JsonElement> e : JsonParser.parseString(body).getAsJsonObject().entrySet())
                    q.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
            } else q.putAll(form(body));
            // A byte[] is a PNG from picture(), a String is the XML from pointsTable(), null means
            // an unknown path (404), and any other object is serialized to JSON.
            Object reply = reply(uri.getPath(), q, host == null ? uri.getHost() : host);
            byte[] out;
            String type = "application/json; charset=utf-8";
            if (reply instanceof byte[]) {
                out = (byte[]) reply;
                type = "image/png";
            } else if (reply instanceof String) {
                out = ((String) reply).getBytes(StandardCharsets.UTF_8);
                type = "application/xml; charset=utf-8";
            } else out = reply == null ? "Not found".getBytes() : GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
            x.getResponseHeaders().set("Content-Type", reply == null ? "text/plain" : type);
            // No kept-alive connection for a client to reuse: each request goes through the proxy set at its time
            x.getResponseHeaders().set("Connection", "close");
            // The whole body is in memory, so its length is known. It is never empty here, since
            // even an empty list serializes as "[]", so the length 0 that this API takes as
            // chunked encoding does not occur.
            x.sendResponseHeaders(reply == null ? 404 : 200, out.length);
            try (OutputStream os = x.getResponseBody()) {
                os.write(out);
            }
        } catch (Exception e) {
            // On any failure nothing more is written; closing the exchange drops the connection,
            // so the client sees a broken response rather than an error status.
            e.printStackTrace();
            x.close();
        }
    }

    /**
     * Splits on '&' and keeps only pairs with a non-empty key before '='. For example,
     * "a=1&b&=2&a=x+y" gives {a: "x y"}: later duplicates overwrite earlier ones, and URLDecoder
     * turns '+' into a space.
     */
    static Map<String, String> form(String s) throws Exception {
        Map<String, String> m = new HashMap<>();
        if (s != null && !s.isEmpty()) for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) m.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
        return m;
    }

    /**
     * Routes by path alone, so any host works. A path ending in /cricket/getFeed is the schedule
     * feed. A path under /images/ is a picture. For a path containing /api/, the segment after it
     * with one trailing slash removed names the call, so "/v2/api/LiveLine/" is LiveLine.
     */
    static Object reply(String path, Map<String, String> q, String host) throws Exception {
        if (path.endsWith("/cricket/getFeed")) return feed(q);
        if (path.startsWith("/images/")) return picture(path);
        int api = path.indexOf("/api/");
        if (api < 0) return null;
        // With no MatchId the empty id matches no match, so the per-match calls answer with their
        // failure or empty shapes.
        String id = q.getOrDefault("MatchId", "");
        String imageUrl = "http://" + host + "/images/teams/";
        switch (path.substring(api + 5).replaceAll("/$", "")) {
            case "upcomingMatches": return upcomingMatches(imageUrl);
            case "GetAllPlayers": return players(id);
            case "LiveLine_Match":
                // The poll is counted before liveLine builds the match, so even the first request
                // already shows one ball more than elapsed time alone would.
                polls.merge(id, 1, Integer::sum);
                return liveLine(id);
            case "MatchStats": return matchStats(id);
            case "LiveLine": return liveLineList(imageUrl);
            default: return null;
        }
    }

    // ------------------------------------------------------------------ the getFeed feed

    static Object feed(Map<String, String> q) {
        // A null tournament id means no tournament filter for schedule, pointsTable gives an empty
        // table, and playerStats matches nothing.
        String type = q.getOrDefault("type", ""), tour = q.get("tournamentid");
        switch (type) {
            case "schedule": {
                String status = q.getOrDefault("status", ""), mt = q.getOrDefault("matchtype", "");
                // period is in days and defaults to 100 unless it is all digits. For example,
                // "period=7" gives 7 days, while "7d" or a missing value gives 100.
                long period = DAY * (q.getOrDefault("period", "").matches("\\d+") ? Long.parseLong(q.get("period")) : 100);
                List<Match> list = new ArrayList<>();
                for (Match m : matches()) {
                    boolean keep = tour == null || tour.equals(m.tour);
                    // The match type filters only when it is ODI, T20 or Test Match in any case;
                    // any other value, including empty, leaves types unfiltered.
                    if (Arrays.asList("ODI", "T20", "Test Match").stream().anyMatch(mt::equalsIgnoreCase)) keep &= mt.equalsIgnoreCase(m.type);
                    // live keeps live matches. upcoming keeps those starting within the period
                    // ahead, and recent or completed keep those that started within the period
                    // back. Any other status leaves state unfiltered.
                    if (status.equals("live")) keep &= m.state.equals("live");
                    else if (status.equals("upcoming")) keep &= m.state.equals("upcoming") && m.start < System.currentTimeMillis() + period;
                    else if (status.equals("recent") || status.equals("completed")) keep &= m.state.equals("completed") && m.start > System.currentTimeMillis() - period;
                    if (keep) list.add(m);
                    // A match whose JSON has a "dup" key is listed twice when no tournament is
                    // given.
                    if (keep && tour == null && m.j.has("dup")) list.add(m);
                }
                // Oldest first, except for recent and completed, which list the newest first.
                list.sort((a, b) -> Long.compare(a.start, b.start) * (status.equals("recent") || status.equals("completed") ? -1 : 1));
                List<Object> out = new ArrayList<>();
                for (Match m : list) out.add(m.entry());
                // An empty result gives "schedule": {} rather than an empty matches array.
                return map("schedule", out.isEmpty() ? map() : map("matches", out));
            }
            case "scorecard": {
                Match m = match(q.getOrDefault("matchid", ""));
                if (m == null) return map("error", "No scorecard for this match");
                // The small format leaves out batsmen, bowlers and fall of wickets, and it drops
                // the outer scorecard and tournament wrapping.
                boolean small = "small".equals(q.get("scorecardformat"));
                List<Object> teams = new ArrayList<>();
                for (int i = 0; i < m.inns.size(); i++) teams.add(m.innings(i, !small));
                JsonObject t = tournament(m.tour);
                // The officials array must hold at least four names in this order: umpires, TV
                // umpire, referee, reserve umpire.
                String[] off = strings(t.get("officials"));
                // While a match is live its result field shows the toss line, not the live state.
                Map<String, Object> mo = map("id", m.id, "name", m.name(), "type", m.type, "result", m.state.equals("live") ? m.toss() : m.result(),
                        "toss", m.toss(), "location", m.venue, "umpires", off[0], "tvUmpire", off[1], "referee", off[2], "resUmpire", off[3],
                        "manOfMatch", m.manOfMatch() == null ? new ArrayList<>() : List.of(map("pname", m.manOfMatch())));
                if (small) return map("match", mo, "teams", teams);
                return map("scorecard", map("tournament", map("id", m.tour, "name", t.get("name").getAsString()), "match", mo, "teams", teams));
            }
            case "tournaments": {
                String status = q.getOrDefault("status", "");
                List<Object> out = new ArrayList<>();
                for (JsonElement e : data.getAsJsonArray("tournaments")) {
                    JsonObject t = e.getAsJsonObject();
                    // The end date is moved to the end of its last day, so a tournament counts as
                    // running through that whole day; enddate subtracts the day again for display.
                    // An empty st means the tournament is running now.
                    long s = when(t.get("start").getAsString()), end = when(t.get("end").getAsString()) + DAY, now = System.currentTimeMillis();
                    String st = s > now ? "upcoming" : end < now ? "completed" : "";
                    // Only "upcoming" or "completed" select those states; any other status,
                    // including empty or "live", selects tournaments running now.
                    if (st.equals(status.equals("upcoming") || status.equals("completed") ? status : ""))
                        out.add(map("id", t.get("id").getAsString(), "name", t.get("name").getAsString(), "startdate", fmt(s, "yyyy-MM-dd", 0),
                                "enddate", fmt(end - DAY, "yyyy-MM-dd", 0), "logo", "/images/tournaments/" + t.get("id").getAsString() + ".png"));
                }
                return out.isEmpty() ? map() : map("tournamentlist", out);
            }
            case "pointstable": return pointsTable(tour);
            case "playerstats": {
                List<Map<String, Object>> out = new ArrayList<>(playerStats(tour, q.getOrDefault("matchtype", "")).values());
                // Sorted by Stat.score() from highest to lowest.
                out.sort((a, b) -> ((Stat) b.get("s")).score() - ((Stat) a.get("s")).score());
                for (Map<String, Object> p : out) {
                    // The internal Stat is taken out under "s" before serialization, so only the
                    // batting and bowling maps reach the JSON.
                    Stat s = (Stat) p.remove("s");
                    p.put("batting", map("sixes", s.sixes, "fifties", s.fifties, "fours", s.fours, "score", s.runs, "centuries", s.hundreds));
                    // overs counts whole overs only. Economy is runs per over to two decimals: 26
                    // runs off 27 balls gives 26 * 600 / 27 = 577.8, which rounds to 578 and
                    // becomes 5.78.
                    p.put("bowling", map("overs", s.bBalls / 6, "econamy", s.bBalls == 0 ? 0 : Math.round(s.bRuns * 600.0 / s.bBalls) / 100.0, "wickets", s.wkts));
                }
                return out.isEmpty() ? map("tournamentstats", map()) : map("player", out, "tournamentstats", map());
            }
            default: return map("error", "Unknown feed type");
        }
    }

    static String pointsTable(String tour) {
        // An unknown or missing tournament gives an empty points element rather than a 404.
        JsonObject t = tour == null ? null : tournament(tour);
        if (t == null) return "<?xml version=\"1.0\" encoding=\"UTF-8\"?><points/>";
        Map<String, int[]> rows = new LinkedHashMap<>(); // played, won, lost, no result, points
        for (Match m : matches())
            if (m.tour.equals(tour)) for (String team : m.teams) {
                // The row is created before the state check, so every team with a match in the
                // tournament gets a row, all zeros when it has played nothing yet.
                int[] r = rows.computeIfAbsent(team, k -> new int[5]);
                if (!m.state.equals("completed")) continue;
                String w = m.winner();
                r[0]++;
                // Equal totals count as no result and earn 1 point; a win earns 2. For example, a
                // team with two wins and one tie has played 3, won 2, lost 0, no result 1 and 5
                // points.
                r[w == null ? 3 : w.equals(team) ? 1 : 2]++;
                r[4] += w == null ? 1 : w.equals(team) ? 2 : 0;
            }
        List<String> teams = new ArrayList<>(rows.keySet());
        // Ranked by points, then by wins. List.sort is stable, so teams still level keep the order
        // in which they were first seen.
        teams.sort((a, b) -> rows.get(b)[4] != rows.get(a)[4] ? rows.get(b)[4] - rows.get(a)[4] : rows.get(b)[1] - rows.get(a)[1]);
        // The tournament and team names are escaped because they go inside an attribute and
        // element text.
        StringBuilder x = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><points><table title=\"" + esc(t.get("name").getAsString()) + "\">");
        for (String team : teams) {
            x.append("<row><col>").append(esc(teamName(team))).append("</col>");
            for (int v : new int[]{rows.get(team)[0], rows.get(team)[1], rows.get(team)[2], rows.get(team)[3], rows.get(team)[4]})
                x.append("<col>").append(v).append("</col>");
            x.append("</row>");
        }
        return x.append("</table></points>").toString();
    }

    /**
     * Per-player totals shared by playerStats, which fills the tournament fields, and players,
     * which fills the per-match batting fields including balls and notOut.
     */
    static final class Stat {
        int runs, fours, sixes, fifties, hundreds, bBalls, bRuns, wkts, balls, notOut;

        /**
         * Ranking weight for playerstats. For example, 45 runs, 2 wickets and 24 balls bowled give
         * 450 + 500 + 24 = 974.
         */
        int score() {
            return runs * 10 + wkts * 250 + bBalls;
        }
    }

    /** Batting and bowling per player over the tournament's played matches of one type (all types when type is empty). */
    static Map<String, Map<String, Object>> playerStats(String tour, String type) {
        // Keyed by player name alone, so the first innings that names a player fixes that player's
        // teamShortName.
        Map<String, Map<String, Object>> players = new LinkedHashMap<>();
        for (Match m : matches()) {
            if (!m.tour.equals(tour) || !(type.isEmpty() || type.equalsIgnoreCase(m.type))) continue;
            for (Inn in : m.inns) {
                for (Bat b : in.bat) {
                    Stat s = stat(players, b.name, in.team);
                    s.runs += b.runs;
                    s.fours += b.fours;
                    s.sixes += b.sixes;
                    // A score of 100 or more counts as a hundred only, not also as a fifty.
                    if (b.runs >= 100) s.hundreds++;
                    else if (b.runs >= 50) s.fifties++;
                }
                for (Bowl b : in.bowl) {
                    // A bowler in an innings plays for the side that is not batting.
                    Stat s = stat(players, b.name, m.other(in.team));
                    s.bBalls += b.balls;
                    s.bRuns += b.runs;
                    s.wkts += b.wkts;
                }
            }
        }
        return players;
    }

    static Stat stat(Map<String, Map<String, Object>> players, String name, String team) {
        // Creates the entry with its visible playerDetails and a hidden Stat under "s", then
        // returns that Stat so the caller can add to it in place.
        return (Stat) players.computeIfAbsent(name, k -> map("playerDetails", map("teamShortName", team(team).get("short").getAsString(), "playerName", name), "s", new Stat())).get("s");
    }

    // ------------------------------------------------------------------ the live-line API

    static Object upcomingMatches(String imageUrl) {
        List<Object> out = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (Match m : matches())
            if (m.state.equals("upcoming") && m.start > now) {
                // Whole hours, rounded down; for example, 50 hours gives "Starts in 2d 2h".
                long h = (m.start - now) / 3600000;
                out.add(map("Matchtime", fmt(m.start, "dd MMM yyyy, HH:mm 'GMT'", 0), "TeamA", teamName(m.teams[0]), "TeamB", teamName(m.teams[1]),
                        "TeamAImage", flag(m.teams[0]), "TeamBImage", flag(m.teams[1]), "ImageUrl", imageUrl, "Venue", m.venue,
                        "Result", "Starts in " + (h / 24) + "d " + (h % 24) + "h", "Title", m.desc));
            }
        return map("success", true, "AllMatch", out);
    }

    static Object players(String id) {
        Match m = match(id);
        if (m == null) return map("success", false, "Playerslist", new ArrayList<>());
        List<Object> out = new ArrayList<>();
        // Both squads in team order. Every squad member is listed, with zeros if they did not bat.
        for (int side = 0; side < 2; side++) {
            String team = m.teams[side];
            for (String name : strings(team(team).get("squad"))) {
                Stat s = new Stat();
                for (Inn in : m.inns)
                    for (Bat b : in.bat)
                        if (in.team.equals(team) && b.name.equals(name)) {
                            s.runs += b.runs;
                            s.balls += b.balls;
                            s.fours += b.fours;
                            s.sixes += b.sixes;
                            // In a match with several innings, isnotout reflects the last innings
                            // of this team in which the player batted.
                            s.notOut = b.out.equals("not out") ? 1 : 0;
                        }
                // PlayerImage is a bare file name; the client joins it to an image path itself,
                // and picture() serves the same slug under /images/players/.
                out.add(map("TeamSide", side == 0 ? "Team A" : "Team B", "TeamName", teamName(team), "PlayerName", name, "PlayerImage", slug(name) + ".png",
                        "Runs", s.runs, "Balls", s.balls, "four", s.fours, "six", s.sixes, "isnotout", s.notOut));
            }
        }
        return map("success", true, "Playerslist", out);
    }

    /** The live state of a live match, as the JSON texts the app parses again; anything else gives an empty list. */
    static Object liveLine(String id) {
        Match m = match(id);
        List<Object> out = new ArrayList<>();
        // A non-live or unknown match gives an empty list, which serializes as "[]".
        if (m == null || !m.state.equals("live")) return out;
        Inn in = m.inns.get(m.inns.size() - 1);
        // If only one batsman is not out, nonStriker stays -1, and a placeholder named "-" with
        // zero figures and an empty out field stands in.
        Bat s = in.bat.get(m.striker), ns = m.nonStriker < 0 ? new Bat("-|0|0|0|0|") : in.bat.get(m.nonStriker);
        // bowler() adds a zero-figure entry if the current bowler has not bowled in this innings
        // yet.
        Bowl bw = in.bowler(m.bowler);
        String other = m.other(in.team), last = m.recent.get(m.recent.size() - 1);
        List<String> six = m.recent.subList(Math.max(0, m.recent.size() - 6), m.recent.size());
        // A chase is any innings after the first in a limited-overs match; Test matches never
        // count as one.
        boolean chase = m.inns.size() > 1 && m.maxOvers() > 0;
        // The promo object is optional; without it the promo flags are "0" and its text and links
        // are empty.
        JsonObject promo = m.j.getAsJsonObject("live").getAsJsonObject("promo");
        // oversB packs the non-striker's and striker's runs, then their balls, as "ns,s|ns,s", for
        // example "12,34|10,28". The score field turns the last ball into its display text: 4
        // becomes "4-4-4" and W becomes "Wicket", while other tokens pass through unchanged.
        Map<String, Object> d = map("title", m.name() + "|" + m.venue, "teamA", teamName(in.team), "teamB", teamName(other),
                "oversA", in.balls() / 6 + "." + in.balls() % 6, "oversB", ns.runs + "," + s.runs + "|" + ns.balls + "," + s.balls,
                "batsman", s.name + "|" + ns.name, "bowler", bw.name + " " + bw.overs() + "-" + bw.maidens + "-" + bw.runs + "-" + bw.wkts,
                "TeamABanner", flag(in.team), "TeamBBanner", flag(other),
                "wicketA", in.score() + "/" + in.wkts(), "wicketB", chase ? m.inns.get(0).score() + "/" + m.inns.get(0).wkts() : "Yet to bat",
                "Last6Balls", String.join("-", six), "score", Map.of("4", "4-4-4", "6", "6-6-6", "W", "Wicket", "wd", "Wide").getOrDefault(last, last),
                "totalballs", chase ? String.valueOf(m.maxOvers() * 6) : "0", "ad1", "0", "ad2 ", "0", "ad3 ", "0",
                "starsplad1", promo == null ? "0" : "1", "starspladShow", promo == null ? "0" : "1", "starsplispopup", promo == null ? "0" : "1",
                "starsplpopuptext", promo == null ? "" : promo.get("text").getAsString(), "starsplredirecturl", promo == null ? "" : promo.get("url").getAsString(),
                "starsplad1url", promo == null ? "" : promo.get("url").getAsString());
        // max is the innings' ball limit, but at least six balls beyond those bowled, so Test
        // innings always have a remainder. next is the next multiple of five overs, capped at the
        // limit. For a T20 innings at 47 balls, max = 120 and next = min(20, 2 * 5) = 10.
        int sc = in.score(), b = in.balls(), max = Math.max(m.maxOvers() * 6, b + 6), next = Math.min(max / 6, (b / 30 + 1) * 5);
        double crr = b == 0 ? 0 : sc * 6.0 / b;
        // rate is 50 plus ten times the excess of the required rate over the current rate,
        // truncated and clamped to 5..95, or 40 outside a chase. For example, chasing 150 with 91
        // scored off 60 balls: need = 60, the required rate is 6, crr is 9.1, and rate = 19.
        int need = m.inns.get(0).score() + 1 - sc, rate = chase ? (int) Math.max(5, Math.min(95, 50 + (need * 6.0 / (max - b) - crr) * 10)) : 40;
        // The projected score at the next session mark. In the same example, next = 15, so 91 +
        // round(9.1 * 30 / 6) = 91 + 46 = 137.
        int session = sc + (int) Math.round(crr * (next * 6 - b) / 6);
        // runxa is the runs needed in a chase, otherwise the score projected to the ball limit.
        // fav is the batting side when rate is 50 or less, otherwise the fielding side.
        Map<String, Object> r = map("runxa", String.valueOf(chase ? need : sc + Math.round(crr * (max - b) / 6)), "runxb", String.valueOf(max - b),
                "rateA", String.valueOf(rate), "rateB", String.valueOf(rate + 2), "sessionA", String.valueOf(session), "sessionB", String.valueOf(session + 2),
                "sessionOver", next + " Over", "summary", m.status() + " ", "fav", teamName(rate <= 50 ? in.team : other));
        // A live match always gives exactly one element.
        out.add(map("jsondata", GSON.toJson(map("jsondata", d)), "jsonruns", GSON.toJson(map("jsonruns", r))));
        return out;
    }

    static Object matchStats(String id) {
        Match m = match(id);
        if (m == null) return map("success", false, "Matchst", new ArrayList<>());
        List<Object> out = new ArrayList<>();
        // A match with no innings yet gets a single row of venue, start time and series.
        if (m.inns.isEmpty())
            out.add(map("matchname", m.name(), "stat1name", "Venue", "stat1descr", m.venue, "stat2name", "Starts",
                    "stat2descr", fmt(m.start, "dd MMM yyyy, HH:mm 'GMT'", 0), "stat3name", "Series", "stat3descr", tournament(m.tour).get("name").getAsString()));
        for (Inn in : m.inns) {
            Bat top = in.bat.get(0);
            Bowl best = in.bowl.get(0);
            int fours = 0, sixes = 0;
            for (Bat b : in.bat) {
                // The top scorer is the batsman with the most runs, with the first listed winning
                // ties. The best bowler is the one with the most wickets, and then the fewest
                // runs.
                if (b.runs > top.runs) top = b;
                fours += b.fours;
                sixes += b.sixes;
            }
            for (Bowl b : in.bowl) if (b.wkts > best.wkts || b.wkts == best.wkts && b.runs < best.runs) best = b;
            out.add(map("matchname", teamName(in.team) + " innings: " + in.score() + "/" + in.wkts() + " (" + Bowl.overs(in.balls()) + " ov)",
                    "stat1name", "Top scorer", "stat1descr", top.name + " " + top.runs + " (" + top.balls + ")",
                    "stat2name", "Best bowler", "stat2descr", best.name + " " + best.wkts + "/" + best.runs + " (" + best.overs() + " ov)",
                    "stat3name", "Boundaries", "stat3descr", fours + " fours, " + sixes + " sixes"));
        }
        return map("success", true, "Matchst", out);
    }

    static Object liveLineList(String imageUrl) {
        List<Object> out = new ArrayList<>();
        for (Match m : matches())
            if (m.state.equals("live"))
                out.add(map("venue", m.venue, "TeamAImage", flag(m.teams[0]), "Title", tournament(m.tour).get("name").getAsString(), "isfinished", 0,
                        "TeamB", teamName(m.teams[1]), "Matchtime", fmt(m.start, "HH:mm 'GMT'", 0), "ispriority", out.isEmpty() ? 1 : 0,
                        "TeamA", teamName(m.teams[0]), "ImgeURL", imageUrl, "seriesid", Integer.parseInt(m.tour), "Result", m.status(),
                        "MatchDate", fmt(m.start, "yyyy-MM-dd", 0), "MatchType", m.type, "MatchId", Integer.parseInt(m.id), "TeamBImage", flag(m.teams[1])));
        return out;
    }

    // ------------------------------------------------------------------ images

    static Object picture(String path) throws Exception {
        // The set of servable paths is rebuilt from the data on every request; any other path
        // gives null, and so a 404.
        Set<String> known = new LinkedHashSet<>();
        for (Map.Entry<String, JsonElement> t : data.getAsJsonObject("teams").entrySet()) {
            known.add("/images/teams/" + flag(t.getKey()));
            for (String p : strings(t.getValue().getAsJsonObject().get("squad"))) known.add("/images/players/" + slug(p) + ".png");
        }
        for (JsonElement t : data.getAsJsonArray("tournaments")) known.add("/images/tournaments/" + t.getAsJsonObject().get("id").getAsString() + ".png");
        // The colour comes from the path's String.hashCode, whose formula is fixed by Java, so
        // each picture keeps its colour across requests and runs.
        return known.contains(path) ? png(path.hashCode()) : null;
    }

    /** A 48 x 48 PNG of one colour. */
    static byte[] png(int hash) throws Exception {
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
            // Each scanline starts with filter byte 0 (no filtering) followed by 48 RGB triples.
            // Each channel is 64 plus 7 bits of the hash, so it lies in 64..191. For hash 0x12345
            // the pixel is (133, 99, 65).
            for (int y = 0; y < 48; y++) {
                z.write(0);
                for (int x = 0; x < 48; x++) z.write(new byte[]{(byte) (64 + (hash & 127)), (byte) (64 + (hash >> 8 & 127)), (byte) (64 + (hash >> 16 & 127))});
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // The fixed 8-byte PNG signature.
        png.write(new byte[]{(byte) 137, 80, 78, 71, 13, 10, 26, 10});
        // IHDR holds width 48, height 48, bit depth 8, colour type 2 (RGB), then compression,
        // filter and interlace set to 0. DeflaterOutputStream writes the zlib format that IDAT
        // needs, and closing it above finishes the stream before raw is read.
        chunk(png, "IHDR", ByteBuffer.allocate(13).putInt(48).putInt(48).put(new byte[]{8, 2, 0, 0, 0}).array());
        chunk(png, "IDAT", raw.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    /**
     * Writes one PNG chunk: the length, the type, the data, then a CRC-32 taken over the type and
     * data but not the length. DataOutputStream does not buffer, so each write reaches png at
     * once.
     */
    static void chunk(ByteArrayOutputStream png, String type, byte[] d) throws Exception {
        DataOutputStream o = new DataOutputStream(png);
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(StandardCharsets.US_ASCII));
        crc.update(d);
        o.writeInt(d.length);
        o.writeBytes(type);
        o.write(d);
        o.writeInt((int) crc.getValue());
    }

    // ------------------------------------------------------------------ the data

    static final class Bat {
        String name, out;
        int runs, balls, fours, sixes;

        /**
         * The line reads "name|runs|balls|fours|sixes|out". The -1 limit keeps a trailing empty
         * field, so "-|0|0|0|0|" gives an empty out rather than an index error.
         */
        Bat(String line) {
            String[] f = line.split("\\|", -1);
            name = f[0];
            runs = Integer.parseInt(f[1]);
            balls = Integer.parseInt(f[2]);
            fours = Integer.parseInt(f[3]);
            sixes = Integer.parseInt(f[4]);
            out = f[5];
        }
    }

    static final class Bowl {
        String name;
        int balls, maidens, runs, wkts;

        Bowl(String line) {
            // The line reads "name|overs|maidens|runs|wickets". Appending ".0" makes whole overs
            // parse: "4.3" becomes "4.3.0", which is 27 balls, and "4" becomes "4.0", which is 24.
            String[] f = line.split("\\|");
            String[] o = (f[1] + ".0").split("\\.");
            name = f[0];
            balls = Integer.parseInt(o[0]) * 6 + Integer.parseInt(o[1]);
            maidens = Integer.parseInt(f[2]);
            runs = Integer.parseInt(f[3]);
            wkts = Integer.parseInt(f[4]);
        }

        static String overs(int balls) {
            // The reverse of the parse: 27 balls gives "4.3", and 24 gives "4".
            return balls / 6 + (balls % 6 == 0 ? "" : "." + balls % 6);
        }

        String overs() {
            return overs(balls);
        }
    }

    static final class Inn {
        String team;
        List<Bat> bat = new ArrayList<>();
        List<Bowl> bowl = new ArrayList<>();
        List<String> fow;
        int[] extras = new int[4]; // byes, leg byes, wides, no balls

        int score() {
            // The total is the four extras plus every batsman's runs; there is no separate team
            // total in the data.
            int s = extras[0] + extras[1] + extras[2] + extras[3];
            for (Bat b : bat) s += b.runs;
            return s;
        }

        int wkts() {
            int w = 0;
            // Every batsman whose out text is anything but "not out" counts as a wicket.
            for (Bat b : bat) if (!b.out.equals("not out")) w++;
            return w;
        }

        int balls() {
            int n = 0;
            // Balls come from the bowlers' figures, so wides, which add no ball in play(), never
            // count.
            for (Bowl b : bowl) n += b.balls;
            return n;
        }

        /**
         * The looked-up bowler is added with zero figures when missing, so the caller can always
         * update the returned object.
         */
        Bowl bowler(String name) {
            for (Bowl b : bowl) if (b.name.equals(name)) return b;
            Bowl b = new Bowl(name + "|0|0|0|0");
            bowl.add(b);
            return b;
        }
    }

    static final class Match {
        JsonObject j;
        String id, tour, type, desc, state, venue, bowler;
        String[] teams;
        long start;
        List<Inn> inns = new ArrayList<>();
        List<String> recent = new ArrayList<>();
        /**
         * Indices into the last innings' bat list; they stay -1 unless play() runs, which it does
         * only for a live match.
         */
        int striker = -1, nonStriker = -1;

        Match(JsonObject j) {
            this.j = j;
            id = j.get("id").getAsString();
            tour = j.get("tour").getAsString();
            type = j.get("type").getAsString();
            desc = j.get("desc").getAsString();
            state = j.get("state").getAsString();
            venue = j.get("venue").getAsString();
            teams = strings(j.get("teams"));
            start = when(j.get("start").getAsString());
            if (j.has("inns")) for (JsonElement e : j.getAsJsonArray("inns")) {
                JsonObject o = e.getAsJsonObject();
                Inn in = new Inn();
                in.team = o.get("team").getAsString();
                for (String s : strings(o.get("bat"))) in.bat.add(new Bat(s));
                for (String s : strings(o.get("bowl"))) in.bowl.add(new Bowl(s));
                in.fow = new ArrayList<>(Arrays.asList(strings(o.get("fow"))));
                for (int i = 0; i < 4; i++) in.extras[i] = o.getAsJsonArray("extras").get(i).getAsInt();
                inns.add(in);
            }
            // Only live matches are advanced. Because each request builds a new Match, the played
            // balls are replayed from the data every time.
            if (state.equals("live")) play(j.getAsJsonObject("live"));
        }

        /** Moves the last innings on by the balls bowled since the server started, wrapping after "cycle" balls. */
        void play(JsonObject live) {
            Inn in = inns.get(inns.size() - 1);
            // Not-out batsmen are taken in list order: the first becomes the striker and the last
            // becomes the non-striker.
            for (int i = 0; i < in.bat.size(); i++)
                if (in.bat.get(i).out.equals("not out")) {
                    if (striker < 0) striker = i;
                    else nonStriker = i;
                }
            // Ball tokens are run digits, "W" or "wd", separated by spaces; they repeat once
            // exhausted, and the bowlers rotate one per over.
            String[] balls = live.get("balls").getAsString().split(" "), rota = strings(live.get("bowlers"));
            recent.addAll(Arrays.asList(live.get("recent").getAsString().split(" ")));
            // For example, 3 polls and 40 seconds since start give 3 + 6 = 9 balls. After cycle
            // balls the count wraps to 0 and the innings returns to its state in the data.
            int n = (int) ((polls.getOrDefault(id, 0) + (System.currentTimeMillis() - started) / 6000) % live.get("cycle").getAsInt());
            // base is the overs already complete in the data, so the first over played here uses
            // rota[0].
            int base = in.balls() / 6;
            for (int k = 0; k < n; k++) {
                String t = balls[k % balls.length];
                Bowl bw = in.bowler(rota[(in.balls() / 6 - base) % rota.length]);
                Bat b = in.bat.get(striker);
                recent.add(t);
                // A wide adds one extra and one run to the bowler but no ball, and the batsmen do
                // not change ends.
                if (t.equals("wd")) {
                    in.extras[2]++;
                    bw.runs++;
                    continue;
                }
                b.balls++;
                bw.balls++;
                // A wicket is recorded as bowled. The fall-of-wickets entry is written after the
                // dismissal, so it shows the new wicket count and the over.ball at which it fell.
                if (t.equals("W")) {
                    b.out = "b " + bw.name;
                    bw.wkts++;
                    in.fow.add(in.score() + "-" + in.wkts() + " (" + b.name + ", " + in.balls() / 6 + "." + in.balls() % 6 + " ov)");
                    List<String> left = yetToBat(in);
                    // When the squad is used up, the loop stops early, but the current bowler is
                    // still set below.
                    if (left.isEmpty()) break;
                    in.bat.add(new Bat(left.get(0) + "|0|0|0|0|not out"));
                    striker = in.bat.size() - 1;
                } else {
                    int r = Integer.parseInt(t);
                    b.runs += r;
                    bw.runs += r;
                    if (r == 4) b.fours++;
                    if (r == 6) b.sixes++;
                    // Odd runs change ends, and so does the end of an over. A single off the sixth
                    // ball therefore swaps twice, and the same batsman faces the next over.
                    if (r % 2 == 1) swap();
                }
                if (in.balls() % 6 == 0) swap();
            }
            bowler = rota[(in.balls() / 6 - base) % rota.length];
        }

        void swap() {
            int s = striker;
            striker = nonStriker;
            nonStriker = s;
        }

        String name() {
            return teamName(teams[0]) + " v " + teamName(teams[1]) + ", " + desc;
        }

        String other(String team) {
            return team.equals(teams[0]) ? teams[1] : teams[0];
        }

        /**
         * 0 for Test matches and any other type, which turns off every chase and ball-limit
         * calculation.
         */
        int maxOvers() {
            return type.equals("ODI") ? 50 : type.equals("T20") ? 20 : 0;
        }

        /**
         * Adds up all of the team's innings, so Test totals span both innings.
         */
        int total(String team) {
            int t = 0;
            for (Inn in : inns) if (in.team.equals(team)) t += in.score();
            return t;
        }

        String toss() {
            // The side that batted first is reported as having won the toss and chosen to bat.
            return inns.isEmpty() ? "" : teamName(inns.get(0).team) + " won the toss and elected to bat";
        }

        /** The winning team id of a completed match, null for a tie. */
        String winner() {
            // Compares aggregate totals only, without checking state; callers decide whether the
            // match is over.
            int a = total(teams[0]), b = total(teams[1]);
            return a == b ? null : a > b ? teams[0] : teams[1];
        }

        String result() {
            if (state.equals("upcoming")) return "Match yet to begin";
            if (state.equals("live")) return status();
            String w = winner();
            if (w == null) return "Match tied";
            Inn last = inns.get(inns.size() - 1);
            // If the side batting last won, the margin is 10 minus the wickets it lost. Otherwise
            // the margin is the run difference, with "an innings and" when the winner batted fewer
            // innings. For example, 450 against 200 and 180 gives "won by an innings and 70 runs".
            int diff = Math.abs(total(teams[0]) - total(teams[1])), innsW = 0, innsL = 0;
            for (Inn in : inns) if (in.team.equals(w)) innsW++; else innsL++;
            if (last.team.equals(w)) return teamName(w) + " won by " + (10 - last.wkts()) + " wickets";
            return teamName(w) + " won by " + (innsW < innsL ? "an innings and " : "") + diff + " runs";
        }

        /** The state line of a live match. */
        String status() {
            Inn in = inns.get(inns.size() - 1);
            // In a limited-overs chase, for example, 120 after 92 balls chasing 160 gives "need 41
            // runs in 28 balls". Otherwise it gives score/wickets and overs.
            if (inns.size() > 1 && maxOvers() > 0)
                return teamName(in.team) + " need " + (inns.get(0).score() + 1 - in.score()) + " runs in " + (maxOvers() * 6 - in.balls()) + " balls";
            return teamName(in.team) + " " + in.score() + "/" + in.wkts() + " (" + Bowl.overs(in.balls()) + " ov)";
        }

        /** The winning side's player with the most runs plus 25 a wicket. */
        String manOfMatch() {
            // null when the match is not completed or the totals are equal.
            if (!state.equals("completed") || winner() == null) return null;
            Map<String, Integer> points = new HashMap<>();
            // The winners' batsmen earn their runs, and the bowlers in the losers' innings, who
            // are the winners, earn 25 per wicket. The totals merge by name, so 40 runs and 2
            // wickets make 90.
            for (Inn in : inns)
                if (in.team.equals(winner())) for (Bat b : in.bat) points.merge(b.name, b.runs, Integer::sum);
                else for (Bowl b : in.bowl) points.merge(b.name, 25 * b.wkts, Integer::sum);
            return points.entrySet().stream().max(Map.Entry.comparingByValue()).get().getKey();
        }

        /** A schedule entry (the keys of Match, Fixture, MatchResult and MatchInfo). */
        Map<String, Object> entry() {
            // One overs figure per innings, joined as in "50 & 48.2".
            List<String> overs = new ArrayList<>();
            for (Inn in : inns) overs.add(Bowl.overs(in.balls()));
            // tz is an hour offset that may be fractional, such as 5.5, and is applied by fmt to
            // give localTime.
            double tz = j.get("tz").getAsDouble();
            return map("id", id, "date", fmt(start, "yyyy-MM-dd", 0), "GMTTime", fmt(start, "HH:mm:ss", 0), "localTime", fmt(start, "HH:mm:ss", tz),
                    "type", type, "description", desc, "team1", teamName(teams[0]), "team2", teamName(teams[1]), "teamId1", teams[0], "teamId2", teams[1],
                    "location", venue, "tournamentName", tournament(tour).get("name").getAsString(), "tournamentId", tour, "result", result(),
                    "matchName", name(), "overs", String.join(" & ", overs));
        }

        /** One innings of the scorecard; full adds batsmen (yet to bat marked "*"), bowlers and the fall of wickets. */
        Map<String, Object> innings(int i, boolean full) {
            Inn in = inns.get(i);
            int nth = 0, b = in.balls(), sc = in.score();
            // Counts this team's innings up to and including this one, for the 1st or 2nd Innings
            // label in Test matches.
            for (int k = 0; k <= i; k++) if (inns.get(k).team.equals(in.team)) nth++;
            boolean chase = i == 1 && maxOvers() > 0;
            // Unlike Bowl.overs, a complete over here prints as the previous over's sixth ball, so
            // 120 balls shows as "19.6" rather than "20".
            Map<String, Object> o = map("name", teamName(in.team) + (type.equals("Test Match") ? (nth == 1 ? " 1st Innings" : " 2nd Innings") : ""),
                    "teamname", teamName(in.team), "teamId", in.team, "score", "" + sc, "wickets", "" + in.wkts(),
                    "overs", b > 0 && b % 6 == 0 ? (b / 6 - 1) + ".6" : b / 6 + "." + b % 6, "maxOvers", "" + maxOvers(),
                    "runrate", b == 0 ? "0.00" : String.format(Locale.US, "%.2f", sc * 6.0 / b),
                    "byes", "" + in.extras[0], "lbyes", "" + in.extras[1], "wides", "" + in.extras[2], "noballs", "" + in.extras[3],
                    "requiredRuns", chase ? "" + Math.max(0, inns.get(0).score() + 1 - sc) : "0", "fromBalls", chase ? "" + (maxOvers() * 6 - b) : "0");
            if (!full) return o;
            List<Object> bat = new ArrayList<>(), bowl = new ArrayList<>(), fow = new ArrayList<>();
            for (Bat p : in.bat)
                bat.add(map("name", p.name, "runs", "" + p.runs, "balls", "" + p.balls, "fours", "" + p.fours, "sixes", "" + p.sixes, "out", p.out));
            // Squad players who have not batted follow, with blank figures and "*" as their out
            // text.
            for (String p : yetToBat(in)) bat.add(map("name", p, "runs", "", "balls", "", "fours", "", "sixes", "", "out", "*"));
            for (Bowl p : in.bowl)
                bowl.add(map("name", p.name, "overs", p.overs(), "madin", "" + p.maidens, "runs", "" + p.runs, "wickets", "" + p.wkts,
                        "eco", p.balls == 0 ? "0.00" : String.format(Locale.US, "%.2f", p.runs * 6.0 / p.balls), "tname", teamName(other(in.team))));
            // Every entry but the last gets a trailing ", " so the client can join them directly.
            for (int k = 0; k < in.fow.size(); k++) fow.add(in.fow.get(k) + (k < in.fow.size() - 1 ? ", " : ""));
            o.put("batsman", bat);
            o.put("bowler", bowl);
            o.put("fallofwks", fow.isEmpty() ? new ArrayList<>() : List.of(map("tfallofwks", fow)));
            return o;
        }
    }

    /**
     * The team's squad in squad order, minus every name that has batted in this innings; each
     * removal takes out one occurrence only.
     */
    static List<String> yetToBat(Inn in) {
        List<String> left = new ArrayList<>(Arrays.asList(strings(team(in.team).get("squad"))));
        for (Bat b : in.bat) left.remove(b.name);
        return left;
    }

    static List<Match> matches() {
        List<Match> list = new ArrayList<>();
        // Each call parses fresh Match objects, including replaying the live balls, so no changes
        // made during one request carry into the next.
        for (JsonElement e : data.getAsJsonArray("matches")) list.add(new Match(e.getAsJsonObject()));
        return list;
    }

    static Match match(String id) {
        for (JsonElement e : data.getAsJsonArray("matches"))
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return new Match(e.getAsJsonObject());
        return null;
    }

    static JsonObject tournament(String id) {
        for (JsonElement e : data.getAsJsonArray("tournaments"))
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        return null;
    }

    static JsonObject team(String id) {
        // Gson gives null for an id missing from the teams object.
        return data.getAsJsonObject("teams").getAsJsonObject(id);
    }

    static String teamName(String id) {
        return team(id).get("name").getAsString();
    }

    /** The team's picture under /images/teams/, e.g. "ind.png". */
    static String flag(String teamId) {
        return team(teamId).get("short").getAsString().toLowerCase(Locale.US) + ".png";
    }

    static String slug(String name) {
        // Lower-cases the name and turns each run of other characters into one underscore, so
        // "A.B. de Villiers" becomes "a_b_de_villiers".
        return name.toLowerCase(Locale.US).replaceAll("[^a-z0-9]+", "_");
    }

    static String[] strings(JsonElement e) {
        JsonArray a = e.getAsJsonArray();
        String[] s = new String[a.size()];
        for (int i = 0; i < s.length; i++) s[i] = a.get(i).getAsString();
        return s;
    }

    /** "+2d 14:00" (a day from today at a GMT time), "-12d" (a day) or "-5h" (hours from now, to the quarter hour). */
    static long when(String s) {
        // Day offsets count from midnight GMT, since epoch milliseconds divisible by DAY fall on
        // GMT midnight. For example, "+2d 14:00" is that midnight plus 2 days and 840 minutes.
        Matcher m = Pattern.compile("([+-]\\d+)([dh])(?: (\\d+):(\\d+))?").matcher(s);
        if (!m.matches()) throw new IllegalArgumentException(s);
        long now = System.currentTimeMillis(), n = Long.parseLong(m.group(1).replace("+", ""));
        // Hour offsets start from now rounded down to a quarter hour, so replies built within the
        // same quarter hour share these times.
        if (m.group(2).equals("h")) return now / 900000 * 900000 + n * 3600000;
        long day = now / DAY * DAY + n * DAY;
        return m.group(3) == null ? day : day + (Long.parseLong(m.group(3)) * 60 + Long.parseLong(m.group(4))) * 60000;
    }

    static String fmt(long time, String pattern, double tzHours) {
        // The time is shifted by the offset and then formatted as GMT, which shows the wall time
        // of that offset; for example, 5.5 gives GMT plus 5:30.
        SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("GMT"));
        return f.format(new Date(time + (long) (tzHours * 3600000)));
    }

    static String esc(String s) {
        // The ampersand is replaced first, so the entities added afterwards are not escaped a
        // second time.
        return s.replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;");
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        // Arguments alternate key and value. The LinkedHashMap keeps the listed order, so the JSON
        // keys come out in that order; an odd count throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }
}
