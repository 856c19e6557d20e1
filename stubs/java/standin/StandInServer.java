/*
 * Stand-in for the pay-config server and the card server: one small HTTP server on 127.0.0.1 that points the
 * settings pay.server and card.server at itself. Answers are plain text (see the README). A card is refused
 * (failed) unless a test's own call marked it good.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class StandInServer {
	private static HttpServer server;
	private static String config;
	/** ordernum -> card number, money, delivered ("1") or not ("0") */
	private static final Map<String, String[]> orders = new ConcurrentHashMap<>();
	private static final Set<String> goodCards = ConcurrentHashMap.newKeySet();
	/** each request's URI, as it came */
	public static final List<String> requested = new CopyOnWriteArrayList<>();

	/** Starts the server once, answering the config JSON given, and returns its address. */
	public static synchronized String start(String configJson) throws IOException {
		config = configJson;
		if (server == null) {
			server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
			server.createContext("/", StandInServer::handle);
			server.start();
		}
		String url = "http://127.0.0.1:" + server.getAddress().getPort();
		System.setProperty("pay.server", url);
		System.setProperty("card.server", url);
		return url;
	}

	public static void markGood(String cardNo) {
		goodCards.add(cardNo);
	}

	public static boolean delivered(String ordernum) {
		String[] order = orders.get(ordernum);
		return order != null && "1".equals(order[2]);
	}

	private static void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		Map<String, String> query = new HashMap<>();
		requested.add(exchange.getRequestURI().toString());
		// parameters come in the query or in a form body, as a servlet's getParameter reads them
		String raw = exchange.getRequestURI().getRawQuery() + "&"
				+ new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		// Unlike a servlet's getParameter, this parsing never percent-decodes names or values,
		// reads the body whatever the method or content type, and keeps the last value of a
		// repeated name rather than the first, so a body value overrides the same name in the
		// query.
		for (String pair : raw.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				query.put(pair.substring(0, eq), pair.substring(eq + 1));
			}
		}
		String ordernum = query.getOrDefault("ordernum", "");
		String[] order = orders.get(ordernum);
		String answer;
		if (path.equals("/config/changeRecharge")) {
			answer = config;
		} else if (path.equals("/card_pay/auto_card_charge.jsp")) {
			String cardNo = query.getOrDefault("cardno", "");
			String money = query.getOrDefault("money", "");
			boolean taken = !ordernum.isEmpty() && !cardNo.isEmpty() && !money.isEmpty();
			if (taken) {
				orders.put(ordernum, new String[] { cardNo, money, "0" });
			}
			answer = taken ? "1" : "0";
		} else if (path.equals("/card_pay/QueryChargeCard.jsp")) {
			answer = order != null && goodCards.contains(order[0]) ? "1," + order[1] : "2,0";
		} else if (path.equals("/card_pay/updateChargeCard.jsp")) {
			if (order != null) {
				order[2] = "1";
			}
			answer = order != null ? "1" : "0";
		} else {
			exchange.sendResponseHeaders(404, -1);
			exchange.close();
			return;
		}
		byte[] body = answer.getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}
}
