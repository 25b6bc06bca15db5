// Stand-in for the game's score server (not part of this project): keeps posted scores and cleared
// levels in memory and answers the ranking lists. Run alone: java stubs/server/standins/ScoreServer.java [port]
package standins;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * POST /highscores/posths.php (playername, score) stores a score with its time; GET
 * /highscores/geths.php answers a JSON array of the ten best of the last 1, 7 and 30 days per
 * period; POST /highscores/postlevel.php (level, levelmax) stores a cleared-level range. A missing
 * or non-numeric field gets 400 and stores nothing. A form is read in the charset its Content-Type
 * names, else in ISO-8859-1 (HTTP's default); the lists are answered in UTF-8.
 */
public class ScoreServer {
	public static class Score {
		public final String playername;
		public final int score;
		public final long time;

		public Score(String playername, int score, long time) {
			this.playername = playername;
			this.score = score;
			this.time = time;
		}
	}

	private static final String[] PERIODS = { "day", "week", "month" };
	private static final int[] PERIOD_DAYS = { 1, 7, 30 };

	public final List<Score> scores = new ArrayList<Score>();
	public final List<int[]> levels = new ArrayList<int[]>();
	private final HttpServer server;

	public ScoreServer(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/highscores/posths.php", this::postScore);
		server.createContext("/highscores/geths.php", this::getScores);
		server.createContext("/highscores/postlevel.php", this::postLevel);
		server.start();
	}

	public void stop() {
		server.stop(0);
	}

	private void postScore(HttpExchange ex) throws IOException {
		Map<String, String> form = form(ex);
		Integer score = number(form.get("score"));
		if (form.get("playername") == null || score == null) {
			answer(ex, 400, "missing or non-numeric field");
			return;
		}
		synchronized (scores) {
			scores.add(new Score(form.get("playername"), score, System.currentTimeMillis()));
		}
		answer(ex, 200, "ok");
	}

	private void postLevel(HttpExchange ex) throws IOException {
		Map<String, String> form = form(ex);
		Integer level = number(form.get("level"));
		Integer levelmax = number(form.get("levelmax"));
		if (level == null || levelmax == null) {
			answer(ex, 400, "missing or non-numeric field");
			return;
		}
		synchronized (levels) {
			levels.add(new int[] { level, levelmax });
		}
		answer(ex, 200, "ok");
	}

	private void getScores(HttpExchange ex) throws IOException {
		List<Score> all;
		synchronized (scores) {
			all = new ArrayList<Score>(scores);
		}
		all.sort((a, b) -> b.score - a.score);
		long now = System.currentTimeMillis();
		StringBuilder json = new StringBuilder("[");
		for (int p = 0; p < PERIODS.length; p++) {
			int taken = 0;
			for (Score s : all) {
				if (taken == 10 || now - s.time > PERIOD_DAYS[p] * 86400000L)
					continue;
				if (json.length() > 1)
					json.append(',');
				json.append("{\"period\":\"").append(PERIODS[p]).append("\",\"playername\":\"")
						.append(s.playername.replace("\\", "\\\\").replace("\"", "\\\"")).append("\",\"score\":")
						.append(s.score).append('}');
				taken++;
			}
		}
		ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		answer(ex, 200, json.append(']').toString());
	}

	private static Map<String, String> form(HttpExchange ex) throws IOException {
		Map<String, String> form = new HashMap<String, String>();
		String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
		int at = type.toLowerCase().indexOf("charset=");
		Charset charset = at < 0 ? StandardCharsets.ISO_8859_1 : Charset.forName(type.substring(at + 8).split(";")[0].trim());
		String body = new String(ex.getRequestBody().readAllBytes(), charset);
		for (String pair : body.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0)
				form.put(URLDecoder.decode(pair.substring(0, eq), charset),
						URLDecoder.decode(pair.substring(eq + 1), charset));
		}
		return form;
	}

	private static Integer number(String value) {
		try {
			return value == null ? null : Integer.valueOf(value.trim());
		} catch (NumberFormatException e) {
			return null;
		}
	}

	private static void answer(HttpExchange ex, int status, String body) throws IOException {
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		ex.sendResponseHeaders(status, bytes.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(bytes);
		}
	}

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 80;
		new ScoreServer(port);
		System.out.println("Score server stand-in listening on 127.0.0.1:" + port);
	}
}
