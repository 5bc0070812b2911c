// Stand-in for the app's backend (zsbapi/..., the IM API, the update check): a local HTTP server on
// 127.0.0.1 that keeps what the app sends in memory and answers in the app's envelope
// {"result":1,"message":...,"data":...}. Started by the start command and by tests, never by the app;
// the app finds it through the system property rent.backend.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BackendServer {
    public interface H { Object handle(Req r) throws Exception; }

    /** An answer with a result other than 1 (-2 signed out, -3 expired, 0 refused, ...). */
    public static class Fail extends RuntimeException {
        final int result;
        public Fail(int result, String message) { super(message); this.result = result; }
    }

    static final Gson GSON = new com.google.gson.GsonBuilder().disableHtmlEscaping().create();
    public final Store store = new Store();
    /** Verification codes by phone number, as "sent" by the code paths. */
    public final Map<String, String> codes = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    final Map<String, H> routes = new HashMap<>();
    /** Paths of the IM library's own calls, answered as {"code":...,"msg":...,"data":...}. */
    final java.util.Set<String> codePaths = new java.util.HashSet<>();
    /** seed.json: cities, config, ... (a test may change what the platform configures). */
    public final JsonObject seed;
    private HttpServer http;

    public BackendServer() {
        try {
            seed = JsonParser.parseString(Files.readString(Paths.get("stubs/backend/seed.json"))).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("stubs/backend/seed.json", e);
        }
        SignApi.routes(this);
        HouseApi.routes(this);
        ShopApi.routes(this);
        CustomerApi.routes(this);
        PayApi.routes(this);
        PromoApi.routes(this);
        MyApi.routes(this);
        ImApi.routes(this);
    }

    void on(String path, H h) { routes.put(path, h); }

    void onCode(String path, H h) {
        on(path, h);
        codePaths.add(path);
    }

    public BackendServer start() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::serve);
        http.start();
        return this;
    }

    public void stop() { http.stop(0); }

    /** e.g. http://127.0.0.1:PORT, the value for rent.backend. */
    public String baseUrl() { return "http://127.0.0.1:" + http.getAddress().getPort(); }

    /** The code last sent to this phone (there is no SMS: tests and the starter read it here). */
    public String code(String phone) { return codes.get(phone); }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "").replaceAll("//+", "/");
        byte[] out;
        String type = "application/json; charset=utf-8";
        int status = 200;
        try {
            if (path.startsWith("files/") && files.containsKey(path.substring(6))) {
                out = files.get(path.substring(6));
                type = "application/octet-stream";
            } else if (path.startsWith("pages/") && seed.getAsJsonObject("pages").has(path.substring(6))) {
                // the platform's rules pages (seed.json "pages"), which config names as pages/<name>
                out = seed.getAsJsonObject("pages").get(path.substring(6)).getAsString().getBytes(StandardCharsets.UTF_8);
                type = "text/html; charset=utf-8";
            } else if (path.equals("ver.php")) {
                // update check (a bare VersionResponse): the newest release the platform published
                // (kind "version"), else the running build, 4.2.55
                JsonObject v = store.find("version", x -> true);
                out = GSON.toJson(v != null ? v : o("versionCode", 200040255, "versionName", "4.2.55", "versionDes", "", "isForced", false, "downloadUrl", "")).getBytes(StandardCharsets.UTF_8);
            } else {
                H h = routes.get(path);
                JsonObject env;
                if (h == null) {
                    status = 404;
                    env = o("result", 0, "message", "no such path: " + path);
                } else {
                    try {
                        Req r = new Req(this, ex, path);
                        Object data = h.handle(r);
                        env = o("result", 1, "message", r.msg, "data", data == null ? new JsonObject() : GSON.toJsonTree(data));
                    } catch (Fail f) {
                        env = o("result", f.result, "message", f.getMessage(), "msg", f.getMessage(), "data", new JsonObject());
                    }
                }
                if (codePaths.contains(path)) env = o("code", env.get("result"), "msg", env.get("message"), "data", env.get("data"));
                out = GSON.toJson(env).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            out = GSON.toJson(o("result", 0, "message", String.valueOf(e))).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(out); }
    }

    // ---- small JSON helpers for the handlers ----

    /** A JSON object from key, value pairs. */
    static JsonObject o(Object... kv) {
        JsonObject j = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) j.add((String) kv[i], kv[i + 1] == null ? null : GSON.toJsonTree(kv[i + 1]));
        return j;
    }

    static JsonArray arr(List<? extends JsonElement> l) {
        JsonArray a = new JsonArray();
        l.forEach(a::add);
        return a;
    }

    /** A string member, "" when absent. */
    static String s(JsonObject j, String k) {
        return j == null || !j.has(k) || j.get(k).isJsonNull() ? "" : j.get(k).isJsonPrimitive() ? j.get(k).getAsString() : j.get(k).toString();
    }

    static Fail fail(String message) { return new Fail(0, message); }

    /** One page of a list: page counts from 1. */
    static JsonArray page(List<JsonObject> l, Req r) {
        int size = r.size(), from = Math.min(l.size(), (r.page() - 1) * size);
        return arr(l.subList(from, Math.min(l.size(), from + size)));
    }
}
