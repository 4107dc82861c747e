package com.obnetra.ralvavo;

import com.ralvavo.PlayerConstants;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Client of the app's web service, at the base URL in PlayerConstants.webservice.
 */
public class webservice {

	/**
	 * Posts data and format to the method webMethName and returns the response body; any failure
	 * throws.
	 */
	public static String invokeWebMethod(String data, String webMethName, String format) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(PlayerConstants.webservice + "/" + webMethName).openConnection();
		try {
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			String body = "data=" + URLEncoder.encode(data, "UTF-8") + "&format=" + URLEncoder.encode(format, "UTF-8");
			try (OutputStream out = connection.getOutputStream()) {
				out.write(body.getBytes("UTF-8"));
			}
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				throw new IOException(webMethName + ": HTTP " + connection.getResponseCode());
			}
			ByteArrayOutputStream result = new ByteArrayOutputStream();
			try (InputStream in = connection.getInputStream()) {
				byte[] buffer = new byte[4096];
				for (int n; (n = in.read(buffer)) > 0; ) {
					result.write(buffer, 0, n);
				}
			}
			return result.toString("UTF-8");
		} finally {
			connection.disconnect();
		}
	}
}
