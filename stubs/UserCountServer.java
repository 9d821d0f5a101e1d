/*
 * Stand-in for the user-count server that FitForLife reports to. The real server can't be had:
 * this small replacement runs on this machine, on the JDK's own HTTP server, at 127.0.0.1 and the
 * port it is given. setUserDetails records the uniqueId under its applicationId and platformId and
 * answers, as plain text, how many distinct users that application now has.
 *
 * Start: java stubs/UserCountServer.java PORT
 */
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import com.sun.net.httpserver.HttpServer;

public class UserCountServer
{
    public static void main(String args[]) throws IOException
    {
        // applicationId -> the platformId and uniqueId of each user seen
        final Map<String, Set<String>> users = new HashMap<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext("/ApplicationUserCount/setUserDetails", exchange -> {
            Map<String, String> query = new HashMap<>();
            String raw = exchange.getRequestURI().getQuery();
            for (String pair : raw == null ? new String[0] : raw.split("&"))
            {
                int equals = pair.indexOf('=');
                if (equals > 0)
                    query.put(pair.substring(0, equals), pair.substring(equals + 1));
            }
            String uniqueId = query.get("uniqueId"), platformId = query.get("platformId");
            String applicationId = query.get("applicationId");
            int status = 200;
            String answer;
            if (uniqueId == null || platformId == null || applicationId == null)
            {
                status = 400;
                answer = "uniqueId, platformId and applicationId are needed";
            }
            else
            {
                synchronized (users)
                {
                    Set<String> seen = users.computeIfAbsent(applicationId, id -> new HashSet<>());
                    seen.add(platformId + "/" + uniqueId);
                    answer = String.valueOf(seen.size());
                }
                System.out.println("setUserDetails uniqueId=" + uniqueId + " platformId=" + platformId
                        + " applicationId=" + applicationId + ": " + answer + " users");
            }
            byte body[] = answer.getBytes("UTF-8");
            exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=UTF-8");
            exchange.sendResponseHeaders(status, body.length);
            OutputStream out = exchange.getResponseBody();
            out.write(body);
            out.close();
        });
        server.start();
        System.out.println("UserCountServer listening on 127.0.0.1:" + args[0]);
    }
}
