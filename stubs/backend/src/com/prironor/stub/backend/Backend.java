/*
 * Stub backend: a small stand-in for the app's own HTTP server, for runs and tests on 127.0.0.1.
 * It keeps tables of JSON rows in memory, filled from stubs/backend/seed.json, and answers each
 * endpoint listed in stubs/backend/endpoints.json (path -> table, operation, key fields) in the
 * envelope that BaseResponse reads: {"code":"200","msg":...,"rows":...,"total":...}. Every answer
 * is computed from the stored rows and the posted form fields (gzip bodies are unpacked; a JSON
 * body's values count as fields, also those of the objects it holds, and an add stores it whole). Each
 * area of the app adds its endpoints and rows in endpoints-<area>.json and seed-<area>.json.
 *
 * Operations of endpoints.json:
 *   login    finds the row whose columns equal the posted fields named in "match" (posted ->
 *            column), hands out a token and returns the row with "token" added
 *   refresh  swaps the caller's token for a new one
 *   user     returns the caller's own row
 *   query    keeps the rows that equal each posted field naming one of the columns that the
 *            table's seed rows hold (a field that only added rows hold filters nothing), and
 *            with "scope" (column -> field of the caller's row) those whose column equals that
 *            field, one of its items, or lies below one of them in a dotted code tree ("Z.01"
 *            grants "Z.01.02"); a posted start<X> / begin<X> and end<X> keep the rows whose
 *            column x (or the column that "range" names for a field, e.g. orderDateBen) lies between them, dates
 *            by the day (also a time stored in milliseconds against a posted date); "in" (posted
 *            field -> column) keeps the rows whose column is one of the field's comma-separated
 *            items (or of a posted JSON array); "where" (column -> value) keeps the rows that hold
 *            those fixed values; sorts them by distance when "near" is given [posted lng, posted
 *            lat, column lng, column lat]; pages them by pageNum/pageSize; the posted fields
 *            listed in "ignore" filter nothing
 *   one      as query, but returns the first row; with "new" (a column) and its "key" field not
 *            posted, a new row: that column's next number and the "set" values; "write" (column ->
 *            posted field) shows those posted fields in the answered row and stores nothing
 *   add      stores the posted fields as a row (the posted fields listed in "json" hold JSON: an
 *            object gives columns, a list is stored as it is); "key" gets the next number when
 *            not posted; with "list" the stored row comes back in an array; with "value" only
 *            that column of it; "owner" (column -> field of the caller's row) stamps the caller on it;
 *            "adjust" ({"table", "match": {column: field}, "add": {column: field or "-field"}})
 *            adds the stored row's amounts onto the columns of the rows of that table that match it
 *            and gives them its "set" and "fill" (on an edit too: the change of the amounts; rows
 *            are left alone when no amount changed), with "where" (column -> value) only those
 *            that hold its values after the add
 *   record   records a scanned piece as a row: finds the row of the "pieces" table whose "piece"
 *            column equals the posted field of that name ("missing" when none), refuses a piece
 *            already stored with the same "group" fields ("duplicate"; a stored row that holds the
 *            "void" values, e.g. a revoked claim, doesn't count), stores the posted fields
 *            with the piece's columns, and answers the row of "of" ({"table", "key"}) that the
 *            piece belongs to, with its "count"; "owner" as in add; "piece" may be {posted field: column}
 *            whose comma-separated items are pieces, and with "whole" (a column of "pieces") a
 *            posted value equal to it records each of those pieces not stored yet; "list" as in add
 *   edit     changes the rows whose "key" fields equal the posted ones (audit, cancel... are edits
 *            with "set": fixed values; "json" as in add, an object's fields also count as posted);
 *            with "scope" only the caller's own rows as in query, with "where" only those holding its values; "owner" as in add; with "write" (column -> posted
 *            field) only those columns change, each to its field (and "set");
 *            "missing" is the message when no row matches; "in" as in query; "value" (column)
 *            answers that column of each changed row, "list" always an array; "copy" ({"table":
 *            t, "key": column, "columns": {column: column of the row}}) stores each changed row
 *            in table t too, under t's next key, which goes back into the row; a copy's own
 *            "set", "owner" and "number" act on the copy (its numbers go back too); with "only"
 *            the copy holds just its key and those columns, and gives nothing back; a list of
 *            copies is made in turn; with "append"
 *            (posted field -> column) the items of the posted JSON array are added to the row's
 *            list column
 *   delete   removes the rows whose "key" fields equal the posted ones (and "in" as in query)
 *   scan     scanned pieces: finds the rows whose column equals an item of the posted field
 *            ("piece": {field: column}; its comma-separated items, or each item's column when the
 *            field is a JSON list; with "whole" ({field: column}, e.g. a waybill) an item of that
 *            field equal to the column names each of those rows) and whose "key" fields equal the
 *            posted ones (with "scope" only the caller's rows as in query); answers "missing" when
 *            there is none and "twice" when each already holds the "set" values, else sets them
 *            and the "write" columns on the others, adds "count" (column -> step) for each of them
 *            to the rows of table "into" whose "by" columns equal the posted fields (or else the
 *            piece's, as it was found), and answers those rows (in an object under "wrap" when
 *            given, beside "totals": "count" entries worked out against the last scanned piece)
 *            with the message "msg"; a "count" entry that is an object is a count entry as below,
 *            worked out on each answered row instead of a step
 *   replace  removes the rows whose "key" fields equal the posted ones (into table "keep" when
 *            given, e.g. for a "fill" of the row added in their place) and adds, for each item of
 *            the posted comma-separated field ("items": {field: column}), a copy of the row of
 *            table "from" whose column equals the item, with the key fields
 *   upload   stores the files of a multipart body and returns their URLs; GET of a URL returns
 *            the file
 * A field posted more than once (an array) reads as its comma-separated items; a posted field
 * ending in "End" (orderDateEnd) that "range" maps is an upper bound like end<X>.
 * Any endpoint may "set" fixed values ("$now": the time in milliseconds, also in seed rows; "{column}" in a
 * text: that column of the row) on added or edited rows, "write" posted fields into other
 * columns of an added row as in edit, and "join" a row of another table
 * ({"name": {"table": t, "key": column}}, "on": t's column when its name differs, "where": {t's
 * column: value} fixed values of t's row, "when": {column: {value: {t's column: value}}} other
 * "where" values for a row whose column holds that value; a column holding a JSON list or comma-separated items
 * names each row whose column is one of its items; with "list":
 * true all its rows whose column equals this row's, as an array; with "columns": {column: its column} the joined row's columns are copied
 * into this row instead), and "nest" columns of the row as an object ({"name": {field: column}}).
 * A "count" entry ({"column": {"table": t, "same": [columns],
 * "posted": [fields]}}) adds to each answered row the number of rows of t that equal it on "same"
 * and the request on "posted" (scanned against expected pieces; the row then carries those
 * fields) and whose column is one of the items of the row's column ("in": {column: t's column}),
 * or with "as": [codes] the code at that count (the last for more), or with "sum": a column of
 * t the sum of that column over those rows (a header's totals, as of its rows when it is answered);
 * "where" ({t's column: value}) counts only the rows of t that hold those fixed values, and
 * "distinct" (a column of t) the different values of that column among them (e.g. waybills).
 * On an add or edit ("number" on an add or a record only; "calc" also on the rows that a query or one
 * answers):
 *   number   {column: first number}: a row without the column gets the number after the largest
 *            of the table's numbers of the same form (prefix before the digits), e.g. FJ0002 after
 *            FJ0001
 *   fill     as "join", but stored in the row: the "columns" of the row it names (without
 *            "columns", each of that row's columns that this one lacks; with "list" all the rows
 *            it names, as an array); with "missing" an add that names no row is refused with
 *            that message
 *   calc     {column: expression}: numbers, columns of the row (else posted fields) by name (a
 *            list by its number of items), + - * /, parentheses, max(..), min(..); the value is
 *            rounded to cents
 * More options:
 *   as       (query, one) each row is sent as {"<as>": row}, its joins beside it
 *   each     names a posted field that holds a JSON array: the operation runs once per item, with
 *            the item's non-empty fields over the other posted fields
 *   then     further operations (objects like an endpoint's) that run after a successful one, on
 *            the same posted fields and the key that an add gave out
 * Columns listed under "hidden" (per table) are never sent. An add or edit stores a posted "" in a
 * column that holds a number in the table's seed rows as no value.
 *
 * Start: java -cp <classes>:gson-2.8.9.jar com.prironor.stub.backend.Backend [port]
 */
package com.prironor.stub.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.zip.GZIPInputStream;

public class Backend {

    private static final List<String> PAGING = Arrays.asList("pageNum", "pageSize");

    // a null in the answer (a query's totalInfo without totals) is sent, as the server sends it
    private final Gson mGson = new GsonBuilder().serializeNulls().create();
    private final Map<String, List<JsonObject>> mTables = new HashMap<>();
    private final JsonObject mEndpoints;
    private final JsonObject mHidden;
    /**
     * table -> the columns its seed rows hold: the columns that a posted field filters on
     */
    private final Map<String, List<String>> mSchema = new HashMap<>();
    /**
     * table -> the columns that hold a number in its seed rows: a posted "" is stored there as no value
     */
    private final Map<String, List<String>> mNumbers = new HashMap<>();
    /**
     * token -> the signed-in user's row
     */
    private final Map<String, JsonObject> mTokens = new HashMap<>();
    /**
     * stored URL -> uploaded file
     */
    private final Map<String, byte[]> mFiles = new HashMap<>();
    /**
     * The JSON body of the request being answered, or null.
     */
    private JsonObject mJsonBody;
    private HttpServer mServer;
    private final ExecutorService mExecutor = Executors.newCachedThreadPool();

    private Backend(JsonObject seed, JsonObject endpoints) {
        for (String table : seed.keySet()) {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement row : seed.getAsJsonArray(table)) {
                // a seed value "$now" is the time the backend starts (rows of today)
                for (Map.Entry<String, JsonElement> column : row.getAsJsonObject().entrySet()) {
                    if ("$now".equals(str(row.getAsJsonObject(), column.getKey()))) {
                        column.setValue(new JsonPrimitive(System.currentTimeMillis()));
                    }
                    if (column.getValue().isJsonPrimitive() && column.getValue().getAsJsonPrimitive().isNumber()) {
                        mNumbers.computeIfAbsent(table, t -> new ArrayList<>()).add(column.getKey());
                    }
                }
                rows.add(row.getAsJsonObject());
            }
            mTables.put(table, rows);
            mSchema.put(table, columns(rows));
        }
        mEndpoints = endpoints.getAsJsonObject("endpoints");
        mHidden = endpoints.getAsJsonObject("hidden");
    }

    public static void main(String[] args) throws IOException {
        Backend backend = start(args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("backend.port", 0));
        System.out.println("Stub backend listening on " + backend.url());
    }

    /**
     * Starts a backend with fresh seed data on 127.0.0.1; port 0 takes a free port.
     */
    public static Backend start(int port) throws IOException {
        File dir = findDir();
        Backend backend = new Backend(readJsons(dir, "seed"), readJsons(dir, "endpoints"));
        backend.mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        backend.mServer.createContext("/", backend::serve);
        backend.mServer.setExecutor(backend.mExecutor);
        backend.mServer.start();
        return backend;
    }

    public int port() {
        return mServer.getAddress().getPort();
    }

    /**
     * The base URL to give the app (Config.ip / RetrofitUtil.changeApiBaseUrl).
     */
    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        mServer.stop(0);
        mExecutor.shutdown();
    }

    /**
     * A copy of what a table holds now.
     */
    public synchronized List<JsonObject> rows(String table) {
        List<JsonObject> copy = new ArrayList<>();
        for (JsonObject row : table(table)) {
            copy.add(row.deepCopy());
        }
        return copy;
    }

    /**
     * Stores copies of the row at the end of a table, as seed rows, for a test that needs more
     * rows than a page holds.
     */
    public synchronized void add(String table, JsonObject row, int copies) {
        for (int i = 0; i < copies; i++) {
            table(table).add(row.deepCopy());
        }
    }

    private static File findDir() {
        String dir = System.getProperty("stub.backend.dir");
        if (dir != null) {
            return new File(dir);
        }
        for (File at = new File(System.getProperty("user.dir")).getAbsoluteFile(); at != null; at = at.getParentFile()) {
            File backend = new File(at, "stubs/backend");
            if (new File(backend, "seed.json").isFile()) {
                return backend;
            }
        }
        throw new IllegalStateException("stubs/backend/seed.json not found above " + System.getProperty("user.dir"));
    }

    /**
     * <name>.json merged with each area's <name>-<area>.json: tables' rows are appended, objects'
     * entries added.
     */
    private static JsonObject readJsons(File dir, String name) throws IOException {
        JsonObject all = readJson(new File(dir, name + ".json"));
        File[] areas = dir.listFiles((d, file) -> file.startsWith(name + "-") && file.endsWith(".json"));
        Arrays.sort(areas);
        for (File area : areas) {
            JsonObject more = readJson(area);
            for (String key : more.keySet()) {
                JsonElement value = more.get(key);
                if (!all.has(key)) {
                    all.add(key, value);
                } else if (value.isJsonArray()) {
                    all.getAsJsonArray(key).addAll(value.getAsJsonArray());
                } else {
                    for (String entry : value.getAsJsonObject().keySet()) {
                        all.getAsJsonObject(key).add(entry, value.getAsJsonObject().get(entry));
                    }
                }
            }
        }
        return all;
    }

    private static JsonObject readJson(File file) throws IOException {
        try (Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        // A path that starts with "//" (a base URL ending in "/" before a stored "/upload/..." URL)
        // reads as an authority, so that part is put back.
        URI uri = exchange.getRequestURI();
        String path = (uri.getAuthority() != null ? "//" + uri.getAuthority() : "") + uri.getPath();
        byte[] out;
        String type = "application/json;charset=UTF-8";
        int status = 200;
        try {
            // The app sends "Transfer-Encoding: chunked" on every request, also on a GET that has
            // no body at all, so a GET body is not waited for.
            byte[] body = exchange.getRequestMethod().equals("GET") ? new byte[0] : readAll(exchange.getRequestBody());
            String encoding = exchange.getRequestHeaders().getFirst("Content-Encoding");
            if (encoding != null && encoding.contains("gzip") && body.length > 0) {
                body = readAll(new GZIPInputStream(new ByteArrayInputStream(body)));
            }
            Map<String, String> fields = new LinkedHashMap<>();
            Map<String, byte[]> uploads = new LinkedHashMap<>();
            parseForm(exchange.getRequestURI().getRawQuery(), fields);
            String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            JsonObject json = null;
            if (contentType != null && contentType.startsWith("multipart/")) {
                parseMultipart(body, contentType.substring(contentType.indexOf("boundary=") + 9), fields, uploads);
            } else if (contentType != null && contentType.contains("json") && body.length > 0) {
                json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
                flatten(json, fields);
            } else {
                parseForm(new String(body, StandardCharsets.UTF_8), fields);
            }
            byte[] file = file(path);
            if (file != null) {
                out = file;
                type = "application/octet-stream";
            } else {
                JsonObject answer = answer(path, fields, json, uploads, token(exchange));
                if (answer == null) {
                    status = 404;
                    answer = envelope("404", "未知接口: " + path, null, null);
                }
                out = mGson.toJson(answer).getBytes(StandardCharsets.UTF_8);
                System.out.println("stub backend: " + path + " -> " + answer.get("code").getAsString());
            }
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            out = mGson.toJson(envelope("500", e.toString(), null, null)).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        if (exchange.getRequestMethod().equals("GET")) {
            // the unread "chunked" GET body would eat the next request of this connection
            exchange.getResponseHeaders().set("Connection", "close");
        }
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private synchronized byte[] file(String path) {
        for (Map.Entry<String, byte[]> file : mFiles.entrySet()) {
            if (path.endsWith(file.getKey())) {
                return file.getValue();
            }
        }
        return null;
    }

    /**
     * The token the app sends after login: the cookie "token" (AddCookiesInterceptor).
     */
    private static String token(HttpExchange exchange) {
        List<String> cookies = exchange.getRequestHeaders().get("Cookie");
        if (cookies != null) {
            for (String cookie : String.join(";", cookies).split(";")) {
                if (cookie.trim().startsWith("token=")) {
                    return cookie.trim().substring(6);
                }
            }
        }
        return null;
    }

    /**
     * The envelope for the endpoint that the path ends with, or null when no endpoint matches.
     */
    private synchronized JsonObject answer(String path, Map<String, String> in, JsonObject json, Map<String, byte[]> uploads, String token) {
        String name = null;
        for (String endpoint : mEndpoints.keySet()) {
            if ((path.equals("/" + endpoint) || path.endsWith("/" + endpoint))
                    && (name == null || endpoint.length() > name.length())) {
                name = endpoint;
            }
        }
        if (name == null) {
            return null;
        }
        JsonObject def = mEndpoints.getAsJsonObject(name);
        JsonObject user = token == null ? null : mTokens.get(token);
        mJsonBody = json;
        Map<String, String> posted = new LinkedHashMap<>(in);
        JsonObject answer = run(def, posted, uploads, user, token);
        if (def.has("then")) {
            for (JsonElement step : def.getAsJsonArray("then")) {
                if (!"200".equals(str(answer, "code"))) {
                    break;
                }
                JsonObject more = run(step.getAsJsonObject(), posted, uploads, user, token);
                if (!"200".equals(str(more, "code"))) {
                    answer = more;
                }
            }
        }
        return answer;
    }

    /**
     * One operation of an endpoint (or of its "then"), once per item with "each".
     */
    private JsonObject run(JsonObject def, Map<String, String> in, Map<String, byte[]> uploads, JsonObject user, String token) {
        if (def.has("each")) {
            String field = str(def, "each");
            JsonObject once = def.deepCopy();
            once.remove("each");
            JsonObject answer = envelope("500", "未找到记录", null, null);
            for (JsonElement item : JsonParser.parseString(in.getOrDefault(field, "[]")).getAsJsonArray()) {
                Map<String, String> fields = new LinkedHashMap<>(in);
                fields.remove(field);
                for (Map.Entry<String, JsonElement> value : item.getAsJsonObject().entrySet()) {
                    if (value.getValue().isJsonPrimitive() && !value.getValue().getAsString().isEmpty()) {
                        fields.put(value.getKey(), value.getValue().getAsString());
                    }
                }
                answer = run(once, fields, uploads, user, token);
                if (!"200".equals(str(answer, "code"))) {
                    break;
                }
            }
            return answer;
        }
        String tableName = str(def, "table");
        List<JsonObject> table = table(tableName);
        String op = str(def, "op");
        if (user == null && (def.has("scope") || op.equals("refresh") || op.equals("user"))) {
            return envelope("401", "登录已过期，请重新登录", null, null);
        }
        switch (op) {
            case "login": {
                JsonObject match = def.getAsJsonObject("match");
                for (JsonObject row : table) {
                    boolean found = true;
                    for (String posted : match.keySet()) {
                        String value = in.get(posted);
                        found &= value != null && !value.isEmpty() && value.equals(str(row, str(match, posted)));
                    }
                    if (found) {
                        String newToken = UUID.randomUUID().toString();
                        mTokens.put(newToken, row);
                        JsonObject shown = shown(tableName, row, def);
                        shown.addProperty("token", newToken);
                        return envelope("200", "登录成功", shown, null);
                    }
                }
                return envelope("500", "用户名或密码错误", null, null);
            }
            case "refresh": {
                mTokens.remove(token);
                String newToken = UUID.randomUUID().toString();
                mTokens.put(newToken, user);
                JsonObject rows = new JsonObject();
                rows.addProperty("token", newToken);
                return envelope("200", "操作成功", rows, null);
            }
            case "user":
                return envelope("200", "操作成功", shown(tableName, user, def), null);
            case "query":
            case "one": {
                if (def.has("new") && (in.get(str(def, "key")) == null || in.get(str(def, "key")).isEmpty())) {
                    JsonObject fresh = new JsonObject();
                    set(fresh, def);
                    fresh.addProperty(str(def, "new"), nextId(table, str(def, "new")));
                    return envelope("200", "操作成功", fresh, null);
                }
                List<JsonObject> found = new ArrayList<>();
                List<String> columns = columns(table);
                for (JsonObject row : table) {
                    if (matches(row, in, columns, def, user)) {
                        found.add(row);
                    }
                }
                if (def.has("near")) {
                    JsonArray near = def.getAsJsonArray("near");
                    double lng = number(in.get(near.get(0).getAsString()));
                    double lat = number(in.get(near.get(1).getAsString()));
                    found.sort(Comparator.comparingDouble(row ->
                            Math.pow(number(str(row, near.get(2).getAsString())) - lng, 2)
                                    + Math.pow(number(str(row, near.get(3).getAsString())) - lat, 2)));
                }
                if (op.equals("one")) {
                    if (found.isEmpty()) {
                        return envelope("500", "未找到记录", null, null);
                    }
                    JsonObject answered = found.get(0).deepCopy();
                    write(answered, in, def);
                    return envelope("200", "操作成功", def.has("value") ? answered.get(str(def, "value"))
                            : calc(counted(shown(tableName, answered, def), def, in), def, in), null);
                }
                JsonObject totals = null;
                if (def.has("totals")) {
                    totals = new JsonObject();
                    for (String column : strings(def, "totals")) {
                        double sum = 0;
                        for (JsonObject row : found) {
                            sum += number(str(row, column));
                        }
                        totals.addProperty(column, rounded(sum));
                    }
                }
                int total = found.size();
                int pageNum = (int) number(in.get("pageNum"));
                int pageSize = (int) number(in.get("pageSize"));
                if (pageNum > 0 && pageSize > 0) {
                    found = found.subList(Math.min(total, (pageNum - 1) * pageSize), Math.min(total, pageNum * pageSize));
                }
                JsonArray rows = new JsonArray();
                for (JsonObject row : found) {
                    rows.add(calc(counted(shown(tableName, row, def), def, in), def, in));
                }
                JsonObject answer = envelope("200", "操作成功", rows, total);
                // null without "totals", as the server answers a report without totals
                answer.add("totalInfo", totals);
                return answer;
            }
            case "add": {
                JsonObject row = mJsonBody == null ? new JsonObject() : mJsonBody.deepCopy();
                for (Map.Entry<String, String> field : in.entrySet()) {
                    if (!PAGING.contains(field.getKey()) && !row.has(field.getKey())) {
                        row.addProperty(field.getKey(), field.getValue());
                    }
                }
                for (Map.Entry<String, JsonElement> column : jsonColumns(def, field -> row.remove(field).getAsString()).entrySet()) {
                    row.add(column.getKey(), column.getValue());
                }
                set(row, def);
                own(row, def, user);
                write(row, in, def);
                number(row, table, def);
                String refused = fill(row, def);
                if (refused != null) {
                    return envelope("500", refused, null, null);
                }
                calc(row, def, in);
                blank(row, tableName);
                String key = str(def, "key");
                if (key != null && (str(row, key) == null || str(row, key).isEmpty())) {
                    row.addProperty(key, nextId(table, key));
                    in.put(key, str(row, key));
                }
                table.add(row);
                adjust(row, null, def);
                JsonElement added = def.has("value") ? row.get(str(def, "value")) : shown(tableName, row, def);
                return envelope("200", "操作成功", def.has("list") ? single(added) : added, null);
            }
            case "edit":
            case "delete": {
                // "json" as in add: the object's fields also count as posted ones
                JsonObject parsed = jsonColumns(def, in::remove);
                for (Map.Entry<String, JsonElement> column : parsed.entrySet()) {
                    if (column.getValue().isJsonPrimitive()) {
                        in.put(column.getKey(), column.getValue().getAsString());
                    }
                }
                List<JsonObject> found = new ArrayList<>();
                for (JsonObject row : table) {
                    boolean same = true;
                    for (String key : keys(def)) {
                        String value = in.get(key);
                        same &= value != null && !value.isEmpty() && value.equals(str(row, key));
                    }
                    if (def.has("in")) {
                        for (String field : def.getAsJsonObject("in").keySet()) {
                            String value = in.get(field);
                            same &= value != null && items(value, str(def.getAsJsonObject("in"), field)).contains(str(row, str(def.getAsJsonObject("in"), field)));
                        }
                    }
                    if (same && (!def.has("scope") && !def.has("where") || matches(row, new HashMap<>(), columns(table), def, user))) {
                        found.add(row);
                    }
                }
                if (found.isEmpty()) {
                    return envelope("500", def.has("missing") ? str(def, "missing") : "未找到记录", null, null);
                }
                JsonArray rows = new JsonArray();
                for (JsonObject row : found) {
                    JsonObject before = row.deepCopy();
                    if (op.equals("delete")) {
                        table.remove(row);
                    } else if (def.has("write")) {
                        write(row, in, def);
                        set(row, def);
                    } else {
                        for (Map.Entry<String, String> field : in.entrySet()) {
                            if (!PAGING.contains(field.getKey())) {
                                row.addProperty(field.getKey(), field.getValue());
                            }
                        }
                        for (Map.Entry<String, JsonElement> column : parsed.entrySet()) {
                            row.add(column.getKey(), column.getValue());
                        }
                    }
                    if (!op.equals("delete")) {
                        set(row, def);
                        own(row, def, user);
                        fill(row, def);
                        calc(row, def, in);
                        blank(row, tableName);
                        adjust(row, before, def);
                    }
                    for (JsonElement copy : !def.has("copy") ? new JsonArray() : def.get("copy").isJsonArray() ? def.getAsJsonArray("copy") : single(def.get("copy"))) {
                        copy(row, copy.getAsJsonObject(), user);
                    }
                    if (op.equals("edit") && def.has("append")) {
                        JsonObject append = def.getAsJsonObject("append");
                        for (String field : append.keySet()) {
                            String column = str(append, field);
                            JsonArray list = row.has(column) && row.get(column).isJsonArray() ? row.getAsJsonArray(column) : new JsonArray();
                            if (in.get(field) != null) {
                                list.addAll(JsonParser.parseString(in.get(field)).getAsJsonArray());
                            }
                            row.add(column, list);
                        }
                    }
                    rows.add(def.has("value") ? row.get(str(def, "value")) : shown(tableName, row, def));
                }
                return envelope("200", "操作成功", found.size() == 1 && !def.has("list") ? rows.get(0) : rows, null);
            }
            case "scan": {
                // the fields naming pieces: "piece", and "whole" naming each piece of e.g. a waybill
                JsonObject piece = def.getAsJsonObject("piece").deepCopy();
                for (Map.Entry<String, JsonElement> whole : def.has("whole") ? def.getAsJsonObject("whole").entrySet() : new JsonObject().entrySet()) {
                    piece.add(whole.getKey(), whole.getValue());
                }
                List<JsonObject> pieces = new ArrayList<>();
                for (JsonObject row : table) {
                    boolean same = false;
                    for (String field : piece.keySet()) {
                        // each item of the field: comma-separated, or each item's column of a JSON list
                        String column = str(piece, field);
                        same |= in.get(field) != null && items(in.get(field), column).stream()
                                .anyMatch(item -> item != null && !item.isEmpty() && item.equals(str(row, column)));
                    }
                    for (String key : keys(def)) {
                        // a key that is not posted stands for the rows without one
                        same &= in.getOrDefault(key, "").equals(str(row, key) == null ? "" : str(row, key));
                    }
                    if (same && (!def.has("scope") || matches(row, new HashMap<>(), columns(table), def, user))) {
                        pieces.add(row);
                    }
                }
                if (pieces.isEmpty()) {
                    return envelope("500", str(def, "missing"), null, null);
                }
                JsonObject set = def.getAsJsonObject("set");
                pieces.removeIf(row -> set.keySet().stream().allMatch(column -> set.get(column).getAsString().equals(str(row, column))));
                if (pieces.isEmpty()) {
                    return envelope("500", str(def, "twice"), null, null);
                }
                List<JsonObject> rows = new ArrayList<>();
                JsonObject count = def.getAsJsonObject("count");
                for (JsonObject found : pieces) {
                    JsonObject before = found.deepCopy();
                    set(found, def);
                    write(found, in, def);
                    for (JsonObject row : table(str(def, "into"))) {
                        boolean same = true;
                        for (String column : strings(def, "by")) {
                            String value = in.containsKey(column) ? in.get(column) : str(before, column);
                            same &= value != null && value.equals(str(row, column));
                        }
                        if (same) {
                            for (String column : count.keySet()) {
                                if (count.get(column).isJsonPrimitive()) {
                                    row.addProperty(column, (long) (number(str(row, column)) + count.get(column).getAsDouble()));
                                }
                            }
                            if (rows.stream().noneMatch(counted -> counted == row)) {
                                rows.add(row);
                            }
                        }
                    }
                }
                JsonArray counted = new JsonArray();
                rows.forEach(row -> counted.add(counted(row.deepCopy(), def, in)));
                JsonObject found = pieces.get(pieces.size() - 1);
                JsonObject wrapped = new JsonObject();
                if (def.has("wrap")) {
                    wrapped.add(str(def, "wrap"), counted);
                    // "totals": "count" entries worked out against the scanned piece, beside the rows
                    JsonObject totals = new JsonObject();
                    totals.add("count", def.has("totals") ? def.get("totals") : new JsonObject());
                    JsonObject summed = counted(found.deepCopy(), totals, in);
                    for (String column : totals.getAsJsonObject("count").keySet()) {
                        wrapped.add(column, summed.get(column));
                    }
                }
                return envelope("200", def.has("msg") ? str(def, "msg") : "操作成功", def.has("wrap") ? wrapped : counted, counted.size());
            }
            case "record": {
                JsonElement pieceDef = def.get("piece");
                String posted = pieceDef.isJsonObject() ? pieceDef.getAsJsonObject().keySet().iterator().next() : pieceDef.getAsString();
                String piece = pieceDef.isJsonObject() ? str(pieceDef.getAsJsonObject(), posted) : posted;
                List<JsonObject> pieces = new ArrayList<>();
                for (String item : in.getOrDefault(posted, "").split(",")) {
                    for (JsonObject row : table(str(def, "pieces"))) {
                        if (!item.isEmpty() && (item.equals(str(row, piece)) || def.has("whole") && item.equals(str(row, str(def, "whole"))))) {
                            pieces.add(row.deepCopy());
                        }
                    }
                }
                if (pieces.isEmpty()) {
                    return envelope("500", str(def, "missing"), null, null);
                }
                // a stored row that holds the "void" values (e.g. a revoked claim) no longer counts
                JsonObject voided = def.has("void") ? def.getAsJsonObject("void") : new JsonObject();
                pieces.removeIf(scanned -> table.stream().anyMatch(row -> str(scanned, piece).equals(str(row, piece))
                        && strings(def, "group").stream().allMatch(field -> in.get(field) != null && in.get(field).equals(str(row, field)))
                        && (voided.size() == 0 || !voided.keySet().stream().allMatch(column -> str(voided, column).equals(str(row, column))))));
                if (pieces.isEmpty()) {
                    return envelope("500", str(def, "duplicate"), null, null);
                }
                JsonObject scanned = null;
                for (JsonObject one : pieces) {
                    scanned = one;
                    for (Map.Entry<String, String> field : in.entrySet()) {
                        if (!PAGING.contains(field.getKey()) && !field.getKey().equals(piece)) {
                            scanned.addProperty(field.getKey(), field.getValue());
                        }
                    }
                    set(scanned, def);
                    own(scanned, def, user);
                    number(scanned, table, def);
                    table.add(scanned);
                }
                JsonObject of = def.getAsJsonObject("of");
                JsonObject owner = scanned;
                for (JsonObject row : table(str(of, "table"))) {
                    if (str(scanned, str(of, "key")) != null && str(scanned, str(of, "key")).equals(str(row, str(of, "key")))) {
                        owner = row;
                    }
                }
                JsonObject answer = counted(shown(str(of, "table"), owner, def), def, in);
                return envelope("200", "操作成功", def.has("list") ? single(answer) : answer, null);
            }
            case "replace": {
                List<String> keys = keys(def);
                Predicate<JsonObject> posted = row -> keys.stream().allMatch(key -> in.get(key) != null && in.get(key).equals(str(row, key)));
                if (def.has("keep")) {
                    table.stream().filter(posted).forEach(table(str(def, "keep"))::add);
                }
                table.removeIf(posted);
                JsonObject items = def.getAsJsonObject("items");
                String field = items.keySet().iterator().next();
                JsonArray rows = new JsonArray();
                for (String item : in.getOrDefault(field, "").split(",")) {
                    for (JsonObject from : table(str(def, "from"))) {
                        if (item.equals(str(from, str(items, field)))) {
                            JsonObject row = from.deepCopy();
                            for (String key : keys) {
                                row.addProperty(key, in.get(key));
                            }
                            table.add(row);
                            rows.add(shown(tableName, row, def));
                        }
                    }
                }
                return envelope("200", "操作成功", rows, rows.size());
            }
            case "upload": {
                JsonArray urls = new JsonArray();
                for (Map.Entry<String, byte[]> upload : uploads.entrySet()) {
                    JsonObject row = new JsonObject();
                    row.addProperty("fileId", nextId(table, "fileId"));
                    row.addProperty("fileName", upload.getKey());
                    row.addProperty("url", "/upload/files/" + str(row, "fileId") + "/" + upload.getKey());
                    row.addProperty("size", upload.getValue().length);
                    table.add(row);
                    mFiles.put(str(row, "url"), upload.getValue());
                    urls.add(str(row, "url"));
                }
                return envelope("200", "操作成功", urls, urls.size());
            }
            default:
                throw new IllegalStateException("unknown op " + op + " of " + tableName);
        }
    }

    private boolean matches(JsonObject row, Map<String, String> in, List<String> columns, JsonObject def, JsonObject user) {
        List<String> schema = mSchema.getOrDefault(str(def, "table"), new ArrayList<>());
        for (Map.Entry<String, String> field : in.entrySet()) {
            String column = field.getKey();
            String value = field.getValue();
            if (value.isEmpty() || PAGING.contains(column) || strings(def, "ignore").contains(column)) {
                continue;
            }
            if (def.has("in") && def.getAsJsonObject("in").has(column)) {
                if (!items(value, str(def.getAsJsonObject("in"), column)).contains(str(row, str(def.getAsJsonObject("in"), column)))) {
                    return false;
                }
                continue;
            }
            String bounded = bounded(column, columns, def);
            if (bounded != null) {
                String have = str(row, bounded);
                if (have == null || (column.startsWith("end") || column.contains("End") ? compare(have, value) > 0 : compare(have, value) < 0)) {
                    return false;
                }
                continue;
            }
            if (!schema.contains(column)) {
                continue;
            }
            String have = str(row, column);
            if (!value.equals(have)) {
                return false;
            }
        }
        if (def.has("where") && !holds(row, def.getAsJsonObject("where"))) {
            return false;
        }
        if (def.has("scope")) {
            JsonObject scope = def.getAsJsonObject("scope");
            for (String column : scope.keySet()) {
                JsonElement granted = user.get(str(scope, column));
                String have = str(row, column);
                boolean allowed = false;
                for (JsonElement grant : granted == null ? new JsonArray()
                        : granted.isJsonArray() ? granted.getAsJsonArray() : single(granted)) {
                    allowed |= have != null && (have.equals(grant.getAsString()) || have.startsWith(grant.getAsString() + "."));
                }
                if (!allowed) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * The items of a posted list: comma-separated, or a JSON array of values or of objects (whose
     * column gives the item).
     */
    private static List<String> items(String value, String column) {
        if (!value.startsWith("[")) {
            return Arrays.asList(value.split(","));
        }
        List<String> items = new ArrayList<>();
        for (JsonElement item : JsonParser.parseString(value).getAsJsonArray()) {
            items.add(item.isJsonObject() ? str(item.getAsJsonObject(), column) : item.getAsString());
        }
        return items;
    }

    /**
     * The columns that the posted fields listed in "json" hold: an object gives its fields, a list
     * is kept whole under its field's name.
     */
    private static JsonObject jsonColumns(JsonObject def, Function<String, String> posted) {
        JsonObject columns = new JsonObject();
        for (String field : strings(def, "json")) {
            JsonElement value = JsonParser.parseString(posted.apply(field));
            if (value.isJsonObject()) {
                for (Map.Entry<String, JsonElement> column : value.getAsJsonObject().entrySet()) {
                    columns.add(column.getKey(), column.getValue());
                }
            } else {
                columns.add(field, value);
            }
        }
        return columns;
    }

    /**
     * The column that a posted start<X> / begin<X> / end<X> field bounds: the endpoint's "range"
     * entry for the field, else column x when the table has it; null for other fields.
     */
    private static String bounded(String field, List<String> columns, JsonObject def) {
        if (def.has("range") && def.getAsJsonObject("range").has(field)) {
            return str(def.getAsJsonObject("range"), field);
        }
        for (String prefix : new String[]{"start", "begin", "end"}) {
            if (field.length() > prefix.length() && field.startsWith(prefix) && Character.isUpperCase(field.charAt(prefix.length()))) {
                String column = Character.toLowerCase(field.charAt(prefix.length())) + field.substring(prefix.length() + 1);
                return columns.contains(column) ? column : null;
            }
        }
        return null;
    }

    /**
     * Compares a stored value with a bound: as numbers when both are numbers, else as text on the
     * bound's length, so that the date 2001-01-02 holds every time of that day.
     */
    private static int compare(String have, String bound) {
        try {
            double limit = Double.parseDouble(bound);
            try {
                return Double.compare(Double.parseDouble(have), limit);
            } catch (NumberFormatException e) {
                // a stored date against the app's milliseconds (DateUtil.formatDateUnixFromString)
                String pattern = "yyyy-MM-dd HH:mm:ss".substring(0, Math.min(19, have.length()));
                return Double.compare(new SimpleDateFormat(pattern).parse(have).getTime(), limit);
            }
        } catch (NumberFormatException | ParseException e) {
            if (have.matches("\\d{12,}")) {
                // a stored time in milliseconds ("$now") against the app's date
                have = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(Long.parseLong(have)));
            }
            return have.substring(0, Math.min(have.length(), bound.length())).compareTo(bound);
        }
    }

    /**
     * The row with the endpoint's "count" columns: how many rows of each counted table equal it on
     * the "same" columns and the request on the "posted" fields.
     */
    private JsonObject counted(JsonObject row, JsonObject def, Map<String, String> in) {
        if (def.has("count")) {
            JsonObject count = def.getAsJsonObject("count");
            for (String column : count.keySet()) {
                if (!count.get(column).isJsonObject()) {
                    // a scan's step, not a count
                    continue;
                }
                JsonObject spec = count.getAsJsonObject(column);
                int n = 0;
                double sum = 0;
                Set<String> distinct = new HashSet<>();
                for (JsonObject other : table(str(spec, "table"))) {
                    boolean same = true;
                    for (String key : strings(spec, "same")) {
                        // a column that neither holds (e.g. no voyage) is the same too
                        same &= Objects.equals(str(row, key), str(other, key));
                    }
                    for (String field : strings(spec, "posted")) {
                        same &= in.get(field) != null && in.get(field).equals(str(other, field));
                    }
                    JsonObject within = spec.has("in") ? spec.getAsJsonObject("in") : new JsonObject();
                    for (String key : within.keySet()) {
                        // the row's list names the counted rows (e.g. the pieces that a move lists)
                        same &= str(row, key) != null && items(str(row, key), str(within, key)).contains(str(other, str(within, key)));
                    }
                    same &= !spec.has("where") || holds(other, spec.getAsJsonObject("where"));
                    n += same && (!spec.has("distinct") || distinct.add(str(other, str(spec, "distinct")))) ? 1 : 0;
                    sum += same && spec.has("sum") ? number(str(other, str(spec, "sum"))) : 0;
                }
                for (String field : strings(spec, "posted")) {
                    // the row counted for a posted field (e.g. one stock check) carries it
                    if (!row.has(field) && in.get(field) != null) {
                        row.addProperty(field, in.get(field));
                    }
                }
                if (spec.has("as")) {
                    // a count of 0, 1, ... read as the code of each state (e.g. not scanned, scanned)
                    List<String> states = strings(spec, "as");
                    row.addProperty(column, states.get(Math.min(n, states.size() - 1)));
                } else if (spec.has("sum")) {
                    row.addProperty(column, rounded(sum));
                } else {
                    row.addProperty(column, n);
                }
            }
        }
        return row;
    }

    /**
     * A copy of the row without its table's hidden columns, with the endpoint's joins added.
     */
    private JsonObject shown(String tableName, JsonObject row, JsonObject def) {
        JsonObject shown = row.deepCopy();
        for (String hidden : strings(mHidden, tableName)) {
            shown.remove(hidden);
        }
        if (def.has("nest")) {
            JsonObject nest = def.getAsJsonObject("nest");
            for (String name : nest.keySet()) {
                JsonObject spec = nest.getAsJsonObject(name);
                JsonObject nested = new JsonObject();
                for (String field : spec.keySet()) {
                    nested.add(field, row.get(str(spec, field)));
                }
                shown.add(name, nested);
            }
        }
        if (def.has("as")) {
            JsonObject wrapped = new JsonObject();
            wrapped.add(str(def, "as"), shown);
            shown = wrapped;
        }
        if (def.has("join")) {
            JsonObject join = def.getAsJsonObject("join");
            for (String name : join.keySet()) {
                JsonObject spec = join.getAsJsonObject(name);
                JsonArray all = new JsonArray();
                for (JsonObject other : table(str(spec, "table"))) {
                    if (joins(row, other, spec)) {
                        if (spec.has("list")) {
                            all.add(shown(str(spec, "table"), other, new JsonObject()));
                            continue;
                        }
                        if (spec.has("columns")) {
                            JsonObject columns = spec.getAsJsonObject("columns");
                            for (String column : columns.keySet()) {
                                shown.add(column, other.get(str(columns, column)));
                            }
                        } else {
                            shown.add(name, shown(str(spec, "table"), other, new JsonObject()));
                        }
                        break;
                    }
                }
                if (spec.has("list")) {
                    shown.add(name, all);
                }
            }
        }
        return shown;
    }

    /**
     * Whether the other row is one that a "join" or "fill" spec names for the row: its "on" column
     * (else "key") equals the row's "key" column or one of its items, and it holds the "where" values.
     */
    private static boolean joins(JsonObject row, JsonObject other, JsonObject spec) {
        String key = str(spec, "key");
        String on = spec.has("on") ? str(spec, "on") : key;
        String have = str(row, key);
        boolean same = have != null && (have.equals(str(other, on)) || items(have, on).contains(str(other, on)));
        JsonObject where = spec.has("where") ? spec.getAsJsonObject("where").deepCopy() : new JsonObject();
        // "when": the row's value of a column picks other "where" values
        JsonObject when = spec.has("when") ? spec.getAsJsonObject("when") : new JsonObject();
        for (String column : when.keySet()) {
            JsonObject cases = when.getAsJsonObject(column);
            String value = str(row, column);
            if (value != null && cases.has(value)) {
                cases.getAsJsonObject(value).entrySet().forEach(e -> where.add(e.getKey(), e.getValue()));
            }
        }
        same &= holds(other, where);
        return same;
    }

    /**
     * Copies into a stored row what the server would look up for it: for each "fill" spec (as a
     * "join", with "where") the "columns" of the row it names, or without "columns" each of its
     * columns that the row lacks. Answers the spec's "missing" message when it names no row.
     */
    private String fill(JsonObject row, JsonObject def) {
        JsonObject fill = def.has("fill") ? def.getAsJsonObject("fill") : new JsonObject();
        for (String name : fill.keySet()) {
            JsonObject spec = fill.getAsJsonObject(name);
            JsonObject found = null;
            JsonArray all = new JsonArray();
            for (JsonObject other : table(str(spec, "table"))) {
                if (joins(row, other, spec)) {
                    found = found == null ? other : found;
                    all.add(shown(str(spec, "table"), other, new JsonObject()));
                }
            }
            if (found == null) {
                if (spec.has("missing")) {
                    return str(spec, "missing");
                }
                continue;
            }
            if (spec.has("list")) {
                row.add(name, all);
            } else if (spec.has("columns")) {
                JsonObject columns = spec.getAsJsonObject("columns");
                for (String column : columns.keySet()) {
                    JsonElement value = found.get(str(columns, column));
                    row.add(column, value == null ? null : value.deepCopy());
                }
            } else {
                for (Map.Entry<String, JsonElement> column : found.entrySet()) {
                    if (!row.has(column.getKey())) {
                        row.add(column.getKey(), column.getValue().deepCopy());
                    }
                }
            }
        }
        return null;
    }

    /**
     * Gives each "number" column (column -> first number) that the row lacks the number after the
     * largest of the table's numbers of the same form (the first number's prefix before its digits),
     * as wide as that one; the first number when the table holds none.
     */
    private static void number(JsonObject row, List<JsonObject> table, JsonObject def) {
        JsonObject number = def.has("number") ? def.getAsJsonObject("number") : new JsonObject();
        for (String column : number.keySet()) {
            if (str(row, column) != null && !str(row, column).isEmpty()) {
                continue;
            }
            String first = str(number, column);
            String prefix = first.replaceFirst("\\d+$", "");
            String next = first;
            BigInteger largest = null;
            for (JsonObject other : table) {
                String have = str(other, column);
                if (have != null && have.length() > prefix.length() && have.startsWith(prefix) && have.substring(prefix.length()).matches("\\d+")) {
                    String digits = have.substring(prefix.length());
                    if (largest == null || new BigInteger(digits).compareTo(largest) > 0) {
                        largest = new BigInteger(digits);
                        next = prefix + String.format("%0" + digits.length() + "d", largest.add(BigInteger.ONE));
                    }
                }
            }
            row.addProperty(column, next);
        }
    }

    /**
     * Sets each "calc" column (column -> expression) to its value, in cents: the expression holds
     * numbers, the row's columns (else the posted fields) by name (a list column: its number of
     * items), + - * /, parentheses, max(..) and min(..).
     */
    private static JsonObject calc(JsonObject row, JsonObject def, Map<String, String> in) {
        JsonObject calc = def.has("calc") ? def.getAsJsonObject("calc") : new JsonObject();
        for (String column : calc.keySet()) {
            Calc expression = new Calc(str(calc, column), name -> row.get(name) != null && row.get(name).isJsonArray() ? row.getAsJsonArray(name).size()
                    : number(str(row, name) != null && !str(row, name).isEmpty() ? str(row, name) : in.get(name)));
            row.addProperty(column, rounded(expression.sum()));
        }
        return row;
    }

    /** Whether the row holds each of the fixed values (column -> value). */
    private static boolean holds(JsonObject row, JsonObject values) {
        return values.keySet().stream().allMatch(column -> str(values, column).equals(str(row, column)));
    }

    /** A figure rounded to cents: a whole number as one (100, not 1E+2), else its decimals. */
    private static Number rounded(double figure) {
        BigDecimal value = BigDecimal.valueOf(figure).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
        return value.scale() <= 0 ? (Number) value.longValue() : value.doubleValue();
    }

    /**
     * A "calc" expression, read from left to right.
     */
    private static final class Calc {
        private final String mText;
        private final Function<String, Double> mValue;
        private int mAt;

        Calc(String text, Function<String, Double> value) {
            mText = text;
            mValue = value;
        }

        double sum() {
            double sum = product();
            while (true) {
                if (eat('+')) {
                    sum += product();
                } else if (eat('-')) {
                    sum -= product();
                } else {
                    return sum;
                }
            }
        }

        private double product() {
            double product = factor();
            while (true) {
                if (eat('*')) {
                    product *= factor();
                } else if (eat('/')) {
                    double divisor = factor();
                    product = divisor == 0 ? 0 : product / divisor;
                } else {
                    return product;
                }
            }
        }

        private double factor() {
            if (eat('-')) {
                return -factor();
            }
            if (eat('(')) {
                double value = sum();
                eat(')');
                return value;
            }
            int start = mAt;
            while (mAt < mText.length() && (Character.isLetterOrDigit(mText.charAt(mAt)) || mText.charAt(mAt) == '.' || mText.charAt(mAt) == '_')) {
                mAt++;
            }
            String word = mText.substring(start, mAt);
            if (eat('(')) {
                List<Double> values = new ArrayList<>();
                do {
                    values.add(sum());
                } while (eat(','));
                eat(')');
                return word.equals("max") ? Collections.max(values) : Collections.min(values);
            }
            return Character.isDigit(word.charAt(0)) ? Double.parseDouble(word) : mValue.apply(word);
        }

        private boolean eat(char c) {
            while (mAt < mText.length() && mText.charAt(mAt) == ' ') {
                mAt++;
            }
            if (mAt < mText.length() && mText.charAt(mAt) == c) {
                mAt++;
                return true;
            }
            return false;
        }
    }

    /**
     * Keeps the balances of another table consistent with an added or edited row: the endpoint's
     * "adjust" adds the change of the row's amounts (or subtracts it, "-field") onto the matching
     * rows' columns, and gives those rows its "set" and "fill" (with "where", only those that then
     * hold its values); nothing happens when no amount changed.
     */
    private void adjust(JsonObject row, JsonObject before, JsonObject def) {
        if (!def.has("adjust")) {
            return;
        }
        JsonObject spec = def.getAsJsonObject("adjust");
        JsonObject match = spec.getAsJsonObject("match");
        JsonObject add = spec.getAsJsonObject("add");
        Map<String, BigDecimal> change = new LinkedHashMap<>();
        boolean changed = false;
        for (String column : add.keySet()) {
            String field = str(add, column).replaceFirst("^-", "");
            BigDecimal amount = new BigDecimal(String.valueOf(number(str(row, field))))
                    .subtract(new BigDecimal(String.valueOf(before == null ? 0 : number(str(before, field)))));
            change.put(column, str(add, column).startsWith("-") ? amount.negate() : amount);
            changed |= amount.signum() != 0;
        }
        for (JsonObject other : table(str(spec, "table"))) {
            boolean same = changed;
            for (String column : match.keySet()) {
                same &= str(other, column) != null && str(other, column).equals(str(row, str(match, column)));
            }
            for (String column : same ? change.keySet() : new ArrayList<String>()) {
                BigDecimal sum = new BigDecimal(String.valueOf(number(str(other, column)))).add(change.get(column));
                other.addProperty(column, sum.stripTrailingZeros().scale() <= 0 ? (Number) sum.longValue() : sum.doubleValue());
            }
            if (same && (!spec.has("where") || holds(other, spec.getAsJsonObject("where")))) {
                set(other, spec);
                fill(other, spec);
            }
        }
    }

    /**
     * The fields of a JSON body: its values, and those of the objects it holds, by name.
     */
    private static void flatten(JsonObject json, Map<String, String> fields) {
        for (String name : json.keySet()) {
            JsonElement value = json.get(name);
            if (value.isJsonObject()) {
                flatten(value.getAsJsonObject(), fields);
            } else if (value.isJsonPrimitive() && !fields.containsKey(name)) {
                fields.put(name, value.getAsString());
            }
        }
    }

    private static void write(JsonObject row, Map<String, String> in, JsonObject def) {
        if (def.has("write")) {
            JsonObject write = def.getAsJsonObject("write");
            for (String column : write.keySet()) {
                row.addProperty(column, in.get(str(write, column)));
            }
        }
    }

    /**
     * Stores a copy of the row in another table under that table's next key, with the columns that
     * "columns" names (new column -> column of the row) taken from the row, and the copy's "set",
     * "owner" and "number"; the key, those columns and the numbers go back into the row. With
     * "only" the copy holds just the key and those columns and nothing goes back.
     */
    private void copy(JsonObject row, JsonObject copy, JsonObject user) {
        List<JsonObject> other = table(str(copy, "table"));
        String key = str(copy, "key");
        JsonObject made = copy.has("only") ? new JsonObject() : row.deepCopy();
        for (String numbered : copy.has("number") ? copy.getAsJsonObject("number").keySet() : new ArrayList<String>()) {
            // a copy is a new row: its number is counted on, not taken from the row
            made.remove(numbered);
        }
        made.addProperty(key, nextId(other, key));
        JsonObject columns = copy.getAsJsonObject("columns");
        for (String column : columns.keySet()) {
            made.add(column, row.get(str(columns, column)));
        }
        own(made, copy, user);
        set(made, copy);
        number(made, other, copy);
        other.add(made);
        List<String> back = new ArrayList<>(columns.keySet());
        back.add(key);
        back.addAll(copy.has("number") ? copy.getAsJsonObject("number").keySet() : new ArrayList<>());
        for (String column : copy.has("only") ? new ArrayList<String>() : back) {
            row.add(column, made.get(column));
        }
    }

    private static void set(JsonObject row, JsonObject def) {
        if (def.has("set")) {
            JsonObject set = def.getAsJsonObject("set");
            for (String column : set.keySet()) {
                // "$now": the time of the request, in milliseconds; "{column}" in a text: that column of the row
                JsonElement value = set.get(column).deepCopy();
                if (value.isJsonPrimitive() && value.getAsString().contains("{")) {
                    StringBuilder text = new StringBuilder();
                    Matcher named = Pattern.compile("\\{(\\w+)}").matcher(value.getAsString());
                    while (named.find()) {
                        String have = str(row, named.group(1));
                        named.appendReplacement(text, Matcher.quoteReplacement(have == null ? "" : have));
                    }
                    value = new JsonPrimitive(named.appendTail(text).toString());
                }
                row.add(column, "$now".equals(str(set, column)) ? new JsonPrimitive(System.currentTimeMillis()) : value);
            }
        }
    }

    /**
     * Stamps the caller on a stored row: each "owner" column gets that field of the caller's row.
     */
    private static void own(JsonObject row, JsonObject def, JsonObject user) {
        if (def.has("owner")) {
            JsonObject owner = def.getAsJsonObject("owner");
            for (String column : owner.keySet()) {
                row.add(column, user == null ? null : user.get(str(owner, column)));
            }
        }
    }

    /**
     * Stores a posted "" in a column that holds numbers as no value, so that the rows still read as numbers.
     */
    private void blank(JsonObject row, String tableName) {
        for (String column : mNumbers.getOrDefault(tableName, new ArrayList<>())) {
            if ("".equals(str(row, column))) {
                row.remove(column);
            }
        }
    }

    private List<JsonObject> table(String name) {
        return mTables.computeIfAbsent(name == null ? "" : name, n -> new ArrayList<>());
    }

    private static List<String> columns(List<JsonObject> table) {
        List<String> columns = new ArrayList<>();
        for (JsonObject row : table) {
            for (String column : row.keySet()) {
                if (!columns.contains(column)) {
                    columns.add(column);
                }
            }
        }
        return columns;
    }

    private static List<String> keys(JsonObject def) {
        JsonElement key = def.get("key");
        return key == null ? new ArrayList<>() : key.isJsonArray() ? strings(def, "key") : Arrays.asList(key.getAsString());
    }

    private static String nextId(List<JsonObject> table, String key) {
        long max = 0;
        for (JsonObject row : table) {
            try {
                max = Math.max(max, Long.parseLong(str(row, key)));
            } catch (NumberFormatException | NullPointerException e) {
                // a key that is no number takes no part in the count
            }
        }
        return String.valueOf(max + 1);
    }

    private static JsonObject envelope(String code, String msg, JsonElement rows, Integer total) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("code", code);
        envelope.addProperty("msg", msg);
        envelope.add("rows", rows);
        envelope.addProperty("total", total);
        return envelope;
    }

    private static String str(JsonObject object, String name) {
        JsonElement element = object == null || name == null ? null : object.get(name);
        if (element == null || element.isJsonNull()) {
            return null;
        }
        return element.isJsonPrimitive() ? element.getAsString() : element.toString();
    }

    private static List<String> strings(JsonObject object, String name) {
        List<String> strings = new ArrayList<>();
        if (object != null && object.has(name)) {
            for (JsonElement element : object.getAsJsonArray(name)) {
                strings.add(element.getAsString());
            }
        }
        return strings;
    }

    private static JsonArray single(JsonElement element) {
        JsonArray array = new JsonArray();
        array.add(element);
        return array;
    }

    private static double number(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    private static void parseForm(String form, Map<String, String> fields) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            // a repeated field (an array posted as ids=1&ids=2) gives its comma-separated items
            fields.merge(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8), (a, b) -> a + "," + b);
        }
    }

    /**
     * Splits a multipart body: parts with a file name go to uploads (file name -> bytes), the
     * others to fields.
     */
    private static void parseMultipart(byte[] body, String boundary, Map<String, String> fields, Map<String, byte[]> uploads) {
        // ISO-8859-1 maps each byte to one char, so the parts can be cut as text and turned back
        // into the same bytes.
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary.replace("\"", ""))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String headers = part.substring(0, split);
            String content = part.substring(split + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            String name = attribute(headers, "name");
            String fileName = attribute(headers, "filename");
            if (fileName != null) {
                uploads.put(new String(fileName.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8),
                        content.getBytes(StandardCharsets.ISO_8859_1));
            } else if (name != null) {
                fields.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static String attribute(String headers, String attribute) {
        int at = headers.indexOf(" " + attribute + "=\"");
        if (at < 0) {
            at = headers.indexOf(";" + attribute + "=\"");
        }
        if (at < 0) {
            return null;
        }
        int start = at + attribute.length() + 3;
        return headers.substring(start, headers.indexOf('"', start));
    }
}
