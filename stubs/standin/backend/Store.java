// Stand-in for the app's backend server (test and start-command use only): the server's data. It starts as a
// copy of the seed file's "collections" (users, courses, albums, ...) and changes only through the seed's
// write actions (login, set, insert, toggle, update, delete). Records of the seed's payment collection are
// always written unpaid; only markPaid sets them paid: the server offers it to tests alone, and to the "payFromFunds"
// step, which pays from a user's balance or coins, which only a test can give (BackendServer.fundUserForTest).
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Store {

    /** An uploaded file, served back at its URL path. */
    static final class Upload {
        final String contentType;
        final byte[] bytes;

        Upload(String contentType, byte[] bytes) {
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    private final Map<String, List<JsonObject>> collections = new LinkedHashMap<>();
    private final Map<String, Upload> uploads = new LinkedHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final String paidCollection;
    private final String paidField;
    private final JsonElement paidValue;
    private final JsonElement unpaidValue;
    private int uploadCount;

    Store(JsonObject seedCollections, JsonObject payment) {
        if (seedCollections != null) {
            for (Map.Entry<String, JsonElement> e : seedCollections.entrySet()) {
                List<JsonObject> list = new ArrayList<>();
                for (JsonElement item : e.getValue().getAsJsonArray()) {
                    list.add(item.getAsJsonObject().deepCopy());
                }
                collections.put(e.getKey(), list);
            }
        }
        paidCollection = payment != null && payment.has("collection") ? payment.get("collection").getAsString() : "orders";
        paidField = payment != null && payment.has("field") ? payment.get("field").getAsString() : "status";
        paidValue = payment != null && payment.has("paid") ? payment.get("paid") : new JsonPrimitive("1");
        unpaidValue = payment != null && payment.has("unpaid") ? payment.get("unpaid") : new JsonPrimitive("0");
    }

    /** The live records of a collection (empty list, kept, when it did not exist). */
    List<JsonObject> all(String name) {
        return collections.computeIfAbsent(name, k -> new ArrayList<>());
    }

    Map<String, List<JsonObject>> collections() {
        return collections;
    }

    /** Adds a record; gives it an id (one above the highest numeric id) and a creation time when missing. */
    JsonObject insert(String name, JsonObject record) {
        List<JsonObject> list = all(name);
        if (!record.has("id") || Values.isEmpty(record.get("id"))) {
            record.addProperty("id", String.valueOf(nextId(list)));
        }
        if (!record.has("created")) {
            record.addProperty("created", System.currentTimeMillis() / 1000);
        }
        guardPayment(name, record);
        list.add(record);
        return record;
    }

    /** Copies the given fields onto the record (a JsonNull value removes the field). */
    void update(String name, JsonObject record, JsonObject fields) {
        for (Map.Entry<String, JsonElement> e : fields.entrySet()) {
            if (e.getValue() == null || e.getValue().isJsonNull()) {
                record.remove(e.getKey());
            } else {
                record.add(e.getKey(), e.getValue());
            }
        }
        guardPayment(name, record);
    }

    boolean remove(String name, JsonObject record) {
        return all(name).remove(record);
    }

    /** Writes over HTTP never make a payment record paid. */
    private void guardPayment(String name, JsonObject record) {
        if (paidCollection.equals(name)) {
            record.add(paidField, unpaidValue.deepCopy());
        }
    }

    /** Marks the payment record with this id paid (and when: paidtime, in seconds): for a test's own call, or when funds that only a test gives pay it. */
    boolean markPaid(String id) {
        for (JsonObject r : all(paidCollection)) {
            if (id.equals(Values.text(r.get("id")))) {
                r.add(paidField, paidValue.deepCopy());
                r.addProperty("paidtime", System.currentTimeMillis() / 1000);
                return true;
            }
        }
        return false;
    }

    private static long nextId(List<JsonObject> list) {
        long max = 0;
        for (JsonObject r : list) {
            try {
                max = Math.max(max, Long.parseLong(Values.text(r.get("id"))));
            } catch (NumberFormatException ignored) {
                // ids that are not numbers do not count
            }
        }
        return max + 1;
    }

    String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    String randomDigits(int count) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < count; i++) {
            sb.append(random.nextInt(10));
        }
        return sb.toString();
    }

    /** Keeps an uploaded file and gives back its URL path. */
    String keepUpload(String fileName, String contentType, byte[] bytes) {
        String safe = fileName == null || fileName.isEmpty() ? "file" : fileName.replaceAll("[^A-Za-z0-9._-]", "_");
        String path = "/uploads/" + (++uploadCount) + "/" + safe;
        uploads.put(path, new Upload(contentType, bytes));
        return path;
    }

    /** Keeps a file at the URL path it was put to (a PUT of the object storage). */
    void keepUploadAt(String path, String contentType, byte[] bytes) {
        uploads.put(path, new Upload(contentType == null ? "application/octet-stream" : contentType, bytes));
    }

    Upload upload(String path) {
        return uploads.get(path);
    }

    /** Deep copy of a collection, for tests. */
    JsonArray copyOf(String name) {
        JsonArray out = new JsonArray();
        for (JsonObject r : all(name)) {
            out.add(r.deepCopy());
        }
        return out;
    }
}
