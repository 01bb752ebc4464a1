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
        Map<String, String> params = new TreeMap<>();
        parseQuery(ex.getRequestURI().getRawQuery(), params);
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.contains("json") && body.startsWith("{")) {
            Map<String, Object> json = GSON.fromJson(body, new TypeToken<Map<String, Object>>() { }.getType());
            json.forEach((k, v) -> params.put(k, v instanceof String ? (String) v : GSON.toJson(v)));
        } else {
            parseQuery(body, params);
        }
        ex.getResponseHeaders().add("Date", java.time.format.DateTimeFormatter.RFC_1123_DATE_TIME.format(ZonedDateTime.now(ZoneOffset.UTC)));
        try {
            Object answer = route(ex.getRequestURI().getHost() + path, path, params);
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

    static Object route(String full, String path, Map<String, String> p) throws IOException {
        switch (path) {
            case "/common/time": return Map.of("time", System.currentTimeMillis());
            case "/stub/events": return Map.of("count", events.size(), "events", events, "device", deviceReports.size());
            default: break;
        }
        checkSign(p);
        switch (path) {
            case "/common/bms/config": return ok(read("config.json", Object.class));
            case "/common/holiday/list": return ok(Map.of("data", read("holidays.json", Object.class)));
            case "/common/ip/info": return ok(read("city.json", Object.class));
            default: return null;
        }
    }

    static void checkSign(Map<String, String> p) {
        JsonObject s = settings.getAsJsonObject("sign");
        String signField = s.get("field").getAsString();
        String given = p.get(signField);
        if (given == null) return;
        if (!given.equals(sign(p))) throw new Refused(403, "bad sign");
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
