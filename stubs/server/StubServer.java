// Stand-in for the SDK's servers, which can't be had: the BMS backend (config, holidays, IP/city, uuid login,
// event report, user source), the attribution endpoint, the network-time source and, as a plain stand-in, the
// real-name identity service. One program on this machine: an HTTP proxy that answers CONNECT for api.example
// and report.example and serves them with TLS (the certificate build/android-resources.sh makes).
// Start: java -cp <gson jar> stubs/server/StubServer.java [port] (settings: stubs/server/*.json)
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.time.*;
import java.util.*;
import java.util.concurrent.*;
import javax.net.ssl.*;

/**
 * Requests pass through two hops. A socket proxy on the given port (default 8443) accepts a
 * CONNECT only for a host quoted in the settings' hosts list, answers 200 and pipes bytes both
 * ways to an HttpsServer on an ephemeral loopback port; anything else gets a 502. handle turns a
 * JSON object body, or else the body read as a query string, into sorted string params. It demands
 * the configured signature on urlencoded requests, routes by path and maps Refused to its status.
 * Logins, events, reports, sources and attribution counts live only in memory, readable at
 * /stub/state.
 */
public class StubServer {
    static final Gson GSON = new GsonBuilder().serializeNulls().create();
    static Path dir;
    static JsonObject settings;
    static final Map<String, Map<String, Object>> uuids = new ConcurrentHashMap<>();
    static final List<Map<String, Object>> events = new CopyOnWriteArrayList<>();
    static final List<Map<String, String>> deviceReports = new CopyOnWriteArrayList<>();
    static final Map<String, Map<String, Object>> sources = new ConcurrentHashMap<>();
    static final Map<String, Integer> attributions = new ConcurrentHashMap<>();

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8443;
        dir = Paths.get(args.length > 1 ? args[1] : "stubs/server");
        String keystore = args.length > 2 ? args[2] : "target/stub-tls/server.p12";
        settings = read("settings.json", JsonObject.class);
        HttpsServer https = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 50);
        https.setHttpsConfigurator(new HttpsConfigurator(tls(keystore)));
        https.createContext("/", StubServer::handle);
        https.setExecutor(Executors.newCachedThreadPool());
        https.start();
        ServerSocket proxy = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        System.out.println("stub server: proxy on 127.0.0.1:" + proxy.getLocalPort() + " serving api.example, report.example");
        ExecutorService pool = Executors.newCachedThreadPool();
        while (true) {
            Socket client = proxy.accept();
            pool.execute(() -> tunnel(client, https.getAddress().getPort(), pool));
        }
    }

    static SSLContext tls(String keystore) throws Exception {
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(Paths.get(keystore))) { ks.load(in, "changeit".toCharArray()); }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, "changeit".toCharArray());
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        return ctx;
    }

    /** Answers the proxy's CONNECT for the served hosts and relays the tunnel to the TLS server. */
    static void tunnel(Socket client, int httpsPort, ExecutorService pool) {
        try {
            InputStream in = client.getInputStream();
            String line = readLine(in), header;
            while ((header = readLine(in)) != null && !header.isEmpty()) { }
            String[] parts = line == null ? new String[0] : line.split(" ");
            String host = parts.length > 1 ? parts[1].replaceAll(":\\d+$", "") : "";
            OutputStream out = client.getOutputStream();
            if (parts.length < 2 || !parts[0].equals("CONNECT") || !settings.getAsJsonArray("hosts").toString().contains("\"" + host + "\"")) {
                out.write("HTTP/1.1 502 Bad Gateway\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                client.close();
                return;
            }
            out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            out.flush();
            Socket server = new Socket(InetAddress.getLoopbackAddress(), httpsPort);
            pool.execute(() -> relay(server, client));
            relay(client, server);
        } catch (IOException e) {
            try { client.close(); } catch (IOException ignored) { }
        }
    }

    static void relay(Socket from, Socket to) {
        try (from; to) { from.getInputStream().transferTo(to.getOutputStream()); } catch (IOException ignored) { }
    }

    static String readLine(InputStream in) throws IOException {
        StringBuilder sb = new StringBuilder();
        int c;
        while ((c = in.read()) != -1 && c != '\n') if (c != '\r') sb.append((char) c);
        return c == -1 && sb.length() == 0 ? null : sb.toString();
    }

    static <T> T read(String name, Class<T> type) throws IOException {
        return GSON.fromJson(Files.readString(dir.resolve(name)), type);
    }

    static void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String host = String.valueOf(ex.getRequestHeaders().getFirst("Host")).replaceAll(":\\d+$", "");
        Map<String, String> params = new TreeMap<>();
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        boolean form = type.contains("x-www-form-urlencoded");
        if (type.contains("json") && body.startsWith("{")) {
            Map<String, Object> json = GSON.fromJson(body, new TypeToken<Map<String, Object>>() { }.getType());
            json.forEach((k, v) -> params.put(k, v instanceof String ? (String) v : GSON.toJson(v)));
        } else {
            parseQuery(body, params);
        }
        System.out.println(ex.getRequestMethod() + " " + host + path + " " + params.keySet());
        ex.getResponseHeaders().add("Date", java.time.format.DateTimeFormatter.RFC_1123_DATE_TIME.format(ZonedDateTime.now(ZoneOffset.UTC)));
        try {
            if (form) checkSign(params);
            Object answer = route(host, path, params);
            if (answer == null) { send(ex, 404, Map.of("code", 404, "msg", "no such endpoint")); return; }
            send(ex, 200, answer);
        } catch (Refused r) {
            send(ex, r.status, Map.of("code", r.status, "msg", r.getMessage()));
        }
    }

    static class Refused extends RuntimeException {
        final int status;
        Refused(int status, String msg) { super(msg); this.status = status; }
    }

    static Object ok(Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", 0);
        m.put("msg", "ok");
        m.put("data", data);
        return m;
    }

    static Object route(String host, String path, Map<String, String> p) throws IOException {
        switch (path) {
            case "/common/time": return Map.of("time", System.currentTimeMillis());
            case "/stub/state": return Map.of("uuids", uuids, "events", events, "deviceReports", deviceReports,
                    "sources", sources, "attributions", attributions);
            case "/common/bms/config": return ok(read("config.json", Object.class));
            case "/common/holiday/list": return ok(Map.of("data", read("holidays.json", Object.class)));
            case "/common/ip/info": return ok(read("city.json", Object.class));
            case "/common/realname/check": return ok(realName(p.getOrDefault("name", ""), p.getOrDefault("id_card", "")));
            case "/common/user/login": return ok(login(p.get("client_id")));
            case "/common/user/source": return ok(source(p));
            case "/common/user-op/op-merge-report": return report(host, p);
            case "/common/attribution/report": return attribution(p.getOrDefault("android_id", ""));
            default: return null;
        }
    }

    /** One uuid per client id, issued on the first login and kept. */
    static Map<String, Object> login(String clientId) {
        if (clientId == null || clientId.isBlank()) throw new Refused(400, "client_id missing");
        return uuids.computeIfAbsent(clientId, id -> {
            Map<String, Object> user = new LinkedHashMap<>();
            user.put("uuid", UUID.nameUUIDFromBytes(id.getBytes(StandardCharsets.UTF_8)).toString().replace("-", ""));
            user.put("created_at", System.currentTimeMillis() / 1000);
            return user;
        });
    }

    /** Stores the reported events (api.example) or device infos (report.example); the caller's uuid is required. */
    static Object report(String host, Map<String, String> p) {
        String uuid = p.get("uuid");
        if (uuid == null || uuid.isBlank() || !uuids.values().stream().anyMatch(u -> uuid.equals(u.get("uuid"))))
            throw new Refused(401, "unknown uuid");
        List<Map<String, Object>> list = GSON.fromJson(p.getOrDefault("events", "[]"), new TypeToken<List<Map<String, Object>>>() { }.getType());
        for (Map<String, Object> e : list) {
            e.put("uuid", uuid);
            if (host.startsWith("report.")) {
                Map<String, String> device = new TreeMap<>();
                e.forEach((k, v) -> device.put(k, String.valueOf(v)));
                deviceReports.add(device);
            } else {
                events.add(e);
            }
        }
        return ok(Map.of("count", list.size()));
    }

    /** The user source of a device (its first id sent, else its uuid): the settings' source, kept per device. */
    static Object source(Map<String, String> p) throws IOException {
        String device = firstNonBlank(p.get("android_id"), p.get("oaid"), p.get("imei"), p.get("uuid"));
        if (device == null) throw new Refused(400, "device id missing");
        JsonObject defaults = settings.getAsJsonObject("userSource");
        return sources.computeIfAbsent(device, d -> {
            Map<String, Object> src = new LinkedHashMap<>();
            defaults.entrySet().forEach(e -> src.put(e.getKey(), e.getValue().getAsString()));
            src.put("active_time", String.valueOf(System.currentTimeMillis() / 1000));
            return src;
        });
    }

    /** Attribution per device: the first query is still pending (202), later ones are attributed (0). */
    static Object attribution(String androidId) {
        int seen = attributions.merge(androidId, 1, Integer::sum);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", seen == 1 ? 202 : 0);
        m.put("message", seen == 1 ? "pending" : "ok");
        m.put("adv_android_id", androidId);
        m.put("convert_source", seen == 1 ? "" : settings.getAsJsonObject("userSource").get("source").getAsString());
        return m;
    }

    /**
     * Identity check stand-in: a name of two or more Chinese characters and a well-formed ID number, 18 digits
     * with its check digit, or the old 15 digits with a real date of birth (yyMMdd, 19yy).
     */
    static Map<String, Object> realName(String name, String id) {
        String birthday = id.length() == 18 ? id.substring(6, 14) : id.length() == 15 ? "19" + id.substring(6, 12) : "";
        // Only the forms are checked: unlike a real identity service, it never checks that the
        // name belongs to the holder of the ID, so any well-formed pair gives res 1.
        boolean ok = name.matches("[\\u4e00-\\u9fa5·]{2,}")
                && (id.matches("\\d{17}[\\dXx]") && checkDigit(id) || id.matches("\\d{15}") && isDate(birthday));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("name", name);
        m.put("idcard", id);
        m.put("birthday", birthday);
        m.put("res", ok ? 1 : 2);
        m.put("description", ok ? "match" : "no match");
        return m;
    }

    static boolean isDate(String yyyyMMdd) {
        try {
            LocalDate.parse(yyyyMMdd, java.time.format.DateTimeFormatter.BASIC_ISO_DATE);
            return true;
        } catch (java.time.format.DateTimeParseException e) {
            return false;
        }
    }

    static boolean checkDigit(String id) {
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        String codes = "10X98765432";
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (id.charAt(i) - '0') * weights[i];
        return Character.toUpperCase(id.charAt(17)) == codes.charAt(sum % 11);
    }

    static String firstNonBlank(String... values) {
        for (String v : values) if (v != null && !v.isBlank()) return v;
        return null;
    }

    /** A form request must carry RequestSigner's signature over its other fields. */
    static void checkSign(Map<String, String> p) {
        JsonObject s = settings.getAsJsonObject("sign");
        String given = p.get(s.get("field").getAsString());
        if (given == null || !given.equals(sign(p))) throw new Refused(403, "bad sign");
    }

    static String sign(Map<String, String> p) {
        JsonObject s = settings.getAsJsonObject("sign");
        String signField = s.get("field").getAsString();
        StringBuilder sb = new StringBuilder();
        new TreeMap<>(p).forEach((k, v) -> {
            if (k.equalsIgnoreCase(signField)) return;
            if (sb.length() > 0) sb.append(s.get("separator").getAsString());
            sb.append(k).append('=').append(v);
        });
        sb.append(s.get("salt").getAsString());
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance(s.get("algorithm").getAsString()).digest(sb.toString().getBytes(StandardCharsets.UTF_8)))
                hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (Exception e) { throw new IllegalStateException(e); }
    }

    static void parseQuery(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), StandardCharsets.UTF_8);
            into.put(k, i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
        }
    }

    static void send(HttpExchange ex, int status, Object body) throws IOException {
        byte[] bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(bytes); }
    }
}
