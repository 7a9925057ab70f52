/* Stand-in for the school portal, which can't be reached here: an HTTP server on this machine that answers
 * ApiInterface's endpoints from its own state, seeded from portal.json beside it. */
package portal;

import static java.util.regex.Pattern.*;

import com.google.gson.Gson;
import com.sun.net.httpserver.*;

import java.io.IOException;
import java.net.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.Matcher;

public class PortalServer {
    private String auth;
    private List<Map<String, String>> users, holidays, range;
    private final List<Map<String, String>> records = new ArrayList<>(); // by attend_date
    private final Map<String, String> photos = new HashMap<>();

    public static HttpServer start(int port) throws IOException {
        PortalServer portal = new Gson().fromJson(Files.readString(Path.of("stubs/portal/portal.json")), PortalServer.class);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", portal::handle);
        server.start();
        return server;
    }

    private void handle(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        String body = new String(exchange.getRequestBody().readAllBytes(), "ISO-8859-1");
        Map<String, String> in = new HashMap<>(); // the parts of a multipart body, else the form's and query's fields
        for (Matcher m = compile("name=\"(\\w+)\"(; filename)?.*?\r\n\r\n(.*?)\r\n--", DOTALL).matcher(body); m.find(); )
            in.put(m.group(2) == null ? m.group(1) : "image", m.group(3));
        for (Matcher m = compile("(\\w+)=([^&]*)").matcher(uri.getRawQuery() + "&" + (in.isEmpty() ? body : "")); m.find(); )
            in.put(m.group(1), URLDecoder.decode(m.group(2), "UTF-8"));
        List<?> answer = auth.equals(exchange.getRequestHeaders().getFirst("Auth")) ? answer(uri.getPath().replaceAll(".*/", ""), in) : null;
        byte[] out = new Gson().toJson(answer).getBytes("UTF-8");
        exchange.sendResponseHeaders(answer == null ? 401 : 200, out.length);
        exchange.getResponseBody().write(out);
        exchange.close();
    }

    // the rows that hold each of these fields as it is
    private static List<Map<String, String>> find(List<Map<String, String>> rows, Map<String, String> fields) {
        return rows.stream().filter(row -> row.entrySet().containsAll(fields.entrySet())).toList();
    }

    private List<Map<String, String>> answer(String endpoint, Map<String, String> in) {
        switch (endpoint) {
            case "login", "loginwith", "deviceid", "userdetails": return find(users, in);
            case "getrange": return range;
            case "getholidays": return find(holidays, in);
            case "userday", "userresult", "getmonthdetails": return find(records, in);
        }
        String id = String.valueOf(in.remove("user_id")), date = in.get("attend_date");
        List<Map<String, String>> user = find(users, in.containsKey("username") ? Map.of("username", in.get("username")) : Map.of("id", id));
        List<Map<String, String>> day = find(records, Map.of("id", id, "attend_date", String.valueOf(date)));
        boolean done = !user.isEmpty();
        if (done) switch (endpoint) {
            case "deviceupdate" -> user.get(0).put("deviceID", in.get("deviceID"));
            case "photoprofile" -> { if (done = !in.getOrDefault("image", "").isEmpty()) photos.put(id, in.get("image")); }
            case "userpunchout" -> { if (done = !day.isEmpty() && day.get(0).containsKey("punch_in")) day.get(0).put("punch_out", in.get("punch_out")); }
            case "userpunchin", "userleav", "usercl" -> {
                records.removeAll(day);
                in.keySet().retainAll(List.of("attend_date", "punch_in"));
                in.putAll(Map.of("id", id, "year", date.substring(0, 4), "month", "" + Integer.parseInt(date.substring(5, 7)),
                        "status", endpoint.equals("userpunchin") ? "present" : endpoint.equals("usercl") ? "cl" : "leave"));
                records.add(in);
                records.sort(Comparator.comparing(record -> record.get("attend_date")));
            }
            default -> done = false;
        }
        return List.of(Map.of("status", done ? "success" : "failed"));
    }
}
