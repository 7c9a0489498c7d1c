package pushserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the bank's push server, which can't be had. It serves the three form-encoded POST
 * calls of network/PushApi on any path: service=registration (register), service=getTransaction
 * (getTransactions) and service=validation|rejection (responseTransaction). A device is known by
 * its accountID (cronto) or serialNumber (vasco). Its own plain JSON answers carry message,
 * returnCode (0 success, 601..605 as in NetworkErrorType) and transactionList.
 * Start it on a free local port and point the app at it with the system property push.server.
 */
public final class PushServer {

    /** One transaction queued for a device, and the app's answer once it came. */
    public static final class Transaction {
        public final String deviceId;
        public final String transactionId;
        public final String transactionData;
        public String response;
        public Map<String, String> responseParameters;

        Transaction(String deviceId, String transactionId, String transactionData) {
            this.deviceId = deviceId;
            this.transactionId = transactionId;
            this.transactionData = transactionData;
        }
    }

    private final HttpServer server;
    private final List<Map<String, String>> registrations = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, Transaction> transactions = Collections.synchronizedMap(new LinkedHashMap<>());

    public PushServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Base address, e.g. http://127.0.0.1:PORT, for the system property push.server. */
    public String url() {
        return "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public List<Map<String, String>> registrations() {
        return registrations;
    }

    public Transaction transaction(String transactionId) {
        return transactions.get(transactionId);
    }

    /** Queues a transaction for a registered (or later registered) device. */
    public void queueTransaction(String deviceId, String transactionId, String transactionData) {
        transactions.put(transactionId, new Transaction(deviceId, transactionId, transactionData));
    }

    private void handle(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> form = parseForm(body);
        String answer;
        if (!"POST".equals(exchange.getRequestMethod())) {
            answer = json("Invalid service", 601, null);
        } else {
            answer = answer(form);
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private String answer(Map<String, String> form) {
        String service = String.valueOf(form.get("service"));
        String device = form.containsKey("accountID") ? form.get("accountID") : form.get("serialNumber");
        switch (service) {
            case "registration":
                if (device == null || form.get("xVascoNotificationID") == null) {
                    return json("Registration failed", 605, null);
                }
                registrations.add(form);
                return json("OK", 0, null);
            case "getTransaction": {
                Transaction transaction = knownTransaction(device, form.get("transactionID"));
                if (transaction == null) {
                    return json("Unknown transaction", 602, null);
                }
                return json("OK", 0, transaction);
            }
            case "validation":
            case "rejection": {
                Transaction transaction = knownTransaction(device, form.get("transactionID"));
                if (transaction == null || transaction.response != null) {
                    return json("Transaction not answered", service.equals("validation") ? 603 : 604, null);
                }
                transaction.response = service;
                transaction.responseParameters = form;
                return json("OK", 0, null);
            }
            default:
                return json("Invalid service", 601, null);
        }
    }

    private Transaction knownTransaction(String device, String transactionId) {
        Transaction transaction = transactionId == null ? null : transactions.get(transactionId);
        if (transaction == null || !transaction.deviceId.equals(device) || !isRegistered(device)) {
            return null;
        }
        return transaction;
    }

    private boolean isRegistered(String device) {
        synchronized (registrations) {
            for (Map<String, String> registration : registrations) {
                if (device.equals(registration.get("accountID")) || device.equals(registration.get("serialNumber"))) {
                    return true;
                }
            }
        }
        return false;
    }

    private static Map<String, String> parseForm(String body) {
        Map<String, String> form = new LinkedHashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            form.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return form;
    }

    private static String json(String message, int returnCode, Transaction transaction) {
        StringBuilder sb = new StringBuilder("{\"message\":").append(quote(message))
                .append(",\"returnCode\":").append(returnCode).append(",\"transactionList\":[");
        if (transaction != null) {
            sb.append("{\"transactionID\":").append(quote(transaction.transactionId))
                    .append(",\"transactionData\":").append(quote(transaction.transactionData)).append('}');
        }
        return sb.append("]}").toString();
    }

    private static String quote(String s) {
        StringBuilder sb = new StringBuilder("\"");
        for (char c : s.toCharArray()) {
            if (c == '"' || c == '\\') {
                sb.append('\\').append(c);
            } else if (c < 0x20) {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.append('"').toString();
    }
}
