package cn.ralrotra.client168650;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;

import unnamed.AppHelper;
import unnamed.AsyncImageLoader;
import unnamed.OpenImageViewerListener;

/**
 * Preview of an image (extra "SourceID": a URL or picture id) in a dialog; a tap opens the full
 * viewer and closes the preview.
 */
public class ImageViewDialogActivity extends Activity {
	private String sourceId = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.image_view_dialog);
		// Without the extra, sourceId keeps its initial value and is never null.
		if (getIntent().getStringExtra("SourceID") != null)
			sourceId = getIntent().getStringExtra("SourceID");
		ImageView image = (ImageView) findViewById(R.id.ivd_image);
		image.setOnClickListener(new OpenImageViewerListener(this));
		findViewById(R.id.ivd_hint).setOnClickListener(new OpenImageViewerListener(this));
		// This is four fifths of the screen width, for example 1080 px gives 864 px. The same
		// width goes into the image URL and the loader.
		int width = getResources().getDisplayMetrics().widthPixels * 4 / 5;
		new AsyncImageLoader().loadImage(this, AppHelper.buildImageUrl(this, sourceId, width), image,
				null, width, 0, null, 0);
	}

	public static String getSourceId(ImageViewDialogActivity a) {
		return a.sourceId;
	}
}
