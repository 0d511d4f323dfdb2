/*
 * Synchronous and thread-based HTTP helpers for a server whose bodies pass through Zlib both ways.
 * post sends a FormBuilder body and returns an HttpResponse instead of throwing, while get
 * rethrows any failure unchecked. getJson parses get's text with n, and the async variants run
 * these calls on a new thread and report through an AsyncResult, whose deadline comes from
 * timeoutSeconds.
 */
package app.http;

import app.compression.Zlib;

import com.badlogic.gdx.utils.n;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpClient {
	
	/**
	 * Exactly one of body and error is set; code stays 0 if the failure came before a response
	 * code was read.
	 */
	static public class HttpResponse {
		public final String body;
		public final int code;
		public final Exception error;
		
		public HttpResponse(String body, int code, Exception error) {
			this.body = body;
			this.code = code;
			this.error = error;
		}
	}

	/**
	 * Read when each async call starts, so changes affect only later calls.
	 */
	public static float timeoutSeconds = 10f;
	
	public static <T> AsyncResult<T> getJsonAsync(final Class<T> type, final String url) {
		final AsyncResult<T> result = new AsyncResult<T>(HttpClient.timeoutSeconds);
		// Any exception from fetching or parsing becomes the AsyncResult's error; no status is
		// recorded on this path.
		Thread thread = new Thread() {
			public void run() {
				try {
					T response = getJson(type, url);
					result.setResult(response);
				} catch (Exception e) {
					result.setError(e);
				}
			}
		};
		thread.start();
		return result;
	}
	public static <T> AsyncResult<T> postJsonAsync(final Class<T> type, final String url, final FormBuilder form) {
		final AsyncResult<T> result = new AsyncResult<T>(HttpClient.timeoutSeconds);
		Thread thread = new Thread() {
			public void run() {
				HttpResponse response = HttpClient.post(url, form);
				// A body that fails to parse becomes an error; a transport error is stored after
				// any parse outcome.
				if (response.body != null) {
					try {
						result.setResult(new n().a(type, response.body));
					} catch (Exception e) {
						result.setError(e);
					}
				}
				if (response.error != null) {
					result.setError(response.error);
				}
				// The status is written last, after the result or error has already marked it
				// done.
				result.setStatus(response.code);
			}
		};
		thread.start();
		return result;
	}

	public static HttpResponse post(String url, FormBuilder fb) {
		Integer responseCode = 0;
		HttpURLConnection con = null;
		try {
			URL obj = new URL(url);
			con = (HttpURLConnection) obj.openConnection();

			con.setRequestMethod("POST");

			// add request header
			con.setRequestProperty("User-Agent", "Mozilla/5.0");
			con.setRequestProperty("Accept-Language", "en-US,en;q=0.5");
			
			con.setDoOutput(true);

			// Send post request
			DataOutputStream wr = new DataOutputStream(con.getOutputStream());
			
			// The deflated form bytes are written and the stream closed before the response code
			// is read.
			wr.write(fb.toBytes());
			wr.flush();
			wr.close();
			
			responseCode = con.getResponseCode();

			// HttpURLConnection throws here for error statuses, so such replies land in the catch
			// with their code kept.
			InputStream in = con.getInputStream();
			// Body is copied in 512-byte reads into a 16 KiB initial buffer, then passed to
			// Zlib.inflate.
			ByteArrayOutputStream content = new ByteArrayOutputStream(1 << 14);
			byte[] buffer = new byte[1 << 9];
			while (true) {
				int len = in.read(buffer);
				if (len == -1) break;
				content.write(buffer, 0, len);
			}
			byte[] bytes = content.toByteArray();

			return new HttpResponse(Zlib.inflate(bytes), responseCode, null);
		} catch (Exception e) {
			return new HttpResponse(null, responseCode, e);
		} finally {
			// Runs on success and failure alike, releasing the connection.
			if (con != null) con.disconnect();
		}

	}

	public static String get(String url) {
		HttpURLConnection con = null;
		try {
			URL obj = new URL(url);
			con = (HttpURLConnection) obj.openConnection();

			con.setRequestMethod("GET");

			int len = con.getContentLength();

			InputStream in = con.getInputStream();
			ByteArrayOutputStream content = new ByteArrayOutputStream(1 << 14);
			byte[] buffer = new byte[1 << 9];
			while (true) {
				len = in.read(buffer);
				if (len == -1) break;
				content.write(buffer, 0, len);
			}
			byte[] bytes = content.toByteArray();

			return Zlib.inflate(bytes);
		} catch (Throwable t) {
			// Every Throwable, checked or not, leaves this method as-is.
			throw sneakyThrow(t);
		} finally {
			if (con != null) con.disconnect();
		}
	}

	public static <T> T getJson(Class<T> type, String url) {
		try {
			String json = get(url);
			// A null from get yields null rather than a parse attempt.
			if (json == null) { return null; }
			T obj = new n().a(type, json);
			return obj;
		} catch (Exception e) {
			throw e;
		}
	}

	// Rethrows checked exceptions without declaring them
	@SuppressWarnings("unchecked")
	private static <E extends Throwable> RuntimeException sneakyThrow(Throwable t) throws E {
		// The cast to E is erased, so t is thrown unchanged; the RuntimeException return type only
		// lets callers write throw sneakyThrow(t).
		throw (E) t;
	}
}
