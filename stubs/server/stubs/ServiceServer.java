/*
 * Replacement for the two outside services the app asks, which can't be had here: the FDSN event
 * service (comcat.cr.usgs.gov, GET /fdsnws/event/1/query, GeoJSON) and the geocoding service
 * (maps.google.com, GET /maps/api/geocode/json). It answers from data: a GeoJSON catalogue of quakes
 * and a table of places (stubs/places.tsv). The app reaches it through the JVM's http.proxyHost and
 * http.proxyPort settings, so the URLs in the code stay as written and arrive here absolute.
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ServiceServer {
	/** FDSN date-times as the app writes them: parts need not be zero-padded (2014-3-7T00:00:01). */
	private static final Pattern TIME = Pattern
			.compile("(\\d{4})-(\\d{1,2})-(\\d{1,2})(?:T(\\d{1,2}):(\\d{1,2})(?::(\\d{1,2}))?)?");

	/** Every request received, as its absolute URI. */
	public final List<URI> requests = Collections.synchronizedList(new ArrayList<URI>());
	private final JSONArray mFeatures;
	private final Map<String, double[]> mPlaces = new HashMap<String, double[]>();
	private final HttpServer mServer;

	/** Serves the quakes of the given GeoJSON FeatureCollection and the places of the given table. */
	public ServiceServer(String catalogue, Path places) throws IOException, JSONException {
		mFeatures = new JSONObject(catalogue).getJSONArray("features");
		for (String line : Files.readAllLines(places, StandardCharsets.UTF_8)) {
			String[] parts = line.split("\t");
			if (parts.length == 3 && !line.startsWith("#")) {
				mPlaces.put(parts[0].trim().toLowerCase(Locale.ROOT), new double[] {
						Double.parseDouble(parts[1]), Double.parseDouble(parts[2]) });
			}
		}
		mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		mServer.createContext("/fdsnws/event/1/query", this::query);
		mServer.createContext("/maps/api/geocode/json", this::geocode);
		mServer.start();
	}

	/** Sends the JVM's plain HTTP requests through this server. */
	public void useAsProxy() {
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", "" + mServer.getAddress().getPort());
	}

	public void stop() {
		mServer.stop(0);
	}

	/** The decoded parameters of a request's query string. */
	public static Map<String, String> params(URI uri) {
		Map<String, String> params = new HashMap<String, String>();
		if (uri.getRawQuery() != null) {
			for (String pair : uri.getRawQuery().split("&")) {
				int eq = pair.indexOf('=');
				if (eq > 0) {
					params.put(pair.substring(0, eq),
							URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
				}
			}
		}
		return params;
	}

	private void query(HttpExchange exchange) throws IOException {
		requests.add(exchange.getRequestURI());
		Map<String, String> params = params(exchange.getRequestURI());
		try {
			// A missing bound means no limit here, while the USGS service defaults starttime to 30
			// days back.
			long start = millis(params.get("starttime"), Long.MIN_VALUE);
			long end = millis(params.get("endtime"), Long.MAX_VALUE);
			double minMagnitude = params.containsKey("minmagnitude")
					? Double.parseDouble(params.get("minmagnitude")) : Double.NEGATIVE_INFINITY;
			JSONArray matching = new JSONArray();
			for (int i = 0; i < mFeatures.length(); i++) {
				JSONObject properties = mFeatures.getJSONObject(i).getJSONObject("properties");
				long time = properties.getLong("time");
				// Only time and minimum magnitude filter here, and other parameters are ignored.
				// Matches keep catalogue order, unlike the USGS default of newest first.
				if (time >= start && time <= end && properties.getDouble("mag") >= minMagnitude) {
					matching.put(mFeatures.get(i));
				}
			}
			// The reply has only type and features, without the metadata object the USGS service
			// adds.
			reply(exchange, 200, new JSONObject().put("type", "FeatureCollection")
					.put("features", matching).toString());
		} catch (IllegalArgumentException | JSONException e) {
			reply(exchange, 400, "Bad Request: " + e.getMessage());
		}
	}

	/** Epoch milliseconds of today's midnight in UTC, what the service means by "today". */
	public static long startOfToday() {
		return LocalDate.now(ZoneOffset.UTC).atStartOfDay().toInstant(ZoneOffset.UTC).toEpochMilli();
	}

	/** Epoch milliseconds of an FDSN time in UTC, "today" being today's midnight. */
	private static long millis(String value, long absent) {
		if (value == null) {
			return absent;
		}
		if (value.equals("today")) {
			return startOfToday();
		}
		Matcher m = TIME.matcher(value);
		if (!m.matches()) {
			throw new IllegalArgumentException("bad time " + value);
		}
		LocalDateTime time = LocalDateTime.of(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)),
				Integer.parseInt(m.group(3)), m.group(4) == null ? 0 : Integer.parseInt(m.group(4)),
				m.group(5) == null ? 0 : Integer.parseInt(m.group(5)),
				m.group(6) == null ? 0 : Integer.parseInt(m.group(6)));
		return time.toInstant(ZoneOffset.UTC).toEpochMilli();
	}

	private void geocode(HttpExchange exchange) throws IOException {
		requests.add(exchange.getRequestURI());
		String address = params(exchange.getRequestURI()).get("address");
		// Only an exact, case-insensitive match of a table entry is found, unlike Google's
		// geocoder, which matches loosely, and a hit carries just geometry.location.
		double[] place = address == null ? null : mPlaces.get(address.trim().toLowerCase(Locale.ROOT));
		try {
			JSONArray results = new JSONArray();
			if (place != null) {
				results.put(new JSONObject().put("geometry", new JSONObject().put("location",
						new JSONObject().put("lat", place[0]).put("lng", place[1]))));
			}
			reply(exchange, 200, new JSONObject().put("status", place != null ? "OK" : "ZERO_RESULTS")
					.put("results", results).toString());
		} catch (JSONException e) {
			reply(exchange, 500, e.getMessage());
		}
	}

	private static void reply(HttpExchange exchange, int status, String body) throws IOException {
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		exchange.sendResponseHeaders(status, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}
}
