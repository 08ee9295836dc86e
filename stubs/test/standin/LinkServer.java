// Stand-in for the studio's link server, which can't be had here: a small HTTP server on
// 127.0.0.1 that answers POSTs to /AppLinks/Front/front.php and /AppLinks/Static/static.php
// with {"data":[{"AppName","PkgName","AppIcon"}...]}, built from the catalogue its caller gives:
// one app a line, "name, package, icon address".
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.Closeable;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LinkServer implements Closeable {

	public static final String FRONT = "/AppLinks/Front/front.php";
	public static final String GIFT = "/AppLinks/Static/static.php";

	private final HttpServer server;

	public LinkServer(String catalogue) throws IOException, JSONException {
		JSONArray apps = new JSONArray();
		for (String line : catalogue.split("\n")) {
			if (line.trim().isEmpty()) {
				continue;
			}
			String[] fields = line.split(",", 3);
			apps.put(new JSONObject().put("AppName", fields[0].trim())
					.put("PkgName", fields[1].trim()).put("AppIcon", fields[2].trim()));
		}
		final byte[] body = new JSONObject().put("data", apps).toString()
				.getBytes(StandardCharsets.UTF_8);
		HttpHandler handler = new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				exchange.getRequestBody().readAllBytes();
				if (!"POST".equals(exchange.getRequestMethod())) {
					exchange.sendResponseHeaders(405, -1);
				} else {
					exchange.getResponseHeaders().set("Content-Type", "application/json");
					exchange.sendResponseHeaders(200, body.length);
					try (OutputStream out = exchange.getResponseBody()) {
						out.write(body);
					}
				}
				exchange.close();
			}
		};
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext(FRONT, handler);
		server.createContext(GIFT, handler);
		server.start();
	}

	/** The address of a path on this server, such as FRONT or GIFT. */
	public String url(String path) {
		return "http://127.0.0.1:" + server.getAddress().getPort() + path;
	}

	@Override
	public void close() {
		server.stop(0);
	}
}
