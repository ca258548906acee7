/*
 * Replacement for the app's REST backend (the service behind networking/rest/ApiDefinition.kt, under /api/v2/)
 * and for the chat service the Twilio replacement (stubs/com/twilio) talks to. In memory, on 127.0.0.1, built on
 * the JDK's HTTP server. It also stands in for the outside services the backend would ask: Facebook (accounts read
 * from JSON files, photos drawn as plain PNGs), the SMS gateway (pins printed on stdout) and the store's purchase
 * check (a token counts as paid only after registerPurchase). It sends no push.
 */
package server;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.LocalDate;
import java.time.Period;
import java.time.ZoneOffset;
import java.util.*;

public final class ReplacementServer {
    public static final String BASE = "/api/v2/";
    static final long HOUR = 3600_000L, TOKEN_LIFETIME = HOUR, MATCH_LIFETIME = 24 * HOUR;
    static final List<String> GENDERS = Arrays.asList("MALE", "FEMALE"), INTENTS = Arrays.asList("SERIOUS", "CASUAL", "OPEN");
    static final List<String> LIKES = Arrays.asList("Like", "Dislike", "SuperMatch");
    static final JsonAdapter<Object> JSON = new Moshi.Builder().build().adapter(Object.class).serializeNulls();
    private static final SecureRandom RANDOM = new SecureRandom();

    /** A JSON error answer: HTTP status and the body's errorCode. */
    static final class ApiError extends RuntimeException {
        final int status, code;
        ApiError(int status, int code, String message) { super(message); this.status = status; this.code = code; }
    }

    static final class Session {
        final User user; final long expiry;
        Session(User user, long expiry) { this.user = user; this.expiry = expiry; }
    }

    static final class Swipe {
        final String like; final long time;
        Swipe(String like, long time) { this.like = like; this.time = time; }
    }

    static final class User {
        int id; String fbToken;
        Map<String, Object> profile = new LinkedHashMap<>(), settings, discovery;
        final String[] images = new String[4];
        final Map<Integer, Swipe> swipes = new HashMap<>();
        final List<Map<String, Object>> reports = new ArrayList<>();
        Double lat, lon;
        boolean premium, phoneVerified;
        int superMatches;
        String pendingPhone, pushToken;
    }

    /** A match and its chat channel. */
    final class Match {
        final User a, b; final String sid = "CH" + hex(16); final long created; final boolean superMatch;
        boolean closed;
        final List<Map<String, Object>> messages = new ArrayList<>();
        final Map<Integer, Long> consumed = new HashMap<>();
        Match(User a, User b, long created, boolean superMatch) { this.a = a; this.b = b; this.created = created; this.superMatch = superMatch; }
        User other(User u) { return u == a ? b : a; }
        boolean has(User u) { return u == a || u == b; }
        /** A match expires unless a message was sent in time; then it has no expiry. */
        Long expiry() { return messages.isEmpty() ? created + MATCH_LIFETIME : null; }
        boolean active() { return !closed && (expiry() == null || now() < expiry()); }
    }

    private final HttpServer http;
    private final Map<String, Map<String, Object>> accounts = new HashMap<>();
    private final Map<String, User> byFbToken = new HashMap<>();
    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final Map<String, Session> accessTokens = new HashMap<>(), chatTokens = new HashMap<>();
    private final Map<String, User> refreshTokens = new HashMap<>();
    private final Map<String, Match> matches = new LinkedHashMap<>();
    private final Map<String, byte[]> images = new HashMap<>();
    private final Map<String, String> pins = new HashMap<>();
    private final Map<String, User> purchases = new HashMap<>();
    private final Set<String> paidTokens = new HashSet<>();
    private int nextId = 1;
    private long clockOffset;

    private ReplacementServer(int port) throws IOException {
        File[] files = new File(System.getProperty("server.accounts", "stubs/accounts")).listFiles((d, n) -> n.endsWith(".json"));
        if (files != null) for (File f : files) addAccount(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8));
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts a server on 127.0.0.1 at the port (0: a free one). */
    public static ReplacementServer start(int port) throws IOException { return new ReplacementServer(port); }

    public static void main(String[] args) throws IOException {
        System.out.println("Server listening on " + start(Integer.getInteger("server.port", 8080)).getBaseUrl());
    }

    public int getPort() { return http.getAddress().getPort(); }

    /** The app's base URL for this server (the value of the ralneto.server setting). */
    public String getBaseUrl() { return "http://127.0.0.1:" + getPort() + BASE; }

    public void stop() { http.stop(0); }

    // region Test hooks

    /** Adds a Facebook account (the JSON of a stubs/accounts file); logins with its token take its data. */
    public synchronized void addAccount(String json) throws IOException {
        Map<String, Object> account = obj(JSON.fromJson(json));
        accounts.put((String) account.get("token"), account);
    }

    /** Marks a store purchase token as paid, as the store's server would. */
    public synchronized void registerPurchase(String purchaseToken) { paidTokens.add(purchaseToken); }

    /** The last pin sent to this phone number. */
    public synchronized String pinFor(String phoneNumber) { return pins.get(phoneNumber); }

    /** The push token the app last sent for the user of this Facebook token. */
    public synchronized String pushTokenFor(String facebookToken) { return byFbToken.get(facebookToken).pushToken; }

    /** Moves the server's clock on, so tokens, matches and offers expire. */
    public synchronized void advanceClock(long millis) { clockOffset += millis; }

    // endregion

    long now() { return System.currentTimeMillis() + clockOffset; }

    private synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        int status = 200;
        Object out;
        try {
            if (!path.startsWith(BASE)) throw new ApiError(404, 404, "Not found");
            out = route(ex.getRequestMethod(), path.substring(BASE.length()), ex);
        } catch (ApiError e) {
            status = e.status;
            out = map("errorCode", e.code, "message", e.getMessage());
        } catch (RuntimeException e) {
            status = 400;
            out = map("errorCode", 100, "message", "Bad request: " + e);
        }
        byte[] body = out instanceof byte[] ? (byte[]) out : JSON.toJson(out == null ? map() : out).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", out instanceof byte[] ? (path.endsWith(".png") ? "image/png" : "image/jpeg") : "application/json");
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(body); }
    }

    private Object route(String method, String path, HttpExchange ex) throws IOException {
        String[] p = path.split("/");
        String call = method + " " + path;
        if (call.equals("POST account/facebook-login")) return login((String) body(ex).get("accessToken"));
        if (call.equals("POST account/refresh")) {
            User u = refreshTokens.get((String) body(ex).get("refreshToken"));
            if (u == null) throw new ApiError(401, 401, "Invalid refresh token");
            return map("accessToken", issue(accessTokens, u, hex(16)));
        }
        if (call.equals("POST account/logout")) {
            Session s = accessTokens.remove(bearer(ex));
            if (s != null) refreshTokens.values().removeIf(u -> u == s.user);
            return null;
        }
        if (method.equals("GET") && p.length == 2 && p[0].equals("photos")) return photo(p[1]);
        if (method.equals("GET") && p.length == 2 && p[0].equals("images")) {
            byte[] image = images.get(p[1]);
            if (image == null) throw new ApiError(404, 404, "No such image");
            return image;
        }
        if (p[0].equals("chat")) return chat(method, p, ex);

        Session s = accessTokens.get(bearer(ex));
        if (s == null || s.expiry <= now()) throw new ApiError(403, 403, "Access token expired or invalid");
        User u = s.user;
        switch (call) {
            case "DELETE account/delete": delete(u); return null;
            case "GET account/refresh-twilio-chat-token": return map("twilioChatJwtToken", chatToken(u));
            case "GET account/profile": {
                Map<String, Object> profile = new LinkedHashMap<>(u.profile);
                profile.put("imageUrls", imageUrls(u));
                return profile;
            }
            case "POST account/profile":
                u.profile = body(ex);
                u.profile.remove("imageUrls");
                if (u.profile.get("latitude") != null && u.profile.get("longitude") != null) {
                    u.lat = num(u.profile.get("latitude")).doubleValue();
                    u.lon = num(u.profile.get("longitude")).doubleValue();
                }
                return null;
            case "GET account/settings": return u.settings;
            case "POST account/settings": u.settings = body(ex); return null;
            case "GET account/search-settings": return u.discovery;
            case "GET potential-matches": return potentialMatches(u, query(ex));
            case "POST potential-matches/match": return swipe(u, body(ex));
            case "GET potential-matches/likes": {
                List<Object> out = new ArrayList<>();
                for (User c : likers(u)) out.add(map("profile", profile(c), "isSuperMatch", false));
                return out;
            }
            case "GET match": return matches(u);
            case "POST account/phone-number": {
                String number = (String) body(ex).get("phoneNumber");
                if (number == null || !number.matches("\\+?[0-9 ()-]+") || number.replaceAll("\\D", "").length() < 7)
                    throw new ApiError(400, 105, "Invalid phone number");
                String pin = String.format("%04d", RANDOM.nextInt(10000));
                pins.put(number, pin);
                u.pendingPhone = number;
                System.out.println("SMS to " + number + ": your verification pin is " + pin);
                return null;
            }
            case "POST account/phone-number/verify":
                if (u.pendingPhone == null || !pins.get(u.pendingPhone).equals(body(ex).get("pin")))
                    throw new ApiError(400, 109, "Wrong verification pin");
                u.phoneVerified = true;
                return null;
            case "POST account/report": {
                Map<String, Object> report = body(ex);
                other(num(report.get("userId")).intValue());
                u.reports.add(report);
                return null;
            }
            case "POST account/push": u.pushToken = (String) body(ex).get("token"); return null;
            case "POST purchase/google/super-match": {
                Map<String, Object> b = body(ex);
                String product = (String) b.get("productId");
                int amount = product.endsWith(".supermatch.10") ? 10 : product.endsWith(".supermatch.25") ? 25 : 0;
                if (amount == 0) throw new ApiError(400, 100, "Unknown product " + product);
                if (claim(u, (String) b.get("purchaseToken"))) u.superMatches += amount;
                return map("total", u.superMatches);
            }
            case "POST purchase/google/subscribe":
                claim(u, (String) body(ex).get("purchaseToken"));
                u.premium = true;
                return null;
        }
        if (method.equals("PUT") && p.length == 3 && path.startsWith("account/image/")) return saveImage(u, Integer.parseInt(p[2]), ex);
        if (method.equals("POST") && p.length == 3 && path.startsWith("match/close/")) {
            Match m = matchBetween(u, other(Integer.parseInt(p[2])));
            if (m == null) throw new ApiError(404, 404, "No such match");
            m.closed = true;
            return null;
        }
        throw new ApiError(404, 404, "No such endpoint: " + call);
    }

    // region Accounts

    private Object login(String fbToken) {
        if (fbToken == null || fbToken.isEmpty()) throw new ApiError(401, 401, "Missing Facebook token");
        User u = byFbToken.get(fbToken);
        if (u == null) u = newUser(fbToken);
        Integer age = age(u);
        if (age != null && age < 18) throw new ApiError(400, 129, "User is under age");
        if (u.id == 0) {
            u.id = nextId++;
            users.put(u.id, u);
            byFbToken.put(fbToken, u);
        }
        String refresh = hex(16);
        refreshTokens.put(refresh, u);
        Map<String, Object> p = u.profile;
        return map("accessToken", issue(accessTokens, u, hex(16)), "refreshToken", refresh, "twilioChatJwtToken", chatToken(u),
                "superMatchTotal", u.superMatches, "isPremium", u.premium, "phoneVerificationRequired", !u.phoneVerified,
                "profileDataAvailable", p.get("height") != null && p.get("intent") != null);
    }

    /** A user from the Facebook account the token belongs to, as the backend would read it from the Graph API. */
    private User newUser(String fbToken) {
        User u = new User();
        u.fbToken = fbToken;
        Map<String, Object> me = obj(accounts.getOrDefault(fbToken, map()).get("me"));
        if (me == null) me = map();
        String birthday = (String) me.get("birthday");
        String gender = String.valueOf(me.get("gender")).toUpperCase(Locale.US);
        // Facebook gives birthday as MM/DD/YYYY, or only MM/DD or YYYY, depending on what the
        // person shares. This reads only the full form, so 03/27/1990 becomes 1990-03-27, while a
        // shorter value throws out of substring.
        u.profile = map("firstName", me.get("first_name"), "lastName", me.get("last_name"), "email", me.get("email"),
                "gender", me.get("gender") == null ? null : GENDERS.contains(gender) ? gender : "OTHER",
                "dateOfBirth", birthday == null ? null : birthday.substring(6) + "-" + birthday.substring(0, 2) + "-" + birthday.substring(3, 5),
                "currentCity", name(me.get("location")), "countryCode", null, "homeCity", name(me.get("hometown")),
                "latitude", null, "longitude", null, "showAge", true, "showCurrentCity", true, "showHomeCity", true,
                "height", null, "intent", null, "questions", map());
        u.settings = map("hideAccount", false, "allowOtherBrands", false,
                "notificationSettings", map("newMessages", true, "newMatches", true, "likes", true));
        u.discovery = map("searchMaxDistance", 100, "minAge", 18, "maxAge", 66, "minHeight", 30, "maxHeight", 299, "intent", null,
                "interestedIn", "FEMALE".equals(u.profile.get("gender")) ? 0 : "MALE".equals(u.profile.get("gender")) ? 1 : 2);
        return u;
    }

    private void delete(User u) {
        users.remove(u.id);
        byFbToken.remove(u.fbToken);
        accessTokens.values().removeIf(s -> s.user == u);
        chatTokens.values().removeIf(s -> s.user == u);
        refreshTokens.values().removeIf(x -> x == u);
        for (User c : users.values()) c.swipes.remove(u.id);
        for (Match m : matches.values()) if (m.has(u)) m.closed = true;
    }

    private String chatToken(User u) {
        long expiry = now() + TOKEN_LIFETIME;
        // Identity sits at the top level here with no grants, unlike a Twilio access token, which
        // puts the identity and a chat grant under its grants claim.
        String claims = JSON.toJson(map("identity", String.valueOf(u.id), "exp", expiry / 1000));
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        return issue(chatTokens, u, b64.encodeToString("{\"alg\":\"none\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + b64.encodeToString(claims.getBytes(StandardCharsets.UTF_8)) + "." + hex(16));
    }

    private String issue(Map<String, Session> tokens, User u, String token) {
        tokens.put(token, new Session(u, now() + TOKEN_LIFETIME));
        return token;
    }

    /** Verifies a store purchase token for this user: true when it is newly claimed. */
    private boolean claim(User u, String purchaseToken) {
        if (!paidTokens.contains(purchaseToken)) throw new ApiError(400, 130, "Purchase not verified");
        User owner = purchases.putIfAbsent(purchaseToken, u);
        if (owner != null && owner != u) throw new ApiError(400, 131, "Purchase belongs to another user");
        return owner == null;
    }

    private Object saveImage(User u, int index, HttpExchange ex) throws IOException {
        if (index < 1 || index > 4) throw new ApiError(400, 100, "Image index must be 1..4");
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        byte[] boundary = ("--" + type.substring(type.indexOf("boundary=") + 9)).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), indexOf(body, boundary, 0)) + 4;
        int end = indexOf(body, ("\r\n" + new String(boundary, StandardCharsets.ISO_8859_1)).getBytes(StandardCharsets.ISO_8859_1), start);
        if (start < 4 || end < 0) throw new ApiError(400, 100, "No image part");
        if (u.images[index - 1] != null) images.remove(u.images[index - 1]);
        String fileName = index + "_" + hex(6) + ".jpg";
        images.put(fileName, Arrays.copyOfRange(body, start, end));
        u.images[index - 1] = fileName;
        return map("fileName", fileName);
    }

    private List<String> imageUrls(User u) {
        List<String> urls = new ArrayList<>();
        for (String image : u.images) if (image != null) urls.add(getBaseUrl() + "images/" + image);
        return urls;
    }

    /** A plain square in a colour drawn from the name: Facebook's photo host, for the accounts' album photos. */
    private static byte[] photo(String name) throws IOException {
        BufferedImage image = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
        int rgb = name.hashCode() | 0x404040;
        for (int x = 0; x < 240; x++) for (int y = 0; y < 240; y++) image.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    // endregion

    // region Matching

    /** The user as others see it; the show* flags hide the age and cities. */
    private Map<String, Object> profile(User u) {
        Map<String, Object> p = u.profile;
        List<String> urls = imageUrls(u);
        String picture = urls.isEmpty() ? "" : urls.get(0);
        return map("id", u.id, "firstName", p.get("firstName"),
                "dateOfBirth", Boolean.TRUE.equals(p.get("showAge")) ? p.get("dateOfBirth") : null,
                "currentCity", Boolean.TRUE.equals(p.get("showCurrentCity")) ? p.get("currentCity") : null,
                "homeCity", Boolean.TRUE.equals(p.get("showHomeCity")) ? p.get("homeCity") : null,
                "height", p.get("height") == null ? 0 : num(p.get("height")).intValue(), "gender", p.get("gender"),
                "intent", p.get("intent"), "imageUrls", urls, "thumbnail", picture, "profilePicture", picture);
    }

    private Object potentialMatches(User u, Map<String, String> q) {
        u.lat = Double.valueOf(q.get("currentLocationLat"));
        u.lon = Double.valueOf(q.get("currentLocationLon"));
        int maxDistance = Integer.parseInt(q.get("maxDistance")), interestedIn = Integer.parseInt(q.get("interestedIn"));
        Integer minAge = integer(q.get("minAge")), maxAge = integer(q.get("maxAge")), minHeight = integer(q.get("minHeight")),
                maxHeight = integer(q.get("maxHeight")), intent = integer(q.get("intent"));
        u.discovery = map("searchMaxDistance", maxDistance, "minAge", minAge == null ? 18 : minAge, "maxAge", maxAge == null ? 66 : maxAge,
                "minHeight", minHeight == null ? 30 : minHeight, "maxHeight", maxHeight == null ? 299 : maxHeight,
                "intent", intent, "interestedIn", interestedIn);
        List<Object> out = new ArrayList<>();
        for (User c : users.values()) {
            if (c == u || u.swipes.containsKey(c.id) || Boolean.TRUE.equals(c.settings.get("hideAccount")) || c.lat == null) continue;
            if (interestedIn < GENDERS.size() && !GENDERS.get(interestedIn).equals(c.profile.get("gender"))) continue;
            if (intent != null && !INTENTS.get(intent).equals(c.profile.get("intent"))) continue;
            Integer age = age(c), height = c.profile.get("height") == null ? null : num(c.profile.get("height")).intValue();
            if (!within(age, minAge, maxAge) || !within(height, minHeight, maxHeight)) continue;
            if (distanceKm(u.lat, u.lon, c.lat, c.lon) > maxDistance) continue;
            Swipe back = c.swipes.get(u.id);
            out.add(map("profile", profile(c), "isSuperMatch", back != null && back.like.equals("SuperMatch")));
        }
        return out;
    }

    private Object swipe(User u, Map<String, Object> request) {
        User other = other(num(request.get("userId")).intValue());
        String like = (String) request.get("like");
        if (!LIKES.contains(like)) throw new ApiError(400, 100, "Unknown like " + like);
        if (like.equals("SuperMatch")) {
            if (u.superMatches <= 0) throw new ApiError(400, 100, "No super matches left");
            u.superMatches--;
        }
        u.swipes.put(other.id, new Swipe(like, now()));
        Swipe back = other.swipes.get(u.id);
        if (like.equals("Dislike") || back == null || back.like.equals("Dislike") || matchBetween(u, other) != null)
            return map("hasMatched", "NotMatched", "twilioChatChannelSid", null, "createdUtc", null, "expiryUtc", null, "isSuperMatch", null);
        Match m = new Match(u, other, now(), like.equals("SuperMatch") || back.like.equals("SuperMatch"));
        matches.put(m.sid, m);
        return map("hasMatched", "Matched", "twilioChatChannelSid", m.sid, "createdUtc", iso(m.created),
                "expiryUtc", iso(m.expiry()), "isSuperMatch", m.superMatch);
    }

    private Object matches(User u) {
        List<Object> list = new ArrayList<>(), supers = new ArrayList<>();
        for (Match m : matches.values())
            if (m.has(u) && m.active()) list.add(map("profile", profile(m.other(u)), "created", iso(m.created),
                    "expiry", iso(m.expiry()), "chatId", m.sid, "isSuperMatch", m.superMatch));
        for (User c : users.values()) {
            Swipe s = c.swipes.get(u.id);
            if (s != null && s.like.equals("SuperMatch") && !u.swipes.containsKey(c.id) && now() < s.time + MATCH_LIFETIME)
                supers.add(map("profile", profile(c), "createdUtc", iso(s.time), "expiryUtc", iso(s.time + MATCH_LIFETIME)));
        }
        List<User> likers = likers(u);
        return map("matches", list, "potentialSuperMatches", supers,
                "whoLikesMe", likers.isEmpty() ? null : map("imageUrl", profile(likers.get(0)).get("thumbnail"), "total", likers.size()));
    }

    /** Who liked this user and is still waiting for the user's swipe. */
    private List<User> likers(User u) {
        List<User> out = new ArrayList<>();
        for (User c : users.values()) {
            Swipe s = c.swipes.get(u.id);
            if (s != null && s.like.equals("Like") && !u.swipes.containsKey(c.id)) out.add(c);
        }
        return out;
    }

    private Match matchBetween(User u, User other) {
        for (Match m : matches.values()) if (m.has(u) && m.has(other) && m.active()) return m;
        return null;
    }

    private User other(int id) {
        User u = users.get(id);
        if (u == null) throw new ApiError(404, 404, "No such user " + id);
        return u;
    }

    private Integer age(User u) {
        Object dob = u.profile.get("dateOfBirth");
        return dob == null ? null : Period.between(LocalDate.parse((String) dob), Instant.ofEpochMilli(now()).atZone(ZoneOffset.UTC).toLocalDate()).getYears();
    }

    private static boolean within(Integer value, Integer min, Integer max) {
        return (min == null || value != null && value >= min) && (max == null || value != null && value <= max);
    }

    static double distanceKm(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 2 * 6371 * Math.asin(Math.sqrt(h));
    }

    // endregion

    // region Chat (the Twilio replacement's service), reached with a chat token

    private Object chat(String method, String[] p, HttpExchange ex) throws IOException {
        Session s = chatTokens.get(bearer(ex));
        if (s == null || s.expiry <= now()) throw new ApiError(401, 401, "Chat token expired or invalid");
        User u = s.user;
        if (method.equals("GET") && p.length == 2 && p[1].equals("channels")) {
            List<Object> channels = new ArrayList<>();
            for (Match m : matches.values())
                if (m.has(u) && m.active()) channels.add(map("sid", m.sid, "lastMessageIndex", m.messages.isEmpty() ? null : m.messages.size() - 1,
                        "lastConsumedMessageIndex", m.consumed.get(u.id)));
            return map("identity", String.valueOf(u.id), "channels", channels);
        }
        Match m = p.length == 4 && p[1].equals("channels") ? matches.get(p[2]) : null;
        if (m == null || !m.has(u) || !m.active()) throw new ApiError(404, 404, "No such channel");
        switch (method + " " + p[3]) {
            case "GET messages": {
                Map<String, String> q = query(ex);
                int before = q.containsKey("before") ? Integer.parseInt(q.get("before")) : m.messages.size() - 1;
                int last = Math.min(before, m.messages.size() - 1);
                int first = q.containsKey("count") ? Math.max(0, last - Integer.parseInt(q.get("count")) + 1) : 0;
                return first > last ? new ArrayList<>() : new ArrayList<>(m.messages.subList(first, last + 1));
            }
            case "POST messages": {
                Map<String, Object> message = map("sid", "IM" + hex(16), "index", m.messages.size(), "author", String.valueOf(u.id),
                        "body", body(ex).get("body"), "dateCreated", iso(now()));
                m.messages.add(message);
                return message;
            }
            case "POST consumed":
                m.consumed.put(u.id, num(body(ex).get("index")).longValue());
                return map("index", m.consumed.get(u.id));
        }
        throw new ApiError(404, 404, "No such chat endpoint");
    }

    // endregion

    // region Helpers

    private static String bearer(HttpExchange ex) {
        String header = ex.getRequestHeaders().getFirst("Authorization");
        return header != null && header.startsWith("Bearer ") ? header.substring(7) : "";
    }

    private static Map<String, Object> body(HttpExchange ex) throws IOException {
        return obj(JSON.fromJson(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
    }

    private static Map<String, String> query(HttpExchange ex) {
        Map<String, String> q = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw != null) for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) q.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> obj(Object json) { return (Map<String, Object>) json; }

    static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return m;
    }

    private static Number num(Object o) { return (Number) o; }

    private static Integer integer(String s) { return s == null ? null : Integer.valueOf(s); }

    private static Object name(Object place) { return place == null ? null : obj(place).get("name"); }

    static String iso(Long millis) {
        if (millis == null) return null;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis));
    }

    private static String hex(int bytes) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes; i++) sb.append(String.format("%02x", RANDOM.nextInt(256)));
        return sb.toString();
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }

    // endregion
}
