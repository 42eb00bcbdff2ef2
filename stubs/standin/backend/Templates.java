// Stand-in for the app's backend server (test and start-command use only): turns the seed file's answer
// templates into JSON for one request. A template is plain JSON; an object whose first key starts with "$" is
// an expression read from the request, the caller's user record, the collections or the record being listed:
//   {"$req":"page"}  {"$user":"name"}  {"$item":"id"}  {"$last":"id"}  (each may carry "default")
//   {"$list":"albums","where":{...},"if":cond,"sort":"-created","page":true,"limit":3,"with":{...},"select":{...},"drop":"hits"}
//   ("if": a condition worked out for each record, which is then the item; "drop" leaves out the records whose
//   named field comes out empty, 0 or an empty list)
//   {"$find":...same...,"get":"name","else":...}  {"$has":...,"then":"1","else":"0"}
//   {"$count":...}  {"$pages":...}  {"$pageno":true}
//   {"$if":c,"then":a,"else":b}  {"$eq":[a,b]}  {"$not":a}  {"$first":[a,b]}  {"$str":a}  {"$int":a}
//   {"$concat":[a,b]}  {"$add":[a,b]} (a list adds its items)  {"$percent":[part,whole]} (0 for no whole)  {"$now":"s|ms|date|time|<date pattern>"}  {"$file":"portrait"}  {"$literal":x}
//   {"$json":text} (the JSON that a text holds)  {"$num":text} (the number a text starts with, "40.00%" -> "40.00")  {"$each":"id"} (the element of an "each" step)
//   {"$max":...list...,"of":"acc"}  {"$avg":...list...,"of":"acc"} (over the selected records' field)
//   {"$money":[a,b],"less":[c]}  (a+b-c as an amount "0.00", never below 0; a list adds its items)  {"$lt":[a,b]}  (a < b as amounts; two texts that are no numbers, such as dates, as texts)
//   {"$text":html}  (the text an HTML fragment shows: tags dropped, a paragraph or <br> a line, entities read)
//   {"$random":6}  (that many random digits, e.g. a verification code)
//   {"$date":seconds,"format":"yyyy.MM.dd"}  (a time in seconds as a date text; "" for none)
// In "where", each key is a record field and its value is what the field must equal ("field>" and "field<"
// compare numbers instead, "field!" asks that it equal none of them, "field~" holds the text, ignoring case); a key ending in "?" is skipped when its value is empty. "${base}" in any text becomes the server's own address.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

final class Templates {

    /** What one request brings and what its actions produced so far. */
    static final class Call {
        final Store store;
        final JsonObject req;
        final String base;
        final Map<String, String> files;
        final int defaultPageSize;
        JsonObject user;
        JsonObject last;
        JsonElement each;

        Call(Store store, JsonObject req, JsonObject user, String base, Map<String, String> files, int defaultPageSize) {
            this.store = store;
            this.req = req;
            this.user = user;
            this.base = base;
            this.files = files;
            this.defaultPageSize = defaultPageSize;
        }
    }

    private final Call call;

    Templates(Call call) {
        this.call = call;
    }

    JsonElement eval(JsonElement t) {
        return eval(t, null);
    }

    JsonElement eval(JsonElement t, JsonObject item) {
        if (t == null || t.isJsonNull()) {
            return JsonNull.INSTANCE;
        }
        if (t.isJsonPrimitive()) {
            JsonPrimitive p = t.getAsJsonPrimitive();
            if (p.isString() && p.getAsString().contains("${base}")) {
                return new JsonPrimitive(p.getAsString().replace("${base}", call.base));
            }
            return p;
        }
        if (t.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement e : t.getAsJsonArray()) {
                out.add(eval(e, item));
            }
            return out;
        }
        JsonObject o = t.getAsJsonObject();
        String op = operator(o);
        if (op != null) {
            return apply(op, o, item);
        }
        JsonObject out = new JsonObject();
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            out.add(e.getKey(), eval(e.getValue(), item));
        }
        return out;
    }

    private static String operator(JsonObject o) {
        for (String k : o.keySet()) {
            return k.startsWith("$") ? k : null;
        }
        return null;
    }

    private JsonElement apply(String op, JsonObject o, JsonObject item) {
        JsonElement arg = o.get(op);
        switch (op) {
            case "$req":
                return orDefault(Values.at(call.req, arg.getAsString()), o, item);
            case "$user":
                return orDefault(call.user == null ? null : Values.at(call.user, arg.getAsString()), o, item);
            case "$item":
                return orDefault(item == null ? null : Values.at(item, arg.getAsString()), o, item);
            case "$last":
                return orDefault(call.last == null ? null : Values.at(call.last, arg.getAsString()), o, item);
            case "$file": {
                String path = call.files.get(arg.getAsString());
                return path == null ? orDefault(null, o, item) : new JsonPrimitive(call.base + path);
            }
            case "$literal":
                return arg.deepCopy();
            case "$now": {
                String unit = arg.isJsonPrimitive() ? arg.getAsString() : "s";
                long ms = System.currentTimeMillis();
                switch (unit) {
                    case "ms":
                        return new JsonPrimitive(ms);
                    case "date":
                        return new JsonPrimitive(new SimpleDateFormat("yyyy-MM-dd").format(new Date(ms)));
                    case "time":
                        return new JsonPrimitive(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms)));
                    case "s":
                        return new JsonPrimitive(ms / 1000);
                    default:
                        return new JsonPrimitive(new SimpleDateFormat(unit).format(new Date(ms)));
                }
            }
            case "$if":
                return Values.truthy(eval(arg, item)) ? eval(o.get("then"), item) : eval(o.get("else"), item);
            case "$eq": {
                JsonArray pair = arg.getAsJsonArray();
                JsonElement a = eval(pair.get(0), item);
                JsonElement b = eval(pair.get(1), item);
                return new JsonPrimitive((Values.isEmpty(a) && Values.isEmpty(b)) || Values.same(a, b));
            }
            case "$not":
                return new JsonPrimitive(!Values.truthy(eval(arg, item)));
            case "$first":
                for (JsonElement e : arg.getAsJsonArray()) {
                    JsonElement v = eval(e, item);
                    if (!Values.isEmpty(v)) {
                        return v;
                    }
                }
                return JsonNull.INSTANCE;
            case "$str": {
                String s = Values.text(eval(arg, item));
                return new JsonPrimitive(s == null ? "" : s);
            }
            case "$int":
                return new JsonPrimitive(Values.number(eval(arg, item), 0));
            case "$concat": {
                StringBuilder sb = new StringBuilder();
                for (JsonElement e : arg.getAsJsonArray()) {
                    String s = Values.text(eval(e, item));
                    sb.append(s == null ? "" : s);
                }
                return new JsonPrimitive(sb.toString());
            }
            case "$add": {
                long sum = 0;
                for (JsonElement e : arg.getAsJsonArray()) {
                    JsonElement v = eval(e, item);
                    for (JsonElement x : v.isJsonArray() ? v.getAsJsonArray() : java.util.List.of(v)) {
                        sum += Values.number(x, 0);
                    }
                }
                return new JsonPrimitive(sum);
            }
            case "$percent": {
                long part = Values.number(eval(arg.getAsJsonArray().get(0), item), 0);
                long whole = Values.number(eval(arg.getAsJsonArray().get(1), item), 0);
                return new JsonPrimitive(whole == 0 ? 0 : part * 100 / whole);
            }
            case "$money": {
                java.math.BigDecimal sum = amount(arg, item).subtract(o.has("less") ? amount(o.get("less"), item) : java.math.BigDecimal.ZERO);
                return new JsonPrimitive(sum.max(java.math.BigDecimal.ZERO).setScale(2, java.math.RoundingMode.HALF_UP).toPlainString());
            }
            case "$date": {
                long sec = Values.number(eval(arg, item), 0);
                return new JsonPrimitive(sec <= 0 ? "" : new SimpleDateFormat(o.get("format").getAsString()).format(new Date(sec * 1000)));
            }
            case "$lt": {
                JsonArray pair = arg.getAsJsonArray();
                JsonElement x = eval(pair.get(0), item);
                JsonElement y = eval(pair.get(1), item);
                String a = x.isJsonPrimitive() ? x.getAsString().trim() : "";
                String b = y.isJsonPrimitive() ? y.getAsString().trim() : "";
                String number = "-?\\d+(\\.\\d+)?";
                if (!a.isEmpty() && !b.isEmpty() && !a.matches(number) && !b.matches(number)) {
                    return new JsonPrimitive(a.compareTo(b) < 0);   // texts such as dates "yyyy-MM-dd"
                }
                return new JsonPrimitive(amount(x, item).compareTo(amount(y, item)) < 0);
            }
            case "$text": {
                String html = Values.text(eval(arg, item));
                return new JsonPrimitive(html == null ? "" : html.replaceAll("(?i)<br\\s*/?>|</p>", "\n").replaceAll("<[^>]*>", "")
                        .replace("&nbsp;", " ").replace("&lt;", "<").replace("&gt;", ">").replace("&amp;", "&").trim());
            }
            case "$random":
                return new JsonPrimitive(call.store.randomDigits(arg.getAsInt()));
            case "$list":
                return list(o, item);
            case "$find":
                return find(o, item);
            case "$has": {
                boolean has = !select(o, item).isEmpty();
                if (has) {
                    return o.has("then") ? eval(o.get("then"), item) : new JsonPrimitive("1");
                }
                return o.has("else") ? eval(o.get("else"), item) : new JsonPrimitive("0");
            }
            case "$count":
                return new JsonPrimitive(select(o, item).size());
            case "$pages": {
                int size = pageSize(o);
                int count = select(o, item).size();
                return new JsonPrimitive(Math.max(1, (count + size - 1) / size));
            }
            case "$pageno":
                return new JsonPrimitive(pageNo());
            case "$json": {
                String text = Values.text(eval(arg, item));
                try {
                    return text == null ? JsonNull.INSTANCE : com.google.gson.JsonParser.parseString(text);
                } catch (RuntimeException e) {
                    return JsonNull.INSTANCE;
                }
            }
            case "$num": {
                String text = Values.text(eval(arg, item));
                java.util.regex.Matcher m = java.util.regex.Pattern.compile("^\\s*-?\\d+(\\.\\d+)?").matcher(text == null ? "" : text);
                return new JsonPrimitive(m.find() ? m.group().trim() : "0");
            }
            case "$each":
                return orDefault(call.each == null ? null : Values.at(call.each, arg.getAsString()), o, item);
            case "$max":
            case "$avg": {
                double max = 0;
                double sum = 0;
                List<JsonObject> records = select(o, item);
                for (JsonObject r : records) {
                    String t = Values.text(Values.at(r, o.get("of").getAsString()));
                    double v = 0;
                    try {
                        v = t == null ? 0 : Double.parseDouble(t);
                    } catch (NumberFormatException ignored) {
                        // not a number: counts as 0
                    }
                    max = Math.max(max, v);
                    sum += v;
                }
                double v = op.equals("$max") ? max : records.isEmpty() ? 0 : sum / records.size();
                return new JsonPrimitive(String.format(java.util.Locale.ROOT, "%.2f", v));
            }
            default:
                throw new IllegalArgumentException("unknown template operator " + op);
        }
    }

    /** The sum of the amounts a template gives (one value or an array of them, a list among them adds its items); what is no number counts 0. */
    private java.math.BigDecimal amount(JsonElement t, JsonObject item) {
        java.math.BigDecimal sum = java.math.BigDecimal.ZERO;
        for (JsonElement e : t.isJsonArray() ? t.getAsJsonArray() : java.util.Collections.singletonList(t)) {
            JsonElement x = eval(e, item);
            if (x.isJsonArray()) {
                sum = sum.add(amount(x, item));
                continue;
            }
            String v = Values.text(x);
            try {
                sum = sum.add(new java.math.BigDecimal(v == null ? "0" : v.trim()));
            } catch (NumberFormatException ignored) {
                // not an amount: counts as 0
            }
        }
        return sum;
    }

    private JsonElement orDefault(JsonElement v, JsonObject o, JsonObject item) {
        if (Values.isEmpty(v) && o.has("default")) {
            return eval(o.get("default"), item);
        }
        return v == null ? JsonNull.INSTANCE : withBase(v);
    }

    /** A copy of stored data with "${base}" in its texts replaced by the server's address. */
    private JsonElement withBase(JsonElement v) {
        if (v.isJsonPrimitive()) {
            JsonPrimitive p = v.getAsJsonPrimitive();
            return p.isString() && p.getAsString().contains("${base}") ? new JsonPrimitive(p.getAsString().replace("${base}", call.base)) : p;
        }
        if (v.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement e : v.getAsJsonArray()) {
                out.add(withBase(e));
            }
            return out;
        }
        if (v.isJsonObject()) {
            JsonObject out = new JsonObject();
            for (Map.Entry<String, JsonElement> e : v.getAsJsonObject().entrySet()) {
                out.add(e.getKey(), withBase(e.getValue()));
            }
            return out;
        }
        return v;
    }

    private JsonArray list(JsonObject spec, JsonObject item) {
        List<JsonObject> records = select(spec, item);
        int from = 0;
        int to = records.size();
        if (spec.has("page") && Values.truthy(spec.get("page"))) {
            int size = pageSize(spec);
            from = Math.min(records.size(), (pageNo() - 1) * size);
            to = Math.min(records.size(), from + size);
        }
        if (spec.has("limit")) {
            to = Math.min(to, from + (int) Values.number(eval(spec.get("limit"), item), to - from));
        }
        JsonArray out = new JsonArray();
        for (JsonObject r : records.subList(from, to)) {
            JsonElement e = emit(r, spec);
            JsonElement kept = spec.has("drop") ? Values.at(e, spec.get("drop").getAsString()) : null;
            if (!spec.has("drop") || (Values.truthy(kept) && !(kept.isJsonArray() && kept.getAsJsonArray().size() == 0))) {
                out.add(e);
            }
        }
        return out;
    }

    private JsonElement find(JsonObject spec, JsonObject item) {
        List<JsonObject> records = select(spec, item);
        if (records.isEmpty()) {
            return spec.has("else") ? eval(spec.get("else"), item) : JsonNull.INSTANCE;
        }
        JsonElement found = emit(records.get(0), spec);
        if (spec.has("get")) {
            JsonElement v = Values.at(found, spec.get("get").getAsString());
            if (Values.isEmpty(v) && spec.has("else")) {
                return eval(spec.get("else"), item);
            }
            return v == null ? JsonNull.INSTANCE : v;
        }
        return found;
    }

    /** A record as it goes out: its own fields (templates inside are worked out), then "with", or "select". */
    private JsonElement emit(JsonObject record, JsonObject spec) {
        if (spec.has("select")) {
            return eval(spec.get("select"), record);
        }
        JsonElement out = eval(record, record);
        if (spec.has("with") && out.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : spec.getAsJsonObject("with").entrySet()) {
                out.getAsJsonObject().add(e.getKey(), eval(e.getValue(), record));
            }
        }
        return out;
    }

    /** The records a list-like expression names, filtered by "where" and ordered by "sort". */
    List<JsonObject> select(JsonObject spec, JsonObject item) {
        String op = operator(spec);
        JsonElement source = spec.get(op);
        List<JsonObject> pool = new ArrayList<>();
        if (source.isJsonPrimitive()) {
            pool.addAll(call.store.all(source.getAsString()));
        } else {
            JsonElement v = eval(source, item);
            if (v.isJsonArray()) {
                for (JsonElement e : v.getAsJsonArray()) {
                    if (e.isJsonObject()) {
                        pool.add(e.getAsJsonObject());
                    }
                }
            }
        }
        List<JsonObject> out = filter(pool, spec.getAsJsonObject("where"), item);
        if (spec.has("if")) {
            out.removeIf(r -> !Values.truthy(eval(spec.get("if"), r)));
        }
        if (spec.has("sort")) {
            sort(out, spec.get("sort").getAsString());
        }
        return out;
    }

    /** Records matching every condition of a where object (conditions are worked out with the given item). */
    List<JsonObject> filter(List<JsonObject> pool, JsonObject where, JsonObject item) {
        List<JsonObject> out = new ArrayList<>();
        if (where == null) {
            out.addAll(pool);
            return out;
        }
        List<String> fields = new ArrayList<>();
        List<Character> tests = new ArrayList<>();
        List<JsonElement> wanted = new ArrayList<>();
        for (Map.Entry<String, JsonElement> e : where.entrySet()) {
            String key = e.getKey();
            boolean optional = key.endsWith("?");
            if (optional) {
                key = key.substring(0, key.length() - 1);
            }
            JsonElement v = eval(e.getValue(), item);
            if (optional && Values.isEmpty(v)) {
                continue;
            }
            char test = '=';
            if (key.endsWith(">") || key.endsWith("<") || key.endsWith("!") || key.endsWith("~")) {
                test = key.charAt(key.length() - 1);
                key = key.substring(0, key.length() - 1);
            }
            fields.add(key);
            tests.add(test);
            wanted.add(v);
        }
        for (JsonObject r : pool) {
            boolean ok = true;
            for (int i = 0; i < fields.size() && ok; i++) {
                JsonElement field = Values.at(r, fields.get(i));
                char test = tests.get(i);
                if (test == '=' || test == '!') {
                    ok = Values.matches(field, wanted.get(i)) == (test == '=');
                } else if (test == '~') {
                    String t = Values.text(field);
                    String w = Values.text(wanted.get(i));
                    ok = t != null && w != null && t.toLowerCase().contains(w.toLowerCase());
                } else {
                    long a = Values.number(field, Long.MIN_VALUE);
                    long b = Values.number(wanted.get(i), Long.MIN_VALUE);
                    ok = a != Long.MIN_VALUE && b != Long.MIN_VALUE && (test == '>' ? a > b : a < b);
                }
            }
            if (ok) {
                out.add(r);
            }
        }
        return out;
    }

    private static void sort(List<JsonObject> records, String by) {
        boolean desc = by.startsWith("-");
        String field = desc ? by.substring(1) : by;
        records.sort((a, b) -> {
            String ta = Values.text(Values.at(a, field));
            String tb = Values.text(Values.at(b, field));
            int c;
            if (ta == null || tb == null) {
                c = ta == null ? (tb == null ? 0 : -1) : 1;
            } else {
                try {
                    c = new java.math.BigDecimal(ta).compareTo(new java.math.BigDecimal(tb));
                } catch (NumberFormatException e) {
                    c = ta.compareTo(tb);
                }
            }
            return desc ? -c : c;
        });
    }

    int pageNo() {
        return (int) Math.max(1, Values.number(Values.at(call.req, "page"), 1));
    }

    private int pageSize(JsonObject spec) {
        long size = Values.number(Values.at(call.req, "pagesize"), -1);
        if (size <= 0) {
            JsonElement page = spec.get("page");
            if (page != null && page.isJsonObject() && page.getAsJsonObject().has("size")) {
                size = Values.number(page.getAsJsonObject().get("size"), call.defaultPageSize);
            } else if (spec.has("size")) {
                size = Values.number(spec.get("size"), call.defaultPageSize);
            } else {
                size = call.defaultPageSize;
            }
        }
        return (int) Math.max(1, size);
    }
}
