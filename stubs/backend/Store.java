// Part of the backend stand-in (see BackendServer): what the app sent, as JSON objects by kind and id.
package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class Store {
    private final Map<String, Map<String, JsonObject>> kinds = new LinkedHashMap<>();
    private int seq = 1000;

    public synchronized String nextId() { return String.valueOf(++seq); }

    private Map<String, JsonObject> of(String kind) { return kinds.computeIfAbsent(kind, k -> new LinkedHashMap<>()); }

    /** Stores o under its "id", giving it a new one when it has none. */
    public synchronized JsonObject put(String kind, JsonObject o) {
        if (BackendServer.s(o, "id").isEmpty()) o.addProperty("id", nextId());
        of(kind).put(BackendServer.s(o, "id"), o);
        return o;
    }

    public synchronized JsonObject get(String kind, String id) { return of(kind).get(id); }

    public synchronized JsonObject remove(String kind, String id) { return of(kind).remove(id); }

    /** Matching objects, newest first. */
    public synchronized List<JsonObject> all(String kind, Predicate<JsonObject> f) {
        List<JsonObject> l = new ArrayList<>();
        of(kind).values().forEach(o -> { if (f.test(o)) l.add(0, o); });
        return l;
    }

    public JsonObject find(String kind, Predicate<JsonObject> f) {
        List<JsonObject> l = all(kind, f);
        return l.isEmpty() ? null : l.get(0);
    }
}
