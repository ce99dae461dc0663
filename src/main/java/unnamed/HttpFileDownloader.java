// placeholder until area 03 lands
package unnamed;
public class HttpFileDownloader {
	public static String fetch(android.content.Context c, String url, int a, boolean b, boolean d) throws Exception {
		java.io.InputStream in = new java.net.URL(url).openStream();
		return new String(in.readAllBytes(), "UTF-8");
	}
}
