/*
 * Stands in for the app's backend (https://mapi.datingapp.example/ and the other *.example hosts
 * the code names): one HTTPS server on 127.0.0.1:443 (-Dserver.ip) for every host, dispatching on the path, plus
 * the TCP push socket. Not part of the app: compiled and run on the JDK alone (see the README).
 * At start it writes, under server.dir (target/server): a self-signed certificate for every host,
 * a trust store holding it, and a hosts file mapping every host to 127.0.0.1.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class Main {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final String PASS = "changeit";
    /** The loopback address it listens on and maps the hosts to (-Dserver.ip; default 127.0.0.1). */
    static final String IP = System.getProperty("server.ip", "127.0.0.1");
    static Path dir;
    static int httpsPort, pushPort;
    private static PrintWriter logFile;

    public static void main(String[] args) throws Exception {
        dir = Paths.get(System.getProperty("server.dir", "target/server")).toAbsolutePath();
        httpsPort = Integer.getInteger("server.port", 443);
        pushPort = Integer.getInteger("server.pushPort", 9520);
        Files.createDirectories(dir);
        logFile = new PrintWriter(Files.newBufferedWriter(dir.resolve("server.log")), true);
        if (Boolean.getBoolean("server.watchParent")) {
            // started by Maven: end with it
            ProcessHandle.current().parent().ifPresent(p -> p.onExit().thenRun(() -> System.exit(0)));
        }
        Path seed = Paths.get(System.getProperty("server.seed", "stubs/server/seed.json"));
        Db.load(GSON.fromJson(Files.readString(seed), JsonObject.class));
        TreeSet<String> hosts = hosts(Db.seed.getAsJsonArray("hosts"));
        makeFiles(hosts);
        Api.register();
        Push.start(pushPort);

        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(dir.resolve("server.p12").toFile())) {
            ks.load(in, PASS.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, PASS.toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        // the HTTPS requests reach this plain server through the front (below), on a port of its own;
        // each answer goes out at once, not held back for the one before it to be acknowledged
        System.setProperty("sun.net.httpserver.nodelay", "true");
        HttpServer https = HttpServer.create(new InetSocketAddress(IP, 0), 64);
        https.createContext("/", Main::serve);
        ExecutorService pool = Executors.newCachedThreadPool();
        https.setExecutor(pool);
        https.start();
        front(ssl, https.getAddress().getPort(), pool);
        // the app's plain-http calls to the AMap web API (restapi.amap.com), answered by the same dispatcher
        HttpServer http = HttpServer.create(new InetSocketAddress(IP, Integer.getInteger("server.httpPort", 80)), 64);
        http.createContext("/", Main::serve);
        http.setExecutor(pool);
        http.start();
        say("backend stand-in: https://" + IP + ":" + httpsPort + " (" + hosts.size() + " hosts), push socket "
                + pushPort + ", files in " + dir);
    }

    /**
     * The HTTPS listener. The JDK's HttpServer (17.0.21 on) turns a request target that starts with
     * "//" away before any handler sees it, and the app sends two such (login/find_pwd, order/reward,
     * see serve). The front ends TLS, makes a leading "//" one "/" in each request line, and hands the
     * requests on, one after another as they come on the connection, to the plain server on inner.
     */
    static void front(SSLContext ssl, int inner, ExecutorService pool) throws IOException {
        ServerSocket listener = ssl.getServerSocketFactory().createServerSocket(httpsPort, 64, InetAddress.getByName(IP));
        Thread accept = new Thread(() -> {
            while (true) {
                try {
                    Socket client = listener.accept();
                    pool.execute(() -> relay(client, inner, pool));
                } catch (IOException e) {
                    log("front: " + e);
                }
            }
        }, "https-front");
        accept.setDaemon(true);
        accept.start();
    }

    static void relay(Socket client, int inner, ExecutorService pool) {
        try (Socket server = new Socket(IP, inner); Socket c = client) {
            server.setTcpNoDelay(true);
            c.setTcpNoDelay(true);
            pool.execute(() -> {
                try {
                    server.getInputStream().transferTo(c.getOutputStream());
                } catch (IOException ignored) {
                    // either side closed
                } finally {
                    close(c);
                }
            });
            InputStream in = new java.io.BufferedInputStream(c.getInputStream());
            OutputStream out = server.getOutputStream();
            String head;
            while ((head = line(in)) != null) {
                StringBuilder sb = new StringBuilder(head.replaceFirst("^(\\S+ )/{2,}", "$1/")).append("\r\n");
                long length = 0;
                boolean chunked = false;
                for (String h; (h = line(in)) != null && !h.isEmpty(); sb.append(h).append("\r\n")) {
                    String name = h.substring(0, Math.max(0, h.indexOf(':'))).trim(), value = h.substring(h.indexOf(':') + 1).trim();
                    if (name.equalsIgnoreCase("Content-Length")) length = Long.parseLong(value);
                    if (name.equalsIgnoreCase("Transfer-Encoding")) chunked = value.equalsIgnoreCase("chunked");
                }
                out.write(sb.append("\r\n").toString().getBytes(StandardCharsets.ISO_8859_1));
                if (chunked) {
                    for (String size; (size = line(in)) != null; ) {
                        out.write((size + "\r\n").getBytes(StandardCharsets.ISO_8859_1));
                        long n = Long.parseLong(size.replaceAll(";.*", "").trim(), 16);
                        if (n == 0) {  // the trailer, up to its empty line
                            for (String t; (t = line(in)) != null && !t.isEmpty(); ) {
                                out.write((t + "\r\n").getBytes(StandardCharsets.ISO_8859_1));
                            }
                            out.write("\r\n".getBytes(StandardCharsets.ISO_8859_1));
                            break;
                        }
                        copy(in, out, n + 2);  // the chunk and its CRLF
                    }
                } else {
                    copy(in, out, length);
                }
                out.flush();
            }
        } catch (IOException e) {
            // the client or the server closed the connection
        }
    }

    /** A header line without its CRLF; null at the end of the stream. */
    private static String line(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        for (int ch; (ch = in.read()) != '\n'; b.write(ch)) {
            if (ch < 0) return b.size() == 0 ? null : b.toString(StandardCharsets.ISO_8859_1);
        }
        String s = b.toString(StandardCharsets.ISO_8859_1);
        return s.endsWith("\r") ? s.substring(0, s.length() - 1) : s;
    }

    private static void copy(InputStream in, OutputStream out, long n) throws IOException {
        byte[] buf = new byte[8192];
        for (int r; n > 0 && (r = in.read(buf, 0, (int) Math.min(buf.length, n))) > 0; n -= r) {
            out.write(buf, 0, r);
        }
    }

    private static void close(Socket s) {
        try {
            s.close();
        } catch (IOException ignored) {
            // closed already
        }
    }

    /** Every *.example host the app's code names, with the seed's list. */
    static TreeSet<String> hosts(Iterable<JsonElement> fixed) throws IOException {
        TreeSet<String> hosts = new TreeSet<>();
        fixed.forEach(e -> hosts.add(e.getAsString()));
        hosts.add(Amap.HOST);
        hosts.add(Amap.SDK_HOST);
        Path src = Paths.get("src/main/java");
        if (Files.isDirectory(src)) {
            Pattern p = Pattern.compile("\\b((?:[a-z0-9-]+\\.)+example)\\b");
            try (Stream<Path> files = Files.walk(src)) {
                for (Path f : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".java"))::iterator) {
                    Matcher m = p.matcher(Files.readString(f));
                    while (m.find()) hosts.add(m.group(1));
                }
            }
        }
        return hosts;
    }

    /** The hosts file, and the certificate (made again when the host list changed) and trust store. */
    static void makeFiles(TreeSet<String> hosts) throws Exception {
        StringBuilder sb = new StringBuilder(IP + " localhost\n");
        for (String h : hosts) sb.append(IP).append(' ').append(h).append('\n');
        Path hostsFile = dir.resolve("hosts"), key = dir.resolve("server.p12"), trust = dir.resolve("truststore.p12");
        boolean same = Files.exists(hostsFile) && Files.readString(hostsFile).equals(sb.toString());
        if (!same || !Files.exists(key) || !Files.exists(trust)) {
            Files.deleteIfExists(key);
            Files.deleteIfExists(trust);
            StringBuilder san = new StringBuilder("SAN=ip:" + IP + ",dns:localhost");
            for (String h : hosts) san.append(",dns:").append(h);
            String kt = Paths.get(System.getProperty("java.home"), "bin", "keytool").toString();
            Path crt = dir.resolve("server.crt");
            run(kt, "-genkeypair", "-keystore", key.toString(), "-storetype", "PKCS12", "-storepass", PASS,
                    "-keypass", PASS, "-alias", "server", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                    "-dname", "CN=mapi.datingapp.example", "-ext", san.toString());
            run(kt, "-exportcert", "-rfc", "-keystore", key.toString(), "-storepass", PASS, "-alias", "server", "-file", crt.toString());
            run(kt, "-importcert", "-noprompt", "-keystore", trust.toString(), "-storetype", "PKCS12", "-storepass", PASS,
                    "-alias", "server", "-file", crt.toString());
            say("made a certificate for " + hosts.size() + " hosts: " + key);
        }
        Files.writeString(hostsFile, sb.toString());
    }

    static void run(String... cmd) throws Exception {
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) throw new IOException(String.join(" ", cmd) + ": " + out);
    }

    static void say(String s) {
        System.out.println("[server] " + s);
        log(s);
    }

    static void log(String s) {
        if (logFile != null) logFile.println(System.currentTimeMillis() + " " + s);
    }

    // ---------------------------------------------------------------------------------------------
    // HTTP

    /** One request: host, path (no leading slashes), the query and form fields, files, session. */
    static class Req {
        String host, path, ua, sid, method;
        final Map<String, String> p = new LinkedHashMap<>();
        final Map<String, Part> files = new LinkedHashMap<>();
        JsonObject me;
        final List<String> setCookies = new ArrayList<>();

        String s(String k) {
            String v = p.get(k);
            return v == null ? "" : v;
        }

        String s(String k, String def) {
            String v = p.get(k);
            return v == null || v.isEmpty() ? def : v;
        }

        long l(String k) {
            try {
                return (long) Double.parseDouble(s(k).trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        int i(String k) {
            return (int) l(k);
        }

        long uid() {
            return me == null ? 0 : me.get("uid").getAsLong();
        }
    }

    static class Part {
        String filename;
        byte[] data;
    }

    /** A handler's refusal: the client shows msg (ok 0), or treats ok -1 as a lost session. */
    static class Fail extends RuntimeException {
        final int ok;

        Fail(int ok, String msg) {
            super(msg);
            this.ok = ok;
        }
    }

    /** Raw answers (pages, images, files) instead of the JSON envelope. */
    static class Raw {
        final int status;
        final String type;
        final byte[] body;

        Raw(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    static void serve(HttpExchange ex) throws IOException {
        Req r = new Req();
        Object out;
        int status = 200;
        try {
            r.method = ex.getRequestMethod();
            String host = ex.getRequestHeaders().getFirst("Host");
            r.host = host == null ? "" : host.replaceAll(":\\d+$", "").toLowerCase();
            r.ua = String.valueOf(ex.getRequestHeaders().getFirst("User-Agent"));
            String path = ex.getRequestURI().getPath().replaceAll("^/+", "").replaceAll("/{2,}", "/");
            int q = path.indexOf('?');  // a query baked into the path segment (msg/share?_sid=shop)
            if (q >= 0) {
                parseForm(path.substring(q + 1), r.p);
                path = path.substring(0, q);
            }
            r.path = path.replaceAll("/+$", "");
            parseForm(ex.getRequestURI().getRawQuery(), r.p);
            String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            byte[] body = ex.getRequestBody().readAllBytes();
            if (ct.startsWith("multipart/")) parseMultipart(body, ct, r);
            else if (body.length > 0) parseForm(new String(body, StandardCharsets.UTF_8), r.p);
            String cookie = ex.getRequestHeaders().getFirst("Cookie");
            if (cookie != null) {
                Matcher m = Pattern.compile("(?:^|;\\s*)sid=([^;]+)").matcher(cookie);
                if (m.find()) r.sid = m.group(1);
            }
            out = Api.dispatch(r);
        } catch (Throwable t) {
            StringWriter sw = new StringWriter();
            t.printStackTrace(new PrintWriter(sw));
            log("ERROR " + r.path + " " + sw);
            status = 500;
            out = Api.o("ok", 0, "msg", "server error: " + t);
        }
        byte[] bytes;
        String type;
        if (out instanceof Raw) {
            status = ((Raw) out).status;
            type = ((Raw) out).type;
            bytes = ((Raw) out).body;
        } else {
            type = "application/json; charset=utf-8";
            String json = GSON.toJson(out);
            bytes = json.getBytes(StandardCharsets.UTF_8);
            log(r.method + " " + r.host + "/" + r.path + " " + r.p + (r.files.isEmpty() ? "" : " files=" + r.files.keySet())
                    + " uid=" + r.uid() + " -> " + (json.length() > 600 ? json.substring(0, 600) + "..." : json));
        }
        for (String c : r.setCookies) ex.getResponseHeaders().add("Set-Cookie", c);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    static void parseForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int eq = kv.indexOf('=');
            String k = dec(eq < 0 ? kv : kv.substring(0, eq)), v = eq < 0 ? "" : dec(kv.substring(eq + 1));
            if (!k.isEmpty() && (!into.containsKey(k) || into.get(k).isEmpty())) into.put(k, v);
        }
    }

    static String dec(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    static void parseMultipart(byte[] body, String ct, Req r) {
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)").matcher(ct);
        if (!bm.find()) return;
        byte[] delim = ("--" + bm.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length + 2;  // past the CRLF
            int next = indexOf(body, delim, start);
            if (next < 0 || start >= body.length) break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0 || headEnd > next) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            int dataEnd = next - 2;  // the CRLF before the delimiter
            byte[] data = java.util.Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, dataEnd));
            Matcher nm = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            Matcher fm = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            if (nm.find()) {
                if (fm.find()) {
                    Part part = new Part();
                    part.filename = dec(fm.group(1));
                    part.data = data;
                    r.files.put(nm.group(1), part);
                } else if (!r.p.containsKey(nm.group(1)) || r.p.get(nm.group(1)).isEmpty()) {
                    r.p.put(nm.group(1), new String(data, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(0, from); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** A plain solid PNG of the colour a placeholder URL names (_img/rrggbb.png, or any name). */
    static byte[] png(String name) throws IOException {
        int rgb;
        try {
            rgb = Integer.parseInt(name.replaceAll("\\..*$", ""), 16);
        } catch (NumberFormatException e) {
            rgb = (name.hashCode() & 0x7f7f7f) | 0x404040;
        }
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(48, 48, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 48; y++) for (int x = 0; x < 48; x++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        javax.imageio.ImageIO.write(img, "png", bo);
        return bo.toByteArray();
    }

    static final Map<String, byte[]> PNG_CACHE = new HashMap<>();
}
