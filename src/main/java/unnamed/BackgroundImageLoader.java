// placeholder until area 04 lands
package unnamed;

public class BackgroundImageLoader {
	public BackgroundImageLoader(android.content.Context context, android.view.View view, String name) {
	}

	public void start(Object... params) {
	}
}
