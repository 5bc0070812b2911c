// Part of the backend stand-in (see BackendServer): one request as the app sends it. Query string,
// url-encoded form, the encrypted `cfe` form and multipart uploads all end in one map of parameters.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class Req {
    /**
     * The `cfe` form field: Base64 (MIME, line breaks allowed) of AES/CBC/PKCS5Padding over the UTF-8
     * JSON object of the form's fields (array values as JSON arrays). The app encrypts it with one of
     * these key/IV pairs: ParamsEncryptionInterceptor and OtherUtils.encrypt.
     */
    static final String[][] CFE_KEYS = {{"YOUR_AES_KEY_16B", "YOUR_AES_IV_16BY"}, {"AES_KEY_16_BYTES", "AES_IV__16_BYTES"}};
    /** Parameters every request carries (TokenInterceptor), not part of what the app stores. */
    static final Set<String> COMMON = Set.of("source", "version", "device", "system_version", "token", "needEncryption", "cfe", "k_id");

    static final java.util.regex.Pattern INDEXED = java.util.regex.Pattern.compile("(\\w+)\\[(\\d+)]");

    final BackendServer server;
    final String path;
    final Map<String, String> params = new LinkedHashMap<>();
    /** Uploaded files by part name. */
    final Map<String, byte[]> files = new LinkedHashMap<>();
    String token;
    /** The envelope's message on success. */
    String msg = "操作成功";

    Req(BackendServer server, HttpExchange ex, String path) throws Exception {
        this.server = server;
        this.path = path;
        form(ex.getRequestURI().getRawQuery());
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("multipart/")) multipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
        else form(new String(body, StandardCharsets.UTF_8));
        if (params.containsKey("cfe")) decrypt(params.get("cfe"));
        List<String> t = ex.getRequestHeaders().get("token");
        if (t != null) token = t.stream().filter(x -> !x.isEmpty()).findFirst().orElse(null);
        if (token == null && !p("token").isEmpty()) token = p("token");
    }

    private void form(String s) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) params.put(dec(kv.substring(0, i)), dec(kv.substring(i + 1)));
        }
    }

    private static String dec(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); }

    private void decrypt(String cfe) throws Exception {
        byte[] data = Base64.getMimeDecoder().decode(cfe);
        for (String[] k : CFE_KEYS) {
            try {
                Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
                c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(k[0].getBytes(StandardCharsets.UTF_8), "AES"), new IvParameterSpec(k[1].getBytes(StandardCharsets.UTF_8)));
                JsonObject j = JsonParser.parseString(new String(c.doFinal(data), StandardCharsets.UTF_8)).getAsJsonObject();
                for (Map.Entry<String, JsonElement> e : j.entrySet())
                    params.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
                return;
            } catch (Exception wrongKey) {
                // try the other key
            }
        }
        throw BackendServer.fail("参数解密失败");
    }

    private void multipart(byte[] body, String boundary) {
        // ISO-8859-1 maps bytes one to one, so the parts can be cut as text and given back as bytes
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int i = part.indexOf("\r\n\r\n");
            if (i < 0) continue;
            String head = part.substring(0, i);
            byte[] value = part.substring(i + 4, part.length() - (part.endsWith("\r\n") ? 2 : 0)).getBytes(StandardCharsets.ISO_8859_1);
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            if (!name.find()) continue;
            if (head.contains("filename=")) files.put(name.group(1), value);
            else params.put(name.group(1), new String(value, StandardCharsets.UTF_8));
        }
    }

    /** A parameter, "" when absent. */
    String p(String k) { return params.getOrDefault(k, ""); }

    /** p(k), or the first of the other names given that is set. */
    String p(String k, String... or) {
        for (String o : or) if (p(k).isEmpty()) k = o;
        return p(k);
    }

    int page() { return Math.max(1, num(p("page"), 1)); }

    int size() { return num(p("pageSize", "pageNum", "page_size", "limit", "size"), 20); }

    static int num(String s, int dflt) {
        try { return (int) Double.parseDouble(s); } catch (Exception e) { return dflt; }
    }

    /** The request's fields (all but the common ones) as a JSON object; indexed keys a[0], a[1] make an array a. */
    JsonObject fields() {
        JsonObject j = new JsonObject();
        Map<String, java.util.TreeMap<Integer, String>> lists = new LinkedHashMap<>();
        params.forEach((k, v) -> {
            java.util.regex.Matcher m = INDEXED.matcher(k);
            if (m.matches()) lists.computeIfAbsent(m.group(1), x -> new java.util.TreeMap<>()).put(Integer.valueOf(m.group(2)), v);
            else if (!COMMON.contains(k)) j.addProperty(k, v);
        });
        lists.forEach((k, l) -> {
            com.google.gson.JsonArray a = new com.google.gson.JsonArray();
            l.values().forEach(a::add);
            j.add(k, a);
        });
        return j;
    }

    /** The signed-in account, or -2 (signed out, or signed in elsewhere since), -3 when it has expired. */
    JsonObject user() {
        JsonObject u = token == null ? null : server.store.find("user", x -> token.equals(BackendServer.s(x, "token")));
        if (u == null) throw new BackendServer.Fail(-2, "登录已失效，请重新登录");
        if (u.get("expire").getAsLong() < System.currentTimeMillis() / 1000) throw new BackendServer.Fail(-3, "账号已到期");
        return u;
    }

    String uid() { return BackendServer.s(user(), "uid"); }
}
