package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/**
 * Stand-in for the app's web service, which can't be had here. It reads stubs/server/catalog.json
 * at start and answers each method from the request's data: {"Result":[...]}, empty for an
 * unknown id; an unknown method is an HTTP error. It serves the pictures and the song of the
 * catalog from stubs/server/files. Run from the project's root.
 */
public class WebServiceStub {

	static final File DIR = new File("stubs/server");
	private final String base;
	private final JSONObject catalog;

	private WebServiceStub(String base, JSONObject catalog) {
		this.base = base;
		this.catalog = catalog;
	}

	/** Starts the server at baseUrl's host and port (the app's webservice_url). */
	public static HttpServer start(String baseUrl) throws IOException, JSONException {
		URI uri = URI.create(baseUrl);
		String text = new String(Files.readAllBytes(new File(DIR, "catalog.json").toPath()), StandardCharsets.UTF_8);
		WebServiceStub stub = new WebServiceStub(baseUrl, new JSONObject(text));
		HttpServer server = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort()), 0);
		server.createContext("/", stub::handle);
		server.start();
		return server;
	}

	private void handle(HttpExchange exchange) throws IOException {
		String name = exchange.getRequestURI().getPath().substring(1);
		int status = 200;
		byte[] body;
		try {
			if (name.startsWith("files/")) {
				body = Files.readAllBytes(new File(DIR, name).toPath());
			} else {
				body = new JSONObject().put("Result", answer(name, new JSONObject(data(exchange)))).toString().getBytes(StandardCharsets.UTF_8);
			}
		} catch (Exception e) {
			status = 404;
			body = e.toString().getBytes(StandardCharsets.UTF_8);
		}
		exchange.sendResponseHeaders(status, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	// The form field "data" of the posted body
	private static String data(HttpExchange exchange) throws IOException {
		String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		for (String field : form.split("&")) {
			if (field.startsWith("data=")) {
				return URLDecoder.decode(field.substring(5), "UTF-8");
			}
		}
		throw new IOException("no data");
	}

	private JSONArray answer(String method, JSONObject request) throws JSONException {
		String app = request.optString("appDevId"), user = request.optString("userId");
		switch (method) {
			case "wsAppCategory":
				JSONArray categories = new JSONArray();
				for (JSONObject c : each(catalog.getJSONArray("categories"))) {
					if (c.optString("appDevId").equals(app)) {
						categories.put(new JSONObject(c.toString())
								.put("picturePath", file(c.getString("picture")))
								.put("bannerAdImage", file(c.getString("bannerAdImage"))));
					}
				}
				return categories;
			case "wsAppCategoryWiseSongListNew":
				return songs(s -> s.optString("categoryId").equals(request.optString("categoryId")));
			case "wsAppRecommendationList":
				return songs(s -> s.optBoolean("recommended") && appOf(s).equals(app));
			case "wsUserFavouriteList":
				return songs(s -> listed("favourites", user, s) && appOf(s).equals(app));
			case "wsUserRecentHistory":
				return songs(s -> listed("recent", user, s));
			default:
				throw new IllegalArgumentException("unknown method " + method);
		}
	}

	private JSONArray songs(Predicate<JSONObject> wanted) throws JSONException {
		JSONArray songs = new JSONArray();
		for (JSONObject s : each(catalog.getJSONArray("songs"))) {
			if (wanted.test(s)) {
				songs.put(new JSONObject()
						.put("songId", s.getString("songId"))
						.put("songName", s.getString("songName"))
						.put("artistName", s.getString("artistName"))
						.put("picturePath", file("song.png"))
						.put("songPath", file("song.wav"))
						.put("ringtonePath", file("song.wav")));
			}
		}
		return songs;
	}

	private boolean listed(String list, String user, JSONObject song) {
		JSONArray ids = catalog.optJSONObject(list).optJSONArray(user);
		for (int i = 0; ids != null && i < ids.length(); i++) {
			if (ids.optString(i).equals(song.optString("songId"))) {
				return true;
			}
		}
		return false;
	}

	private String appOf(JSONObject song) {
		for (JSONObject c : each(catalog.optJSONArray("categories"))) {
			if (c.optString("categoryId").equals(song.optString("categoryId"))) {
				return c.optString("appDevId");
			}
		}
		return "";
	}

	private String file(String name) {
		return name.isEmpty() ? "" : base + "/files/" + name;
	}

	private static Iterable<JSONObject> each(JSONArray array) {
		List<JSONObject> items = new ArrayList<>();
		for (int i = 0; i < array.length(); i++) {
			items.add(array.optJSONObject(i));
		}
		return items;
	}
}
