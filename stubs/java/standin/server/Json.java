package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** Part of the server stand-in ({@link Server}). Small helpers over Gson's tree and the answer's envelope (code, desc, resultBean). */
final class Json {

    static final String SUCCESS = "0000";

    private Json() {
    }

    /** A value as text: "" for a missing value or null, the JSON text for an object or array. */
    static String str(JsonObject object, String key) {
        JsonElement value = object == null ? null : object.get(key);
        if (value == null || value.isJsonNull()) {
            return "";
        }
        return value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }

    static JsonObject ok(String desc, JsonElement resultBean) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", SUCCESS);
        answer.addProperty("desc", desc);
        if (resultBean != null) {
            answer.add("resultBean", resultBean);
        }
        return answer;
    }

    static JsonObject fail(String code, String desc) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("desc", desc);
        return answer;
    }
}
