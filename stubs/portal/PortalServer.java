package portal;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the town portal API, on a free loopback port of this machine. POST login
 * (account, password) mints a token; an account keeps the first password it logged in with, and
 * an empty account or password is refused. GET profile answers the user of the "token" header;
 * GET shop answers that user's shop page URL, or the guest one for guest=true. A token it did not
 * mint gets 401.
 */
public class PortalServer {
    private static final String API = "/index.php/api/";
    private final HttpServer server;
    private final Map<String, String> passwords = new ConcurrentHashMap<>();
    private final Map<String, String> accounts = new ConcurrentHashMap<>();

    public PortalServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext(API, this::handle);
        server.start();
    }

    /** The address of this portal's site. */
    public String siteUrl() {
        return "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort() + "/";
    }

    /** The base URL of the API, for App.createApiService. */
    public String apiUrl() {
        return siteUrl() + API.substring(1);
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(API.length());
        Map<String, String> query = form(exchange.getRequestURI().getRawQuery());
        String token = exchange.getRequestHeaders().getFirst("token");
        String account = token == null ? null : accounts.get(token);
        String answer = null;
        if (path.equals("login")) {
            Map<String, String> body = form(read(exchange.getRequestBody()));
            account = body.get("account");
            String password = body.get("password");
            if (account != null && !account.isEmpty() && password != null && !password.isEmpty()
                    && password.equals(passwords.computeIfAbsent(account, a -> password))) {
                token = UUID.randomUUID().toString();
                accounts.put(token, account);
                answer = user(account, token);
            }
        } else if (path.equals("profile") && account != null) {
            answer = user(account, token);
        } else if (path.equals("shop")) {
            if ("true".equals(query.get("guest"))) {
                answer = siteUrl() + "app/shop/guest";
            } else if (account != null) {
                answer = siteUrl() + "app/shop/" + account;
            }
        }
        byte[] bytes = answer == null ? new byte[0] : answer.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(answer == null ? 401 : 200, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private String user(String account, String token) {
        Map<String, String> user = new HashMap<>();
        user.put("nickname", account);
        user.put("avatar", siteUrl() + "avatar/" + account + ".png");
        user.put("token", token);
        return new Gson().toJson(user);
    }

    private static String read(InputStream in) {
        Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A");
        return scanner.hasNext() ? scanner.next() : "";
    }

    private static Map<String, String> form(String encoded) throws UnsupportedEncodingException {
        Map<String, String> fields = new HashMap<>();
        if (encoded != null && !encoded.isEmpty()) {
            for (String pair : encoded.split("&")) {
                int eq = pair.indexOf('=');
                fields.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return fields;
    }
}
