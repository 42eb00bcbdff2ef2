// Stand-in for the app's backend server (test and start-command use only): the write steps an endpoint of the
// seed file may list under "do", run in order before its answer is made:
//   {"login":{"match":{...},"create":{...},"fail":{"code":..,"msg":..}}}  find (or make) the user, issue a token
//   {"set":{"field":value,...}}                      change the caller's user record (empty values are skipped)
//   {"setField":{"name":n,"value":v,"fail":{...}}}   the same for one field whose name is worked out
//   {"insert":"coll","fields":{...},"unique":["userid","targetid"]}  add a record (or refresh the one with
//                                                                      the same unique fields)
//   {"toggle":"coll","fields":{...},"on":value}      make the record exist (on true), not exist (on false) or
//                                                    flip it (no "on")
//   {"update":"coll","where":{...},"set":{...}}      change matching records
//   {"delete":"coll","where":{...}}                  remove matching records
//   {"require":condition,"fail":{"code":..,"msg":..}} stop with that answer unless the condition holds
//   {"each":array,"do":[steps]}                       run the steps once for each element ({"$each":"field"})
//   {"payFromFunds":"balance","amount":a,"fail":{...}} take the amount from the caller's funds (a user field that
//                                                    only a test gives: BackendServer.fundUserForTest) and mark
//                                                    the order written last paid; stop unpaid when funds are short
// The record written last is what {"$last":...} reads in the answer.
package standin.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class Actions {

    /** Ends the request with a given answer (code and msg from the seed). */
    static final class Stop extends Exception {
        final JsonObject answer;

        Stop(JsonObject answer) {
            super(null, null, false, false);
            this.answer = answer;
        }
    }

    private final Templates.Call call;
    private final Templates templates;
    private final JsonObject notLoggedIn;

    Actions(Templates.Call call, Templates templates, JsonObject notLoggedIn) {
        this.call = call;
        this.templates = templates;
        this.notLoggedIn = notLoggedIn;
    }

    void run(JsonElement steps) throws Stop {
        if (steps == null) {
            return;
        }
        for (JsonElement step : steps.getAsJsonArray()) {
            JsonObject s = step.getAsJsonObject();
            if (s.has("login")) {
                login(s.getAsJsonObject("login"));
            } else if (s.has("update")) {
                update(s);
            } else if (s.has("set")) {
                set(s.getAsJsonObject("set"));
            } else if (s.has("setField")) {
                setField(s.getAsJsonObject("setField"));
            } else if (s.has("insert")) {
                insert(s);
            } else if (s.has("toggle")) {
                toggle(s);
            } else if (s.has("delete")) {
                delete(s);
            } else if (s.has("each")) {
                JsonElement list = templates.eval(s.get("each"));
                for (JsonElement e : list.isJsonArray() ? list.getAsJsonArray() : new com.google.gson.JsonArray()) {
                    call.each = e;
                    run(s.get("do"));
                }
                call.each = null;
            } else if (s.has("payFromFunds")) {
                payFromFunds(s);
            } else if (s.has("require")) {
                if (!Values.truthy(templates.eval(s.get("require")))) {
                    throw new Stop(failAnswer(s.get("fail")));
                }
            } else {
                throw new IllegalArgumentException("unknown step " + s);
            }
        }
    }

    private void login(JsonObject spec) throws Stop {
        List<JsonObject> users = call.store.all("users");
        List<JsonObject> found = spec.has("match")
                ? templates.filter(users, spec.getAsJsonObject("match"), null) : new ArrayList<>();
        JsonObject user;
        if (!found.isEmpty()) {
            user = found.get(0);
        } else if (spec.has("create")) {
            JsonElement fields = templates.eval(spec.get("create"));
            user = call.store.insert("users", fields.isJsonObject() ? fields.getAsJsonObject() : new JsonObject());
        } else {
            throw new Stop(failAnswer(spec.get("fail")));
        }
        if (Values.isEmpty(user.get("key"))) {
            user.addProperty("key", "ak" + call.store.randomHex(8));
        }
        // a new login ends the session the user had before
        user.addProperty("token", "tk" + call.store.randomHex(12));
        call.user = user;
        call.last = user;
    }

    private void payFromFunds(JsonObject s) throws Stop {
        if (call.user == null) {
            throw new Stop(notLoggedIn);
        }
        String field = s.get("payFromFunds").getAsString();
        java.math.BigDecimal funds;
        java.math.BigDecimal price;
        try {
            funds = new java.math.BigDecimal(Values.text(call.user.get(field)).trim());
            price = new java.math.BigDecimal(Values.text(templates.eval(s.get("amount"))).trim());
        } catch (RuntimeException e) {
            throw new Stop(failAnswer(s.get("fail")));
        }
        if (funds.compareTo(price) < 0 || call.last == null) {
            throw new Stop(failAnswer(s.get("fail")));
        }
        call.user.addProperty(field, funds.subtract(price).setScale(2, java.math.RoundingMode.HALF_UP).toPlainString());
        call.store.markPaid(Values.text(call.last.get("id")));
    }

    private void set(JsonObject fields) throws Stop {
        if (call.user == null) {
            throw new Stop(notLoggedIn);
        }
        JsonObject values = new JsonObject();
        for (Map.Entry<String, JsonElement> e : fields.entrySet()) {
            JsonElement v = templates.eval(e.getValue());
            if (!Values.isEmpty(v)) {
                values.add(e.getKey(), v);
            }
        }
        call.store.update("users", call.user, values);
        call.last = call.user;
    }

    private void setField(JsonObject spec) throws Stop {
        String name = Values.text(templates.eval(spec.get("name")));
        if (name == null || name.isEmpty()) {
            throw new Stop(failAnswer(spec.get("fail")));
        }
        JsonObject fields = new JsonObject();
        fields.add(name, spec.get("value"));
        set(fields);
    }

    private void insert(JsonObject s) {
        String coll = s.get("insert").getAsString();
        JsonObject record = evalFields(s.getAsJsonObject("fields"));
        if (s.has("unique")) {
            JsonObject where = new JsonObject();
            for (JsonElement f : s.getAsJsonArray("unique")) {
                JsonElement v = record.get(f.getAsString());
                where.add(f.getAsString(), v == null ? com.google.gson.JsonNull.INSTANCE : v);
            }
            List<JsonObject> same = templates.filter(call.store.all(coll), literalWhere(where), null);
            if (!same.isEmpty()) {
                call.store.update(coll, same.get(0), record);
                call.last = same.get(0);
                return;
            }
        }
        call.last = call.store.insert(coll, record);
    }

    private void toggle(JsonObject s) {
        String coll = s.get("toggle").getAsString();
        JsonObject record = evalFields(s.getAsJsonObject("fields"));
        List<JsonObject> same = templates.filter(call.store.all(coll), literalWhere(record), null);
        boolean want = s.has("on") ? Values.truthy(templates.eval(s.get("on"))) : same.isEmpty();
        if (want && same.isEmpty()) {
            call.last = call.store.insert(coll, record);
        } else if (!want) {
            for (JsonObject r : same) {
                call.store.remove(coll, r);
            }
            call.last = record;
        } else {
            call.last = same.get(0);
        }
    }

    private void update(JsonObject s) {
        String coll = s.get("update").getAsString();
        JsonObject values = evalFields(s.getAsJsonObject("set"));
        for (JsonObject r : templates.filter(call.store.all(coll), s.getAsJsonObject("where"), null)) {
            call.store.update(coll, r, values);
            call.last = r;
        }
    }

    private void delete(JsonObject s) {
        String coll = s.get("delete").getAsString();
        for (JsonObject r : templates.filter(call.store.all(coll), s.getAsJsonObject("where"), null)) {
            call.store.remove(coll, r);
        }
    }

    private JsonObject evalFields(JsonObject fields) {
        JsonObject out = new JsonObject();
        if (fields != null) {
            for (Map.Entry<String, JsonElement> e : fields.entrySet()) {
                JsonElement v = templates.eval(e.getValue());
                if (!Values.isEmpty(v)) {
                    out.add(e.getKey(), v);
                }
            }
        }
        return out;
    }

    /** A where object whose values are already worked out (wrapped so they are not read as templates). */
    private static JsonObject literalWhere(JsonObject values) {
        JsonObject where = new JsonObject();
        for (Map.Entry<String, JsonElement> e : values.entrySet()) {
            if (e.getKey().equals("created")) {
                continue;
            }
            JsonObject lit = new JsonObject();
            lit.add("$literal", e.getValue());
            where.add(e.getKey(), lit);
        }
        return where;
    }

    private JsonObject failAnswer(JsonElement fail) {
        JsonObject answer = new JsonObject();
        if (fail != null && fail.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : fail.getAsJsonObject().entrySet()) {
                answer.add(e.getKey(), templates.eval(e.getValue()));
            }
        }
        if (!answer.has("code")) {
            answer.addProperty("code", "10001");
        }
        if (!answer.has("msg")) {
            answer.addProperty("msg", "操作失败");
        }
        return answer;
    }
}
