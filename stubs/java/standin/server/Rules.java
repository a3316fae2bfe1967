package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Part of the server stand-in ({@link Server}).
 * The rule table: what every handler that is not an account's does. Loads, for each part of the
 * app ({@link #PARTS}), its rules file {@code standin/server/rules/<part>.json} and its seed
 * records {@code standin/server/data/<part>.json} from the class path (stubs/resources).
 *
 * <p>A rules file is one JSON object: handler name (the tag the app sends) to its rule:
 * <pre>
 * "do"       what the handler does (required):
 *            "save"   adds a record of the kind: the params (less pageNum, pageSize, token) and "set";
 *            "list"   the records of the kind that match, paged by the params pageNum (from 1;
 *                     without it, currentPage) and pageSize (all when there is none);
 *            "get"    the first record that matches;
 *            "update" the records that match take "set" (without "set": the other params);
 *            "delete" removes the records that match;
 *            "check"  succeeds when a record matches;
 *            "accept" succeeds (once "require" and "sms" pass).
 * "kind"     the kind of record (any name; the data files seed kinds, several parts may share one).
 * "match"    {"param": "field"}: a record matches when its field equals the param; "field~":
 *            contains it; "field*": the param (a list of the records the user chose) contains
 *            it; "field&gt;=" / "field&lt;=": at least / at most it (numbers as numbers,
 *            dates by their digits); "field~|other~": either passes (a text that is a code or
 *            a name); a field "a.b" is the field b of the record's object field a. A param
 *            that is missing or empty matches every record.
 * "where"    {"field": template}: fixed conditions, e.g. {"agentNo": "$user.accountNo"}.
 * "filter"   like "match", for list: narrows the list, while $sum and $total go over the
 *            records before it (the totals that a screen's tabs share).
 * "group"    {"field": ["summed", ...]}, for list: one row per value of the field, the first
 *            record of each with the listed fields summed over its records.
 * "sort"     "field" or "-field" (descending), for list.
 * "each"     {"field": template}, for list: each row of $list is answered as a copy of its record
 *            with these fields set, $r being that record (e.g. a flag's text, a nested object).
 * "set"      {"field": template}: what save and update write.
 * "unique"   ["field", ...]: save fails when a record of the kind has the same values.
 * "require"  ["param", ...]: the call fails unless each is given.
 * "else"     another rule, used instead when a param of "require" is not given: one handler,
 *            two uses (e.g. the phone-POS activation and the member's terminal bind).
 * "none"     another rule, used instead when no record matches (get, check, update, delete): e.g.
 *            one answer when a change was made within a year, another when none was.
 * "when"     {"param": "value"}: the rule applies only when each param has the value; else its
 *            "else" (without one it fails, and a "then" rule is skipped).
 * "sms"      "param": the call fails (code 7037) unless the param is the SMS code last sent to the
 *            signed-in user's phone or account, or to the param accountNo, mobile or phoneNo.
 * "answer"   the template of what goes beside code and desc; by default
 *            list: {"resultBean": {"dataList": "$list", "totalNum": "$count"}},
 *            get, save, update: {"resultBean": "$record"}; the others: {"resultBean": {}}.
 *            A "code" or "desc" in it replaces the success's: e.g. a check that refuses when a
 *            record matches (a count used up), its "none" the rule that goes on.
 * "with"     {"name": {"kind": "kind", "where": {"field": template}}}: records of other kinds
 *            that the templates read as {@code $with.<name>.<field>} (of the first that matches;
 *            {@code $with.<name>.<field>.<inner>}: a field of an object field; {@code $with.<name>}:
 *            all that match, as a list);
 *            with "in": "list", also the objects in the records' arrays of that name, at any depth
 *            (a name in an area tree, or in a record's own list of options).
 * "then"     a rule, or an array of rules, run after a success (also of its "none") with the same
 *            params (e.g. a withdrawal saves its record, then lowers the balance); their answers
 *            are dropped.
 * "desc"     the desc of a success (default "成功"); "fail": the desc when no record matches
 *            (default "记录不存在"); "failCode": its code (default "9999").
 * </pre>
 * A template is any JSON; a text in it that is one of these is replaced: {@code $list} (the page;
 * {@code $list.with.<name>.<field>}: the field of each record of the "with" name that matches, as a list),
 * {@code $count} (all that match; {@code $count.<name>}: the records of the "with" name that match),
 * {@code $pages}, {@code $record} (saved, found, or the first
 * updated), {@code $params}, {@code $p.<param>}, {@code $r.<field>} (of the record;
 * where it has none, its key is left out, as the server leaves out an unset field),
 * {@code $user.<field>} (the signed-in user, or without a token the account of the param
 * accountNo; "" when none), {@code $sum.<field>} (over all that match; {@code $sum.with.<name>.<field>}:
 * over the records of the "with" name that match; {@code $total.<field>} the
 * same as text with two decimals, as amounts show), {@code $add.<param>.<field>}
 * (the param plus the record's field, as numbers, rounded to two decimals where it has more, as
 * a formula's; a missing one counts 0), {@code $is.<param>.<value>}
 * (true when the param is the value, else false), {@code $parse.<param>} (the param's text read
 * as JSON: a list that the app sends as one text), {@code $=<formula>} (numbers and the names above
 * without their $, e.g. {@code p.amount} or {@code with.card.fee}, joined by + - * / and min, the
 * last of all, and parentheses; a result of more than two decimals is rounded to two; true counts
 * 1, false, a missing or non-number value 0), {@code $a|b} (the value of a, or where it is missing
 * or empty, of b: e.g. {@code $p.shortName|with.old.shortName}, a field changed or as it was), {@code $seq} (a new
 * number), {@code $base} (the server's own URL, {@code http://127.0.0.1:<port>/}: where {@link Server}
 * serves a saved picture), {@code $now} (yyyy-MM-dd HH:mm:ss), {@code $today} (yyyyMMdd; {@code $today-N}: N days
 * before). Inside a longer text,
 * {@code {$name}} is replaced by that value as text (e.g. a URL with the user's account); an object
 * {@code {"$json": template}} becomes the filled template written as JSON text (a field that the app
 * parses a second time), and {@code {"$copy": template, "field": template, ...}} a copy of the
 * template's object (or of each object of its list) with those fields set, $r being that object
 * (e.g. the names of a list's codes). In an array template, an element that gives a list adds
 * its items (lists joined: e.g. {@code [{"$copy": "$r.files"}, {"name": "home"}]}). A rule with another key
 * or "do" stops the loading with its name.
 * Example: {@code "queryXHandler": {"do": "list", "kind": "terminal", "match": {"accountNo":
 * "agentNo", "sn": "serialNum~"}, "answer": {"resultBean": {"list": "$list", "total": "$count"}}}}
 *
 * <p>A data file is one JSON object: kind to an array of records, each a JSON object with the
 * field names of the app's entities. Records of kind "user" are accounts (see {@link Accounts}):
 * their "password" is the sign-in password and is never answered. A text of a record (also in its
 * arrays and objects) that starts with {@code $today}, {@code $today-N} or {@code $today+N} becomes
 * that day (N days before or after the server started) as yyyy-MM-dd, one with {@code $day},
 * {@code $day-N} or {@code $day+N} as yyyyMMdd, and one with {@code $md}, {@code $md-N} or
 * {@code $md+N} as MM/dd (a chart's day), followed by the rest of the text: seeds that screens only
 * query near today; one that starts with {@code {$base}} has the server's URL there (a seeded picture,
 * which the server serves from {@code standin/server/pic/}).
 */
final class Rules {

    static final String[] PARTS = {"core", "account", "merchant-onboarding", "merchant-settle",
            "merchant-manage", "terminals", "terminal-opening", "profit", "agents", "deals", "devices"};

    private static final List<String> KEYS = Arrays.asList("do", "kind", "match", "where", "sort", "set",
            "unique", "require", "when", "else", "none", "sms", "answer", "desc", "fail", "failCode", "then", "each",
            "with", "filter", "group");
    private static final List<String> ACTIONS = Arrays.asList("save", "list", "get", "update", "delete",
            "check", "accept");

    private static final Pattern INLINE = Pattern.compile("\\{\\$([^}]+)}");
    private static final Pattern TODAY = Pattern.compile("\\$(today|day|md)([-+]\\d+)?(.*)");
    private static final Pattern TOKEN = Pattern.compile("[()+*/-]|[^\\s()+*/-]+");
    private static final Pattern DAYS_BACK = Pattern.compile("today-(\\d+)");

    private static final String[] NOT_SAVED = {"pageNum", "pageSize", "token"};

    private final Store store;
    private final Accounts accounts;
    private final Map<String, JsonObject> rules = new HashMap<>();
    private String base;

    Rules(Store store, Accounts accounts) {
        this.store = store;
        this.accounts = accounts;
    }

    /** Loads the rules and seeds; base is the server's own URL, which {@code {$base}} names. */
    void loadAll(String base) throws IOException {
        this.base = base;
        for (String part : PARTS) {
            JsonObject table = read("rules/" + part + ".json");
            for (Map.Entry<String, JsonElement> rule : table.entrySet()) {
                JsonObject body = rule.getValue().getAsJsonObject();
                check(body, rule.getKey() + " (" + part + ")");
                if (rules.put(rule.getKey(), body) != null) {
                    throw new IllegalStateException("rule twice: " + rule.getKey() + " (" + part + ")");
                }
            }
            for (Map.Entry<String, JsonElement> kind : read("data/" + part + ".json").entrySet()) {
                for (JsonElement record : kind.getValue().getAsJsonArray()) {
                    dated(record.getAsJsonObject());
                    accounts.seed(kind.getKey(), record.getAsJsonObject());
                    store.add(kind.getKey(), record.getAsJsonObject());
                }
            }
        }
    }

    /** Stops the loading at a rule (or its "else" or "then") with another key or "do". */
    private static void check(JsonObject rule, String name) {
        for (String key : rule.keySet()) {
            if (!KEYS.contains(key) || !ACTIONS.contains(Json.str(rule, "do"))) {
                throw new IllegalStateException("rule " + name + ": " + key + "?");
            }
        }
        if (rule.has("else")) {
            check(rule.getAsJsonObject("else"), name);
        }
        if (rule.has("none")) {
            check(rule.getAsJsonObject("none"), name);
        }
        for (JsonElement then : rule.has("then") ? then(rule) : new JsonArray()) {
            check(then.getAsJsonObject(), name);
        }
    }

    private static JsonArray then(JsonObject rule) {
        JsonElement then = rule.get("then");
        if (then.isJsonArray()) {
            return then.getAsJsonArray();
        }
        JsonArray one = new JsonArray();
        one.add(then);
        return one;
    }

    private void dated(JsonObject record) {
        for (Map.Entry<String, JsonElement> field : record.entrySet()) {
            field.setValue(dated(field.getValue()));
        }
    }

    private JsonElement dated(JsonElement value) {
        if (value.isJsonObject()) {
            dated(value.getAsJsonObject());
        }
        for (int i = 0; value.isJsonArray() && i < value.getAsJsonArray().size(); i++) {
            value.getAsJsonArray().set(i, dated(value.getAsJsonArray().get(i)));
        }
        Matcher day = TODAY.matcher(value.isJsonPrimitive() ? value.getAsString() : "");
        if (!day.matches()) {
            return value.isJsonPrimitive() && value.getAsString().startsWith("{$base}")
                    ? new JsonPrimitive(base + value.getAsString().substring("{$base}".length())) : value;
        }
        long ahead = day.group(2) == null ? 0 : Long.parseLong(day.group(2));
        String format = day.group(1).equals("today") ? "yyyy-MM-dd" : day.group(1).equals("day") ? "yyyyMMdd" : "MM/dd";
        return new JsonPrimitive(new SimpleDateFormat(format).format(new Date(System.currentTimeMillis() + ahead * 86400000L))
                + day.group(3));
    }

    private static JsonObject read(String name) throws IOException {
        try (InputStream in = Rules.class.getResourceAsStream(name)) {
            if (in == null) {
                throw new IOException("missing " + name);
            }
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    JsonObject handle(String tag, JsonObject params, JsonObject user) {
        JsonObject rule = rules.get(tag);
        if (rule == null) {
            return Json.fail("9999", "无此接口: " + tag);
        }
        return handle(rule, params, user);
    }

    private JsonObject handle(JsonObject rule, JsonObject params, JsonObject user) {
        Call call = new Call(rule, params, user);
        for (JsonElement name : array(rule, "require")) {
            if (Json.isEmpty(Json.str(params, name.getAsString()))) {
                if (rule.has("else")) {
                    return handle(rule.getAsJsonObject("else"), params, user);
                }
                return Json.fail("9999", "缺少参数: " + name.getAsString());
            }
        }
        if (rule.has("when")) {
            for (Map.Entry<String, JsonElement> w : rule.getAsJsonObject("when").entrySet()) {
                if (!Json.str(params, w.getKey()).equals(w.getValue().getAsString())) {
                    return rule.has("else") ? handle(rule.getAsJsonObject("else"), params, user)
                            : Json.fail(failCode(rule), rule.has("fail") ? Json.str(rule, "fail") : "记录不存在");
                }
            }
        }
        if (rule.has("sms") && !accounts.checkSms(Json.str(params, Json.str(rule, "sms")), params, user)) {
            return Json.fail("7037", "验证码不正确");
        }
        String kind = Json.str(rule, "kind");
        String action = Json.str(rule, "do");
        if (action.equals("save")) {
            JsonObject record = params.deepCopy();
            for (String key : NOT_SAVED) {
                record.remove(key);
            }
            call.set(record, null);
            for (JsonElement field : array(rule, "unique")) {
                String value = Json.str(record, field.getAsString());
                if (store.first(kind, field.getAsString(), value) != null) {
                    return Json.fail(failCode(rule), "已存在: " + value);
                }
            }
            store.add(kind, record);
            call.record = record;
        } else if (!action.equals("accept")) {
            call.matched = store.find(kind, call::matches);
            if (call.matched.isEmpty() && !action.equals("list")) {
                if (rule.has("none")) {
                    return then(rule, handle(rule.getAsJsonObject("none"), params, user), params, user);
                }
                return Json.fail(failCode(rule), rule.has("fail") ? Json.str(rule, "fail") : "记录不存在");
            }
            if (!call.matched.isEmpty()) {
                call.record = call.matched.get(0);
            }
            if (action.equals("update")) {
                for (JsonObject record : call.matched) {
                    call.set(record, rule.has("match") ? rule.getAsJsonObject("match") : new JsonObject());
                }
            } else if (action.equals("delete")) {
                store.remove(kind, call.matched::contains);
            } else if (action.equals("list")) {
                call.narrow();
                call.sortAndPage();
            }
        }
        JsonObject answer = Json.ok(rule.has("desc") ? Json.str(rule, "desc") : "成功", null);
        JsonElement template = rule.has("answer") ? rule.get("answer") : defaultAnswer(action);
        for (Map.Entry<String, JsonElement> entry : call.fill(template).getAsJsonObject().entrySet()) {
            answer.add(entry.getKey(), entry.getValue());
        }
        return then(rule, answer, params, user);
    }

    /** Runs the rule's "then" after a successful answer. */
    private JsonObject then(JsonObject rule, JsonObject answer, JsonObject params, JsonObject user) {
        boolean success = Json.str(answer, "code").equals(Json.SUCCESS);
        for (JsonElement then : rule.has("then") && success ? then(rule) : new JsonArray()) {
            handle(then.getAsJsonObject(), params, user);
        }
        return answer;
    }

    private static String failCode(JsonObject rule) {
        return rule.has("failCode") ? Json.str(rule, "failCode") : "9999";
    }

    private static JsonArray array(JsonObject rule, String key) {
        return rule.has(key) ? rule.getAsJsonArray(key) : new JsonArray();
    }

    private static JsonElement defaultAnswer(String action) {
        switch (action) {
            case "list":
                return JsonParser.parseString("{\"resultBean\": {\"dataList\": \"$list\", \"totalNum\": \"$count\"}}");
            case "get":
            case "save":
            case "update":
                return JsonParser.parseString("{\"resultBean\": \"$record\"}");
            default:
                return JsonParser.parseString("{\"resultBean\": {}}");
        }
    }

    /** One call of a rule: its params, the matching records and the templates' values. */
    private final class Call {
        final JsonObject rule;
        final JsonObject params;
        final JsonObject user;
        List<JsonObject> matched = new ArrayList<>();
        /** What matched before "filter" and "group" narrowed it: what $sum and $total add up. */
        List<JsonObject> all;
        List<JsonObject> page = new ArrayList<>();
        JsonObject record;

        Call(JsonObject rule, JsonObject params, JsonObject user) {
            this.rule = rule;
            this.params = params;
            this.user = user;
        }

        boolean matches(JsonObject record) {
            return passes(record, "match") && (!rule.has("where") || holds(record, rule.getAsJsonObject("where")));
        }

        /** Whether the record passes the params that the rule's "match" or "filter" names. */
        private boolean passes(JsonObject record, String key) {
            if (rule.has(key)) {
                for (Map.Entry<String, JsonElement> m : rule.getAsJsonObject(key).entrySet()) {
                    String wanted = Json.str(params, m.getKey());
                    boolean any = false;
                    for (String spec : m.getValue().getAsString().split("\\|")) {
                        any |= test(record, spec, wanted);
                    }
                    if (!Json.isEmpty(wanted) && !any) {
                        return false;
                    }
                }
            }
            return true;
        }

        /** Whether the record has what each template of the "where" gives. */
        private boolean holds(JsonObject record, JsonObject where) {
            for (Map.Entry<String, JsonElement> w : where.entrySet()) {
                JsonElement wanted = fill(w.getValue());
                if (!test(record, w.getKey(), wanted.isJsonPrimitive() ? wanted.getAsString() : "")) {
                    return false;
                }
            }
            return true;
        }

        /** Applies "filter" and "group" to what matched. */
        void narrow() {
            all = matched;
            matched = new ArrayList<>();
            Map<String, JsonObject> rows = new LinkedHashMap<>();
            Map.Entry<String, JsonElement> group = rule.has("group")
                    ? rule.getAsJsonObject("group").entrySet().iterator().next() : null;
            for (JsonObject record : all) {
                if (!passes(record, "filter")) {
                    continue;
                }
                JsonObject row = group == null ? null : rows.get(Json.str(record, group.getKey()));
                if (group == null) {
                    matched.add(record);
                } else if (row == null) {
                    rows.put(Json.str(record, group.getKey()), record.deepCopy());
                } else {
                    for (JsonElement field : group.getValue().getAsJsonArray()) {
                        String name = field.getAsString();
                        row.addProperty(name, amount(Json.str(row, name)).add(amount(Json.str(record, name))).toPlainString());
                    }
                }
            }
            matched.addAll(rows.values());
        }

        /** Writes "set" into the record, or else the params less those that matched. */
        void set(JsonObject record, JsonObject matchedBy) {
            this.record = record;
            if (rule.has("set")) {
                for (Map.Entry<String, JsonElement> s : rule.getAsJsonObject("set").entrySet()) {
                    record.add(s.getKey(), fill(s.getValue()));
                }
            } else if (matchedBy != null) {
                for (Map.Entry<String, JsonElement> p : params.entrySet()) {
                    if (!matchedBy.has(p.getKey()) && !Arrays.asList(NOT_SAVED).contains(p.getKey())) {
                        record.add(p.getKey(), p.getValue());
                    }
                }
            }
        }

        void sortAndPage() {
            String sort = Json.str(rule, "sort");
            if (!sort.isEmpty()) {
                String field = sort.startsWith("-") ? sort.substring(1) : sort;
                Comparator<JsonObject> order = (a, b) -> compare(Json.str(a, field), Json.str(b, field));
                matched.sort(sort.startsWith("-") ? order.reversed() : order);
            }
            int size = number(Json.str(params, "pageSize"), matched.size());
            int from = (number(Json.str(params, "pageNum"), number(Json.str(params, "currentPage"), 1)) - 1) * size;
            page = from >= matched.size() || size <= 0 ? new ArrayList<>()
                    : matched.subList(Math.max(0, from), Math.min(matched.size(), from + size));
        }

        JsonElement fill(JsonElement template) {
            if (template.isJsonObject() && template.getAsJsonObject().has("$json")) {
                return new JsonPrimitive(fill(template.getAsJsonObject().get("$json")).toString());
            }
            if (template.isJsonObject() && template.getAsJsonObject().has("$copy")) {
                return copy(fill(template.getAsJsonObject().get("$copy")), template.getAsJsonObject());
            }
            if (template.isJsonObject()) {
                JsonObject filled = new JsonObject();
                for (Map.Entry<String, JsonElement> e : template.getAsJsonObject().entrySet()) {
                    JsonElement value = fill(e.getValue());
                    boolean unset = value.isJsonNull() && e.getValue().isJsonPrimitive()
                            && e.getValue().getAsString().startsWith("$r.");
                    if (!unset) {
                        filled.add(e.getKey(), value);
                    }
                }
                return filled;
            }
            if (template.isJsonArray()) {
                JsonArray filled = new JsonArray();
                for (JsonElement e : template.getAsJsonArray()) {
                    JsonElement value = fill(e);
                    if (value.isJsonArray() && !e.isJsonArray()) {
                        filled.addAll(value.getAsJsonArray());
                    } else {
                        filled.add(value);
                    }
                }
                return filled;
            }
            if (template.isJsonPrimitive() && template.getAsJsonPrimitive().isString()
                    && template.getAsString().startsWith("$")) {
                JsonElement value = value(template.getAsString().substring(1));
                return value == null ? JsonNull.INSTANCE : value;
            }
            if (template.isJsonPrimitive() && template.getAsString().contains("{$")) {
                Matcher inline = INLINE.matcher(template.getAsString());
                StringBuffer text = new StringBuffer();
                while (inline.find()) {
                    JsonElement value = value(inline.group(1));
                    String part = value == null || value.isJsonNull() ? "" : value.isJsonPrimitive() ? value.getAsString() : value.toString();
                    inline.appendReplacement(text, Matcher.quoteReplacement(part));
                }
                return new JsonPrimitive(inline.appendTail(text).toString());
            }
            return template;
        }

        /** The value (an object, or each object of a list) copied with the fields of the template. */
        private JsonElement copy(JsonElement value, JsonObject template) {
            if (value != null && value.isJsonArray()) {
                JsonArray copies = new JsonArray();
                for (JsonElement e : value.getAsJsonArray()) {
                    copies.add(copy(e, template));
                }
                return copies;
            }
            if (value == null || !value.isJsonObject()) {
                return value == null ? JsonNull.INSTANCE : value;
            }
            Call one = new Call(rule, params, user);
            one.record = value.getAsJsonObject();
            JsonObject copied = one.record.deepCopy();
            for (Map.Entry<String, JsonElement> field : template.entrySet()) {
                if (!field.getKey().equals("$copy")) {
                    copied.add(field.getKey(), one.fill(field.getValue()));
                }
            }
            return copied;
        }

        /** The row as the list answers it: a copy with the fields of "each" set, $r being the row. */
        private JsonObject each(JsonObject row) {
            if (!rule.has("each")) {
                return row;
            }
            Call one = new Call(rule, params, user);
            one.record = row;
            one.matched = matched;
            JsonObject answered = row.deepCopy();
            for (Map.Entry<String, JsonElement> field : one.fill(rule.get("each")).getAsJsonObject().entrySet()) {
                answered.add(field.getKey(), field.getValue());
            }
            return answered;
        }

        private JsonElement value(String name) {
            if (name.startsWith("=")) {
                return new JsonPrimitive(new Formula(this, name.substring(1)).result());
            }
            int or = name.indexOf('|');
            if (or > 0) {
                JsonElement first = value(name.substring(0, or));
                boolean none = first == null || first.isJsonNull() || first.isJsonPrimitive() && first.getAsString().isEmpty();
                return none ? value(name.substring(or + 1)) : first;
            }
            int dot = name.indexOf('.');
            String key = dot < 0 ? "" : name.substring(dot + 1);
            switch (dot < 0 ? name : name.substring(0, dot)) {
                case "list":
                    JsonArray list = new JsonArray();
                    if (key.startsWith("with.")) {
                        String[] of = key.split("\\.", 3);
                        withs(of[1]).forEach(r -> list.add(r.get(of[2])));
                        return list;
                    }
                    for (JsonObject row : page) {
                        list.add(each(row));
                    }
                    return list;
                case "count":
                    return new JsonPrimitive(key.isEmpty() ? matched.size() : withs(key).size());
                case "pages":
                    int size = number(Json.str(params, "pageSize"), Math.max(1, matched.size()));
                    return new JsonPrimitive((matched.size() + size - 1) / Math.max(1, size));
                case "record":
                    return record;
                case "params":
                    return params;
                case "p":
                    return params.get(key);
                case "r":
                    return record == null ? null : record.get(key);
                case "user":
                    return new JsonPrimitive(Json.str(user, key));
                case "sum":
                case "total":
                    BigDecimal sum = BigDecimal.ZERO;
                    String[] over = key.startsWith("with.") ? key.split("\\.", 3) : null;
                    for (JsonObject r : over != null ? withs(over[1]) : all == null ? matched : all) {
                        try {
                            sum = sum.add(new BigDecimal(Json.str(r, over != null ? over[2] : key)));
                        } catch (NumberFormatException notANumber) {
                            // a record without the amount adds nothing
                        }
                    }
                    return name.startsWith("total") ? new JsonPrimitive(sum.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString())
                            : new JsonPrimitive(sum);
                case "add":
                    String[] terms = key.split("\\.", 2);
                    return new JsonPrimitive(new Formula(this, "p." + terms[0] + " + r." + terms[1]).result());
                case "with":
                    String[] with = key.split("\\.", 2);
                    List<JsonObject> found = withs(with[0]);
                    if (with.length < 2) {
                        JsonArray all = new JsonArray();
                        found.forEach(all::add);
                        return all;
                    }
                    JsonElement field = found.isEmpty() ? null : found.get(0);
                    for (String part : with[1].split("\\.")) {
                        field = field != null && field.isJsonObject() ? field.getAsJsonObject().get(part) : null;
                    }
                    return field;
                case "parse":
                    return Json.isEmpty(Json.str(params, key)) ? null : JsonParser.parseString(Json.str(params, key));
                case "is":
                    String[] test = key.split("\\.", 2);
                    return new JsonPrimitive(Json.str(params, test[0]).equals(test.length > 1 ? test[1] : ""));
                case "seq":
                    return new JsonPrimitive(String.valueOf(store.next()));
                case "base":
                    return new JsonPrimitive(base);
                case "now":
                    return new JsonPrimitive(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                case "today":
                    return new JsonPrimitive(new SimpleDateFormat("yyyyMMdd").format(new Date()));
                default:
                    Matcher back = DAYS_BACK.matcher(name);
                    return back.matches() ? new JsonPrimitive(new SimpleDateFormat("yyyyMMdd").format(
                            new Date(System.currentTimeMillis() - Long.parseLong(back.group(1)) * 86400000L)))
                            : new JsonPrimitive("$" + name);
            }
        }

        /** The records of the rule's "with" of the name that match its "where". */
        private List<JsonObject> withs(String name) {
            JsonObject spec = rule.getAsJsonObject("with").getAsJsonObject(name);
            List<JsonObject> kind = store.find(Json.str(spec, "kind"), r -> true);
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject r : spec.has("in") ? nested(kind, Json.str(spec, "in")) : kind) {
                if (holds(r, spec.getAsJsonObject("where"))) {
                    found.add(r);
                }
            }
            return found;
        }
    }

    /** A "$=" formula of a call, worked out by the usual precedence (min the loosest). */
    private final class Formula {
        private final Call call;
        private final Matcher tokens;
        private String token;

        Formula(Call call, String text) {
            this.call = call;
            tokens = TOKEN.matcher(text);
            next();
        }

        private void next() {
            token = tokens.find() ? tokens.group() : "";
        }

        String result() {
            BigDecimal value = min();
            return (value.scale() > 2 ? value.setScale(2, BigDecimal.ROUND_HALF_UP) : value).toPlainString();
        }

        private BigDecimal min() {
            BigDecimal value = sum();
            while (token.equals("min")) {
                next();
                value = value.min(sum());
            }
            return value;
        }

        private BigDecimal sum() {
            BigDecimal value = product();
            while (token.equals("+") || token.equals("-")) {
                boolean plus = token.equals("+");
                next();
                value = plus ? value.add(product()) : value.subtract(product());
            }
            return value;
        }

        private BigDecimal product() {
            BigDecimal value = operand();
            while (token.equals("*") || token.equals("/")) {
                boolean times = token.equals("*");
                next();
                value = times ? value.multiply(operand()) : value.divide(operand(), 10, BigDecimal.ROUND_HALF_UP);
            }
            return value;
        }

        private BigDecimal operand() {
            String name = token;
            next();
            if (name.equals("(")) {
                BigDecimal value = min();
                next();
                return value;
            }
            if (name.matches("[\\d.]+")) {
                return new BigDecimal(name);
            }
            JsonElement value = call.value(name);
            if (value != null && value.isJsonPrimitive() && value.getAsJsonPrimitive().isBoolean()) {
                return value.getAsBoolean() ? BigDecimal.ONE : BigDecimal.ZERO;
            }
            return amount(value == null || value.isJsonNull() ? "" : value.getAsString());
        }
    }

    /** The records and, at any depth, the objects in their arrays named in. */
    private static List<JsonObject> nested(List<JsonObject> records, String in) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject record : records) {
            all.add(record);
            List<JsonObject> inner = new ArrayList<>();
            for (JsonElement e : record.get(in) instanceof JsonArray ? record.getAsJsonArray(in) : new JsonArray()) {
                if (e.isJsonObject()) {
                    inner.add(e.getAsJsonObject());
                }
            }
            all.addAll(nested(inner, in));
        }
        return all;
    }

    /** Whether the record's field stands to the wanted value as the op at the spec's end says. */
    static boolean test(JsonObject record, String spec, String wanted) {
        if (spec.endsWith("~")) {
            return field(record, spec.substring(0, spec.length() - 1)).contains(wanted);
        }
        if (spec.endsWith("*")) {
            String value = field(record, spec.substring(0, spec.length() - 1));
            return !value.isEmpty() && wanted.contains(value);
        }
        if (spec.endsWith(">=")) {
            return compare(field(record, spec.substring(0, spec.length() - 2)), wanted) >= 0;
        }
        if (spec.endsWith("<=")) {
            return compare(field(record, spec.substring(0, spec.length() - 2)), wanted) <= 0;
        }
        return field(record, spec).equals(wanted);
    }

    /** The record's field; "a.b" (where the record has no such key): the field b of its object field a. */
    private static String field(JsonObject record, String name) {
        int dot = name.indexOf('.');
        if (dot < 0 || record.has(name) || !(record.get(name.substring(0, dot)) instanceof JsonObject)) {
            return Json.str(record, name);
        }
        return field(record.getAsJsonObject(name.substring(0, dot)), name.substring(dot + 1));
    }

    /** Dates by their digits (as far as both go), numbers as numbers, else as text. */
    static int compare(String a, String b) {
        if (isDate(a) && isDate(b)) {
            String da = a.replaceAll("\\D", "");
            String db = b.replaceAll("\\D", "");
            int n = Math.min(da.length(), db.length());
            return da.substring(0, n).compareTo(db.substring(0, n));
        }
        try {
            return new BigDecimal(a).compareTo(new BigDecimal(b));
        } catch (NumberFormatException notNumbers) {
            return a.compareTo(b);
        }
    }

    private static boolean isDate(String text) {
        return text.matches("\\d{4}[-/]\\d{1,2}([-/]\\d{1,2})?.*") || text.matches("\\d{8,14}");
    }

    private static BigDecimal amount(String text) {
        try {
            return new BigDecimal(text);
        } catch (NumberFormatException notANumber) {
            return BigDecimal.ZERO;
        }
    }

    private static int number(String text, int otherwise) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException notANumber) {
            return otherwise;
        }
    }
}
