package standin.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Predicate;

/** Part of the server stand-in ({@link Server}). The records the server holds, in memory, by kind: the seeds of the data files and what the app saves. */
final class Store {

    private final Map<String, List<JsonObject>> kinds = new HashMap<>();
    private final AtomicLong seq = new AtomicLong(1000);

    synchronized void add(String kind, JsonObject record) {
        kinds.computeIfAbsent(kind, k -> new ArrayList<>()).add(record);
    }

    /** The records of a kind that pass the test, in the order they were added; live objects. */
    synchronized List<JsonObject> find(String kind, Predicate<JsonObject> test) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject record : kinds.getOrDefault(kind, new ArrayList<>())) {
            if (test.test(record)) {
                found.add(record);
            }
        }
        return found;
    }

    synchronized JsonObject first(String kind, String field, String value) {
        List<JsonObject> found = find(kind, r -> value != null && value.equals(Json.str(r, field)));
        return found.isEmpty() ? null : found.get(0);
    }

    /** The first record of any kind whose field has the value, or null. */
    synchronized JsonObject any(String field, String value) {
        for (String kind : kinds.keySet()) {
            JsonObject found = first(kind, field, value);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    synchronized int remove(String kind, Predicate<JsonObject> test) {
        List<JsonObject> records = kinds.getOrDefault(kind, new ArrayList<>());
        int before = records.size();
        records.removeIf(test);
        return before - records.size();
    }

    /** A new number, unique in this run, for an id. */
    long next() {
        return seq.incrementAndGet();
    }
}
