package unnamed;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Blocking HTTP GETs of the app (call them off the UI thread): a page's text, with an optional
 * cache in the app's cache folder, or a file saved to a path. Failures throw with a readable
 * message.
 */
public class HttpFileDownloader {

	/**
	 * The body of url as text. With useCache and cacheSeconds >= 0 a copy younger than cacheSeconds
	 * is used and every answer is kept; the last flag is the callers' (true for content requests).
	 */
	public static String fetch(Context ctx, String url, int cacheSeconds, boolean useCache, boolean flag) throws Exception {
		// The cache file is named by the hex of url.hashCode(), so two URLs with the same hash
		// share one file and may get each other's copy.
		File cached = new File(new File(ctx.getCacheDir(), "http"), Integer.toHexString(url.hashCode()));
		boolean caching = useCache && cacheSeconds >= 0;
		// Multiplied as long so large ages do not overflow int; 3600 s gives 3,600,000 ms. With 0
		// the answer is stored, but unless the clock went back it is never served.
		if (caching && cached.exists() && System.currentTimeMillis() - cached.lastModified() < cacheSeconds * 1000L)
			return new String(read(new java.io.FileInputStream(cached)), "UTF-8");
		byte[] body = get(url);
		if (caching) {
			// FileOutputStream does not create missing folders, so the "http" folder is made
			// first.
			cached.getParentFile().mkdirs();
			write(body, cached);
		}
		return new String(body, "UTF-8");
	}

	/** Saves url to filePath and returns the path. */
	public static String download(Context ctx, String url, String filePath) throws Exception {
		if (filePath == null)
			throw new IOException("No place to save " + url);
		write(get(url), new File(filePath));
		return filePath;
	}

	/**
	 * Only 200 counts as success; every other code, including 204 and redirects that are not
	 * followed, throws.
	 */
	static byte[] get(String url) throws IOException {
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(15000);
			conn.setReadTimeout(30000);
			int code = conn.getResponseCode();
			if (code != HttpURLConnection.HTTP_OK)
				throw new IOException("The server answered " + code + " " + conn.getResponseMessage() + " for " + url);
			return read(conn.getInputStream());
		} catch (IOException e) {
			// This prefix marks the exception thrown above, so changing that message text makes it
			// get wrapped a second time.
			if (e.getMessage() != null && e.getMessage().startsWith("The server answered"))
				throw e;
			// Everything else, including a DNS failure or a timeout, gets the "Cannot reach"
			// wording, with the original exception as its cause.
			throw new IOException("Cannot reach the server (" + e.getMessage() + ") for " + url, e);
		} finally {
			// Runs on every path, so the connection is released after both success and failure.
			if (conn != null)
				conn.disconnect();
		}
	}

	private static byte[] read(InputStream in) throws IOException {
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[8192];
			// Stops when read returns -1 at the end of the stream.
			for (int n; (n = in.read(buf)) > 0;)
				out.write(buf, 0, n);
			return out.toByteArray();
		} finally {
			// The stream passed in is always closed here, whether read succeeds or throws.
			in.close();
		}
	}

	private static void write(byte[] body, File file) throws IOException {
		// Replaces any existing file, and the stream is closed even when the write throws.
		FileOutputStream out = new FileOutputStream(file);
		try {
			out.write(body);
		} finally {
			out.close();
		}
	}
}
