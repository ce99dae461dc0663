package cn.ralrotra.client168650;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client168650.component.LayoutRelative;
import cn.ralrotra.client168650.view.BaseMenuBar;
import unnamed.AsyncImageLoader;

/**
 * Base of the app's screens: a title bar (hidden until a stand-alone screen shows it) with a back
 * button, the title and a menu button, the drop-down menu bar, and the content view mainview.
 * A swipe to the right over the content closes the screen, as on a group screen.
 */
public class BaseActivity extends Activity {

	public LayoutRelative mainview;
	public BaseMenuBar menuBar;
	public TextView titleText;
	public View titlebar;
	public View leftLayout;
	public ImageView btn_left;
	public View btn_menu;
	public int screenWidth;
	public AsyncImageLoader imageDownload = new AsyncImageLoader();
	public Bitmap graybmp;
	public Bitmap graybmp32;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, which would otherwise make the window feature request
		// fail.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.base_layout);
		mainview = (LayoutRelative) findViewById(R.id.mainview);
		menuBar = (BaseMenuBar) findViewById(R.id.menu_bar);
		screenWidth = getResources().getDisplayMetrics().widthPixels;
		// Light grey placeholders, 100×100 and 32×32, shown while images load.
		graybmp = Bitmap.createBitmap(100, 100, Bitmap.Config.RGB_565);
		graybmp.eraseColor(Color.LTGRAY);
		graybmp32 = Bitmap.createBitmap(32, 32, Bitmap.Config.RGB_565);
		graybmp32.eraseColor(Color.LTGRAY);

		final GestureDetector swipe = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
				// Closes on a rightward fling longer than a third of the screen width (1080 px
				// gives more than 360 px) that is more horizontal than vertical. Screens inside a
				// group (getParent not null) and the task's root screen never close this way.
				if (e1 != null && e2.getX() - e1.getX() > screenWidth / 3
						&& Math.abs(velocityX) > Math.abs(velocityY) && getParent() == null && !isTaskRoot())
					finish();
				// Returning false leaves the fling unconsumed.
				return false;
			}
		});
		mainview.setBasetouch(true);
		mainview.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				return swipe.onTouchEvent(event);
			}
		});
	}

	/** Binds the title bar's views; a stand-alone screen then makes the ones it uses visible. */
	public void initView() {
		titlebar = findViewById(R.id.titlebar);
		leftLayout = findViewById(R.id.left_layout);
		btn_left = (ImageView) findViewById(R.id.btn_left);
		titleText = (TextView) findViewById(R.id.title_text);
		btn_menu = findViewById(R.id.btn_menu);
	}
}
