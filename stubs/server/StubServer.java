/*
 * Replacement, for this machine, of the servers the app talks to, which can't be had here:
 *   apicloud.mob.com (http)  POST /user/rigister?key (form username, password, email),
 *                            POST /user/login?key (form username, password); the key isn't checked
 *   m.500.com (http)         POST /openplatform/getinfo.php (form fid): one article and its expert;
 *                            GET /head.png: the experts' picture
 *   ews.500.com (https)      POST /esinfo/headline/get_hot_information (form pn): one page of hot articles
 * Users are kept while it runs; articles come from articles.json beside it. While the system property
 * stub.busy holds an http status, every answer but the picture is that status with an empty body, as
 * from a server that is down or busy. The JVM reaches it through
 * -Djdk.net.hosts.file and trusts its key (-Dstub.keystore) through -Djavax.net.ssl.trustStore.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class StubServer {
    static final int PAGE_SIZE = 5;
    private static final Gson gson = new Gson();
    private static final Map<String, String> users = new ConcurrentHashMap<>();
    private static List<Map<String, String>> articles;
    private static boolean started;

    public static synchronized void start() throws Exception {
        if (started) {
            return;
        }
        articles = gson.fromJson(new InputStreamReader(StubServer.class.getResourceAsStream("articles.json"),
                StandardCharsets.UTF_8), new TypeToken<List<Map<String, String>>>() { }.getType());
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
            http.createContext("/user/", StubServer::user);
            http.createContext("/openplatform/getinfo.php", StubServer::detail);
            http.createContext("/head.png", StubServer::picture);
            http.start();
            HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
            https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
            https.createContext("/esinfo/headline/get_hot_information", StubServer::hot);
            https.start();
        } catch (BindException e) {
            // another class loader of this JVM (a second Robolectric sandbox) already serves them
        }
        started = true;
    }

    private static SSLContext sslContext() throws Exception {
        char[] password = "stubpass".toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(System.getProperty("stub.keystore"))) {
            keyStore.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, password);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keys.getKeyManagers(), null, null);
        return context;
    }

    private static void user(HttpExchange exchange) throws IOException {
        if (busy(exchange)) {
            return;
        }
        Map<String, String> account = form(exchange);
        String name = account.get("username");
        String password = account.get("password");
        String msg;
        if (name == null || name.isEmpty() || password == null || password.isEmpty()) {
            msg = "用户名或密码不能为空";
        } else if (exchange.getRequestURI().getPath().equals("/user/rigister")) {
            msg = users.putIfAbsent(name, password) == null ? "success" : "用户名已存在";
        } else if (!users.containsKey(name)) {
            msg = "用户不存在";
        } else {
            msg = users.get(name).equals(password) ? "success" : "密码错误";
        }
        answer(exchange, Collections.singletonMap("msg", msg));
    }

    private static void hot(HttpExchange exchange) throws IOException {
        if (busy(exchange)) {
            return;
        }
        int page = Integer.parseInt(form(exchange).getOrDefault("pn", "1"));
        int from = Math.min(Math.max(page - 1, 0) * PAGE_SIZE, articles.size());
        List<Map<String, String>> information = articles.subList(from, Math.min(from + PAGE_SIZE, articles.size()));
        answer(exchange, Collections.singletonMap("data", Collections.singletonMap("information", information)));
    }

    private static void detail(HttpExchange exchange) throws IOException {
        if (busy(exchange)) {
            return;
        }
        String fid = form(exchange).get("fid");
        Map<String, String> article = new HashMap<>();
        for (Map<String, String> candidate : articles) {
            if (candidate.get("id").equals(fid)) {
                article = candidate;
            }
        }
        Map<String, String> detail = new HashMap<>();
        Map<String, String> expert = new HashMap<>();
        for (String key : new String[]{"title", "publishtime", "freecontent"}) {
            detail.put(key, article.getOrDefault(key, ""));
        }
        detail.put("expiretime", article.isEmpty() ? "0" : "2099-12-31 23:59:59");
        for (String key : new String[]{"nickname", "skill_cn", "headimg"}) {
            expert.put(key, article.getOrDefault(key, ""));
        }
        Map<String, Object> body = new HashMap<>();
        body.put("detail", detail);
        body.put("expertinfo", expert);
        answer(exchange, body);
    }

    private static void picture(HttpExchange exchange) throws IOException {
        send(exchange, "image/png", StubServer.class.getResourceAsStream("head.png").readAllBytes());
    }

    private static boolean busy(HttpExchange exchange) throws IOException {
        String status = System.getProperty("stub.busy");
        if (status == null) {
            return false;
        }
        exchange.sendResponseHeaders(Integer.parseInt(status), -1);
        exchange.close();
        return true;
    }

    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        return params(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
    }

    private static Map<String, String> params(String encoded) {
        Map<String, String> params = new HashMap<>();
        if (encoded != null) {
            for (String pair : encoded.split("&")) {
                String[] parts = pair.split("=", 2);
                params.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8),
                        parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
            }
        }
        return params;
    }

    private static void answer(HttpExchange exchange, Object body) throws IOException {
        send(exchange, "application/json; charset=utf-8", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
