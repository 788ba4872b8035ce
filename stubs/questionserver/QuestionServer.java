package questionserver;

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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the question server behind http://questions.example/submit/, which can't be had
 * here. It takes the app's form posts for new questions and question reports on this machine,
 * checks them, keeps the accepted ones in memory and answers {"error":...,"message":...}.
 */
public final class QuestionServer {

	public static final List<Map<String, String>> questions = Collections.synchronizedList(new ArrayList<Map<String, String>>());
	public static final List<Map<String, String>> reports = Collections.synchronizedList(new ArrayList<Map<String, String>>());

	private static HttpServer server;

	private QuestionServer() {
	}

	public static synchronized void start(int port) throws IOException {
		if (server != null) {
			return;
		}
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/submit/new_question.php",
				exchange -> answer(exchange, questions, "user_id", "question_text", "question_answer1", "question_category"));
		server.createContext("/submit/report_question.php",
				exchange -> answer(exchange, reports, "app_version", "question_id", "question_text"));
		server.start();
	}

	public static synchronized void stop() {
		if (server != null) {
			server.stop(0);
			server = null;
		}
	}

	private static void answer(HttpExchange exchange, List<Map<String, String>> kept, String... required) throws IOException {
		Map<String, String> form = new HashMap<String, String>();
		String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		for (String pair : body.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
			}
		}
		String error = null;
		if (!"POST".equals(exchange.getRequestMethod())) {
			error = "POST only";
		}
		for (String field : required) {
			String value = form.get(field);
			if (error == null && (value == null || value.trim().isEmpty())) {
				error = "Missing " + field;
			}
		}
		if (error == null && kept == questions && form.get("question_text").length() < 8) {
			error = "Question too short";
		}
		if (error == null) {
			kept.add(form);
		}
		byte[] reply = (error == null ? "{\"error\":false,\"message\":\"Thank you\"}"
				: "{\"error\":true,\"message\":\"" + error + "\"}").getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		exchange.sendResponseHeaders(200, reply.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(reply);
		}
	}
}
