// Stand-in for the app's server (which can't be had), written from the project's calls in
// retrofit/ApiService. A small HTTP server on this machine (JDK com.sun.net.httpserver) with
// in-memory tables seeded from stub-data.json; it also stands in for Aliyun OSS (see OssStub).
package com.galvora.athome100.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.InetSocketAddress;
import java.net.JarURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.jar.JarEntry;
import javax.imageio.ImageIO;

/**
 * One context "/" dispatching by path (ApiService paths without the leading '/'), then /img/*
 * (tiny PNGs), then OSS objects (PUT/GET /{bucket}/{objectKey}).
 * Endpoints live in area classes of this package whose names end in "Api"; each has
 * {@code static void register(StubServer s)} and is found and called automatically.
 */
public class StubServer {

    public interface Route {
        /** Returns a Map/List/object sent as JSON (use ok/fail for the app's envelope), or a Raw. */
        Object handle(Req req) throws Exception;
    }

    /** A reply sent as is: status, content type, bytes, extra headers. */
    public static class Raw {
        public final int status;
        public final String type;
        public final byte[] bytes;
        public final Map<String, String> headers = new LinkedHashMap<>();

        public Raw(int status, String type, byte[] bytes) {
            this.status = status;
            this.type = type;
            this.bytes = bytes;
        }

        public Raw header(String name, String value) {
            headers.put(name, value);
            return this;
        }
    }

    public static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, byte[]> images = new HashMap<>();
    private HttpServer server;
    private int port;
    /** The tables of the current run; a new Db (fresh seed data) is made by each start(). */
    public Db db;
    /** Print each request to stdout (main turns it on). */
    public boolean verbose;

    public StubServer() {
        OssStub.register(this);
        for (String name : areaClasses()) {
            try {
                Class.forName(name, true, StubServer.class.getClassLoader())
                        .getMethod("register", StubServer.class).invoke(null, this);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot register " + name, e);
            }
        }
    }

    public void register(String path, Route route) {
        path = path.replaceFirst("^/+", "");
        if (routes.put(path, route) != null) {
            throw new IllegalStateException("path registered twice: " + path);
        }
    }

    /** Answers path with route from now on, in place of the one registered (a test's own reply). */
    public void replace(String path, Route route) {
        routes.put(path.replaceFirst("^/+", ""), route);
    }

    public StubServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        this.port = server.getAddress().getPort();
        db = new Db(base());
        server.createContext("/", this::dispatch);
        server.start();
        return this;
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    public int port() {
        return port;
    }

    /** "http://127.0.0.1:<port>/", the app's base URL and OSS endpoint. */
    public String base() {
        return "http://127.0.0.1:" + port + "/";
    }

    // ---- replies in the app's envelope (retrofit.BaseHttpResult: code, message, data) ----

    public static Map<String, Object> ok(Object data) {
        return ok("操作成功", data);
    }

    public static Map<String, Object> ok(String message, Object data) {
        return envelope(200, message, data);
    }

    public static Map<String, Object> fail(String message) {
        return envelope(500, message, null);
    }

    private static Map<String, Object> envelope(int code, String message, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("message", message);
        m.put("data", data);
        return m;
    }

    // ---- dispatch ----

    private void dispatch(HttpExchange ex) throws IOException {
        Object out;
        try {
            Req req = new Req(ex);
            if (verbose) {
                System.out.println("[stub] " + req.method + " /" + req.path + " " + req.params);
            }
            Route route = routes.get(req.path);
            if (route != null) {
                out = route.handle(req);
            } else if (req.path.startsWith("img/")) {
                out = new Raw(200, "image/png", image(req.path));
            } else {
                out = OssStub.handle(this, req);
            }
            if (out == null) {
                System.err.println("[stub] no route: " + req.method + " /" + req.path);
                out = new Raw(404, "text/plain", ("no route /" + req.path).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Throwable t) {
            t.printStackTrace();
            StringWriter sw = new StringWriter();
            t.printStackTrace(new PrintWriter(sw));
            out = new Raw(500, "text/plain", sw.toString().getBytes(StandardCharsets.UTF_8));
        }
        Raw raw = out instanceof Raw ? (Raw) out
                : new Raw(200, "application/json;charset=utf-8", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
        raw.headers.forEach((k, v) -> ex.getResponseHeaders().set(k, v));
        ex.getResponseHeaders().set("Content-Type", raw.type);
        boolean noBody = "HEAD".equals(ex.getRequestMethod()) || raw.bytes.length == 0;
        ex.sendResponseHeaders(raw.status, noBody ? -1 : raw.bytes.length);
        if (!noBody) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(raw.bytes);
            }
        }
        ex.close();
    }

    /** An 8x8 PNG whose colour follows the name, so different pictures differ. */
    private synchronized byte[] image(String name) throws IOException {
        byte[] png = images.get(name);
        if (png == null) {
            BufferedImage img = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
            int rgb = name.hashCode() | 0x404040;
            for (int x = 0; x < 8; x++) {
                for (int y = 0; y < 8; y++) {
                    img.setRGB(x, y, rgb);
                }
            }
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ImageIO.write(img, "png", bos);
            png = bos.toByteArray();
            images.put(name, png);
        }
        return png;
    }

    /** Names of the classes in this package ending in "Api" (directory or jar on the class path). */
    private static List<String> areaClasses() {
        String pkg = StubServer.class.getName().substring(0, StubServer.class.getName().lastIndexOf('.'));
        String dir = pkg.replace('.', '/');
        List<String> names = new ArrayList<>();
        try {
            Enumeration<URL> urls = StubServer.class.getClassLoader().getResources(dir);
            while (urls.hasMoreElements()) {
                URL url = urls.nextElement();
                List<String> files = new ArrayList<>();
                if ("file".equals(url.getProtocol())) {
                    String[] list = new File(URLDecoder.decode(url.getPath(), "UTF-8")).list();
                    if (list != null) {
                        Collections.addAll(files, list);
                    }
                } else if ("jar".equals(url.getProtocol())) {
                    for (JarEntry e : Collections.list(((JarURLConnection) url.openConnection()).getJarFile().entries())) {
                        if (e.getName().startsWith(dir + "/")) {
                            files.add(e.getName().substring(dir.length() + 1));
                        }
                    }
                }
                for (String f : files) {
                    if (f.endsWith("Api.class") && !f.contains("$") && !f.contains("/")) {
                        String name = pkg + "." + f.substring(0, f.length() - 6);
                        if (!names.contains(name)) {
                            names.add(name);
                        }
                    }
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        Collections.sort(names);
        return names;
    }

    /** Runs the stand-in on its own: {@code java ... StubServer [port]} (default 18080). */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        StubServer s = new StubServer();
        s.verbose = true;
        s.start(port);
        System.out.println("server stand-in on " + s.base() + " (" + s.routes.size() + " routes)");
    }
}
