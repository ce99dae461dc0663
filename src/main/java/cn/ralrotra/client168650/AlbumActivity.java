/*
 * Shows an array of picture URLs one at a time in a single ImageView. current holds the shown
 * index, and show(i) is the only method that changes it; onCreate, swipes and the Previous/Next
 * buttons all go through show. Indexes outside the array are ignored, so paging just stops at
 * either end.
 */
package cn.ralrotra.client168650;

import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import unnamed.AppHelper;

/**
 * A commodity's pictures (extra "piclist": their URLs), one at a time; a swipe or the
 * Previous/Next buttons page through them, the title shows "n / count".
 */
public class AlbumActivity extends BaseActivity {
	String[] pictures = new String[0];
	int current = 0;
	ImageView imageView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without the extra, pictures stays empty and show(0) returns at once, so the title is
		// never set.
		if (getIntent().getStringArrayExtra("piclist") != null)
			pictures = getIntent().getStringArrayExtra("piclist");
		RelativeLayout layout = (RelativeLayout) getLayoutInflater().inflate(R.layout.album, null);
		mainview.removeAllViews();
		mainview.addView(layout);

		initView();
		leftLayout.setVisibility(View.VISIBLE);
		titlebar.setVisibility(View.VISIBLE);
		btn_left.setImageDrawable(getResources().getDrawable(R.drawable.index_btn_back));
		btn_left.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
		btn_menu.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				menuBar.toggle();
			}
		});
		menuBar.setListAdapter(this, null);

		imageView = (ImageView) layout.findViewById(R.id.album_image);
		final GestureDetector swipe = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
			public boolean onDown(MotionEvent e) {
				// Returning true on the down event keeps the detector tracking the gesture so that
				// onFling can fire.
				return true;
			}

			public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
				// Only mostly-horizontal flings count. A leftward fling (end x below start x)
				// moves forward, a rightward one moves back, and a null start event is skipped.
				if (e1 != null && Math.abs(e2.getX() - e1.getX()) > Math.abs(e2.getY() - e1.getY()))
					show(e2.getX() < e1.getX() ? current + 1 : current - 1);
				return true;
			}
		});
		imageView.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				// Any touch on the picture hides the menu bar before the swipe is examined.
				menuBar.hide();
				return swipe.onTouchEvent(event);
			}
		});
		layout.findViewById(R.id.album_prev).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				show(current - 1);
			}
		});
		layout.findViewById(R.id.album_next).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				show(current + 1);
			}
		});
		show(0);
	}

	/** Shows picture i when there is one. */
	void show(int i) {
		if (i < 0 || i >= pictures.length)
			return;
		current = i;
		// Example: i = 0 of 5 pictures gives the title "1 / 5".
		titleText.setText((i + 1) + " / " + pictures.length);
		imageDownload.loadImage(this, AppHelper.buildImageUrl(this, pictures[i], screenWidth), imageView,
				graybmp, screenWidth, 0, null, 0);
	}
}
