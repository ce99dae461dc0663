/*
 * Runs a two-panel sliding screen in which a full-width main panel and a menu panel placed
 * off-screen to its left move together by changing their layout margins. onCreate looks up the
 * views, fixes the main panel to the screen width and places the menu fully left of the parent
 * edge. Touches on the base touch layout and the menu go through onTouch into one GestureDetector.
 * onDown resets the per-gesture state and onScroll turns each drag step into clamped margin shifts
 * through moveLayouts. On finger lift, onTouch and the back key start a SlideAnimTask based on the
 * main panel's left margin.
 */
package cn.ralrotra.client168650;

import android.app.ActivityGroup;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import cn.ralrotra.client168650.component.LayoutRelative;
import cn.ralrotra.client168650.view.BaseMenuBar;

import unnamed.AppHelper;
import unnamed.SlideAnimTask;

public class BaseActivityGroup extends ActivityGroup implements GestureDetector.OnGestureListener, View.OnTouchListener{

	private GestureDetector gestureDetector;
    /**
     * Set by every onScroll and cleared in onDown, so the ACTION_UP branch in onTouch only runs
     * after a drag, not after a plain tap.
     */
    private boolean scrolled = false;
    /**
     * Records which side of rest the main panel was on at onDown: 1 for a positive left margin, -1
     * for negative, 0 at rest.
     */
    private int scrollDirection = 0;
    /**
     * Holds the current scroll step after clamping, in pixels, with positive meaning the finger
     * moved left.
     */
    private int scrollOffset = 0;
    
    /**
     * Static fields are reassigned by each onCreate, so they refer to the most recently created
     * group's views.
     */
    public static LayoutRelative baseTouchLayout;
    public RelativeLayout contentLayout;
    private RelativeLayout mainLayout;
    private RelativeLayout menuLayout;
    public static BaseMenuBar menuBar;
    public static TextView titleText;
    public ImageView leftImage;
    public ImageView rightImage;
    public HorizontalScrollView scrollView;
    public LinearLayout bottomBar;
    
    private View lastTouchedView = null;

    // Static access to moveLayouts for code outside this class
    public static void slideLayouts(BaseActivityGroup group, int distance) {
        group.moveLayouts(distance);
    }
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.slide_menu);
		
        mainLayout = (RelativeLayout)findViewById(R.id.slide_main_layout);
        menuLayout = (RelativeLayout)findViewById(R.id.slide_menu_layout);
        baseTouchLayout = (LayoutRelative)findViewById(R.id.slide_base_touch_layout);
        contentLayout = (RelativeLayout)findViewById(R.id.slide_content_layout);
        menuBar = (BaseMenuBar)findViewById(R.id.slide_menu_bar);
        titleText= (TextView)findViewById(R.id.layout_top_tbviewtitm);
        leftImage = (ImageView)findViewById(R.id.layout_top_ibt_inback);
        rightImage = (ImageView)findViewById(R.id.layout_top_ibt_intohome);
        leftImage.setImageDrawable(getResources().getDrawable(R.drawable.btn_back));
        scrollView = (HorizontalScrollView)findViewById(R.id.layout_top_titlescroll);
        scrollView.setSmoothScrollingEnabled(true);
        bottomBar=(LinearLayout)findViewById(R.id.layout_top_bottombar);
        
        baseTouchLayout.setBasetouch(true);
        menuLayout.setVisibility(View.VISIBLE);
        contentLayout.setVisibility(View.VISIBLE);
        scrollView.setVisibility(View.VISIBLE);
        
        // Both layouts share this listener, so a drag on either one feeds the same detector and
        // state.
        baseTouchLayout.setOnTouchListener(this);
        menuLayout.setOnTouchListener(this);

        gestureDetector = new GestureDetector(this);        
        // With long press off, holding a finger still does not interrupt a later scroll.
        gestureDetector.setIsLongpressEnabled(false);
        
        DisplayMetrics dm = getResources().getDisplayMetrics();
        LayoutParams lp = (android.widget.RelativeLayout.LayoutParams) mainLayout.getLayoutParams();
        // A fixed width means margin changes move the panel instead of resizing it.
        lp.width = dm.widthPixels;
        mainLayout.setLayoutParams(lp);
        
        lp = (android.widget.RelativeLayout.LayoutParams) menuLayout.getLayoutParams();
        // A left margin of minus the menu's width places its right edge at the parent's left edge:
        // width 300 gives margin -300.
        lp.leftMargin = -lp.width;
        menuLayout.setLayoutParams(lp);
        
        Log. d( "ChrisSlideMenu" , "left l.margin = " + lp.leftMargin);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A repeat count of 0 means holding Back acts only once.
		if(keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			LayoutParams lp = (android.widget.RelativeLayout.LayoutParams) mainLayout.getLayoutParams();
			if(lp.leftMargin == 0) {
				return super.onKeyDown(keyCode, event);
			}else {
				// A negative margin consumes the key without moving anything, and a positive one
				// starts the task with the menu width and -30.
				if (lp.leftMargin > 0) {
					new SlideAnimTask(this).execute(menuLayout.getLayoutParams().width, -30);
				}
				return true;
			}
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	
	private void moveLayouts(int distance) {
        LayoutParams lp = (android.widget.RelativeLayout.LayoutParams) mainLayout.getLayoutParams();
        lp.leftMargin += distance;
        // The right margin moves opposite to the left, so the panel keeps its width while it
        // shifts.
        lp.rightMargin -= distance;
        mainLayout.setLayoutParams(lp);
        
        lp = (android.widget.RelativeLayout.LayoutParams) menuLayout.getLayoutParams();
        lp.leftMargin += distance;
        // The menu moves by the same distance, so the gap between the panels stays constant. For
        // distance 40: main left 0→40, menu -300→-260.
        menuLayout.setLayoutParams(lp);
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		
		lastTouchedView = v;
		if(MotionEvent.ACTION_UP == event.getAction()) {
			if(scrolled) {
				AppHelper.log("onRelease");
				LayoutParams lp = (android.widget.RelativeLayout.LayoutParams) mainLayout.getLayoutParams();
				if(lp.leftMargin > 0) {
					// If the margin has reached the menu width, the leftover (width 300, margin
					// 300 gives 0) goes to the task with 30 and the activity finishes. Otherwise,
					// a margin of 120 gives (120, -30).
					if(Math.abs(lp.leftMargin) >= menuLayout.getLayoutParams().width) {
						new SlideAnimTask(this).execute(menuLayout.getLayoutParams().width - Math.abs(lp.leftMargin), 30);
						finish();
					}else {
						new SlideAnimTask(this).execute(Math.abs(lp.leftMargin), -30);
					}
					
					
				}
			}
		}
		
		// Every event, including ACTION_UP, still reaches the detector. Its result becomes this
		// method's result.
		return gestureDetector.onTouchEvent(event);
	}

	
	/**
	 * 触屏响应时
	 */
	@Override
	public boolean onDown(MotionEvent e) {
		 scrolled = false;
		 scrollOffset = 0;
		 scrollDirection = 0;
		 
	     LayoutParams lp = (android.widget.RelativeLayout.LayoutParams) mainLayout.getLayoutParams();
	     
	     if (lp.leftMargin > 0)
	     {
	    	 scrollDirection = 1;
	     }
	     else if (lp.leftMargin < 0)
	     {
	    	 scrollDirection = -1;
	     } 
	     
	     // Returning true keeps the detector tracking the gesture, so onScroll and onSingleTapUp
	     // can follow.
	     return true;
	}
	
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		// Flings are ignored, so only the ACTION_UP branch in onTouch settles the panel after a
		// release.
		return false;
	}

	
	
	@Override
	public void onLongPress(MotionEvent e) {
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
	       
		// This is set before any rejection below, so even a discarded step counts as a drag when
		// the finger lifts.
		scrolled = true;
		
		LayoutParams mainlp = (android.widget.RelativeLayout.LayoutParams) mainLayout.getLayoutParams();
		LayoutParams menulp = (android.widget.RelativeLayout.LayoutParams) menuLayout.getLayoutParams();
		
		// A single step wider than the menu is discarded without moving anything.
		if(Math.abs(distanceX) > menulp.width) {
			return false;
		}
		// distanceX is positive when the finger moves left; it is the step since the last scroll
		// event, and the layouts move by that step.
		scrollOffset = (int) distanceX;

	    if (scrollOffset > 0)
	    {
	    	int maxRightOffset = 0;
	    	
	    	if (mainlp.leftMargin > 0)
	    	{
	    		maxRightOffset = mainlp.leftMargin;
	    	}
	    	else
	    	{
	    		// With the panel at or left of rest, the cap is 0, so leftward steps are zeroed.
	    		maxRightOffset = 0;
	    	}
	    	
	    	// Leftward drag is capped at the current left margin, so the panel never moves past
	    	// the closed position. Example: margin 120, a step of 150 becomes 120.
	    	if (scrollOffset >= maxRightOffset)
	    	{
	    		scrollOffset = maxRightOffset;
	    	}
	    }
	    else if (scrollOffset < 0)
	    {
	    	int maxLeftOffset = 0;
	    	
	    	if (mainlp.leftMargin >= 0)
	    	{
	    		// A gesture that began with the panel left of rest stops taking rightward steps
	    		// once the margin is back at 0 or beyond.
	    		if (scrollDirection < 0) // right to left
	    		{
	    			return false;
	    		}
	    		
	    		// Rightward travel is capped so the margin never exceeds the menu width: width
	    		// 300, margin 250 gives a cap of 50, so a step of -80 becomes -50.
	    		maxLeftOffset = menulp.width - Math.abs(mainlp.leftMargin);
	    	}
	    	else
	    	{
	    		maxLeftOffset = 0;
	    	}
	    	
	    	if (scrollOffset <= -maxLeftOffset)
	    	{
	    		scrollOffset = -maxLeftOffset;
	    	}
	    }
	    
	    if (scrollOffset != 0)
	    {
	    	// The step is negated because a positive distanceX is a leftward finger motion, while
	    	// a positive move shifts the panels right: -50 becomes moveLayouts(50).
	    	moveLayouts(-(scrollOffset));
	    }
	    
	    // Returning false lets onTouch report the scroll as unconsumed.
	    return false;
	}

	
	@Override
	public void onShowPress(MotionEvent e) {
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		if(lastTouchedView == mainLayout) {
			Log. d( "ChrisSlideMenu" , "[onSingleTapUp] mainLayout clicked!");
		}
		return true;
	}

}
