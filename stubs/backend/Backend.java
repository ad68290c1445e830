/*
 * Stand-in for the app's backend (every host its code names, over http and https) and WeChat's login host
 * (api.weixin.qq.com), which can't be had here. Answers each API path from data/<path>.json (the full
 * {"code":0,"msg":...,"data":...} body), any other path that has a data file (WeChat's /sns/...) from it, and
 * serves files/ (images, pages, the update apk) for the rest. The JVM finds it through
 * -Djdk.net.hosts.file=stubs/backend/hosts and trusts its certificate (backend.jks) through
 * -Djavax.net.ssl.trustStore=stubs/backend/backend.jks -Djavax.net.ssl.trustStorePassword=changeit.
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.Provider;
import java.security.Security;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class Backend {
    /** One request: path is the API path (e.g. "index/index") or the file path; parts are "name" or "name=filename"; secure if over https. */
    public record Request(String path, String host, String qdata, List<String> parts, boolean secure) {}

    private static final Path DIR = Paths.get(System.getProperty("backend.dir", "stubs/backend"));
    private static final Pattern PART = Pattern.compile("name=\"([^\"]*)\"(; filename=\"([^\"]*)\")?");
    // Robolectric loads this class again in each sandbox: every copy shares the server and these (JDK-typed)
    // records with the copy that the JVM's own class loader holds.
    private static final Object[] SHARED = shared();
    @SuppressWarnings("unchecked")
    private static final List<Object[]> REQUESTS = (List<Object[]>) SHARED[0];
    @SuppressWarnings("unchecked")
    private static final Map<String, String> ANSWERS = (Map<String, String>) SHARED[1];

    /** Starts http on port 80 and https on port 443 of the address app.example resolves to, once per JVM. */
    public static void start() {
        synchronized (SHARED) {
            if (SHARED[2] == null) {
                serve();
                SHARED[2] = Boolean.TRUE;
            }
        }
    }

    private static void serve() {
        try {
            InetAddress address = InetAddress.getByName("app.example");
            HttpServer http = HttpServer.create(new InetSocketAddress(address, 80), 0);
            HttpsServer https = HttpsServer.create(new InetSocketAddress(address, 443), 0);
            char[] password = "changeit".toCharArray();
            KeyStore keyStore = KeyStore.getInstance("JKS");
            try (InputStream in = Files.newInputStream(DIR.resolve("backend.jks"))) {
                keyStore.load(in, password);
            }
            // The JDK's own TLS, whatever provider the test host puts first.
            KeyManagerFactory keys = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
            keys.init(keyStore, password);
            SSLContext ssl = SSLContext.getInstance("TLS", "SunJSSE");
            ssl.init(keys.getKeyManagers(), null, null);
            https.setHttpsConfigurator(new HttpsConfigurator(ssl));
            // The JDK's TLS reads its curves once, from the first provider, and fails on Conscrypt's (Robolectric
            // puts it first): let it read them from the JDK's own.
            Provider first = Security.getProviders()[0];
            if (!first.getName().equals("SUN")) {
                Security.removeProvider(first.getName());
            }
            try {
                ssl.createSSLEngine();
            } finally {
                Security.insertProviderAt(first, 1);
            }
            http.createContext("/", Backend::handle);
            https.createContext("/", Backend::handle);
            // The servers' dispatcher threads inherit this thread's daemon flag, so they don't keep the JVM alive.
            Thread starter = new Thread(() -> {
                http.start();
                https.start();
            });
            starter.setDaemon(true);
            starter.start();
            starter.join();
        } catch (Exception e) {
            throw new IllegalStateException("backend stand-in did not start", e);
        }
    }

    @SuppressWarnings("unchecked")
    public static List<Request> requests() {
        List<Request> list = new ArrayList<>();
        for (Object[] r : REQUESTS) {
            list.add(new Request((String) r[0], (String) r[1], (String) r[2], (List<String>) r[3], (Boolean) r[4]));
        }
        return list;
    }

    /** Answers the API path (e.g. "index/index") with this body instead of its data file, until reset(). */
    public static void answer(String path, String json) {
        ANSWERS.put(path, json);
    }

    public static void reset() {
        ANSWERS.clear();
        REQUESTS.clear();
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceAll("/+", "/");
        byte[] body = exchange.getRequestBody().readAllBytes();
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        String qdata = null;
        List<String> parts = new ArrayList<>();
        if (type != null && type.contains("boundary=")) {
            String text = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : text.split(Pattern.quote("--" + type.substring(type.indexOf("boundary=") + 9)))) {
                int end = part.indexOf("\r\n\r\n");
                Matcher m = PART.matcher(end < 0 ? "" : new String(part.substring(0, end).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                if (m.find()) {
                    parts.add(m.group(3) == null ? m.group(1) : m.group(1) + "=" + m.group(3));
                    if (m.group(1).equals("qdata")) {
                        qdata = part.substring(end + 4, part.length() - 2);
                    }
                }
            }
        }
        boolean api = path.startsWith("/api/");
        String name = api ? path.substring(5) : path;
        REQUESTS.add(new Object[] {name, exchange.getRequestHeaders().getFirst("Host"), qdata, parts, exchange instanceof HttpsExchange});
        Path data = DIR.resolve("data/" + name + ".json");
        if (api || Files.isRegularFile(data)) {
            String json = ANSWERS.get(name);
            if (json == null) {
                json = Files.isRegularFile(data) ? Files.readString(data) : "{\"code\":404,\"msg\":\"unknown api " + name + "\"}";
            }
            send(exchange, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
            return;
        }
        // Files go by their last path segment: /files/a.png, /h5/agreement.html?id=1, ...
        String file = path.substring(path.lastIndexOf('/') + 1);
        Path found = DIR.resolve("files").resolve(file);
        if (!Files.isRegularFile(found)) {
            send(exchange, 404, "text/plain", ("no file " + path).getBytes(StandardCharsets.UTF_8));
            return;
        }
        String guess = URLConnection.guessContentTypeFromName(file);
        send(exchange, 200, file.endsWith(".apk") ? "application/vnd.android.package-archive"
                : guess != null ? guess : "application/octet-stream", Files.readAllBytes(found));
    }

    private static Object[] shared() {
        try {
            Class<?> home = Class.forName(Backend.class.getName(), true, ClassLoader.getSystemClassLoader());
            if (home != Backend.class) {
                Field field = home.getDeclaredField("SHARED");
                field.setAccessible(true);
                return (Object[]) field.get(null);
            }
        } catch (ReflectiveOperationException e) {
            // Not on the JVM's class path: this copy keeps its own.
        }
        return new Object[] {new CopyOnWriteArrayList<Object[]>(), new ConcurrentHashMap<String, String>(), null};
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }
}
