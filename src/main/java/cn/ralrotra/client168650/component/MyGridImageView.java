package cn.ralrotra.client168650.component;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Image cell of the grids and list rows. Built with pressEffect true, it darkens while pressed.
 */
public class MyGridImageView extends ImageView {
	private boolean pressEffect;

	public MyGridImageView(Context context, boolean pressEffect) {
		super(context);
		this.pressEffect = pressEffect;
	}

	/**
	 * Views built from XML keep pressEffect false and never darken.
	 */
	public MyGridImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void drawableStateChanged() {
		super.drawableStateChanged();
		if (!pressEffect)
			return;
		if (isPressed())
			setColorFilter(Color.argb(96, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
		else
			clearColorFilter();
	}
}
