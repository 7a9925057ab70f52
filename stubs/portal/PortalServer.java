/* Stand-in for the school portal: an HTTP server on this machine answering ApiInterface from portal.json. */
package portal;

import com.google.gson.Gson;
import com.sun.net.httpserver.*;

import java.io.IOException;
import java.net.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;

public class PortalServer {
    String auth;
    List<Map<String, String>> users, holidays, range;
    TreeMap<String, Map<String, String>> records = new TreeMap<>(); // by "attend_date/user id"

    public static HttpServer start(int port) throws IOException {
        PortalServer portal = new Gson().fromJson(Files.readString(Path.of("stubs/portal/portal.json")), PortalServer.class);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", portal::handle);
        server.start();
        return server;
    }

    void handle(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        String body = new String(exchange.getRequestBody().readAllBytes(), "ISO-8859-1");
        Map<String, String> in = new HashMap<>();
        for (Matcher m = Pattern.compile("name=\"(\\w+)\"(; filename)?.*?\r\n\r\n(.*?)\r\n--", Pattern.DOTALL).matcher(body); m.find(); )
            in.put(m.group(2) == null ? m.group(1) : "photo", m.group(3));
        for (Matcher m = Pattern.compile("(\\w+)=([^&]*)").matcher(uri.getRawQuery() + "&" + (in.isEmpty() ? body : "")); m.find(); )
            in.put(m.group(1), URLDecoder.decode(m.group(2), "UTF-8"));
        List<?> answer = auth.equals(exchange.getRequestHeaders().getFirst("Auth")) ? answer(uri.getPath().replaceAll(".*/", ""), in) : null;
        byte[] out = new Gson().toJson(answer).getBytes("UTF-8");
        exchange.sendResponseHeaders(answer == null ? 401 : 200, out.length);
        exchange.getResponseBody().write(out);
        exchange.close();
    }

    static List<Map<String, String>> find(Collection<Map<String, String>> rows, Map<String, String> fields) {
        return rows.stream().filter(row -> row.entrySet().containsAll(fields.entrySet())).toList();
    }

    List<Map<String, String>> answer(String endpoint, Map<String, String> in) {
        switch (endpoint) {
            case "login", "loginwith", "deviceid", "userdetails": return find(users, in);
            case "getrange": return range;
            case "getholidays": return find(holidays, in);
            case "userday", "userresult", "getmonthdetails": return find(records.values(), in);
        }
        String id = "" + in.remove("user_id"), date = in.get("attend_date"), key = date + "/" + id;
        List<Map<String, String>> user = find(users, Map.of(in.containsKey("username") ? "username" : "id", in.getOrDefault("username", id)));
        Map<String, String> day = records.getOrDefault(key, Map.of());
        boolean done = !user.isEmpty();
        if (done) switch (endpoint) {
            case "deviceupdate" -> user.get(0).put("deviceID", in.get("deviceID"));
            case "photoprofile" -> { if (done = !in.getOrDefault("photo", "").isEmpty()) user.get(0).put("photo", in.get("photo")); }
            case "userpunchout" -> { if (done = day.containsKey("punch_in")) day.put("punch_out", in.get("punch_out")); }
            case "userpunchin", "userleav", "usercl" -> {
                in.keySet().retainAll(List.of("attend_date", "punch_in"));
                in.putAll(Map.of("id", id, "year", date.substring(0, 4), "month", "" + Integer.parseInt(date.substring(5, 7)),
                        "status", endpoint.equals("userpunchin") ? "present" : endpoint.equals("usercl") ? "cl" : "leave"));
                records.put(key, in);
            }
            default -> done = false;
        }
        return List.of(Map.of("status", done ? "success" : "failed"));
    }
}
