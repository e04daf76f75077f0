/* Stand-in for the app's backend (not to be had here): a small HTTPS server on the JDK's
 * com.sun.net.httpserver that answers the app's hosts (stubs/server/hosts) on this machine, on port
 * 443 (HTTPS, with a certificate made at start by keytool) and port 80 (plain HTTP). Requests go
 * through a route table keyed by host + path to small handlers grouped by area (AccountApi, ConfigApi,
 * ...), which read and change one in-memory Store seeded from stubs/server/data.json.
 * Tests and the start command call start() in their own JVM; main() runs it alone. */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class BackendServer {

    /** The host of UtilURL.URL_API (ApiEnvironment.PRODUCTION), which most endpoints use. */
    public static final String API = "api.catapp.example";

    private static final String PASSWORD = "backend";

    /** One handler: computes the reply to one request. */
    public interface Handler {
        Reply handle(Request req) throws Exception;
    }

    /** host + path -> handler; a key ending in "*" takes every path under it. */
    private static final Map<String, Handler> ROUTES = new TreeMap<>();
    private static Store store;
    private static boolean started;

    private BackendServer() {}

    public static void route(String host, String path, Handler handler) {
        ROUTES.put(host + path, handler);
    }

    public static Store store() {
        return store;
    }

    /**
     * Starts the server once per JVM; later calls return at once. Sets the JVM's trust store to the
     * one made here, so call it before anything opens an SSL connection.
     */
    public static synchronized void start() throws Exception {
        if (started) {
            return;
        }
        File dir = new File(System.getProperty("backend.dir", "stubs/server"));
        File work = new File(System.getProperty("backend.work", "target/backend"));
        store = new Store(new File(dir, "data.json"));
        AccountApi.routes();
        ConfigApi.routes();
        UploadApi.routes();
        StatsApi.routes();
        MessageApi.routes();
        PublicTestApi.routes();
        AiApi.routes();
        PointsApi.routes();
        ShopApi.routes();
        GameApi.routes();
        PostApi.routes();
        HomeApi.routes();
        SearchApi.routes();
        WebApi.routes();

        SSLContext ssl = makeCertificate(hosts(new File(dir, "hosts")), work);
        try {
            // The JDK's TLS classes take their EC parameters from the top security provider when first
            // used. Under Robolectric (Conscrypt on top) that fails on the server's own threads, but
            // works on the caller's: so they are loaded here.
            ssl.createSSLEngine();
        } catch (LinkageError e) {
            throw new IllegalStateException("the JDK's TLS can't start under Conscrypt: run with"
                    + " -Drobolectric.conscryptMode=OFF", e);
        }
        // The address the hosts file gives the app's hosts (127.0.0.1 as committed; another 127.x
        // address lets a second JVM run its own stand-in beside this one).
        InetAddress loopback;
        try {
            loopback = InetAddress.getByName("api.catapp.example");
        } catch (UnknownHostException e) {
            loopback = InetAddress.getLoopbackAddress();
        }
        HttpsServer https;
        HttpServer http;
        try {
            https = HttpsServer.create(new InetSocketAddress(loopback, 443), 0);
            http = HttpServer.create(new InetSocketAddress(loopback, 80), 0);
        } catch (BindException e) {
            throw new IOException("ports 443 and 80 of " + loopback.getHostAddress()
                    + " must be free (is another JVM running the backend stand-in?)", e);
        }
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        for (HttpServer server : new HttpServer[]{https, http}) {
            server.createContext("/", BackendServer::serve);
            server.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "backend");
                t.setDaemon(true);
                return t;
            }));
            server.start();
        }
        started = true;
        log("serving " + ROUTES.size() + " routes on https://" + loopback.getHostAddress() + ":443 and :80");
    }

    public static void main(String[] args) throws Exception {
        start();
        Thread.currentThread().join();
    }

    static void log(String line) {
        System.out.println("[backend] " + line);
    }

    /** The host names of the hosts file (every name after the address on each line). */
    private static List<String> hosts(File file) throws IOException {
        Set<String> names = new LinkedHashSet<>();
        for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
            int hash = line.indexOf('#');
            String[] parts = (hash >= 0 ? line.substring(0, hash) : line).trim().split("\\s+");
            for (int i = 1; i < parts.length; i++) {
                names.add(parts[i]);
            }
        }
        return new ArrayList<>(names);
    }

    /**
     * Makes a key pair and a certificate for every host with keytool into work/, a trust store that
     * holds the certificate, and points the JVM's trust-store settings at it.
     */
    private static SSLContext makeCertificate(List<String> hosts, File work) throws Exception {
        work.mkdirs();
        File keys = new File(work, "server.p12");
        File cert = new File(work, "server.crt");
        File trust = new File(work, "trust.p12");
        keys.delete();
        trust.delete();
        StringBuilder san = new StringBuilder();
        for (String host : hosts) {
            san.append(san.length() == 0 ? "SAN=" : ",").append("dns:").append(host);
        }
        String keytool = System.getProperty("java.home") + File.separator + "bin" + File.separator + "keytool";
        keytool(keytool, "-genkeypair", "-alias", "backend", "-keyalg", "RSA", "-keysize", "2048", "-validity", "30",
                "-dname", "CN=" + API, "-ext", san.toString(),
                "-keystore", keys.getPath(), "-storetype", "PKCS12", "-storepass", PASSWORD, "-keypass", PASSWORD);
        keytool(keytool, "-exportcert", "-rfc", "-alias", "backend", "-file", cert.getPath(),
                "-keystore", keys.getPath(), "-storetype", "PKCS12", "-storepass", PASSWORD);
        keytool(keytool, "-importcert", "-noprompt", "-alias", "backend", "-file", cert.getPath(),
                "-keystore", trust.getPath(), "-storetype", "PKCS12", "-storepass", PASSWORD);
        System.setProperty("javax.net.ssl.trustStore", trust.getAbsolutePath());
        System.setProperty("javax.net.ssl.trustStorePassword", PASSWORD);
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");

        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keys)) {
            ks.load(in, PASSWORD.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, PASSWORD.toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        return ssl;
    }

    private static void keytool(String... command) throws Exception {
        Process p = new ProcessBuilder(command).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) {
            throw new IOException("keytool failed: " + out);
        }
    }

    /** Requests being answered, and when the last one was answered. */
    private static final AtomicInteger busy = new AtomicInteger();
    private static volatile long lastDone;

    /** How long no request has been in hand (0 while one is). */
    public static long quietMillis() {
        return busy.get() > 0 ? 0 : System.currentTimeMillis() - lastDone;
    }

    private static void serve(HttpExchange ex) throws IOException {
        busy.incrementAndGet();
        try {
            answer(ex);
        } finally {
            lastDone = System.currentTimeMillis();
            busy.decrementAndGet();
        }
    }

    private static void answer(HttpExchange ex) throws IOException {
        String host = ex.getRequestHeaders().getFirst("Host");
        host = host == null ? "" : host.replaceFirst(":\\d+$", "");
        Reply reply;
        try {
            Request req = new Request(ex, host);
            Handler handler = find(host + req.path);
            if (handler == null) {
                reply = Reply.notFound(host + req.path);
            } else {
                synchronized (store) {
                    reply = handler.handle(req);
                }
            }
        } catch (Request.NoBody e) {
            // no reply: the connection is dropped before a response starts
            log(ex.getRequestMethod() + " " + host + ex.getRequestURI() + " -> connection closed (" + e.getMessage() + ")");
            ex.close();
            return;
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.text(500, "text/plain", e.toString());
        }
        log(ex.getRequestMethod() + " " + host + ex.getRequestURI() + " -> " + reply.status + " (" + reply.body.length + " B)");
        ex.getResponseHeaders().set("Content-Type", reply.type);
        ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private static Handler find(String key) {
        Handler exact = ROUTES.get(key);
        if (exact != null) {
            return exact;
        }
        Handler best = null;
        int bestLength = -1;
        for (Map.Entry<String, Handler> e : ROUTES.entrySet()) {
            String k = e.getKey();
            if (k.endsWith("*") && key.startsWith(k.substring(0, k.length() - 1)) && k.length() > bestLength) {
                best = e.getValue();
                bestLength = k.length();
            }
        }
        return best;
    }
}
