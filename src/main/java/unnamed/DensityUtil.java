package unnamed;

import android.content.Context;

/**
 * Screen density conversions, resource ids by name, and the file name of a URL.
 */
public class DensityUtil {

	public static int dipToPx(Context ctx, float dip) {
		// Adding 0.5 rounds to the nearest pixel instead of truncating: 11 dp at 1.5 gives 16.5 +
		// 0.5 = 17.
		return (int) (dip * ctx.getResources().getDisplayMetrics().density + 0.5f);
	}

	public static int pxToDip(Context ctx, float px) {
		// Rounded the same way.
		return (int) (px / ctx.getResources().getDisplayMetrics().density + 0.5f);
	}

	public static int screenWidthDip(Context ctx) {
		return pxToDip(ctx, ctx.getResources().getDisplayMetrics().widthPixels);
	}

	/** Id of the drawable of that name, 0 if there is none. */
	public static int getDrawableId(Context ctx, String name) {
		return ctx.getResources().getIdentifier(name, "drawable", ctx.getPackageName());
	}

	/** Id of the layout of that name, 0 if there is none. */
	public static int getLayoutId(Context ctx, String name) {
		return ctx.getResources().getIdentifier(name, "layout", ctx.getPackageName());
	}

	/** Last path segment of a URL, without its query. */
	public static String getFileName(String url) {
		// With no slash, lastIndexOf gives -1 and the whole string is kept. "a/b.png?x=1" gives
		// "b.png".
		String name = url.substring(url.lastIndexOf('/') + 1);
		return name.indexOf('?') >= 0 ? name.substring(0, name.indexOf('?')) : name;
	}
}
