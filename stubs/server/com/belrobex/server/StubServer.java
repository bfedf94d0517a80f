package com.belrobex.server;

import com.belrobex.belrobex.net.okhttputils.URL;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the school's backend server: serves the API paths of the app's URL class on this
 * machine, keeping its state in memory, seeded from data.json beside this file. Every reply is
 * computed from the request and that state, in the JSON that the app's beans read:
 * {"code":"1","message":...,"data":...} on success, another code and a message otherwise.
 * The endpoints are registered by the name of their URL field (Api*.java beside this file).
 */
public class StubServer {
    /** An endpoint: answers the data of a success reply, or throws Fail. */
    public interface Handler {
        Object handle(Req r) throws Fail;
    }

    /** An answer with a code other than "1". */
    public static class Fail extends Exception {
        final String code;

        public Fail(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** One request: its form or query parameters, its token header and the server's state. */
    public class Req {
        public final Map<String, String> p = new HashMap<>();
        public final String token;
        public final Map<String, byte[]> files = new HashMap<>();

        Req(HttpExchange ex, byte[] body) {
            String h = ex.getRequestHeaders().getFirst("Authori-zation");
            token = h != null && h.startsWith("Bearer-") ? h.substring(7) : null;
            form(ex.getRequestURI().getRawQuery());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/")) {
                multipart(body, type.substring(type.indexOf("boundary=") + 9));
            } else {
                form(new String(body, StandardCharsets.UTF_8));
            }
        }

        private void form(String s) {
            if (s == null || s.isEmpty()) return;
            for (String kv : s.split("&")) {
                int i = kv.indexOf('=');
                try {
                    p.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8"),
                            i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
                } catch (IOException ignored) {
                }
            }
        }

        private void multipart(byte[] body, String boundary) {
            String all = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : all.split("--" + boundary)) {
                int head = part.indexOf("\r\n\r\n");
                if (head < 0) continue;
                String headers = part.substring(0, head);
                String value = part.substring(head + 4, Math.max(head + 4, part.length() - 2));
                String name = between(headers, "name=\"", "\"");
                if (name == null) continue;
                if (headers.contains("filename=")) {
                    files.put(name, value.getBytes(StandardCharsets.ISO_8859_1));
                } else {
                    p.put(name, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                }
            }
        }

        /** A parameter, or "" when it is missing. */
        public String get(String k) {
            String v = p.get(k);
            return v == null ? "" : v;
        }

        public int num(String k, int def) {
            try {
                return Integer.parseInt(get(k));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        /** A parameter that must be given. */
        public String need(String k, String message) throws Fail {
            if (get(k).isEmpty()) throw new Fail("0", message);
            return get(k);
        }

        /** The user of the token; an unknown or missing token answers the code that sends the app to login. */
        public JsonObject user() throws Fail {
            JsonObject u = token == null ? null : find(list("users"), "token", token);
            if (u == null) throw new Fail("-1", "请先登录");
            return u;
        }

        /** The page of a list that the "page" and "limit" parameters ask for (page from 1). */
        public JsonArray page(JsonArray all) {
            int limit = num("limit", 10), page = Math.max(1, num("page", 1));
            JsonArray out = new JsonArray();
            for (int i = (page - 1) * limit; i < all.size() && i < page * limit; i++) out.add(all.get(i));
            return out;
        }
    }

    public final JsonObject db;
    /** The endpoints by their path. */
    final Map<String, Handler> routes = new HashMap<>();
    final File root;
    private HttpServer http;
    /** The code that each phone was last sent by the SMS stand-in. */
    public final Map<String, String> smsCodes = new HashMap<>();

    public StubServer(File dir) throws IOException {
        root = dir;
        db = JsonParser.parseString(new String(Files.readAllBytes(new File(dir, "data.json").toPath()),
                StandardCharsets.UTF_8)).getAsJsonObject();
        ApiStart.register(this);
        ApiAccount.register(this);
        ApiHome.register(this);
        ApiCourse.register(this);
        ApiOrder.register(this);
        ApiTiku.register(this);
        ApiMe.register(this);
    }

    /** Registers the endpoint at the path of the app's URL field of that name. */
    public void on(String urlField, Handler h) {
        try {
            routes.put(norm(((String) URL.class.getField(urlField).get(null)).substring(URL.baseUrl.length())), h);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(urlField, e);
        }
    }

    static String norm(String path) {
        return path.replaceAll("/+", "/").toLowerCase();
    }

    /** Starts listening on the loopback address; port 0 takes a free one. */
    public StubServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.start();
        return this;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    private void serve(HttpExchange ex) throws IOException {
        InputStream in = ex.getRequestBody();
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
        // The app's paths start with "//", which a URI reads as an authority: take the path as sent.
        String raw = ex.getRequestURI().toString().split("\\?")[0].replaceAll("/+", "/");
        String path = norm(raw);
        byte[] out;
        String type = "application/json; charset=utf-8";
        File file = new File(root, raw);
        int status = 200;
        if (raw.startsWith("/video/") && raw.endsWith(".mp4")
                && find(list("lessons"), "video_id", raw.substring(7, raw.length() - 4)) != null) {
            // A lesson's video: VIDEO_SIZE bytes made from its id, from the asked range on.
            byte[] id = raw.getBytes(StandardCharsets.UTF_8);
            String range = ex.getRequestHeaders().getFirst("Range");
            int from = range == null ? 0 : Integer.parseInt(range.replaceAll("bytes=(\\d+)-.*", "$1"));
            out = new byte[Math.max(0, VIDEO_SIZE - from)];
            for (int i = 0; i < out.length; i++) out[i] = id[(from + i) % id.length];
            if (from > 0) {
                status = 206;
                ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (VIDEO_SIZE - 1) + "/" + VIDEO_SIZE);
            }
            type = "video/mp4";
        } else if (raw.startsWith("/files/") && file.isFile()) {
            out = Files.readAllBytes(file.toPath());
            type = raw.endsWith(".html") ? "text/html; charset=utf-8" : raw.endsWith(".png") ? "image/png" : "application/octet-stream";
        } else {
            Handler h = routes.get(path);
            JsonObject reply = new JsonObject();
            if (h == null) {
                ex.sendResponseHeaders(404, -1);
                ex.close();
                return;
            }
            synchronized (this) {
                try {
                    Object data = h.handle(new Req(ex, buf.toByteArray()));
                    reply.addProperty("code", "1");
                    reply.addProperty("message", "成功");
                    reply.add("data", GSON.toJsonTree(data));
                } catch (Fail f) {
                    reply.addProperty("code", f.code);
                    reply.addProperty("message", f.getMessage());
                }
            }
            // The files that the data names are served here: their addresses are made absolute.
            out = GSON.toJson(reply).replace("\"/files/", "\"http://127.0.0.1:" + port() + "/files/")
                    .getBytes(StandardCharsets.UTF_8);
            System.out.println("server: " + path + " -> " + reply.get("code").getAsString());
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    static final int VIDEO_SIZE = 200000;

    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    // ---- helpers over the state ----

    public JsonArray list(String name) {
        if (!db.has(name)) db.add(name, new JsonArray());
        return db.getAsJsonArray(name);
    }

    static String between(String s, String from, String to) {
        int i = s.indexOf(from);
        return i < 0 ? null : s.substring(i + from.length(), s.indexOf(to, i + from.length()));
    }

    /** The first object of the list whose key has that value, or null. */
    public static JsonObject find(JsonArray list, String key, String value) {
        for (JsonElement e : list) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(key) && !o.get(key).isJsonNull() && o.get(key).getAsString().equals(value)) return o;
        }
        return null;
    }

    /** The objects of the list whose key has that value. */
    public static JsonArray where(JsonArray list, String key, String value) {
        JsonArray out = new JsonArray();
        for (JsonElement e : list) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(key) && !o.get(key).isJsonNull() && o.get(key).getAsString().equals(value)) out.add(o);
        }
        return out;
    }

    /** A copy of the object with only the given keys. */
    public static JsonObject pick(JsonObject o, String... keys) {
        JsonObject out = new JsonObject();
        for (String k : keys) if (o.has(k)) out.add(k, o.get(k));
        return out;
    }

    /** The next free id of a list (one more than the largest "id"). */
    public static String nextId(JsonArray list) {
        int max = 0;
        for (JsonElement e : list) max = Math.max(max, e.getAsJsonObject().get("id").getAsInt());
        return String.valueOf(max + 1);
    }

    public static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        return o;
    }
}
