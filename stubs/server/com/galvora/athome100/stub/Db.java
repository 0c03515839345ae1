// Stand-in for the app's server, written from the project's calls: its in-memory tables.
package com.galvora.athome100.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.Clock;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Tables are lists of rows (LinkedHashMap, keys named as the app's model fields), loaded from the
 * class path resource /stub-data.json; "{base}" in it becomes the stand-in's base URL. Whole
 * numbers load as Integer/Long, others as Double, text as String. Rows change during a run.
 */
public class Db {
    public static final int PAGE_SIZE = 10;
    /** Seconds before the same phone may be sent another SMS code. */
    public static final int SMS_INTERVAL = 60;

    public final String base;
    public final Map<String, List<Map<String, Object>>> tables = new LinkedHashMap<>();
    /** Every SMS code "sent": {phone, code, time}; it stands in for the phones. */
    public final List<Map<String, Object>> smsLog = new ArrayList<>();
    /** Tests may replace it to move time. */
    public Clock clock = Clock.systemDefaultZone();
    private final SecureRandom random = new SecureRandom();

    public Db(String base) throws IOException {
        this.base = base;
        try (InputStream in = Db.class.getResourceAsStream("/stub-data.json")) {
            if (in == null) {
                throw new IOException("stub-data.json is not on the class path");
            }
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                bos.write(buf, 0, n);
            }
            String text = new String(bos.toByteArray(), StandardCharsets.UTF_8).replace("{base}", base);
            JsonObject root = new JsonParser().parse(text).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : root.entrySet()) {
                if (e.getValue().isJsonArray()) {
                    @SuppressWarnings("unchecked")
                    List<Map<String, Object>> rows = (List<Map<String, Object>>) plain(e.getValue());
                    tables.put(e.getKey(), rows);
                }
            }
        }
    }

    private static Object plain(JsonElement e) {
        if (e.isJsonObject()) {
            Map<String, Object> m = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) {
                m.put(f.getKey(), plain(f.getValue()));
            }
            return m;
        }
        if (e.isJsonArray()) {
            List<Object> l = new ArrayList<>();
            for (JsonElement f : (JsonArray) e) {
                l.add(plain(f));
            }
            return l;
        }
        if (e.isJsonNull()) {
            return null;
        }
        JsonPrimitive p = e.getAsJsonPrimitive();
        if (p.isBoolean()) {
            return p.getAsBoolean();
        }
        if (p.isNumber()) {
            BigDecimal d = p.getAsBigDecimal();
            if (d.scale() <= 0 || d.stripTrailingZeros().scale() <= 0) {
                long l = d.longValueExact();
                return l == (int) l ? (Object) (int) l : (Object) l;
            }
            return d.doubleValue();
        }
        return p.getAsString();
    }

    // ---- tables ----

    /** The table (created empty if the data file has none). */
    public List<Map<String, Object>> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** Rows whose fields equal the given values (compared as text): filter("goods", "com_code", c, "status", 1). */
    public List<Map<String, Object>> filter(String table, Object... keyValues) {
        return where(table, row -> matches(row, keyValues));
    }

    public List<Map<String, Object>> where(String table, Predicate<Map<String, Object>> p) {
        return table(table).stream().filter(p).collect(Collectors.toList());
    }

    /** The first matching row, or null. */
    public Map<String, Object> find(String table, Object... keyValues) {
        for (Map<String, Object> row : table(table)) {
            if (matches(row, keyValues)) {
                return row;
            }
        }
        return null;
    }

    /** Adds the row; gives it "rowsid" = nextId(table) when it has none. Returns the row. */
    public Map<String, Object> insert(String table, Map<String, Object> row) {
        if (!row.containsKey("rowsid")) {
            row.put("rowsid", nextId(table));
        }
        table(table).add(row);
        return row;
    }

    /** Removes matching rows; returns how many. */
    public int delete(String table, Object... keyValues) {
        List<Map<String, Object>> rows = table(table);
        int before = rows.size();
        rows.removeIf(row -> matches(row, keyValues));
        return before - rows.size();
    }

    /** 1 + the largest "rowsid" in the table. */
    public int nextId(String table) {
        return nextId(table, "rowsid");
    }

    public int nextId(String table, String field) {
        int max = 0;
        for (Map<String, Object> row : table(table)) {
            max = Math.max(max, num(row.get(field)));
        }
        return max + 1;
    }

    private static boolean matches(Map<String, Object> row, Object... keyValues) {
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            if (!eq(row.get((String) keyValues[i]), keyValues[i + 1])) {
                return false;
            }
        }
        return true;
    }

    // ---- small helpers ----

    /** Equal as text ("1" equals 1; null equals only null). */
    public static boolean eq(Object a, Object b) {
        return a == null ? b == null : b != null && str(a).equals(str(b));
    }

    public static String str(Object o) {
        if (o instanceof Double && (Double) o == Math.rint((Double) o)) {
            return String.valueOf(((Double) o).longValue());
        }
        return o == null ? null : String.valueOf(o);
    }

    /** A number or numeric text as int; 0 otherwise. */
    public static int num(Object o) {
        if (o instanceof Number) {
            return ((Number) o).intValue();
        }
        try {
            return (int) Double.parseDouble(String.valueOf(o).trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** A row built from key, value pairs: row("code", 200, "name", "x"). */
    public static Map<String, Object> row(Object... keyValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            m.put((String) keyValues[i], keyValues[i + 1]);
        }
        return m;
    }

    /** A shallow copy, to add reply-only fields without changing the table. */
    public static Map<String, Object> copy(Map<String, Object> row) {
        return new LinkedHashMap<>(row);
    }

    /** One page of rows from offset start, as the app's paged models read it: {totalCount, rows}. */
    public static Map<String, Object> page(List<?> rows, int start) {
        int from = Math.max(0, Math.min(start, rows.size()));
        int to = Math.min(rows.size(), from + PAGE_SIZE);
        return row("totalCount", rows.size(), "rows", new ArrayList<>(rows.subList(from, to)));
    }

    /** Lowercase hex MD5, as the app's CommonUtils.md5 (user_id = md5(phone), password = md5(text)). */
    public static String md5(String s) {
        return md5Bytes(s.getBytes(StandardCharsets.UTF_8));
    }

    public static String md5Bytes(byte[] bytes) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- time ----

    public LocalDateTime nowTime() {
        return LocalDateTime.now(clock);
    }

    /** "yyyy-MM-dd HH:mm:ss" */
    public String now() {
        return nowTime().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    /** "yyyy-MM-dd" */
    public String today() {
        return nowTime().format(DateTimeFormatter.ofPattern("yyyy-MM-dd"));
    }

    // ---- SMS codes ----

    /**
     * "Sends" a new 6-digit code (no leading zero: the app sends some codes as int) and logs it.
     * Returns null, sending nothing, when this phone got one less than SMS_INTERVAL seconds ago.
     */
    public String sendSms(String phone) {
        Map<String, Object> last = lastSms(phone);
        long now = clock.millis();
        if (last != null && now - ((Number) last.get("time")).longValue() < SMS_INTERVAL * 1000L) {
            return null;
        }
        String code = String.valueOf(100000 + random.nextInt(900000));
        smsLog.add(row("phone", phone, "code", code, "time", now));
        System.out.println("[stub] SMS to " + phone + ": " + code);
        return code;
    }

    /** The last code sent to the phone, or null (tests read it as the user would on the phone). */
    public String lastSmsCode(String phone) {
        Map<String, Object> last = lastSms(phone);
        return last == null ? null : (String) last.get("code");
    }

    /** True when code is the last code sent to the phone (compared as numbers). */
    public boolean smsMatches(String phone, String code) {
        String last = lastSmsCode(phone);
        return last != null && code != null && num(last) == num(code.trim()) && num(last) != 0;
    }

    private Map<String, Object> lastSms(String phone) {
        for (int i = smsLog.size() - 1; i >= 0; i--) {
            if (eq(smsLog.get(i).get("phone"), phone)) {
                return smsLog.get(i);
            }
        }
        return null;
    }
}
