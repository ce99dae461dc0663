// placeholder until area 06 lands
package cn.ralrotra.client168650.component;

public class MyGridImageView extends android.widget.ImageView {
	public MyGridImageView(android.content.Context context, boolean pressable) {
		super(context);
	}

	public MyGridImageView(android.content.Context context, android.util.AttributeSet attrs) {
		super(context, attrs);
	}
}
