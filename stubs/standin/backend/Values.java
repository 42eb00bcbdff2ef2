// Stand-in for the app's backend server (test and start-command use only): small helpers for the JSON values
// the server keeps and compares (text form, emptiness, truth, dotted paths).
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;

final class Values {

    private Values() {
    }

    /** null, JSON null and "" are empty; "0" and 0 are not. */
    static boolean isEmpty(JsonElement e) {
        return e == null || e.isJsonNull() || (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().isEmpty());
    }

    /** Text of a primitive (numbers without a trailing ".0"); JSON text of anything else; null for empty. */
    static String text(JsonElement e) {
        if (e == null || e.isJsonNull()) {
            return null;
        }
        if (e.isJsonPrimitive()) {
            JsonPrimitive p = e.getAsJsonPrimitive();
            if (p.isNumber()) {
                BigDecimal d = new BigDecimal(p.getAsString());
                return d.stripTrailingZeros().scale() <= 0 ? d.toBigInteger().toString() : d.toPlainString();
            }
            return p.getAsString();
        }
        return e.toString();
    }

    /** False for empty values, false, 0, "0" and "false"; true otherwise (arrays and objects included). */
    static boolean truthy(JsonElement e) {
        if (isEmpty(e)) {
            return false;
        }
        if (e.isJsonPrimitive()) {
            JsonPrimitive p = e.getAsJsonPrimitive();
            if (p.isBoolean()) {
                return p.getAsBoolean();
            }
            String t = text(e);
            return !("0".equals(t) || "false".equalsIgnoreCase(t));
        }
        return true;
    }

    /** Equal as text: "1" equals 1. */
    static boolean same(JsonElement a, JsonElement b) {
        String ta = text(a);
        String tb = text(b);
        return ta != null && ta.equals(tb);
    }

    /** Does a record's field value match an expected value (an array field matches when any element does). */
    static boolean matches(JsonElement field, JsonElement expected) {
        if (expected != null && expected.isJsonArray()) {
            for (JsonElement x : expected.getAsJsonArray()) {
                if (matches(field, x)) {
                    return true;
                }
            }
            return false;
        }
        if (field != null && field.isJsonArray()) {
            for (JsonElement x : field.getAsJsonArray()) {
                if (same(x, expected)) {
                    return true;
                }
            }
            return false;
        }
        return same(field, expected);
    }

    /** Value at a dotted path (a negative index counts from the end of a list); a string holding a JSON object is looked into as well. */
    static JsonElement at(JsonElement root, String path) {
        JsonElement cur = root;
        if (path == null || path.isEmpty()) {
            return cur;
        }
        for (String part : path.split("\\.")) {
            if (cur == null || cur.isJsonNull()) {
                return null;
            }
            if (cur.isJsonPrimitive() && cur.getAsJsonPrimitive().isString()) {
                JsonObject inner = RequestCrypto.parseObject(cur.getAsString().trim());
                if (inner == null) {
                    return null;
                }
                cur = inner;
            }
            if (cur.isJsonObject()) {
                cur = cur.getAsJsonObject().get(part);
            } else if (cur.isJsonArray()) {
                JsonArray arr = cur.getAsJsonArray();
                try {
                    int i = Integer.parseInt(part);
                    i = i < 0 ? arr.size() + i : i;   // -1: the last element
                    cur = i >= 0 && i < arr.size() ? arr.get(i) : null;
                } catch (NumberFormatException e) {
                    return null;
                }
            } else {
                return null;
            }
        }
        return cur;
    }

    static long number(JsonElement e, long fallback) {
        String t = text(e);
        if (t == null) {
            return fallback;
        }
        try {
            return new BigDecimal(t.trim()).longValue();
        } catch (NumberFormatException ex) {
            return fallback;
        }
    }
}
