// Stands in for the app's backend (the /5a74/api/ REST service, the ESIA sign-in service and the
// file host): a small HTTP server on this machine's loopback, serving the data files of
// stubs/server/data and keeping users, tokens, favourites and appeals in memory.
// One route table; the handlers live in Accounts, Content, Assistant and Esia.
package stubserver;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDateTime;
import java.util.*;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StubServer {
    static final String API = "/5a74/api/";
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    interface Handler { Object handle(Req r) throws Exception; }
    record Route(String method, Pattern path, Handler handler) {}
    record Part(String name, String filename, byte[] data) {
        String text() { return new String(data, StandardCharsets.UTF_8); }
    }

    /** An HTTP error answered with a JSON object body, e.g. 400 {"email": ["..."]}. */
    static final class HttpError extends RuntimeException {
        final int status; final Object body;
        HttpError(int status, Object body) { super(String.valueOf(body)); this.status = status; this.body = body; }
    }

    /** A raw answer: status, content type, bytes and extra headers. */
    record Resp(int status, String type, byte[] body, Map<String, String> headers) {
        static Resp json(int status, Object o) { return new Resp(status, "application/json; charset=utf-8", GSON.toJson(o).getBytes(StandardCharsets.UTF_8), Map.of()); }
        static Resp redirect(String location) { return new Resp(302, "text/plain", new byte[0], Map.of("Location", location)); }
    }

    static final class Req {
        final String method, path, rawQuery; final Map<String, String> query = new LinkedHashMap<>();
        final Map<String, String> headers = new HashMap<>(); final byte[] body; Matcher m;
        private JsonObject json; private Map<String, String> form; private List<Part> parts;

        Req(String method, String path, String rawQuery, byte[] body) {
            this.method = method; this.path = path; this.rawQuery = rawQuery; this.body = body;
            parseForm(rawQuery, query);
        }
        String g(int i) { return m.group(i); }
        /** A query value, or null when absent or blank. */
        String q(String k) { String v = query.get(k); return v == null || v.isBlank() ? null : v.trim(); }
        int qi(String k, int def) { try { return q(k) == null ? def : Integer.parseInt(q(k)); } catch (NumberFormatException e) { throw bad(k, "Введите целое число."); } }
        String header(String k) { return headers.get(k.toLowerCase(Locale.ROOT)); }
        JsonObject json() {
            if (json == null) {
                try { JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)); json = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject(); }
                catch (JsonParseException e) { throw new HttpError(400, Map.of("detail", "Некорректный JSON.")); }
            }
            return json;
        }
        Map<String, String> form() {
            if (form == null) { form = new HashMap<>(); parseForm(new String(body, StandardCharsets.UTF_8), form); }
            return form;
        }
        List<Part> parts() {
            if (parts == null) parts = parseMultipart(header("content-type"), body);
            return parts;
        }
        Part part(String name) { return parts().stream().filter(p -> p.name.equals(name)).findFirst().orElse(null); }
        /** A field from a form, multipart or JSON body, whichever the request carries; null when absent. */
        String field(String k) {
            String ct = Objects.toString(header("content-type"), "");
            if (ct.startsWith("multipart/")) { Part p = part(k); return p == null ? null : p.text(); }
            if (ct.startsWith("application/x-www-form-urlencoded")) return form().get(k);
            return str(json(), k);
        }
    }

    final int port; final File dataDir, workDir; final String base;
    final Map<String, JsonObject> data = new HashMap<>();
    final List<Route> routes = new ArrayList<>();
    final Accounts accounts = new Accounts(this);
    final HttpServer http;
    boolean verbose;

    private StubServer(int port, File dataDir, File workDir) throws IOException {
        this.port = port; this.dataDir = dataDir; this.workDir = workDir; this.base = "http://127.0.0.1:" + port;
        workDir.mkdirs();
        File[] files = dataDir.listFiles((d, n) -> n.endsWith(".json"));
        if (files == null) throw new FileNotFoundException(dataDir.getAbsolutePath());
        for (File f : files) {
            String text = Files.readString(f.toPath()).replace("{base}", base);
            data.put(f.getName().replace(".json", ""), JsonParser.parseString(text).getAsJsonObject());
        }
        accounts.routes();
        Content.routes(this);
        Assistant.routes(this);
        Esia.routes(this);
        on("GET", "/media/(.+)", r -> {
            File f = new File(dataDir, "media/" + r.g(1));
            if (r.g(1).contains("..") || !f.isFile()) throw notFound();
            return new Resp(200, mime(f.getName()), Files.readAllBytes(f.toPath()), Map.of());
        });
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::dispatch);
        http.setExecutor(Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "stub-server"); t.setDaemon(true); return t; }));
        http.start();
    }

    /** Starts the server on 127.0.0.1:port with the data files of dataDir; its log and mail go to target/stub-server. */
    public static StubServer start(int port, File dataDir) throws IOException {
        return new StubServer(port, dataDir, new File("target/stub-server"));
    }

    public void stop() { http.stop(0); }

    public String baseUrl() { return base; }

    /** The last e-mail code "sent" to this address (also in target/stub-server/mail.log), or null. */
    public String lastMailCode(String email) { return accounts.lastCode(email); }

    /** The appeals the signed-in users have sent, each user's oldest first (also in target/stub-server/appeals.log). */
    public List<JsonObject> appeals() { return accounts.users.values().stream().flatMap(u -> u.appeals.stream()).toList(); }

    /** The port of the app's backend_url setting in the given values XML (e.g. src/main/res/values/settings.xml). */
    public static int portFromSettings(File settingsXml) throws Exception {
        var doc = javax.xml.parsers.DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(settingsXml);
        var strings = doc.getElementsByTagName("string");
        for (int i = 0; i < strings.getLength(); i++) {
            var e = (org.w3c.dom.Element) strings.item(i);
            if (e.getAttribute("name").equals("backend_url")) return java.net.URI.create(e.getTextContent().trim()).getPort();
        }
        throw new IllegalArgumentException("no backend_url in " + settingsXml);
    }

    /** Runs alone: [settings.xml [dataDir]], defaults src/main/res/values/settings.xml and stubs/server/data. */
    public static void main(String[] args) throws Exception {
        File settings = new File(args.length > 0 ? args[0] : "src/main/res/values/settings.xml");
        File dataDir = new File(args.length > 1 ? args[1] : "stubs/server/data");
        StubServer s = start(portFromSettings(settings), dataDir);
        s.verbose = true;
        System.out.println("stub server on " + s.base + " (data " + dataDir + ", mail log " + new File(s.workDir, "mail.log") + "); Ctrl+C stops it");
        Thread.currentThread().join();
    }

    // ---- routing ----

    /** Adds a route; the path is a regex over the full path without its trailing slash. */
    void on(String method, String pathRegex, Handler h) { routes.add(new Route(method, Pattern.compile(pathRegex), h)); }

    /** Adds a route under /5a74/api/. */
    void api(String method, String pathRegex, Handler h) { on(method, Pattern.quote(API) + pathRegex, h); }

    private void dispatch(HttpExchange ex) throws IOException {
        Resp resp;
        String path = ex.getRequestURI().getPath();
        try {
            byte[] body = ex.getRequestBody().readAllBytes();
            String p = path.length() > 1 && path.endsWith("/") ? path.substring(0, path.length() - 1) : path;
            Req r = new Req(ex.getRequestMethod(), p, ex.getRequestURI().getRawQuery(), body);
            ex.getRequestHeaders().forEach((k, v) -> r.headers.put(k.toLowerCase(Locale.ROOT), v.get(0)));
            resp = null;
            boolean pathKnown = false;
            for (Route route : routes) {
                Matcher m = route.path.matcher(p);
                if (!m.matches()) continue;
                pathKnown = true;
                if (!route.method.equals(r.method)) continue;
                r.m = m;
                Object out;
                synchronized (this) { out = route.handler.handle(r); }
                resp = out instanceof Resp rr ? rr : Resp.json(200, out == null ? Map.of() : out);
                break;
            }
            if (resp == null) resp = pathKnown ? Resp.json(405, Map.of("detail", "Метод \"" + r.method + "\" не разрешён.")) : Resp.json(404, Map.of("detail", "Страница не найдена."));
        } catch (HttpError e) {
            resp = Resp.json(e.status, e.body);
        } catch (Exception e) {
            e.printStackTrace();
            resp = Resp.json(500, Map.of("detail", "Внутренняя ошибка сервера: " + e));
        }
        if (verbose) System.out.println(LocalDateTime.now().withNano(0) + " " + ex.getRequestMethod() + " " + path + " -> " + resp.status);
        resp.headers.forEach((k, v) -> ex.getResponseHeaders().add(k, v));
        ex.getResponseHeaders().add("Content-Type", resp.type);
        ex.sendResponseHeaders(resp.status, resp.body.length == 0 ? -1 : resp.body.length);
        if (resp.body.length > 0) try (OutputStream os = ex.getResponseBody()) { os.write(resp.body); }
        ex.close();
    }

    // ---- helpers shared by the handlers ----

    static HttpError bad(String field, String msg) { return new HttpError(400, Map.of(field, List.of(msg))); }
    static HttpError notFound() { return new HttpError(404, Map.of("detail", "Не найдено.")); }

    /** A list of objects from a data file, e.g. list("news", "news"). */
    List<JsonObject> list(String file, String key) {
        List<JsonObject> out = new ArrayList<>();
        data.get(file).getAsJsonArray(key).forEach(e -> out.add(e.getAsJsonObject()));
        return out;
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static JsonObject copy(JsonObject o, String... keys) {
        JsonObject c = new JsonObject();
        for (String k : keys) if (o.has(k)) c.add(k, o.get(k));
        return c;
    }

    /** One page of items as BaseResponse holds it: count, next, previous, results (page and page_size from the query). */
    JsonObject page(Req r, List<? extends JsonElement> items, int defaultSize) {
        int size = Math.max(1, r.qi("page_size", defaultSize)), page = Math.max(1, r.qi("page", 1));
        return page(r, items, page, size);
    }

    JsonObject page(Req r, List<? extends JsonElement> items, int page, int size) {
        JsonObject o = new JsonObject();
        o.addProperty("count", items.size());
        o.addProperty("next", (long) page * size < items.size() ? pageUrl(r, page + 1) : null);
        o.addProperty("previous", page > 1 ? pageUrl(r, page - 1) : null);
        JsonArray res = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(items.size(), page * size); i++) res.add(items.get(i));
        o.add("results", res);
        return o;
    }

    private String pageUrl(Req r, int page) {
        Map<String, String> q = new LinkedHashMap<>(r.query);
        q.put("page", String.valueOf(page));
        StringJoiner j = new StringJoiner("&");
        q.forEach((k, v) -> j.add(URLEncoder.encode(k, StandardCharsets.UTF_8) + "=" + URLEncoder.encode(v, StandardCharsets.UTF_8)));
        return base + r.path + "/?" + j;
    }

    /** True when every word of the query (its stem: Russian endings cut off) occurs in one of the texts. */
    static boolean matches(String query, String... texts) {
        if (query == null || query.isBlank()) return true;
        String hay = String.join(" ", Arrays.stream(texts).filter(Objects::nonNull).toList()).toLowerCase(Locale.ROOT).replace('ё', 'е');
        for (String w : query.toLowerCase(Locale.ROOT).replace('ё', 'е').split("[^\\p{L}\\p{N}]+")) {
            if (w.isEmpty()) continue;
            String stem = w.length() > 5 ? w.substring(0, w.length() - 2) : w;
            if (!hay.contains(stem)) return false;
        }
        return true;
    }

    static String plain(String html) { return html == null ? "" : html.replaceAll("<[^>]+>", " ").replaceAll("\\s+", " ").trim(); }

    static String mime(String name) {
        String n = name.toLowerCase(Locale.ROOT);
        return n.endsWith(".png") ? "image/png" : n.endsWith(".pdf") ? "application/pdf" : n.endsWith(".html") ? "text/html; charset=utf-8"
            : n.endsWith(".wav") ? "audio/wav" : n.endsWith(".mp4") ? "video/mp4" : n.endsWith(".docx") ? "application/vnd.openxmlformats-officedocument.wordprocessingml.document" : "application/octet-stream";
    }

    /** Appends a line to a log file under the server's working directory (target/stub-server). */
    void log(String file, String line) {
        try (Writer w = new OutputStreamWriter(new FileOutputStream(new File(workDir, file), true), StandardCharsets.UTF_8)) {
            w.write(LocalDateTime.now().withNano(0) + " " + line + "\n");
        } catch (IOException e) { throw new UncheckedIOException(e); }
    }

    /** Saves an uploaded file under target/stub-server/uploads and returns its key. */
    String saveUpload(Part p) throws IOException {
        File dir = new File(workDir, "uploads");
        dir.mkdirs();
        String name = Objects.toString(p.filename, "file").replaceAll("[^\\w.-]", "_");
        String key = UUID.randomUUID().toString().substring(0, 8) + "_" + name;
        Files.write(new File(dir, key).toPath(), p.data);
        return key;
    }

    byte[] upload(String key) throws IOException {
        File f = new File(workDir, "uploads/" + key);
        if (key == null || key.contains("/") || !f.isFile()) throw bad("fileKey", "Файл не найден.");
        return Files.readAllBytes(f.toPath());
    }

    // ---- body parsing ----

    static void parseForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8);
            into.putIfAbsent(k, i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
    }

    static List<Part> parseMultipart(String contentType, byte[] body) {
        List<Part> parts = new ArrayList<>();
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)").matcher(Objects.toString(contentType, ""));
        if (!bm.find()) return parts;
        byte[] delim = ("--" + bm.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delim, start);
            if (headEnd < 0 || next < 0) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            Matcher nm = Pattern.compile("[;\\s]name=\"([^\"]*)\"").matcher(head), fm = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            if (nm.find()) parts.add(new Part(nm.group(1), fm.find() ? fm.group(1) : null, Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2))));
            pos = next;
        }
        return parts;
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = from; i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }
}
