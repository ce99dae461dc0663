package cn.ralrotra.client168650.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Image of an image block of the module page.
 */
public class FrameImageView extends ImageView {

	/**
	 * Only the XML constructor exists, so this view is built by inflation.
	 */
	public FrameImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
