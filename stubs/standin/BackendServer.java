/*
 * Stand-in for the app's backend server (host main-service: app.network.CircleBackApi, host second-service:
 * app.network.NabUserApi) and for the Google and Microsoft sign-in endpoints the app calls. It is not the real
 * service: one small HTTP server on 127.0.0.1 (JDK com.sun.net.httpserver + Gson), state kept in memory and seeded
 * from backend-data.json (system property standin.data, else classpath standin/backend-data.json, else
 * stubs/standin/backend-data.json).
 *
 * Paths, all on one port (errors are JSON with a "message"; a wrong or missing "CB-API <token>" gets 401):
 *   main-service    POST /users/sso/oauth, GET /settings/oauth  (any non-empty Authorization, the app's HMAC)
 *                   GET /lookup?domain=                          (no Authorization)
 *                   POST /externalprincipals/oauth, GET /externalprincipals, DELETE /externalprincipals/{id},
 *                   DELETE /user, DELETE /users/token, POST /users/resume, POST /contacts (body {"contact":[…]}),
 *                   GET /signatures, POST /saveSignatures, POST /ignoreSignatures, GET /suggestions,
 *                   POST /suggestions/save, POST /suggestions/ignore, GET /emailscan/operations
 *   second-service  POST /user/createId, POST /contacts (body {"userId":…,"contacts":[…]}) (any non-empty Authorization)
 *   Google          GET  /google/o/oauth2/v2/auth     for https://accounts.google.com/o/oauth2/v2/auth
 *                   POST /google/oauth2/v4/token      for https://www.googleapis.com/oauth2/v4/token
 *                   GET  /google/oauth2/v3/tokeninfo  for https://www.googleapis.com/oauth2/v3/tokeninfo
 *   Microsoft       GET  /microsoft/common/oauth2/v2.0/authorize, POST /microsoft/common/oauth2/v2.0/token
 *                   for https://login.microsoftonline.com/common/oauth2/v2.0/…
 * Sign-in: the authorize pages redirect at once to redirect_uri?code=…&state=… for the account named by login_hint
 * (no account chooser). The token endpoints take such a code, or an email address itself as the code, and answer
 * access_token, an unsigned id_token (JWT, alg none) carrying the email, and for Google a server_code. The app sends
 * server_code (Google) or access_token (Microsoft) as oAuthAccessToken to /users/sso/oauth or
 * /externalprincipals/oauth, which use each once.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import static java.nio.charset.StandardCharsets.UTF_8;

public final class BackendServer implements HttpHandler {

    private static final class User {
        String id;
        String email;
        final List<JsonObject> accounts = new ArrayList<>();
        final List<JsonObject> signatures = new ArrayList<>();
        final List<JsonObject> suggestions = new ArrayList<>();
        final List<JsonObject> contacts = new ArrayList<>();
    }

    /** Who signed in at the sign-in stand-in: behind an authorization code, a server_code or an access_token. */
    private static final class Grant {
        final String email, provider, nonce;

        Grant(String email, String provider, String nonce) {
            this.email = email.trim().toLowerCase();
            this.provider = provider;
            this.nonce = nonce;
        }
    }

    /** An error answer: HTTP status, JSON {"message"} (plus OAuth "error"/"error_description" when error is set). */
    private static final class Fail extends RuntimeException {
        final int status;
        final String error;

        Fail(int status, String message) {
            this(status, null, message);
        }

        Fail(int status, String error, String message) {
            super(message);
            this.status = status;
            this.error = error;
        }
    }

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final HttpServer server;
    private final JsonObject oauthSettings;
    private final JsonObject domains;
    /** email -> {jobStatus?, signatures[], suggestions[]}: what a mailbox yields once when it is connected. */
    private final JsonObject mailboxes;
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, String> tokens = new LinkedHashMap<>();
    private final Map<String, Grant> codes = new HashMap<>();
    private final Map<String, Grant> grants = new HashMap<>();
    private final Set<String> idTokens = new HashSet<>();
    private final Map<String, List<JsonObject>> nabContacts = new LinkedHashMap<>();

    private BackendServer(int port, JsonObject data) throws IOException {
        oauthSettings = data.getAsJsonObject("oauthSettings");
        domains = data.getAsJsonObject("domains");
        mailboxes = data.has("mailboxes") ? data.getAsJsonObject("mailboxes") : new JsonObject();
        for (JsonElement e : data.has("users") ? data.getAsJsonArray("users") : new JsonArray()) {
            JsonObject seed = e.getAsJsonObject();
            User u = newUser(str(seed, "email"), provider(str(seed, "email")));
            issueToken(u);
            for (JsonElement a : seed.has("accounts") ? seed.getAsJsonArray("accounts") : new JsonArray()) {
                connect(u, a.getAsString(), provider(a.getAsString()));
            }
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this);
        server.start();
    }

    public static BackendServer start(int port) throws IOException {
        String prop = System.getProperty("standin.data");
        InputStream res = prop != null ? null : BackendServer.class.getClassLoader().getResourceAsStream("standin/backend-data.json");
        try (Reader r = res != null ? new InputStreamReader(res, UTF_8)
                : Files.newBufferedReader(Path.of(prop != null ? prop : "stubs/standin/backend-data.json"))) {
            return new BackendServer(port, JsonParser.parseReader(r).getAsJsonObject());
        }
    }

    public static void main(String[] args) throws IOException {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("Stand-in backend server listening on " + s.url());
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        server.stop(0);
    }

    // ---- read access and seeding for tests (email = any account address of the user) ----

    public synchronized String token(String email) {
        User u = owner(email);
        String last = null;
        for (Map.Entry<String, String> t : tokens.entrySet()) if (u != null && t.getValue().equals(u.id)) last = t.getKey();
        return last;
    }

    public synchronized List<JsonObject> accounts(String email) {
        return copy(owner(email) == null ? null : owner(email).accounts);
    }

    public synchronized List<JsonObject> signatures(String email) {
        return copy(owner(email) == null ? null : owner(email).signatures);
    }

    public synchronized List<JsonObject> suggestions(String email) {
        return copy(owner(email) == null ? null : owner(email).suggestions);
    }

    /** The UContacts uploaded through main-service POST /contacts, each with its server contactId. */
    public synchronized List<JsonObject> contacts(String email) {
        return copy(owner(email) == null ? null : owner(email).contacts);
    }

    public synchronized List<JsonObject> nabContacts(String nabUserId) {
        return copy(nabContacts.get(nabUserId));
    }

    /** Adds a captured signature to the connected account with this address; returns its signatureId. */
    public synchronized String addSignature(String accountEmail, JsonObject signature) {
        User u = owner(accountEmail);
        if (u == null) throw new IllegalArgumentException("no account " + accountEmail);
        return capture(u, account(u, accountEmail), signature.deepCopy());
    }

    /** Adds a suggestion for the user (its contactId, or "match": an email/phone of an uploaded contact); returns its suggestionId. */
    public synchronized String addSuggestion(String email, JsonObject suggestion) {
        User u = owner(email);
        if (u == null) throw new IllegalArgumentException("no user " + email);
        return suggest(u, suggestion.deepCopy());
    }

    // ---- HTTP ----

    @Override
    public synchronized void handle(HttpExchange ex) throws IOException {
        int status = 200;
        JsonElement out;
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> query = form(ex.getRequestURI().getRawQuery());
            String body = new String(ex.getRequestBody().readAllBytes(), UTF_8);
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            String route = ex.getRequestMethod() + " " + path;
            if (route.equals("GET /google/o/oauth2/v2/auth") || route.equals("GET /microsoft/common/oauth2/v2.0/authorize")) {
                ex.getResponseHeaders().set("Location", authorize(path.startsWith("/google") ? "google" : "microsoft", query));
                ex.sendResponseHeaders(302, -1);
                ex.close();
                return;
            }
            out = route(route, query, body, auth);
        } catch (Fail f) {
            status = f.status;
            out = f.error == null ? obj("message", f.getMessage())
                    : obj("error", f.error, "error_description", f.getMessage(), "message", f.getMessage());
        } catch (RuntimeException e) {
            status = 400;
            out = obj("message", "Bad request: " + e);
        }
        byte[] bytes = GSON.toJson(out).getBytes(UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        ex.getResponseBody().write(bytes);
        ex.close();
    }

    private JsonElement route(String route, Map<String, String> query, String body, String auth) {
        switch (route) {
            case "GET /lookup":
                return lookup(query.get("domain"));
            case "GET /settings/oauth":
                signed(auth);
                return oauthSettings;
            case "POST /users/sso/oauth":
                signed(auth);
                return ssoOAuth(json(body));
            case "POST /user/createId":
                signed(auth);
                return createNabUser();
            case "POST /contacts": {
                JsonObject b = json(body);
                if (b.has("contact")) return addContacts(user(auth), b);
                signed(auth);
                return uploadNab(b);
            }
            case "POST /google/oauth2/v4/token":
                return signInToken("google", form(body));
            case "POST /microsoft/common/oauth2/v2.0/token":
                return signInToken("microsoft", form(body));
            case "GET /google/oauth2/v3/tokeninfo":
                return tokenInfo(query.get("id_token"));
            case "POST /externalprincipals/oauth":
                return addAccount(user(auth), json(body));
            case "GET /externalprincipals":
                return obj("externalPrincipals", array(user(auth).accounts));
            case "DELETE /user":
                return deleteUser(user(auth));
            case "DELETE /users/token":
                tokens.remove(presented(auth), user(auth).id);
                return new JsonObject();
            case "POST /users/resume": {
                User u = user(auth);
                tokens.remove(presented(auth));
                return obj("token", issueToken(u));
            }
            case "GET /signatures":
                return obj("signatures", array(user(auth).signatures), "serverTime", now());
            case "POST /saveSignatures":
            case "POST /ignoreSignatures":
                return dropSignatures(user(auth), json(body));
            case "GET /suggestions":
                return suggestionsOf(user(auth));
            case "POST /suggestions/save":
            case "POST /suggestions/ignore":
                return dropSuggestion(user(auth), json(body));
            case "GET /emailscan/operations":
                return operations(user(auth));
            default:
                if (route.startsWith("DELETE /externalprincipals/")) return removeAccount(user(auth), route.substring(27));
                throw new Fail(404, "No such endpoint: " + route);
        }
    }

    // ---- authorization ----

    private static void signed(String auth) {
        if (auth == null || auth.isBlank()) throw new Fail(401, "Missing Authorization");
    }

    private static String presented(String auth) {
        return auth != null && auth.startsWith("CB-API ") ? auth.substring(7).trim() : null;
    }

    private User user(String auth) {
        String token = presented(auth);
        User u = token == null ? null : users.get(tokens.get(token));
        if (u == null) throw new Fail(401, "Unauthorized: missing or unknown token");
        return u;
    }

    private JsonObject issueToken(User u) {
        String value = hex(24);
        tokens.put(value, u.id);
        Instant now = Instant.now();
        return obj("value", value, "createdOn", now.toString(), "expiresOn", now.plus(30, ChronoUnit.DAYS).toString());
    }

    private Grant grant(String code) {
        Grant g = code == null ? null : grants.remove(code);
        if (g == null) throw new Fail(400, "Invalid or already used OAuth access token");
        return g;
    }

    // ---- users and connected accounts ----

    private JsonElement ssoOAuth(JsonObject b) {
        Grant g = grant(str(b, "oAuthAccessToken"));
        User u = owner(g.email);
        if (u != null && !u.email.equals(g.email)) throw new Fail(409, "Account already exist.");
        boolean registration = u == null;
        if (registration) u = newUser(g.email, g.provider);
        return obj("email", u.email, "isRegistration", registration, "token", issueToken(u));
    }

    private JsonElement addAccount(User u, JsonObject b) {
        Grant g = grant(str(b, "oAuthAccessToken"));
        User owner = owner(g.email);
        JsonObject a = owner == u ? account(u, g.email) : null;
        if (owner != null && (a == null || !"JobFailed_NeedsReoauth".equals(str(a, "jobStatus")))) {
            throw new Fail(409, "Account already exist.");
        }
        if (a != null) {
            a.addProperty("jobStatus", "Completed");
            a.addProperty("updatedOn", now());
        } else {
            connect(u, g.email, g.provider);
        }
        return obj("authUserId", u.id, "externalPrincipals", array(u.accounts));
    }

    private JsonElement removeAccount(User u, String id) {
        JsonObject a = null;
        for (JsonObject x : u.accounts) if (id.equals(str(x, "externalPrincipalId"))) a = x;
        if (a == null) throw new Fail(404, "External principal not found: " + id);
        u.accounts.remove(a);
        u.signatures.removeIf(s -> id.equals(str(s, "externalPrincipalId")));
        return new JsonObject();
    }

    private JsonElement deleteUser(User u) {
        users.remove(u.id);
        tokens.values().removeIf(u.id::equals);
        return new JsonObject();
    }

    private User newUser(String email, String provider) {
        User u = new User();
        u.id = UUID.randomUUID().toString();
        u.email = email.trim().toLowerCase();
        users.put(u.id, u);
        connect(u, u.email, provider);
        return u;
    }

    /** Connects a mailbox to the user; what the data file holds for it is captured once. */
    private void connect(User u, String email, String provider) {
        email = email.trim().toLowerCase();
        JsonElement seed = mailboxes.remove(email);
        JsonObject box = seed == null ? new JsonObject() : seed.getAsJsonObject();
        JsonObject a = obj("externalPrincipalId", UUID.randomUUID().toString(), "userId", u.id, "oAuthUserId", email,
                "contextType", provider.equals("microsoft") ? "EmailScanMicrosoftGraph" : "EmailScanGmail",
                "createdOn", now(), "updatedOn", now(), "jobStatus", box.has("jobStatus") ? str(box, "jobStatus") : "Completed",
                "totalContacts", 0, "hasPendingDelete", false);
        u.accounts.add(a);
        for (JsonElement s : box.has("signatures") ? box.getAsJsonArray("signatures") : new JsonArray()) capture(u, a, s.getAsJsonObject());
        for (JsonElement s : box.has("suggestions") ? box.getAsJsonArray("suggestions") : new JsonArray()) suggest(u, s.getAsJsonObject());
    }

    private String capture(User u, JsonObject account, JsonObject s) {
        if (!s.has("signatureId")) s.addProperty("signatureId", UUID.randomUUID().toString());
        s.addProperty("externalPrincipalId", str(account, "externalPrincipalId"));
        s.addProperty("contextType", str(account, "contextType"));
        for (String k : new String[] {"createdOn", "updatedOn", "receivedDate"}) if (!s.has(k)) s.addProperty(k, now());
        // The server answers every name part and list of a signature, empty where the mailbox had none.
        for (String k : new String[] {"prefix", "firstName", "middleName", "lastName", "suffix", "nickname"}) if (!s.has(k)) s.addProperty(k, "");
        for (String k : new String[] {"jobs", "emails", "phones", "urls", "addresses"}) if (!s.has(k)) s.add(k, new JsonArray());
        if (!s.has("fullName")) s.addProperty("fullName", (str(s, "firstName") + " " + str(s, "lastName")).trim());
        u.signatures.add(s);
        account.addProperty("totalContacts", account.get("totalContacts").getAsInt() + 1);
        return str(s, "signatureId");
    }

    private String suggest(User u, JsonObject s) {
        if (!s.has("suggestionId")) s.addProperty("suggestionId", UUID.randomUUID().toString());
        if (!s.has("createdOn")) s.addProperty("createdOn", now());
        u.suggestions.add(s);
        return str(s, "suggestionId");
    }

    private User owner(String email) {
        for (User u : users.values()) if (account(u, email) != null) return u;
        return null;
    }

    private static JsonObject account(User u, String email) {
        for (JsonObject a : u.accounts) if (str(a, "oAuthUserId").equalsIgnoreCase(email.trim())) return a;
        return null;
    }

    private String provider(String email) {
        JsonObject d = domains.getAsJsonObject(email.substring(email.indexOf('@') + 1).toLowerCase());
        return d != null && "microsoft".equals(str(d, "mxType")) ? "microsoft" : "google";
    }

    // ---- signatures, suggestions, operations, lookup ----

    private JsonElement dropSignatures(User u, JsonObject b) {
        Set<String> ids = new HashSet<>();
        for (JsonElement e : b.getAsJsonArray("signatureIds")) ids.add(e.getAsString());
        if (!u.signatures.removeIf(s -> ids.contains(str(s, "signatureId"))) && !ids.isEmpty()) {
            throw new Fail(404, "Signature not found: " + ids);
        }
        return obj("userId", u.id);
    }

    /** Lists the suggestions whose contact the server knows: a contactId, or a "match" found in the uploaded contacts. */
    private JsonElement suggestionsOf(User u) {
        JsonArray list = new JsonArray();
        for (JsonObject s : u.suggestions) {
            for (JsonObject c : u.contacts) {
                if (!s.has("contactId") && s.has("match") && holds(c, str(s, "match"))) {
                    s.addProperty("contactId", str(c, "contactId"));
                    s.remove("match");
                }
            }
            if (s.has("contactId")) list.add(s);
        }
        return obj("suggestions", list);
    }

    private static boolean holds(JsonObject contact, String value) {
        for (String key : new String[] {"emails", "phones"}) {
            if (!contact.has(key)) continue;
            for (JsonElement e : contact.getAsJsonArray(key)) {
                if (value.equalsIgnoreCase(str(e.getAsJsonObject(), "value"))) return true;
            }
        }
        return false;
    }

    private JsonElement dropSuggestion(User u, JsonObject b) {
        String id = str(b, "suggestionId");
        if (!u.suggestions.removeIf(s -> str(s, "suggestionId").equals(id))) throw new Fail(404, "Suggestion not found: " + id);
        return new JsonObject();
    }

    private JsonElement operations(User u) {
        JsonArray list = new JsonArray();
        for (JsonObject a : u.accounts) {
            list.add(obj("contextType", str(a, "contextType"), "externalPrincipalId", str(a, "externalPrincipalId"),
                    "isEmailScan", true, "operationMode", obj("mode", str(a, "jobStatus")),
                    "operationUserSummary", obj("totalContactsReceived", a.get("totalContacts"))));
        }
        return obj("operationsDetails", list);
    }

    private JsonElement lookup(String domain) {
        String d = domain == null ? "" : domain.substring(domain.indexOf('@') + 1).trim().toLowerCase();
        if (!domains.has(d)) throw new Fail(404, "Domain not found: " + d);
        JsonObject r = domains.getAsJsonObject(d).deepCopy();
        r.addProperty("domain", d);
        return r;
    }

    // ---- contacts: main-service /contacts (UContact list) and second-service NAB ----

    private JsonElement addContacts(User u, JsonObject b) {
        JsonArray out = new JsonArray();
        for (JsonElement e : b.getAsJsonArray("contact")) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            c.addProperty("contactId", UUID.randomUUID().toString());
            c.addProperty("createdOn", now());
            u.contacts.add(c);
            out.add(obj("contactId", str(c, "contactId"), "requestId", str(c, "requestId"), "createdOn", str(c, "createdOn")));
        }
        return obj("contact", out);
    }

    private JsonElement createNabUser() {
        String id = UUID.randomUUID().toString();
        nabContacts.put(id, new ArrayList<>());
        return obj("userId", id, "message", "User created");
    }

    private JsonElement uploadNab(JsonObject b) {
        List<JsonObject> stored = nabContacts.get(str(b, "userId"));
        if (stored == null) throw new Fail(404, "Unknown userId: " + str(b, "userId"));
        JsonArray list = b.has("contacts") && b.get("contacts").isJsonArray() ? b.getAsJsonArray("contacts") : new JsonArray();
        for (JsonElement e : list) stored.add(e.getAsJsonObject().deepCopy());
        return obj("response", "Success", "message", list.size() + " contacts stored");
    }

    // ---- sign-in stand-in ----

    private String authorize(String provider, Map<String, String> q) {
        String email = q.get("login_hint"), redirect = q.get("redirect_uri");
        if (email == null || email.isBlank() || redirect == null) {
            throw new Fail(400, "invalid_request", "login_hint (the account's email) and redirect_uri are required");
        }
        String code = hex(16);
        codes.put(code, new Grant(email, provider, q.get("nonce")));
        String state = q.get("state");
        return redirect + (redirect.contains("?") ? "&" : "?") + "code=" + enc(code) + (state == null ? "" : "&state=" + enc(state));
    }

    private JsonElement signInToken(String provider, Map<String, String> f) {
        if (!"authorization_code".equals(f.get("grant_type"))) throw new Fail(400, "unsupported_grant_type", "Only authorization_code");
        String code = f.get("code");
        Grant g = code == null ? null : codes.remove(code);
        if (g == null && code != null && code.contains("@")) g = new Grant(code, provider, f.get("nonce"));
        if (g == null || !g.provider.equals(provider)) throw new Fail(400, "invalid_grant", "Bad or used authorization code");
        long now = Instant.now().getEpochSecond();
        String client = f.getOrDefault("client_id", "standin-client");
        JsonObject claims = obj("iss", provider.equals("google") ? "https://accounts.google.com" : "https://login.microsoftonline.com/common/v2.0",
                "sub", UUID.nameUUIDFromBytes(g.email.getBytes(UTF_8)).toString(), "aud", client, "azp", client,
                "email", g.email, "email_verified", true, "preferred_username", provider.equals("microsoft") ? g.email : null, "iat", now, "exp", now + 3600, "nonce", g.nonce);
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        String idToken = b64.encodeToString("{\"alg\":\"none\",\"typ\":\"JWT\"}".getBytes(UTF_8)) + "."
                + b64.encodeToString(claims.toString().getBytes(UTF_8)) + ".";
        idTokens.add(idToken);
        return obj("access_token", newGrant(g), "token_type", "Bearer", "expires_in", 3600, "id_token", idToken,
                "scope", f.get("scope"), "server_code", provider.equals("google") ? newGrant(g) : null);
    }

    private String newGrant(Grant g) {
        String value = hex(20);
        grants.put(value, g);
        return value;
    }

    private JsonElement tokenInfo(String idToken) {
        if (idToken == null || !idTokens.contains(idToken)) throw new Fail(400, "invalid_token", "Invalid Value");
        JsonObject claims = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(idToken.split("\\.")[1]), UTF_8))
                .getAsJsonObject();
        if (claims.get("exp").getAsLong() < Instant.now().getEpochSecond()) throw new Fail(400, "invalid_token", "Token expired");
        JsonObject r = new JsonObject();
        for (Map.Entry<String, JsonElement> e : claims.entrySet()) r.addProperty(e.getKey(), e.getValue().getAsString());
        return r;
    }

    // ---- helpers ----

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }

    /** The server's time format, to the second ("2024-05-01T10:11:12Z"), as the app parses it. */
    private static String now() {
        return Instant.now().truncatedTo(ChronoUnit.SECONDS).toString();
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static JsonObject json(String body) {
        JsonElement e = JsonParser.parseString(body);
        if (!e.isJsonObject()) throw new Fail(400, "A JSON object body is required");
        return e.getAsJsonObject();
    }

    /** A JSON object from key/value pairs; null values are left out. */
    private static JsonObject obj(Object... keysAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            Object v = keysAndValues[i + 1];
            if (v != null) o.add((String) keysAndValues[i], v instanceof JsonElement ? (JsonElement) v : GSON.toJsonTree(v));
        }
        return o;
    }

    private static JsonArray array(List<JsonObject> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }

    private static List<JsonObject> copy(List<JsonObject> items) {
        List<JsonObject> out = new ArrayList<>();
        if (items != null) for (JsonObject o : items) out.add(o.deepCopy());
        return out;
    }

    private static Map<String, String> form(String raw) {
        Map<String, String> m = new HashMap<>();
        if (raw == null || raw.isEmpty()) return m;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            m.put(URLDecoder.decode(k, UTF_8), i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), UTF_8));
        }
        return m;
    }

    private static String enc(String s) {
        return URLEncoder.encode(s, UTF_8);
    }
}
