// Stand-in for the app's backend server (test and start-command use only): opens the request field
// encode_mcaesdata the way the app's tools.AesEncryptionUtil seals it (AES/CBC/PKCS5Padding, AES-128 key =
// MD5 of the key string's UTF-8 bytes, IV = the UTF-8 bytes of the IV string, standard Base64). The app
// passes many key strings; the seed file lists them and each is tried until the text is a JSON object.
package standin.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.stream.JsonReader;

import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

final class RequestCrypto {

    private final List<String> keys = new ArrayList<>();
    private final List<SecretKeySpec> specs = new ArrayList<>();
    private final IvParameterSpec iv;

    RequestCrypto(List<String> keyStrings, String ivString) {
        iv = new IvParameterSpec(ivString.getBytes(StandardCharsets.UTF_8));
        for (String k : keyStrings) {
            keys.add(k);
            specs.add(new SecretKeySpec(md5(k), "AES"));
        }
    }

    /** The JSON object inside the sealed text, or null when no listed key opens it. */
    synchronized JsonObject open(String sealed) {
        if (sealed == null || sealed.isEmpty()) {
            return null;
        }
        byte[] data;
        try {
            // a sender that did not form-encode '+' leaves a space in its place
            data = Base64.getMimeDecoder().decode(sealed.trim().replace(' ', '+'));
        } catch (IllegalArgumentException e) {
            return null;
        }
        for (int i = 0; i < specs.size(); i++) {
            JsonObject json = tryKey(specs.get(i), data);
            if (json != null) {
                if (i > 0) {
                    // the key that worked is tried first next time
                    specs.add(0, specs.remove(i));
                    keys.add(0, keys.remove(i));
                }
                return json;
            }
        }
        return null;
    }

    /** Seals text as the app does (for the hand checks and for tests that talk to the server directly). */
    static String seal(String plain, String key, String ivString) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(md5(key), "AES"),
                new IvParameterSpec(ivString.getBytes(StandardCharsets.UTF_8)));
        return Base64.getEncoder().encodeToString(cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
    }

    private JsonObject tryKey(SecretKeySpec spec, byte[] data) {
        String text;
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, spec, iv);
            text = new String(cipher.doFinal(data), StandardCharsets.UTF_8).trim();
        } catch (Exception e) {
            return null;
        }
        return parseObject(text);
    }

    /** The app builds most request JSON by string joining, so it is read leniently. */
    static JsonObject parseObject(String text) {
        if (!text.startsWith("{")) {
            return null;
        }
        try {
            JsonReader reader = new JsonReader(new StringReader(text));
            reader.setLenient(true);
            JsonElement e = JsonParser.parseReader(reader);
            return e.isJsonObject() ? e.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static byte[] md5(String s) {
        try {
            return MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
