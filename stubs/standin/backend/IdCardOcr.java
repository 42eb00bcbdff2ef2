// Stand-in for the ID-card OCR web service that activitys/fm/FmTakePhotoActivity posts a card photo to
// (<server>/rest/160601/ocr/ocr_idcard.json; the backend stand-in serves it when rendavan.server names it).
// It reads the picture the app sends (inputs[0].image.dataValue, base64) and takes the card's fields from the
// text the picture carries: a PNG's tEXt or iTXt chunks, keyword = field (name, num, address, ...). It answers
// in the form the app parses: outputs[0].outputValue.dataValue, the fields as a JSON text with "success":true.
// A picture with no such text is an unreadable card: HTTP 400 with the error in X-Ca-Error-Message, no outputs.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;

final class IdCardOcr implements HttpHandler {

    static final String PATH = "/rest/160601/ocr/ocr_idcard.json";

    private static final byte[] PNG = {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'};

    @Override
    public void handle(HttpExchange ex) throws IOException {
        JsonObject fields;
        try {
            JsonObject input = JsonParser.parseString(new String(FormBody.readAll(ex.getRequestBody()), StandardCharsets.UTF_8))
                    .getAsJsonObject().getAsJsonArray("inputs").get(0).getAsJsonObject();
            fields = cardText(Base64.getMimeDecoder().decode(input.getAsJsonObject("image").get("dataValue").getAsString()));
        } catch (RuntimeException e) {
            fields = new JsonObject();
        }
        if (fields.size() == 0) {
            ex.getResponseHeaders().set("X-Ca-Error-Message", "Invalid Result - no card text found in the image");
            BackendServer.send(ex, 400, "application/json; charset=utf-8",
                    "{\"error\":\"no card text found in the image\"}".getBytes(StandardCharsets.UTF_8));
            return;
        }
        fields.addProperty("success", true);
        JsonObject value = new JsonObject();
        value.addProperty("dataType", 50);
        value.addProperty("dataValue", fields.toString());
        JsonObject output = new JsonObject();
        output.addProperty("outputLabel", "ocr_id");
        output.add("outputValue", value);
        JsonArray outputs = new JsonArray();
        outputs.add(output);
        JsonObject answer = new JsonObject();
        answer.add("outputs", outputs);
        BackendServer.send(ex, 200, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** The text chunks of a PNG (tEXt: Latin-1; iTXt uncompressed: UTF-8), keyword to text; none for other pictures. */
    static JsonObject cardText(byte[] picture) {
        JsonObject fields = new JsonObject();
        if (picture.length < PNG.length || !Arrays.equals(Arrays.copyOf(picture, PNG.length), PNG)) {
            return fields;
        }
        ByteBuffer in = ByteBuffer.wrap(picture, PNG.length, picture.length - PNG.length);
        while (in.remaining() >= 12) {
            int length = in.getInt();
            String type = new String(picture, in.position(), 4, StandardCharsets.ISO_8859_1);
            int start = in.position() + 4;
            if (length < 0 || length > picture.length - start - 4) {
                break;
            }
            byte[] data = Arrays.copyOfRange(picture, start, start + length);
            int zero = zeroAt(data, 0);
            if (zero > 0 && type.equals("tEXt")) {
                fields.addProperty(new String(data, 0, zero, StandardCharsets.ISO_8859_1),
                        new String(data, zero + 1, data.length - zero - 1, StandardCharsets.ISO_8859_1));
            } else if (zero > 0 && type.equals("iTXt") && zero + 2 < data.length && data[zero + 1] == 0) {
                int language = zeroAt(data, zero + 3);
                int translated = language < 0 ? -1 : zeroAt(data, language + 1);
                if (translated >= 0) {
                    fields.addProperty(new String(data, 0, zero, StandardCharsets.ISO_8859_1),
                            new String(data, translated + 1, data.length - translated - 1, StandardCharsets.UTF_8));
                }
            }
            in.position(start + length + 4);
        }
        return fields;
    }

    /** The index of the first zero byte at or after from; -1 for none. */
    private static int zeroAt(byte[] data, int from) {
        for (int i = from; i < data.length; i++) {
            if (data[i] == 0) {
                return i;
            }
        }
        return -1;
    }
}
