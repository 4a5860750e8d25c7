package com.soltebex.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.stream.JsonReader;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.StringReader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.Executors;

/**
 * Stand-in for the company's backend server, which can't be had. A small HTTP server (the JDK's
 * com.sun.net.httpserver) on 127.0.0.1 that keeps its data in memory, seeded from seed.json beside
 * this file, and answers the app's paths in the JSON shapes of com.soltebex.common.bean.base
 * ({"Code":1,"Message":..,"IsSuccess":true,"Data":..}; Code 1 is success, 207 an expired session).
 * Tests start it in-process (src/test/java/com/soltebex/testsupport/TestServer); {@link #main}
 * starts it for the README's start command. The app reaches it through its developer settings'
 * host and port (prefs file_dev).
 *
 * Adding a part's paths: write com.soltebex.server.&lt;Part&gt;Routes implementing {@link Routes}
 * and make sure &lt;Part&gt; is listed in {@link #PARTS} (one line; the names listed need no change).
 * Its register(s) adds handlers; paths match case-insensitively, with any HTTP method:
 * <pre>
 *   s.store.load("oa.json");                                    // the part's own seed data, if any
 *   s.on("Api/OA/AddTask", r -> ok(s.store.add("tasks", r.record())));
 *   s.on("Api/OA/GetTasks", r -> page(s.search(s.store.list("tasks"), r.p("key"), "Title"),
 *                                     r.i("pageIndex", 1), r.i("pageSize", 20)));
 * </pre>
 * {@link Req} holds the parameters (query, form, multipart and JSON body fields; names are
 * case-insensitive), the uploaded files and the session's user ({@link Req#user()}).
 * {@link Store} keeps named collections of JsonObjects with list/get/add/edit/delete helpers;
 * handlers reply with {@link #ok}, {@link #fail} or {@link #page}, or throw {@link Fail}.
 * The usual calls need one line each: s.on(path, s.lister("tasks", "Status")), s.adder("tasks"),
 * s.editor("tasks", "id"), s.deleter("tasks", "id"), s.stater("tasks", "Status", 2, "id"),
 * s.getter("tasks", "id"). Uploaded files are kept and served back at the URL that
 * {@link Req#files} holds (or {@link #keep} returns).
 */
public class BackendServer {
    /** Parts whose routes class com.soltebex.server.&lt;Part&gt;Routes is registered when present. */
    static final String[] PARTS = {"Common", "CommonScreens", "Oa", "Genset", "Order", "Service", "AfterSale", "Video"};

    public interface Routes {
        void register(BackendServer s);
    }

    public interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** A failure reply thrown from a handler: {"Code":code,"Message":message,"IsSuccess":false}. */
    public static class Fail extends RuntimeException {
        final int code;

        public Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    public static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    public final Store store = new Store();
    /** Session id -> user ID. */
    final Map<String, Long> sessions = new HashMap<>();
    /** Phone -> last SMS code sent (the SMS gateway's stand-in); tests read it here. */
    public final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, Handler> routes = new HashMap<>();
    private final List<Routes> parts = new ArrayList<>();
    private final File uploadDir;
    private HttpServer http;
    public boolean verbose;

    public BackendServer() throws IOException {
        uploadDir = Files.createTempDirectory("backend-uploads").toFile();
        for (String part : PARTS) {
            try {
                parts.add((Routes) Class.forName("com.soltebex.server." + part + "Routes").newInstance());
            } catch (ClassNotFoundException absent) {
                // that part has no paths yet
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Starts on 127.0.0.1 at the given port (0: a free one) with the seed data loaded. */
    public BackendServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newFixedThreadPool(4, task -> {
            Thread t = new Thread(task, "backend");
            t.setDaemon(true);
            return t;
        }));
        reset();
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** Forgets everything kept and reloads the seed data. */
    public synchronized void reset() {
        synchronized (store) {
            store.data.clear();
            sessions.clear();
            smsCodes.clear();
            store.load("seed.json");
            for (Routes part : parts) {
                part.register(this);
            }
        }
    }

    public void on(String path, Handler handler) {
        routes.put(norm(path), handler);
    }

    /** The handler registered for the path (null if none): a part sharing a path hands the other part's requests on to it. */
    public Handler handler(String path) {
        return routes.get(norm(path));
    }

    static String norm(String path) {
        while (path.startsWith("/")) {
            path = path.substring(1);
        }
        return path.toLowerCase();
    }

    // ---- replies ----

    /** A plain web page (the platform's pages that the app opens in a web view) under its title. */
    public static String webPage(String title, String body) {
        return "<html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"><title>" + title
                + "</title></head><body><h3>" + title + "</h3>" + body + "</body></html>";
    }

    public static JsonObject ok(Object data) {
        JsonObject o = reply(1, "成功");
        o.add("Data", GSON.toJsonTree(data));
        return o;
    }

    public static JsonObject ok() {
        return reply(1, "成功");
    }

    public static JsonObject fail(int code, String message) {
        return reply(code, message);
    }

    private static JsonObject reply(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("Code", code);
        o.addProperty("Message", message);
        o.addProperty("IsSuccess", code == 1);
        return o;
    }

    /** One page (pageIndex from 1) as PageData: {"Data":[..],"TotalItemCount":n}. */
    public static JsonObject page(List<JsonObject> rows, int pageIndex, int pageSize) {
        JsonObject pageData = new JsonObject();
        JsonArray items = new JsonArray();
        int from = Math.max(0, (pageIndex - 1) * pageSize);
        for (int i = from; i < rows.size() && i < from + pageSize; i++) {
            items.add(rows.get(i));
        }
        pageData.add("Data", items);
        pageData.addProperty("TotalItemCount", rows.size());
        return ok(pageData);
    }

    // ---- list helpers for handlers ----

    /** Rows whose field equals (as text) the request parameter of the same name, for each given field the request carries non-empty. */
    public List<JsonObject> filter(List<JsonObject> rows, Req r, String... fields) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : rows) {
            boolean keep = true;
            for (String f : fields) {
                String want = r.p(f);
                if (want != null && !want.isEmpty() && !want.equals(Store.str(row, f))) {
                    keep = false;
                }
            }
            if (keep) {
                out.add(row);
            }
        }
        return out;
    }

    /** Rows where any of the fields contains the text (all rows when the text is empty). */
    public List<JsonObject> search(List<JsonObject> rows, String text, String... fields) {
        if (text == null || text.isEmpty()) {
            return new ArrayList<>(rows);
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : rows) {
            for (String f : fields) {
                String v = Store.str(row, f);
                if (v != null && v.contains(text)) {
                    out.add(row);
                    break;
                }
            }
        }
        return out;
    }

    // ---- handlers for the usual calls on a collection (idParams: the request parameters holding the id) ----

    /** The rows whose given fields equal the request's parameters; a page when pageIndex is sent. */
    public Handler lister(String coll, String... filterFields) {
        return r -> {
            List<JsonObject> rows = filter(store.list(coll), r, filterFields);
            return r.p("pageIndex") == null ? ok(rows) : page(rows, r.i("pageIndex", 1), r.i("pageSize", 20));
        };
    }

    public Handler getter(String coll, String... idParams) {
        return r -> found(store.get(coll, r.id(idParams)));
    }

    /** Adds the request's fields as a new record and answers it (with its new id). */
    public Handler adder(String coll) {
        return r -> ok(store.add(coll, r.record()));
    }

    public Handler editor(String coll, String... idParams) {
        return r -> {
            JsonObject fields = r.record();
            for (String p : idParams) {
                fields.remove(p);
            }
            return found(store.edit(coll, r.id(idParams), fields));
        };
    }

    public Handler deleter(String coll, String... idParams) {
        return r -> store.delete(coll, r.id(idParams)) ? ok() : fail(0, "记录不存在");
    }

    /** Sets field to value on the record (e.g. "Status", 2 for an action that changes a state). */
    public Handler stater(String coll, String field, Object value, String... idParams) {
        return r -> {
            JsonObject row = store.get(coll, r.id(idParams));
            if (row != null) {
                row.add(field, GSON.toJsonTree(value));
            }
            return found(row);
        };
    }

    private static JsonObject found(JsonObject row) {
        return row == null ? fail(0, "记录不存在") : ok(row);
    }

    // ---- sessions and uploads ----

    /** Opens a session for the user and returns its id. */
    public String login(JsonObject user) {
        String id = UUID.randomUUID().toString().replace("-", "");
        sessions.put(id, user.get("ID").getAsLong());
        return id;
    }

    /** Keeps an uploaded file and returns the URL it is served back at. */
    public synchronized String keep(String name, byte[] bytes) throws IOException {
        File dir = new File(uploadDir, String.valueOf(uploadDir.list().length + 1));
        dir.mkdirs();
        String safe = name == null || name.isEmpty() ? "file" : new File(name).getName().replaceAll("[^\\w.-]", "_");
        try (OutputStream out = new FileOutputStream(new File(dir, safe))) {
            out.write(bytes);
        }
        return baseUrl() + "upload/" + dir.getName() + "/" + safe;
    }

    // ---- HTTP ----

    private void serve(HttpExchange ex) throws IOException {
        try {
            String exact = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            String path = norm(exact);
            if (path.startsWith("upload/")) {
                File f = new File(uploadDir, exact.substring("upload/".length()));
                if (f.isFile() && f.getCanonicalPath().startsWith(uploadDir.getCanonicalPath())) {
                    send(ex, 200, contentType(f.getName()), Files.readAllBytes(f.toPath()));
                } else {
                    send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                }
                return;
            }
            Req r = new Req(this, ex);
            Object reply;
            Handler h = routes.get(path);
            if (h == null) {
                send(ex, 404, "application/json; charset=utf-8",
                        GSON.toJson(fail(404, "no such path: " + path)).getBytes(StandardCharsets.UTF_8));
                return;
            }
            synchronized (store) {
                try {
                    reply = h.handle(r);
                } catch (Fail f) {
                    reply = fail(f.code, f.getMessage());
                }
            }
            String body = reply instanceof String ? (String) reply : GSON.toJson(reply);
            if (verbose) {
                System.out.println(ex.getRequestMethod() + " /" + path + " " + r.params + " -> " + body);
            }
            if (r.newSession != null) {
                ex.getResponseHeaders().add("Set-Cookie", "sessionId=" + r.newSession + "; Path=/");
            }
            send(ex, 200, body.startsWith("<") ? "text/html; charset=utf-8" : "application/json; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        ex.getResponseBody().write(body);
    }

    private static String contentType(String name) {
        String n = name.toLowerCase();
        return n.endsWith(".png") ? "image/png" : n.endsWith(".jpg") || n.endsWith(".jpeg") ? "image/jpeg"
                : n.endsWith(".mp4") ? "video/mp4" : "application/octet-stream";
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** One request: its parameters, uploaded files and session. */
    public static class Req {
        public final BackendServer server;
        /** Query, form, multipart and top-level JSON body fields; names are case-insensitive. */
        public final Map<String, String> params = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        /** Uploaded files: field name -> URL where the kept file is served. */
        public final Map<String, String> files = new LinkedHashMap<>();
        /** The JSON body, if the request sent one. */
        public JsonElement json;
        /** The caller's IP address. */
        public final String remote;
        final String session;
        String newSession;

        Req(BackendServer server, HttpExchange ex) throws IOException {
            this.server = server;
            remote = ex.getRemoteAddress().getAddress().getHostAddress();
            parseQuery(ex.getRequestURI().getRawQuery());
            byte[] body = readAll(ex.getRequestBody());
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (type.startsWith("multipart/")) {
                parseMultipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
            } else if (body.length > 0) {
                String text = new String(body, StandardCharsets.UTF_8).trim();
                if (type.contains("json") || text.startsWith("{") || text.startsWith("[")) {
                    JsonReader reader = new JsonReader(new StringReader(text));
                    reader.setLenient(true);
                    json = JsonParser.parseReader(reader);
                    if (json.isJsonObject()) {
                        for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                            if (e.getValue().isJsonPrimitive()) {
                                params.put(e.getKey(), e.getValue().getAsString());
                            }
                        }
                    }
                } else {
                    parseQuery(text);
                }
            }
            String s = params.get("sessionId");
            String cookies = ex.getRequestHeaders().getFirst("Cookie");
            if ((s == null || !server.sessions.containsKey(s)) && cookies != null) {
                for (String c : cookies.split(";\\s*")) {
                    if (c.startsWith("sessionId=")) {
                        s = c.substring("sessionId=".length());
                    }
                }
            }
            session = s;
        }

        private void parseQuery(String q) throws IOException {
            if (q == null) {
                return;
            }
            for (String pair : q.split("&")) {
                int eq = pair.indexOf('=');
                if (eq >= 0) {
                    params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }

        private void parseMultipart(byte[] body, String boundary) throws IOException {
            byte[] sep = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int at = indexOf(body, sep, 0);
            while (at >= 0) {
                int headStart = at + sep.length + 2;
                int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headStart);
                int next = indexOf(body, sep, headStart);
                if (headEnd < 0 || next < 0) {
                    break;
                }
                String head = new String(body, headStart, headEnd - headStart, StandardCharsets.UTF_8);
                byte[] content = java.util.Arrays.copyOfRange(body, headEnd + 4, next - 2);
                String name = attr(head, "name");
                String fileName = attr(head, "filename");
                if (fileName != null) {
                    files.put(name, server.keep(fileName, content));
                } else if (name != null) {
                    params.put(name, new String(content, StandardCharsets.UTF_8));
                }
                at = next;
            }
        }

        private static String attr(String head, String key) {
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
            return m.find() ? m.group(1) : null;
        }

        private static int indexOf(byte[] data, byte[] pat, int from) {
            outer:
            for (int i = Math.max(from, 0); i <= data.length - pat.length; i++) {
                for (int j = 0; j < pat.length; j++) {
                    if (data[i + j] != pat[j]) {
                        continue outer;
                    }
                }
                return i;
            }
            return -1;
        }

        public String p(String name) {
            return params.get(name);
        }

        public String p(String name, String fallback) {
            String v = params.get(name);
            return v == null || v.isEmpty() ? fallback : v;
        }

        public int i(String name, int fallback) {
            String v = p(name, null);
            return v == null ? fallback : (int) Double.parseDouble(v);
        }

        /** A parameter that must be there and not empty. */
        public String need(String name) {
            String v = p(name, null);
            if (v == null) {
                throw new Fail(0, "缺少参数 " + name);
            }
            return v;
        }

        /** The first of the named parameters present, as a record id. */
        public long id(String... names) {
            for (String n : names) {
                String v = p(n, null);
                if (v != null) {
                    return (long) Double.parseDouble(v);
                }
            }
            throw new Fail(0, "缺少参数 " + String.join("/", names));
        }

        /** The logged-in user of this request's session (kept record), or a 207 reply. */
        public JsonObject user() {
            Long id = session == null ? null : server.sessions.get(session);
            JsonObject u = id == null ? null : server.store.get("users", id);
            if (u == null) {
                throw new Fail(207, "登录已过期，请重新登录");
            }
            return u;
        }

        /** The parameters (or the JSON body object) as a new record, without sessionId and sign. */
        public JsonObject record() {
            JsonObject o = new JsonObject();
            if (json != null && json.isJsonObject()) {
                o = json.getAsJsonObject().deepCopy();
            } else {
                for (Map.Entry<String, String> e : params.entrySet()) {
                    o.add(e.getKey(), Store.value(e.getValue()));
                }
            }
            o.remove("sessionId");
            o.remove("sign");
            for (Map.Entry<String, String> f : files.entrySet()) {
                o.addProperty(f.getKey(), f.getValue());
            }
            return o;
        }

        /** Opens a session for the user; the reply also sets it as a cookie. */
        public String login(JsonObject user) {
            newSession = server.login(user);
            return newSession;
        }
    }

    /** Named collections of records (JsonObjects) with a numeric id field ("ID" unless set). */
    public static class Store {
        final Map<String, List<JsonObject>> data = new LinkedHashMap<>();
        final Map<String, String> keys = new HashMap<>();

        public synchronized List<JsonObject> list(String coll) {
            List<JsonObject> rows = data.get(coll);
            if (rows == null) {
                data.put(coll, rows = new ArrayList<>());
            }
            return rows;
        }

        public String key(String coll) {
            String k = keys.get(coll);
            return k == null ? "ID" : k;
        }

        public void key(String coll, String idField) {
            keys.put(coll, idField);
        }

        public synchronized JsonObject get(String coll, long id) {
            String k = key(coll);
            for (JsonObject row : list(coll)) {
                if (row.has(k) && !row.get(k).isJsonNull() && row.get(k).getAsLong() == id) {
                    return row;
                }
            }
            return null;
        }

        /** Rows whose field equals the value (compared as text). */
        public synchronized List<JsonObject> where(String coll, String field, Object value) {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject row : list(coll)) {
                if (String.valueOf(value).equals(str(row, field))) {
                    out.add(row);
                }
            }
            return out;
        }

        public synchronized JsonObject first(String coll, String field, Object value) {
            List<JsonObject> rows = where(coll, field, value);
            return rows.isEmpty() ? null : rows.get(0);
        }

        /** Adds the record, giving it the next id when it has none. */
        public synchronized JsonObject add(String coll, JsonObject row) {
            String k = key(coll);
            if (!row.has(k) || str(row, k).isEmpty() || row.get(k).getAsDouble() == 0) {
                long max = 0;
                for (JsonObject r : list(coll)) {
                    max = Math.max(max, r.get(k).getAsLong());
                }
                row.addProperty(k, max + 1);
            }
            list(coll).add(row);
            return row;
        }

        /** Sets the given fields on the record (kept types win: numbers and booleans stay so); null if none. */
        public synchronized JsonObject edit(String coll, long id, JsonObject fields) {
            JsonObject row = get(coll, id);
            if (row != null) {
                for (Map.Entry<String, JsonElement> e : fields.entrySet()) {
                    if (!e.getKey().equals(key(coll))) {
                        row.add(e.getKey(), coerce(row.get(e.getKey()), e.getValue()));
                    }
                }
            }
            return row;
        }

        public synchronized boolean delete(String coll, long id) {
            return list(coll).remove(get(coll, id));
        }

        /** Loads collections from a JSON file: {"coll":[rows..], "_keys":{"coll":"IdField"}}. */
        public synchronized void load(String name) {
            try (InputStream in = open(name)) {
                JsonObject all = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
                for (Map.Entry<String, JsonElement> e : all.entrySet()) {
                    if (e.getKey().equals("_keys")) {
                        for (Map.Entry<String, JsonElement> k : e.getValue().getAsJsonObject().entrySet()) {
                            keys.put(k.getKey(), k.getValue().getAsString());
                        }
                    } else {
                        for (JsonElement row : e.getValue().getAsJsonArray()) {
                            list(e.getKey()).add(row.getAsJsonObject());
                        }
                    }
                }
            } catch (IOException e) {
                throw new IllegalStateException("seed file " + name, e);
            }
        }

        /** From the class path, else from stubs/com/soltebex/server under the working directory. */
        private static InputStream open(String name) throws IOException {
            InputStream in = BackendServer.class.getResourceAsStream(name);
            if (in != null) {
                return in;
            }
            return new FileInputStream(new File(System.getProperty("backend.dir", "stubs/com/soltebex/server"), name));
        }

        /** The field's value as text ("" for JSON null, null when absent). */
        public static String str(JsonObject row, String field) {
            JsonElement v = row.get(field);
            return v == null ? null : v.isJsonNull() ? "" : v.isJsonPrimitive() ? v.getAsString() : v.toString();
        }

        /** A form value as JSON: "true"/"false" become booleans, the rest stays text. */
        static JsonElement value(String v) {
            return "true".equalsIgnoreCase(v) || "false".equalsIgnoreCase(v)
                    ? new JsonPrimitive(Boolean.parseBoolean(v)) : new JsonPrimitive(v);
        }

        private static JsonElement coerce(JsonElement old, JsonElement v) {
            if (old == null || !old.isJsonPrimitive() || !v.isJsonPrimitive()) {
                return v;
            }
            String s = v.getAsString();
            try {
                if (old.getAsJsonPrimitive().isNumber()) {
                    return new JsonPrimitive(s.contains(".") ? (Number) Double.parseDouble(s) : (Number) Long.parseLong(s));
                }
                if (old.getAsJsonPrimitive().isBoolean()) {
                    return new JsonPrimitive(Boolean.parseBoolean(s));
                }
            } catch (NumberFormatException e) {
                return v;
            }
            return new JsonPrimitive(s);
        }
    }

    /** Start command: prints the port (args[0], default a free one) and serves until killed. */
    public static void main(String[] args) throws IOException {
        BackendServer s = new BackendServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        s.verbose = true;
        System.out.println("backend server on " + s.baseUrl() + " (port " + s.port() + ")");
    }
}
