// Stand-in for the app's backend server (the API host behind http/UrlHandle: <host>/fm/api/Action/,
// /fm/api/OralPractice/, /fm/api/TencentClouds/, /index.php/Home/Api2/), for tests and the start command.
// A small HTTP server (com.sun.net.httpserver) that takes the app's form POSTs, opens the encode_mcaesdata
// field (RequestCrypto), finds the caller by token (or key) and answers plain JSON {code, msg, data} made
// from the seed file standin/backend/seed.json and from what earlier requests wrote (Store, Actions,
// Templates). Which endpoint reads or writes which collection is set in the seed file, not here.
// GET serves the seed's "files" (placeholder image, small pages) and uploaded files (form parts, or a PUT's body at its path); a GET to an endpoint of
// the seed (the WeChat sign-in API's /sns/ paths) is answered as a POST is, from its query; an endpoint with "page"
// names (a template, worked out for the request) the page a GET of its path serves, after its steps ran for the user whose key the web view's user agent carries.
// Payment records are only ever stored unpaid; markOrderPaidForTest, a Java call that no HTTP request
// reaches, is the one way to mark one paid, beside paying from funds that only fundUserForTest gives.
package standin.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackendServer {

    /** Class-path place of the seed file. */
    public static final String SEED_RESOURCE = "standin/backend/seed.json";

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final JsonObject seed;
    private final Store store;
    private final RequestCrypto crypto;
    private final JsonObject endpoints;
    private final JsonObject files;
    private final int defaultPageSize;
    private final List<String> calls = Collections.synchronizedList(new ArrayList<>());
    private final boolean log = Boolean.getBoolean("standin.backend.log");
    private HttpServer http;
    private ExecutorService executor;

    private BackendServer(JsonObject seed) {
        this.seed = seed;
        JsonObject settings = seed.has("settings") ? seed.getAsJsonObject("settings") : new JsonObject();
        List<String> keys = new ArrayList<>();
        for (JsonElement k : settings.getAsJsonArray("aesKeys")) {
            keys.add(k.getAsString());
        }
        crypto = new RequestCrypto(keys, settings.get("aesIv").getAsString());
        store = new Store(seed.getAsJsonObject("collections"), settings.getAsJsonObject("payment"));
        endpoints = seed.getAsJsonObject("endpoints");
        files = seed.has("files") ? seed.getAsJsonObject("files") : new JsonObject();
        defaultPageSize = settings.has("pagesize") ? settings.get("pagesize").getAsInt() : 10;
    }

    /** Starts on 127.0.0.1 at the given port (0 = any free port) with the seed files from the class path. */
    public static BackendServer start(int port) throws IOException {
        return start(InetAddress.getLoopbackAddress(), port);
    }

    /** Starts on the given address (one of this machine's) with the seed files from the class path. */
    public static BackendServer start(InetAddress address, int port) throws IOException {
        return start(address, port, loadSeed());
    }

    /** Starts with a given seed (the JSON of a seed file). */
    public static BackendServer start(int port, String seedJson) throws IOException {
        return start(InetAddress.getLoopbackAddress(), port, JsonParser.parseString(seedJson).getAsJsonObject());
    }

    private static BackendServer start(InetAddress address, int port, JsonObject seed) throws IOException {
        BackendServer server = new BackendServer(seed);
        server.http = HttpServer.create(new InetSocketAddress(address, port), 0);
        server.http.createContext("/", server::handle);
        server.http.createContext(IdCardOcr.PATH, new IdCardOcr());
        server.executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "standin-backend");
            t.setDaemon(true);
            return t;
        });
        server.http.setExecutor(server.executor);
        server.http.start();
        return server;
    }

    /** The port it listens on. */
    public int port() {
        return http.getAddress().getPort();
    }

    /** http://address:port (no trailing slash): the value the app's API host setting takes. */
    public String baseUrl() {
        return "http://" + http.getAddress().getAddress().getHostAddress() + ":" + port();
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
            executor.shutdownNow();
            http = null;
        }
    }

    /**
     * Test-only: marks the payment record (seed "settings.payment": collection orders, field status) with
     * this id paid. No HTTP request can do this. Returns false when there is no such record.
     */
    public boolean markOrderPaidForTest(String orderId) {
        synchronized (store) {
            return store.markPaid(orderId);
        }
    }

    /**
     * Test-only: gives a user funds (a field such as "balance" or "gold" set to that amount), which the seed users
     * hold none of; balance and gold payments (the seed's "payFromFunds" step) then pay. No HTTP request can do this.
     */
    public boolean fundUserForTest(String userId, String field, String amount) {
        synchronized (store) {
            for (JsonObject u : store.all("users")) {
                if (userId.equals(Values.text(u.get("id")))) {
                    u.addProperty(field, amount);
                    return true;
                }
            }
            return false;
        }
    }

    /** A copy of a collection as it is now (users, orders, follows, ...), for tests to check what was stored. */
    public JsonArray records(String collection) {
        synchronized (store) {
            return store.copyOf(collection);
        }
    }

    /** The calls received so far, each "path {request json}", oldest first. */
    public List<String> calls() {
        synchronized (calls) {
            return new ArrayList<>(calls);
        }
    }

    /** Seals a request JSON as the app does (key = one of the app's key strings), e.g. for a test's own POST. */
    public static String sealForTest(String json, String key) throws Exception {
        return RequestCrypto.seal(json, key, "0123456789ABCDEF");
    }

    /** Runs the server until the process ends: java standin.backend.BackendServer [port] */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        BackendServer server = start(port);
        System.out.println("backend stand-in listening on " + server.baseUrl());
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
    }

    /**
     * The seed: seed.json (or the file that standin.backend.seed names), with the area seed files beside it
     * (seed-*.json, in name order) merged in: their files, records and endpoints are added; an area's endpoint
     * replaces one of seed.json; the same endpoint, file or record id in two area files is an error.
     */
    private static JsonObject loadSeed() throws IOException {
        String path = System.getProperty("standin.backend.seed");
        URL url = path != null ? new File(path).toURI().toURL()
                : BackendServer.class.getClassLoader().getResource(SEED_RESOURCE);
        if (url == null) {
            throw new IOException("seed file not on the class path: " + SEED_RESOURCE);
        }
        JsonObject seed = readJson(url.openStream());
        if (!"file".equals(url.getProtocol())) {
            return seed;
        }
        File[] areas = new File(URI.create(url.toString())).getParentFile()
                .listFiles((dir, name) -> name.startsWith("seed-") && name.endsWith(".json"));
        if (areas == null) {
            return seed;
        }
        java.util.Arrays.sort(areas);
        Map<String, String> owners = new LinkedHashMap<>();
        for (File area : areas) {
            JsonObject part = readJson(new FileInputStream(area));
            mergeInto(seed, part, "files", area.getName(), owners, true);
            mergeInto(seed, part, "endpoints", area.getName(), owners, false);
            if (part.has("collections")) {
                JsonObject collections = seed.getAsJsonObject("collections");
                for (Map.Entry<String, JsonElement> e : part.getAsJsonObject("collections").entrySet()) {
                    if (!collections.has(e.getKey())) {
                        collections.add(e.getKey(), new JsonArray());
                    }
                    JsonArray list = collections.getAsJsonArray(e.getKey());
                    for (JsonElement record : e.getValue().getAsJsonArray()) {
                        JsonElement id = record.getAsJsonObject().get("id");
                        for (JsonElement had : list) {
                            if (id != null && id.equals(had.getAsJsonObject().get("id"))) {
                                throw new IOException(area.getName() + ": " + e.getKey() + " id " + id + " is there already");
                            }
                        }
                        list.add(record);
                    }
                }
            }
        }
        return seed;
    }

    private static void mergeInto(JsonObject seed, JsonObject part, String section, String area,
                                  Map<String, String> owners, boolean sameOnly) throws IOException {
        if (!part.has(section)) {
            return;
        }
        if (!seed.has(section)) {
            seed.add(section, new JsonObject());
        }
        JsonObject target = seed.getAsJsonObject(section);
        for (Map.Entry<String, JsonElement> e : part.getAsJsonObject(section).entrySet()) {
            String owner = owners.put(section + " " + e.getKey(), area);
            boolean clash = owner != null || (sameOnly && target.has(e.getKey()));
            if (clash && !e.getValue().equals(target.get(e.getKey()))) {
                throw new IOException(area + ": " + section + " " + e.getKey() + " is in "
                        + (owner != null ? owner : "seed.json") + " already");
            }
            target.add(e.getKey(), e.getValue());
        }
    }

    private static JsonObject readJson(InputStream in) throws IOException {
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = new URI(null, null, ex.getRequestURI().getPath(), null).getPath();
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = host == null ? baseUrl() : "http://" + host;
            boolean get = "GET".equalsIgnoreCase(ex.getRequestMethod()) || "HEAD".equalsIgnoreCase(ex.getRequestMethod());
            JsonElement page = get ? endpoints.get(path) : null;
            if (page != null && page.getAsJsonObject().has("page")) {
                synchronized (store) {
                    path = openPage(ex, page.getAsJsonObject(), base);
                }
            }
            if (get && (files.has(path) || endpoint(path) == null)) {
                serveFile(ex, path, base);
                return;
            }
            if ("PUT".equalsIgnoreCase(ex.getRequestMethod())) {
                // the object storage of the community's uploads (upfile.UploadHelper): the file is kept at its path
                synchronized (store) {
                    store.keepUploadAt(path, ex.getRequestHeaders().getFirst("Content-Type"), FormBody.readAll(ex.getRequestBody()));
                }
                send(ex, 200, "text/plain; charset=utf-8", new byte[0]);
                return;
            }
            // a GET to an endpoint (the WeChat sign-in API) brings its fields in the query
            String query = ex.getRequestURI().getRawQuery();
            FormBody form = get ? FormBody.parse("application/x-www-form-urlencoded", query == null ? new byte[0] : query.getBytes(StandardCharsets.UTF_8))
                    : FormBody.parse(ex.getRequestHeaders().getFirst("Content-Type"), FormBody.readAll(ex.getRequestBody()));
            JsonObject answer;
            synchronized (store) {
                answer = answer(path, form, base);
            }
            // a fixed answer may ask for another HTTP status (e.g. "expired" with httpStatus 401)
            int status = answer.has("httpStatus") ? answer.remove("httpStatus").getAsInt() : 200;
            send(ex, status, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            JsonObject err = new JsonObject();
            err.addProperty("code", "10500");
            err.addProperty("msg", "stand-in error: " + e);
            send(ex, 500, "application/json; charset=utf-8", GSON.toJson(err).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** A page that the app's web view opens (an endpoint with "page"): its query and the key that the web view's
     *  user agent ends with ("/key/<key>") name the request and the user; its steps run for a known user. Gives the
     *  path of the file served, which "page" names (a template, worked out after the steps). */
    private String openPage(HttpExchange ex, JsonObject spec, String base) {
        JsonObject req = new JsonObject();
        String query = ex.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                req.addProperty(pair.substring(0, eq), java.net.URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        String agent = ex.getRequestHeaders().getFirst("User-Agent");
        int k = agent == null ? -1 : agent.lastIndexOf("/key/");
        req.addProperty("key", k < 0 ? "" : agent.substring(k + 5).trim());
        calls.add(ex.getRequestURI().getPath() + " " + req);
        JsonObject user = caller(req);
        Templates.Call call = new Templates.Call(store, req, user, base, new LinkedHashMap<>(), defaultPageSize);
        Templates templates = new Templates(call);
        if (user != null) {
            try {
                new Actions(call, templates, seed.getAsJsonObject("settings").getAsJsonObject("expired")).run(spec.get("do"));
            } catch (Actions.Stop stop) {
                // the page shows whatever the steps refused
            }
        }
        return Values.text(templates.eval(spec.get("page")));
    }

    private void serveFile(HttpExchange ex, String path, String base) throws IOException {
        Store.Upload up;
        synchronized (store) {
            up = store.upload(path);
        }
        if (up != null) {
            send(ex, 200, up.contentType, up.bytes);
            return;
        }
        JsonElement f = files.get(path);
        if (f == null) {
            send(ex, 404, "text/plain; charset=utf-8", ("no file " + path).getBytes(StandardCharsets.UTF_8));
            return;
        }
        JsonObject file = f.getAsJsonObject();
        byte[] bytes = file.has("base64") ? Base64.getDecoder().decode(file.get("base64").getAsString())
                : file.get("text").getAsString().replace("${base}", base).getBytes(StandardCharsets.UTF_8);
        // the rest of the file from a point ("bytes=a-"), as a downloader asks for it from where it stands: 206 with that
        // part and its Content-Range (Aria takes a 200 for "no resuming" and then loses the file it saved); a closed
        // range ("bytes=0-0", FileDownloader's trial) is ignored, as a server may, and answered with the whole file
        String range = ex.getRequestHeaders().getFirst("Range");
        java.util.regex.Matcher m = range == null ? null : java.util.regex.Pattern.compile("bytes=(\\d+)-").matcher(range);
        int status = 200;
        if (m != null && m.matches()) {
            long from = Long.parseLong(m.group(1));
            long to = bytes.length - 1;
            if (from > to) {
                ex.getResponseHeaders().set("Content-Range", "bytes */" + bytes.length);
                send(ex, 416, "text/plain; charset=utf-8", new byte[0]);
                return;
            }
            ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + bytes.length);
            bytes = Arrays.copyOfRange(bytes, (int) from, (int) to + 1);
            status = 206;
        }
        lengthAsSpelt(ex, bytes.length);
        send(ex, status, file.get("type").getAsString(), bytes);
    }

    /**
     * A file's length under the usual spelling "Content-Length" too (also for HEAD). The JDK's server writes it as
     * "Content-length" (its Headers lower every name's tail), and the JDK's HttpURLConnection, unlike Android's,
     * keeps names as sent in getHeaderFields(), where Aria looks the length up by "Content-Length": without it Aria
     * takes the file for -1 bytes long, saves none and fails the download. Headers' map is reached as the pom's
     * --add-opens jdk.httpserver/com.sun.net.httpserver allows; without that only the JDK's spelling goes out.
     */
    @SuppressWarnings("unchecked")
    private static void lengthAsSpelt(HttpExchange ex, long length) {
        try {
            java.lang.reflect.Field map = Headers.class.getDeclaredField("map");
            map.setAccessible(true);
            ((Map<String, List<String>>) map.get(ex.getResponseHeaders())).put("Content-Length", List.of(String.valueOf(length)));
        } catch (ReflectiveOperationException | RuntimeException notOpened) {
            // the JDK's spelling only
        }
    }

    static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equalsIgnoreCase(ex.getRequestMethod());
        ex.sendResponseHeaders(status, head ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            if (!head) {
                out.write(bytes);
            }
        }
    }

    // ---- one request ----

    private JsonObject answer(String path, FormBody form, String base) {
        JsonObject settings = seed.getAsJsonObject("settings");
        JsonObject req = null;
        String sealed = form.fields.get("encode_mcaesdata");
        if (sealed != null) {
            req = crypto.open(sealed);
            if (req == null) {
                calls.add(path + " <unreadable encode_mcaesdata>");
                return fixed(settings.getAsJsonObject("unreadable"), path);
            }
        }
        if (req == null) {
            req = new JsonObject();
        }
        // plain fields (a few uploads send token/key beside or instead of the sealed field)
        for (Map.Entry<String, String> e : form.fields.entrySet()) {
            if (!e.getKey().equals("encode_mcaesdata") && !req.has(e.getKey())) {
                req.addProperty(e.getKey(), e.getValue());
            }
        }
        calls.add(path + " " + req);

        Map<String, String> uploaded = new LinkedHashMap<>();
        for (Map.Entry<String, FormBody.Part> e : form.files.entrySet()) {
            FormBody.Part p = e.getValue();
            uploaded.put(e.getKey(), store.keepUpload(p.fileName, p.contentType, p.bytes));
        }

        JsonObject spec = endpoint(path);
        if (spec == null) {
            System.err.println("[backend stand-in] no endpoint in seed for " + path + " " + req);
            return fixed(settings.getAsJsonObject("unknown"), path);
        }
        JsonObject user = caller(req);
        if (spec.has("auth") && spec.get("auth").getAsBoolean() && user == null) {
            return fixed(settings.getAsJsonObject("expired"), path);
        }
        Templates.Call call = new Templates.Call(store, req, user, base, uploaded, defaultPageSize);
        Templates templates = new Templates(call);
        JsonObject result;
        try {
            new Actions(call, templates, settings.getAsJsonObject("expired")).run(spec.get("do"));
            if (spec.has("body")) {
                result = templates.eval(spec.get("body")).getAsJsonObject();
            } else {
                result = new JsonObject();
                result.addProperty("code", spec.has("code") ? spec.get("code").getAsString() : "10000");
                result.addProperty("msg", spec.has("msg") ? spec.get("msg").getAsString() : "success");
                if (spec.has("data")) {
                    result.add("data", templates.eval(spec.get("data")));
                }
            }
        } catch (Actions.Stop stop) {
            result = stop.answer;
        }
        if (log) {
            System.err.println("[backend stand-in] " + path + " " + req + " -> " + GSON.toJson(result));
        }
        return result;
    }

    /** The endpoint whose key is the path, or else the one whose key the path ends with. */
    private JsonObject endpoint(String path) {
        JsonElement e = endpoints.get(path);
        if (e != null) {
            return e.getAsJsonObject();
        }
        for (Map.Entry<String, JsonElement> entry : endpoints.entrySet()) {
            if (path.endsWith(entry.getKey())) {
                return entry.getValue().getAsJsonObject();
            }
        }
        return null;
    }

    /** The user whose token the request carries, or (with no token) whose key it carries; null for none. */
    private JsonObject caller(JsonObject req) {
        String token = Values.text(req.get("token"));
        String key = Values.text(req.get("key"));
        boolean hasToken = token != null && !token.isEmpty() && !"null".equals(token);
        boolean hasKey = key != null && !key.isEmpty() && !"null".equals(key);
        for (JsonObject u : store.all("users")) {
            if (hasToken ? token.equals(Values.text(u.get("token"))) : hasKey && key.equals(Values.text(u.get("key")))) {
                return u;
            }
        }
        return null;
    }

    private static JsonObject fixed(JsonObject answer, String path) {
        JsonObject out = answer.deepCopy();
        if (out.has("msg")) {
            out.addProperty("msg", out.get("msg").getAsString().replace("${path}", path));
        }
        return out;
    }
}
