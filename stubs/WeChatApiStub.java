// Stand-in for WeChat's API, which can't be reached here: its token endpoint alone. Run as
// java stubs/WeChatApiStub.java PORT APPID SECRET (PORT 0: a free one); prints the port, then each token issued.

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.UUID;

public class WeChatApiStub {

    public static void main(String[] args) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext("/cgi-bin/token", exchange -> {
            String query = "&" + exchange.getRequestURI().getQuery() + "&";
            String body = "{\"errcode\":40125,\"errmsg\":\"invalid appid or appsecret\"}";
            if (query.contains("&appid=" + args[1] + "&") && query.contains("&secret=" + args[2] + "&")) {
                String token = UUID.randomUUID().toString().replace("-", "");
                System.out.println("issued access_token " + token);
                body = "{\"access_token\":\"" + token + "\",\"expires_in\":7200}";
            }
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length());
            exchange.getResponseBody().write(body.getBytes());
            exchange.close();
        });
        server.start();
        System.out.println(server.getAddress().getPort());
    }
}
